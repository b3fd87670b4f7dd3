package formoptions

import app.forms.FormField
import app.forms.RegionInfo
import org.json.JSONException
import org.json.JSONObject

/** Reads the option a form field's answer holds. */
object FieldOptions {
    /**
     * The region (city, state or zip code) stored as the field's answer in its JSON form, or null
     * when the answer is empty or is no JSON object.
     */
    @JvmStatic
    fun getSelectedOption(field: FormField): RegionInfo? {
        val value = field.currentResponse.value
        // A null or empty answer means nothing has been picked yet.
        if (value.isNullOrEmpty()) {
            return null
        }
        return try {
            val json = JSONObject(value)
            val region = RegionInfo()
            // The whole object is kept, so keys beyond these four stay available.
            region.json = json
            // Missing keys give 0 for ID and an empty text for the other fields.
            region.regionId = json.optInt("ID")
            region.regionName = json.optString("Name")
            region.zipCode = json.optString("ZipCode")
            region.stateCode = json.optString("StateCode")
            region
        } catch (e: JSONException) {
            null
        }
    }
}
