/*
 * Adapts Firebase's ValueEncoderContext so that a single value, a string or a boolean, is
 * forwarded to the EncodeMode encoder under the current fieldDescriptor and inline flag.
 */
package app.face.proto;

import com.google.firebase.encoders.EncodingException;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class ValueEncoderContext implements com.google.firebase.encoders.ValueEncoderContext
{
    /**
     * Set by the first add; while it is true, any further add of either kind throws
     * EncodingException, so a context encodes at most one value.
     */
    public boolean hasValue;
    public boolean inline;
    /**
     * Read on each add, so it and inline must be set before a value is added.
     */
    public FieldDescriptor fieldDescriptor;
    public final EncodeMode objectEncoder;
    
    public ValueEncoderContext(final EncodeMode objectEncoder) {
        super();
        this.hasValue = false;
        this.inline = false;
        this.objectEncoder = objectEncoder;
    }
    
    @Override
    public final ValueEncoderContext add(final String s) throws IOException {
        if (!this.hasValue) {
            this.hasValue = true;
            this.objectEncoder.encodeString(this.fieldDescriptor, s, this.inline);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    
    @Override
    public final ValueEncoderContext add(final boolean b) throws IOException {
        if (!this.hasValue) {
            this.hasValue = true;
            // Booleans are encoded as the int 1 or 0.
            this.objectEncoder.encodeInt(this.fieldDescriptor, b ? 1 : 0, this.inline);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
}
