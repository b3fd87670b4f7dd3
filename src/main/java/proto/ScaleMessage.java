/*
 * Defines a message type with an int bit field, a count that starts at -1, a scale factor that
 * starts at 1.0 and an offset that starts at 0. Its default instance is registered when the class
 * loads. dynamicMethod returns the initialization byte, message info, a new instance, a builder or
 * the default instance depending on the integer code.
 */
package proto;

import selector.VariantSelector;

public final class ScaleMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ScaleMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_ = -1;
    private float factor_ = 1.0f;
    private int offset_;

    static {
        ScaleMessage defaultInstance = new ScaleMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ScaleMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ScaleMessage();
            case 4:
                // The builder is a ScaleBuilder made with a null VariantSelector.
                return new ScaleBuilder((VariantSelector) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ScaleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
