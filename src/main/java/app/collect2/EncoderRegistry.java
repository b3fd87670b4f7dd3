/*
 * Keeps object encoders keyed by class and returns itself from registration, so registration calls
 * can chain.
 */
package app.collect2;

import java.util.HashMap;
import com.google.firebase.encoders.ObjectEncoder;
import pubsub.EncoderConfig;

public final class EncoderRegistry implements EncoderConfig {
    public static final int DEFAULT_FLAG = 0;
    public final HashMap encoders = new HashMap();
    public final HashMap lazyEncoders = new HashMap();
    public final EncoderDefaults fallbackEncoder = EncoderDefaults.INSTANCE;

    @Override
    public final EncoderConfig registerEncoder(Class clazz, ObjectEncoder encoder) {
        // Registering a class also drops any lazy entry for it, so after this call the class is
        // found only in the eager encoders map.
        this.encoders.put(clazz, encoder);
        this.lazyEncoders.remove(clazz);
        return this;
    }
}
