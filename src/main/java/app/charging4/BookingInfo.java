/*
 * Builds a BookingInfo from one JSON object through the shared PARSER instance, copying three
 * string values; optString yields an empty string for an absent key, so a missing key gives an
 * empty field, not null.
 */
package app.charging4;

import org.json.JSONObject;

/**
 * Booking identifier, already-rated flag and location identifier parsed from JSON.
 */
public final class BookingInfo {

	public static final BookingInfoParser PARSER = new BookingInfoParser();

	public static final class BookingInfoParser {

		public BookingInfo parse(JSONObject jsonObject) {

			BookingInfo bookingInfo = new BookingInfo();
			String bookingId = jsonObject.optString("BookingId");
			bookingInfo.bookingId = bookingId;
			String alreadyRated = jsonObject.optString("AlreadyRated");
			bookingInfo.alreadyRated = alreadyRated;
			String locationId = jsonObject.optString("LocationId");
			bookingInfo.locationId = locationId;
			return bookingInfo;
		}
	}

	public String bookingId = "";
	public String alreadyRated = "";
	public String locationId = "";
}
