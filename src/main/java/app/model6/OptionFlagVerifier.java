package app.model6;

/** Accepts the enum numbers 0 to 3. */
public final class OptionFlagVerifier implements EnumValueVerifier {
/** Singleton instance of OptionFlagVerifier. */
public static final OptionFlagVerifier INSTANCE = new OptionFlagVerifier();

@Override
public final boolean isValidValue(int number) {
return number == 0 || number == 1 || number == 2 || number == 3;
}
}
