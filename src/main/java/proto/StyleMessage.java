/*
 * Defines a message type with a mode that starts at 1, a name that starts as "" and a float
 * weight. The default instance is registered when the class loads. dynamicMethod returns the
 * initialization byte, message info, a new instance, a builder or the default instance according
 * to the integer code.
 */
package proto;

import android.support.v4.media.a_2;
import android.support.v4.media.b_2;

public final class StyleMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final StyleMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int mode_ = 1;
    private String name_ = "";
    private float weight_;

    static {
        StyleMessage defaultInstance = new StyleMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(StyleMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info array has four string entries and no class objects.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new StyleMessage();
            case 4:
                // This is the four-argument ConfigBuilder overload, chosen through the casts on
                // its null arguments; NameMessage uses a different one.
                return new ConfigBuilder((StyleVariant) null, (a_2) null, (a_2) null, (b_2) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static StyleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
