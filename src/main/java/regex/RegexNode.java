package regex;

/**
 * A node of a parsed regular expression, as app.collect.Utils simplifies it: its kind, flags,
 * child nodes, repeat bounds (max -1 means no upper bound) and literal value.
 */
public final class RegexNode {
    public int kind;
    public int flags;
    public RegexNode[] children;
    public int min;
    /**
     * -1 means no upper bound: {2,} is min 2, max -1.
     */
    public int max;
    public int[] value;

    public RegexNode(int kind) {
        this.kind = kind;
    }

    /** A shallow copy of that. */
    public RegexNode(RegexNode that) {
        this.kind = that.kind;
        this.flags = that.flags;
        // The arrays are shared, not copied, so changing one node's children or value changes the
        // other's too.
        this.children = that.children;
        this.min = that.min;
        this.max = that.max;
        this.value = that.value;
    }
}
