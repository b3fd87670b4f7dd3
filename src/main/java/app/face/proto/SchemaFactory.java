/*
 * Supplies message info for GeneratedMessage subclasses by asking each class's default instance to
 * dispatch request 3. Any other class is reported as unsupported.
 */
package app.face.proto;

public final class SchemaFactory implements MessageInfoFactory {

    public static final SchemaFactory INSTANCE = new SchemaFactory();

    @Override
    public final TypedValue2 messageInfoFor(Class cls) {
        // Rejects non-GeneratedMessage classes before the asSubclass cast below; isSupported
        // applies the same test.
        if (!GeneratedMessage.class.isAssignableFrom(cls)) {
            String name = cls.getName();
            throw new IllegalArgumentException(name.length() != 0 ? "Unsupported message type: ".concat(name) : new String("Unsupported message type: "));
        }
        // Any failure here, including a result that is not a TypedValue2, is rethrown as a
        // RuntimeException that carries the class name and the original cause.
        try {
            return (TypedValue2) GeneratedMessage.defaultInstanceOf(cls.asSubclass(GeneratedMessage.class)).dispatch(3, null);
        } catch (Exception e) {
            String name2 = cls.getName();
            throw new RuntimeException(name2.length() != 0 ? "Unable to get message info for ".concat(name2) : new String("Unable to get message info for "), e);
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        return GeneratedMessage.class.isAssignableFrom(cls);
    }
}
