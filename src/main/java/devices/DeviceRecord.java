/*
 * Holds one parsed account entry's device ID, empty until a parser sets it.
 */
package devices;

public final class DeviceRecord {
    public String deviceId = "";
}
