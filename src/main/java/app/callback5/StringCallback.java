/*
 * Single-method callback that receives one String value.
 */
package app.callback5;

public interface StringCallback {
    void accept(String value);
}
