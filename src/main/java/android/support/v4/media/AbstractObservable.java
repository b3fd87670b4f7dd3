package android.support.v4.media;

/**
 * Common base of the adapter delegates' modules (each module binds one kind of row); an Observable, so
 * a module can pass events (notifyObservers) to whoever watches it.
 */
public abstract class AbstractObservable extends java.util.Observable {
}
