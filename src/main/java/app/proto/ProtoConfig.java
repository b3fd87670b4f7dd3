/*
 * Holds a fixed snapshot of eleven settings read from a DropDownBinding when the object is
 * constructed.
 */
package app.proto;

import app.transport.DropDownBinding;

public final class ProtoConfig {
    public final String id;
    public final String label;
    public final String name;
    public final String path;
    public final String type;
    public final Boolean enabledFlag;
    public final Boolean visibleFlag;
    public final Boolean cacheFlag;
    public final Integer count;
    public final Integer limit;
    public final BackingList items;

    public ProtoConfig(DropDownBinding dropDownBinding) {
        // Each value is cast to its field's declared type, so a binding value of another runtime
        // type throws ClassCastException during construction. Nulls pass through unchanged, and
        // items is kept by reference rather than copied.
        this.name = (String) dropDownBinding.name;
        this.id = (String) dropDownBinding.id;
        this.type = (String) dropDownBinding.type;
        this.path = (String) dropDownBinding.path;
        this.items = (BackingList) dropDownBinding.items;
        this.label = (String) dropDownBinding.label;
        this.enabledFlag = (Boolean) dropDownBinding.enabledFlag;
        this.visibleFlag = (Boolean) dropDownBinding.visibleFlag;
        this.cacheFlag = (Boolean) dropDownBinding.cacheFlag;
        this.count = (Integer) dropDownBinding.count;
        this.limit = (Integer) dropDownBinding.limit;
    }
}
