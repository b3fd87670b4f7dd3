/*
 * Shared stateless check through INSTANCE; -1, 4 and any other number outside 0 to 3 give false.
 */
package app.model6;

/** Accepts the enum numbers 0 to 3. */

public final class KindVerifier implements EnumValueVerifier {

public static final KindVerifier INSTANCE = new KindVerifier();

@Override
public final boolean isValidValue(int number) {
  return number == 0 || number == 1 || number == 2 || number == 3;
}
}
