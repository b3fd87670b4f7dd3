package android.support.v4.media;

/**
 * Common base of the adapter delegates' modules (each module binds one kind of row); it holds no
 * state of its own.
 */
public abstract class AbstractObservable {
}
