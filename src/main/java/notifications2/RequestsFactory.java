/*
 * No-argument function that creates a new NotificationRequests parser on each invoke. Its single
 * shared INSTANCE is the initializer for the lazy parser holder in NotificationViewModel.
 */
package notifications2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RequestsFactory extends Lambda implements Function0 {
    public static final RequestsFactory INSTANCE = new RequestsFactory();

    public RequestsFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new NotificationRequests();
    }
}
