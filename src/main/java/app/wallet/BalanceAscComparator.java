/*
 * Orders WalletData items by isDefault in reverse natural order, since the second argument is
 * compared against the first.
 */
package app.wallet;

import app.payment2.WalletData;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class BalanceAscComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t10, Object t11) {
        return ComparisonsKt.compareValues(((WalletData) t11).isDefault, ((WalletData) t10).isDefault);
    }
}
