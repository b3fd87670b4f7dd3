/*
 * Builder whose constructor seeds its base with the shared DeviceProfile default.
 */
package device.profile;

import regex.IntAnnotation;

public final class DeviceProfileBuilder extends IntAnnotation {
  public DeviceProfileBuilder() {
    super(DeviceProfile.getDefaultInstance());
  }
}
