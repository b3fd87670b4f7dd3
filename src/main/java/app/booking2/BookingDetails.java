/*
 * Holds one station's booking rules and its already scheduled bookings. Records are filled either
 * from a JSON response by the nested Parser or from a Parcel by CREATOR, and writeToParcel writes
 * them back in the same field order. getDays turns the startDate to endDate range into one record
 * per day, and getTimeSlots turns one day's opening hours into 15-minute slot records. Each slot's
 * availability comes from isAvailableAt, which checks the slot start against nextBookingDetails,
 * so those bookings must be loaded before slots are built.
 */
package app.booking2;

import kotlin.text.StringsKt;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelnelio.scm.application.GlobalAccess;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.booking3.WalletGroup;
import app.booking3.ChargerSummary;
import app.booking3.ChargingStation;

import app.model.records.SimpleRecord;
import app.model.records.TimeOptionItem;
import app.model.records.OutageRecord;
import app.model.records.TimedRecord;

import app.util2.AppUtils;
import app.util2.DateUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public final class BookingDetails implements Parcelable {
    /**
     * Shared instance used to build records from JSON; Parser keeps no state, so one instance
     * serves every call.
     */
    public static final Parser parser = new Parser();
    /**
     * Rebuilds a record by reading values in exactly the order writeToParcel writes them;
     * reordering either side shifts every later read onto the wrong field.
     */
    public static final Parcelable.Creator<BookingDetails> CREATOR = new Parcelable.Creator<BookingDetails>() {

        @Override // android.os.Parcelable.Creator
        public BookingDetails createFromParcel(Parcel in) {
            BookingDetails bookingDetails = new BookingDetails();
            bookingDetails.bookingFee = in.readDouble();

            // A null string read from the parcel becomes empty, so the String fields are never
            // null after unparceling, matching their field defaults.
            String bookingPolicy = in.readString();
            if (bookingPolicy == null) {
                bookingPolicy = "";
            }
            bookingDetails.bookingPolicy = bookingPolicy;

            String cancellationPolicy = in.readString();
            if (cancellationPolicy == null) {
                cancellationPolicy = "";
            }
            bookingDetails.cancellationPolicy = cancellationPolicy;

            String startDate = in.readString();
            if (startDate == null) {
                startDate = "";
            }
            bookingDetails.startDate = startDate;

            String endDate = in.readString();
            if (endDate == null) {
                endDate = "";
            }
            bookingDetails.endDate = endDate;

            ArrayList new_next_booking_details_array = new ArrayList();
            // The bundles are read with ValueBundle's class loader, which readList needs to
            // recreate the elements that writeList stored.
            in.readList(new_next_booking_details_array, ValueBundle.class.getClassLoader());
            bookingDetails.nextBookingDetails = new_next_booking_details_array;

            bookingDetails.minimumBookingSlots = in.readInt();
            bookingDetails.maximumBookingSlots = in.readInt();
            // Booleans travel as a byte: any nonzero value reads as true, matching the 1 or 0 that
            // writeToParcel writes.
            bookingDetails.autoRefund = in.readByte() != 0;
            bookingDetails.autoStopTime = in.readInt();

            String bookingFeeProduct = in.readString();
            if (bookingFeeProduct == null) {
                bookingFeeProduct = "";
            }
            bookingDetails.bookingFeeProduct = bookingFeeProduct;

            bookingDetails.cancellationWindowRefund = in.readInt();
            bookingDetails.hoursBeforeDesiredSlot = in.readInt();
            bookingDetails.hoursBeforeSlotStart = in.readInt();

            String modificationWindowRefund = in.readString();
            if (modificationWindowRefund == null) {
                modificationWindowRefund = "";
            }
            bookingDetails.modificationWindowRefund = modificationWindowRefund;

            bookingDetails.noShowFlag = in.readByte() != 0;
            bookingDetails.postCancellationWindowClosureRefund = in.readInt();

            String preAuthDuration = in.readString();
            if (preAuthDuration == null) {
                preAuthDuration = "";
            }
            bookingDetails.preAuthDuration = preAuthDuration;

            bookingDetails.windowClosureRefund = in.readInt();
            bookingDetails.waitingTimeBeforeNoShow = in.readDouble();
            bookingDetails.modificationOpeningTiming = in.readDouble();
            bookingDetails.modificationClosingTiming = in.readDouble();

            String cancellationPrices = in.readString();
            if (cancellationPrices == null) {
                cancellationPrices = "";
            }
            bookingDetails.cancellationPrices = cancellationPrices;

            return bookingDetails;
        }

        @Override // android.os.Parcelable.Creator
        public BookingDetails[] newArray(int size) {
            return new BookingDetails[size];
        }


    };

    public double bookingFee;
    public String bookingPolicy = "";
    public String cancellationPolicy = "";
    /**
     * startDate and endDate are parsed by getDays with the pattern yyyy-MM-dd'T'HH:mm:ss.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * The parser adds only bookings whose status was SCHEDULED; value1 and value2 hold start and
     * end text in the pattern yyyy-MM-dd HH:mm:ss.SSS, which isAvailableAt reads.
     */
    public ArrayList<ValueBundle> nextBookingDetails = new ArrayList<>();
    public int minimumBookingSlots;
    public int maximumBookingSlots;
    public boolean autoRefund;
    public int autoStopTime;
    public String bookingFeeProduct = "";
    public int cancellationWindowRefund;
    public int hoursBeforeDesiredSlot;
    public int hoursBeforeSlotStart;
    public String modificationWindowRefund = "";
    public boolean noShowFlag;
    public int postCancellationWindowClosureRefund;
    public String preAuthDuration = "";
    public int windowClosureRefund;
    public double waitingTimeBeforeNoShow;
    public double modificationOpeningTiming;
    public double modificationClosingTiming;
    public String cancellationPrices = "";

    /**
     * Returns false when the given time, with seconds dropped, falls inside any stored booking
     * that starts on the same day, with the start inclusive and the end exclusive; otherwise it
     * returns true, including when there are no bookings. For a booking from 10:00 to 10:30, both
     * 10:00 and 10:15 are booked and 10:30 is free.
     */
    public final boolean isAvailableAt(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        boolean isBooked = false;
        // Seconds are zeroed so that a slot time compares on whole minutes, like the booking
        // bounds from parseToMinute.
        calendar.set(Calendar.SECOND, 0);
        List<ValueBundle> nextBookingDetails = this.nextBookingDetails;

        // Narrows the bookings to those whose start lies on the same calendar day as the asked
        // time; a booking that starts the day before and runs past midnight is not checked.
        ArrayList nextBookingDetailsAtDate = new ArrayList();
        for (ValueBundle next : nextBookingDetails) {
            if (DateUtils.instance.isSameDay(DateUtils.instance.parseDateOrNow(next.value1, "yyyy-MM-dd HH:mm:ss.SSS"), date)) {
                nextBookingDetailsAtDate.add(next);
            }
        }
        if (!nextBookingDetailsAtDate.isEmpty()) {
            Iterator it = nextBookingDetailsAtDate.iterator();
            while (it.hasNext()) {
                ValueBundle valueBundle = (ValueBundle) it.next();
                // Each side is formatted to yyyy-MM-dd HH:mm:ss and read back as a Timestamp, so
                // the comparison ignores milliseconds and works at second precision; the loop
                // stops at the first booking that contains the time.
                DateUtils dateUtil = DateUtils.instance;
                // the time lies inside an already scheduled booking
                if (Timestamp.valueOf(dateUtil.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss")).compareTo(Timestamp.valueOf(dateUtil.formatDate(parseToMinute(valueBundle.value1), "yyyy-MM-dd HH:mm:ss"))) >= 0 && Timestamp.valueOf(dateUtil.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss")).compareTo(Timestamp.valueOf(dateUtil.formatDate(parseToMinute(valueBundle.value2), "yyyy-MM-dd HH:mm:ss"))) < 0) {
                    isBooked = true;
                    break;
                }
            }
        }
        return !isBooked;
    }

    /**
     * Builds one SimpleRecord per day from startDate onward, with ids counting from 0, an MMM.dd
     * label, an EEE weekday name and the Date itself. The first record is always added, so an end
     * at or before the start still yields one day.
     */
    public final ArrayList<TimedRecord> getDays() {
        // Throws NullPointerException when GlobalAccess.instance is unset; the result does not use
        // it.
        Objects.requireNonNull(GlobalAccess.instance);
        ArrayList<TimedRecord> days = new ArrayList<>();
        DateUtils dateUtil = DateUtils.instance;
        Date day = dateUtil.parseDateOrNow(this.startDate, "yyyy-MM-dd'T'HH:mm:ss");
        Date lastDay = dateUtil.parseDateOrNow(this.endDate, "yyyy-MM-dd'T'HH:mm:ss");

        int i = 0;
        SimpleRecord item = new SimpleRecord(String.valueOf(0), dateUtil.formatDate(day, "MMM.dd"), dateUtil.formatDate(day, "EEE"), day);
        days.add(item);
        // Steps by whole days while the current day is before the end, keeping the start's time of
        // day. A start of Monday 08:00 and an end of Wednesday 06:00 give Monday, Tuesday, then
        // Wednesday 08:00, which is no longer before the end, so three records with ids 0 to 2.
        while (day.compareTo(lastDay) < 0) {
            i++;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(day);
            calendar.add(Calendar.DATE, 1);

            day = calendar.getTime();
            DateUtils dateUtil2 = DateUtils.instance;
            SimpleRecord item2 = new SimpleRecord(String.valueOf(i), dateUtil2.formatDate(day, "MMM.dd"), dateUtil2.formatDate(day, "EEE"), day);
            days.add(item2);
        }
        Objects.requireNonNull(GlobalAccess.instance);
        return days;
    }

    /**
     * Lists 15-minute OutageRecord slots for the given date between the station's opening and
     * closing time for that weekday, each marked by isAvailableAt. Returns an empty list when the
     * station has no opening-times entry for that weekday or the entry lacks a start or end text.
     * chargerListDc only matters for today's date, where it pushes the first slot an hour later.
     */
    public final ArrayList<TimeOptionItem> getTimeSlots(Date date, String chargerListDc, ChargingStation booking) {
        boolean matchesDay;

        ArrayList<TimeOptionItem> timeOptionItemArrayList_b = new ArrayList<>();

        Objects.requireNonNull(GlobalAccess.instance);

        // currentTime later becomes the closing time and startTime the running slot start; both
        // begin on the given date, so only their time of day is replaced.
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTime(date);
        Calendar startTime = Calendar.getInstance();
        startTime.setTime(date);

        // note static weekdays: sunday == 1
        int day = currentTime.get(Calendar.DAY_OF_WEEK);
        // Maps Calendar's Sunday-first numbering to Monday 1 through Sunday 7, the numbering
        // compared with each opening-times entry's priority; Saturday 7 becomes 6 and Sunday 1
        // falls to the default 7.
        switch (day) {
            case 2: // monday
                day = 1;
                break;
            case 3:
                day = 2;
                break;
            case 4:
                day = 3;
                break;
            case 5:
                day = 4;
                break;
            case 6:
                day = 5;
                break;
            case 7:
                day = 6;
                break;
            default: // sunday
                day = 7;
                break;
        }

        List listItems = new ArrayList();
        // Keeps the opening-times entries whose priority equals the mapped weekday; a null group
        // or null item list leaves the list empty.
        WalletGroup wallet = booking.getOpeningTimes();
        if (wallet != null && wallet.items != null) {
            List items = wallet.items;
            listItems = new ArrayList();
            for (Object summary : items) {
                if (((ChargerSummary) summary).priority == day) {
                    matchesDay = true;
                } else {
                    matchesDay = false;
                }
                if (matchesDay) {
                    listItems.add(summary);
                }
            }
        }

        // Only the first matching entry is used; its displayName holds the opening time and its
        // description the closing time, both as hour:minute text.
        if (!listItems.isEmpty()) {
            if (((ChargerSummary) listItems.get(0)).displayName != null &&
                    ((ChargerSummary) listItems.get(0)).displayName.length() != 0 &&
                    ((ChargerSummary) listItems.get(0)).description != null &&
                    ((ChargerSummary) listItems.get(0)).description.length() != 0) {

                String startText = ((ChargerSummary) listItems.get(0)).displayName;
                Objects.requireNonNull(startText);
                // Splitting "09:30" on the colon gives "09" and "30"; a part that is not a number
                // becomes 0 through parseIntOrDefault.
                List startSegments = StringsKt.split(startText, new String[]{":"}, false, 0);

                startTime.set(Calendar.HOUR_OF_DAY, AppUtils.parseIntOrDefault((String) startSegments.get(0), 0));
                startTime.set(Calendar.MINUTE, AppUtils.parseIntOrDefault((String) startSegments.get(1), 0));
                startTime.set(Calendar.SECOND, 0);

                String endText = ((ChargerSummary) listItems.get(0)).description;
                Objects.requireNonNull(endText);
                List str2Segments = StringsKt.split(endText, new String[]{":"}, false, 0);
                // currentTime now holds the closing time on the given date, the exclusive end for
                // slot starts.
                currentTime.set(Calendar.HOUR_OF_DAY, AppUtils.parseIntOrDefault((String) str2Segments.get(0), 0));
                currentTime.set(Calendar.MINUTE, AppUtils.parseIntOrDefault((String) str2Segments.get(1), 0));
                currentTime.set(Calendar.SECOND, 0);

                DateUtils dateUtils = DateUtils.instance;
                // Today's date is handled separately because slots already in the past must be
                // skipped.
                Date todayDate = Calendar.getInstance().getTime();
                // For today, slots start at the next quarter hour after now, but never before
                // opening time.
                if (dateUtils.isSameDay(date, todayDate)) {
                    // The opening time is saved before startTime is overwritten with the rounded
                    // current time, so the later clamp can restore it.
                    Date openingTime = startTime.getTime();

                    // prepare current time minute and hour string from current time.
                    Calendar calendarForNow = Calendar.getInstance();
                    long now = System.currentTimeMillis();
                    calendarForNow.setTime(new Date(now));
                    DateUtils dateUtil3 = DateUtils.instance;
                    // mm is minute.
                    String minuteOfCurrentTime = dateUtil3.formatDate(calendarForNow.getTime(), "mm");
                    // HH is 24-hour format
                    String hourOfCurrentTime = dateUtil3.formatDate(calendarForNow.getTime(), "HH");

                    // For a case-insensitive DC value, the rounded start is moved one hour later
                    // than for other values.
                    if (StringsKt.equals(chargerListDc, "DC", true)) {
                        int value = AppUtils.parseIntOrDefault(minuteOfCurrentTime, 0);
                        // Minutes 0 to 15 give :15, 16 to 30 give :30, 31 to 45 give :45, and 46
                        // or more give :00 of the following hour; then one more hour is added, so
                        // 10:20 becomes 11:30 and 10:50 becomes 12:00. An hour past 23 is rolled
                        // into the next day by Calendar's default lenient mode, and the loop below
                        // then returns no slots.
                        if (value >= 0 && value < 16) {

                            startTime.set(Calendar.MINUTE, 15);
                            startTime.set(Calendar.SECOND, 0);
                            startTime.set(Calendar.MILLISECOND, 0);
                            startTime.set(Calendar.HOUR_OF_DAY, AppUtils.parseIntOrDefault(hourOfCurrentTime, 0) + 1);
                        } else if (16 <= value && value < 31) {
                            startTime.set(Calendar.MINUTE, 30);
                            startTime.set(Calendar.SECOND, 0);
                            startTime.set(Calendar.MILLISECOND, 0);
                            startTime.set(Calendar.HOUR_OF_DAY, AppUtils.parseIntOrDefault(hourOfCurrentTime, 0) + 1);
                        } else if (31 <= value && value < 46) {
                            startTime.set(Calendar.MINUTE, 45);
                            startTime.set(Calendar.SECOND, 0);
                            startTime.set(Calendar.MILLISECOND, 0);
                            startTime.set(Calendar.HOUR_OF_DAY, AppUtils.parseIntOrDefault(hourOfCurrentTime, 0) + 1);
                        } else if (46 <= value && value < 61) {
                            startTime.set(Calendar.MINUTE, 0);
                            startTime.set(Calendar.SECOND, 0);
                            startTime.set(Calendar.MILLISECOND, 0);
                            startTime.set(Calendar.HOUR_OF_DAY, AppUtils.parseIntOrDefault(hourOfCurrentTime, 0) + 2);
                        }
                    } else {
                        int value2 = AppUtils.parseIntOrDefault(minuteOfCurrentTime, 0);
                        // Same quarter-hour rounding without the extra hour: 10:00 becomes 10:15,
                        // 10:20 becomes 10:30 and 10:50 becomes 11:00.
                        if (value2 >= 0 && value2 < 16) {
                            startTime.set(Calendar.MINUTE, 15);
                            startTime.set(Calendar.SECOND, 0);
                            startTime.set(Calendar.MILLISECOND, 0);
                            startTime.set(Calendar.HOUR_OF_DAY, AppUtils.parseIntOrDefault(hourOfCurrentTime, 0));
                        } else if (16 <= value2 && value2 < 31) {
                            startTime.set(Calendar.MINUTE, 30);
                            startTime.set(Calendar.SECOND, 0);
                            startTime.set(Calendar.MILLISECOND, 0);
                            startTime.set(Calendar.HOUR_OF_DAY, AppUtils.parseIntOrDefault(hourOfCurrentTime, 0));
                        } else if (31 <= value2 && value2 < 46) {
                            startTime.set(Calendar.MINUTE, 45);
                            startTime.set(Calendar.SECOND, 0);
                            startTime.set(Calendar.MILLISECOND, 0);
                            startTime.set(Calendar.HOUR_OF_DAY, AppUtils.parseIntOrDefault(hourOfCurrentTime, 0));
                        } else if (46 <= value2 && value2 < 61) {
                            startTime.set(Calendar.MINUTE, 0);
                            startTime.set(Calendar.SECOND, 0);
                            startTime.set(Calendar.MILLISECOND, 0);
                            startTime.set(Calendar.HOUR_OF_DAY, AppUtils.parseIntOrDefault(hourOfCurrentTime, 0) + 1);
                        }
                    }

                    // When the rounded time is still before opening, slots start at opening
                    // instead; at 07:20 with opening at 09:00, the first slot is 09:00.
                    if (startTime.getTime().before(openingTime)) {
                        startTime.setTime(openingTime);
                    }

                    // Runs until the start reaches closing and always returns from inside, so the
                    // general loop below is reached only for dates other than today.
                    for (int index = 0; true; ++index) {
                        DateUtils dateUtil6 = DateUtils.instance;
                        // Same second-precision Timestamp comparison as in isAvailableAt: a slot
                        // is added only while its start is before closing, so a slot starting at
                        // 09:45 with closing at 09:50 is still listed and ends at 10:00.
                        if (!(Timestamp.valueOf(dateUtil6.formatDate(startTime.getTime(), "yyyy-MM-dd HH:mm:ss")).compareTo(Timestamp.valueOf(dateUtil6.formatDate(currentTime.getTime(), "yyyy-MM-dd HH:mm:ss"))) >= 0)) {

                            Calendar endClock = Calendar.getInstance();
                            endClock.setTime(startTime.getTime());
                            endClock.add(Calendar.MINUTE, 15);

                            // Slot ids count from 0 within this call, independent of clock time.
                            String slotId = String.valueOf(index);
                            // start time, hh is 12 hour based
                            DateUtils dateUtil7 = DateUtils.instance;
                            String startTimeStr = dateUtil7.formatDate(startTime.getTime(), "hh:mm aa");
                            String endTimeStr = dateUtil7.formatDate(endClock.getTime(), "hh:mm aa");

                            String outageDateStr = dateUtil7.formatDate(startTime.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

                            // The ISO-style text keeps the 24-hour start with its zone offset,
                            // while the two hh:mm aa texts are for display.
                            OutageRecord createModel = new OutageRecord(slotId, startTimeStr, endTimeStr, outageDateStr, isAvailableAt(startTime.getTime()));
                            timeOptionItemArrayList_b.add(createModel);

                            startTime.add(Calendar.MINUTE, 15);
                        } else {
                            Objects.requireNonNull(GlobalAccess.instance);
                            return timeOptionItemArrayList_b;


                        }
                    }
                }

                // For any other date, slots run from opening to closing. Opening at 09:00 and
                // closing at 10:00 give four slots starting at 09:00, 09:15, 09:30 and 09:45 with
                // ids 0 to 3; 10:00 is not before closing, so it is left out. A closing at or
                // before opening gives none.
                for (int index = 0; true; index++) {
                    DateUtils dateUtil8 = DateUtils.instance;
                    Timestamp tsStart = Timestamp.valueOf(dateUtil8.formatDate(startTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    Timestamp tsEnd = Timestamp.valueOf(dateUtil8.formatDate(currentTime.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    if (!(tsStart.compareTo(tsEnd) >= 0)) {
                        Calendar endClock = Calendar.getInstance();
                        endClock.setTime(startTime.getTime());
                        endClock.add(Calendar.MINUTE, 15);

                        String slotId = String.valueOf(index);
                        // start time, hh is 12 hour based
                        DateUtils dateUtil9 = DateUtils.instance;
                        String startTimeStr = dateUtil9.formatDate(startTime.getTime(), "hh:mm aa");
                        String endTimeStr = dateUtil9.formatDate(endClock.getTime(), "hh:mm aa");
                        String outageDateStr = dateUtil9.formatDate(startTime.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ");

                        OutageRecord createModel = new OutageRecord(slotId, startTimeStr, endTimeStr, outageDateStr, isAvailableAt(startTime.getTime()));
                        timeOptionItemArrayList_b.add(createModel);

                        // add 15 minutes for next iteration
                        startTime.add(Calendar.MINUTE, 15);
                    } else {
                        Objects.requireNonNull(GlobalAccess.instance);
                        return timeOptionItemArrayList_b;
                    }
                }
            }
        }
        // Reached when no usable opening-times entry exists, returning the still empty list.
        Objects.requireNonNull(GlobalAccess.instance);
        return timeOptionItemArrayList_b;
    }

    /**
     * Parses booking text with the pattern yyyy-MM-dd HH:mm:ss.SSS and zeroes the seconds;
     * milliseconds remain but are dropped when isAvailableAt formats the result.
     */
    public final Date parseToMinute(String format) {

        DateUtils dateUtil = DateUtils.instance;
        Date datePoint = dateUtil.parseDateOrNow(format, "yyyy-MM-dd HH:mm:ss.SSS");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(datePoint);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    public BookingDetails() {
    }

    /**
     * No file descriptors or other special objects are written, so the flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    public static final class Parser {

        /**
         * Copies top-level JSON keys into a new record; missing numbers and flags default to 0 or
         * false, and missing strings become the empty text that optString returns.
         */
        public final BookingDetails parse(JSONObject jsonObject) throws JSONException {
            BookingDetails stockPileRecord = new BookingDetails();
            stockPileRecord.bookingFee = jsonObject.optDouble("BookingFee", 0.0d);
            String stringBookingPolicy = jsonObject.optString("BookingPolicy");
            stockPileRecord.bookingPolicy = stringBookingPolicy;
            String stringCancellationPolicy = jsonObject.optString("CancellationPolicy");
            stockPileRecord.cancellationPolicy = stringCancellationPolicy;
            String stringStartDate = jsonObject.optString("StartDate");
            stockPileRecord.startDate = stringStartDate;
            String stringEndDate = jsonObject.optString("EndDate");
            stockPileRecord.endDate = stringEndDate;
            JSONArray detailsArray = jsonObject.optJSONArray("NextBookingDetails");
            // A missing or non-array NextBookingDetails value is treated as an empty array.
            if (detailsArray == null) {
                detailsArray = new JSONArray();
            }
            int length = detailsArray.length();
            for (int i = 0; i < length; i++) {
                // getJSONObject throws JSONException when an element is not an object, and parse
                // passes that on to its caller.
                JSONObject itemObject = detailsArray.getJSONObject(i);
                ValueBundle valueBundle = new ValueBundle();
                if (itemObject == null) {
                    itemObject = new JSONObject();
                }
                String stringStartTime = itemObject.optString("StartTime");
                valueBundle.value1 = stringStartTime;
                String stringEndTime = itemObject.optString("EndTime");
                valueBundle.value2 = stringEndTime;
                String stringDuration = itemObject.optString("Duration");
                valueBundle.value3 = stringDuration;
                String stringNoShowRate = itemObject.optString("NoShowRate");
                valueBundle.value4 = stringNoShowRate;
                String stringCancelRate = itemObject.optString("CancellationRate");
                valueBundle.value5 = stringCancelRate;
                String stringBookingStatus = itemObject.optString("BookingStatus");
                valueBundle.value6 = stringBookingStatus;
                // Status is matched case-insensitively and only SCHEDULED entries are kept, so
                // other statuses never block a slot in isAvailableAt.
                if (StringsKt.equals(stringBookingStatus, "SCHEDULED", true)) {
                    stockPileRecord.nextBookingDetails.add(valueBundle);
                }
            }
            stockPileRecord.maximumBookingSlots = jsonObject.optInt("MaximumBookingSlots");
            stockPileRecord.minimumBookingSlots = jsonObject.optInt("MinimumBookingSlots");
            stockPileRecord.autoRefund = jsonObject.optBoolean("AutoRefund", false);
            stockPileRecord.autoStopTime = jsonObject.optInt("AutoStopTime", 0);
            String stringBookingFeeProduct = jsonObject.optString("BookingFeeProduct");
            stockPileRecord.bookingFeeProduct = stringBookingFeeProduct;
            stockPileRecord.cancellationWindowRefund = jsonObject.optInt("CancellationWindowRefund", 0);
            stockPileRecord.hoursBeforeDesiredSlot = jsonObject.optInt("HoursBeforeDesiredSlot", 0);
            stockPileRecord.hoursBeforeSlotStart = jsonObject.optInt("HoursBeforeSlotStart", 0);
            String modificationWindowRefund = jsonObject.optString("ModificationWindowRefund");
            stockPileRecord.modificationWindowRefund = modificationWindowRefund;
            stockPileRecord.noShowFlag = jsonObject.optBoolean("NoShowFlag", false);
            stockPileRecord.postCancellationWindowClosureRefund = jsonObject.optInt("PostCancellationWindowClosureRefund", 0);
            String stringPreAuthDuration = jsonObject.optString("PreAuthDuration");
            stockPileRecord.preAuthDuration = stringPreAuthDuration;
            stockPileRecord.windowClosureRefund = jsonObject.optInt("WindowClosureRefund", 0);
            stockPileRecord.modificationClosingTiming = jsonObject.optDouble("ModificationClosingTiming", 0.0d);
            stockPileRecord.modificationOpeningTiming = jsonObject.optDouble("ModificationOpeningTiming", 0.0d);
            stockPileRecord.waitingTimeBeforeNoShow = jsonObject.optDouble("WaitingTimeBeforeNoShow", 0.0d);
            // CancellationPrices is kept as raw text; its explicit empty fallback matches the
            // other string fields.
            stockPileRecord.cancellationPrices = jsonObject.optString("CancellationPrices", "");
            return stockPileRecord;
        }
    }

    /**
     * Writes fields in the exact order CREATOR reads them, so a new field must be added at the
     * same position on both sides. Null strings written here come back as empty text.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.bookingFee);
        parcel.writeString(this.bookingPolicy);
        parcel.writeString(this.cancellationPolicy);
        parcel.writeString(this.startDate);
        parcel.writeString(this.endDate);
        parcel.writeList(this.nextBookingDetails);
        parcel.writeInt(this.minimumBookingSlots);
        parcel.writeInt(this.maximumBookingSlots);
        parcel.writeByte(this.autoRefund ? (byte) 1 : 0);
        parcel.writeInt(this.autoStopTime);
        parcel.writeString(this.bookingFeeProduct);
        parcel.writeInt(this.cancellationWindowRefund);
        parcel.writeInt(this.hoursBeforeDesiredSlot);
        parcel.writeInt(this.hoursBeforeSlotStart);
        parcel.writeString(this.modificationWindowRefund);
        parcel.writeByte(this.noShowFlag ? (byte) 1 : 0);
        parcel.writeInt(this.postCancellationWindowClosureRefund);
        parcel.writeString(this.preAuthDuration);
        parcel.writeInt(this.windowClosureRefund);
        parcel.writeDouble(this.waitingTimeBeforeNoShow);
        parcel.writeDouble(this.modificationOpeningTiming);
        parcel.writeDouble(this.modificationClosingTiming);
        parcel.writeString(this.cancellationPrices);
    }
}
