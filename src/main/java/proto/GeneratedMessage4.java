package proto;

import android.support.v4.media.a_2;
import android.support.v4.media.b_2;

public final class GeneratedMessage4 extends BaseMessage implements MessageType {
    private static final GeneratedMessage4 DEFAULT_INSTANCE = new GeneratedMessage4();

    public GeneratedMessage4() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE,
                                              "\u0000\u0000", 
                                              null);
            case 3: return new GeneratedMessage4();
            case 4: return new Holder3((BillRequestSettings) null, (a_2) null, (b_2) null);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public static GeneratedMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BaseMessage.registerDefaultInstance(GeneratedMessage4.class, DEFAULT_INSTANCE);
    }
}
