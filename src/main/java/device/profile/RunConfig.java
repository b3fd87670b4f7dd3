/*
 * Immutable run configuration pairing a pipeline id and options with a config name, a GPU flag and
 * an optional benchmark result. It is built from a mutable RunConfigBuilder, and toBuilder copies
 * all five fields back out. A changed config is made by editing that builder and constructing a
 * new RunConfig. assignRunConfig passes the config name to the options' clone method.
 */
package device.profile;

import androidx.fragment.app.d0_2;

import app.currency.CurrencySymbols;

import formatting.Builder;

public final class RunConfig<OptionsT extends MiniBenchmarkOptions<OptionsT>> {
    public final String configName;
    public final BenchmarkResult miniBenchmarkResult;
    public final MiniBenchmarkOptions options;
    public final PipelineId pipelineId;
    public final boolean useGpu;

    /**
     * Mutable holder with public fields. The constructor copies them without checks, so any field
     * left unset arrives as null or false.
     */
    public static final class RunConfigBuilder<OptionsT extends MiniBenchmarkOptions<OptionsT>> {
        public String configName;
        public BenchmarkResult miniBenchmarkResult;
        public MiniBenchmarkOptions options;
        public PipelineId pipelineId;
        public boolean useGpu;
    }

    public RunConfig(RunConfigBuilder<OptionsT> runConfigBuilder) {
        this.pipelineId = runConfigBuilder.pipelineId;
        this.options = runConfigBuilder.options;
        this.configName = runConfigBuilder.configName;
        this.useGpu = runConfigBuilder.useGpu;
        this.miniBenchmarkResult = runConfigBuilder.miniBenchmarkResult;
    }

    public final RunConfigBuilder<OptionsT> toBuilder() {
        RunConfigBuilder<OptionsT> runConfigBuilder = new RunConfigBuilder<>();
        runConfigBuilder.pipelineId = this.pipelineId;
        runConfigBuilder.options = this.options;
        runConfigBuilder.configName = this.configName;
        runConfigBuilder.useGpu = this.useGpu;
        runConfigBuilder.miniBenchmarkResult = this.miniBenchmarkResult;
        return runConfigBuilder;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only configName and miniBenchmarkResult reach the output; pipelineId, options and useGpu
        // are left out.
        Builder builder = new Builder("RunConfig", (CurrencySymbols) null);
        String str = this.configName;
        // Each named value is appended as a new node at the tail of the builder's chain
        d0_2 valueHolder = new d0_2(null, 5);
        ((d0_2) builder.tail).t = valueHolder;
        builder.tail = valueHolder;
        valueHolder.s = str;
        valueHolder.r = "configName";
        BenchmarkResult benchmarkResult = this.miniBenchmarkResult;
        d0_2 valueHolder2 = new d0_2(null, 5);
        // Linking the second node from the first's t field and moving tail to it keeps the fields
        // in the order appended.
        valueHolder.t = valueHolder2;
        builder.tail = valueHolder2;
        valueHolder2.s = benchmarkResult;
        valueHolder2.r = "miniBenchmarkResult";
        return builder.toString();
    }

    public final MiniBenchmarkOptions assignRunConfig() {
        MiniBenchmarkOptions currentOptions = this.options;
        String str = this.configName;
        // The stored options are left unchanged; the returned clone carries configName with the
        // flag set to false.
        return (MiniBenchmarkOptions) currentOptions.cloneWithRunConfigAssigned(str, false);
    }
}
