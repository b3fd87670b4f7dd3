/*
 * Casts a pair's first value to a click model and its second to a config type, keeping both in
 * final fields.
 */
package app.core2;

import base.ValuePair;

public final class ConfigHolder {
    public final ClickModel model;
    public final ConfigType type;

    public ConfigHolder(ValuePair builder) {
        this.model = (ClickModel) builder.first;
        this.type = (ConfigType) builder.second;
    }
}
