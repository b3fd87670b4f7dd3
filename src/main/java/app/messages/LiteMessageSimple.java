/*
 * Defines a small generated lite message holding a bit field, an int list and a label, reached
 * through dynamicMethod. The static block creates and registers the single default instance.
 * dynamicMethod answers each request code with the initialized flag, schema info, a new instance,
 * a builder or the default.
 */
package app.messages;

import util.ListUtils;

public final class LiteMessageSimple extends GeneratedMessageLite implements MessageFactory {
    private static final LiteMessageSimple DEFAULT_INSTANCE;

    static {
        LiteMessageSimple liteMessageSimple = new LiteMessageSimple();
        DEFAULT_INSTANCE = liteMessageSimple;
        GeneratedMessageLite.registerDefaultInstance(LiteMessageSimple.class, liteMessageSimple);
    }

    private int bitField0_;
    private IntArrayList items_ = EmptyProtoList.EMPTY;
    private String label_ = "";

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // After subtracting one, requests 1, 3, 4, 5 and 6 are handled; any other code returns
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objects = {"", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new LiteMessageSimple();

            case 4:
                // The builder is created through its constructor that takes a ListUtils, passed
                // null here.
                return new SecondaryMessageBuilder((ListUtils) null);

            case 5:
                return DEFAULT_INSTANCE;
        }

        return null;
    }

    public static LiteMessageSimple getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
