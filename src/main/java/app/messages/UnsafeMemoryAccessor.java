/*
 * Reads and writes booleans, bytes, floats and doubles at raw object offsets through
 * sun.misc.Unsafe, using the Unsafe that the constructor passes to the MemoryAccessor base. Byte
 * and boolean access goes through UnsafeUtil's native calls when UnsafeUtil.ALIGNED is set and
 * through its fallback calls otherwise. Floats and doubles are stored as int and long bit
 * patterns.
 */
package app.messages;

import sun.misc.Unsafe;

import memory.MemoryAccessor;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    @Override
    public final boolean getBoolean(Object target, long offset) {
        // Booleans are read as bytes, so the ALIGNED flag picks which byte-level path is used.
        return UnsafeUtil.ALIGNED ? UnsafeUtil.getBooleanNative(target, offset) : UnsafeUtil.getBooleanFallback(target, offset);
    }

    @Override
    public final double getDouble(Object target, long offset) {
        // The eight bytes at the offset are read as a long and reinterpreted as a double, with no
        // numeric conversion.
        return Double.longBitsToDouble(((Unsafe) theUnsafe).getLong(target, offset));
    }

    @Override
    public final float getFloat(Object target, long offset) {
        return Float.intBitsToFloat(((Unsafe) theUnsafe).getInt(target, offset));
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        // true is stored as byte 1 and false as byte 0.
        byte bool = value ? (byte) 1 : (byte) 0;
        if (UnsafeUtil.ALIGNED) {
            UnsafeUtil.putByteNative(target, offset, bool);
            return;
        }
        UnsafeUtil.putByteFallback(target, offset, bool);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeUtil.ALIGNED) {
            UnsafeUtil.putByteNative(target, offset, value);
            return;
        }
        UnsafeUtil.putByteFallback(target, offset, value);
    }

    /**
     * doubleToLongBits maps every NaN to one standard bit pattern, so a NaN written here can read
     * back with different bits.
     */
    @Override
    public final void putDouble(Object target, long offset, double value) {
        ((Unsafe) theUnsafe).putLong(target, offset, Double.doubleToLongBits(value));
    }

    /**
     * floatToIntBits likewise maps every float NaN to a single pattern before the four bytes are
     * stored.
     */
    @Override
    public final void putFloat(Object target, long offset, float value) {
        ((Unsafe) theUnsafe).putInt(target, offset, Float.floatToIntBits(value));
    }

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }
}
