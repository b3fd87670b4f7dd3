/*
 * Creates a state object whose numeric and flag fields are filled from Kotlin's default Random on
 * construction. Its two lorem strings come from string resources through GlobalAccess. The other
 * text fields stay empty, and pageNumber starts at 1.
 */
package app.billing.model;

import app.core.GeneralUtils;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

public final class SettingsState {
  public long lastSync;
  public long lastUpdate;

  public String title = "";
  public String loremText = "";
  public String loremTextLong = "";
  public int pageNumber = 1;

  public String subtitle = "";
  public String hint = "";
  public double scale;
  public boolean enabled;
  public boolean visible;
  public long timestamp;

  public SettingsState() {
    // All the timestamp fields and both flags are drawn from the same Random source, in a fixed
    // order.
    kotlin.random.Random.Default prefs = kotlin.random.Random.Default;
    this.timestamp = prefs.nextLong();
    // scale is drawn from Random.Default directly rather than through the prefs local, but it is
    // the same shared instance.
    this.scale = kotlin.random.Random.Default.nextDouble();
    this.lastUpdate = prefs.nextLong();
    this.lastSync = prefs.nextLong();
    this.enabled = prefs.nextBoolean();
    this.visible = prefs.nextBoolean();
    GlobalAccess.Companion globalAccess = GlobalAccess.x;
    // Loads the resource text by id through GeneralUtils.getStringResource. The third argument is
    // a fixed label string passed along with the call.
    this.loremText = GeneralUtils.getStringResource(globalAccess, R.string.lorem_text, "GlobalAccess.getGlobalAp…ring(R.string.lorem_text)");
    this.loremTextLong = GeneralUtils.getStringResource(globalAccess, R.string.lorem_text_long, "GlobalAccess.getGlobalAp…R.string.lorem_text_long)");
  }
}
