/*
 * Builds a CustomerAccount from a JSON object whose keys may come in two styles: lower-case snake
 * keys or capitalised keys. For each field with two spellings, the parser checks for the
 * lower-case key with has and uses it if present; otherwise it reads the capitalised one. Many
 * other keys are read without being stored. Numeric fields come from optDouble, which yields NaN
 * when a key is missing.
 */
package app.billing4;

import app.core.GeneralUtils;
import app.util2.AppUtils;
import org.json.JSONObject;

public final class CustomerAccount {
    /**
     * Shared parser with no state of its own; each parse call returns a new CustomerAccount.
     */
    public static final CustomerAccountParser parser = new CustomerAccountParser();
    public String userId = "";
    public String name = "";
    public String address = "";
    public String accountNumber = "";
    public String customerType = "";
    public String customerTypeDesc = "";
    public String emailId = "";
    public String mobilePhone = "";
    public String firstName = "";
    public String lastName = "";
    public String outstandingAmount = "";
    public String dueDate = "";
    public String overdueStatus = "";
    public String remainingBalance = "";
    public String status = "";
    public String message = "";
    public String utilityAccountNumber = "";
    public String portalAccessType = "";
    public String premiseAttribute1 = "";
    public String utilityName = "";
    public String billNumber = "";
    public String accountStatus = "";
    public double minAmountDue;
    public double currentBill;
    public double arrears;
    public double rebate;
    public boolean prepaid;

    public final void setMobilePhone(final String str) {
        this.mobilePhone = str;
    }

    public final void setUtilityAccountNumber(final String str) {
        this.utilityAccountNumber = str;
    }

    public static final class CustomerAccountParser {
        /**
         * json must be non-null, because no empty-object fallback is made and a null argument
         * fails as soon as has or optString is called on it.
         */
        public final CustomerAccount parse(JSONObject json) {
            CustomerAccount customerAccount = new CustomerAccount();
            customerAccount.userId = GeneralUtils.optStringChecked(json, "UserID", "<set-?>");
            // Keys in lower case come from an alternative response format.
            if (json.has("name")) {
                customerAccount.name = json.optString("name");
            } else {
                customerAccount.name = AppUtils.trimToEmpty(json.optString("Name"));
            }

            // Several values are read and normalised without being stored.
            AppUtils.trimToEmpty(json.optString("AddressId"));
            customerAccount.address = AppUtils.trimToEmpty(json.optString("Address"));
            customerAccount.accountNumber = GeneralUtils.optStringChecked(json, "AccountNumber", "<set-?>");
            AppUtils.trimToEmpty(json.optString("TokenValue"));
            customerAccount.customerType = AppUtils.trimToEmpty(json.optString("CustomerType"));
            customerAccount.customerTypeDesc = GeneralUtils.optStringChecked(json, "CustomerTypeDesc", "<set-?>");
            AppUtils.trimToEmpty(json.optString("HomeInfoStatus"));
            AppUtils.trimToEmpty(json.optString("LanguageCode"));
            AppUtils.trimToEmpty(json.optString("UserFont"));
            AppUtils.trimToEmpty(json.optString("DashboardOption"));
            AppUtils.trimToEmpty(json.optString("LoginToken"));
            AppUtils.trimToEmpty(json.optString("CityId"));
            AppUtils.trimToEmpty(json.optString("ZipCode"));
            AppUtils.trimToEmpty(json.optString("CityName"));
            AppUtils.trimToEmpty(json.optString("StateName"));
            // Email and mobile both prefer the snake-case key and pass whichever value is chosen
            // through trimToEmpty.
            String email = json.has("email_address") ? json.optString("email_address") : json.optString("EmailID");
            customerAccount.emailId = AppUtils.trimToEmpty(email);
            String mobile = json.has("mobile_no") ? json.optString("mobile_no") : json.optString("MobilePhone");
            // Set through the setter rather than the field, which has the same effect as the
            // direct assignments used elsewhere.
            customerAccount.setMobilePhone(AppUtils.trimToEmpty(mobile));
            AppUtils.trimToEmpty(json.optString("HomePhone"));

            customerAccount.firstName = AppUtils.trimToEmpty(json.optString("FirstName"));
            customerAccount.lastName = GeneralUtils.optStringChecked(json, "LastName", "<set-?>");
            // When outstanding_amount is present, it feeds three fields: outstandingAmount here,
            // and remainingBalance and currentBill below. TotalAmountDue is read only when
            // outstanding_amount is absent.
            if (json.has("outstanding_amount")) {
                customerAccount.outstandingAmount = json.optString("outstanding_amount");
            } else {
                customerAccount.outstandingAmount = AppUtils.trimToEmpty(json.optString("TotalAmountDue"));
            }

            if (json.has("due_date")) {
                customerAccount.dueDate = json.optString("due_date");
            } else {
                customerAccount.dueDate = AppUtils.trimToEmpty(json.optString("DueDate"));
            }

            AppUtils.trimToEmpty(json.optString("PaymentMode"));
            customerAccount.overdueStatus = AppUtils.trimToEmpty(json.optString("OverDueStatus"));
            AppUtils.trimToEmpty(json.optString("OverDueStatusMessage"));

            //region <remainingBalance>
            if (json.has("outstanding_amount")) {
                customerAccount.remainingBalance = json.optString("outstanding_amount");
            } else {
                customerAccount.remainingBalance = AppUtils.trimToEmpty(json.optString("RemainingBalance"));
            }
            //endregion </remainingBalance>
            AppUtils.trimToEmpty(json.optString("PortalAccessType"));
            // optDouble yields NaN when MinAmountDue is missing or not numeric. Arrears, Rebate
            // and, when outstanding_amount is absent, CurrentBill behave the same way.
            customerAccount.minAmountDue = json.optDouble("MinAmountDue");
            String premiseAttribute = json.optString("PremiseAttribute1");
            customerAccount.premiseAttribute1 = premiseAttribute;
            String utilityName = json.optString("UtilityName");
            customerAccount.utilityName = utilityName;
            // With outstanding_amount present, currentBill comes from AppUtils.parseDoubleOrZero
            // on that string; otherwise it is CurrentBill read as a double.
            customerAccount.currentBill = json.has("outstanding_amount") ? AppUtils.parseDoubleOrZero(json.optString("outstanding_amount")) : json.optDouble("CurrentBill");
            customerAccount.arrears = json.optDouble("Arrears");
            customerAccount.rebate = json.optDouble("Rebate");
            // optBoolean gives false when IsPrepaid is missing.
            customerAccount.prepaid = json.optBoolean("IsPrepaid");

            // STATUS, Message and billno go through GeneralUtils.optStringChecked, the same helper
            // used for UserID, AccountNumber and LastName.
            customerAccount.status = GeneralUtils.optStringChecked(json, "STATUS", "<set-?>");
            customerAccount.message = GeneralUtils.optStringChecked(json, "Message", "<set-?>");
            customerAccount.billNumber = GeneralUtils.optStringChecked(json, "billno", "<set-?>");
            AppUtils.trimToEmpty(json.optString("billgeneration_date"));
            AppUtils.trimToEmpty(json.optString("security_amount"));
            AppUtils.trimToEmpty(json.optString("meter_type"));

            String utilityAccountNumber;
            // Here the snake-case value is the one passed through trimToEmpty, while the
            // UtilityAccountNumber fallback is stored as read.
            if (json.has("contractaccountno")) {
                utilityAccountNumber = AppUtils.trimToEmpty(json.optString("contractaccountno"));
            } else {
                utilityAccountNumber = json.optString("UtilityAccountNumber");
            }

            customerAccount.setUtilityAccountNumber(utilityAccountNumber);

            return customerAccount;
        }
    }
}
