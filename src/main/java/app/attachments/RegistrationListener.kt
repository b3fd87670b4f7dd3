package app.attachments

import app.forms.FormField

/**
 * Told when the response of a form field changes.
 */
interface RegistrationListener {
    /**
     * Called after the field holds its new response, as AutoCompleteFormatHandler stores it first.
     */
    fun onRegistrationChanged(field: FormField)
}
