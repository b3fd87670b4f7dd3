/*
 * Returns a non-negative int unchanged, zero included; a negative value throws
 * IllegalArgumentException naming the role.
 */
package app.model2;

public final class Preconditions2 {
    public static int checkNonNegative(int number, String role) {
        if (number < 0) {
            throw new IllegalArgumentException(role + " cannot be negative but was: " + number);
        }
        return number;
    }
}
