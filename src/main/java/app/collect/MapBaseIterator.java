/*
 * Walks one of four map types by position, handing each position to the subclass's valueAt to
 * produce the element. The kind field records which map was given: 0 for CompactHashMap, 1 for
 * HashMapBase, 2 for LinkedMap and 3 for TreeMapBase, and every method switches on it to cast map.
 * nextIndex is the next position, or -1 when finished. lastIndex is the position last returned, or
 * -1. expectedModCount is a snapshot of the map's modCount that next and remove compare against to
 * detect changes made outside this iterator. Only remove may change the map during iteration, and
 * only once per next.
 */
package app.collect;

import app.assertions.Assertions;
import app.barcode.detect.ArgChecks;
import app.booking.ui.LinkedMap;
import app.checks.CharIndexOfKt;
import app.core3.TreeMapBase;
import app.metrics.codec.HashMapBase;
import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public abstract class MapBaseIterator<T> implements Iterator<T> {
    public final AbstractMap map;
    /**
     * Holds the position returned by the last next. remove resets it to -1, so a second remove
     * without a next fails its check.
     */
    public int lastIndex;
    public final int kind;
    public int expectedModCount;
    /**
     * Holds the next position to read, or a negative value when iteration is over. hasNext tests
     * only its sign.
     */
    public int nextIndex;

    public MapBaseIterator(HashMapBase hashMap) {
        this.kind = 1;
        this.map = hashMap;
        this.expectedModCount = hashMap.modCount;
        // An empty map starts at -1, so hasNext is false before any call to next.
        this.nextIndex = hashMap.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    public MapBaseIterator(LinkedMap linkedMap) {
        this.kind = 2;
        this.map = linkedMap;
        this.expectedModCount = linkedMap.modCount;
        this.nextIndex = linkedMap.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    public MapBaseIterator(TreeMapBase treeMap) {
        this.kind = 3;
        this.map = treeMap;
        this.expectedModCount = treeMap.modCount;
        this.nextIndex = treeMap.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    public MapBaseIterator(CompactHashMap compactMap) {
        this.kind = 0;
        this.map = compactMap;
        this.expectedModCount = compactMap.modCount;
        this.nextIndex = compactMap.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    /**
     * Throws ConcurrentModificationException when the map's modCount differs from the snapshot.
     * The default branch covers kind 3.
     */
    public final void checkForComodification() {
        switch (this.kind) {
            case 0:
                if (((CompactHashMap) this.map).modCount != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                return;
            case 1:
                if (((HashMapBase) this.map).modCount != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                return;
            case 2:
                if (((LinkedMap) this.map).modCount != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                return;
            default:
                if (((TreeMapBase) this.map).modCount != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        boolean z = false;
        // All kinds apply the same sign test.
        switch (this.kind) {
            case 0:
                if (this.nextIndex >= 0) {
                    z = true;
                }
                return z;
            case 1:
                if (this.nextIndex >= 0) {
                    z = true;
                }
                return z;
            case 2:
                if (this.nextIndex >= 0) {
                    z = true;
                }
                return z;
            default:
                if (this.nextIndex >= 0) {
                    z = true;
                }
                return z;
        }
    }

    @Override
    public final T next() {
        // The map's size is read on each call, not captured at construction. For a map of size 2,
        // the first call returns valueAt(0) and sets nextIndex to 1. The second returns valueAt(1)
        // and sets -1, because 2 >= 2. A third call throws NoSuchElementException.
        switch (this.kind) {
            case 0:
                checkForComodification();
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.lastIndex = this.nextIndex;
                T valueAt = valueAt(this.lastIndex);
                CompactHashMap compactMap = (CompactHashMap) this.map;
                int i = this.nextIndex + 1;
                if (i >= compactMap.size) {
                    i = -1;
                }
                this.nextIndex = i;
                return valueAt;
            case 1:
                checkForComodification();
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.lastIndex = this.nextIndex;
                T valueAt2 = valueAt(this.lastIndex);
                HashMapBase hashMap = (HashMapBase) this.map;
                int i2 = this.nextIndex + 1;
                if (i2 >= hashMap.size) {
                    i2 = -1;
                }
                this.nextIndex = i2;
                return valueAt2;
            case 2:
                checkForComodification();
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.lastIndex = this.nextIndex;
                T valueAt3 = valueAt(this.lastIndex);
                LinkedMap linkedMap = (LinkedMap) this.map;
                int i3 = this.nextIndex + 1;
                if (i3 >= linkedMap.size) {
                    i3 = -1;
                }
                this.nextIndex = i3;
                return valueAt3;
            default:
                checkForComodification();
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.lastIndex = this.nextIndex;
                T valueAt4 = valueAt(this.lastIndex);
                TreeMapBase treeMap = (TreeMapBase) this.map;
                int i4 = this.nextIndex + 1;
                if (i4 >= treeMap.size) {
                    i4 = -1;
                }
                this.nextIndex = i4;
                return valueAt4;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                checkForComodification();
                // Requires a call to next since the last remove. Each kind reports a failure
                // through a different helper.
                StateChecks.checkState(this.lastIndex >= 0, "no calls to next() since the last call to remove()");
                // The snapshot is raised by 32 before the map's own remove. The next check
                // therefore passes only if that remove raises modCount by exactly 32.
                this.expectedModCount += 32;
                CompactHashMap compactMap = (CompactHashMap) this.map;
                int i = this.lastIndex;
                // Kind 0 reads the key straight from the keys array, which must already be
                // allocated. The other kinds go through keyAt.
                Object[] objArr = compactMap.keys;
                Objects.requireNonNull(objArr);
                compactMap.remove(objArr[i]);
                // Stepping back one makes the next call read the same position again. After next
                // returned index 1, nextIndex is 2 and becomes 1. At the end, -1 becomes -2, which
                // hasNext still treats as finished.
                this.nextIndex--;
                this.lastIndex = -1;
                return;
            case 1:
                checkForComodification();
                CharIndexOfKt.checkState(this.lastIndex >= 0, "no calls to next() since the last call to remove()");
                this.expectedModCount += 32;
                HashMapBase hashMap = (HashMapBase) this.map;
                hashMap.remove(HashMapBase.keyAt(hashMap, this.lastIndex));
                this.nextIndex--;
                this.lastIndex = -1;
                return;
            case 2:
                checkForComodification();
                Assertions.check(this.lastIndex >= 0, "no calls to next() since the last call to remove()");
                this.expectedModCount += 32;
                LinkedMap linkedMap = (LinkedMap) this.map;
                linkedMap.remove(LinkedMap.keyAt(linkedMap, this.lastIndex));
                this.nextIndex--;
                this.lastIndex = -1;
                return;
            default:
                checkForComodification();
                ArgChecks.checkArgument(this.lastIndex >= 0, "no calls to next() since the last call to remove()");
                this.expectedModCount += 32;
                TreeMapBase treeMap = (TreeMapBase) this.map;
                treeMap.remove(TreeMapBase.keyAt(treeMap, this.lastIndex));
                this.nextIndex--;
                this.lastIndex = -1;
                return;
        }
    }

    /**
     * Called by next with the position just stored in lastIndex.
     */
    public abstract T valueAt(int index);
}
