/*
 * Turns a notification-settings JSON object into a NotificationSettings holding quiet-hours data
 * and a list of categories, each with one ContactNotificationSettings per preference entry.
 * Parceling writes only the original JSON text, and createFromParcel feeds that text back through
 * fromJson, so the object is rebuilt by parsing rather than copied field by field. copy() returns
 * a new holder with its own categories ArrayList, but the elements, quietHours and jsonSource are
 * the same instances as in the source.
 */
package app.account4

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject

class NotificationSettings : Parcelable {
  class Creator : Parcelable.Creator<NotificationSettings> {
    /**
     * Missing keys fall back to org.json defaults: an empty timestamp, false for quiet hours, and
     * an empty categories array when the nested key is absent or not an array.
     */
    fun fromJson(settingJSONObj: JSONObject): NotificationSettings {
      val settings: NotificationSettings = NotificationSettings()
      settings.timestamp = settingJSONObj.optString("timestamp")
      settings.isQuietHours = settingJSONObj.optBoolean("IsQuietHours")
      settings.quietHours = QuietHours.CREATOR.fromJson(settingJSONObj)
      val categoryArrays: JSONArray = settingJSONObj.optJSONArray("GetAccountNotificationPrefrencesEntity") ?: JSONArray()

      settings.categories = ArrayList(0)
      var i: Int = 0

      // Each entry is an array of preferences that belong to one category
      while (i < categoryArrays.length()) {
        // Entries that are not arrays are skipped, and an empty array adds no category, so
        // categories can end up shorter than the source array.
        if (categoryArrays.opt(i) is JSONArray) {
          val preferenceArray: JSONArray = categoryArrays.optJSONArray(i) ?: JSONArray()

          if (preferenceArray.length() > 0) {
            val categoryData: AccountNotification = AccountNotification()
            var l: Int = 0

            while (l < preferenceArray.length()) {
              if (preferenceArray.opt(l) is JSONObject) {
                val preference: ContactNotificationSettings = ContactNotificationSettings()
                val notif: JSONObject = preferenceArray.optJSONObject(l) ?: JSONObject()
                val category: String = notif.optString("NotificationCategory")
                // Each preference overwrites the category type, so the category keeps the value
                // from the last object in its array.
                categoryData.notificationType = category
                val prefType: String = notif.optString("AccountNotificationType1")
                val notifyStatus: Int = notif.optInt("NotifyStatus", 0)
                val contact: String = notif.optString("EmailORPhone") ?: ""

                // The contact and status go into the slot picked by the type's suffix. A type
                // ending in none of the four suffixes still adds a preference, with every slot
                // left at its default. NotifyStatus falls back to 0 when missing.
                if (prefType.endsWith("Email")) {
                  preference.email = contact
                  preference.emailStatus = notifyStatus
                } else if (prefType.endsWith("Text")) {
                  preference.sms = contact
                  preference.smsStatus = notifyStatus
                } else if (prefType.endsWith("IVR")) {
                  preference.ivr = contact
                  preference.ivrStatus = notifyStatus
                } else if (prefType.endsWith("Whatsapp")) {
                  preference.extraContact = contact
                  preference.status = notifyStatus
                }

                categoryData.contacts.add(preference)
              }
              l++
            }

            settings.categories.add(categoryData)
          }
        }
        i++
      }
      settings.jsonSource = settingJSONObj
      return settings
    }

    /**
     * Only fields that fromJson reads survive the round trip; settingId, title, accountId and
     * isEnabled come back at their defaults.
     */
    override fun createFromParcel(parcel: Parcel): NotificationSettings =
      fromJson(JSONObject(parcel.readString() ?: "{}"))

    override fun newArray(size: Int): Array<NotificationSettings?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Creator = Creator()
  }

  @JvmField var quietHours: QuietHours? = null
  @JvmField var jsonSource: JSONObject? = null
  @JvmField var timestamp: String = ""
  @JvmField var isQuietHours: Boolean = false
  @JvmField var accountId: String = ""
  @JvmField var isEnabled: Boolean = false
  @JvmField var title: String = ""
  @JvmField var categories: ArrayList<AccountNotification> = ArrayList(0)
  @JvmField var settingId: Long = -1L

  fun copy(): NotificationSettings {
    val settings: NotificationSettings = NotificationSettings()
    settings.settingId = this.settingId
    settings.title = this.title
    settings.quietHours = this.quietHours
    settings.categories = this.categories.clone() as ArrayList<AccountNotification>
    settings.isEnabled = this.isEnabled
    settings.accountId = this.accountId
    settings.timestamp = this.timestamp
    settings.isQuietHours = this.isQuietHours
    settings.jsonSource = this.jsonSource
    return settings
  }

  override fun describeContents(): Int = 0

  /**
   * With no jsonSource the parcel carries an empty object, which fromJson turns into settings with
   * no categories.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val s: String? = this.jsonSource?.toString() ?: "{}"
    parcel.writeString(s)
  }
}
