/*
 * Singleton Kotlin one-argument function used as the SMS retriever's success callback. It ignores
 * its Void result and returns Unit.
 */
package app.login.observers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ResultCallback extends Lambda<Unit> implements Function1<Void, Unit> {
    public static final ResultCallback instance = new ResultCallback();

    public ResultCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(Void result) {
        return Unit.INSTANCE;
    }
}
