package app.metrics.codec;

/**
 * An entry of a parsed lookup list that keeps none of its fields: UtilityData makes one per utility
 * provider, so only the number of providers is kept.
 */
public final class DetectionModel {
}
