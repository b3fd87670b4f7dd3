/*
 * Overrides equals and hashCode; each throws NullPointerException when called.
 */
package app.collect;

public final class Sentinel {
    @Override
    public boolean equals(Object obj) {
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }
}
