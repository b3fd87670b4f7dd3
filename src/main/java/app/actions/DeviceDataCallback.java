/*
 * Delivers a parsed smart-device data result through one callback method.
 */
package app.actions;

import com.pelnelio.scm.module.smart_home.model.SmartDeviceDataParse;

public interface DeviceDataCallback {
    void onDeviceDataParsed(SmartDeviceDataParse smartDeviceDataParse);
}
