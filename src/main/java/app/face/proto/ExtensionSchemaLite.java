/*
 * Handles protobuf extensions stored on ExtendableMessage objects. Lookups search the registry's
 * extensionMap with a key built from the containing message and field number, and the extension
 * FieldSet is read directly, obtained through the message for writing, or frozen in place.
 * serialize turns one extension entry into a list write on a Writer, picking the writer from the
 * ordinal of the key's field type. The FieldSet accessors and makeImmutable cast their argument to
 * ExtendableMessage, so any object for which hasExtensions would be false makes them throw
 * ClassCastException.
 */
package app.face.proto;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class ExtensionSchemaLite extends ExtensionSchema {
    @Override // app.face.proto.ExtensionSchema
    public final Object findExtensionByNumber(ExtensionRegistryLite extensionRegistryLite, ProtoMessage protoMessage, int i) {
        // A new ExtensionKey is built on each call, so finding a registered extension depends on
        // ExtensionKey matching by message and number rather than by identity.
        return (RegisteredExtension) extensionRegistryLite.extensionMap.get(new ExtensionKey(protoMessage, i));
    }

    @Override // app.face.proto.ExtensionSchema
    public final void makeImmutable(Object obj) {
        ((ExtendableMessage) obj).extensions.makeImmutable();
    }

    @Override // app.face.proto.ExtensionSchema
    public final boolean hasExtensions(ProtoMessage protoMessage) {
        return protoMessage instanceof ExtendableMessage;
    }

    @Override // app.face.proto.ExtensionSchema
    public final FieldSet getExtensions(Object obj) {
        // Returns the message's extensions field itself, whereas getMutableExtensions delegates to
        // the message's own method.
        return ((ExtendableMessage) obj).extensions;
    }

    @Override // app.face.proto.ExtensionSchema
    public final FieldSet getMutableExtensions(Object obj) {
        return ((ExtendableMessage) obj).getMutableExtensions();
    }

    @Override // app.face.proto.ExtensionSchema
    public final void serialize(Writer writer, Map.Entry entry) throws IOException {
        ExtensionFieldKey fieldKey = (ExtensionFieldKey) entry.getKey();
        WireType wireType = WireType.DOUBLE;
        // The ordinal of the key's field type picks the writer, so reordering that enum's
        // constants changes the encoding; for example ordinal 7 writes booleans and 11 writes
        // bytes. Every case writes under the fixed field number 202056002, not a number taken from
        // the key.
        switch (fieldKey.fieldType.ordinal()) {
            case 0:
                WireEncoder.writeDoubleList(202056002, (List) entry.getValue(), writer, false);
                return;
            case 1:
                WireEncoder.writeFloatList(202056002, (List) entry.getValue(), writer, false);
                return;
            case 2:
                WireEncoder.writeInt64List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 3:
                WireEncoder.writeUInt64List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 4:
                WireEncoder.writeInt32List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 5:
                WireEncoder.writeFixed64List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 6:
                WireEncoder.writeFixed32List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 7:
                WireEncoder.writeBoolList(202056002, (List) entry.getValue(), writer, false);
                return;
            case 8:
                WireEncoder.writeStringList(202056002, (List) entry.getValue(), writer);
                return;
            case 9:
                List list = (List) entry.getValue();
                // A message list needs a schema resolved from the first element's class, so a null
                // or empty list is skipped before that element is read, and all elements are
                // expected to share that class.
                if (list == null || list.isEmpty()) {
                    return;
                }
                WireEncoder.writeMessageList(202056002, (List) entry.getValue(), writer, SchemaLookup.RESOLVER.resolve(list.get(0).getClass()));
                return;
            case 10:
                List list2 = (List) entry.getValue();
                if (list2 == null || list2.isEmpty()) {
                    return;
                }
                // Group lists follow the same first-element schema rule as message lists.
                WireEncoder.writeGroupList(202056002, (List) entry.getValue(), writer, SchemaLookup.RESOLVER.resolve(list2.get(0).getClass()));
                return;
            case 11:
                WireEncoder.writeBytesList(202056002, (List) entry.getValue(), writer);
                return;
            case 12:
                WireEncoder.writeUInt32List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 13:
                // Ordinal 13 uses the same int32 list writer as ordinal 4.
                WireEncoder.writeInt32List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 14:
                WireEncoder.writeSFixed64List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 15:
                WireEncoder.writeSFixed32List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 16:
                WireEncoder.writeSInt32List(202056002, (List) entry.getValue(), writer, false);
                return;
            case 17:
                WireEncoder.writeSInt64List(202056002, (List) entry.getValue(), writer, false);
                return;
            // Ordinals above 17 write nothing.
            default:
                return;
        }
    }

    @Override // app.face.proto.ExtensionSchema
    public final void identifyEntry(Map.Entry entry) {
        // Only casts the key, so a key that is not an ExtensionFieldKey throws ClassCastException
        // and any other entry has no effect.
        ExtensionFieldKey fieldKey = (ExtensionFieldKey) entry.getKey();
    }
}
