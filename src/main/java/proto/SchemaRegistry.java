/*
 * Builds and caches one Schema per message class. getSchema first checks the cache. On a miss it
 * checks that the class is an accepted message type, asks the factory for its MessageInfo and
 * builds one of six schema forms, chosen by message-set format, lite or full runtime and syntax.
 * It then stores the result with putIfAbsent, so concurrent callers end up sharing one schema.
 */
package proto;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    /**
     * A ConcurrentHashMap lets threads read and insert without locking; entries are never removed
     * here.
     */
    public final ConcurrentHashMap<Class<?>, Schema> schemaCache;
    public final ManifestSchemaFactory messageInfoFactory;

    public SchemaRegistry() {
        this.schemaCache = new ConcurrentHashMap<>();
        this.messageInfoFactory = new ManifestSchemaFactory();
    }

    public final Schema getSchema(Class messageType) {
        // A null class throws NullPointerException with the message "messageType".
        Objects.requireNonNull(messageType, "messageType");
        Schema messageSchema = (Schema) this.schemaCache.get(messageType);
        if (messageSchema == null) {
            ManifestSchemaFactory factory = this.messageInfoFactory;
            // A class outside GeneratedMessageBase is accepted only if
            // SchemaUtil.GENERATED_MESSAGE_CLASS is null or is its supertype; e.g. String.class
            // with that class present throws IllegalArgumentException.
            if (!GeneratedMessageBase.class.isAssignableFrom(messageType)) {
                Class generatedMessageClass = SchemaUtil.GENERATED_MESSAGE_CLASS;
                if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                }
            }
            MessageInfo messageInfo = factory.infoFactory.messageInfoFor(messageType);
            // Message-set format is tested before syntax, so it wins whatever the syntax.
            if (messageInfo.isMessageSetWireFormat()) {
                if (GeneratedMessageBase.class.isAssignableFrom(messageType)) {
                    // The lite message-set form uses the BuiltInExtensionSchema from SchemaHolder
                    // and never needs the reflectively loaded one.
                    messageSchema = new MessageSetSchema(SchemaUtil.LITE_UNKNOWN_FIELD_SCHEMA, SchemaHolder.FULL_SCHEMA, messageInfo.getDefaultInstance());
                } else {
                    UnknownFieldSetSchema unknownFieldSchema = SchemaUtil.FULL_UNKNOWN_FIELD_SCHEMA;
                    ExtensionSchema extensionSchema = SchemaHolder.EXTENSION_SCHEMA;
                    // EXTENSION_SCHEMA is null when SchemaHolder's reflective load failed; the
                    // full message-set and full syntax 1 forms then throw IllegalStateException.
                    if (extensionSchema == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    messageSchema = new MessageSetSchema(unknownFieldSchema, extensionSchema, messageInfo.getDefaultInstance());
                }
            } else if (GeneratedMessageBase.class.isAssignableFrom(messageType)) {
                // Syntax 1 messages get an extension schema, the others none.
                if (messageInfo.getSyntax() == 1) {
                    messageSchema = MessageSchema.newSchema(messageInfo, NewInstanceSchemas.LITE, ListFieldSchemas.LITE,
                            SchemaUtil.LITE_UNKNOWN_FIELD_SCHEMA, SchemaHolder.FULL_SCHEMA, MapFieldSchemas.LITE);
                } else {
                    // Lite messages of other syntax get no extension schema at all.
                    messageSchema = MessageSchema.newSchema(messageInfo, NewInstanceSchemas.LITE, ListFieldSchemas.LITE,
                            SchemaUtil.LITE_UNKNOWN_FIELD_SCHEMA, null, MapFieldSchemas.LITE);
                }
            } else if (messageInfo.getSyntax() == 1) {
                UnknownFieldSetSchema unknownFieldSchema = SchemaUtil.FULL_UNKNOWN_FIELD_SCHEMA;
                ExtensionSchema extensionSchema = SchemaHolder.EXTENSION_SCHEMA;
                if (extensionSchema == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                messageSchema = MessageSchema.newSchema(messageInfo, NewInstanceSchemas.FULL, ListFieldSchemas.FULL,
                        unknownFieldSchema, extensionSchema, MapFieldSchemas.FULL);
            } else {
                // Full messages of other syntax pair the unknown-field schema without extensions
                // with a null extension schema.
                messageSchema = MessageSchema.newSchema(messageInfo, NewInstanceSchemas.FULL, ListFieldSchemas.FULL,
                        SchemaUtil.UNKNOWN_FIELD_SCHEMA_WITHOUT_EXTENSIONS, null, MapFieldSchemas.FULL);
            }
            // Two threads may both build a schema for the same class; putIfAbsent keeps the one
            // stored first, the other thread returns that one, and its own copy is dropped.
            Schema putIfAbsent = (Schema) this.schemaCache.putIfAbsent(messageType, messageSchema);
            if (putIfAbsent != null) {
                return putIfAbsent;
            }
        }
        return messageSchema;
    }
}
