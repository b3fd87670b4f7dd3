/*
 * Defines a message with a ratio, an enabled flag and a MessageList of values, and registers one
 * default instance with BaseMessage.registerDefault at class initialization. Under dynamicMethod,
 * code 3 describes the schema with SettingsEntry.class and code 5 returns a SharedBuilder.
 */
package app.model6;

public final class ProtoSettings extends BaseMessage implements MessageContract {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int bitField0;
    private float ratio;
    private boolean enabled;
    private MessageList values;

    public ProtoSettings() {
        // The constructor, and therefore the default instance, sets ratio to 0.2f instead of the 0
        // a float field would otherwise hold; enabled stays false.
        ratio = 0.2f;
        values = LoggingOptions.EMPTY;
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new ProtoSettings();
        BaseMessage.registerDefault(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", SettingsEntry.class});
            case 3:
                return new ProtoSettings();
            case 4:
                return new SharedBuilder((SharedBuilderMarker) null, (android.support.v4.media.b_2) null,
                        (android.support.v4.media.b_2) null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
