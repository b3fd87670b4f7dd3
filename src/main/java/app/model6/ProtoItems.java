/*
 * Defines a message holding a MessageList of items, which starts as LoggingOptions.EMPTY in every
 * new instance. One default instance is created and registered with BaseMessage.registerDefault at
 * class initialization.
 */
package app.model6;

public final class ProtoItems extends BaseMessage implements MessageContract {
    private static final ProtoItems DEFAULT_INSTANCE;
    private MessageList items;

    public ProtoItems() {
        items = LoggingOptions.EMPTY;
    }

    public static ProtoItems getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new ProtoItems();
        BaseMessage.registerDefault(ProtoItems.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Cases are indexed by method - 1: code 3 returns schema info naming ItemEntry.class and
        // code 5 returns ItemsBuilder(16), while code 2 and unknown codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return
                        new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ItemEntry.class});
            case 3:
                return new ProtoItems();
            case 4:
                return new ItemsBuilder(16);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
