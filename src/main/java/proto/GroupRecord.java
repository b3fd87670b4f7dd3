/*
 * Record type holding one ProtobufList of items; dynamicMethod answers numbered requests, and the
 * static block registers the default instance with BaseMessage.
 */
package proto;

import android.support.v4.media.c_2;

public final class GroupRecord extends BaseMessage implements MessageType {
    private static final GroupRecord DEFAULT_INSTANCE = new GroupRecord();
    private ProtobufList items;

    public GroupRecord() {
        // Starts at the shared ListDefaults.EMPTY_LIST, so an empty record owns no list of its
        // own.
        this.items = ListDefaults.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: {
                // ItemA.class is the second info entry.
                Object[] objs = {"", ItemA.class};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                                          "",
                                          objs);
            }
            case 3: return new GroupRecord();
            // The SelectorToken and c_2 casts choose the Holder4 overload.
            case 4: return new Holder4((SelectorToken) null, (c_2) null);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    public static GroupRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        BaseMessage.registerDefaultInstance(GroupRecord.class, DEFAULT_INSTANCE);
    }
}
