/*
 * Supplies equality, hashing, a string form and cached views for multimaps. equals and hashCode
 * both go through asMap, so two multimaps match when their key-to-collection maps are equal. asMap
 * and keySet each build their view once, over the backing map of an AbstractMapBasedMultimap, and
 * return the same view on later calls.
 */
package app.immutable;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap implements Multimap {
    public transient KeySetView keySetView;
    public transient PayloadModelA asMapView;

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            z = true;
        } else if (obj instanceof Multimap) {
            return asMap().equals(((Multimap) obj).asMap());
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final String toString() {
        // Prints the backing map itself, reached through the PayloadModelA that asMap returns.
        return ((PayloadModelA) asMap()).backingMap.toString();
    }

    @Override
    public final Map asMap() {
        PayloadModelA payloadModelA = this.asMapView;
        if (payloadModelA != null) {
            return payloadModelA;
        }
        // The cast requires every subclass to be an AbstractMapBasedMultimap; any other subclass
        // fails here with ClassCastException.
        AbstractMapBasedMultimap abstractMapBasedMultimap = (AbstractMapBasedMultimap) this;
        PayloadModelA payloadModelA2 = new PayloadModelA(abstractMapBasedMultimap, abstractMapBasedMultimap.map);
        this.asMapView = payloadModelA2;
        return payloadModelA2;
    }

    @Override
    public final Set keySet() {
        KeySetView view = this.keySetView;
        if (view != null) {
            return view;
        }
        AbstractMapBasedMultimap abstractMapBasedMultimap = (AbstractMapBasedMultimap) this;
        KeySetView newView = new KeySetView(abstractMapBasedMultimap, abstractMapBasedMultimap.map);
        this.keySetView = newView;
        return newView;
    }
}
