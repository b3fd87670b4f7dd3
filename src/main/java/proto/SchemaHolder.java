package proto;

public final class SchemaHolder {
    public static final BuiltInExtensionSchema FULL_SCHEMA = new BuiltInExtensionSchema();
    public static final ExtensionSchema EXTENSION_SCHEMA = loadExtensionSchema();

    // Returns null when the full runtime is not on the class path.
    private static ExtensionSchema loadExtensionSchema() {
        try {
            Class<?> cls = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            return (ExtensionSchema) cls.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
