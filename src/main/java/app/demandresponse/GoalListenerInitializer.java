/*
 * Supplies goal click listeners to lazy fields: each invoke returns a new NoOpGoalListener, and
 * the single INSTANCE serves every caller.
 */
package app.demandresponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoalListenerInitializer extends Lambda implements Function0 {
    public static final GoalListenerInitializer INSTANCE = new GoalListenerInitializer();

    public GoalListenerInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new NoOpGoalListener();
    }
}
