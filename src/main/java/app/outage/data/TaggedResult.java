/*
 * Bundles a fixed int code with a mutable value and flag; Java serialization fails unless value is
 * itself serializable.
 */
package app.outage.data;

import java.io.Serializable;

public final class TaggedResult implements Serializable {
    public final int code;

    public TaggedResult(int code, Object value, boolean flag) {

        this.code = code;
        this.value = value;
        this.flag = flag;
    }

    public Object value;
    public boolean flag;
}
