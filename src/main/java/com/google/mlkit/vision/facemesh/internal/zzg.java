/*
 * Stateless singleton factory that hands the dependency container a new zzb on request, without
 * reading the container.
 */
package com.google.mlkit.vision.facemesh.internal;

import components.BaseBuffer;
import components.DependencyContainer;

public final class zzg implements BaseBuffer {

    public static final zzg zza = new zzg();

    private zzg() {
    }

    /**
     * refer {@link BaseBuffer#create}
     */
    @Override
    public final Object create(DependencyContainer container) {
        // A new instance is built on every call rather than a shared one.
        return new zzb();
    }
}
