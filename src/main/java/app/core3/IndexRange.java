/*
 * Pairs a fixed start index with an end index callers may move.
 */
package app.core3;

public final class IndexRange {
    public final int start;
    public int end;

    public IndexRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
