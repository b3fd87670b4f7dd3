/*
 * Pairs an internal flag with a BackingList of rules. Its static block builds DEFAULT from one
 * builder and then runs two more builder sequences.
 */
package app.proto;

import java.util.Objects;

public final class SourcePolicy {
    public static final SourcePolicy DEFAULT;
    public final boolean internal;
    public final BackingList rules;

    public SourcePolicy(boolean internal, BackingList rules) {
        this.internal = internal;
        this.rules = rules;
    }

    static {
        androidx.appcompat.widget.k_2 builder = new androidx.appcompat.widget.k_2();
        builder.m();
        DEFAULT = builder.o();
        androidx.appcompat.widget.k_2 ruleBuilder = new androidx.appcompat.widget.k_2();
        ruleBuilder.m();
        PathConfigMessage rule = new PathConfigMessage();
        // Throws NullPointerException with this message while the builder's s field is still null,
        // so the append below runs only after s is set.
        Objects.requireNonNull((Boolean) ruleBuilder.s, "Must call internal() or external() before appending rules.");
        ((ChainedBuffer) ruleBuilder.r_3).append(rule);
        ruleBuilder.o();
        androidx.appcompat.widget.k_2 flagBuilder = new androidx.appcompat.widget.k_2();
        // Rejects a second assignment, so s can be set at most once per builder.
        if ((Boolean) flagBuilder.s != null) {
            throw new IllegalStateException("A SourcePolicy can only set internal() or external() once.");
        }
        flagBuilder.s = Boolean.TRUE;
        flagBuilder.o();
    }
}
