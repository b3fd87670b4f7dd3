/*
 * Holds one boolean flag, false until a caller sets it.
 */
package app.payment2;

public final class Toggle {
    public boolean enabled;

    public Toggle() {
        super();
    }
}
