/*
 * A lite protobuf message holding face configuration values, with one presence bit per field kept
 * in bitField0. The static setters write a field and set its bit: width uses 1, height 2, mode 4,
 * level 8 and timestamp 32. dynamicMethod maps a numeric code to one of five results: a fixed
 * byte, the message layout, a new instance, a new builder, or the default instance registered in
 * the static block.
 */
package app.face.proto;

public final class FaceConfig extends LiteMessage implements LiteMessageOrBuilder {
    private static final FaceConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int height;
    private long timestamp;
    private String label = "";
    private int width;
    private int mode;
    private int level;
    private boolean enabled;

    static {
        FaceConfig options = new FaceConfig();
        DEFAULT_INSTANCE = options;
        LiteMessage.registerDefaultInstance(FaceConfig.class, options);
    }

    public FaceConfig() {
    }

    public static FaceResultBuilder newBuilder() {
        return (FaceResultBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FaceConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setWidth(FaceConfig config, int value) {
        // The bit records that width was set explicitly, which keeps a stored zero distinct from a
        // field that was never set.
        config.bitField0 |= 1;
        config.width = value;
    }

    public static void setTimestamp(FaceConfig config, long value) {
        config.bitField0 |= 32;
        config.timestamp = value;
    }

    public static void setHeight(FaceConfig config, int value) {
        config.bitField0 |= 2;
        config.height = value;
    }

    // Enum values arrive one-based and are stored zero-based
    public static void setMode(FaceConfig config, int value) {
        // Example: setMode(config, 3) stores 2 in mode and sets bit 4.
        value += -1;

        config.mode = value;
        config.bitField0 |= 4;
    }

    public static void setLevel(FaceConfig config, int value) {
        value += -1;

        config.level = value;
        config.bitField0 |= 8;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // The value i minus one selects the case. Ordinal 0 returns byte 1, 2 the layout, 3 a new
        // message, 4 a new builder and 5 the default instance. Ordinal 1 and any other value
        // return null.
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new FaceResultBuilder(null);
                }
                return new FaceConfig();
            }
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", Builder.VERIFIER, "", ConfigVerifier.VERIFIER, "", "", ""});
        }
        return Byte.valueOf(
                (byte) 1);
    }
}
