/*
 * Holds an immutable, serializable pair of two values of any types, compared and hashed by both
 * parts; either part may be null.
 */
package app.support.types;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class IntPair<A, B> implements Serializable {

    public final A first;
    public final B second;

    public IntPair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        sb.append(this.first);
        sb.append(", ");
        sb.append(this.second);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Equal only to another IntPair whose two parts match under null-safe equality, whatever its
     * type arguments.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntPair)) return false;
        IntPair<?, ?> otherPair = (IntPair<?, ?>) other;
        if (!Intrinsics.areEqual(this.first, otherPair.first)) return false;
        if (!Intrinsics.areEqual(this.second, otherPair.second)) return false;
        return true;
    }

    /**
     * Computes 31 * hash(first) + hash(second), with null hashing to 0. For example, (null, x)
     * hashes to x.hashCode() and (x, null) to 31 * x.hashCode().
     */
    @Override
    public int hashCode() {
        A a = this.first;
        int h = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        return h + (b != null ? b.hashCode() : 0);
    }
}
