/*
 * Defines a message type whose one shared default instance is created and registered with
 * GeneratedMessageBase when the class loads. dynamicMethod picks its result from an integer code:
 * the initialization byte, a RawMessageInfo, a new empty message, a builder or the shared default
 * instance.
 */
package proto;

import selector.VariantSelector;

public final class ActionMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ActionMessage DEFAULT_INSTANCE;
    /**
     * payloadCase_ starts at 0 and payload_ at null, so a new message has no payload value.
     */
    private int payloadCase_ = 0;
    private Object payload_;

    static {
        ActionMessage defaultInstance = new ActionMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ActionMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object argument) {
        // The code is shifted down by one, so methodToInvoke 1 lands on case 0; codes 2 and
        // anything past 6 reach default and yield null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Besides string entries, the info array carries the PointMessage and RectMessage
                // class objects.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", PointMessage.class, RectMessage.class});
            case 3:
                return new ActionMessage();
            case 4:
                return new ActionBuilder((VariantSelector) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ActionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
