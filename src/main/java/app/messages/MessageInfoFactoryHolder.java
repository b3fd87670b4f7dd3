/*
 * Builds the composite factory used for message schemas, with EntryFields.INSTANCE tried first and
 * a descriptor-based factory, loaded by reflection, tried second.
 */
package app.messages;

import java.lang.reflect.InvocationTargetException;

public final class MessageInfoFactoryHolder {
    public static final PaymentAmountDialogFragment EMPTY_FACTORY = new PaymentAmountDialogFragment();
    public final CompositeMessageInfoFactory factory;

    public MessageInfoFactoryHolder() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        MessageInfoFactory messageInfoFactory;
        // Falls back to the empty factory when the descriptor factory is not available.
        try {
            // Loads the named class and calls its static getInstance with no receiver; any
            // exception, from a missing class to a failing call, lands in the catch below.
            messageInfoFactory = (MessageInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception e) {
            messageInfoFactory = EMPTY_FACTORY;
        }
        CompositeMessageInfoFactory compositeMessageInfoFactory = new CompositeMessageInfoFactory(EntryFields.INSTANCE, messageInfoFactory);
        byte[] bytes = ByteHolder.BYTES;
        this.factory = compositeMessageInfoFactory;
    }
}
