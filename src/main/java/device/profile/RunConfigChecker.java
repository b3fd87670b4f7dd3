/*
 * Answers questions about a run config by name: whether it suits given options and whether it uses
 * the GPU. It also gives the asset path of a bundled allowlist.
 */
package device.profile;

public interface RunConfigChecker<OptionsT extends MiniBenchmarkOptions<OptionsT>> {
    String getBundledAllowlistAssetPath();

    boolean isRunConfigCompatibleWithOptions(String runConfigName, OptionsT options);

    boolean runConfigUsesGpu(String runConfigName);
}
