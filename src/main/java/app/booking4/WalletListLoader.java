/*
 * Loads the user profile list by running LoadDataListCallable.USER_PROFILE_LOADER on a single-use
 * executor and waiting for it. BookingConfirmFragment wraps INSTANCE in its lazy profile field.
 */
package app.booking4;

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

    @Override
    public final Object invoke() {
        LoadDataListCallable loader = LoadDataListCallable.USER_PROFILE_LOADER;
        Object result = new ArrayList<>();
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Future submit = newSingleThreadExecutor.submit(loader);
        newSingleThreadExecutor.shutdown();
        try {
            // Blocks the calling thread until the loader finishes. If it is interrupted or the
            // loader throws, the error is logged and the empty list is returned.
            result = submit.get();
        } catch (InterruptedException e) {
            ErrorLogger.log(e);
        } catch (ExecutionException e2) {
            ErrorLogger.log(e2);
        }
        return (ArrayList) result;
    }
}
