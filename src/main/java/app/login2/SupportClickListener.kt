/*
 * Handles a click on a RegisterFragment by mode: 0 opens the language dialog, and any other value
 * opens contact support in a new task.
 */
package app.login2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util2.showLanguageDialog
import com.pelnelio.scm.galnotec.contact_support.view.EMContactSupportActivity

class SupportClickListener(private val owner: RegisterFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = owner
                val activity = fragment.requireActivity()
                // requireActivity throws if the fragment is detached, and the cast throws if the
                // host activity is not an AppCompatActivity.
                showLanguageDialog(activity as AppCompatActivity, ResumeListener(fragment))
            }
            else -> {
                val fragment = owner
                val companion = EMContactSupportActivity.Companion
                val context = fragment.requireContext()
                // The intent carries the EV_CONTACT_SUPPORT string and a null Bundle, so no extras
                // are passed.
                val intent: Intent = companion.createIntent(context, "EV_CONTACT_SUPPORT", null as Bundle?)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(intent)
            }
        }

    }
}
