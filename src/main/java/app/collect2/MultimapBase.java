/*
 * Gives multimaps lazily cached keySet and asMap views, and defines equals, hashCode and toString
 * through the asMap view. Each view is built on first call from the subclass's backing map and
 * reused afterward. This requires the concrete object to be a Multimap, since the cast would
 * otherwise fail.
 */
package app.collect2;

import java.util.Map;
import java.util.Set;

public abstract class MultimapBase implements EncodeMode {
    public transient KeySetView keySetCache;
    public transient MultimapOwner asMapCache;

    @Override
    public final Set keySet() {
        KeySetView keySetView = this.keySetCache;
        if (keySetView != null) {
            return keySetView;
        }
        // The cast throws ClassCastException for a subclass that is not a Multimap.
        Multimap multimap = (Multimap) this;
        KeySetView keySetView2 = new KeySetView(multimap, multimap.map);
        this.keySetCache = keySetView2;
        return keySetView2;
    }

    @Override
    public final Map asMap() {
        MultimapOwner multimapOwner = this.asMapCache;
        if (multimapOwner != null) {
            return multimapOwner;
        }
        Multimap multimap = (Multimap) this;
        MultimapOwner multimapOwner2 = new MultimapOwner(multimap, multimap.map);
        this.asMapCache = multimapOwner2;
        return multimapOwner2;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isMultimap;
        if (obj == this) {
            return true;
        }
        // Any EncodeMode qualifies, so multimaps of different classes are equal when their asMap
        // views are equal.
        if (obj instanceof EncodeMode) {
            isMultimap = true;
        } else {
            isMultimap = false;
        }
        if (!isMultimap) {
            return false;
        }
        EncodeMode other = (EncodeMode) obj;
        return asMap().equals(other.asMap());
    }

    @Override
    public final String toString() {
        // Prints the backing map held by the asMap view.
        return ((MultimapOwner) asMap()).backingMap.toString();
    }

    @Override
    public final int hashCode() {
        // Uses asMap just as equals does, so equal multimaps produce equal hash codes.
        return asMap().hashCode();
    }
}
