/*
 * Accepts a form field only when its collection id is in GarvaVioConstants.formIds.
 */
package app.reading

import app.forms.FormField

object GarvaVioFieldFilter : (FormField) -> Boolean {
    override fun invoke(garvaVioFieldData: FormField): Boolean {
        return garvaVioFieldData.collectionId in GarvaVioConstants.formIds
    }
}
