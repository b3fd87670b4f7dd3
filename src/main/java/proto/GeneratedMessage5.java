/*
 * Message with three string fields that all start empty, so neither a new instance nor the default
 * holds a null string; dynamicMethod supplies instances, a holder object and the registered
 * default.
 */
package proto;

import android.support.v4.media.a_2;

import selector.SelectorKey;

public final class GeneratedMessage5 extends BaseMessage implements MessageType {
    private static final GeneratedMessage5 DEFAULT_INSTANCE = new GeneratedMessage5();
    private String name;
    private String title;
    private int bitField0;
    private String label;

    public GeneratedMessage5() {
        this.name = "";
        this.title = "";
        this.label = "";
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        // Method 3 builds a RawMessageInfo from the default instance, an info string and a
        // four-entry array; method 2 gets null.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] objs = {"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                                          "",
                                          objs);
            }
            case 3: return new GeneratedMessage5();
            // The typed null casts pick the Holder4 overload that takes a SelectorKey and two a_2
            // values.
            case 4: return new Holder4((SelectorKey) null, (a_2) null, (a_2) null);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public static GeneratedMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BaseMessage.registerDefaultInstance(GeneratedMessage5.class, DEFAULT_INSTANCE);
    }
}
