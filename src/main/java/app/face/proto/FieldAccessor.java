/*
 * Declares clear and copy operations on a field located by a long, and creates one shared native
 * and one unsafe implementation at class load.
 */
package app.face.proto;

public abstract class FieldAccessor {
    public static final NativeFieldAccessor NATIVE_ACCESSOR = new NativeFieldAccessor();
    public static final UnsafeFieldAccessor UNSAFE_ACCESSOR = new UnsafeFieldAccessor();

    public abstract void clearField(Object obj, long j);

    public abstract void copyField(Object obj, Object obj2, long j);
}
