/*
 * Single-method callback with no arguments and no result, run by calling execute().
 */
package app.callback2;

public interface Callback {
    void execute();
}
