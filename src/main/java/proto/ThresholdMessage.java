/*
 * Defines a message type with a boolean, lower and upper int bounds, and a float threshold that
 * starts at 0.8. The default instance is registered when the class loads. dynamicMethod maps an
 * integer code to the initialization byte, message info, a new instance, a builder or the default
 * instance.
 */
package proto;

import android.support.v4.media.b_2;

import androidx.biometric.a0_2;

public final class ThresholdMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ThresholdMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enabled_;
    private int lowerBound_;
    private float threshold_ = 0.8f;
    private int upperBound_;

    static {
        ThresholdMessage defaultInstance = new ThresholdMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ThresholdMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info array has five string entries and no class or verifier objects.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ThresholdMessage();
            case 4:
                // The casts pick the ActionBuilder overload taking a0_2 and b_2; ActionMessage
                // builds the same class through its VariantSelector overload.
                return new ActionBuilder((a0_2) null, (b_2) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ThresholdMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
