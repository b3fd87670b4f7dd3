/*
 * Passes EnrollFragment the default instance of one message class chosen by overload; only the int
 * is read, where 3 gives HintInfo and any other number gives AnchorInfo.
 */
package app.model6;

public final class ConfigFactoryB extends EnrollFragment {
public ConfigFactoryB() {
    super(DetectionModel.getDefaultInstance());
}

public ConfigFactoryB(final int n) {
    super((n == 3) ? HintInfo.getDefaultInstance() : AnchorInfo.getDefaultInstance());
}

public ConfigFactoryB(final BuildContext context) {
    super(ContextMessage.getDefaultInstance());
}

public ConfigFactoryB(final BuildContext context, final android.support.v4.media.a_2 media) {
    super(WindowInfo.getDefaultInstance());
}

public ConfigFactoryB(final BuildVariant variant) {
    super(FrameSpec.getDefaultInstance());
}
}
