/*
 * Defines a message type with one shared default instance, which is created and registered with
 * BaseMessage.registerDefault during class initialization. dynamicMethod turns an integer code
 * into an action: code 1 returns the byte 1, 3 schema info over the default instance, 4 a fresh
 * ProtoConfig, 5 a ConfigBuilder(null, 28) and 6 the default instance.
 */
package app.model6;

public final class ProtoConfig extends BaseMessage implements MessageContract {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private static final ValueConverter UNUSED_CODEC;
    private int bitField0;
    private long counter;
    private ConfigValue first;
    private ConfigValue second;
    private IntList extras;

    public ProtoConfig() {
        extras = IntArrayList.EMPTY;
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        UNUSED_CODEC = new ConfigValueConverter(null);
        DEFAULT_INSTANCE = new ProtoConfig();
        BaseMessage.registerDefault(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Cases are indexed by method - 1, so case 2 handles code 3, and code 2 falls through to
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return
                        new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ConfigFieldVerifier.INSTANCE, ""});
            case 3:
                return new ProtoConfig();
            case 4:
                return
                        new ConfigBuilder(null, 28);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
