/*
 * Single-value encoder context that forwards one string or boolean to its parent PayloadModelE for
 * the field in target, passing flag along. A second add on the same context throws
 * EncodingException.
 */
package app.immutable;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;


public final class ValueEncoderContext implements com.google.firebase.encoders.ValueEncoderContext {
    /**
     * Field descriptor handed to the parent with the value; add uses whatever is stored here at
     * call time.
     */
    public FieldDescriptor target;
    public boolean valueSet = false;
    public boolean flag = false;
    public final PayloadModelE parent;

    @Override
    public final com.google.firebase.encoders.ValueEncoderContext add(String str) throws IOException {
        if (this.valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueSet = true;
        this.parent.encode(this.target, str, this.flag);
        return this;
    }

    @Override
    public final com.google.firebase.encoders.ValueEncoderContext add(boolean z) throws IOException {
        if (this.valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueSet = true;
        // Booleans go to the parent's integer path as 1 for true and 0 for false.
        this.parent.encodeInt(this.target, z ? 1 : 0, this.flag);
        return this;
    }

    public ValueEncoderContext(PayloadModelE obj) {
        this.parent = obj;
    }
}
