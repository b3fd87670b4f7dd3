/*
 * Works on ProtobufList fields found by raw offset through UnsafeUtil: freezing one list in place,
 * or merging a second object's list into the first object's.
 */
package proto;

public final class ListFieldMerger extends ListFieldSchema {
    @Override // proto.ListFieldSchema
    public final void makeImmutableAt(Object obj, long j) {
        Object prevalue = UnsafeUtil.getObject(obj, j);
        ProtobufList safeParcelResponse = (ProtobufList) prevalue;
        safeParcelResponse.makeImmutable();
    }

    @Override // proto.ListFieldSchema
    public final void mergeListAt(Object obj, Object obj2, long j) {
        ProtobufList in1 = (ProtobufList) UnsafeUtil.getObject(obj, j);
        ProtobufList in2 = (ProtobufList) UnsafeUtil.getObject(obj2, j);
        int in1Size = in1.size();
        int in2Size = in2.size();
        // When both lists are non-empty, a frozen list is copied first; sizes 2 and 3 give a copy
        // with capacity 5 that holds all 5 items.
        if (in1Size > 0 && in2Size > 0) {
            if (!in1.isMutable()) {
                in1 = in1.mutableCopyWithCapacity(in2Size + in1Size);
            }
            in1.addAll(in2);
        }
        // When obj's list is empty, obj stores obj2's own list object, so the two objects share
        // it.
        if (in1Size > 0) {
            in2 = in1;
        }
        UnsafeUtil.putObject(obj, j, in2);
    }
}
