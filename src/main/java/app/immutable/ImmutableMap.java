/*
 * Read-only map base whose storage lives in the AnnotationMode subclass's elements array; every
 * view method casts this to AnnotationMode. The entry set, key set and values view are built on
 * first use, cached in transient fields and reused afterwards, so they are rebuilt after
 * deserialization rather than stored. Lookups go through the abstract get, and equality, hashing
 * and toString all run over the entry set.
 */
package app.immutable;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.proto.SharedUtils;

public abstract class ImmutableMap implements Map, Serializable {

    /**
     * Built by entrySet() or hashCode(), whichever runs first; both fill this same field.
     */
    public transient ImmutableEntrySet entrySetView;
    public transient SingletonKeySet keySetView;
    public transient InterleavedList valuesView;

    @Override
    public final boolean containsValue(Object obj) {
        // Shares the cached values view with values() and creates it here if neither has run yet.
        InterleavedList interleavedList = this.valuesView;
        if (interleavedList == null) {
            InterleavedList interleavedList2 = new InterleavedList(((AnnotationMode) this).elements, 1, 1);
            this.valuesView = interleavedList2;
            interleavedList = interleavedList2;
        }
        return interleavedList.contains(obj);
    }

    @Override
    public final Set entrySet() {
        ImmutableEntrySet immutableEntrySet = this.entrySetView;
        if (immutableEntrySet == null) {
            AnnotationMode annotationMode = (AnnotationMode) this;
            immutableEntrySet = new ImmutableEntrySet(annotationMode, annotationMode.elements, 1);
            this.entrySetView = immutableEntrySet;
        }
        return immutableEntrySet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map) {
            // Delegates to equality of the entry sets, so any Map holding the same key-value pairs
            // compares equal regardless of its class.
            return ((ImmutableSet) entrySet()).equals(((Map) obj).entrySet());
        }
        return false;
    }

    @Override 
    public abstract Object get(Object obj);

    @Override 
    public final int hashCode() {
        ImmutableEntrySet immutableEntrySet = this.entrySetView;
        if (immutableEntrySet == null) {
            AnnotationMode annotationMode = (AnnotationMode) this;
            immutableEntrySet = new ImmutableEntrySet(annotationMode, annotationMode.elements, 1);
            this.entrySetView = immutableEntrySet;
        }
        // Hashes the entry set through SharedUtils.setHashCode, the same helper
        // ImmutableSet.hashCode uses.
        return SharedUtils.setHashCode(immutableEntrySet);
    }

    @Override 
    public final boolean isEmpty() {
        // Always reports non-empty, so every instance is treated as holding at least one entry.
        return false;
    }

    @Override 
    public final Set keySet() {
        SingletonKeySet singletonKeySet = this.keySetView;
        if (singletonKeySet == null) {
            AnnotationMode annotationMode = (AnnotationMode) this;
            // Keys are read from the elements array with arguments 0 and 1, while values use 1 and
            // 1. The key view is then wrapped in a SingletonKeySet together with this map.
            SingletonKeySet singletonKeySet2 = new SingletonKeySet(annotationMode, new InterleavedList(annotationMode.elements, 0, 1));
            this.keySetView = singletonKeySet2;
            return singletonKeySet2;
        }
        return singletonKeySet;
    }

    @Override 
    @Deprecated
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override 
    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override 
    @Deprecated
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        androidx.biometric.b0_2.e(1, "size");
        // Starts with room for 8 characters; the Math.min caps any capacity at 1073741824.
        StringBuilder sb = new StringBuilder((int) Math.min(((long) 1) * 8, 1073741824L));
        sb.append('{');
        boolean z = true;
        Iterator it = ((ImmutableEntrySet) entrySet()).iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // The separator goes before every entry except the first, so entries a=1 and b=2 print
            // as {a=1, b=2}.
            if (!z) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            z = false;
        }
        sb.append('}');
        return sb.toString();
    }

    @Override 
    public final Collection values() {
        InterleavedList interleavedList = this.valuesView;
        if (interleavedList == null) {
            InterleavedList interleavedList2 = new InterleavedList(((AnnotationMode) this).elements, 1, 1);
            this.valuesView = interleavedList2;
            return interleavedList2;
        }
        return interleavedList;
    }

    @Override
    public final boolean containsKey(Object obj) {
        // True exactly when get returns non-null for the key; getOrDefault below likewise falls
        // back whenever get returns null.
        return get(obj) != null;
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        return obj3 != null ? obj3 : obj2;
    }
}
