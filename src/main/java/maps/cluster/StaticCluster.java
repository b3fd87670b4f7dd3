/*
 * A cluster with a fixed centre and a growable member list, which GridClusterAlgorithm fills and
 * prunes directly through the public items field.
 */
package maps.cluster;

import com.google.android.gms.maps.model.LatLng;

import ld.Cluster;
import ld.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;

public final class StaticCluster<T extends ClusterItem> implements Cluster<T> {

    public final LatLng center;
    public final ArrayList<T> items = new ArrayList<>();

    public StaticCluster(final LatLng center) {
        this.center = center;
    }

    @Override
	public boolean equals(final Object that) {
        if (!(that instanceof StaticCluster)) {
            return false;
        }
        // Two clusters are equal only when centre and members match in the same order, since
        // ArrayList equality is positional.
        return ((StaticCluster<?>)that).center.equals(center)
                && ((StaticCluster<?>)that).items.equals(items);
    }

    @Override
    public int hashCode() {
        // The hash changes whenever items changes, so an instance must not be mutated while it
        // sits in a hash-based collection.
        return center.hashCode() + items.hashCode();
    }

    @Override
    public String toString() {
        return "StaticCluster{mCenter=" + center + ", mItems.size=" + items.size() + '}';
    }

    public int getSize() {
        // Counts current members, which can drop as GridClusterAlgorithm moves items to closer
        // centres.
        return items.size();
    }

    @Override
    public LatLng getPosition() {
        return center;
    }

    @Override
    public Collection<T> getItems() {
        return items;
    }
}
