/*
 * Defines a builder contract whose withRegistry and withSchema return a MessageBuilderApi, so
 * calls can chain.
 */
package app.model6;

import rating.RatingViewHolder;

public interface MessageBuilderApi {
    byte[] getBytes(int index);

    int getCount();

    String getName();

    MessageBuilderApi withRegistry(RatingViewHolder registry);

    MessageBuilderApi withSchema(SchemaSpec schema);
}
