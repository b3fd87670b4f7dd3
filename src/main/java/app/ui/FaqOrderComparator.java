package app.ui;

import app.faq.FaqItem;
import app.util2.AppUtils;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders FAQ items by their numeric id, treating unparsable ids as 0.
public final class FaqOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Ids compare as integers, so "10" follows "9"; unparsable ids count as 0 and sort first
        // among the positives.
        return ComparisonsKt.compareValues(AppUtils.parseIntOrDefault(((FaqItem) first).id, 0), AppUtils.parseIntOrDefault(((FaqItem) second).id, 0));
    }
}
