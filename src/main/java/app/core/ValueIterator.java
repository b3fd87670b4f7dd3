/*
 * Adapts an iterator over Map.Entry objects so it yields each entry's value, through the convert
 * hook of ConvertingIterator.
 */
package app.core;

import app.collect.ConvertingIterator;
import java.util.Iterator;
import java.util.Map;

public final class ValueIterator extends ConvertingIterator {
    public ValueIterator(Iterator it) {
        super(it, 5);
    }

    @Override
    public final Object convert(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}
