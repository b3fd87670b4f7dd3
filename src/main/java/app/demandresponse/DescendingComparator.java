package app.demandresponse;

import java.util.Comparator;

import app.billing.model.ComparableItem;
import app.sorting.ComparatorUtils;

// Orders items in reverse of their natural order.
public final class DescendingComparator<T> implements Comparator {

    @Override
    public final int compare(Object t, Object t2) {
        return ComparatorUtils.compareValues((ComparableItem) t2, (ComparableItem) t);
    }
}
