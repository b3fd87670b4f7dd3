package app.decoration

import android.view.View
import app.booking4.ConfirmationFragment
import app.model3.ApiResponse
import app.ui.DialNumberFragment
import app.ui.PersonaSpecificFaqFragment

/**
 * Branches of another version's click listener, moved out of ConfirmClickListener unchanged:
 * nothing calls ids 10, 22 and 24, and the screens they cast to (ConfirmationFragment,
 * DialNumberFragment, PersonaSpecificFaqFragment) exist nowhere in this app.
 */
class OtherVersionConfirmClickListener(
    val target: Any?,
    val payload: Any?,
    val id: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any other id matches no branch, and the click does nothing.
        when (id) {
            10 -> {
                // target and payload are cast without a check, so a null or mismatched pair throws
                // when clicked.
                val self = target as ConfirmationFragment
                val res = payload as ApiResponse
                self.onReferralRequest(res.tag)
            }
            22 -> {
                val self = target as DialNumberFragment
                val res = payload as ApiResponse
                // Only this exact tag triggers the fetch; any other tag is ignored.
                if (res.tag == "GET_FAQ_APP_INFO") self.fetchFaqAppInfo()
            }
            24 -> {
                val self = target as PersonaSpecificFaqFragment
                val res = payload as ApiResponse
                if (res.tag == "GET_FAQ_PERSONA_SPECIFIC_LIST") self.fetchPersonaSpecificFaqs()
            }
        }
    }

}
