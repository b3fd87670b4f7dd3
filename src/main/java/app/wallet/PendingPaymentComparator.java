/*
 * Orders WalletData items so that isDefault true sorts before false, by comparing b's flag against
 * a's and reversing the natural Boolean order.
 */
package app.wallet;

import java.util.Comparator;

import app.payment2.WalletData;

import kotlin.comparisons.ComparisonsKt;

public final class PendingPaymentComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((WalletData) b).isDefault, ((WalletData) a).isDefault);
    }
}
