/*
 * Delivers a result made of two strings in a single call.
 */
package app.clicks3;

public interface ValueListener {
 void onResult(String first, String second);
}
