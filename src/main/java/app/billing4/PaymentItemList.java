/*
 * Wraps a list of payment plans and finds the active one.
 */
package app.billing4;

import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.Iterator;


public final class PaymentItemList {
    public int count;
    public ArrayList<PaymentPlan> items;

    /**
     * Returns the first plan whose planStatus equals "A" ignoring case, so "a" also matches. A
     * null planStatus never matches. Returns null when items is null or when no plan matches.
     */
    public final PaymentPlan findActiveItem() {
        ArrayList<PaymentPlan> arrayList = this.items;
        if (arrayList == null) {
            return null;
        }
        Object obj;
        Iterator it2 = arrayList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            }
            Object element = it2.next();
            if (StringsKt.equals(((PaymentPlan) element).planStatus, "A", true)) {
                obj = element;
                break;
            }
        }
        return (PaymentPlan) obj;
    }
}
