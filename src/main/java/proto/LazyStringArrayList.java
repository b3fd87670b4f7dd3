/*
 * List of strings that stores each entry as a String, ByteString or byte array and turns it into a
 * String when it is read. get writes the decoded String back only for valid UTF-8, and asString
 * decodes values handed back by remove and set without storing them. Mutators call ensureIsMutable
 * before touching the backing list. mutableCopyWithCapacity and getUnmodifiableView give a mutable
 * copy or a read-only wrapper.
 */
package proto;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtoList implements RandomAccess, LazyStringList {
    /**
     * Entries may be String, ByteString or byte[]; getRaw returns them as stored.
     */
    public final List list;

    static {
        new LazyStringArrayList(false);
    }

    public LazyStringArrayList() {
        // Starts with room for 10 entries.
        this(10);
    }

    /**
     * Backed by Collections.emptyList, which rejects adds, so this instance stays empty.
     */
    public LazyStringArrayList(boolean empty) {
        super(false);
        this.list = Collections.emptyList();
    }

    public LazyStringArrayList(int capacity) {
        this(new ArrayList(capacity));
    }

    /**
     * Keeps the given ArrayList without copying, so changes through either reference show in both.
     */
    public LazyStringArrayList(ArrayList myList) {
        super(true);
        this.list = myList;
    }

    /**
     * A non-String, non-ByteString argument is cast to byte[]; any other type throws
     * ClassCastException, and null passes the cast and then fails in the String constructor with
     * NullPointerException.
     */
    public static String asString(Object o) {
        if (o instanceof String) {
            return (String) o;
        }
        if (o instanceof ByteString) {
            ByteString byteString = (ByteString) o;
            Charset charset = ProtoInternal.UTF_8;
            // An empty ByteString gives "" without decoding.
            return byteString.size() == 0 ? "" : byteString.toString(charset);
        }
        byte[] bArr = (byte[]) o;
        return new String(bArr, ProtoInternal.UTF_8);
    }

    @Override
    public final void add(int i, Object obj) {
        // The cast runs before the mutability check, so a non-String argument throws
        // ClassCastException and leaves the list unchanged.
        String str = (String) obj;
        ensureIsMutable();
        this.list.add(i, str);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureIsMutable();
        // Taking the other list's underlying elements copies raw ByteString or byte[] entries as
        // they are, without decoding each one through get.
        if (collection instanceof LazyStringList) {
            collection = ((LazyStringList) collection).getUnderlyingElements();
        }
        boolean addAll = this.list.addAll(i, collection);
        this.modCount++;
        return addAll;
    }

    @Override
    public final void clear() {
        ensureIsMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public final String get(int i) {
        // For a byte[] that is not valid UTF-8, the raw bytes stay in place, so every later get
        // decodes them again and returns a new String.
        Object obj = this.list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        // Decoded strings replace their raw form only when the bytes are valid UTF-8.
        if (obj instanceof ByteString) {
            ByteString byteString = (ByteString) obj;
            Charset charset = ProtoInternal.UTF_8;
            String string = byteString.size() == 0 ? "" : byteString.toString(charset);
            if (byteString.isValidUtf8()) {
                this.list.set(i, string);
            }
            return string;
        }
        byte[] byteArray = (byte[]) obj;
        String str = new String(byteArray, ProtoInternal.UTF_8);
        if (Utf8.PROCESSOR.isValidUtf8(byteArray, 0, byteArray.length)) {
            this.list.set(i, str);
        }
        return str;
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // A mutable list is wrapped in a read-only view; an immutable one is returned as it is.
        return this.isMutable ? new UnmodifiableLazyStringList(this) : this;
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int i) {
        // The capacity must cover the current entries, e.g. size 5 with capacity 3 throws
        // IllegalArgumentException; the copy is mutable and keeps raw entries undecoded.
        if (i < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList arrayList = new ArrayList(i);
        arrayList.addAll(this.list);
        return new LazyStringArrayList(arrayList);
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        Object remove = this.list.remove(i);
        this.modCount++;
        // The removed entry is decoded for the caller; nothing is written back, since it has left
        // the list.
        return asString(remove);
    }

    @Override
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        // set keeps the size, so modCount is left alone; the old entry is returned decoded.
        return asString(this.list.set(i, str));
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Appends at the end by delegating to the indexed addAll.
        return addAll(size(), collection);
    }

    @Override
    public final Object getRaw(int i) {
        return this.list.get(i);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final List getUnderlyingElements() {
        // The read-only view stays backed by the list, so later changes show through it.
        return Collections.unmodifiableList(this.list);
    }
}
