/*
 * Supplies LiteMessageBuilder with the default instance of one message class, picked by which
 * constructor runs. The static argument types choose the overload, and only an int argument is
 * ever read, so a cast null selects an overload as well as a real object does. Overloads that take
 * an int chain equality checks and fall back to a last class when no number matches.
 */
package app.model6;

public final class ConfigFactory extends LiteMessageBuilder {
public ConfigFactory() {
    super(ErrorModel.getDefaultInstance());
}

public ConfigFactory(final BuildContext context) {
    super(LayoutModel.getDefaultInstance());
}

/**
 * Example: 3 gives EventSummary, 6 gives PayloadData, and 1, 7 or any other number gives
 * BaseEvent.
 */
public ConfigFactory(final int n) {
    super((n == 2) ? SystemEvent.getDefaultInstance() : ((n == 3) ? EventSummary.getDefaultInstance() : ((n == 4) ? EventBatch.getDefaultInstance() : ((n == 5) ? WrappedList.getDefaultInstance() : ((n == 6) ? PayloadData.getDefaultInstance() : BaseEvent.getDefaultInstance())))));
}

public ConfigFactory(final BuildContext context, final android.support.v4.media.a_2 media) {
    super(TaskAssignment.getDefaultInstance());
}

public ConfigFactory(final BuildContext context, final int n, final android.support.v4.media.a_2 media) {
    super((n == 27) ? DisplayInfo.getDefaultInstance() : ((n == 26) ? CaptureInfo.getDefaultInstance() : ExtraConfig.getDefaultInstance()));
}

public ConfigFactory(final BuildContext context, final android.support.v4.media.b_2 media) {
    super(PipelineItem.getDefaultInstance());
}

/**
 * The same number maps differently per overload: 21 here gives Flags, while the int-only
 * constructor maps 21 to BaseEvent.
 */
public ConfigFactory(final BuildContext context, final int n) {
    super((n == 20) ? NodeGroup.getDefaultInstance() : ((n == 21) ? Flags.getDefaultInstance() : ((n == 22) ? ParcelCreator.getDefaultInstance() : HandlerConfig.getDefaultInstance())));
}

public ConfigFactory(final BuildProfile profile, final android.support.v4.media.a_2 media) {
    super(InputArea.getDefaultInstance());
}

public ConfigFactory(final BuildProfile profile, final android.support.v4.media.a_2 media, final android.support.v4.media.a_2 media2) {
    super(OutputInfo.getDefaultInstance());
}

public ConfigFactory(final BuildProfile profile, final android.support.v4.media.b_2 media) {
    super(PayloadModel.getDefaultInstance());
}

public ConfigFactory(final BuildProfile profile, final android.support.v4.media.c_2 media) {
    super(KeyData.getDefaultInstance());
}

public ConfigFactory(final BuildVariant variant, final int n, final android.support.v4.media.a_2 media) {
    super((n == 24) ? PhaseResult.getDefaultInstance() : ResultMessage.getDefaultInstance());
}

public ConfigFactory(final BuildVariant variant, final int n) {
    // The checks run 14, 15, 13, 16, 17, 18, but each number can match only one test, so
    // reordering them changes nothing; 19 or 0 gives RegionDefaults.
    super((n == 14) ? FilterSpec.getDefaultInstance() : ((n == 15) ? CacheStore.getDefaultInstance() : ((n == 13) ? RegionEntry.getDefaultInstance() : ((n == 16) ? UpdateSpec.getDefaultInstance() : ((n == 17) ? ExportSpec.getDefaultInstance() : ((n == 18) ? AggregateSpec.getDefaultInstance() : RegionDefaults.getDefaultInstance()))))));
}
}
