/*
 * Marker interface with no members, typed by an options class that is itself MiniBenchmarkOptions.
 */
package device.profile;

public interface OptionsBound<OptionsT extends MiniBenchmarkOptions<OptionsT>> {
}
