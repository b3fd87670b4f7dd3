/*
 * Holds one scheduled charging session, built either from a JSON object by the nested parser or
 * from a Parcel by CREATOR. The parser copies the string fields, collects repeatDays sorted by
 * integer value, and derives start and end labels from startTime plus duration in minutes on
 * today's date. Parceling writes eleven fields in a fixed order that createFromParcel reads back
 * in the same order. The two labels are not parceled, so an unparceled copy has them empty.
 */
package app.schedule;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MiscUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AppUtils;
import app.util2.DateUtils;

import kotlin.jvm.internal.Intrinsics;


public final class ChargingSchedule implements Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later field into the wrong member. A null string becomes an empty string.
     */
    public static final Parcelable.Creator<ChargingSchedule> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            ChargingSchedule schedule = new ChargingSchedule();
            String duration = source.readString();
            String fallback = "";
            schedule.duration = duration == null ? "" : duration;
            String evseId = source.readString();
            schedule.evseId = evseId == null ? "" : evseId;
            String connectorType = source.readString();
            schedule.connectorType = connectorType == null ? "" : connectorType;
            String sourceIdentifier = source.readString();
            schedule.sourceIdentifier = sourceIdentifier == null ? "" : sourceIdentifier;
            String profileType = source.readString();
            schedule.profileType = profileType == null ? "" : profileType;
            ArrayList<String> days = new ArrayList<>();
            // readList fills this fresh list, which replaces the constructor's empty one.
            source.readList(days, String.class.getClassLoader());
            schedule.repeatDays = days;
            String connectorId = source.readString();
            schedule.connectorId = connectorId == null ? "" : connectorId;
            String sessionStatus = source.readString();
            schedule.sessionStatus = sessionStatus == null ? "" : sessionStatus;
            String repeatType = source.readString();
            schedule.repeatType = repeatType == null ? "" : repeatType;
            String startTime = source.readString();
            schedule.startTime = startTime == null ? "" : startTime;
            String scheduledSessionId = source.readString();
            schedule.scheduledSessionId = scheduledSessionId != null ? scheduledSessionId : fallback;
            return schedule;
        }

        @Override
        public final Object[] newArray(int size) {
            return new ChargingSchedule[size];
        }
    };
    public static final ChargingScheduleParser parser = new ChargingScheduleParser();
    /**
     * Both labels are set only by the parser and are not written to the parcel.
     */
    public String chargingStartLabel;
    public String chargingendLabel;
    public String connectorId;
    public String connectorType;
    public String duration;
    public String evseId;
    public String profileType;
    /**
     * Day values as strings; the parser appends into the list created by the constructor.
     */
    public ArrayList<String> repeatDays;
    public String repeatType;
    public String scheduledSessionId;
    public String sessionStatus;
    public String sourceIdentifier;
    public String startTime;

    public static final class ChargingScheduleParser {
        /**
         * A null object is treated as empty: every string stays empty and both labels come from
         * hour 0, minute 0.
         */
        public final ChargingSchedule parse(JSONObject innerJSONObject) {
            ChargingSchedule schedule = new ChargingSchedule();
            if (innerJSONObject == null) {
                innerJSONObject = new JSONObject();
            }
            String optString = innerJSONObject.optString("duration");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJSONObject.optString(\"duration\")");
            schedule.duration = optString;
            optString = innerJSONObject.optString("evseId");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJSONObject.optString(\"evseId\")");
            schedule.evseId = optString;
            optString = innerJSONObject.optString("connectorType");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJSONObject.optString(\"connectorType\")");
            schedule.connectorType = optString;
            optString = innerJSONObject.optString("sourceIdentifier");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJSONObject.optString(\"sourceIdentifier\")");
            schedule.sourceIdentifier = optString;
            optString = innerJSONObject.optString("profileType");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJSONObject.optString(\"profileType\")");
            schedule.profileType = optString;
            JSONArray optJSONArray = innerJSONObject.optJSONArray("repeatDays");
            if (optJSONArray == null) {
                optJSONArray = new JSONArray();
            }
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                // optString(i) yields an empty string for a null entry and the text form for a
                // non-string one.
                schedule.repeatDays.add(optJSONArray.optString(i));
            }
            List<String> numbers = schedule.repeatDays;
            if (numbers.size() > 1) {
                // Sorts by integer value, e.g. ["10", "2", "7"] becomes ["2", "7", "10"]; a plain
                // string sort would put "10" first.
                CollectionsKt.sortWith(numbers, new StartTimeComparator<>());
            }
            optString = innerJSONObject.optString("connectorId");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJSONObject.optString(\"connectorId\")");
            schedule.connectorId = optString;
            optString = innerJSONObject.optString("sessionStatus");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJSONObject.optString(\"sessionStatus\")");
            schedule.sessionStatus = optString;
            optString = innerJSONObject.optString("repeatType");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJSONObject.optString(\"repeatType\")");
            schedule.repeatType = optString;
            optString = innerJSONObject.optString("startTime");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJSONObject.optString(\"startTime\")");
            schedule.startTime = optString;
            // Splits on colons; e.g. "14:30" sets hour 14 and minute 30, and "14:30:00" uses only
            // its first two parts. Fewer than two parts, as with "" or "9", sets both to 0.
            List timeArray = StringsKt.split(optString, new String[]{":"}, false, 0);
            Calendar calendar = Calendar.getInstance();
            // The date stays today and seconds are
            // kept from now.
            calendar.set(Calendar.HOUR_OF_DAY, timeArray.size() >= 2 ? AppUtils.parseIntOrDefault((String) timeArray.get(0), 0) : 0);
            calendar.set(Calendar.MINUTE, timeArray.size() >= 2 ? AppUtils.parseIntOrDefault((String) timeArray.get(1), 0) : 0);
            DateUtils dateUtils = DateUtils.instance;
            // The start label is taken before the duration is added, because the same calendar is
            // then shifted to the end time.
            schedule.chargingStartLabel = MiscUtils.formatCalendar(calendar, "calendar.time", dateUtils, "hh:mm aa");
            // Duration is in minutes; e.g. start 14:30 with duration 90 gives 16:00. Crossing
            // midnight rolls the date forward, though only the time of day is formatted; an
            // unparsable duration adds 0.
            calendar.add(Calendar.MINUTE, AppUtils.parseIntOrDefault(schedule.duration, 0));
            Date time = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
            schedule.chargingendLabel = dateUtils.formatDate(time, "hh:mm aa");
            optString = innerJSONObject.optString("scheduledSessionId");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJSONObject.optString(\"scheduledSessionId\")");
            schedule.scheduledSessionId = optString;
            return schedule;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field starts non-null, so the parser and the parcel reader can assign or append
     * without null checks, and the labels stay empty unless the parser sets them.
     */
    public ChargingSchedule() {
        this.duration = "";
        this.evseId = "";
        this.connectorType = "";
        this.sourceIdentifier = "";
        this.profileType = "";
        this.repeatDays = new ArrayList<>();
        this.connectorId = "";
        this.sessionStatus = "";
        this.repeatType = "";
        this.startTime = "";
        this.chargingStartLabel = "";
        this.chargingendLabel = "";
        this.scheduledSessionId = "";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.duration);
        parcel.writeString(this.evseId);
        parcel.writeString(this.connectorType);
        parcel.writeString(this.sourceIdentifier);
        parcel.writeString(this.profileType);
        parcel.writeList(this.repeatDays);
        parcel.writeString(this.connectorId);
        parcel.writeString(this.sessionStatus);
        parcel.writeString(this.repeatType);
        parcel.writeString(this.startTime);
        parcel.writeString(this.scheduledSessionId);
    }
}
