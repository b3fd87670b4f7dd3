/*
 * Mutable pair of an integer id and a text with value equality on both fields. Because both fields
 * are public, changing one after storing the item in a hash-based collection leaves it filed under
 * its old hash.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleListItem {
    public int id;
    public String text;

    @Override
    public String toString() {
        return "SimpleListItem(id=" + this.id + ", text=" + this.text + ')';
    }

    public SimpleListItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleListItem)) {
            return false;
        }
        SimpleListItem simpleListItem = (SimpleListItem) obj;

        if (this.id != simpleListItem.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, simpleListItem.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // text must be non-null here, although equals accepts null; id 1 with "A" gives 31 + 65 =
        // 96.
        return (this.id * 31) + this.text.hashCode();
    }
}
