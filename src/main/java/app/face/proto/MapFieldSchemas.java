/*
 * Loads the full map-field schema by class name through reflection and leaves fullSchema null if
 * that fails for any reason, so readers must handle null; liteSchema is always a fresh MapUtil.
 */
package app.face.proto;

public final class MapFieldSchemas {
    public static final MapUtil fullSchema;
    public static final MapUtil liteSchema;

    static {
        MapUtil fullSchemaInstance;
        try {
            fullSchemaInstance = (MapUtil)Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
        }
        catch (final Exception ex) {
            fullSchemaInstance = null;
        }
        fullSchema = fullSchemaInstance;
        liteSchema = new MapUtil();
    }
}
