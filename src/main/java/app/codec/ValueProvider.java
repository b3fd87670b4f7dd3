/*
 * Single-method interface through which implementers report an int count.
 */
package app.codec;

public interface ValueProvider {
    int getCount();
}
