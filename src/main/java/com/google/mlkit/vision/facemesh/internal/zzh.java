/*
 * Stateless singleton factory that builds a zza from the zzb and RegistrationFragment it looks up
 * in the container, so both types need to be obtainable there.
 */
package com.google.mlkit.vision.facemesh.internal;

import executor.RegistrationFragment;

import components.BaseBuffer;
import components.DependencyContainer;

public final class zzh implements BaseBuffer {

    public static final zzh zza = new zzh();

    /**
     * refer {@link BaseBuffer#create}
     */
    @Override
    public final Object create(DependencyContainer container) {
        return new zza(container.get(zzb.class), container.get(RegistrationFragment.class));
    }

    /**
     * The private constructor leaves the static instance as the only one.
     */
    private zzh() {
    }
}
