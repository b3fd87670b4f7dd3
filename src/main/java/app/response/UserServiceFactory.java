/*
 * A no-argument Kotlin function whose shared instance builds a new DataResponseParser on each
 * invoke, for UserRepository's lazy parser.
 */
package app.response;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UserServiceFactory extends Lambda implements Function0 {
    public static final UserServiceFactory instance = new UserServiceFactory();

    public UserServiceFactory() {
        super(0);
    }

    @Override // functions.Function0
    public final Object invoke() {
        return new DataResponseParser();
    }
}
