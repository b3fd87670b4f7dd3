/*
 * Parses an app rating settings object into modules and per-option day counts, then decides
 * whether a new rating is due for a given option. The constructor reads the JSON once, building
 * the full module list, the subset with IsEnable set, and an option-to-days map. The lookup and
 * due-check methods only read those results. Parceling stores just the source JSON text, and the
 * creator rebuilds every derived field by running the constructor again.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * <h3>AppRatingData</h3> App rating settings parsed from a JSON object.
 */
public final class AppRatingData implements Parcelable {
  public static final AppRatingDataCreator CREATOR = new AppRatingDataCreator();

  public final JSONObject jsonObject;

  /**
   * Not final, but writeToParcel sends only the source JSON, so a reassigned value does not
   * survive parceling.
   */
  public String lastRatingTime;

  public final int ratingStatus;

  public final JSONArray modulesArray;

  public final ArrayList<RatingModule> modules;

  public final ArrayList<RatingModule> enabledModules;

  public final JSONArray cspConfigArray;

  public final ArrayList<CspConfig> cspConfigs;

  public final LinkedHashMap<String, String> cspConfigMap;

  public AppRatingData(JSONObject jsonObject) throws JSONException {
    this.jsonObject = jsonObject;

    // optString yields an empty string when the key is missing, which isRatingDue treats as never
    // rated.
    lastRatingTime = jsonObject.optString("LastRatingTimeDateTime");

    ratingStatus = jsonObject.optInt("LastAppRatingStatus", 0);

    JSONArray modulesJson = jsonObject.optJSONArray("Modules");

    // A missing or non-array Modules value becomes an empty array, so both module lists end up
    // empty rather than null.
    modulesArray = modulesJson == null ? new JSONArray() : modulesJson;

    ArrayList<RatingModule> modulesList = new ArrayList<>(modulesArray.length());

    for (int i = 0, n = modulesArray.length(); i < n; i++) {

      // getJSONObject throws JSONException when an element is not an object, which is why the
      // constructor declares it.
      modulesList.add(new RatingModule(modulesArray.getJSONObject(i)));
    }

    modules = modulesList;

    ArrayList<RatingModule> enabledModules = new ArrayList<>();

    for (RatingModule module : modules) {
      // isEnabled is false when IsEnable is missing, so such modules stay out of the enabled list.
      if (module.isEnabled)
        enabledModules.add(module);
    }

    this.enabledModules = enabledModules;

    JSONArray cspConfigJson = this.jsonObject.optJSONArray("CSPConfigDays");

    cspConfigArray = cspConfigJson == null ? new JSONArray() : cspConfigJson;

    ArrayList<CspConfig> configsList = new ArrayList<>(cspConfigArray.length());

    for (int i = 0, n = cspConfigArray.length(); i < n; i++) {

      configsList.add(new CspConfig(cspConfigArray.getJSONObject(i)));
    }

    cspConfigs = configsList;

    cspConfigMap = new LinkedHashMap<>();

    // A repeated ConfigOption keeps its first position but takes the last entry's NoDays value.
    for (CspConfig config : cspConfigs)
      cspConfigMap.put(config.configOption, config.noDays);
  }

  /**
   * Returns the first enabled module with this id, or null; a disabled module with a matching id
   * is never returned.
   */
  public RatingModule findEnabledModule(int moduleId) {
    for (RatingModule module : enabledModules) {
      if (module.moduleId == moduleId)
        return module;
    }
    return null;
  }

  public boolean isRatingDue(String configOption) throws ParseException {

    if (lastRatingTime.isEmpty())
      return true;

    String noDaysStr = cspConfigMap.get(configOption);

    // An option absent from the map, or a NoDays value that is not an integer, counts as zero
    // days.
    if (null == noDaysStr)
      noDaysStr = "0";

    int cspConfigDays;

    try {
      cspConfigDays = Integer.parseInt(noDaysStr);
    } catch (Exception e) {
      e.printStackTrace();
      cspConfigDays = 0;
    }

    // The time is read as UTC in a US-locale 12-hour pattern with an AM/PM marker; text that does
    // not match makes parse throw ParseException out of this method.
    DateFormat dateFormat = new SimpleDateFormat("M/dd/yyyy h:m:s a", Locale.US);
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

    Date lastRatingMilliSeconds = dateFormat.parse(lastRatingTime);

    Date currentDate = new Date();

    if (null == lastRatingMilliSeconds)
      return true;

    long duration = currentDate.getTime() - lastRatingMilliSeconds.getTime();

    // toDays truncates, so 29 days and 23 hours since the last rating counts as 29.
    long diffInDays = TimeUnit.MILLISECONDS.toDays(duration);

    // With 30 configured days, 29 elapsed days gives false and 30 gives true; with zero days any
    // past time gives true.
    return diffInDays >= cspConfigDays;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(jsonObject.toString());
  }

  public static final class RatingModule {

    public final int moduleId;

    public final String screenName;

    public final boolean isEnabled;

    // Module id to screen name table; the result is not kept.
    static {
      MapsKt.mapOf(
              new Pair<>(1, "BillPay"),
              new Pair<>(2, "AddAccount"),
              new Pair<>(3, "ChangeUserName"),
              new Pair<>(4, "ChangePassword"),
              new Pair<>(5, "FEEDBACK")
              );
    }

    public RatingModule(JSONObject jsonObject) {
      moduleId = jsonObject.optInt("ModuleID");

      screenName = jsonObject.optString("ScreenName");

      isEnabled = jsonObject.optBoolean("IsEnable");
    }
  }

  public static final class CspConfig {

    public final String configOption;

    public final String noDays;

    public CspConfig(JSONObject jsonObject) {
      configOption = jsonObject.optString("ConfigOption");

      noDays = jsonObject.optString("NoDays");
    }
  }

  public static final class AppRatingDataCreator implements Creator<AppRatingData> {
    @Override
    public AppRatingData createFromParcel(Parcel in) {
      try {
        String json = in.readString();
        // A null string from the parcel becomes an empty object, yielding an instance with empty
        // lists and no last rating time.
        return new AppRatingData(new JSONObject((json != null) ? json : new JSONObject()
          .toString()));

      } catch (JSONException e) {
        // The JSONException is rethrown unchanged even though createFromParcel declares no checked
        // exception.
        throw sneakyThrow(e);
      }
    }

    @Override
    public AppRatingData[] newArray(int size) {
      return new AppRatingData[size];
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

  }
}
