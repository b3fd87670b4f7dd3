package app.adapter;

/**
 * One row of a list shown by {@link ItemAdapter}. The adapter finds the row's
 * {@link AdapterDelegate} by asking each registered delegate whether it handles the row.
 */
public interface AdapterItem {
}
