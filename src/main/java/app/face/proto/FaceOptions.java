/*
 * A lite protobuf message wrapping one OptionsMessage, parsed from a byte array through a schema
 * looked up in PayloadSchemas. parseFrom takes a fresh instance from dynamicMethod, merges the
 * whole array into it and makes it immutable. It converts parse failures into zzov and then checks
 * that required data is present. memoizedIsInitialized starts at 2 and is later overwritten
 * through dynamicMethod with 1 or 0.
 */
package app.face.proto;

import com.google.android.gms.internal.mlkit_vision_face_bundled.zzov;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzqu;

import java.io.IOException;
import parsing.ParseRegisters;

public final class FaceOptions extends LiteMessage implements LiteMessageOrBuilder {
    private static final FaceOptions DEFAULT_INSTANCE;
    private int bitField0;
    private OptionsMessage options;
    private byte memoizedIsInitialized = 2;

    static {
        FaceOptions options = new FaceOptions();
        DEFAULT_INSTANCE = options;
        LiteMessage.registerDefaultInstance(FaceOptions.class, options);
    }

    public static FaceOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public OptionsMessage getOptions() {
        OptionsMessage options = this.options;
        // When the options field is unset, this returns OptionsMessage.n() rather than null.
        return (options == null) ? OptionsMessage.n() : options;
    }

    public static FaceOptions parseFrom(byte[] data, ModelRecord registry) throws zzov {
        FaceOptions parsed = DEFAULT_INSTANCE;
        int size = data.length;
        // Code 4 reaches ordinal 3, so value is a new empty FaceOptions and never the shared
        // default instance.
        LiteMessage value = (LiteMessage) parsed.dynamicMethod(4, null);
        try {
            Schema schema = PayloadSchemas.INSTANCE.schemaFor(value.getClass());
            schema.mergeFrom(value, data, 0, size, new ParseRegisters(registry));
            schema.makeImmutable(value);
            // A nonzero parseState after merging aborts with a RuntimeException, which none of the
            // catch clauses below translate.
            if (value.parseState != 0) {
                throw new RuntimeException();
            }
        } catch (zzov e) {
            throw e;
        } catch (zzqu e2) {
            throw new zzov(e2.getMessage());
        } catch (IOException e3) {
            // An IOException that only wraps a zzov is unwrapped so callers see the original
            // exception; any other IOException is wrapped.
            if (e3.getCause() instanceof zzov) {
                throw (zzov) e3.getCause();
            }
            throw new zzov(e3);
        } catch (IndexOutOfBoundsException e4) {
            throw zzov.e();
        }
        // A parsed message that is still missing required data is rejected
        if (!LiteMessage.isInitialized(value, true)) {
            Throwable missing = new zzqu();
            throw new zzov(missing.getMessage());
        }
        return (FaceOptions) value;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            if (ordinal == 3) {
                return new FaceOptions();
            }
            if (ordinal == 4) {
                return new AdvanceBooking(0);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            // This is reached for ordinal 1 and any unlisted code: a non-null obj stores 1 and a
            // null obj stores 0.
            this.memoizedIsInitialized = (obj != null) ? (byte) 1 : (byte) 0;
            return null;
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }
}
