package email

import android.util.Patterns

/** Email address checks for the account and registration forms. */
object EmailUtils {
    /** True for a non-blank address of the usual local@domain form. */
    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
