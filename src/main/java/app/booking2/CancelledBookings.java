/*
 * Converts a paged list of cancelled bookings from server JSON. The outer parser reads paging
 * text, then walks CancelledBookingData and builds one CancelledBooking per entry. For each entry
 * it copies station and time fields and collects refund amounts from RefundDetails.RefundData into
 * a PathOperatorList of RefundItem objects. It sums those amounts to derive the total refund and
 * the charges left after refunds. Missing arrays or objects are replaced with empty ones, so
 * absent data yields an empty list or default fields instead of an error.
 */
package app.booking2;

import android.support.v4.media.MiscUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.DateUtils;

public final class CancelledBookings {
   public static final CancelledBookings.CancelledBookingsParser parser = new CancelledBookings.CancelledBookingsParser();
   /**
    * Parsed bookings, in the same order as CancelledBookingData; the list starts empty, so a
    * response without that array yields an empty list.
    */
   public ArrayList<CancelledBooking> bookings;
   public String pagingInfo;

   public CancelledBookings() {
      this.pagingInfo = "";
      this.bookings = new ArrayList<>();
   }

   public static final class CancelledBookingsParser {
      /**
       * The top-level object is dereferenced directly, so callers must pass a non-null object;
       * only the entries and nested objects inside it fall back to empty ones.
       */
      public final CancelledBookings parse(JSONObject jsonObject) throws JSONException {
         CancelledBookings result = new CancelledBookings();
         // pagingInfo is built by MiscUtils.readJsonStrings from the CountPerPage and TotalCount
         // keys.
         result.pagingInfo = MiscUtils.readJsonStrings(jsonObject, "CountPerPage", "innerJsonObject.optString(\"CountPerPage\")", "TotalCount", "innerJsonObject.optString(\"TotalCount\")");
         JSONArray bookingData = jsonObject.optJSONArray("CancelledBookingData");
         JSONArray bookingArray = bookingData;
         if (bookingData == null) {
            bookingArray = new JSONArray();
         }

         int bookingCount = bookingArray.length();

         for(int index = 0; index < bookingCount; ++index) {
            ArrayList<CancelledBooking> bookings = result.bookings;
            JSONObject bookingJson = bookingArray.optJSONObject(index);
            CancelledBooking booking = new CancelledBooking();
            JSONObject innerJsonObject = bookingJson;
            // An entry that is not a JSON object still produces a booking with empty and zero
            // fields, so the list length always matches the array length.
            if (bookingJson == null) {
               innerJsonObject = new JSONObject();
            }

            Intrinsics.checkNotNullExpressionValue(innerJsonObject.optString("BookingId"), "innerJsonObject.optString(\"BookingId\")");
            Intrinsics.checkNotNullExpressionValue(innerJsonObject.optString("ConnectorStatus"), "innerJsonObject.optString(\"ConnectorStatus\")");
            String value = innerJsonObject.optString("StationName");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"StationName\")");
            booking.stationName = value;
            value = innerJsonObject.optString("StationAddress");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"StationAddress\")");
            booking.stationAddress = value;
            value = innerJsonObject.optString("Date");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"Date\")");
            booking.date = value;
            DateUtils dateUtils = DateUtils.instance;
            value = innerJsonObject.optString("StartTime");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"StartTime\")");
            // Unlike the single-booking parser, the input pattern here has no zone offset after
            // the milliseconds.
            booking.startTime = dateUtils.convertDateFormat(value, "yyyy-MM-dd HH:mm:ss.SSS", "hh:mm aa", false);
            value = innerJsonObject.optString("EndTime");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"EndTime\")");
            booking.endTime = dateUtils.convertDateFormat(value, "yyyy-MM-dd HH:mm:ss.SSS", "hh:mm aa", false);
            booking.connectorStandard = MiscUtils.readJsonStrings(innerJsonObject, "Duration", "innerJsonObject.optString(\"Duration\")", "ConnectorStandard", "innerJsonObject.optString(\"ConnectorStandard\")");
            booking.connectorType = CommonHelper.Companion.getChargerStandardLabel(booking.connectorStandard);
            value = innerJsonObject.optString("ChargerPoint");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"ChargerPoint\")");
            booking.chargerPoint = value;
            value = innerJsonObject.optString("ChargingPoint");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"ChargingPoint\")");
            booking.chargingPoint = value;
            value = innerJsonObject.optString("BookingFee");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"BookingFee\")");
            booking.bookingFee = value;
            JSONObject refundJson = innerJsonObject.optJSONObject("RefundDetails");
            // PathOperatorList serves here only as an untyped list of RefundItem objects; the sum
            // below casts its items back to RefundItem.
            PathOperatorList refundDetails = new PathOperatorList();
            JSONObject refundObject;
            if (refundJson != null) {
               refundObject = refundJson;
            } else {
               refundObject = new JSONObject();
            }

            ArrayList refundItems = refundDetails.items;
            JSONArray refundData = refundObject.optJSONArray("RefundData");
            JSONArray refundArray = refundData;
            if (refundData == null) {
               refundArray = new JSONArray();
            }

            ArrayList<RefundItem> parsedItems = new ArrayList<>();
            int refundCount = refundArray.length();

            for(int refundIndex = 0; refundIndex < refundCount; ++refundIndex) {
               // only entries that are JSON objects are taken as refund items
               if (new JSONTokener(refundArray.optString(refundIndex)).nextValue() instanceof JSONObject) {
                  JSONObject itemJson = refundArray.optJSONObject(refundIndex);
                  Intrinsics.checkNotNullExpressionValue(itemJson, "jsonArray.optJSONObject(index)");
                  RefundItem item = new RefundItem();
                  String amount = itemJson.optString("AmountRefuded");
                  Intrinsics.checkNotNullExpressionValue(amount, "jsonObject.optString(\"AmountRefuded\")");
                  item.amountRefunded = amount;
                  Intrinsics.checkNotNullExpressionValue(itemJson.optString("CancelledReason"), "jsonObject.optString(\"CancelledReason\")");
                  Intrinsics.checkNotNullExpressionValue(itemJson.optString("CancellationFee"), "jsonObject.optString(\"CancellationFee\")");
                  parsedItems.add(item);
               }
            }

            // Items are gathered in a local list first and added in one call after the loop.
            refundItems.addAll(parsedItems);
            booking.refundDetails = refundDetails;
            value = innerJsonObject.optString("BookingStatus");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"BookingStatus\")");
            booking.bookingStatus = value;
            // ActualPriceInfo defaults to 0.0 when it is missing or not numeric.
            booking.actualPriceInfo = innerJsonObject.optDouble("ActualPriceInfo", 0.0D);
            double totalRefund = 0.0D;
            PathOperatorList details = booking.refundDetails;
            if (details != null) {
               int size = details.items.size();

               for(int itemIndex = 0; itemIndex < size; ++itemIndex) {
                  PathOperatorList currentDetails = booking.refundDetails;
                  Intrinsics.checkNotNull(currentDetails);
                  // Each refunded amount is parsed from its text with AppUtils.parseDoubleOrZero
                  // and added to the total.
                  totalRefund += AppUtils.parseDoubleOrZero(((RefundItem)currentDetails.items.get(itemIndex)).amountRefunded);
               }
            }

            // For example, ActualPriceInfo 150.0 with refunds "40" and "10.5" gives totalRefund
            // 50.5 and effectiveCharges 99.5; with no refund items, the charges equal the price.
            booking.effectiveCharges = booking.actualPriceInfo - totalRefund;
            booking.totalRefundAmount = totalRefund;
            bookings.add(booking);
         }

         return result;
      }
   }
}
