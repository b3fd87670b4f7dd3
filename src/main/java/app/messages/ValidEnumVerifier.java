/*
 * Accepts exactly the values 0 to 4 through the shared INSTANCE; negatives and anything from 5 up
 * are rejected.
 */
package app.messages;

public final class ValidEnumVerifier implements MapFragment {
    public static final ValidEnumVerifier INSTANCE = new ValidEnumVerifier();

    @Override // app.messages.MapFragment
    public final boolean isValid(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
    }
}
