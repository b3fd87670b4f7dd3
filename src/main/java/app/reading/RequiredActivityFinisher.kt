/*
 * Finishes the host activity through requireActivity, which throws if the fragment is detached.
 */
package app.reading

import app.model.ActionCallback

class RequiredActivityFinisher(
    private val fragment: DynamicFormFragment
) : ActionCallback {

    override fun onAction() {
        fragment.requireActivity().finish()
    }
}
