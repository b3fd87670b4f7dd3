/*
 * Defines a message type with three int fields and two strings, plus an int bit field. The strings
 * start as "" rather than null. The default instance is registered when the class loads, and
 * dynamicMethod returns the initialization byte, message info, a new instance, a builder or the
 * default according to the code.
 */
package proto;

import selector.VariantSelector;

public final class NameMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final NameMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int length_;
    private int order_;
    private int version_;
    private String title_ = "";
    private String description_ = "";

    static {
        NameMessage defaultInstance = new NameMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(NameMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info array has six string entries and no class or verifier objects.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new NameMessage();
            case 4:
                // This uses the ConfigBuilder overload that takes a VariantSelector; StyleMessage
                // uses the four-argument one.
                return new ConfigBuilder((VariantSelector) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static NameMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
