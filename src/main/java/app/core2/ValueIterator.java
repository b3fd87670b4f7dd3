/*
 * Adapts an iterator of Map.Entry elements to yield each entry's value; any other element type
 * throws ClassCastException in convert.
 */
package app.core2;

import app.collect.ConvertingIterator;
import java.util.Iterator;
import java.util.Map;

public final class ValueIterator extends ConvertingIterator {
    public ValueIterator(Iterator iterator) {
        super(iterator, 2);
    }

    @Override
    public final Object convert(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}
