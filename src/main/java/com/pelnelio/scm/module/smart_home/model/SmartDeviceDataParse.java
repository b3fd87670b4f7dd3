/*
 * Holds one smart-home device's id, name, active flag and selected flag, with a getter and setter
 * for each, and renders the device as a JSON string through toString. The id and name start as
 * empty strings rather than null, and toString writes the id under the key deviceId, not deviceID.
 */
package com.pelnelio.scm.module.smart_home.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmartDeviceDataParse {
    public static final Companion Companion = new Companion();

    private String deviceID = "";

    private String deviceName = "";

    private boolean isActive;

    /**
     * isSelected is not written by toString, so the JSON text is the same whether or not the
     * device is selected.
     */
    private boolean isSelected;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("deviceId", getDeviceID());
            obj.put("deviceName", getDeviceName());
            obj.put("isActive", getIsActive());
            return obj.toString();
        } catch (JSONException e) {
            // sneakyThrow throws by itself and never returns; the throw keyword here only lets the
            // compiler accept that toString ends without a return.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {

    }
}
