/*
 * Captures the q field of the given holder, cast to OftenPaidClickListener, as its owner.
 */
package app.core3;

public final class LifecycleConfig {
    public final OftenPaidClickListener owner;

    public LifecycleConfig(androidx.lifecycle.r_2 holder) {
        this.owner = (OftenPaidClickListener) holder.q;
    }
}
