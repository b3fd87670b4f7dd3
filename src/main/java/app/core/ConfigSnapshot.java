/*
 * Immutable snapshot of configuration values, copied field by field from a ConfigSnapshotBuilder
 * when constructed; every field is public and final, so none can be reassigned after construction.
 */
package app.core;

import app.config.ConfigSnapshotBuilder;

public final class ConfigSnapshot {
    public final String apiKey;
    public final ImmutableArray options;
    public final Boolean debugEnabled;
    public final String version;
    public final Integer minSdk;
    public final String packageName;
    public final Boolean analyticsEnabled;
    public final Integer maxSdk;
    public final String language;
    public final String modelName;
    public final Boolean telemetryEnabled;

	/**
	 * Each builder field is cast to its target type; a null field stays null, while a value of
	 * another type throws ClassCastException and no snapshot is created.
	 */
	public ConfigSnapshot(ConfigSnapshotBuilder holder) {
		this.packageName = (String) holder.packageName;
		this.version = (String) holder.version;
		this.modelName = (String) holder.modelName;
		this.language = (String) holder.language;
		this.options = (ImmutableArray) holder.options;
		this.apiKey = (String) holder.apiKey;
		this.telemetryEnabled = (Boolean) holder.telemetryEnabled;
		this.analyticsEnabled = (Boolean) holder.analyticsEnabled;
		this.debugEnabled = (Boolean) holder.debugEnabled;
		this.minSdk = (Integer) holder.minSdk;
		this.maxSdk = (Integer) holder.maxSdk;
	}
}
