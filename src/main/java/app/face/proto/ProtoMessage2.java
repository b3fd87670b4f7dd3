/*
 * Message type with two optional ProtoValue fields whose presence is tracked as bits in bitField0.
 * One default instance is created and registered with GeneratedMessage at class load. dispatch
 * answers numbered requests, such as message info, a new instance or a builder, and newBuilder
 * derives its builder from that default instance.
 */
package app.face.proto;

public final class ProtoMessage2 extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private ProtoValue firstValue;
    private ProtoValue secondValue;
    private int bitField0;

    static {
        ProtoMessage2 message = new ProtoMessage2();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(ProtoMessage2.class, message);
    }

    @Override
    public final Object dispatch(int i, Object obj) {
        // Requests are numbered from 1, so i is shifted down. 1 yields byte 1, 3 yields the
        // RawMessageInfo, 4 a new empty message, 5 a builder and 6 the default instance. 2 and any
        // unlisted number yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                // SchemaFactory.messageInfoFor calls dispatch(3, null), which lands in this case.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFirstValue(ProtoMessage2 msg, ProtoValue value) {
        msg.firstValue = value;
        // Bit 1 marks firstValue as set and setSecondValue uses bit 2, so after both calls
        // bitField0 holds 3.
        msg.bitField0 |= 1;
    }

    public static void setSecondValue(ProtoMessage2 msg, ProtoValue value) {
        msg.secondValue = value;
        msg.bitField0 |= 2;
    }
}
