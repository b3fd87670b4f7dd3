/*
 * Defines a message type holding flags, a nested ConfigPayload, a double ratio and a boolean. A
 * new message starts with zero, null, 0.0 and false. Its default instance is registered when the
 * class loads, and dynamicMethod maps integer codes to the initialization byte, message info, a
 * new instance, a builder or that default.
 */
package proto;

public final class ConfigMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int flags;
    private ConfigPayload settings_;
    private double ratio_;
    private boolean enabled_;

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                // Unlike the builders of the other messages, which take null arguments, this
                // ConfigBuilder is constructed with the integer 21.
                return new ConfigBuilder(21);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
