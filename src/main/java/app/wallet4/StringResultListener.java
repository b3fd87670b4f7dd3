/*
 * A one-method callback that receives a single string result.
 */
package app.wallet4;

public interface StringResultListener {
    void onResult(String value);
}
