/*
 * Runs the user-profile loader on a one-off background thread, waits for it, and maps each profile
 * id to its profile type. An interruption or a loader failure is logged and gives an empty map.
 */
package app.evcharging

import app.account.UserProfile
import logging.ErrorLogger
import app.address.LoadDataListCallable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

object ProfileMapProvider {

    fun load(): Map<String, String> {

        val profiles = ArrayList<UserProfile>()

        val executor = Executors.newSingleThreadExecutor()

        val future = executor.submit(LoadDataListCallable.USER_PROFILE_LOADER)

        // shutdown lets the submitted task finish, then ends the thread.
        executor.shutdown()

        try {
            profiles.addAll(future.get() as ArrayList<UserProfile>)
        } catch (error: InterruptedException) {
            ErrorLogger.log(error)
        } catch (error: ExecutionException) {
            ErrorLogger.log(error)
        }

        // If two profiles share an id, the later one's type is kept.
        return profiles.associate { it.profileId to it.profileType }
    }
}
