/*
 * Gives subclasses an abstract base whose subscribe checks the observer and then hands it to the
 * subclass's subscribeActual, reporting any failure as a NullPointerException. Two further
 * abstract methods read and write a float on a given object, and subclasses supply all three.
 */
package android.support.v4.media;

import com.google.android.libraries.vision.visionkit.pipeline.m2_2;

import java.util.Objects;

/**
 * Library members merged into DelegateModule (an observable's subscribe, a float property's accessors), moved
 * out unchanged: no class of this app subscribes or implements them, and es.b_2 and
 * visionkit.pipeline.m2_2 exist nowhere.
 */
public abstract class OtherVersionDelegateModule {
    /**
     * A null observer throws NullPointerException. Any failure from subscribeActual reaches the
     * caller as a NullPointerException. One thrown as such passes through unchanged, while any
     * other is handed to m2_2.d and becomes the cause.
     */
    public void subscribe(es.b_2 observer) {
        // The check runs before subscribeActual, so a null observer never reaches the subclass.
        Objects.requireNonNull(observer, "subscriber is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable throwable) {
            // m2_2.d is called before the wrapper exception is built, so it receives the original
            // throwable.
            m2_2.d(throwable);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(throwable);
            throw nullPointerException;
        }
    }

    public abstract float getFloatValue(Object obj);

    public abstract void setFloatValue(Object obj, float value);

    public abstract void subscribeActual(es.b_2 observer);
}
