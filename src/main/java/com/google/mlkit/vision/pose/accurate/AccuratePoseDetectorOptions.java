package com.google.mlkit.vision.pose.accurate;

import com.google.mlkit.vision.pose.PoseDetectorOptionsBase;

import java.util.concurrent.Executor;

/**
 * The full set of configurable options for {@link AccuratePoseDetector}.
 */
public class AccuratePoseDetectorOptions extends PoseDetectorOptionsBase {

  /**
   * The marker argument is ignored; only the builder's state is passed up to the base class.
   */
  public AccuratePoseDetectorOptions(Builder builder, zza marker) {
    super(builder);
  }

  /**
   * Builder for {@link AccuratePoseDetectorOptions}.
   *
   * <p>{@link #build()} returns a new instance of {@link AccuratePoseDetectorOptions} each time it
   * is called.
   */
  public static class Builder extends PoseDetectorOptionsBase.Builder<Builder> {

    @Override
    public AccuratePoseDetectorOptions build() {
      // Model info is set on every build call, so options from this builder always use these two
      // model files whatever was configured before; the false flag is passed through unchanged.
      super.setModelInfo(
          false,
          "mlkit_pose/pose_person_detector_f16.tflite",
          "mlkit_pose/pose_landmark_detector_full_f16_inf.tflite");
      return new AccuratePoseDetectorOptions(this, null);
    }

    /**
     * Overridden only to return this Builder type, keeping chained calls typed to this class.
     */
    @Override
    public Builder setDetectorMode(@DetectorMode int detectorMode) {
      return super.setDetectorMode(detectorMode);
    }

    @Override
    public Builder setPreferredHardwareConfigs(
        @HardwareConfig int type, @HardwareConfig int... otherTypes) {
      return super.setPreferredHardwareConfigs(type, otherTypes);
    }

    @Override
    public Builder setExecutor(Executor executor) {
      return super.setExecutor(executor);
    }
  }
}
