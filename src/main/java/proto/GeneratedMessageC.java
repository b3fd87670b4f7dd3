/*
 * Message wrapping one ProtobufList; dynamicMethod supplies its info, fresh instances, a Holder7
 * and the default instance, which the static block registers.
 */
package proto;

import android.support.v4.media.a_2;

public final class GeneratedMessageC extends BaseMessage implements MessageType {
    private static final GeneratedMessageC DEFAULT_INSTANCE = new GeneratedMessageC();
    private ProtobufList items;

    public GeneratedMessageC() {
        // Every new instance starts with the shared ListDefaults.EMPTY_LIST rather than a list of
        // its own.
        this.items = ListDefaults.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: {
                // After the string entry, the info array carries ItemC.class as its second
                // element.
                Object[] objs = {"", ItemC.class};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                                          "",
                                          objs);
            }
            case 3: return new GeneratedMessageC();
            // Four typed null casts pick the Holder7 overload.
            case 4: return new Holder7((SelectorToken) null, (a_2) null, (a_2) null, (a_2) null);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public static GeneratedMessageC getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BaseMessage.registerDefaultInstance(GeneratedMessageC.class, DEFAULT_INSTANCE);
    }
}
