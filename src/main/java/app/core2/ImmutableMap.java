/*
 * Read-only Map base whose key, value and entry views are built on first use and cached in
 * transient fields. Each view builder casts this object to BillPaymentFragment and wraps that
 * object's table, so only such subclasses can use the views. Key lookups go through the abstract
 * get, and a null result counts as absent. equals compares entry views, hashCode works from the
 * cached entry view, and toString walks it. Every mutator throws UnsupportedOperationException.
 */
package app.core2;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.barcode.detect.ArgChecks;

public abstract class ImmutableMap implements Map, Serializable {
    /**
     * Cached entry view shared by entrySet, hashCode and toString; being transient, it is null
     * after deserialization and is rebuilt on the next use.
     */
    public transient ToolbarBuilder entrySetView;
    /**
     * Cached key view, filled by keySet.
     */
    public transient ChargingFragment keySetView;
    /**
     * Cached values view, shared by containsValue and values.
     */
    public transient OftenPaidClickListener valuesView;

    /**
     * Builds the values view with the same arguments as values(), so whichever method runs first
     * creates the one instance both use.
     */
    public final boolean containsValue(Object obj) {
        BackingList values = this.valuesView;
        if (values == null) {
            BillPaymentFragment billPayment = (BillPaymentFragment) this;
           values = this.valuesView = new OftenPaidClickListener(billPayment.table, 1, 1);
        }
        return values.contains(obj);
    }

    public final Set entrySet() {
        ToolbarBuilder entries = this.entrySetView;
        if (entries == null) {
            BillPaymentFragment billPayment = (BillPaymentFragment) this;
            entries = this.entrySetView = new ToolbarBuilder(billPayment, billPayment.table, 1);
        }
        return entries;
    }

    /**
     * Any Map can compare equal, whatever its class, because only entry views are compared.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            Set entries = entrySet();
            Set set = map.entrySet();
            return ((AccountAdapter) entries).equals(set);
        }
        return false;
    }

    /**
     * Reads the same cached entry view as entrySet and builds it on first need, so hashing never
     * makes a second view.
     */
    public final int hashCode() {
        ToolbarBuilder entries = this.entrySetView;
        if (entries == null) {
            BillPaymentFragment billPayment = (BillPaymentFragment) this;
            entries = this.entrySetView = new ToolbarBuilder(billPayment, billPayment.table, 1);
        }

        return ArgChecks.setHashCode(entries);
    }

    /**
     * The key view wraps a new backing list whose first argument is 0, where the values view
     * passes 1.
     */
    public final Set keySet() {
        ChargingFragment keys =  this.keySetView;
        if ( keys == null) {
            BillPaymentFragment billPayment = (BillPaymentFragment) this;
            OftenPaidClickListener backing = new OftenPaidClickListener(billPayment.table,0,1);
            return this.keySetView = new ChargingFragment(billPayment, backing);

        }
        return keys;
    }

    public final String toString() {
        // i stays 1 until the first entry is written, so the separator goes before every entry
        // except the first; for two entries the output is {a=1, b=2}.
        int i = 1;
        ArgChecks.checkNonNegative(1, "size");
        // The capacity works out to min(8, 1073741824) = 8 characters, and the builder grows as
        // needed.
        StringBuilder stringBuilder = new StringBuilder((int) Math.min(1 * 8, 1073741824));
        stringBuilder.append('{');
        Iterator it = ((ToolbarBuilder)entrySet()).iterator();

        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (i == 0) {
                stringBuilder.append(", ");
            }
            i = 0;
            stringBuilder.append(entry.getKey());
            stringBuilder.append('=');
            stringBuilder.append(entry.getValue());
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    public final Collection values() {
        OftenPaidClickListener values = this.valuesView;
        if (values == null) {
            BillPaymentFragment billPayment = (BillPaymentFragment) this;
            values = this.valuesView = new OftenPaidClickListener(billPayment.table, 1, 1);
        }
        return values;
    }

    /**
     * All mutators throw, so the map cannot change after it is built.
     */
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * A key whose value is null reports false, because get gives null for that key and for a
     * missing key alike.
     */
    public final boolean containsKey(Object obj) {
        return get(obj) != null;
    }


    public abstract Object get(Object obj);

    /**
     * The default is returned whenever get gives null, including for a key stored with a null
     * value.
     */
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        if (obj3 != null) {
            return obj3;
        }
        return obj2;
    }


    public final boolean isEmpty() {
        return false;
    }

    @Deprecated
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }
}
