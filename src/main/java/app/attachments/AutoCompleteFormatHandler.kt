package app.attachments

import android.text.Editable
import app.forms.FormField
import app.forms.RegionInfo
import kotlin.jvm.internal.Ref
import qe.TextChangeListener
import qe.TextFormatter

/**
 * Takes the region picked in a form's search field: the shown text becomes the region's name (its
 * zip code in a zip code field), the field's answer becomes the region's JSON, which
 * FieldOptions.getSelectedOption reads back, and the listener is told the answer changed.
 */
class AutoCompleteFormatHandler(
    private val formatterRef: Ref.ObjectRef<Any?>,
    private val field: FormField,
    private val listener: RegistrationListener
) : TextChangeListener<RegionInfo> {

    override fun onItemSelected(editable: Editable, item: RegionInfo) {
        // The formatter may not be set yet. The text is then replaced without the updating flag.
        val formatter = formatterRef.element as TextFormatter?
        // The formatter skips its own search while the picked text replaces the typed one.
        formatter?.isUpdating = true
        // A zip code field shows the region's zip code. Every other field type, or a field with no
        // field data, shows the region's name.
        val text = if (field.fieldData?.fieldType == "ZipCode") item.zipCode else item.regionName
        // A null name or zip code empties the text rather than leaving what was typed.
        editable.replace(0, editable.length, text ?: "")
        formatter?.isUpdating = false
        // The answer is stored after the text change, whose watcher empties the answer.
        field.setResponse(field.collectionId.toString(), item.json?.toString() ?: "")
        // The listener is told after the answer is stored, so it reads the new response. A region
        // without JSON stores an empty answer.
        listener.onRegistrationChanged(field)
    }

    override fun onFocusChanged(shown: Boolean) {
    }
}
