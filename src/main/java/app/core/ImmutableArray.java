/*
 * Defines a read-only, random-access List whose equality, hashing, search and copying rely only on
 * size() and get(i), which subclasses provide. The static of factories gather their elements into
 * an array, check it with ApiUtils.checkElementsNotNull and wrap it in a RawResponse; a count of
 * zero yields the shared RawResponse.EMPTY. Iteration uses Preconditions iterators, and subList
 * returns this list, the empty instance or a BillingBreakdown over a range.
 */
package app.core;

import app.camera.capture.ApiUtils;
import checks.CryptoHelper;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import objects.ObjectUtils;

public abstract class ImmutableArray
extends ImmutableCollection
implements List,
RandomAccess {
    /**
     * One shared iterator that listIterator returns for every empty list, whatever index is
     * requested.
     */
    public static final Preconditions EMPTY_ITERATOR = new Preconditions(RawResponse.EMPTY, 0);

    /**
     * A count of zero reuses the shared empty instance, so empty results allocate nothing here.
     */
    public static ImmutableArray of(Object[] arrobject, int n) {
        if (n == 0) {
            return RawResponse.EMPTY;
        }
        return new RawResponse(arrobject, n);
    }

    public static ImmutableArray of(Object object, Object object2, Object object3, Object object4, Object object5) {
        Object[] arrobject = new Object[]{object, object2, object3, object4, object5};
        ApiUtils.checkElementsNotNull(arrobject, 5);
        return ImmutableArray.of(arrobject, 5);
    }

    public static ImmutableArray of(Object object, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7, Object object8, Object object9, Object object10, Object object11) {
        Object[] arrobject = new Object[]{object, object2, object3, object4, object5, object6, object7, object8, object9, object10, object11};
        ApiUtils.checkElementsNotNull(arrobject, 11);
        return ImmutableArray.of(arrobject, 11);
    }

    /**
     * The first twelve elements fill slots 0 to 11 and the varargs follow from slot 12; twelve
     * fixed arguments plus three extras give a 15-slot array with the extras at 12, 13 and 14.
     */
    @SafeVarargs
    public static ImmutableArray of(Object object, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7, Object object8, Object object9, Object object10, Object object11, Object object12, Object ... arrobject) {
        int n = arrobject.length;
        Object[] arrobject2 = new Object[n + 12];
        arrobject2[0] = object;
        arrobject2[1] = object2;
        arrobject2[2] = object3;
        arrobject2[3] = object4;
        arrobject2[4] = object5;
        arrobject2[5] = object6;
        arrobject2[6] = object7;
        arrobject2[7] = object8;
        arrobject2[8] = object9;
        arrobject2[9] = object10;
        arrobject2[10] = object11;
        arrobject2[11] = object12;
        System.arraycopy(arrobject, 0, arrobject2, 12, arrobject.length);
        ApiUtils.checkElementsNotNull(arrobject2, arrobject2.length);
        return ImmutableArray.of(arrobject2, arrobject2.length);
    }

    public static ImmutableArrayBuilder builder() {
        return new ImmutableArrayBuilder(4);
    }

    /**
     * Index-based changes are refused: add, addAll, remove and set at an index each throw
     * UnsupportedOperationException.
     */
    @Override
    @Deprecated
    public final void add(int n, Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int n, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object object) {
        if (this.indexOf(object) >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public int copyInto(Object[] arrobject) {
        int n = this.size();
        for (int i = 0; i < n; ++i) {
            arrobject[i] = this.get(i);
        }
        return n;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List list = (List)object;
        int n = this.size();
        if (n != list.size()) {
            return false;
        }
        if (list instanceof RandomAccess) {
            for (int i = 0; i < n; ++i) {
                if (ObjectUtils.equalsNullSafe(this.get(i), list.get(i))) continue;
                return false;
            }
            return true;
        }
        // listIterator is final and always returns a Preconditions object, so the casts below
        // hold; the loop gives true only when both iterators run out together.
        PaymentDetailsFragment ownIterator = this.listIterator(0);
        Iterator iterator = list.iterator();
        do {
            if (!((Preconditions)((Object)ownIterator)).hasNext()) {
                if (!iterator.hasNext()) {
                    return true;
                }
                return false;
            }
            if (!iterator.hasNext()) return false;
        } while (ObjectUtils.equalsNullSafe(((Preconditions)((Object)ownIterator)).next(), iterator.next()));
        return false;
    }

    @Override
    public final int hashCode() {
        int n = this.size();
        int n2 = 1;
        for (int i = 0; i < n; ++i) {
            n2 = n2 * 31 + this.get(i).hashCode();
        }
        return n2;
    }

    @Override
    public final int indexOf(Object object) {
        if (object == null) {
            return -1;
        }
        int n = this.size();
        for (int i = 0; i < n; ++i) {
            if (!object.equals(this.get(i))) continue;
            return i;
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = this.size() - 1; i >= 0; --i) {
            if (!object.equals(this.get(i))) continue;
            return i;
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final PaymentDetailsFragment listIterator(int n) {
        CryptoHelper.checkIndex(n, this.size());
        if (this.isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new Preconditions(this, n);
    }

    @Override
    @Deprecated
    public final Object remove(int n) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int n, Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableArray subList(int n, int n2) {
        CryptoHelper.checkFromToIndex(n, n2, this.size());
        n2 -= n;
        if (n2 == this.size()) {
            return this;
        }
        if (n2 == 0) {
            return RawResponse.EMPTY;
        }
        return new BillingBreakdown(this, n, n2);
    }
}
