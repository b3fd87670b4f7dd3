/*
 * Wraps another ClusterAlgorithm and caches its cluster sets per integer zoom level in an LRU
 * cache of five entries. Each lookup computes the requested level under a read/write lock. It then
 * starts background threads that fill the levels just above and just below. Adding an item or
 * clearing drops every cached level, so later lookups recompute from the delegate.
 */
package maps.cluster;

import g0.LruCache;
import ld.Cluster;
import ld.ClusterItem;

import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ClusterState<T extends ClusterItem> implements ClusterAlgorithm<T> {

    public final ClusterAlgorithm<T> delegate;
    /**
     * Keyed by truncated zoom. Five entries hold the current level, its two neighbours and two
     * more.
     */
    public final LruCache<Integer, Set<? extends Cluster<T>>> cache = new LruCache<>(5);
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public ClusterState(ClusterAlgorithm<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(double zoom) {
        // Keep a reference to the result.
        int intZoom = (int)zoom;
        // A zoom of 7.8 truncates to 7 and is served from the cache or computed now; levels 8 and
        // 6 are then prefetched if they are absent.
        Set<? extends Cluster<T>> clusters = getClustersForZoom(intZoom);

        // Asynchronously start loading the next zoom levels.
        if (cache.get(intZoom + 1) == null) new Thread(new PrefetchTask(intZoom + 1)).start();
        // These checks read the cache without the lock. A duplicate prefetch only costs time,
        // because getClustersForZoom checks again under the write lock.
        if (cache.get(intZoom - 1) == null) new Thread(new PrefetchTask(intZoom - 1)).start();

        // Return the result.
        return clusters;
    }

    @Override
    public void addItem(T item) {
        delegate.addItem(item);
        // Trimming to -1 evicts every level, since each cached set was built without the new item.
        cache.trimToSize(-1);
    }

    @Override
    public void clear() {
        delegate.clear();
        // Cached sets are dropped together with the delegate's items, so no stale level can be
        // returned.
        cache.trimToSize(-1);
    }

    public final class PrefetchTask implements Runnable {
        public final int zoom;

        public PrefetchTask(int zoom) {
            this.zoom = zoom;
        }

        @Override
        public void run() {
            try {
                // Sleep a random time from 0.5 to 1 seconds
                Thread.sleep((long)(500 + Math.random() * 500));
            } catch (InterruptedException ignore) {}
            // Runs after the sleep, or at once if the sleep is interrupted. The result is only
            // stored in the cache.
            getClustersForZoom(zoom);
        }
    }

    /**
     * Thread safe, aggressively caching version of delegate#getClusters().
     */
    public final Set<? extends Cluster<T>> getClustersForZoom(int intZoom) {
        lock.readLock().lock();
        Set<? extends Cluster<T>> clusters = cache.get(intZoom);
        // Released before the write lock is taken, because a ReentrantReadWriteLock cannot upgrade
        // a held read lock and would block forever.
        lock.readLock().unlock();
        if (clusters == null) {
            lock.writeLock().lock();
            // Checked again because another thread may have filled this level while this one
            // waited for the write lock.
            clusters = cache.get(intZoom);
            if (clusters == null) {
                // The delegate is called while the write lock is held, so lookups of any level
                // wait until it finishes.
                clusters = delegate.getClusters(intZoom);
                cache.put(intZoom, clusters);
            }
            lock.writeLock().unlock();
        }
        return clusters;
    }
}
