/*
 * Runs the shared user-profile loader on a single-use background executor and blocks until it
 * finishes. It returns a LinkedHashMap from profile id to profile type, in the order the loader
 * listed the profiles. A single stateless INSTANCE is handed to a lazy wrapper in
 * ChargingStationsFragment.
 */
package app.evcharging;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.account.UserProfile;
import app.address.LoadDataListCallable;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.ErrorLogger;

public final class ChargerStatusLoader extends Lambda implements Function0 {

    public static final ChargerStatusLoader INSTANCE = new ChargerStatusLoader();

    // Loads the user profiles in the background and maps each profile id to its type.
    @Override
    public final Object invoke() {
    	LoadDataListCallable async = LoadDataListCallable.USER_PROFILE_LOADER;
        // If the wait is interrupted or the loader fails, the error is logged and this empty list
        // stays in place, so the method returns an empty map rather than throwing.
        Object partitionDuplicate = new ArrayList();
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Future future = newSingleThreadExecutor.submit(async);
        // Shutting down right after submit still lets the one task run to the end, and the worker
        // thread exits afterwards instead of lingering.
        newSingleThreadExecutor.shutdown();
        try {
            partitionDuplicate = future.get();
        } catch (InterruptedException e) {
        	ErrorLogger.logError(e);
        } catch (ExecutionException e) {
        	ErrorLogger.logError(e);
        }
        // The cast needs the loader to produce an ArrayList; any other result type throws
        // ClassCastException here.
        ArrayList list = (ArrayList) partitionDuplicate;
        int size = CollectionsKt.collectionSizeOrDefault(list, 10);
        int capacity = MapsKt.mapCapacity(size);
        if (capacity < 16) capacity = 16;
        Map map = new LinkedHashMap(capacity);
        for (UserProfile profile : (Iterable<UserProfile>) list) {
            // If two profiles share an id, the later type overwrites the earlier one but keeps the
            // first one's position in the map.
            map.put(profile.getProfileId(), profile.getProfileType());
        }
        return map;
    }

    public ChargerStatusLoader() {
        super(0);
    }
}
