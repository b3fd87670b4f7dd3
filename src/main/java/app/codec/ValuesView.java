/*
 * Collection view of a map's values where kind picks the source type: 0 for AttachmentFragment, 1
 * for TreeMapBase, anything else for ArrayHolder. clear, size and iterator each cast source by
 * kind and forward to it, so a mismatched kind fails with ClassCastException. Iteration uses the
 * delegate Map's values when the source reports a delegate, and the type's own value iterator
 * otherwise.
 */
package app.codec;

import app.core3.TreeMapBase;
import app.core3.TreeMapValueIterator;
import app.model2.ArrayHolder;
import app.model2.ArrayValueIterator;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

/** Values view over one of three map kinds, chosen by {@code kind}. */
public final class ValuesView extends AbstractCollection<Object> {
    public final AbstractMap source;
    /**
     * Set once in the constructor and read by every method's switch.
     */
    public final int kind;

    public ValuesView(AbstractMap src, int kind) {
        super();
        this.kind = kind;
        this.source = src;
    }

    @Override
    public final void clear() {switch(this.kind){case 0:((AttachmentFragment)this.source).clear();return;case 1:((TreeMapBase)this.source).clear();return;default:((ArrayHolder)this.source).clear();return;}}

    @Override
    public final int size() {switch(this.kind){case 0:return ((AttachmentFragment)this.source).size();case 1:return ((TreeMapBase)this.source).size();default:return ((ArrayHolder)this.source).size();}}

    @Override
    public final Iterator iterator() {
        switch(this.kind){case 0:{AttachmentFragment c=(AttachmentFragment)this.source;Map<Object,Object> d=c.delegate();return d!=null?d.values().iterator():new MessageDetailFragment(c);}case 1:{TreeMapBase m=(TreeMapBase)this.source;Map<Object,Object> d=m.delegate();return d!=null?d.values().iterator():new TreeMapValueIterator(m);}default:{ArrayHolder c=(ArrayHolder)this.source;Map<Object,Object> d=c.delegate();return d!=null?d.values().iterator():new ArrayValueIterator(c);}}
    }
}
