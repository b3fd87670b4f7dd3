/*
 * Defines a generated lite message with a map, a key list, a flag, two strings and a cursor
 * sub-message, reached through dynamicMethod. Unlike a message that always reports itself
 * initialized, it keeps a memoized initialized byte: request 1 reads it, and each request code
 * that has no case of its own stores it. The static block registers the one default instance.
 */
package app.messages;

import android.support.v4.media.b_2;
import kotlin.jvm.internal.Intrinsics;

public final class LiteMessageWithFlags extends GeneratedMessageLite implements MessageFactory {
    private static final LiteMessageWithFlags DEFAULT_INSTANCE;

    static {
        LiteMessageWithFlags liteMessageWithFlags = new LiteMessageWithFlags();
        DEFAULT_INSTANCE = liteMessageWithFlags;
        GeneratedMessageLite.registerDefaultInstance(LiteMessageWithFlags.class, liteMessageWithFlags);
    }

    private int bitField0_;
    /**
     * Starts at 2, a value the default branch never stores, so request 1 returning 2 shows nothing
     * has been recorded yet.
     */
    private byte memoizedIsInitialized = 2;
    private ProtoMap properties_ = EmptyProtoMap.EMPTY;
    private IdentityKey keys_ = EmptyIdentityKeys.EMPTY;
    private boolean enabled_ = true;
    private String title_ = "";
    private String subtitle_ = "";
    private CursorModel cursor_;

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        int initialized = 0;

        // After subtracting one, requests 1, 3, 4, 5 and 6 have their own cases; every other code
        // reaches the default branch.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LiteMessageWithFlags();

            case 4:
                return new PageModel((Intrinsics) null, (b_2) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other call records whether the message is initialized.
                if (obj != null) {
                    // For example, request 2 with a non-null argument stores 1, and the same
                    // request with null stores 0; both return null.
                    initialized = 1;
                }
                this.memoizedIsInitialized = (byte) initialized;
                return null;
        }
    }

    public static LiteMessageWithFlags getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
