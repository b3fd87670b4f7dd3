/*
 * Loads a list by running LoadDataListCallable.USER_PROFILE_LOADER on a new single-thread executor
 * and blocking the caller until it finishes. The executor is shut down right after submission,
 * which lets its thread end once the task completes. On interruption or task failure, the error is
 * logged and an empty list is returned.
 */
package app.feedback2;

import app.address.LoadDataListCallable;
import logging.ErrorLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ThreadedListLoader extends Lambda implements Function0 {
    /**
     * The loader holds no state, so this one shared instance serves every caller.
     */
    public static final ThreadedListLoader INSTANCE = new ThreadedListLoader();

    public ThreadedListLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LoadDataListCallable callable = LoadDataListCallable.USER_PROFILE_LOADER;
        Object result = new ArrayList<>();
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Future submit = newSingleThreadExecutor.submit(callable);
        newSingleThreadExecutor.shutdown();
        try {
            result = submit.get();
        } catch (InterruptedException interruptedException) {
            ErrorLogger.log(interruptedException);
        } catch (ExecutionException executionException) {
            ErrorLogger.log(executionException);
        }
        // The cast requires the callable's result to be an ArrayList; a different type would throw
        // ClassCastException here.
        return (ArrayList) result;
    }
}
