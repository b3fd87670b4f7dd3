/*
 * Builds one shared MessageSchemaInstance at class load from the default MessageSchema, an empty
 * list of message defaults, the default MessageDefaults and field info of type MESSAGE, and
 * exposes it as DEFAULT_SCHEMA.
 */
package app.face.proto;

import java.util.Collections;
import java.util.List;

public final class DefaultSchemas {
    public static final MessageSchemaInstance DEFAULT_SCHEMA;

    static {
        MessageSchema provided = MessageSchema.getDefaultInstance();

        MessageDefaults defaults = MessageDefaults.getDefaultInstance();
        MessageType messageType = MessageType.MESSAGE;
        List messageDefaults = Collections.emptyList();
        ProtoFieldInfo schemaInfo = new ProtoFieldInfo(messageType);
        DEFAULT_SCHEMA = new MessageSchemaInstance(provided, messageDefaults, defaults, schemaInfo);
    }
}
