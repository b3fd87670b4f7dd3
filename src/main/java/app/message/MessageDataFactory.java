/*
 * Supplies a new LoadMoreModuleData each time the shared INSTANCE is invoked. MessagesFragment
 * uses it as its lazy footer-item initializer.
 */
package app.message;

import module.common.adapterdelegate.LoadMoreItemDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageDataFactory extends Lambda implements Function0 {
    public static final MessageDataFactory INSTANCE = new MessageDataFactory();

    public MessageDataFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LoadMoreItemDelegate.LoadMoreItemModule.LoadMoreModuleData("");
    }
}
