/*
 * Holds four settings taken from a config Builder and cast at construction to their expected
 * types. A builder field of the wrong type throws ClassCastException there.
 */
package app.codec;

import config.Builder;

public final class ConfigBundle {

    public final RequestInfo requestInfo;

    public final SessionInfo sessionInfo;

    public final MetricsConfig metricsConfig;

    public final BaseFragment fragment;

    public ConfigBundle(Builder builder) {
        this.requestInfo = (RequestInfo) builder.requestInfo;
        this.sessionInfo = (SessionInfo) builder.sessionInfo;
        this.metricsConfig = (MetricsConfig) builder.metricsConfig;
        this.fragment = (BaseFragment) builder.fragment;
    }
}
