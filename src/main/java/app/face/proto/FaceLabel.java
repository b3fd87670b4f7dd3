/*
 * A lite protobuf message with a kind, a label string and two float values, with field presence
 * kept in bitField0. As in the other messages here, dynamicMethod maps a numeric code to one of
 * five results: a fixed byte, the layout, a new message, new BeanArray(0), or the registered
 * default instance. Only scale and label have getters.
 */
package app.face.proto;

public final class FaceLabel extends LiteMessage implements LiteMessageOrBuilder {
    private static final FaceLabel DEFAULT_INSTANCE;
    private int bitField0;
    private int kind;
    private String label = "";
    private float scale;
    private float offset;

    static {
        FaceLabel options = new FaceLabel();
        DEFAULT_INSTANCE = options;
        LiteMessage.registerDefaultInstance(FaceLabel.class, options);
    }

    public FaceLabel() {
    }

    public static FaceLabel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Ordinal 4 (code 5) yields new BeanArray(0), where FaceConfig returns its builder
        // instead.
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
                    return new BeanArray(0);
                }
                return new FaceLabel();
            }
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", LabelVerifier.VERIFIER, "", "", ""});
        }
        return Byte.valueOf(
                (byte) 1);
    }

    public float getScale() {
        return scale;
    }

    public String getLabel() {
        return label;
    }
}
