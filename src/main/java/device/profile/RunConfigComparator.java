/*
 * Stateless comparator over RunConfig objects, shared through INSTANCE, that orders configs by
 * their benchmark latency.
 */
package device.profile;

import java.util.Comparator;

public final class RunConfigComparator implements Comparator {
    public static final RunConfigComparator INSTANCE = new RunConfigComparator();

    // Configs without a benchmark result sort last; the rest by run latency, fastest first
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        RunConfig runConfig = (RunConfig) obj;
        RunConfig runConfig2 = (RunConfig) obj2;
        BenchmarkResult benchmarkResult = runConfig.miniBenchmarkResult;
        BenchmarkResult benchmarkResult2 = runConfig2.miniBenchmarkResult;
        // When both results are null this returns 1 whichever way round the pair is passed.
        // Otherwise, 30 ms against 45 ms gives -15, so the 30 ms config sorts first.
        if (benchmarkResult == null) {
            return 1;
        }
        if (benchmarkResult2 == null) {
            return -1;
        }
        return benchmarkResult.getRunLatencyMs() - benchmarkResult2.getRunLatencyMs();
    }
}
