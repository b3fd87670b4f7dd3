/*
 * Key object that holds one WrappedValue taken from a ValueHolder; its equality and hash code
 * follow that value.
 */
package app.core;

import java.util.Objects;
import app.executor.ValueHolder;

import java.util.Arrays;

public final class KeyWrapper {
    public final WrappedValue value;

    public KeyWrapper(ValueHolder obj) {
        value = (WrappedValue) obj.value;
    }

    @Override
    public final boolean equals(Object obj) {
    	if (obj == this) {
    		return true;
    	}
    	if (!(obj instanceof KeyWrapper)) {
    		return false;
    	}
    	KeyWrapper other = (KeyWrapper) obj;
    	if (!Objects.equals(null, null)) {
    		return false;
    	}
    	if (!Objects.equals(value, other.value)) {
    		return false;
    	}
    	return true;
    }

    /**
     * Arrays.hashCode over {null, value} gives 31 * 31 + value.hashCode(), which is 961 plus the
     * value's hash, or 961 when value is null.
     */
    @Override
    public final int hashCode() {
    	Object obj[] = new Object[2];
    	obj[0] = null;
    	obj[1] = value;
    	return Arrays.hashCode(obj);
    }
}
