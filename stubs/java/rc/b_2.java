// A stand-in for FieldDescriptor of the firebase-encoders copy that ML Kit carries under
// obfuscated names (rc.*), which isn't served here (the real FieldDescriptor's constructor is
// not public).
package rc;

import java.lang.annotation.Annotation;
import java.util.Map;

public final class b_2 {
    private final String name;
    private final Map<Class<?>, Object> properties;

    /**
     * The third argument is ignored.
     */
    public b_2(String name, Map properties, Object unused) {
        this.name = name;
        this.properties = properties;
    }

    /** The property of the given annotation type, or null. */
    public <T extends Annotation> T a(Class<T> type) {
        return (T) properties.get(type);
    }

}
