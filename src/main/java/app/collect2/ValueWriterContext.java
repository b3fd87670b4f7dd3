/*
 * Value encoder context that accepts at most one value and forwards it to the writer under the
 * pending field descriptor, along with the nullable flag.
 */
package app.collect2;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

public final class ValueWriterContext implements ValueEncoderContext {
    public FieldDescriptor pendingKey;
    /**
     * Set by the first add; any later add throws EncodingException.
     */
    public boolean valueSet = false;
    public boolean nullable = false;
    public final CacheEntry writer;

    public ValueWriterContext(CacheEntry writer) {
        this.writer = writer;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        if (this.valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        } else {
            // The flag is set before writing, so even a write that fails blocks a second value on
            // this context.
            this.valueSet = true;
            this.writer.writeString(this.pendingKey, value, this.nullable);
            return this;
        }
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        if (this.valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        } else {
            this.valueSet = true;
            // Booleans are written as ints: true becomes 1 and false becomes 0.
            this.writer.writeInt(this.pendingKey, value ? 1 : 0, this.nullable);
            return this;
        }
    }
}
