/*
 * Turns an object into bytes by running the ObjectEncoder registered for its exact class against a
 * writer chosen by mode. Each call writes into its own new in-memory buffer. The two encoder maps
 * and the fallback encoder given to the constructor are passed unchanged to every writer. Mode 0
 * uses EncodeMode, 1 uses ProtobufWriter, 2 uses ImmutableWriter, and any other value uses
 * CoreWriter.
 */
package app.face.proto;

import app.core.CoreWriter;
import app.core3.ProtobufWriter;
import app.immutable.ImmutableWriter;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public final class ProtoEncoder {
    /**
     * Chooses the writer in encode; it is fixed once the object is constructed.
     */
    public final int mode;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    /**
     * The lookup uses obj.getClass() exactly, so a subclass of a registered type finds no encoder,
     * and a null obj fails with NullPointerException. Because each call has its own buffer, bytes
     * from separate calls never mix.
     */
    public final byte[] encode(Object obj) {
        switch (this.mode) {
            case 0:
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    EncodeMode encodeMode = new EncodeMode(byteArrayOutputStream, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
                    ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                    if (objectEncoder == null) {
                        // The catch below handles only IOException, so this exception for an
                        // unregistered class reaches the caller instead of yielding partial bytes.
                        throw new EncodingException("No encoder for ".concat(String.valueOf(obj.getClass())));
                    }
                    objectEncoder.encode(obj, encodeMode);
                } catch (IOException e) {
                    // ignored; whatever was written so far is returned
                }
                return byteArrayOutputStream.toByteArray();
            case 1:
                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                try {
                    ProtobufWriter protobufWriter = new ProtobufWriter(byteArrayOutputStream2, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
                    ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                    if (objectEncoder == null) {
                        throw new EncodingException("No encoder for ".concat(String.valueOf(obj.getClass())));
                    }
                    objectEncoder.encode(obj, protobufWriter);
                } catch (IOException e) {
                    // ignored; whatever was written so far is returned
                }
                return byteArrayOutputStream2.toByteArray();
            case 2:
                ByteArrayOutputStream byteArrayOutputStream3 = new ByteArrayOutputStream();
                try {
                    ImmutableWriter immutableWriter = new ImmutableWriter(byteArrayOutputStream3, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
                    ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                    if (objectEncoder == null) {
                        throw new EncodingException("No encoder for ".concat(String.valueOf(obj.getClass())));
                    }
                    objectEncoder.encode(obj, immutableWriter);
                } catch (IOException e) {
                    // ignored; whatever was written so far is returned
                }
                return byteArrayOutputStream3.toByteArray();
            // Any mode outside 0 to 2, including negative values, lands here; for example mode 7
            // encodes exactly like mode 3.
            default:
                ByteArrayOutputStream byteArrayOutputStream4 = new ByteArrayOutputStream();
                try {
                    CoreWriter coreWriter = new CoreWriter(byteArrayOutputStream4, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
                    ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                    if (objectEncoder == null) {
                        throw new EncodingException("No encoder for ".concat(String.valueOf(obj.getClass())));
                    }
                    objectEncoder.encode(obj, coreWriter);
                } catch (IOException e) {
                    // ignored; whatever was written so far is returned
                }
                return byteArrayOutputStream4.toByteArray();
        }
    }

    /**
     * The maps are stored as given, not copied, so later changes to them are seen by encode. The
     * first map is looked up by class to find the top-level encoder.
     */
    public ProtoEncoder(Map map, Map map2, ObjectEncoder encoder, int encodeFormat) {
        this.mode = encodeFormat;
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = encoder;
    }
}
