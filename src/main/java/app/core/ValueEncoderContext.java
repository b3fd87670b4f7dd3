/*
 * Firebase ValueEncoderContext that writes one string or boolean into its DataEncoderContext. The
 * caller must set fieldDescriptor and inline before adding, because both are passed through
 * unchanged. A second add throws EncodingException.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;


import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ValueEncoderContext implements com.google.firebase.encoders.ValueEncoderContext {
    public final DataEncoderContext objectEncoder;
    public FieldDescriptor fieldDescriptor;
    public boolean inline = false;
    /**
     * Set by the first add; neither add method clears it.
     */
    public boolean hasValue = false;

    public ValueEncoderContext(DataEncoderContext objectEncoder) {
        this.objectEncoder = objectEncoder;
    }

    @Override
    public final com.google.firebase.encoders.ValueEncoderContext addString(String value) throws IOException {
        if (hasValue) throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        hasValue = true;
        objectEncoder.addValue(fieldDescriptor, value, inline);
        return this;
    }

    @Override
    public final com.google.firebase.encoders.ValueEncoderContext addBoolean(boolean value) throws IOException {
        if (hasValue) throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        hasValue = true;
        // Booleans are written as integers: true as 1 and false as 0.
        objectEncoder.addInt(fieldDescriptor, value ? 1 : 0, inline);
        return this;
    }
}
