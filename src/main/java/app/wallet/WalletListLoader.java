/*
 * Loads the user profile list synchronously to serve as a Kotlin lazy value. It submits the
 * profile loader to a single-thread executor and shuts the executor down so its thread ends after
 * the task. It then blocks until the result is ready.
 */
package app.wallet;

import app.account.UserProfile;

import app.address.LoadDataListCallable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import logging.ErrorLogger;

public final class WalletListLoader extends Lambda<ArrayList<UserProfile>> implements Function0<ArrayList<UserProfile>> {
    public static final WalletListLoader INSTANCE = new WalletListLoader();

    public WalletListLoader() {
        super(0);
    }

    @Override
    public final ArrayList<UserProfile> invoke() {
        LoadDataListCallable loader = LoadDataListCallable.USER_PROFILE_LOADER;
        Object result = new ArrayList<>();
        ExecutorService service = Executors.newSingleThreadExecutor();
        Future future = service.submit(loader);
        service.shutdown();
        try {
            // The calling thread waits here. On interruption or a loader failure, the error is
            // logged and the empty list created above is returned.
            result = future.get();
        } catch (InterruptedException e) {
            ErrorLogger.log(e);
        } catch (ExecutionException e) {
            ErrorLogger.log(e);
        }
        return (ArrayList<UserProfile>) result;
    }
}
