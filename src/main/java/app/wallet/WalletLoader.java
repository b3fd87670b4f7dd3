/*
 * Supplies the user profile list for PaymentMethodsFragment's name lookup. It runs
 * LoadDataListCallable.USER_PROFILE_LOADER on a one-off single-thread executor and blocks the
 * calling thread until the loader finishes.
 */
package app.wallet;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.ErrorLogger;
import app.address.LoadDataListCallable;

public final class WalletLoader extends Lambda implements Function0 {
    public static final WalletLoader INSTANCE = new WalletLoader();

    public WalletLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LoadDataListCallable callback = LoadDataListCallable.USER_PROFILE_LOADER;
        Object result = new ArrayList<>();
        ExecutorService executorServiceNewSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Future futureSubmit = executorServiceNewSingleThreadExecutor.submit(callback);
        // shutdown lets the submitted task finish but refuses new ones, so the worker thread ends
        // afterwards.
        executorServiceNewSingleThreadExecutor.shutdown();
        // On interruption or loader failure, the error is logged and the empty list is returned.
        try {
            result = futureSubmit.get();
        } catch (InterruptedException e) {
            ErrorLogger.log(e);
        } catch (ExecutionException e2) {
            ErrorLogger.log(e2);
        }
        return (ArrayList) result;
    }
}
