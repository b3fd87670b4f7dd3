/*
 * Defines an extendable message type with two ImmutableCollection fields, two floats, metadata,
 * bytes and three repeated lists. Unlike the other messages, it reports a stored initialization
 * byte. That byte starts at 2, and the default branch of dynamicMethod overwrites it with 0 or 1.
 * The default instance is registered when the class loads, and the other codes return message
 * info, a new instance, a builder or that default.
 */
package proto;

import app.immutable.ProfileManager;

public final class ShapeMessage extends ExtendableMessage {
    private static final ShapeMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ImmutableCollection center_;
    private float width_;
    private float height_;
    private ImmutableCollection bounds_;
    private ShapeMetadata metadata_;
    private byte memoizedIsInitialized = 2;
    private ProtobufList vertices_ = ProtobufArrayList.EMPTY;
    /**
     * Field initializers run in textual order, so vertices_ is already set here and landmarks_,
     * then outline_, start as the same ProtobufArrayList.EMPTY.
     */
    private ProtobufList landmarks_ = vertices_;
    private ByteString data_ = ByteString.EMPTY;
    private ProtobufList outline_ = landmarks_;

    static {
        ShapeMessage defaultInstance = new ShapeMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ShapeMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0:
                // Returns the stored byte, so a message reports 2 until the default branch has run
                // once.
                return memoizedIsInitialized;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoMessageFive.class, "", "", CacheEntry.class, "", "", OutlineEntry.class, "", "", ""});
            case 3:
                return new ShapeMessage();
            case 4:
                // The builder is a BillPaymentFragment made with a null ProfileManager.
                return new BillPaymentFragment((ProfileManager) null);
            case 5:
                return DEFAULT_INSTANCE;
            // Reached by code 2 and by any code outside 1 to 6; a null argument stores 0, any
            // other argument stores 1, and the result is always null.
            default:
                // Remembers whether the last initialization check passed.
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static ShapeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
