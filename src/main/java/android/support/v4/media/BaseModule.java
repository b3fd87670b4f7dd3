package android.support.v4.media;

/**
 * Base of the view modules that the adapter delegates keep per view type; a module holds the views
 * of its cell between binds.
 */
public abstract class BaseModule {
}
