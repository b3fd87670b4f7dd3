/*
 * Exception raised when a protocol message tag has an invalid wire type.
 */
package com.google.android.gms.internal.mlkit_acceleration;

public final class zzed extends zzee {
    public zzed() {
        super("Protocol message tag had invalid wire type.");
    }
}
