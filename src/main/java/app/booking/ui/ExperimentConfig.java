/*
 * Bundles a configs object, a fetch time and an experiments array into one JSONObject, built once
 * in the constructor. toString returns that object's text. The fetch time is stored as epoch
 * milliseconds, not as a Date.
 */
package app.booking.ui;

import java.util.Date;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Holds fetched configs, their fetch time and ABT experiments as one JSON object. */
public final class ExperimentConfig {

  /** The Unix epoch. */
  public static final Date epoch = new Date(0L); // Returns: 00:00:00 GMT, January 1, 1970

  public final JSONObject configs;
  public final JSONObject json;
  public final Date fetchTime;

  /**
   * Keys under which the three parts are stored in json.
   */
  static final String configs_key = "configs_key";
  static final String fetch_time_key = "fetch_time_key";
  static final String abt_experiments_key = "abt_experiments_key";

  public ExperimentConfig(JSONObject configs, Date fetchTime, JSONArray abtExperiments)
      throws JSONException {
    this.configs = configs;
    this.fetchTime = fetchTime;
    this.json = new JSONObject();
    json.put(configs_key, this.configs);
    // Stored as milliseconds since the epoch, so a null fetchTime makes the constructor throw
    // NullPointerException here.
    json.put(fetch_time_key, this.fetchTime.getTime());
    json.put(abt_experiments_key, abtExperiments);
  }

  @Override
  public final String toString() {
    return json.toString();
  }
}
