/*
 * Self-typed interface: subscribe registers an ObjectEncoder for a class and returns T, so calls
 * can chain.
 */
package pubsub;

import com.google.firebase.encoders.ObjectEncoder;

public interface Subscribable<T extends Subscribable<T>> {
    <U> T subscribe(Class<U> cls, ObjectEncoder<? super U> encoder);
}
