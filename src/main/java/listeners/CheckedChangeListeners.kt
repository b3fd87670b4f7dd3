package listeners

import app.forms.FormField
import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup
import com.pelnelio.tatapower.R

/**
 * Shared checked-change listeners of the smart form rows; they read the row's field from the
 * group's tag.
 */
object CheckedChangeListeners {
    /**
     * Yes/No row: stores "1" when rbYes is checked and "0" otherwise, under the field's
     * collection id.
     */
    @JvmField
    val FLEX_RADIO_GROUP = FlexBoxRadioGroup.OnCheckedChangeListener { group, checkedId ->
        val field = group.tag as FormField
        // The group's tag must be the row's FormField, or the cast throws. Any checked id other
        // than rbYes stores "0".
        field.setResponse(field.collectionId.toString(), if (checkedId == R.id.rbYes) "1" else "0")
    }
}
