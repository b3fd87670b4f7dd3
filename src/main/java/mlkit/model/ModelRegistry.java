package mlkit.model;

import app.async.Factory;

import java.util.HashMap;
import java.util.Set;

/**
 * A registry of model dependent objects.
 */

public final class ModelRegistry {

    public final HashMap entries;

    public ModelRegistry(Set<RegistryEntry> entries) {
        this.entries = new HashMap();
        // An entry with a type already present replaces the earlier factory, and the set's
        // iteration order decides which one wins.
        for (RegistryEntry entry : entries) {
            this.entries.put(entry.type, entry.factory);
        }
    }

    /**
     * An entry in the registry, mapping a model type to a factory.
     */
    public static final class RegistryEntry {

        public final Class type;

        public final Factory factory;

        public RegistryEntry(Factory factory) {
            // Every entry uses DefaultModel, so the registry holds at most one factory.
            this.type = DefaultModel.class;
            this.factory = factory;
        }
    }
}
