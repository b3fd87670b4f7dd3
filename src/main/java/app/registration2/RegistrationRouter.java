/*
 * Turns raw JSON responses from the registration endpoints into ApiResult values. parseResponse
 * picks a parser by API key and hands it to parseWrappedResponse, and keys it does not know go to
 * buildError. Each parser first reads "Status" and returns an Error carrying "Message" unless that
 * status parses to 1. The two form parsers then build one RegistrationForm per "ControlList"
 * entry, plus the security questions and phone types. The plain registration-form parser also
 * appends a referral-code field to each step.
 */
package app.registration2;

import android.util.SparseArray;

import com.pelnelio.tatapower.R;

import result.ApiResult;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import app.model.PhoneType;
import app.model.SecurityQuestion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model3.BaseResponseParser;

import app.profile.ProfileUtils;

import registration.ControlData;
import registration.CustomerFieldMapping;
import registration.FieldSettings;
import registration.RegistrationField;
import registration.RegistrationForm;
import registration.RegistrationFormData;

import app.metrics.codec.ResourceUtils;

import app.util2.AppUtils;

public final class RegistrationRouter extends BaseResponseParser {
    @Override
    public final ApiResult<Object> parseResponse(String response, String apiKey, int requestCode) {
        // Matching is exact and case-sensitive, unlike the case-insensitive check in
        // RegistrationRequest. A null apiKey throws NullPointerException in a string switch.
        switch (apiKey) {
            case "GET_REGISTRATION_FORM":
                // Each parser is a function reference bound to this router and is handed over with
                // the request code.
                return parseWrappedResponse(response, requestCode, new RegistrationFormParser(this));
            case "VALIDATE_USER_ACCOUNT":
                return parseWrappedResponse(response, requestCode, new ValidateUserAccountParser(this));
            case "GET_LINK_ACCOUNT_REGISTRATION_FORM":
                return parseWrappedResponse(response, requestCode, new LinkAccountFormParser(this));
            case "SET_CUSTOMER_REGISTRATION":
                return parseWrappedResponse(response, requestCode, new RegisterUserAccountParser(this));
            default:
                // Unknown keys produce an error result built from the raw response text.
                return buildError(requestCode, response);
        }
    }

    /**
     * Parses account-validation responses: on status 1 the "Data" object, or an empty object when
     * it is absent, becomes a CustomerFieldMapping.
     */
    public static final class ValidateUserAccountParser extends FunctionReference implements Function1 {
        public ValidateUserAccountParser(Object receiver) {
            super(1, receiver, RegistrationRouter.class, "parseValidateUserAccount", "parseValidateUserAccount(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }

        @Override
        public final Object invoke(Object p0) {
            String json = (String) p0;
            Intrinsics.checkNotNullParameter(json, "p0");
            try {
                JSONObject statusObject = new JSONObject(json);
                String statusCode = statusObject.optString("Status");
                int statusValue = AppUtils.parseIntOrDefault(statusCode, 0);
                // Any status other than 1 is a failure, and the server's Message becomes the error
                // text.
                if (statusValue != 1) {
                    String errorMessage = statusObject.optString("Message");
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "jsonResponse.optString(\"Message\")");
                    return new ApiResult.Error(errorMessage);
                }
                JSONObject jsonObject = statusObject.optJSONObject("Data");
                JSONObject data = jsonObject != null ? jsonObject : new JSONObject();
                CustomerFieldMapping customerFieldMapping = CustomerFieldMapping.PARSER.parse(data);
                return new ApiResult.Success<CustomerFieldMapping>(customerFieldMapping);
            } catch (Exception e) {
                // Any exception, such as malformed JSON, becomes the result of
                // ProfileUtils.errorResult with a fallback message.
                return ProfileUtils.errorResult(e, "Some Error Occurred");
            }
        }
    }

    /**
     * Parses the registration submission: status 1 yields Success and any other status yields
     * Error, both built from the same "Message" field.
     */
    public static final class RegisterUserAccountParser extends FunctionReference implements Function1 {
        public RegisterUserAccountParser(Object receiver) {
            super(1, receiver, RegistrationRouter.class, "parseRegisterUserAccount", "parseRegisterUserAccount(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }

        @Override
        public final Object invoke(Object p0) {
            String json = (String) p0;
            Intrinsics.checkNotNullParameter(json, "p0");
            try {
                JSONObject statusObject = new JSONObject(json);
                String statusCode = statusObject.optString("Status");
                int statusValue = AppUtils.parseIntOrDefault(statusCode, 0);
                if (statusValue == 1) {
                    // On success the Message text itself is the payload; it is an empty string
                    // when the field is absent.
                    return new ApiResult.Success<String>(statusObject.optString("Message"));
                }
                String errorMessage = statusObject.optString("Message");
                Intrinsics.checkNotNullExpressionValue(errorMessage, "jsonResponse.optString(\"Message\")");
                return new ApiResult.Error(errorMessage);
            } catch (Exception e) {
                return ProfileUtils.errorResult(e, "Some Error Occurred");
            }
        }
    }

    /**
     * Parses the link-account form the same way RegistrationFormParser does, except that no
     * referral-code field is appended to the steps.
     */
    public static final class LinkAccountFormParser extends FunctionReference implements Function1 {
        public LinkAccountFormParser(Object receiver) {
            super(1, receiver, RegistrationRouter.class, "parseLinkAccountRegistrationForm", "parseLinkAccountRegistrationForm(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }

        @Override
        public final Object invoke(Object p0) {
            String json = (String) p0;
            Intrinsics.checkNotNullParameter(json, "p0");

            // These start out as empty lists so the Success after the try can still be built when
            // parsing throws partway through.
            ArrayList<RegistrationForm> forms = new ArrayList();
            RegistrationForm form;
            ArrayList<SecurityQuestion> securityQuestions = new ArrayList();
            ArrayList<PhoneType> phoneTypes = new ArrayList();
            try {
                JSONObject statusObject = new JSONObject(json);
                String statusCode = statusObject.optString("Status");
                int statusValue = AppUtils.parseIntOrDefault(statusCode, 0);
                if (statusValue != 1) {
                    String errorMessage = statusObject.optString("Message");
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "jsonResponse.optString(\"Message\")");
                    return new ApiResult.Error(errorMessage);
                }
                JSONObject jsonObject = statusObject.optJSONObject("Data");
                JSONObject data = jsonObject != null ? jsonObject : new JSONObject();
                // Element i of ControlList is an object that holds step i's controls under the key
                // "i", e.g. [{"0":[...]},{"1":[...]}]. An element keyed any other way, or a
                // missing ControlList, gives an empty step or no steps.
                JSONArray list1 = data.optJSONArray("ControlList");
                list1 = list1 != null ? list1 : new JSONArray();
                // The map is keyed by step index. Keys are inserted in increasing order, so keyAt
                // order below matches the ControlList order.
                SparseArray controlsSparseArray = new SparseArray(list1.length());
                forms = new ArrayList(list1.length());

                int i;
                int length1 = list1.length();
                for (i = 0; i < length1; ++i) {
                    JSONObject object = list1.optJSONObject(i);
                    object = object != null ? object : new JSONObject();
                    JSONArray list2 = object.optJSONArray(String.valueOf(i));
                    list2 = list2 != null ? list2 : new JSONArray();
                    ArrayList controls = new ArrayList(list2.length());
                    int j;
                    int length2 = list2.length();
                    for (j = 0; j < length2; ++j) {
                        JSONObject control = list2.optJSONObject(j);
                        ControlData controlData = ControlData.FACTORY.parse(control);
                        controls.add(controlData);
                    }

                    controlsSparseArray.put(i, controls);
                }

                int length = controlsSparseArray.size();
                for (i = 0; i < length; ++i) {
                    int index = controlsSparseArray.keyAt(i);
                    ArrayList controls = (ArrayList) controlsSparseArray.valueAt(i);
                    RegistrationField field;
                    form = new RegistrationForm();
                    // Step titles are 1-based: key 0 gives "Step 1" and key 2 gives "Step 3".
                    String title = "Step " + (index + 1);

                    // the step title is kept in the form's JSON, when it has one
                    JSONObject formJson = form.json;
                    if (formJson != null) {
                        try {
                            // A JSONException here is only logged, so the step is still built
                            // without its title.
                            formJson.put("title", title);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Fields are added in the same order the controls appeared in the step's
                    // array.
                    for (Object item : controls) {
                        ControlData controlData = (ControlData) item;
                        field = RegistrationField.FACTORY.create(controlData);

                        form.addField(field);
                    }

                    forms.add(form);
                }

                JSONArray array = data.optJSONArray("SecurityQuestions");
                array = array != null ? array : new JSONArray();
                securityQuestions = new ArrayList(securityQuestions.size());
                // When SecurityQuestions or PhoneTypes is missing, parseList receives an empty
                // array, so each list ends up empty instead of null.
                securityQuestions.addAll(SecurityQuestion.CREATOR.parseList(array));
                array = data.optJSONArray("PhoneTypes");
                array = array != null ? array : new JSONArray();
                phoneTypes = new ArrayList(array.length());
                phoneTypes.addAll(PhoneType.CREATOR.parseList(array));
            } catch (Exception e) {
                // Malformed JSON or a failure midway is only logged. The Success below then
                // carries whatever was collected, e.g. empty lists when the response is not valid
                // JSON, or only the forms built so far.
                e.printStackTrace();
            }

            RegistrationFormData registrationFormData = new RegistrationFormData(forms, securityQuestions, phoneTypes);
            return new ApiResult.Success<RegistrationFormData>(registrationFormData);
        }
    }

    /**
     * Parses the main registration form. Unlike the link-account parser, each step gets an extra
     * referral-code field after its server controls.
     */
    public static final class RegistrationFormParser extends FunctionReference implements Function1 {
        public RegistrationFormParser(Object receiver) {
            super(1, receiver, RegistrationRouter.class, "parGetRegistrationForm", "parGetRegistrationForm(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }

        @Override
        public final Object invoke(Object p0) {
            String json = (String) p0;
            Intrinsics.checkNotNullParameter(json, "p0");

            ArrayList<RegistrationForm> forms = new ArrayList();
            RegistrationForm form;
            ArrayList<SecurityQuestion> securityQuestions = new ArrayList();
            ArrayList<PhoneType> phoneTypes = new ArrayList();
            try {
                // title is reused: first as the error message, then as each step's heading.
                String title;
                JSONObject statusObject = new JSONObject(json);
                String statusCode = statusObject.optString("Status");
                int statusValue = AppUtils.parseIntOrDefault(statusCode, 0);
                if (statusValue != 1) {
                    title = statusObject.optString("Message");
                    Intrinsics.checkNotNullExpressionValue(title, "jsonResponse.optString(\"Message\")");
                    return new ApiResult.Error(title);
                }

                JSONObject jsonObject = statusObject.optJSONObject("Data");
                JSONObject data = jsonObject != null ? jsonObject : new JSONObject();
                JSONArray list1 = data.optJSONArray("ControlList");
                list1 = list1 != null ? list1 : new JSONArray();
                SparseArray controlsSparseArray = new SparseArray(list1.length());
                forms = new ArrayList(list1.length());

                int i;
                int length1 = list1.length();

                // This uses the same ControlList layout as the link-account parser: element i
                // holds step i's controls under the key "i".
                for (i = 0; i < length1; ++i) {
                    JSONObject object = list1.optJSONObject(i);
                    object = object != null ? object : new JSONObject();
                    JSONArray list2 = object.optJSONArray(String.valueOf(i));
                    list2 = list2 != null ? list2 : new JSONArray();
                    ArrayList controls = new ArrayList(list2.length());
                    int j;
                    int length2 = list2.length();

                    for (j = 0; j < length2; ++j) {
                        JSONObject control = list2.optJSONObject(j);
                        ControlData controlData = ControlData.FACTORY.parse(control);

                        controls.add(controlData);
                    }

                    controlsSparseArray.put(i, controls);
                }

                int length = controlsSparseArray.size();

                // Steps come out in key order, so forms.get(0) is "Step 1".
                for (i = 0; i < length; ++i) {
                    int index = controlsSparseArray.keyAt(i);
                    ArrayList controls = (ArrayList) controlsSparseArray.valueAt(i);
                    RegistrationField field;
                    form = new RegistrationForm();
                    title = "Step " + (index + 1);

                    // the step title is kept in the form's JSON, when it has one
                    JSONObject formJson = form.json;
                    if (formJson != null) {
                        try {
                            formJson.put("title", title);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    for (Object item : controls) {
                        ControlData controlData = (ControlData) item;
                        field = RegistrationField.FACTORY.create(controlData);

                        form.addField(field);
                    }

                    // every step ends with a referral code field
                    RegistrationField referal = new RegistrationField();
                    // The settings and texts for this field are fixed here rather than read from
                    // the response, so they are identical for every step.
                    FieldSettings settings = new FieldSettings();

                    settings.maxLength = 6;
                    settings.type = "REFERAL";
                    settings.mandatoryFlag = "false";
                    settings.errorMessage = ResourceUtils.getResourceText(R.string.ML_IncorrectReferralCode);
                    referal.options = settings;
                    referal.type = "input";
                    referal.title = ResourceUtils.getResourceText(R.string.ML_ReferralCode);
                    referal.required = true;
                    referal.helpText = ResourceUtils.getResourceText(R.string.ML_FilledByTata);
                    // The entered value is submitted under the parameter name referralCode.
                    referal.parameterName = "referralCode";
                    form.addField(referal);
                    forms.add(form);
                }

                JSONArray array = data.optJSONArray("SecurityQuestions");
                array = array != null ? array : new JSONArray();
                securityQuestions = new ArrayList(securityQuestions.size());
                securityQuestions.addAll(SecurityQuestion.CREATOR.parseList(array));
                array = data.optJSONArray("PhoneTypes");
                array = array != null ? array : new JSONArray();
                phoneTypes = new ArrayList(array.length());
                phoneTypes.addAll(PhoneType.CREATOR.parseList(array));
            } catch (Exception e) {
                // As in the link-account parser, an exception is only logged, and partial or empty
                // data is still returned as Success.
                e.printStackTrace();
            }
            RegistrationFormData registrationFormData = new RegistrationFormData(forms, securityQuestions, phoneTypes);
            return new ApiResult.Success<RegistrationFormData>(registrationFormData);
        }
    }
}
