/*
 * Parses a top-level JSON array of roles, saves the parsed list through SaveConfigListCallable on
 * a separate thread, and returns the list as a success result. The calling thread blocks until the
 * save finishes, so the result is returned only after it. Parsing failures become an error result;
 * a failed or interrupted save is only logged, and the list is still returned as a success.
 */
package app.guestuser.data;

import app.account.Role;
import app.address.SaveConfigListCallable;
import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import result.ApiResult;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;

public final class GuestRolesParser extends FunctionReference implements Function1 {
    public GuestRolesParser(Object obj) {
        super(1, obj, GuestUserParser.class, "parseGuestRoleData", "parseGuestRoleData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Objects.requireNonNull((GuestUserParser) this.receiver);
        ApiResult result;
        try {
            // Unlike the other parsers here, the body itself must be a JSON array, not an object
            // with a Data key; an object body throws and yields the error result.
            JSONArray array = new JSONArray(p0);
            ArrayList list = Role.parser.parseRoles(array);
            SaveConfigListCallable saveTask = new SaveConfigListCallable(list, 0);
            // Run the save on a background thread and wait for it to finish
            ExecutorService service = Executors.newSingleThreadExecutor();
            Future future = service.submit(saveTask);
            // shutdown refuses new tasks but lets the already submitted save run, so the
            // executor's thread ends once the save is done.
            service.shutdown();
            try {
                // Blocks until the save completes; an exception thrown inside the save arrives
                // here wrapped in ExecutionException.
                future.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
            }
            result = new ApiResult.Success<>(list);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
