package com.pelnelio.scm.module.smart_home.model

import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl

/**
 * Holds the settings of one climate device on a screen: on/off flags for power and modes, a target
 * temperature with its unit, and fixed outside-temperature and humidity readings. The companion
 * object builds two shared option lists, rooms and device types, once when the class is first
 * loaded. Each new instance then picks the first entry of each list as its default.
 */
class DeviceData {
    var isPowerOn = false
    var isFanOn = false
    var isCoolOn = false
    var isHeatOn = false
    var isEcoOn = false
    var isFanModeOn = false
    var isFanModeCirculateOn = false
    var isFanModeAutoOn = false
    /**
     * The target starts at 74 in unit "F". The ceiling of 100 is a val and never changes.
     */
    var tempValue = 74
    val maxTempValue = 100
    var unit = "F"
    val outSideTemp = 102
    val insideHumidity = 61
    /**
     * The companion object is initialised before any instance, so both lists are filled by this
     * point. The cast is needed because the lists are typed to the OptionItem interface. The
     * device choice is fixed per instance, while the room can be reassigned.
     */
    val selectedDevice: OptionItemImpl = deviceTypeList!![0] as OptionItemImpl;
    var selectedRoomType: OptionItemImpl = roomTypeList!![0] as OptionItemImpl


    companion object {
        private const val LIVING_ROOM = "LIVING_ROOM"
        private const val LIVING_ROOM_NAME = "Living Room"

        private const val BADROOM_1 = "BADROOM_1"
        private const val BADROOM_1_NAME = "Badroom 1"


        private const val BADROOM_2 = "BADROOM_2"
        private const val BADROOM_2_NAME = "Badroom 2"

        /**
         * One list is shared by every instance. roomTypes hands out this same list object, so
         * edits made through it change what later instances see as entry 0.
         */
        private var roomTypeList: ArrayList<OptionItem>? = null
        val roomTypes: ArrayList<OptionItem>?
            get() = roomTypeList

        private const val GOOGLE_NEST_DEVICE_NAME = "Google Nest"
        private const val GOOGLE_NEST_DIV_ID = "GOOGLE_NEST_DIV_ID"

        private const val ECOBEE_DEVICE_NAME = "Ecobee"
        private const val ECOBEE_DIV_ID = "ECOBEE_DIV_ID"

        private const val HONEY_WELL_DEVICE_NAME = "Honeywell"
        private const val HONEWELL_DIV_ID = "HONEWELL_DIV_ID"

        private var deviceTypeList: ArrayList<OptionItem>? = null

        /**
         * The lists are still null when this block runs at class load, so both are filled.
         * Insertion order decides the defaults: LIVING_ROOM and GOOGLE_NEST_DIV_ID are at index 0.
         */
        init {
            if (roomTypeList == null) {
                roomTypeList = ArrayList()
                roomTypeList?.add(OptionItemImpl(LIVING_ROOM, LIVING_ROOM_NAME, ""))
                roomTypeList?.add(OptionItemImpl(BADROOM_1, BADROOM_1_NAME, ""))
                roomTypeList?.add(OptionItemImpl(BADROOM_2, BADROOM_2_NAME, ""))
            }
            if (deviceTypeList == null) {
                deviceTypeList = ArrayList()
                deviceTypeList?.add(OptionItemImpl(GOOGLE_NEST_DIV_ID, GOOGLE_NEST_DEVICE_NAME, ""))
                deviceTypeList?.add(OptionItemImpl(ECOBEE_DIV_ID, ECOBEE_DEVICE_NAME, ""))
                deviceTypeList?.add(OptionItemImpl(HONEWELL_DIV_ID, HONEY_WELL_DEVICE_NAME, ""))
            }
        }

    }
}
