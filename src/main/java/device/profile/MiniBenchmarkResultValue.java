/*
 * Immutable BenchmarkResult holding four values set once in the constructor. equals accepts any
 * BenchmarkResult and compares through its getters, so another implementation with the same four
 * values counts as equal. hashCode mixes the same four fields, keeping equal values hashed alike.
 */
package device.profile;

public final class MiniBenchmarkResultValue extends BenchmarkResult {
    public final float correctnessScore;
    public final boolean logged;
    public final int runLatencyMs;
    public final int stabilityStatus;

    public MiniBenchmarkResultValue(boolean logged, int stabilityStatus, float correctnessScore, int runLatencyMs) {
        this.logged = logged;
        this.stabilityStatus = stabilityStatus;
        this.correctnessScore = correctnessScore;
        this.runLatencyMs = runLatencyMs;
    }

    @Override // device.profile.BenchmarkResult
    public final float getCorrectnessScore() {
        return this.correctnessScore;
    }

    @Override // device.profile.BenchmarkResult
    public final int getRunLatencyMs() {
        return this.runLatencyMs;
    }

    @Override // device.profile.BenchmarkResult
    public final int getStabilityStatus() {
        return this.stabilityStatus;
    }

    @Override // device.profile.BenchmarkResult
    public final boolean isLogged() {
        return this.logged;
    }

    @Override // java.lang.Object
    public final String toString() {
        boolean logged = this.logged;
        int stabilityStatus = this.stabilityStatus;
        float correctnessScore = this.correctnessScore;
        int runLatencyMs = this.runLatencyMs;
        // 122 is only the starting capacity; the builder grows if a long float or large int makes
        // the text longer.
        StringBuilder sb = new StringBuilder(122);
        sb.append("MiniBenchmarkResult{logged=");
        sb.append(logged);
        sb.append(", stabilityStatus=");
        sb.append(stabilityStatus);
        sb.append(", correctnessScore=");
        sb.append(correctnessScore);
        sb.append(", runLatencyMs=");
        sb.append(runLatencyMs);
        sb.append("}");
        return sb.toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BenchmarkResult) {
            BenchmarkResult benchmarkResult = (BenchmarkResult) obj;
            // Floats are compared by bit pattern rather than ==, so NaN equals NaN and 0.0f
            // differs from -0.0f, which keeps equals consistent with hashCode.
            if (this.logged == benchmarkResult.isLogged() && this.stabilityStatus == benchmarkResult.getStabilityStatus() && Float.floatToIntBits(this.correctnessScore) == Float.floatToIntBits(benchmarkResult.getCorrectnessScore()) && this.runLatencyMs == benchmarkResult.getRunLatencyMs()) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starting from the boolean (1231 for true, 1237 for false, as Boolean.hashCode uses),
        // each step XORs with the running value and multiplies by 1000003 before the next field is
        // XORed in. The float enters as its raw bits, matching the comparison in equals.
        return (((((((this.logged ? 1231 : 1237) ^ 1000003) * 1000003) ^ this.stabilityStatus) * 1000003) ^ Float.floatToIntBits(this.correctnessScore)) * 1000003) ^ this.runLatencyMs;
    }
}
