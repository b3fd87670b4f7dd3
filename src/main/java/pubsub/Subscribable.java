package pubsub;

import encoders.Encoder;

/**
 * Self-typed so subscribe returns the concrete type, letting calls chain.
 */
public interface Subscribable<T extends Subscribable<T>> {
    <U> T subscribe(Class<U> cls, Encoder<? super U> encoder);
}
