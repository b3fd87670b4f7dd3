/*
 * Turns the raw reply text of booking requests into ApiResult values. parseResponse picks a
 * parsing method by request tag, wraps it in one of the function-reference classes and passes it,
 * with the reply and request code, to parseStatusResultStrict. Any tag it does not know goes to
 * buildError. Each parsing method reads the reply and returns ApiResult.Success, or catches any
 * exception and returns ErrorMapper.toFailure with the message "Some Error Occurred".
 */
package booking;

import errors.ErrorMapper;

import result.ApiResult;

import java.util.ArrayList;

import app.booking2.BookingDetails;
import app.booking2.CancelledBookings;
import app.booking2.BookingDetails3;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model3.BaseResponseParser;

public final class BookingResponseHandler extends BaseResponseParser {
    @Override
    public ApiResult<Object> parseResponse(String response, String requestTag, int requestCode) {
        // A string switch compares with equals, so a tag must match one of these five strings
        // exactly, including case.
        switch (requestTag) {
            case "GET_ALL_CANCELLED_BOOKINGS":
                return parseStatusResultStrict(response, requestCode, new AllCancelledBookingParser(this));
            case "POST_CANCEL_ADVANCED_BOOKING":
                return parseStatusResultStrict(response, requestCode, new CancelBookingMessageParser(this));
            case "GET_ADVANCE_BOOKING_INFO":
                return parseStatusResultStrict(response, requestCode, new AdvancedBookingInfoParser(this));
            case "GET_ALL_UPCOMING_BOOKINGS":
                return parseStatusResultStrict(response, requestCode, new AllUpcomingBookingParser(this));
            case "POST_ADVANCE_RESERVATION_BOOKING":
                return parseStatusResultStrict(response, requestCode, new BookingInfoParser(this));
        }
        return buildError(requestCode, response);
    }

    public final ApiResult<Object> parseAdvancedBookingInfo(String response) {
        ApiResult result;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The whole reply object goes to the BookingDetails parser. A reply that is not a JSON
            // object fails in the JSONObject constructor and becomes a failure result.
            result = new ApiResult.Success<>(BookingDetails.parser.parse(jsonObject));
        } catch (Exception e) {
            result = ErrorMapper.toFailure(e, "Some Error Occurred");
        }
        return result;
    }

    public final ApiResult<Object> parseBookingInfo(String response) {
        ApiResult result;
        try {
            JSONObject innerJsonObject = new JSONObject(response);
            // The response holds only the booking id and fee; the reservation carries the fee
            // (BookingDetails has no field for the id).
            BookingDetails bookingReservation = new BookingDetails();
            innerJsonObject.optString("bookingId");
            // optDouble gives 0.0 when bookingFee is absent or not numeric, so a missing fee
            // yields a success with fee 0.0 rather than a failure.
            bookingReservation.bookingFee = innerJsonObject.optDouble("bookingFee", 0.0d);
            result = new ApiResult.Success<>(bookingReservation);
        } catch (Exception e) {
            result = ErrorMapper.toFailure(e, "Some Error Occurred");
        }
        return result;
    }

    public final ApiResult<Object> parseAllUpcomingBooking(String response) {
        ArrayList bookings = new ArrayList<>();
        try {
            JSONArray bookingArray = new JSONObject(response).optJSONArray("advanceBookingData");
            // A reply without advanceBookingData gives an empty list, not a failure. For example,
            // {} yields Success with zero bookings, and two array entries yield two
            // BookingDetails3 items in array order.
            if (bookingArray == null) {
                bookingArray = new JSONArray();
            }
            int length = bookingArray.length();
            for (int index = 0; index < length; index++) {
                bookings.add(BookingDetails3.parser.parse(bookingArray.optJSONObject(index)));
            }
        } catch (Exception e) {
            // An exception on any single entry fails the whole list; no partial list is returned.
            return ErrorMapper.toFailure(e, "Some Error Occurred");
        }
        return new ApiResult.Success<>(bookings);
    }

    public final ApiResult<Object> parseAllCancelledBooking(String response) {
        ApiResult result;
        try {
            JSONObject jsonObject = new JSONObject(response);
            result = new ApiResult.Success<>(CancelledBookings.parser.parse(jsonObject));
        } catch (Exception e) {
            result = ErrorMapper.toFailure(e, "Some Error Occurred");
        }
        return result;
    }

    public final ApiResult<Object> parseCancelBookingMessage(String response) {
        ApiResult result;
        try {
            // The reply text is returned unparsed as the success value.
            result = new ApiResult.Success<>(response);
        } catch (Exception e) {
            result = ErrorMapper.toFailure(e, "Some Error Occurred");
        }
        return result;
    }
}
