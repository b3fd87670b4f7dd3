/*
 * Single-method callback that hands one ValueRecord to whoever registered it.
 */
package app.clicks2;

import app.billing.model.ValueRecord;

public interface Callback {
    public void accept(ValueRecord valueRecord);
}
