/*
 * A single shared INSTANCE; toString prints the same text as Kotlin's Unit.
 */
package app.support.types;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
