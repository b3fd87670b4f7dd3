/*
 * Key iterator over a MapHolder's map, built on KeyIteratorBase.
 */
package app.booking.ui;

public final class KeyIterator extends KeyIteratorBase {
   public KeyIterator(final MapHolder multimap) {
       super(multimap.map);
   }

    @Override
    public final Object next() {
        // kind 0 takes the key from nextEntry, any other value from nextNode.
        return (kind == 0 ? nextEntry() : nextNode()).getKey();
    }
}
