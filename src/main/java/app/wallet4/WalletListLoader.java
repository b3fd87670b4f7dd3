/*
 * Supplies the user-profile list for a lazy holder: invoke runs the shared profile loader on a new
 * single-thread executor and blocks until it finishes.
 */
package app.wallet4;

import app.address.LoadDataListCallable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class WalletListLoader extends Lambda implements Function0 {
    public static final WalletListLoader INSTANCE = new WalletListLoader();

    public WalletListLoader() {
        super(0);
    }

    // Loads the user profiles on a single background thread and waits for the result
    @Override
    public final Object invoke() {
        LoadDataListCallable loader = LoadDataListCallable.USER_PROFILE_LOADER;
        Object result = new ArrayList<>();
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future future = executorService.submit(loader);
        // shutdown lets the already-submitted load finish and then lets the thread end; no further
        // tasks are accepted.
        executorService.shutdown();
        try {
            // If the wait is interrupted or the load throws, the error is logged and the empty
            // list created above is returned instead.
            result = future.get();
        } catch (InterruptedException e) {
            ErrorLogger.error(e);
        } catch (ExecutionException e) {
            ErrorLogger.error(e);
        }
        return (ArrayList) result;
    }
}
