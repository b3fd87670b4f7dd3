package app.core3;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * The context ProtobufWriter hands to a value encoder: it takes exactly one value and writes it
 * under the current field.
 */
public final class ProtobufValueEncoderContext implements ValueEncoderContext {
    public boolean encoded = false;
    public boolean skipDefault = false;
    public rc.b_2 field;
    public final ProtobufWriter writer;

    public ProtobufValueEncoderContext(ProtobufWriter writer) {
        this.writer = writer;
    }

    private void checkNotUsed() {
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        encoded = true;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        checkNotUsed();
        writer.encodeValue(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(float value) throws IOException {
        checkNotUsed();
        writer.encodeValue(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(double value) throws IOException {
        checkNotUsed();
        writer.encodeValue(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(int value) throws IOException {
        checkNotUsed();
        writer.encodeInt(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        checkNotUsed();
        writer.encodeLong(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        checkNotUsed();
        writer.encodeInt(field, value ? 1 : 0, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(byte[] value) throws IOException {
        checkNotUsed();
        writer.encodeValue(field, value, skipDefault);
        return this;
    }
}
