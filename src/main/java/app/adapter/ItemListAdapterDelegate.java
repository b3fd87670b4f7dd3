package app.adapter;

import java.util.List;

/**
 * An {@link AdapterDelegate} whose item list is a list of AdapterItem.
 */
public abstract class ItemListAdapterDelegate extends AdapterDelegate<List<AdapterItem>> {
}
