/*
 * Bundles the context, pipeline id, run-config checker and options bound needed for a benchmark,
 * all fixed at construction.
 */
package device.profile;

import android.content.Context;

public final class MiniBenchmarkHelper {
    /**
     * Static, so every helper shares one value, and boxed, so it stays null until something
     * assigns it; lock is likewise one shared object.
     */
    public static Boolean cachedResult;
    public static final Object lock = new Object();
    public final Context context;
    public final RunConfigChecker configChecker;
    public final PipelineId pipelineId;
    public final OptionsBound optionsBound;

    public MiniBenchmarkHelper(Context context, PipelineId pipelineId, RunConfigChecker runConfigChecker, OptionsBound optionsBound) {
        this.context = context;
        this.pipelineId = pipelineId;
        this.configChecker = runConfigChecker;
        this.optionsBound = optionsBound;
    }
}
