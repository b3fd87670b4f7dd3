/*
 * Groups items into clusters by cutting the map into square cells whose width shrinks as the zoom
 * grows. Each item is stored twice: in the items list, which sets the visiting order, and in a
 * spatial tree used to find neighbours. Both are changed only while holding the tree's monitor.
 * getClusters walks the items in insertion order. An item alone in the cell centred on it becomes
 * its own one-item cluster. Otherwise a StaticCluster at its position takes every item in that
 * cell that is at least as close to this centre as to any centre it already has.
 */
package maps.cluster;

import com.google.android.gms.maps.model.LatLng;

import ld.Cluster;
import ld.ClusterItem;
import od.Bounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class GridClusterAlgorithm<T extends ClusterItem> implements ClusterAlgorithm<T> {

    public static final pd.b_2 WORLD_SIZE = new pd.b_2(1d);

    public final ArrayList<GridItem<T>> items = new ArrayList<>();
    public final qd.a_2<GridItem<T>> quadTree = new qd.a_2<>();

    /**
     * Zoom is truncated first. At 3.5, cells are 100 / 2^3 / 256 ≈ 0.049 world units wide, on a
     * world where longitude maps into 0 to 1.
     */
    public final Set<? extends Cluster<T>> getClusters(final double zoom) {
        // Width of one grid cell in world units at the given zoom level.
        final double cellSize = 100D / Math.pow(2, (int) zoom) / 256D;

        // Items already placed in a cluster. They are skipped as cell centres but can still be
        // pulled into a later cell.
        final HashSet<GridItem<T>> processed = new HashSet<>();

        final HashSet<Cluster<T>> gridClusters = new HashSet<>();
        // Squared distance from each item to the centre of its current cluster, used to move the
        // item to a closer centre later.
        final HashMap<GridItem<T>, Double> itemDists = new HashMap<>();
        // The StaticCluster that currently owns each item, so a reassignment can remove the item
        // from its old cluster.
        final HashMap<GridItem<T>, StaticCluster<T>> centerToCluster = new HashMap<>();
        final ArrayList<StaticCluster<T>> staticClusters = new ArrayList<>();
        // The tree's monitor guards both items and quadTree, as in addItem and clear.
        synchronized (quadTree) {
            for (final GridItem<T> item : items) {
                if (processed.contains(item)) {
                    continue;
                }
                final od.b_2 point = item.worldPoint;
                final double half = cellSize / 2D;
                // A square one cell wide, centred on this item's world point.
                final Bounds bounds = new Bounds(point.a - half, point.a + half, point.b - half, point.b + half);
                final ArrayList<GridItem<T>> inBounds = new ArrayList<>();
                // The tree call fills inBounds; the item itself is among the results when it was
                // inserted into the tree.
                quadTree.b(bounds, inBounds);
                // If there is only one item for this cell then move along.
                if (inBounds.size() == 1) {
                    // A GridItem is itself a one-item Cluster, so it is added directly and
                    // recorded at distance 0, the smallest possible.
                    gridClusters.add(item);
                    processed.add(item);
                    itemDists.put(item, 0D);
                } else {
                    // The centre is the seeding item's LatLng, not an average of the members.
                    final StaticCluster<T> staticCluster = new StaticCluster<>(item.item.getPosition());
                    staticClusters.add(staticCluster);
                    for (final GridItem<T> inCell : inBounds) {
                        final Double itemDist = itemDists.get(inCell);
                        final od.b_2 inPoint = inCell.worldPoint;
                        final double xdif = inPoint.a - point.a;
                        final double ydif = inPoint.b - point.b;
                        // The squared distance is enough for comparing and needs no square root;
                        // for example, offsets 0.003 and 0.004 give 0.000025.
                        final double distance = xdif * xdif + ydif * ydif;
                        if (itemDist != null) {
                            // An item strictly closer to its current centre stays there; on a tie
                            // it moves to this cluster.
                            if (itemDist < distance) {
                                continue;
                            }
                            // The item is removed from its old StaticCluster before it is added
                            // here, so it belongs to one cluster at a time.
                            centerToCluster.get(inCell).items.remove(inCell.item);
                        }
                        itemDists.put(inCell, distance);
                        staticCluster.items.add(inCell.item);
                        centerToCluster.put(inCell, staticCluster);
                    }
                    // Every item in the cell is marked processed, including those that stayed with
                    // a closer centre.
                    processed.addAll(inBounds);
                }
            }
            // StaticClusters are added only now, after their item lists stop changing, because
            // their hashCode depends on those lists.
            gridClusters.addAll(staticClusters);
            return gridClusters;
        }
    }

    public final void addItem(final T item) {
        final GridItem<T> gridItem = new GridItem<>(item);
        synchronized (quadTree) {
            // The item is appended to the list even when the check below keeps it out of the tree.
            items.add(gridItem);
            final od.b_2 point = gridItem.worldPoint;
            // Points that fail the tree's contains check are not inserted, so they never turn up
            // in any cell query, though they still seed their own cell.
            if (quadTree.a.contains(point.a, point.b)) {
                quadTree.a(point.a, point.b, gridItem);
            }
        }
    }

    public final void clear() {
        synchronized (quadTree) {
            // The list and the tree are cleared under the same monitor, so getClusters never sees
            // one emptied and not the other.
            items.clear();
            quadTree.d = null;
            final ArrayList<?> treeItems = quadTree.c;
            if (treeItems != null) {
                treeItems.clear();
            }
        }
    }

    /**
     * Cluster item for the GridClusterAlgorithm.
     */
    public static final class GridItem<T extends ClusterItem> implements qd.a_2.a_3, Cluster<T> {

        public final T item;
        /**
         * The projected position is computed once in the constructor; getClusters uses it as the
         * cell centre and for distances.
         */
        public final pd.a_2 worldPoint;
        public final LatLng latLng;
        /**
         * Set in the constructor to a singleton of the wrapped item, so a lone GridItem can stand
         * in as a one-item cluster.
         */
        public Set<T> items;

        public GridItem(final ClusterItem item) {
            this.item = (T)item;
            // Convert the latlng to the same project as the algorithm.
            this.latLng = item.getPosition();
            // Longitude maps linearly: -180 gives 0, 0 gives 0.5 and 180 gives 1.
            final double x = latLng.longitude / 360D + 0.5;
            final double siny = Math.sin(Math.toRadians(latLng.latitude));
            // Mercator y: latitude 0 gives siny 0 and y 0.5, and latitude 45 gives about 0.36, so
            // y grows southward.
            final double y = Math.log((siny + 1D) / (1D - siny)) * 0.5 / -(2 * Math.PI) + 0.5;
            this.worldPoint = new pd.a_2(x * 1D, y * 1D);
            this.items = Collections.singleton((T)item);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof GridItem)) {
                return false;
            }
            // Equality and hashCode follow the wrapped item, so the HashSet and HashMap lookups in
            // getClusters treat two GridItems for the same item as one.
            return ((GridItem<?>)o).item.equals(item);
        }

        @Override
        public int hashCode() {
            return item.hashCode();
        }

        public int getSize() {
            return 1;
        }

        @Override
        public LatLng getPosition() {
            return latLng;
        }

        @Override
        public od.b_2 c() {
            return worldPoint;
        }

        public Collection<T> getItems() {
            return items;
        }
    }
}
