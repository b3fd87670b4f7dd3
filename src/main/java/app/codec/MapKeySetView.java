/*
 * Set view of a map's keys where kind picks the source type: 0 for AttachmentFragment, 1 for
 * TreeMapBase, any other value for ArrayHolder. Every operation casts source by kind and forwards
 * to it, so a kind that does not match the source's class fails with ClassCastException. Iteration
 * and removal use the delegate Map's keySet when the source reports one, and the type's own
 * iterator or removeValue otherwise.
 */
package app.codec;

import app.core3.TreeMapBase;
import app.core3.TreeMapKeyIterator;
import app.model2.ArrayBackedList;
import app.model2.ArrayHolder;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Key set view over one of three map kinds, chosen by {@code kind}. */
public final class MapKeySetView extends AbstractSet<Object> {
    public final AbstractMap source;
    /**
     * Set once in the constructor and read by every switch below.
     */
    public final int kind;

    public MapKeySetView(AbstractMap src, int kind) {
        super();
        this.kind = kind;
        this.source = src;
    }

    @Override
    public final void clear() {switch(this.kind){case 0:((AttachmentFragment)this.source).clear();return;case 1:((TreeMapBase)this.source).clear();return;default:((ArrayHolder)this.source).clear();return;}}

    @Override
    public final boolean contains(Object key) {switch(this.kind){case 0:return ((AttachmentFragment)this.source).containsKey(key);case 1:return ((TreeMapBase)this.source).containsKey(key);default:return ((ArrayHolder)this.source).containsKey(key);}}

    @Override
    public final Iterator iterator() {
        switch(this.kind){case 0:{AttachmentFragment c=(AttachmentFragment)this.source;Map<Object,Object> d=c.delegate();return d!=null?d.keySet().iterator():new ValueList(c);}case 1:{TreeMapBase m=(TreeMapBase)this.source;Map<Object,Object> d=m.delegate();return d!=null?d.keySet().iterator():new TreeMapKeyIterator(m);}default:{ArrayHolder c=(ArrayHolder)this.source;Map<Object,Object> d=c.delegate();return d!=null?d.keySet().iterator():new ArrayBackedList(c);}}
    }

    @Override
    public final boolean remove(Object key) {
        // Without a delegate, remove reports success only when removeValue returns something other
        // than that type's ABSENT sentinel, compared by reference.
        switch(this.kind){case 0:{AttachmentFragment c=(AttachmentFragment)this.source;Map<Object,Object> d=c.delegate();return d!=null?d.keySet().remove(key):(c.removeValue(key)!=AttachmentFragment.ABSENT);}case 1:{TreeMapBase c=(TreeMapBase)this.source;Map<Object,Object> d=c.delegate();return d!=null?d.keySet().remove(key):(c.removeValue(key)!=TreeMapBase.ABSENT);}default:{ArrayHolder c=(ArrayHolder)this.source;Map<Object,Object> d=c.delegate();return d!=null?d.keySet().remove(key):(c.removeValue(key)!=ArrayHolder.ABSENT);}}
    }

    @Override
    public final int size() {switch(this.kind){case 0:return ((AttachmentFragment)this.source).size();case 1:return ((TreeMapBase)this.source).size();default:return ((ArrayHolder)this.source).size();}}
}
