/*
 * Contract for grouping ClusterItems into clusters for a map zoom level; items are added one at a
 * time and cleared together.
 */
package maps.cluster;

import ld.Cluster;
import ld.ClusterItem;

import java.util.Set;

public interface ClusterAlgorithm<T extends ClusterItem> {

    Set<? extends Cluster<T>> getClusters(double zoom);

    void addItem(T item);

    void clear();
}
