/*
 * Copies three values from a d0_2 into typed final fields; a value of the wrong type throws
 * ClassCastException.
 */
package app.model2;

import androidx.fragment.app.d0_2;

public final class TripleHolder {
    public final KeyTriple key;

    public final Integer count;
    public final RouteMeta source;

    public TripleHolder(d0_2 b) {
        this.key = (KeyTriple) b.r;
        this.count = (Integer) b.s;
        this.source = (RouteMeta) b.t;
    }
}
