/*
 * Runs Play in-app updates for one activity by observing its lifecycle. On create it builds a b_2,
 * asks for the current a_2, and by updateType either starts a flexible flow (registering the
 * install-state listener first) or an immediate flow. On resume it asks again, completes an update
 * that has finished downloading, and in immediate mode restarts a flow left in progress. On
 * destroy it unregisters the listener. The manager and the listener are both assigned only in
 * checkForAppUpdate, so the other methods depend on ON_CREATE having run first.
 */
package com.pelnelio.scm.application.update

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo as a_2
import com.google.android.play.core.appupdate.AppUpdateManager as b_2
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import app.update.UpdateInstallStateListener

class InAppUpdate constructor(activity: Activity) : LifecycleObserver {
    /**
     * Null until ON_CREATE, so the resume and destroy handlers guard against it.
     */
    var appUpdateManager: b_2? = null
    /**
     * Assigned in checkForAppUpdate, after the manager; unregisterInstallStateUpdListener reads it
     * only when the manager is non-null.
     */
    private lateinit var installStateUpdatedListener: UpdateInstallStateListener
    private val activity: Activity

    // 1: flexible update, 2: immediate update
    private var updateType: Int = 2

    init {
        this.activity = activity
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun checkForAppUpdate() {
        Log.e("InAppUpdate", "on-Create")
        // Creates instance of the manager.
        val context: Context = activity
        // Prefers the application context and falls back to the activity when that is null.
        appUpdateManager = AppUpdateManagerFactory.create(context.applicationContext ?: context)

        // Task that delivers the current update info.
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo as Task<a_2>
        // A new listener is built on each ON_CREATE and is bound to this InAppUpdate.
        installStateUpdatedListener = UpdateInstallStateListener(this)
        // Only the values 1 and 2 are handled; any other updateType requests the info but attaches
        // no callback, so nothing starts.
        when (updateType) {
            1 -> appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: a_2 ->
                run {
                    // 2: update available
                    if (appUpdateInfo.updateAvailability() == 2) {
                        Log.e("InAppUpdate", "Update Available ")
                        // Flexible update (type 0) allowed
                        if (appUpdateInfo.isUpdateTypeAllowed(0)) {
                            Log.e("InAppUpdate", "Update Available Flexiable")
                            // Registered before the flow starts, so install-state changes raised
                            // by that flow reach the listener.
                            if (appUpdateManager != null) {
                                appUpdateManager!!.registerListener(installStateUpdatedListener)
                            }
                            try {
                                if (appUpdateManager != null) {
                                    appUpdateManager!!.startUpdateFlow(
                                        appUpdateInfo, activity, AppUpdateOptions.defaultOptions(0)
                                    )
                                }
                            } catch (e: IntentSender.SendIntentException) {
                                // The flow could not be launched, so the listener registered above
                                // is removed again.
                                e.printStackTrace()
                                unregisterInstallStateUpdListener();
                            }
                        }
                    }
                }
            }
            2 -> {
                // The immediate path registers no install-state listener; it relies on
                // startImmediateUpdate alone.
                appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: a_2 ->
                    run {
                        // 2: update available
                        if (appUpdateInfo.updateAvailability() == 2) {
                            Log.e("InAppUpdate", "Update Available")

                            // Immediate update (type 1) allowed
                            if (appUpdateInfo.isUpdateTypeAllowed(1)) {
                                Log.e("InAppUpdate", "Update Available for Immidiate")
                                startImmediateUpdate(appUpdateInfo);
                            }
                        }
                    }
                }
            }
        }

    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun checkNewAppVersionState() {
        Log.e("InAppUpdate", "on-Resume ")
        // The info is requested again on every resume; if ON_CREATE never set the manager, the
        // safe call skips the whole check.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo: a_2 ->
            run {
                // 11: update downloaded
                if (appUpdateInfo.installStatus() == 11) {
                    Log.e("InAppUpdate", "Flixable update downloaded")
                    // After completeUpdate() the listener is no longer needed, so it is removed here as well as
                    // on destroy.
                    appUpdateManager!!.completeUpdate()
                    unregisterInstallStateUpdListener();
                }
                // 3: developer-triggered update in progress
                if (2 == updateType && appUpdateInfo.updateAvailability() == 3) {
                    // This restart happens only in immediate mode, because a flexible flow is
                    // finished through completeUpdate instead.
                    Log.e("InAppUpdate", "Update Available for Immidiate tiggered");
                    startImmediateUpdate(appUpdateInfo);
                }
            }
        };
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun unregisterInstallStateUpdListener() {
        // May run more than once, because it is called after completeUpdate, after a failed
        // flexible start and again on ON_DESTROY.
        if (appUpdateManager != null)
            appUpdateManager!!.unregisterListener(installStateUpdatedListener)
    }

    fun startImmediateUpdate(appUpdateInfo: a_2) {
        // Needs appUpdateManager to be set already; both callers reach this only from a_2 that the
        // manager delivered. A SendIntentException is only printed, and no retry follows.
        try {
            appUpdateManager!!.startUpdateFlow(
                appUpdateInfo,
                activity, AppUpdateOptions.defaultOptions(1)
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }
}
