/*
 * Hosts a two-step registration flow in one fragment container and opens a downloaded file when
 * its download finishes. The step is picked by a module id string, taken from the launch intent on
 * first creation or passed later to onEvent by any EventListener caller. A download-complete
 * receiver is registered in onCreate and unregistered in onDestroy. It only acts on the download
 * whose id was stored under "REQUEST_ID": it dismisses the progress dialog and hands the file's
 * URI to the navigator as an attachment.
 */
package com.pelnelio.scm.module.registration.view

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import app.base2.BaseActivity
import app.callbacks2.EventListener
import app.config2.PreferenceStore
import app.mailbox.MailAttachment
import app.metrics.codec.ResourceUtils
import app.payment.RegistrationStep1Fragment
import app.payment.RegistrationStep2Fragment
import app.util2.CommonHelper
import app.util2.ModuleNavigator
import com.pelnelio.tatapower.R

class RegistrationActivity : BaseActivity(), EventListener {
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The extra defaults to -1 and the stored id defaults to 0L, so a broadcast with no id
            // never matches when nothing is stored.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent?.action) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (id == PreferenceStore.get("REQUEST_ID", 0L)) {
                    dismissProgressDialog()
                    val downloadManager = getSystemService(
                        Context.DOWNLOAD_SERVICE
                    ) as DownloadManager
                    val uriForDownloadedFile = downloadManager.getUriForDownloadedFile(id)
                    val attachment = MailAttachment().apply {
                        path = ResourceUtils.getResourceText(R.string.ML_Video_Tutorial)
                        type = 2
                        uri = uriForDownloadedFile
                    }
                    ModuleNavigator.INSTANCE.openAttachment(attachment, this@RegistrationActivity, false)
                }
            }
        }
    }

    override fun initViewModel() {
    }

    override fun setObservers() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        // The receiver must stay registered until onDestroy, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        // On recreation the fragment manager restores the shown step itself, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            // A missing module id falls back to step one, and the whole extras bundle is forwarded
            // unchanged.
            onEvent(intent?.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID") ?: "REG_STEP_ONE", intent?.extras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadReceiver)
    }

    /**
     * Ids other than the two step names are ignored. Neither step goes on the back stack, so Back
     * leaves the activity rather than returning to step one.
     */
    override fun onEvent(moduleId: String, bundle: Bundle?) {
        if (moduleId == "REG_STEP_ONE") {
            CommonHelper.addFragment(
                fragmentManager = supportFragmentManager,
                containerViewId = R.id.fragmentContainer,
                fragment = RegistrationStep1Fragment(),
                tag = "RegistrationStep1Fragment",
                addToBackStack = false,
                isAdd = false
            )
        } else if (moduleId == "REG_STEP_TWO") {
            CommonHelper.addFragment(
                fragmentManager = supportFragmentManager,
                containerViewId = R.id.fragmentContainer,
                fragment = RegistrationStep2Fragment(),
                tag = "RegistrationStep2Fragment",
                addToBackStack = false,
                isAdd = true
            )
        }
    }
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, RegistrationActivity::class.java).apply {
                putExtra("com.pelnelio.scm.KEY_MODULE_ID", "REG_STEP_ONE")
            }
        }
    }
}
