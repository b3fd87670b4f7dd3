/*
 * Builder for DeviceReport with two addProfile overloads, one taking a finished DeviceProfile and
 * one that first builds a DeviceProfileBuilder; both return this for chaining.
 */
package device.profile;

import regex.IntAnnotation;

public final class DeviceReportBuilder extends IntAnnotation {
  public DeviceReportBuilder() {
    super(DeviceReport.getDefaultInstance());
  }

  public final DeviceReportBuilder addProfile(DeviceProfileBuilder value) {
    // When isBuilt is set, copyOnWrite runs and the flag clears before the list changes.
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    DeviceReport.addProfile((DeviceReport) this.instance, (DeviceProfile) value.build());
    return this;
  }

  public final DeviceReportBuilder addProfile(DeviceProfile value) {
    if (this.isBuilt) {
      copyOnWrite();
      this.isBuilt = false;
    }
    DeviceReport.addProfile((DeviceReport) this.instance, value);
    return this;
  }
}
