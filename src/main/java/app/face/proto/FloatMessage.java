/*
 * Defines a message with three float fields and an int bitField0_, registered with its shared
 * default instance when the class loads; dynamicMethod answers generic requests selected by
 * number.
 */
package app.face.proto;

public final class FloatMessage extends GeneratedMessage implements MessageLiteOrBuilder
{
    private static final FloatMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private float thirdFloat_;
    private float firstFloat_;
    private float secondFloat_;
    
    public final float getFirstFloat() {
        return this.firstFloat_;
    }
    
    public final float getSecondFloat() {
        return this.secondFloat_;
    }
    
    static {
        registerDefaultInstance(FloatMessage.class, DEFAULT_INSTANCE = new FloatMessage());
    }
    
    public static FloatMessage getDefaultInstance() {
        return FloatMessage.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object dynamicMethod(int n, final Object o) {
        // n is decremented first, so 6 returns the shared default instance, 4 a new empty message,
        // 5 an AdvanceBooking(4), 3 a RawMessageInfo built on the default instance, 1 the byte 1,
        // and any other number null.
        switch (--n) {
            case 5: {
                return FloatMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
            case 3: {
                return new FloatMessage();
            }
            case 2: {
                final Object[] objects = { "", "", "", "" };
                final FloatMessage defaultInstance = FloatMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 0: {
                return (byte)1;
            }
            case 4: {
                return new AdvanceBooking(4);
            }
        }
    }
}
