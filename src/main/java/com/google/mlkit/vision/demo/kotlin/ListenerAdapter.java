package com.google.mlkit.vision.demo.kotlin;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands a task's result on. Kind 4: to a function (the chat's dynamic-link handler).
 */
public final class ListenerAdapter implements OnSuccessListener<Object> {
    public final Object target;
    public final int kind;

    public ListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        // Only kind 4 forwards the result, and it needs a Function1 target. Any other kind drops
        // the result.
        if (kind == 4) {
            ((Function1) target).invoke(result);
        }
    }
}
