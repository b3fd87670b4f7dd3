/*
 * Read-only view of one benchmark run: a logged flag, a stability status, a correctness score and
 * a latency in milliseconds.
 */
package device.profile;

public abstract class BenchmarkResult {
    public abstract float getCorrectnessScore();

    public abstract int getRunLatencyMs();

    public abstract int getStabilityStatus();

    public abstract boolean isLogged();
}
