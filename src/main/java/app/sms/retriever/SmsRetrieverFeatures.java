/*
 * Declares four Feature constants, each built from a name and a number. features lists all four in
 * a fixed order; only sms_retrieve and user_consent also have fields of their own.
 */
package app.sms.retriever;

import l6.Feature;

public final class SmsRetrieverFeatures {

    public static final Feature smsRetrieveFeature;

    public static final Feature userConsentFeature;

    public static final Feature[] features;

    static {
        Feature smsCodeAutofillFeature = new Feature("sms_code_autofill", 2L);
        Feature smsCodeBrowserFeature = new Feature("sms_code_browser", 2L);
        smsRetrieveFeature = new Feature("sms_retrieve", 1L);
        userConsentFeature = new Feature("user_consent", 3L);
        features = new Feature[]{smsCodeAutofillFeature, smsCodeBrowserFeature, smsRetrieveFeature, userConsentFeature};
    }
}
