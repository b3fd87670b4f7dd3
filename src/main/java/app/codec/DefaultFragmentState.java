/*
 * Final subclass whose no-argument constructor hands null and 15 to its superclass.
 */
package app.codec;

public final class DefaultFragmentState extends androidx.fragment.app.d0_2 {

    public DefaultFragmentState() {
        super(null, 15);
    }
}
