/*
 * Defines a message with one shared default instance, which is built and registered with
 * BaseMessage.registerDefault when the class initializes. dynamicMethod answers code 1 with byte
 * 1, 3 with schema info holding FlagsFieldVerifier.INSTANCE, 4 with a new ProtoFlags, 5 with
 * FlagsBuilder(13) and 6 with the default instance; other codes give null.
 */
package app.model6;

public final class ProtoFlags extends BaseMessage implements MessageContract {
    private static final ProtoFlags DEFAULT_INSTANCE;
    private int bitField0;
    private int mode;

    public static ProtoFlags getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new ProtoFlags();
        BaseMessage.registerDefault(ProtoFlags.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FlagsFieldVerifier.INSTANCE});
            case 3:
                return new ProtoFlags();
            case 4:
                return new FlagsBuilder(13);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
