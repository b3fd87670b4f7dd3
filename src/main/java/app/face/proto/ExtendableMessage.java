/*
 * Adds extension storage to a generated message. Extensions start as the shared PayloadLb.EMPTY
 * set and are cloned before the first write, and getExtensionValue reads a value only after
 * checking that the extension belongs to this message type.
 */
package app.face.proto;

import java.util.ArrayList;
import java.util.List;

public abstract class ExtendableMessage extends GeneratedMessage implements MessageLiteOrBuilder
{
    public PayloadLb extensions;
    
    public ExtendableMessage() {
        this.extensions = PayloadLb.EMPTY;
    }
    
    public final PayloadLb getMutableExtensions() {
        // Cloning an immutable set keeps writes from reaching the shared EMPTY set or any other
        // frozen set.
        if (this.extensions.isImmutable) {
            this.extensions = this.extensions.clone();
        }
        return this.extensions;
    }
    
    public final Object getExtensionValue(final ExtensionDescriptor extensionDescriptor) {
        // The extension is accepted only when its containing type's default instance is the same
        // object that dynamicMethod(6, null) returns for this message; any other descriptor gets
        // an IllegalArgumentException.
        if (extensionDescriptor.containingTypeDefaultInstance == (GeneratedMessage)this.dynamicMethod(6, null)) {
            Object value = this.extensions.getField(extensionDescriptor.descriptor);
            if (value == null) {
                // An unset extension reads as the descriptor's default value rather than null.
                return extensionDescriptor.defaultValue;
            }
            if (extensionDescriptor.descriptor.type.javaType == FieldType.ENUM) {
                final ArrayList list = new ArrayList();
                for (final Object element : (List)value) {
                    if (extensionDescriptor.descriptor.type.javaType == FieldType.ENUM) {
                        ((Integer)element).intValue();
                        throw null;
                    }
                    list.add(element);
                }
                value = list;
            }
            return value;
        }
        else {
            throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
        }
    }
}
