/*
 * Shared stateless check through INSTANCE; 2, -1 and any other number give false.
 */
package app.model6;

/** Accepts the enum numbers 0 and 1. */
public final class ModeVerifier implements EnumValueVerifier {

public static final ModeVerifier INSTANCE = new ModeVerifier();

@Override
public final boolean isValidValue(int number) {
  return number == 0 || number == 1;
}
}
