/*
 * Abstract shape of an option: its number, its name and whether it repeats.
 */
package app.face.proto;

public abstract class Options {
    public abstract int getNumber();

    public abstract String getName();

    public abstract boolean isRepeated();
}
