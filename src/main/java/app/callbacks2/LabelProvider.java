/*
 * Single-method interface through which a caller obtains a text label.
 */
package app.callbacks2;

public interface LabelProvider {
     String getLabel();
}
