/*
 * Turns a payment plan JSON object into a PaymentPlan holding plan status, dates, cancel reason,
 * frequency, and lists of invoices and schedules. Parsing walks the object top-down. At every
 * nested object or array it substitutes an empty one when the key is missing, so each later
 * optString sees an absent key instead of a null. Many values are read but not kept: Invoice
 * declares no fields, so each invoice entry only marks that an element existed, while each
 * Schedule keeps its date, amount, paid date and status.
 */
package app.billing4;

import app.core.GeneralUtils;
import app.util2.AppUtils;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentPlan {
    public static final PaymentPlanParser parser = new PaymentPlanParser();
    public String planStatus = "";
    public String planStartDate = "";
    public String startDate = "";
    public String endDate = "";
    public String cancelReason = "";
    public String instalmentFrequency = "";
    /**
     * Both lists are null until parse assigns them. After parse they are non-null, possibly empty,
     * and their sizes equal the lengths of the JSON arrays.
     */
    public ArrayList<Invoice> invoices;
    public ArrayList<Schedule> schedules;

    /**
     * Returns the list itself, so additions made through it change the plan.
     */
    public final ArrayList<Schedule> getSchedules() {
        return this.schedules;
    }

    public static final class PaymentPlanParser {
        public final PaymentPlan parse(JSONObject json) {
            // A null argument is treated as an empty object, giving a plan built from missing keys
            // and with empty lists.
            JSONObject plan = json != null ? json : new JSONObject();

            PaymentPlan paymentPlan = new PaymentPlan();
            // Several values are read and normalised without being stored.
            AppUtils.trimToEmpty(plan.optString("customerId"));
            AppUtils.trimToEmpty(plan.optString("paymentPlanType"));

            //region <paymentPlanStatus>
            JSONObject paymentPlanStatus = plan.optJSONObject("paymentPlanStatus");
            // The status block is nested; when it is absent or not an object, optJSONObject
            // returns null and an empty object stands in.
            if (paymentPlanStatus == null) {
                paymentPlanStatus = new JSONObject();
            }
            // planStartDate comes from paymentPlanStatus, while startDate below comes from the top
            // level, so the two can differ.
            paymentPlan.planStatus = GeneralUtils.optStringChecked(paymentPlanStatus, "status", "<set-?>");
            paymentPlan.planStartDate = GeneralUtils.optStringChecked(paymentPlanStatus, "startDate", "<set-?>");
            //endregion <paymentPlanStatus>

            AppUtils.trimToEmpty(plan.optString("quotedDate"));
            AppUtils.trimToEmpty(plan.optString("paymentPlanId"));
            AppUtils.trimToEmpty(plan.optString("quotedExpiryDate"));
            paymentPlan.startDate = AppUtils.trimToEmpty(plan.optString("startDate"));
            paymentPlan.endDate = GeneralUtils.optStringChecked(plan, "endDate", "<set-?>");
            paymentPlan.cancelReason = GeneralUtils.optStringChecked(plan, "cancelReason", "<set-?>");
            AppUtils.trimToEmpty(plan.optString("amountToBePaid"));
            paymentPlan.instalmentFrequency = AppUtils.trimToEmpty(plan.optString("instalmentFrequency"));
            AppUtils.trimToEmpty(plan.optString("planDuration"));
            AppUtils.trimToEmpty(plan.optString("totalInvoiceOutstandingAmount"));

            //region <paymentMethodDetails>
            JSONObject paymentMethodDetails = plan.optJSONObject("paymentMethodDetails");
            if (paymentMethodDetails == null) {
                paymentMethodDetails = new JSONObject();
            }

            AppUtils.trimToEmpty(paymentMethodDetails.optString("paymentMethod"));
            //endregion <paymentMethodDetails>

            //region <invoices>
            JSONArray invoices = plan.optJSONArray("invoices");
            if (invoices == null) {
                invoices = new JSONArray();
            }

            int length = invoices.length();
            // Pre-sized to the array length; the loop adds exactly one Invoice per index.
            paymentPlan.invoices = new ArrayList<>(length);
            for (int iOuter = 0; iOuter < length; iOuter++) {
                ArrayList<Invoice> invoiceList = paymentPlan.invoices;

                // optJSONObject returns null for an element that is not an object, such as a
                // string or number. An empty object replaces it, so ["x", {}] still yields two
                // invoices.
                JSONObject invoiceJson = invoices.optJSONObject(iOuter);
                if (invoiceJson == null) {
                    invoiceJson = new JSONObject();
                }
                Invoice invoice = new Invoice();
                AppUtils.trimToEmpty(invoiceJson.optString("invoiceNumber"));
                AppUtils.trimToEmpty(invoiceJson.optString("dueDate"));
                AppUtils.trimToEmpty(invoiceJson.optString("status"));

                //region <account>
                JSONObject account = invoiceJson.optJSONObject("account");
                if (account == null) {
                    account = new JSONObject();
                }

                AppUtils.trimToEmpty(account.optString("accountNumber"));
                AppUtils.trimToEmpty(account.optString("accountType"));

                //region <supplyAddress>
                JSONObject supplyAddress = account.optJSONObject("supplyAddress");
                if (supplyAddress == null) {
                    supplyAddress = new JSONObject();
                }

                AppUtils.trimToEmpty(supplyAddress.optString("addressLine1"));
                AppUtils.trimToEmpty(supplyAddress.optString("suburb"));
                AppUtils.trimToEmpty(supplyAddress.optString("state"));
                AppUtils.trimToEmpty(supplyAddress.optString("postcode"));
                AppUtils.trimToEmpty(supplyAddress.optString("addressLine2"));

                //region <billingPeriod>
                JSONObject billingPeriod = supplyAddress.optJSONObject("billingPeriod");
                if (billingPeriod == null) {
                    billingPeriod = new JSONObject();
                }

                AppUtils.trimToEmpty(billingPeriod.optString("from"));
                AppUtils.trimToEmpty(billingPeriod.optString("to"));
                //endregion <billingPeriod>
                //endregion <supplyAddress>
                //endregion <account>
                AppUtils.trimToEmpty(invoiceJson.optString("netBillAmount"));
                AppUtils.trimToEmpty(invoiceJson.optString("amountPaid"));
                AppUtils.trimToEmpty(invoiceJson.optString("amountOutstanding"));
                AppUtils.trimToEmpty(invoiceJson.optString("invoiceId"));

                // Added even though nothing read above is stored on it.
                invoiceList.add(invoice);
            }
            //endregion </invoices>

            //region <schedules>
            JSONArray schedules = plan.optJSONArray("schedules");
            if (schedules == null) {
                schedules = new JSONArray();
            }

            int scheduleSize = schedules.length();
            paymentPlan.schedules = new ArrayList<>(scheduleSize);
            // Example: schedules [{"status":"PAID"}, 7] gives two Schedule objects, the second
            // built from an empty object.
            for (int jInner = 0; jInner < scheduleSize; jInner++) {
                // getSchedules returns the list just assigned, so adding through it fills
                // paymentPlan.schedules.
                ArrayList<Schedule> scheduleList = paymentPlan.getSchedules();

                JSONObject scheduleJson = schedules.optJSONObject(jInner);
                if (scheduleJson == null) {
                    scheduleJson = new JSONObject();
                }

                Schedule schedule = new Schedule();
                AppUtils.trimToEmpty(scheduleJson.optString("instalmentId"));
                // date and datePaid pass through trimToEmpty, while installmentAmount and status
                // go through GeneralUtils.optStringChecked.
                schedule.date = AppUtils.trimToEmpty(scheduleJson.optString("date"));
                schedule.installmentAmount = GeneralUtils.optStringChecked(scheduleJson, "installmentAmount", "<set-?>");
                AppUtils.trimToEmpty(scheduleJson.optString("amountPaid"));
                schedule.datePaid = AppUtils.trimToEmpty(scheduleJson.optString("datePaid"));
                schedule.status = GeneralUtils.optStringChecked(scheduleJson, "status", "<set-?>");
                AppUtils.trimToEmpty(scheduleJson.optString("amountOutstanding"));

                scheduleList.add(schedule);
            }
            //endregion </schedules>

            return paymentPlan;
        }
    }

    /**
     * Declares no fields; parse creates one per element of the invoices array.
     */
    public static final class Invoice {
    }

    /**
     * One instalment from the schedules array; each field starts empty and parse fills it from the
     * matching key.
     */
    public static final class Schedule {
        public String date = "";
        public String installmentAmount = "";
        public String datePaid = "";
        public String status = "";
    }
}
