/*
 * Options that encode to a String, decode from one, and carry a run config name that can be
 * replaced in a clone.
 */
package device.profile;

public interface MiniBenchmarkOptions<OptionsT> {
    OptionsT cloneWithRunConfigAssigned(String runConfigName, boolean flag);

    OptionsT decode(String encoded);

    String encode();

    String getRunConfigName();
}
