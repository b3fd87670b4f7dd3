package app.adapter;

import java.util.List;

/**
 * An {@link AdapterDelegate} whose item list is a list of objects.
 */
public abstract class ListAdapterDelegate extends AdapterDelegate<List<Object>> {
}
