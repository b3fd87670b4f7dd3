/*
 * Adapts a Play services task success callback to a Kotlin one-argument function. onSuccess passes
 * the task result straight to the stored function, whatever kind holds.
 */
package com.google.mlkit.vision.demo.kotlin;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands a task's result to a Kotlin function (the app's merged success-listener adapter: kind named
 * the lambda it stood for; every kind forwards the result the same way).
 */
public final class FunctionSuccessListener implements OnSuccessListener {
    public final Function1 callback;
    public final int kind;

    public FunctionSuccessListener(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        // The function's return value is discarded, and the result is passed on unchanged.
        callback.invoke(result);
    }
}
