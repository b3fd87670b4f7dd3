/*
 * Defines a message with a name, pageSize and pageToken ints, a LabelerKey header and an IntList,
 * whose dynamicMethod also stores and reports a memoized initialization byte.
 */
package app.model6;

public final class ProtoRequest extends BaseMessage implements MessageContract {
    private static final ProtoRequest DEFAULT_INSTANCE;
    private int bitField0;
    private String name;
    private int pageSize;
    private int pageToken;
    private byte memoizedIsInitialized;
    private LabelerKey header;
    private IntList items;

    public ProtoRequest() {
        // Starts at 2, which differs from both the 0 and the 1 that the default branch writes;
        // code 1 returns whatever value is stored.
        memoizedIsInitialized = (byte) 2;
        name = "";
        items = IntArrayList.EMPTY;
    }

    public static ProtoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new ProtoRequest();
        BaseMessage.registerDefault(ProtoRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return
                        new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", RequestFieldVerifier.INSTANCE});
            case 3:
                return new ProtoRequest();
            case 4:
                return new RequestBuilder((ValueReader) null, 13, (android.support.v4.media.a_2) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Reached by code 2 and by any code without its own case: a null obj stores 0 and
                // anything else stores 1. For example, dynamicMethod(2, null) followed by
                // dynamicMethod(1, x) returns 0.
                memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
