package app.util2;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import app.config2.AppConfig2;
import app.config2.PreferenceStore;
import daterange.DateRange;
import app.address.LoadDataListCallable;
import logging.ErrorLogger;
import kotlin.collections.CollectionsKt;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DateUtils {

    public static final DateUtils instance = new DateUtils();
    public static final DateUtils INSTANCE = instance;
    public static final DateUtils helper = instance;
    public static final DateUtils Companion = instance;

    /**
     * Specifies common multiple date formats
     */
    @SuppressLint("ConstantLocale")
    public static final ArrayList<SimpleDateFormat> dateFormats = CollectionsKt.arrayListOf(new SimpleDateFormat[]{
            new SimpleDateFormat("yyyyMMdd", Locale.US),
            new SimpleDateFormat("MMMM dd, yyyy", Locale.US),
            new SimpleDateFormat("MMM dd, yyyy", Locale.US),
            new SimpleDateFormat("MMMM d,yyyy", Locale.US),
            new SimpleDateFormat("MMMM dd',' yyyy hh:mm aaa", Locale.US),
            new SimpleDateFormat("MMMM dd',' yyyy", Locale.US),
            new SimpleDateFormat("dd/MM/yy hh:mm aaa", Locale.US),
            new SimpleDateFormat("MM yyyy", Locale.US),
            new SimpleDateFormat("M yyyy", Locale.US),
            new SimpleDateFormat("dd/MM/yy", Locale.US),
            new SimpleDateFormat("MM/dd/yy", Locale.US),
            new SimpleDateFormat("dd/MM/yyyy", Locale.US),
            new SimpleDateFormat("MM/dd/yyyy", Locale.US),
            new SimpleDateFormat("MM/dd/yy", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US),
            new SimpleDateFormat("MMMM dd,yyyy hh:mm aa", Locale.US),
            new SimpleDateFormat(getConfigItem("DateFormat", "MMMM d, yyyy"), Locale.US)
    });
    public static final ArrayList<SimpleDateFormat> dateTimeFormats = CollectionsKt.arrayListOf(new SimpleDateFormat[]{
            new SimpleDateFormat("MMMM dd, yyyy hh:mm aa", Locale.US),
            new SimpleDateFormat("MMMM dd, yyyy HH:mm", Locale.US),
            new SimpleDateFormat("MM dd, yyyy HH:mm", Locale.US),
            new SimpleDateFormat("MM dd, yyyy hh:mm aa", Locale.US),
            new SimpleDateFormat("MM d, yyyy hh:mm aa", Locale.US),
            new SimpleDateFormat("MM d, yyyy HH:mm", Locale.US),
            new SimpleDateFormat("MMMM dd, yyyy", Locale.US)
    });

    // Reads a configuration value, loading the configuration first when nothing is cached yet
    private static String getConfigItem(String key, String defaultValue) {
        // When no values are cached, this blocks the calling thread until the loader finishes. An
        // interrupt or a loader failure is only logged, and the default is then returned.
        if (AppConfig2.configValues.isEmpty()) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<?> future = executor.submit(LoadDataListCallable.METRIC_SYSTEM_LOADER);
            executor.shutdown();
            try {
                future.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
            }
        }
        String value = AppConfig2.configValues.get(key);
        return value == null ? defaultValue : value;
    }

    // Compare two date object with year, month and day and return as boolean value
    public boolean isSameDay(@NonNull Date date1, @NonNull Date date2) {
        // Uses the device's default zone, so two instants can count as the same day here even when
        // they are different UTC days.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String stringDate1 = dateFormat.format(date1);
        String stringDate2 = dateFormat.format(date2);

        return stringDate1.equals(stringDate2);
    }

    public boolean isSameMonth(Date date1, Date date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.getDefault());
        String monthYear1 = sdf.format(date1);
        String monthYear2 = sdf.format(date2);

        return monthYear1.equals(monthYear2);
    }

    public String formatDateAsMonthYear(String dateString) {
        String input = dateString;
        try {
            //dd/MM/yyyy
            DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            // Only dd/MM/yyyy is accepted. A parse failure or null input returns the input
            // unchanged. The month name uses the app language.
            Date date = inputFormat.parse(input);
            Calendar calendar = Calendar.getInstance();
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", getAppLocale());
            String monthName = dateFormat.format(date);
            String year = new SimpleDateFormat("yyyy", getAppLocale()).format(date);
            String monthYear = monthName + " "
                    + year;
            return monthYear;
        } catch (Exception e) {
            // Fall back to the input text
        }
        return dateString;
    }

    public String reformatToMonthDayYear(String dateString, String dateformat) {
        try {
            DateFormat inputFormat = new SimpleDateFormat(dateformat, Locale.getDefault());
            DateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy", getAppLocale());
            Date date = inputFormat.parse(dateString);
            // If the given pattern fails, the method falls back to parseDate. When nothing parses,
            // the current date is formatted, so the result is never empty.
            return outputFormat.format(date != null ? date : new Date());
        } catch (Exception e) {
            Date date = parseDate(dateString, (SimpleDateFormat) null);
            return new SimpleDateFormat("MMM dd, yyyy", getAppLocale()).format(date != null ? date : new Date());
        }
    }

    public String formatTimeOfDay(String dateString) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            String displayTime = "";
            // Any config value other than "24 Hour" selects the 12-hour form.
            if (getConfigItem("TimeFormat", "24 Hour").equals("24 Hour")) {
                //time format
                 SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm", getAppLocale());
                Date date = inputFormat.parse(dateString);
                displayTime = outputFormat.format(date != null ? date : new Date());
            } else {
                SimpleDateFormat outputFormat = new SimpleDateFormat("h:mm aa", getAppLocale());
                Date date = inputFormat.parse(dateString);
                displayTime = outputFormat.format(date != null ? date : new Date());
            }

            return displayTime;
        } catch (Exception e) {
            // When parsing fails everywhere, the current time is shown.
            Date date = parseDate(dateString, (SimpleDateFormat) null);
            String displayTime = "";

            if (getConfigItem("TimeFormat", "24 Hour").equals("24 Hour")) {
                //time format
                displayTime = new SimpleDateFormat(
                        "HH:mm"
                , getAppLocale()).format(date != null ? date : new Date());
            } else {
                displayTime = new SimpleDateFormat(
                        "h:mm aa"
                        , getAppLocale()).format(date != null ? date : new Date());
            }

            return displayTime;
        }
    }

    //format month and short year
    public String formatMonthShortYear(String dateString, String format) {
        Date dateTime = parseDate(dateString, new SimpleDateFormat(format, Locale.getDefault()));
        // Example output: "Mar '24". A string that cannot be parsed yields the current month.
        String monthName = new SimpleDateFormat("MMM", getAppLocale()).format(dateTime != null ? dateTime : new Date());
        String outputDateString = monthName + " '" +
                new SimpleDateFormat("yy", getAppLocale()).format(dateTime != null ? dateTime : new Date());
        return outputDateString;
    }

    public void showDatePicker(@NonNull FragmentManager fragmentManager, MaterialPickerOnPositiveButtonClickListener listener,
                               @NonNull String title, @Nullable Date minDate, @Nullable Date maxDate,
                               @Nullable Date selectedDate,
                               @Nullable CalendarConstraints.DateValidator calendarConstraints) {
        long minDateMillis = 0L;
        long maxDateMillis = 0L;
        Long selectedDateMillis = null;
        MaterialDatePicker.Builder<Long> datePicker = MaterialDatePicker.Builder.datePicker();
        Calendar calendar = Calendar.getInstance();
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        if (minDate != null) {
            calendar.setTime(minDate);
            long timeInMillis = calendar.getTimeInMillis();
            // The picker's bounds are shifted by the local offset so the local calendar day is
            // treated as UTC midnight. For example, at UTC+5:30, local midnight is 18:30 UTC of
            // the previous day, and adding 19800000 ms brings it to midnight UTC.
            constraintsBuilder.setStart(timeInMillis + TimeZone.getDefault().getOffset(timeInMillis));
            // The unshifted local value is kept for DateRange and the default-date choice below.
            minDateMillis = calendar.getTimeInMillis();
        }
        if (maxDate != null) {
            calendar.setTime(maxDate);
            long timeInMillis = calendar.getTimeInMillis();
            constraintsBuilder.setEnd(timeInMillis + TimeZone.getDefault().getOffset(timeInMillis));
            maxDateMillis = calendar.getTimeInMillis();
        }
        if (!AppUtils.hasValue(title)) {
            title = null;
        }

        if (calendarConstraints != null) {
            constraintsBuilder.setValidator(calendarConstraints);
        } else {
            // A zero bound means that side was not supplied.
            constraintsBuilder.setValidator(new DateRange(minDateMillis, maxDateMillis));
        }

        if (selectedDate != null) {
            calendar.setTime(selectedDate);
            long selectedTimeInMillis = calendar.getTimeInMillis();
            selectedDateMillis = selectedTimeInMillis + TimeZone.getDefault().getOffset(selectedTimeInMillis);
            // The opening month follows the shifted selection.
            constraintsBuilder.setOpenAt(selectedDateMillis);
        } else {
            if (calendarConstraints != null) {
                constraintsBuilder.setValidator(calendarConstraints);
                if (calendarConstraints instanceof DateRange) {
                    minDateMillis = ((DateRange) calendarConstraints).minDateMillis;
                    maxDateMillis = ((DateRange) calendarConstraints).maxDateMillis;
                }
            } else {
                constraintsBuilder.setValidator(new DateRange(minDateMillis, maxDateMillis));
            }

            // A default is only chosen when both bounds are known. The later of max and min is
            // used, so if max is before min the picker opens on min.
            if (minDateMillis != 0 && maxDateMillis != 0) {
                // If the maxDate is before the minDate, set the default to the minDate
                long defaultDate = maxDateMillis > minDateMillis ? maxDateMillis : minDateMillis;
                constraintsBuilder.setOpenAt(defaultDate);
            }
        }

        CalendarConstraints constraints = constraintsBuilder.build();

        if (selectedDateMillis != null) {
            datePicker.setSelection(selectedDateMillis);
        }

        // When no opening month was set, build() uses a preselected day inside the bounds.
        // Otherwise today is used, or the start bound if today falls outside the range.
        datePicker.setCalendarConstraints(constraints);
        datePicker.setTheme(R.style.HideToggleMaterialCalendarTheme);
        datePicker.setTitleText(title);
        datePicker.setInputMode(0);
        MaterialDatePicker<Long> materialDatePicker = datePicker.build();

        // Selections arrive as UTC midnight. UtcDateCallback undoes the offset added above before
        // the listener sees the value.
        UtcDateCallback callback = new UtcDateCallback(listener);
        DateSelectionListener dateSelectionListener = new DateSelectionListener(callback, 0);
        materialDatePicker.addOnPositiveButtonClickListener(dateSelectionListener);

        // If a tag is provided, use it, otherwise use a default one
        String tag = materialDatePicker.getTag() != null ? materialDatePicker.getTag() : "MATERIAL_DATE_PICKER";

        // Show the date picker using the provided fragmentManager
        materialDatePicker.show(fragmentManager, tag);
    }

    // Bits of defaultMask select which optional arguments fall back to their defaults
    public static void showDatePickerWithDefaults(@NonNull FragmentManager fragmentManager, MaterialPickerOnPositiveButtonClickListener listener,
                                                  String title, @Nullable Date minDate, @Nullable Date maxDate,
                                                  @Nullable Date selectedDate, int defaultMask) {
        // Bit 4 blanks the title, and bits 8, 0x10 and 0x20 drop min, max and selected. An empty
        // title is later turned into null. Calendar constraints are never passed from here.
        instance.showDatePicker(fragmentManager, listener, (defaultMask & 4) != 0 ? "" : title,
                (defaultMask & 8) != 0 ? null : minDate, (defaultMask & 0x10) != 0 ? null : maxDate,
                (defaultMask & 0x20) != 0 ? null : selectedDate, null);
    }

    public static void showDatePickerWithDefaults$default(@NonNull FragmentManager fragmentManager, MaterialPickerOnPositiveButtonClickListener listener,
                                                          String title, @Nullable Date minDate, @Nullable Date maxDate,
                                                          @Nullable Date selectedDate, int defaultMask) {
        showDatePickerWithDefaults(fragmentManager, listener, title, minDate, maxDate, selectedDate, defaultMask);
    }

    // The Java-callable form of showDatePicker with default arguments; the same bits as above
    public static void showDatePicker(@NonNull FragmentManager fragmentManager, MaterialPickerOnPositiveButtonClickListener listener,
                                      String title, @Nullable Date minDate, @Nullable Date maxDate,
                                      @Nullable Date selectedDate, int defaultMask) {
        showDatePickerWithDefaults(fragmentManager, listener, title, minDate, maxDate, selectedDate, defaultMask);
    }

    public String getFiveMinutesAgoTimestamp() {
        Date currentDate = new Date();
        // kk is the 1 to 24 hour, so midnight prints as 24.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy kk:mm:ss", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.MINUTE, -5);
        Date fiveMinutesAgo = calendar.getTime();
        return dateFormat.format(fiveMinutesAgo);
    }

    public String getYesterdayTimestamp() {
        // hh is the 12-hour clock with no AM/PM marker, so morning and evening times look alike.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return dateFormat.format(calendar.getTime());
    }

    // Tries every known pattern; the caller's format wins if it parses, else the last one that parses
    public Date parseDate(String dateString, SimpleDateFormat format) {
        // The caller's format goes first, and its result is kept whenever it parses the string.
        Date parsed = null;
        ArrayList<SimpleDateFormat> knownPatterns = new ArrayList<>();
        if (format != null) {
            knownPatterns.add(format);
        }
        knownPatterns.addAll(dateFormats);
        for (SimpleDateFormat pattern : knownPatterns) {
            try {
                // Take a try
                parsed = new Date(pattern.parse(dateString).getTime());
                if (pattern == format) {
                    break;
                }
            } catch (ParseException pe) {
                // Loop on
            }
        }
        return parsed;
    }

    public Date parseDateTime(String input, SimpleDateFormat format) {
        Date parsed = null;
        ArrayList<SimpleDateFormat> knownPatterns = new ArrayList<>();
        // A null format is added as-is. Calling parse on it throws NullPointerException, which is
        // not a ParseException, so it escapes the loop.
        knownPatterns.add(format);
        knownPatterns.addAll(dateTimeFormats);
        for (SimpleDateFormat pattern : knownPatterns) {
            try {
                // Take a try
                parsed = new Date(pattern.parse(input).getTime());
                // Unlike parseDate, the first pattern that parses wins here.
                break;
            } catch (ParseException pe) {
                // Loop on
            }
        }
        return parsed;
    }

    public String formatDate(Date date, String format) {
        try {
            SimpleDateFormat requiredFormat = new SimpleDateFormat(format, Locale.US);
            return requiredFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }


    public String formatDate(Date date) {
        return formatLongDate(date);
    }

    public static String dateFormat(Date date, String format) {
        return instance.formatDate(date, format);
    }

    public static Date parseDate(String dateString, String pattern) {
        return instance.parseDateOrNow(dateString, pattern);
    }

    public static String toDisplayDate(Date date) {
        return instance.formatLongDate(date);
    }

    public String formatDate(String dateStr, String sourceFormat, String targetFormat, boolean isUTC) {
        return convertDateFormat(dateStr, sourceFormat, targetFormat, isUTC);
    }

    public String toDisplayDate(Date date, String pattern) {
        return formatDateWithPattern(date, pattern);
    }

    public static String convertFormat(String dateStr, String sourceFormat, String targetFormat, boolean isUTC) {
        return instance.convertDateFormat(dateStr, sourceFormat, targetFormat, isUTC);
    }

    public static String convertDate(String dateStr, String sourceFormat, String targetFormat, boolean isUTC) {
        return instance.convertDateFormat(dateStr, sourceFormat, targetFormat, isUTC);
    }

    public static Calendar getCalendar() {
        return instance.getCurrentCalendar();
    }

    public String getCurrentDate(String format) {
        return formatDate(new Date(), format);
    }

    public String formatTimestampUtc(long milliseconds) {
        // Also uses hh without AM/PM. The zone is fixed to UTC regardless of the device.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliseconds);
        return sdf.format(cal.getTime());
    }

    /**
     * Converts a date string from one format to another.
     *
     * @param dateStr      The date string to be converted.
     * @param sourceFormat The format of the source date string.
     * @param targetFormat The desired format for the output date string.
     * @param isUTC        Indicates whether the conversion is for a UTC date.
     * @return The date string in the specified output format, or dateStr when it cannot be parsed.
     */
    public String convertDateFormat(String dateStr, String sourceFormat, String targetFormat, boolean isUTC) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(sourceFormat, Locale.getDefault());
            // The UTC flag only affects parsing. The output uses the device zone.
            if (isUTC)
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(dateStr);
            return new SimpleDateFormat(targetFormat, getAppLocale()).format(date);
        } catch (Exception e) {
            // If no pattern matches, the original text is returned.
            Date date = parseDate(dateStr, (SimpleDateFormat) null);
            if (date != null) {
                return new SimpleDateFormat(targetFormat, getAppLocale()).format(date);
            }
            return dateStr;
        }
    }

    public Date parseDateOrNull(String dateStr, String format) {
        try {
            // This catches a bad pattern in the SimpleDateFormat constructor and returns null
            // instead.
            return parseDateTime(dateStr, new SimpleDateFormat(format, Locale.US));
        } catch (Exception e) {
            // Unusable pattern
        }
        return null;
    }

    /**
     * The given pattern is read with Locale.US, but the default pattern uses the device locale.
     * Any failure returns the current time instead of null.
     */
    public Date parseDateUs(String dateString, String pattern) {
        Date date;
        try {
            SimpleDateFormat sdf = null;
            if (AppUtils.hasValue(pattern)) {
                sdf = new SimpleDateFormat(pattern, Locale.US);
            } else {
                sdf = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
            }
            date = sdf.parse(dateString);
            if (date == null) {
                date = new Date();
            }
            return date;
        } catch (Exception e) {
            date = new Date();//For any If date parsing exception occurs
        }
        return date;
    }

    public Date parseDateOrNow(String dateString, String pattern) {
        Date date;
        try {
            SimpleDateFormat sdf = null;
            if (AppUtils.hasValue(pattern)) {
                sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            } else {
                sdf = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
            }
            date = sdf.parse(dateString);
            if (date == null) {
                date = new Date();
            }
            return date;
        } catch (Exception e) {
            date = new Date();//For any If date parsing exception occurs
        }
        return date;
    }

    public String convertIsoToUsDate(String isoDate) {
        try {

            SimpleDateFormat sdf;
            // The condition tests a literal, so the ISO pattern is always chosen. The input is
            // read as UTC and printed in the device zone.
            if (AppUtils.hasValue("yyyy-MM-dd'T'HH:mm:ss")) {
                sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            } else {
                //use default
                sdf = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
            }

            sdf.setTimeZone(TimeZone.getTimeZone("UTC")); // Default to UTC timezone
            // No locale is given, so the device default is used.
            SimpleDateFormat usDateFormat = new SimpleDateFormat("MM/dd/yyyy");
            Date date = sdf.parse(isoDate);

            // Unparseable or null input returns an empty string.
            return usDateFormat.format(date != null ? date : new Date());
        } catch (Exception e) {
            // Handle parsing errors
            return "";
        }
    }


    /**
     * Formats the given month and year into a string in the format "MMM yyyy" (e.g., "Jan 2022").
     * Uses the default locale for formatting.
     *
     * @param year  The year as an integer.
     * @param month The month as an integer (0 for January, 1 for February, etc.).
     * @return A string representing the provided month and year (e.g., "Jan 2022").
     */

    public String formatMonthAndYear(int year, int month) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // clear() pins the day to the 1st. Without it, today's day of month could roll the date
        // over, for example 31 plus February becoming March.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);

        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Formats the given month and year into a string in the format "MMM yy" (e.g., "Jan 22").
     * Uses the default locale for formatting.
     *
     * @param year  The year as an integer.
     * @param month The month as an integer (0 for January, 1 for February, etc.).
     * @return A string representing the provided month and year (e.g., "Jan 22").
     */
    public String formatMonthAndShortYear(int year, int month) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM yy", Locale.getDefault());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Formats the given month into a string in the format "MMM" (e.g., "Jan").
     * Uses the default locale for formatting.
     *
     * @param year  The year as an integer.
     * @param month The month as an integer (0 for January, 1 for February, etc.).
     * @return A string representing the provided month (e.g., "Jan").
     */
    public String formatMonthName(int year, int month) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        return dateFormat.format(calendar.getTime());
    }

    public String formatNowUtc(String format) {
        // Get the current timestamp in UTC
        Date currentDate = new Date();

        // Define an output format for displaying the date components
        SimpleDateFormat outputFormat = new SimpleDateFormat(format, getAppLocale());

        // Set the time zone to UTC for the output format
        outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Format the components of the current date and time
        return outputFormat.format(currentDate);
    }

    /**
     * Gets the current timestamp in ISO format, including time zone.
     *
     * @return The current timestamp in ISO format.
     */
    public String getCurrentIsoTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
        return sdf.format(new Date());
    }

    public String getIsoTimestamp() {
        return getCurrentIsoTimestamp();
    }

    public String getCurrentGmtTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("Etc/UTC")); //timezone
        // Fails when the application instance is not initialised
        Objects.requireNonNull(GlobalAccess.instance);
        return sdf.format(new Date());
    }

    /**
     * The device's offset from UTC now, in minutes with the sign the utility configuration's
     * TimeOffset uses (UTC minus local time): India, five and a half hours ahead, gives "-330".
     */
    public static String getOffsetTimeWhenCallCenterHit() {
        int offsetMillis = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        return String.valueOf(-offsetMillis / 60000);
    }

    /**
     * This function is used to calculate the number of days remaining from a given date string to the current system date.
     *
     * @param date1 date string
     * @return number of days remaining integer
     */
    public int getDaysUntil(@NonNull String date1) {
        int daysUntil = 0;
        Date date = parseDate(date1, (SimpleDateFormat) null);
        Date currentSystemDate = new Date();
        // An unparseable string counts as time zero and gives a large negative result. The ceiling
        // means any part of a day counts as a whole day: 1.2 days gives 2 and -0.5 gives 0.
        long differenceInMillis = (date != null ? date.getTime() : 0) - currentSystemDate.getTime();
        daysUntil = (int) Math.ceil((double) differenceInMillis / (1000L * 60L * 60L * 24L));
        return daysUntil;
    }

    /**
     * Returns a new date moved back by the given number of months.
     *
     * @param date   the start date
     * @param months the number of months to go back
     * @return the shifted date
     */
    public Date subtractMonths(Date date, int months) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar clamps the day, so March 31 minus one month gives the last day of February.
        cal.add(Calendar.MONTH, -1 * months);
        return cal.getTime();
    }


    public long getMinutesBetween(String dateString1, String dateString2, String format) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
            Date fromDate = formatter.parse(dateString1);
            Date toDate = formatter.parse(dateString2);

            // Calculate the difference in minutes
            Calendar fromCalendar = Calendar.getInstance();
            Calendar toCalendar = Calendar.getInstance();

            // If either string parses to null, both calendars stay at now and the difference is
            // about zero.
            if (fromDate != null && toDate != null) {
                fromCalendar.setTime(fromDate);
                // Seconds are truncated so the result counts whole clock minutes. For example,
                // 10:00:59 to 10:01:00 gives 1.
                fromCalendar.set(Calendar.SECOND, 0);
                fromCalendar.set(Calendar.MILLISECOND, 0);

                toCalendar.setTime(toDate);
                toCalendar.set(Calendar.SECOND, 0);
                toCalendar.set(Calendar.MILLISECOND, 0);


            }

            long differenceInMillis = toCalendar.getTimeInMillis() - fromCalendar.getTimeInMillis();

            long differenceInMinutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMillis);
            // Fails when the application instance is not initialised
            Objects.requireNonNull(GlobalAccess.instance);
            return differenceInMinutes;
        } catch (Exception e) {
            // This fallback is taken on a bad pattern or input and tries the built-in patterns. If
            // no pattern matches, it returns 0.
            Date fromDate = parseDate(dateString1, (SimpleDateFormat) null);
            Date toDate = parseDate(dateString2, (SimpleDateFormat) null);
            // Calculate the difference in minutes
            Calendar fromCalendar = Calendar.getInstance();
            Calendar toCalendar = Calendar.getInstance();
            long differenceInMillis = 0;
            if (fromDate != null && toDate != null) {
                fromCalendar.setTime(fromDate);
                fromCalendar.set(Calendar.SECOND, 0);
                fromCalendar.set(Calendar.MILLISECOND, 0);

                toCalendar.setTime(toDate);
                toCalendar.set(Calendar.SECOND, 0);
                toCalendar.set(Calendar.MILLISECOND, 0);

                differenceInMillis = toCalendar.getTimeInMillis() - fromCalendar.getTimeInMillis();

            }
            return TimeUnit.MILLISECONDS.toMinutes(differenceInMillis);
        }
    }

    public long getSecondsBetween(Date from, Date to) {
        long seconds = 0;
        try {
            // Null dates give 0. The result is truncated toward zero.
            long diffInMillis = to.getTime() - from.getTime();
            seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis);
        } catch (Exception e) {
            // Keep zero
        }
        return seconds;
    }

    /**
     * Formats the date with the full month name, day and year in the app language.
     *
     * @param date the date to format
     */
    public String formatLongDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy", getAppLocale());
        return sdf.format(date);
    }

    public String formatDateWithPattern(Date date, String useDatePattern) {
        SimpleDateFormat sdf;
        if (AppUtils.hasValue(useDatePattern)) {
            sdf = new SimpleDateFormat(useDatePattern, Locale.getDefault());
        } else {
            sdf = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
        }
        try {
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isDateBeforeNow(String givenDateString, String useDatePattern) {
        try {
            // If the string fails to parse, the later before() call throws on null and the method
            // returns false.
            SimpleDateFormat sdf = new SimpleDateFormat(useDatePattern, Locale.US);
            Date currentTime = null;

            try {
                currentTime = sdf.parse(givenDateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Get the current Date and Time
            Date currentDateTime = new Date();

            // Compare the given time with the current time
            boolean isBefore = currentTime.before(currentDateTime);

            return isBefore;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isDateAfterNow(Date date) {
        try {
            // Equal to now counts as after, and null gives false.
            boolean isBefore = date.before(new Date());
            return !isBefore;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String reformatToLongDate(String inputDate, String dateFormat) {
        return instance.convertDateFormat(inputDate, dateFormat, "MMMM dd, yyyy", false);
    }

    public Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }

    public int getCurrentMonth() {
        return getCurrentCalendar().get(Calendar.MONTH);
    }

    /**
     * Maps the stored app language code to a {@link Locale}.
     *
     * @return Locale for the lower-cased language code
     */
    public Locale getAppLocale() {
        // Codes other than es and fr are still turned into a Locale, so the switch does not
        // restrict languages.
        String languageCode = ((String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN")).toLowerCase(Locale.ROOT);
        return switch (languageCode) {
            case "es" -> new Locale("es");
            case "fr" -> new Locale("fr");
            default -> new Locale(languageCode);
        };
    }

}
