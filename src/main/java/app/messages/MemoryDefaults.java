/*
 * Exposes HAS_UNSAFE_ARRAY_OPERATIONS, which the static initializer always sets to 0.
 */
package app.messages;

import libcore.io.Memory;

public final class MemoryDefaults {
    public static final int HAS_UNSAFE_ARRAY_OPERATIONS;

    static {
        Class<Memory> cls = Memory.class;
        HAS_UNSAFE_ARRAY_OPERATIONS = 0;
    }
}
