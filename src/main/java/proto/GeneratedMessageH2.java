/*
 * Message with a kind and with start and end times stored as longs; dynamicMethod hands out
 * instances, an AdvanceBooking and the default registered at class load.
 */
package proto;

import android.support.v4.media.a_2;

import androidx.activity.l_2;

public final class GeneratedMessageH2 extends BaseMessage implements MessageType {
    private static final GeneratedMessageH2 DEFAULT_INSTANCE = new GeneratedMessageH2();
    private int bitField0;
    private long endTime;
    private int kind;
    private long startTime;

    public GeneratedMessageH2() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        // For example, method 4 lands on case 3 and returns a new empty message, while method 7
        // falls to default and returns null.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] objs = {"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                                          "",
                                          objs);
            }
            case 3: return new GeneratedMessageH2();
            // The typed null casts select the AdvanceBooking constructor that takes l_2 and a_2.
            case 4: return new AdvanceBooking((l_2) null, (a_2) null);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public static GeneratedMessageH2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BaseMessage.registerDefaultInstance(GeneratedMessageH2.class, DEFAULT_INSTANCE);
    }
}
