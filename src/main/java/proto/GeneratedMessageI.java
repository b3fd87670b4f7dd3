/*
 * Message holding a list of items; dynamicMethod returns its info, new instances, a Holder9 and
 * the default registered with BaseMessage at class load.
 */
package proto;

import android.support.v4.media.b_2;

public final class GeneratedMessageI extends BaseMessage implements MessageType {
    private static final GeneratedMessageI DEFAULT_INSTANCE = new GeneratedMessageI();
    private ProtobufList items;

    public GeneratedMessageI() {
        // New instances begin with the shared ListDefaults.EMPTY_LIST.
        this.items = ListDefaults.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: {
                // ImageItem.class follows the string in the info array.
                Object[] objs = {"", ImageItem.class};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                                          "",
                                          objs);
            }
            case 3: return new GeneratedMessageI();
            // The BuilderTag and b_2 casts, with 24 between them, pick the Holder9 constructor.
            case 4: return new Holder9((BuilderTag) null, 24, (b_2) null);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public static GeneratedMessageI getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BaseMessage.registerDefaultInstance(GeneratedMessageI.class, DEFAULT_INSTANCE);
    }
}
