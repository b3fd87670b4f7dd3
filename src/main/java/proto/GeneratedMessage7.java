/*
 * Message holding two strings, both set to empty in the constructor; dynamicMethod returns a new
 * instance for method 4, a Holder4 for method 5 and the shared default for method 6.
 */
package proto;

public final class GeneratedMessage7 extends BaseMessage implements MessageType {
    private static final GeneratedMessage7 DEFAULT_INSTANCE = new GeneratedMessage7();
    private String first;
    private String second;
    private int bitField0;

    public GeneratedMessage7() {
        this.first = "";
        this.second = "";
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        // Method 1 returns byte 1 without checking any field.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] objs = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                                          "",
                                          objs);
            }
            case 3: return new GeneratedMessage7();
            // The BuilderTag cast picks which one-argument Holder4 constructor receives the null.
            case 4: return new Holder4((BuilderTag) null);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public static GeneratedMessage7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BaseMessage.registerDefaultInstance(GeneratedMessage7.class, DEFAULT_INSTANCE);
    }
}
