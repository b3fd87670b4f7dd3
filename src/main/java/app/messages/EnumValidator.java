/*
 * Accepts an enum number as defined only when it is 0, 1, 2 or 3, and is shared through one static
 * instance.
 */
package app.messages;

public final class EnumValidator implements EnumLiteMap {
    public static final EnumValidator INSTANCE = new EnumValidator();

    @Override
    public final boolean isDefinedNumber(int number) {
        return number == 0 || number == 1 || number == 2 || number == 3;
    }
}
