/*
 * Appends elements to a growable array inherited from ConnectorEntry, and build() wraps the first
 * size entries as an OftenPaidClickListener.
 */
package app.core3;

import java.util.Arrays;

public final class ObjectArrayBuilder
        extends ConnectorEntry
{
    public final ObjectArrayBuilder add(Object element)
    {
        int requiredSize = this.size + 1;
        Object[] elements = this.contents;
        int arrayLength = elements.length;

        // Grow when full, or copy when the array is shared with an already built list
        if (arrayLength < requiredSize)
        {
            elements = Arrays.copyOf(elements, ConnectorEntry.expandedCapacity(arrayLength, requiredSize));
            this.forceCopy = false;
            this.contents = elements;
        }
        else if (this.forceCopy)
        {
            elements = (Object[]) elements.clone();
            this.forceCopy = false;
            this.contents = elements;
        }
        // Writes at the old size, then advances it; with size 3 and length 3, the array first
        // grows to hold a fourth element.
        elements[this.size++] = element;
        return this;
    }

    public final OftenPaidClickListener build()
    {
        // Set before wrapping so that the next add works on a fresh array.
        this.forceCopy = true;
        return OftenPaidClickListener.fromArray(this.contents, this.size);
    }
}
