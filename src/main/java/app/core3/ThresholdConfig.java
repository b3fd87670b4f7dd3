/*
 * Unpacks the r and s fields of the given pair into a ConfigOption and a Float threshold, casting
 * each one.
 */
package app.core3;

public final class ThresholdConfig {
    public final ConfigOption config;
    public final Float threshold;

    public ThresholdConfig(q6.u_2 pair) {
        this.config = (ConfigOption) pair.r;
        this.threshold = (Float) pair.s;
    }
}
