/*
 * Holds one account notification entry, its type and the email or phone it goes to, with JSON
 * names given by Gson annotations, and writes it as a two-column CSV row.
 */
package profile;

import com.google.gson.annotations.SerializedName;

public final class NotificationSetting {

    @SerializedName("NotificationType")
    private String notificationType = "";
    @SerializedName("EmailORPhone")
    private String emailOrPhone = "";

    /**
     * Values are joined unquoted, so a comma inside either one adds a column.
     */
    public final String toCsv() {
        return notificationType + "," + emailOrPhone;
    }

    public final void setEmailOrPhone(String str) {
        emailOrPhone = str;
    }

    public final void setNotificationType(String str) {
        notificationType = str;
    }
}
