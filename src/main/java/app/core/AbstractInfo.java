/*
 * Abstract base whose subclasses must report a level, a name and an enabled flag.
 */
package app.core;

public abstract class AbstractInfo {
    public abstract int getLevel();

    public abstract String getName();

    public abstract boolean isEnabled();
}
