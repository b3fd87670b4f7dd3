package app.profile;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;

import app.request.RequestParams;
import app.core2.b0_2;
import app.core2.e0;
import app.booking.ui.h0_2;
import app.booking.ui.k0_2;
import app.codec.l0_2;
import app.threadcontext.k_2;
import app.util3.a4_2;

/**
 * Helpers that R8 outlined into ProfileUtils from libraries (component-registry entries, a service
 * loader). Nothing in the app calls them and the classes they name exist nowhere in the tree, so
 * this file is left out of the build; ProfileUtils keeps the app's own members.
 */
public final class ProfileUtilsLibrary {
    /** Completes the key in {@code builder}, stores {@code value} under it and starts a new builder. */
    public static StringBuilder putAndStartNew(StringBuilder builder, String keySuffix, RequestParams params, String value, String nextPrefix) {
        // For example, builder "a[0]" with keySuffix "[name]" stores value under "a[0][name]". The
        // returned builder holds only nextPrefix.
        builder.append(keySuffix);
        params.put(builder.toString(), value);
        return new StringBuilder().append(nextPrefix);
    }

    /**
     * Stores value under e0.class; the unmodifiable copy of source is built and discarded, so
     * source and map are otherwise untouched.
     */
    public static void registerTypeEntry(b0_2 entry, HashMap map, b0_2 value, HashMap source) {
        // A null entry throws NullPointerException before the map is changed.
        Objects.requireNonNull(entry);
        // Any value already stored under this key is replaced.
        map.put(e0.class, value);
        // A null source throws NullPointerException here, after value has already been stored.
        Collections.unmodifiableMap(new HashMap<>(source));
    }

    /**
     * Stores value under k0_2.class; the copy of source made here is not kept.
     */
    public static void registerKeyEntry(h0_2 entry, HashMap map, h0_2 value, HashMap source) {
        Objects.requireNonNull(entry);
        map.put(k0_2.class, value);
        Collections.unmodifiableMap(new HashMap<>(source));
    }

    /**
     * Stores value under l0_2.class; the copy of source made here is not kept.
     */
    public static void registerParameterEntry(f8.h0_2 entry, HashMap map, f8.h0_2 value, HashMap source) {
        Objects.requireNonNull(entry);
        map.put(l0_2.class, value);
        Collections.unmodifiableMap(new HashMap<>(source));
    }

    /**
     * Stores value under a4_2.class; the copy of source made here is not kept.
     */
    public static void registerProviderEntry(v7.a_2 entry, HashMap map, v7.a_2 value, HashMap source) {
        Objects.requireNonNull(entry);
        map.put(a4_2.class, value);
        Collections.unmodifiableMap(new HashMap<>(source));
    }

    /**
     * The iterator has exactly one element. The list is fixed-size, so remove() throws.
     */
    public static Iterator loadServices() {
        try {
            // Yields a single nt.a_2 instance; any failure creating it is rethrown as a
            // ServiceConfigurationError.
            return Arrays.asList(new k_2[]{new nt.a_2()}).iterator();
        } catch (Throwable e) {
            // The message may be null. The cause is kept for the stack trace.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
