/*
 * Builds a booking view model from a server JSON object. The nested parser copies string fields,
 * formats start and end times for display, derives the connector label and the net charge, and
 * reads refund and window values as doubles. It then turns the slot start into two
 * epoch-millisecond deadlines by subtracting whole hours. A null input is parsed as an empty
 * object, so every field keeps a default instead of failing.
 */
package app.booking2;

import java.util.Calendar;

import org.json.JSONObject;

import app.core.GeneralUtils;
import app.evcharging.ChargingConstants;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.DateUtils;

public final class BookingDetails3 {
   /**
    * Shared parser instance that holds no state; each parse call creates a new BookingDetails3, so
    * callers never share a result.
    */
   public static final BookingDetails3.BookingDetailsParser parser = new BookingDetails3.BookingDetailsParser();
   public String bookingId;
   public String bookingStatus;
   public String chargerPoint;
   public String chargingPoint;
   public String connectorStandard;
   public String connectorStatus;
   public String connectorType;
   /**
    * startTime keeps the raw server text that the deadlines are computed from, while the two
    * formatted fields hold display text.
    */
   public String date;
   public String endTimeFormatted;
   public String evseId;
   /**
    * Session charge minus the wallet limit resolved for walletId, stored as the text of a double.
    */
   public String netCharges;
   public String startTime;
   public String startTimeFormatted;
   public String stationAddress;
   public String stationName;
   public String walletId;
   public double bookingFee;
   /**
    * Epoch milliseconds of the slot start, cut to the whole minute, less hoursBeforeSlotStart
    * whole hours.
    */
   public long cancellationDeadlineMillis;
   public double cancellationWindowRefund;
   public double postCancellationRefund;
   public double modificationClosingTiming;
   /**
    * Derived the same way as cancellationDeadlineMillis, but using modificationClosingTiming
    * hours.
    */
   public long modificationDeadlineMillis;
   public double hoursBeforeSlotStart;
   public double modificationWindowRefund;
   public boolean faultyNotificationSent;

   /**
    * Every string field starts as empty text, so readers of an unparsed or partly parsed instance
    * never meet null strings; numeric fields and the flag keep Java's zero and false defaults.
    */
   public BookingDetails3() {
      this.netCharges = "";
      this.startTime = "";
      this.startTimeFormatted = "";
      this.endTimeFormatted = "";
      this.bookingStatus = "";
      this.stationName = "";
      this.bookingId = "";
      this.stationAddress = "";
      this.date = "";
      this.connectorStandard = "";
      this.connectorType = "";
      this.connectorStatus = "";
      this.chargerPoint = "";
      this.chargingPoint = "";
      this.evseId = "";
      this.walletId = "";
   }

   public static final class BookingDetailsParser {
      public final BookingDetails3 parse(JSONObject jsonObject) {
         BookingDetails3 details = new BookingDetails3();
         JSONObject innerJsonObject = jsonObject;
         if (jsonObject == null) {
            innerJsonObject = new JSONObject();
         }

         details.bookingStatus = GeneralUtils.optStringChecked(innerJsonObject, "BookingStatus", "<set-?>");
         details.startTime = GeneralUtils.optStringChecked(innerJsonObject, "StartTime", "<set-?>");
         DateUtils dateUtils = DateUtils.instance;
         // Trimmed StartTime is converted from the zoned server pattern to a 12-hour clock with an
         // AM/PM marker; EndTime gets the same conversion below.
         details.startTimeFormatted = dateUtils.convertDateFormat(AppUtils.trimToEmpty(innerJsonObject.optString("StartTime")), "yyyy-MM-dd HH:mm:ss.SSSZZZZZ", "hh:mm aa", false);
         Intrinsics.checkNotNullParameter(AppUtils.trimToEmpty(innerJsonObject.optString("EndTime")), "<set-?>");
         details.endTimeFormatted = dateUtils.convertDateFormat(AppUtils.trimToEmpty(innerJsonObject.optString("EndTime")), "yyyy-MM-dd HH:mm:ss.SSSZZZZZ", "hh:mm aa", false);
         details.walletId = GeneralUtils.optStringChecked(innerJsonObject, "WalletId", "<set-?>");
         details.stationName = GeneralUtils.optStringChecked(innerJsonObject, "StationName", "<set-?>");
         details.stationAddress = GeneralUtils.optStringChecked(innerJsonObject, "StationAddress", "<set-?>");
         details.date = GeneralUtils.optStringChecked(innerJsonObject, "Date", "<set-?>");
         Intrinsics.checkNotNullParameter(AppUtils.trimToEmpty(innerJsonObject.optString("Duration")), "<set-?>");
         String standard = AppUtils.trimToEmpty(innerJsonObject.optString("ConnectorStandard"));
         Intrinsics.checkNotNullParameter(standard, "<set-?>");
         details.connectorStandard = standard;
         // The connector type label is looked up from the trimmed standard, so the standard must
         // be read first.
         String type = AppUtils.trimToEmpty(CommonHelper.Companion.getChargerStandardLabel(standard));
         Intrinsics.checkNotNullParameter(type, "<set-?>");
         details.connectorType = type;
         details.connectorStatus = GeneralUtils.optStringChecked(innerJsonObject, "ConnectorStatus", "<set-?>");
         details.chargerPoint = GeneralUtils.optStringChecked(innerJsonObject, "ChargerPoint", "<set-?>");
         details.chargingPoint = GeneralUtils.optStringChecked(innerJsonObject, "ChargingPoint", "<set-?>");
         // Relies on walletId having been set above; for example, SessionCharges "120.5" and a
         // resolved limit of "20" give the string "100.5".
         String charges = String.valueOf(AppUtils.parseDoubleOrZero(AppUtils.trimToEmpty(innerJsonObject.optString("SessionCharges"))) - AppUtils.parseDoubleOrZero(ChargingConstants.walletLimitResolver.resolveWalletLimit(details.walletId)));
         Intrinsics.checkNotNullParameter(charges, "<set-?>");
         details.netCharges = charges;
         details.bookingId = GeneralUtils.optStringChecked(innerJsonObject, "BookingId", "<set-?>");
         details.evseId = GeneralUtils.optStringChecked(innerJsonObject, "EvseId", "<set-?>");
         details.bookingFee = AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(innerJsonObject.optString("BookingFee")), 0.0D);
         details.postCancellationRefund = AppUtils.parseDoubleOrDefault(AppUtils.trimToEmpty(innerJsonObject.optString("PostCancellationWindowClosureRefund")), 0.0D);
         // These values use optDouble directly, so a missing key, or text that org.json cannot
         // read as a number, becomes 0.0.
         details.modificationWindowRefund = innerJsonObject.optDouble("ModificationWindowRefund", 0.0D);
         details.cancellationWindowRefund = innerJsonObject.optDouble("CancellationWindowRefund", 0.0D);
         details.faultyNotificationSent = innerJsonObject.optBoolean("FaultyNotificationSentFlag", false);
         details.hoursBeforeSlotStart = innerJsonObject.optDouble("HoursBeforeSlotStart", 0.0D);
         details.modificationClosingTiming = innerJsonObject.optDouble("ModificationClosingTiming", 0.0D);
         // deadlines are the slot start minus the given number of hours
         Calendar calendar = Calendar.getInstance();
         // Each deadline starts from a fresh Calendar, so the first subtraction cannot carry over
         // into the second.
         calendar.setTime(dateUtils.parseDateOrNow(details.startTime, "yyyy-MM-dd HH:mm:ss.SSSZZZZZ"));
         // Seconds and milliseconds are cleared but minutes are kept, so a start at 14:37:45.500
         // becomes 14:37:00.000 before the offset is applied.
         calendar.set(Calendar.SECOND, 0);
         calendar.set(Calendar.MILLISECOND, 0);
         // The cast applies to the hour count before the multiplication, so fractional hours are
         // dropped: 2.5 becomes 2, which gives -7200 seconds and a deadline of 12:37:00.000 for
         // the example above.
         calendar.add(Calendar.SECOND, -((int)details.modificationClosingTiming * 60 * 60));
         details.modificationDeadlineMillis = calendar.getTimeInMillis();
         calendar = Calendar.getInstance();
         calendar.setTime(dateUtils.parseDateOrNow(details.startTime, "yyyy-MM-dd HH:mm:ss.SSSZZZZZ"));
         calendar.set(Calendar.SECOND, 0);
         calendar.set(Calendar.MILLISECOND, 0);
         calendar.add(Calendar.SECOND, -((int)details.hoursBeforeSlotStart * 60 * 60));
         details.cancellationDeadlineMillis = calendar.getTimeInMillis();
         return details;
      }
   }
}
