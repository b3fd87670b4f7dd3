/*
 * List with random access, a copy method that takes a capacity, and mutability methods.
 */
package app.face.proto;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList extends List, RandomAccess {
    ProtoList mutableCopyWithCapacity(int capacity);

    void makeImmutable();
    boolean isMutable();
}
