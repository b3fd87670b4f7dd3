/*
 * Defines a message type holding one repeated field, items_, whose element class the message info
 * gives as ListItemMessage. The default instance is registered when the class loads. dynamicMethod
 * maps an integer code to the initialization byte, message info, a new instance, a builder or the
 * default instance.
 */
package proto;

import android.support.v4.media.a_2;

public final class ListMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ListMessage DEFAULT_INSTANCE;
    /**
     * Every new message starts with the shared ProtobufArrayList.EMPTY rather than a list of its
     * own.
     */
    private ProtobufList items_ = ProtobufArrayList.EMPTY;

    static {
        ListMessage defaultInstance = new ListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ListMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ListItemMessage.class});
            case 3:
                return new ListMessage();
            case 4:
                // The builder here is a BillingFragment constructed with two nulls.
                return new BillingFragment((BillRequestSettings) null, (a_2) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
