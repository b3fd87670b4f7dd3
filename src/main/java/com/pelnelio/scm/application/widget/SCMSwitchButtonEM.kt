package com.pelnelio.scm.application.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The switch of the EV filter rows: an SCMSwitchButton whose change listener may also be given as
 * a function of the new checked state.
 */
open class SCMSwitchButtonEM @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SCMSwitchButton(context, attrs) {

    /**
     * A shorter form for callers that need only the new checked state.
     */
    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        // A CompoundButton holds a single change listener, so this replaces any listener set
        // before.
        setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
    }
}
