/*
 * Holds six device-profile values (a flag, two strings, an int level, a float ratio and an int
 * count) and a bit mask of which were assigned. Final getters read the values; static setters take
 * the target instance, set that field's bit and store the value. One shared default instance is
 * built at class load and registered with DropDownInputFragment. It backs getDefaultInstance and
 * answers dispatch, which maps a selector to a flag byte, a MessageInfo, a new instance, a builder
 * or the default.
 */
package device.profile;

import java.util.Objects;

import regex.MessageInfo;
import regex.IntAnnotation;
import regex.MessageLite;
import regex.DropDownInputFragment;

public final class DeviceProfile extends DropDownInputFragment implements MessageLite {

  // Bit set of the fields that have been assigned.
  private int presence;
  private boolean enabled_;
  private String name_ = "";
  private String code_ = "";
  private int level_;
  private float ratio_;
  private int count_;

  public final boolean isEnabled() {
    return enabled_;
  }

  public final String getName() {
    return name_;
  }

  public final String getCode() {
    return code_;
  }

  public final int getLevel() {
    return level_;
  }

  public final float getRatio() {
    return ratio_;
  }

  public final int getCount() {
    return count_;
  }

  public static DeviceProfileBuilder newBuilder() {
    // dispatch(5) lands on case 4 after the minus-one shift, so each call yields a new
    // DeviceProfileBuilder.
    return (DeviceProfileBuilder) (IntAnnotation) DEFAULT_INSTANCE.dispatch(5);
  }

  public static DeviceProfile getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setEnabled(DeviceProfile instance, boolean value) {
    // Bits are 1 enabled, 2 name, 4 code, 8 level, 16 ratio and 32 count; each setter only ORs its
    // own bit, so none is ever cleared.
    instance.presence |= 1;
    instance.enabled_ = value;
  }

  public static void setName(DeviceProfile instance, String value) {
    instance.presence |= 2;
    instance.name_ = value;
  }

  public static void setCode(DeviceProfile instance, String value) {
    Objects.requireNonNull(value);
    instance.presence |= 4;
    instance.code_ = value;
  }

  public static void setLevel(DeviceProfile instance, int value) {
    instance.presence |= 8;
    instance.level_ = value;
  }

  public static void setRatio(DeviceProfile instance, float value) {
    instance.presence |= 16;
    instance.ratio_ = value;
  }

  public static void setCount(DeviceProfile instance, int value) {
    instance.presence |= 32;
    instance.count_ = value;
  }

  // Returns the object requested by the given selector (info, new instance, builder, default).
  @Override
  public final Object dispatch(int method) {
    // Selectors are shifted down by one: 1 gives the byte 1, 3 a MessageInfo over the default, 4 a
    // new instance, 5 a builder and 6 the default; 2 and any other value give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] p = {
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        };
        DeviceProfile di = DEFAULT_INSTANCE;
        return new MessageInfo(di, "", p);
      case 3:
        return new DeviceProfile();
      case 4:
        return new DeviceProfileBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  private static final DeviceProfile DEFAULT_INSTANCE = new DeviceProfile();
  static {
    DropDownInputFragment.registerDefaultInstance(DeviceProfile.class, DEFAULT_INSTANCE);
  }
}
