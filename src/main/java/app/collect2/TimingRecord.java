/*
 * Mutable holder of six Long timing fields, each null until set.
 */
package app.collect2;

public final class TimingRecord {
	public Long endTime;
	public Long duration;
	public Long lastSeen;
	public Long firstSeen;
	public Long startTime;
	public Long totalCount;
}
