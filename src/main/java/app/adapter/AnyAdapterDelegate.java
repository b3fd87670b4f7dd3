package app.adapter;

/**
 * An {@link AdapterDelegate} that takes the item list as a plain object.
 */
public abstract class AnyAdapterDelegate extends AdapterDelegate<Object> {
}
