/*
 * Turns an account-settings JSON response into an AccountSettingsData that holds two lists. The
 * shared parser walks the objAccountSettingData array into AccountSetting objects. It walks the
 * objLanguageData array into LanguageData items built by LanguageData.Companion.fromJson. Both
 * lists are always assigned, so a response that lacks either array gives an empty list rather than
 * null.
 */
package app.accountsettings.model;

import com.pelnelio.scm.module.settings_legal.model.LanguageData;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountSettingsData implements Serializable {
  public ArrayList<AccountSetting> accountSettings;
  public ArrayList<LanguageData> languageData;
  /**
   * A single shared parser instance; it has no fields of its own, so callers can reuse it for
   * every response.
   */
  public static final AccountSettingsData.AccountSettingsParser parser = new AccountSettingsData.AccountSettingsParser();

  public static final class AccountSettingsParser {
    /**
     * Reads only the two top-level arrays. A missing array makes optJSONArray return null, and
     * that null is handled by skipping the loop.
     */
    public final AccountSettingsData parse(JSONObject paramJSONObject) {
      AccountSettingsData accountSettingsdata = new AccountSettingsData();
      JSONArray accountSettingDataJsonArray = paramJSONObject.optJSONArray("objAccountSettingData");
      ArrayList<AccountSetting> accountSettings = new ArrayList<>();
      if (accountSettingDataJsonArray != null) {
        int length = accountSettingDataJsonArray.length();
        for (int i = 0; i < length; i++) {
          JSONObject jsonObject = accountSettingDataJsonArray.optJSONObject(i);
          AccountSetting accountSetting = new AccountSetting();
          // Only PaymentConfig and Paperless are kept; the other keys are read and discarded
          jsonObject.optString("FullName");
          jsonObject.optString("HomePhone");
          jsonObject.optString("EmailID");
          jsonObject.optBoolean("EmailNotify");
          jsonObject.optBoolean("BudgetFiftyNotify");
          jsonObject.optBoolean("BudgetSeventyFiveNotify");
          jsonObject.optBoolean("BudgetNinetyNotify");
          // optInt gives 0 when PaymentConfig is missing, so a missing key cannot be told apart
          // from an explicit 0.
          accountSetting.paymentConfig = jsonObject.optInt("PaymentConfig");
          jsonObject.optDouble("BudgetOtherNotify");
          jsonObject.optString("HoursFrom");
          jsonObject.optString("HoursTo");
          // A missing Paperless key gives false.
          accountSetting.paperless = jsonObject.optBoolean("Paperless");
          jsonObject.optBoolean("RecurringPayStatus");
          jsonObject.optInt("LoginMode");
          jsonObject.optString("Offset");
          jsonObject.optInt("TimeZoneId");
          jsonObject.optBoolean("IsModernStyle");
          jsonObject.optString("MobilePhone");
          jsonObject.optString("ZipCode");
          jsonObject.optBoolean("IsShowHCF");
          jsonObject.optBoolean("IsShowGallon");
          jsonObject.optInt("DashboardOption");
          jsonObject.optBoolean("IsQuietHours");
          jsonObject.optBoolean("GraphMode");
          jsonObject.optDouble("RecurringPayAmount");
          jsonObject.optString("LanguageCode");
          jsonObject.optString("UserFont");
          // Each array element adds exactly one entry, so the list keeps the JSON array's order
          // and length.
          accountSettings.add(accountSetting);
        }
      }
      accountSettingsdata.accountSettings = accountSettings;
      JSONArray languageDataJsonArray = paramJSONObject.optJSONArray("objLanguageData");
      ArrayList<LanguageData> languageData = new ArrayList<>();
      if (languageDataJsonArray != null) {
        int length = languageDataJsonArray.length();
        for (int i = 0; i < length; i++) {
          // Each element is parsed on its own by the companion's fromJson, and the list keeps the
          // order of the JSON array.
          LanguageData.LanguageDataParser languageDataParser = LanguageData.Companion;
          JSONObject languageJson = languageDataJsonArray.optJSONObject(i);
          languageData.add(languageDataParser.fromJson(languageJson));
        }
      }
      accountSettingsdata.languageData = languageData;
      return accountSettingsdata;
    }
  }
}
