/*
 * Supplies LiteMessageBuilder with one base message chosen by constructor overload, which the
 * static argument types decide; only the int argument is ever read. Five overloads take the value
 * from a static r() call on a class in the vision pipeline package, and the rest take it from
 * getDefaultInstance.
 */
package app.model6;

import config.Configurator;
import options.BuildOption;
import setup.SetupOption;
import values.Constants;

public final class ProcessorFactory extends LiteMessageBuilder {
public ProcessorFactory() {
super(ProcessorInfo.getDefaultInstance());
}
public ProcessorFactory(final androidx.biometric.b0_2 o) {
    super(com.google.android.libraries.vision.visionkit.pipeline.u1_2.r());
}

public ProcessorFactory(final BuildOption o) {
    super(com.google.android.libraries.vision.visionkit.pipeline.y1.r());
}

public ProcessorFactory(final Configurator configurator) {
    super(com.google.android.libraries.vision.visionkit.pipeline.b2_2.r());
}

public ProcessorFactory(final SetupOption setupOption) {
    super(com.google.android.libraries.vision.visionkit.pipeline.c2_2.r());
}

public ProcessorFactory(final Constants constants) {
    super(com.google.android.libraries.vision.visionkit.pipeline.k2_2.r());
}

public ProcessorFactory(final BuildSource o) {
    super(UsageInfo.getDefaultInstance());
}

public ProcessorFactory(final BuildScope scope) {
    super(QualityInfo.getDefaultInstance());
}

/**
 * Adding the a_2 argument moves a BuildOption caller from the pipeline call to SessionInfo.
 */
public ProcessorFactory(final BuildOption option, final android.support.v4.media.a_2 media) {
    super(SessionInfo.getDefaultInstance());
}

public ProcessorFactory(final int n) {
    // Each number from 1 to 20 selects its own class, tested in ascending order: 13 gives
    // SizeInfo, 20 gives LatencyInfo, and 0, 21 or a negative number falls through to ProtoConfig.
    super((n == 1) ? StageInfo.getDefaultInstance() : ((n == 2) ? TimingInfo.getDefaultInstance() : ((n == 3) ? ProtoStats.getDefaultInstance() : ((n == 4) ? EngineInfo.getDefaultInstance() : ((n == 5) ? JobInfo.getDefaultInstance() : ((n == 6) ? TaskInfo.getDefaultInstance() : ((n == 7) ? ExecutionInfo.getDefaultInstance() : ((n == 8) ? GraphInfo.getDefaultInstance() : ((n == 9) ? KernelInfo.getDefaultInstance() : ((n == 10) ? SchedulerInfo.getDefaultInstance() : ((n == 11) ? VersionInfo.getDefaultInstance() : ((n == 12) ? ExtensionInfo.getDefaultInstance() : ((n == 13) ? SizeInfo.getDefaultInstance() : ((n == 14) ? DelegateInfo.getDefaultInstance() : ((n == 15) ? GpuInfo.getDefaultInstance() : ((n == 16) ? TrackState.getDefaultInstance() : ((n == 17) ? ViewInfo.getDefaultInstance() : ((n == 18) ? CalculatorInfo.getDefaultInstance() : ((n == 19) ? ImageInfo.getDefaultInstance() : ((n == 20) ? LatencyInfo.getDefaultInstance() : ProtoConfig.getDefaultInstance()))))))))))))))))))));
}
}
