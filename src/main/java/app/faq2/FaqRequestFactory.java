/*
 * Turns response text into ApiResult values and picks the parser by the request tag that comes
 * with the response. parseResponse is the entry point: it pairs each known tag with one of four
 * nested parsers and hands that parser to parseStatusResultStrict, and any other tag goes to
 * buildError. Each parser is a function reference bound to this factory, and its try catches any
 * exception into an error result with one fixed message, so bad JSON inside a parser comes back as
 * an error value rather than an exception.
 */
package app.faq2;

import result.ApiResult;
import app.faq.FaqContent;
import app.faq.FaqItem;
import app.model3.BaseResponseParser;
import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FaqRequestFactory extends BaseResponseParser {

    @Override
    public final ApiResult<Object> parseResponse(String str, String str2, int i) {
        switch (str2) {
            case "GET_FAQ_APP_INFO":
                return parseStatusResultStrict(str, i, new AppInfoParser(this));
            // Both FAQ list tags share FaqListParser, so persona and general lists produce the
            // same result shape.
            case "GET_FAQ_PERSONA_SPECIFIC_LIST":
                return parseStatusResultStrict(str, i, new FaqListParser(this));
            case "GET_FAQ_GENERAL_LIST":
                return parseStatusResultStrict(str, i, new FaqListParser(this));
            // Both mail tags share one parser, which returns the text unchanged.
            case "SEND_MAIL_GUEST":
                return parseStatusResultStrict(str, i, new SentEmailResponseParser(this));
            case "SEND_MAIL":
                return parseStatusResultStrict(str, i, new SentEmailResponseParser(this));
            case "UPDATE_POLICY_AGREEMENT":
                return parseStatusResultStrict(str, i, new UpdatePolicyResponseParser(this));
            // Any tag without a case ends here, including one spelled differently from the tag the
            // request was sent with.
            default:
                return buildError(i, str);
        }
    }

    /**
     * Bound to the factory as receiver; invoke checks that receiver is non-null but reads nothing
     * from it.
     */
    public static final class AppInfoParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "p0");
            Objects.requireNonNull((FaqRequestFactory) this.receiver);

            ApiResult apiResultErrorResult;
            try {

                // optString gives an empty string for a missing key, so absent fields become empty
                // text; only text that is not a JSON object reaches the catch.
                JSONObject jSONObject = new JSONObject(str);
                FaqContent faqData = new FaqContent();
                // The keys map across by position, not by name: CallCenterNo goes to subtitle,
                // IsPolicyUpdated to title and SupportEmail to body, and readers of FaqContent
                // must use the same mapping.
                String strOptString = jSONObject.optString("CallCenterNo");
                Intrinsics.checkNotNullExpressionValue(strOptString, "innerJsonObject.optString(\"CallCenterNo\")");
                faqData.subtitle = strOptString;
                String strOptString2 = jSONObject.optString("IsPolicyUpdated");
                Intrinsics.checkNotNullExpressionValue(strOptString2, "innerJsonObject.optString(\"IsPolicyUpdated\")");
                faqData.title = strOptString2;
                String strOptString3 = jSONObject.optString("SupportEmail");
                Intrinsics.checkNotNullExpressionValue(strOptString3, "innerJsonObject.optString(\"SupportEmail\")");
                faqData.body = strOptString3;

                // The whole object is kept too, so keys not copied above can still be read.
                faqData.json = jSONObject;
                apiResultErrorResult = new ApiResult.Success(faqData);
            } catch (Exception e) {
                apiResultErrorResult = ProfileUtils.errorResult(e, "Some Error Occurred");
            }

            return apiResultErrorResult;
        }

        public AppInfoParser(Object obj) {
            // obj becomes the receiver that invoke checks; the arity of 1 matches the single
            // String argument.
            super(1, obj, FaqRequestFactory.class, "parseFAQAppInfo", "parseFAQAppInfo(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }

    public static final class FaqListParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "p0");
            Objects.requireNonNull((FaqRequestFactory) this.receiver);

            ApiResult apiResultErrorResult;
            try {

                JSONObject jSONObject = new JSONObject(str);
                // A missing or non-array FAQList becomes an empty JSONArray, so the result is a
                // Success holding whatever parseList returns for no items, not an error.
                JSONArray faqArray = jSONObject.optJSONArray("FAQList");
                apiResultErrorResult = new ApiResult.Success(FaqItem.parser.parseList(faqArray == null ? new JSONArray() : faqArray));
            } catch (Exception e) {
                apiResultErrorResult = ProfileUtils.errorResult(e, "Some Error Occurred");
            }

            return apiResultErrorResult;
        }

        public FaqListParser(Object obj) {
            super(1, obj, FaqRequestFactory.class, "parseFAQList", "parseFAQList(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }

    public static final class SentEmailResponseParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "p0");
            Objects.requireNonNull((FaqRequestFactory) this.receiver);

            ApiResult apiResultErrorResult;
            try {
                // The body is passed through as text with no JSON read, so any non-null string
                // gives a Success.
                apiResultErrorResult = new ApiResult.Success(str);
            } catch (Exception e) {
                apiResultErrorResult = ProfileUtils.errorResult(e, "Some Error Occurred");
            }

            return apiResultErrorResult;
        }

        public SentEmailResponseParser(Object obj) {
            super(1, obj, FaqRequestFactory.class, "parseSentEmailResponse", "parseSentEmailResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }

    public static final class UpdatePolicyResponseParser extends FunctionReferenceImpl implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "p0");
            Objects.requireNonNull((FaqRequestFactory) this.receiver);

            ApiResult apiResultErrorResult;
            try {
                // Same pass-through as SentEmailResponseParser: the policy reply is kept as raw
                // text.
                apiResultErrorResult = new ApiResult.Success(str);
            } catch (Exception e) {
                apiResultErrorResult = ProfileUtils.errorResult(e, "Some Error Occurred");
            }

            return apiResultErrorResult;
        }

        public UpdatePolicyResponseParser(Object obj) {
            super(1, obj, FaqRequestFactory.class, "parseUpdatePolicyResponse", "parseUpdatePolicyResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }
    }
}
