/*
 * Builder subclass whose constructor passes null and 3 to the superclass.
 */
package app.proto;

import base.Builder;

public final class DefaultSlot extends Builder {
    public DefaultSlot() {
        super(null, 3);
    }
}
