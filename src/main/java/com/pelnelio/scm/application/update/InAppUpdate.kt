package com.pelnelio.scm.application.update

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import bb.k_2
import app.core3.v8_2
import sa.a_2
import sa.b_2
import sa.c_2
import sa.d_2
import sa.i_2
import app.update.UpdateInstallStateListener
import ya.r_2

/**
 * Observes the owner's lifecycle: looks for an update on create, re-checks on resume and drops the
 * install-state listener on destroy.
 */
class InAppUpdate constructor(activity: Activity) : LifecycleObserver {
    private var appUpdateManager: b_2? = null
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
        // d_2.q is created once and shared; the lock on the d_2 class stops two first callers from
        // each building one.
        val component = synchronized(d_2::class.java) {
            if (d_2.q == null) {
                d_2.q = v8_2(i_2(context.applicationContext ?: context, 0))
            }
            d_2.q
        }
        appUpdateManager = (component.g as r_2).zza_3() as b_2?

        // Task that delivers the current update info.
        val appUpdateInfoTask = appUpdateManager?.e() as k_2<a_2>
        // Must be set before ON_DESTROY, whose unregister reads this lateinit property.
        installStateUpdatedListener = UpdateInstallStateListener(this)
        when (updateType) {
            1 -> appUpdateInfoTask.a { appUpdateInfo: a_2 ->
                run {
                    // 2: update available
                    if (appUpdateInfo.a == 2) {
                        Log.e("InAppUpdate", "Update Available ")
                        // Flexible update (type 0) allowed
                        if (appUpdateInfo.a(c_2.c(0)) != null) {
                            Log.e("InAppUpdate", "Update Available Flexiable")
                            if (appUpdateManager != null) {
                                // The listener is registered before the flow starts and removed
                                // again if the intent cannot be sent.
                                appUpdateManager!!.b(installStateUpdatedListener)
                            }
                            try {
                                if (appUpdateManager != null) {
                                    appUpdateManager!!.a(
                                        appUpdateInfo, 0, activity
                                    )
                                }
                            } catch (e: IntentSender.SendIntentException) {
                                e.printStackTrace()
                                unregisterInstallStateUpdListener();
                            }
                        }
                    }
                }
            }
            2 -> {
                appUpdateInfoTask.a { appUpdateInfo: a_2 ->
                    run {
                        // 2: update available
                        if (appUpdateInfo.a == 2) {
                            Log.e("InAppUpdate", "Update Available")

                            // Immediate update (type 1) allowed
                            if (appUpdateInfo.a(c_2.c(1)) != null) {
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
        appUpdateManager?.e()?.a { appUpdateInfo: a_2 ->
            run {
                // 11: update downloaded
                if (appUpdateInfo.b == 11) {
                    Log.e("InAppUpdate", "Flixable update downloaded")
                    // After d() the listener is no longer needed, so it is removed here as well as
                    // on destroy.
                    appUpdateManager!!.d()
                    unregisterInstallStateUpdListener();
                }
                // 3: developer-triggered update in progress
                if (2 == updateType && appUpdateInfo.a == 3) {
                    // In immediate mode every resume relaunches an update still in progress, so it
                    // is offered again each time the activity returns.
                    Log.e("InAppUpdate", "Update Available for Immidiate tiggered");
                    startImmediateUpdate(appUpdateInfo);
                }
            }
        };
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun unregisterInstallStateUpdListener() {
        if (appUpdateManager != null)
            appUpdateManager!!.c(installStateUpdatedListener)
    }

    /**
     * Callers reach this only from tasks of appUpdateManager, so it is set here. A failed send is
     * only logged; the next resume that sees status 3 tries again.
     */
    fun startImmediateUpdate(appUpdateInfo: a_2) {
        try {
            appUpdateManager!!.a(
                appUpdateInfo,
                1, activity
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }
}
