/*
 * Defines a message with a timestamp, a list of SessionItem entries, header and footer messages,
 * and read accessors for them. Its default instance is created and registered with
 * BaseMessage.registerDefault at class initialization, and dynamicMethod returns schema info, a
 * new instance, a SharedBuilder or that default, depending on the code.
 */
package app.model6;

public final class ProtoSessionInfo extends BaseMessage implements MessageContract {
    private static final ProtoSessionInfo DEFAULT_INSTANCE;
    private int bitField0;
    private long timestamp;
    private MessageList items;
    private SessionHeader header;
    private SessionFooter footer;

    public ProtoSessionInfo() {
        items = LoggingOptions.EMPTY;
    }

    public static ProtoSessionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getItemCount() { return items.size(); }

    public final long getTimestamp() { return timestamp; }

    public final SessionHeader getHeader() {
        SessionHeader h = header;
        // Never returns null: an unset header reads as SessionHeader's default instance.
        return h == null ? SessionHeader.getDefaultInstance() : h;
    }

    public final SessionItem getItem(int i) { return (SessionItem) items.get(i); }

    /**
     * Tests only bit 0 of bitField0, whether or not header is null; for example, bitField0 = 2
     * gives false.
     */
    public final boolean hasHeader() { return (bitField0 & 1) != 0; }

    static {
        DEFAULT_INSTANCE = new ProtoSessionInfo();
        BaseMessage.registerDefault(ProtoSessionInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", SessionItem.class, ""});
            case 3:
                return new ProtoSessionInfo();
            case 4:
                return new SharedBuilder((SharedBuilderMarker) null, (android.support.v4.media.a_2) null,
                        (android.support.v4.media.c_2) null, (android.support.v4.media.b_2) null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
