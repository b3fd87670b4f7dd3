/*
 * Splits a bookings response into two lists. Advance bookings are parsed with Booking.PARSER and
 * kept only when scheduled. Active sessions are built field by field into ActiveBooking objects.
 * Each parse call returns a new BookingList, and a missing array is treated as empty, so both
 * lists are always present though possibly empty.
 */
package app.booking3;

import kotlin.text.StringsKt;
import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BookingList {
    public static final BookingListParser PARSER = new BookingListParser();
    /**
     * Holds every entry of ActiveBookingList in array order, including elements that were not JSON
     * objects.
     */
    public ArrayList<ActiveBooking> activeBookings = new ArrayList<>();
    /**
     * Holds only the advance bookings whose status is SCHEDULED, in their original order.
     */
    public ArrayList<Booking> bookings = new ArrayList<>();

    public static final class BookingListParser {
        /**
         * The argument must be non-null. A missing key, or a value that is not an array, yields an
         * empty array instead of an error.
         */
        public final BookingList parse(JSONObject jSONObject) {
            BookingList chargeLaterList = new BookingList();
            JSONArray advanceBookingsJsonArray = jSONObject.optJSONArray("AdvanceBookings");
            if (advanceBookingsJsonArray == null) {
                advanceBookingsJsonArray = new JSONArray();
            }
            JSONArray activeBookingsJsonArray = jSONObject.optJSONArray("ActiveBookingList");
            if (activeBookingsJsonArray == null) {
                activeBookingsJsonArray = new JSONArray();
            }
            ArrayList<Booking> allBookings = new ArrayList<>();
            int i = 0;
            int length = advanceBookingsJsonArray.length();
            while (true) {
                int index = i;
                if (index >= length) {
                    break;
                }
                // A non-object element gives null from optJSONObject, which Booking.PARSER turns
                // into a booking with empty fields. Every element is parsed before any filtering
                // happens.
                allBookings.add(Booking.PARSER.parse(advanceBookingsJsonArray.optJSONObject(index)));
                i = index + 1;
            }
            int i3 = 0;
            int length2 = activeBookingsJsonArray.length();
            while (true) {
                int activeIndex = i3;
                if (activeIndex < length2) {
                    // A non-object element becomes an empty object, so it still adds an
                    // ActiveBooking whose six fields are all "".
                    JSONObject innerJsonObject = activeBookingsJsonArray.optJSONObject(activeIndex);
                    if (innerJsonObject == null) {
                        innerJsonObject = new JSONObject();
                    }
                    ActiveBooking activeBooking = new ActiveBooking();
                    // Only capitalised keys are read here, unlike Booking's parser, which also
                    // accepts camel case.
                    String optString = innerJsonObject.optString("BookingId");
                    Intrinsics.checkNotNullExpressionValue(optString, "innerJsonObject.optString(\"BookingId\")");
                    activeBooking.bookingId = optString;
                    String optString2 = innerJsonObject.optString("ChargingId");
                    Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"ChargingId\")");
                    activeBooking.chargingId = optString2;
                    String optString3 = innerJsonObject.optString("EvseId");
                    Intrinsics.checkNotNullExpressionValue(optString3, "innerJsonObject.optString(\"EvseId\")");
                    activeBooking.evseId = optString3;
                    String optString4 = innerJsonObject.optString("ProfileId");
                    Intrinsics.checkNotNullExpressionValue(optString4, "innerJsonObject.optString(\"ProfileId\")");
                    activeBooking.profileId = optString4;
                    String optString5 = innerJsonObject.optString("SessionIdentifierType");
                    Intrinsics.checkNotNullExpressionValue(optString5, "innerJsonObject.optString(\"SessionIdentifierType\")");
                    activeBooking.sessionIdentifierType = optString5;
                    String optString6 = innerJsonObject.optString("SessionIdentifier");
                    Intrinsics.checkNotNullExpressionValue(optString6, "innerJsonObject.optString(\"SessionIdentifier\")");
                    activeBooking.sessionIdentifier = optString6;
                    chargeLaterList.activeBookings.add(activeBooking);
                    i3 = activeIndex + 1;
                } else {
                    ArrayList<Booking> bookings = chargeLaterList.bookings;
                    ArrayList<Booking> scheduledBookings = new ArrayList<>();
                    for (Booking booking : allBookings) {
                        // The status match ignores case, so "Scheduled" passes while "" and
                        // "CANCELLED" are dropped. With three advance bookings of which one is
                        // scheduled, bookings ends up with one element.
                        if (StringsKt.equals(booking.getBookingStatus(), "SCHEDULED", true)) {
                            scheduledBookings.add(booking);
                        }
                    }
                    bookings.addAll(scheduledBookings);
                    // The return sits in the else branch of the active loop, so it runs only after
                    // every active entry has been added.
                    return chargeLaterList;
                }
            }
        }
    }
}
