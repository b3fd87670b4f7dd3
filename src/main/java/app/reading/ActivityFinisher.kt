/*
 * Finishes the fragment's host activity when the action fires, but only if the fragment is
 * attached.
 */
package app.reading

import app.model.ActionCallback

class ActivityFinisher(
    private val fragment: DynamicFormFragment
) : ActionCallback {

    override fun onAction() {
        fragment.activity?.finish()
    }
}
