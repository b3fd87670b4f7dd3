/*
 * Immutable key built from a ConfigKeyBuilder, holding a name, category, label and owner; equals
 * and hashCode work over these four fields so keys can be used in hash-based maps and sets.
 */
package app.proto;

import common.EqualityUtils;
import config.ConfigKeyBuilder;

import java.util.Arrays;

public final class ConfigKey {
    public final String name;
    public final Category category;
    public final String label;
    public final CollectionOwner owner;

    /**
     * Copies the builder's four values with casts, so a builder value of the wrong type throws
     * ClassCastException and no key is created.
     */
    public ConfigKey(ConfigKeyBuilder builder) {
        name = (String) builder.name;
        category = (Category) builder.category;
        label = (String) builder.label;
        owner = (CollectionOwner) builder.owner;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConfigKey)) {
            return false;
        }
        ConfigKey other = (ConfigKey) o;
        return EqualityUtils.equal(name, other.name) && EqualityUtils.equal(null, null)
                && EqualityUtils.equal(category, other.category) && EqualityUtils.equal(null, null)
                && EqualityUtils.equal(label, other.label) && EqualityUtils.equal(owner, other.owner)
                && EqualityUtils.equal(null, null) && EqualityUtils.equal(null, null)
                && EqualityUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode folds the fields in a fixed order, each slot as 31 times the running
        // value plus the element's hash with null as 0, so keys whose fields hash alike give the
        // same result.
        return Arrays.hashCode(new Object[]{name, null, category, null, label, owner, null, null, null});
    }
}
