/*
 * Defines a message type with an int bit field, a float amount and an untyped value_. The default
 * instance is registered when the class loads. dynamicMethod returns the initialization byte,
 * message info, a new instance, a builder or the default instance for the matching integer code.
 */
package proto;

import selector.VariantSelector;

public final class ValueMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ValueMessage DEFAULT_INSTANCE;
    private int bitField0_ = 0;
    private float amount_;
    /**
     * value_ is declared as Object, so its runtime type is not fixed here; it starts as null.
     */
    private Object value_;

    static {
        ValueMessage defaultInstance = new ValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ValueMessage.class, defaultInstance);
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ValueMessage();
            case 4:
                // The builder is the BillingFragment overload that takes a VariantSelector and the
                // int 19, not the one ListMessage uses.
                return new BillingFragment((VariantSelector) null, 19);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
