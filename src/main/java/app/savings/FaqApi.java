/*
 * Turns the FAQ response into a list of FaqItem wrapped in an ApiResult. parseResponse handles
 * only the "GET_FAQ" tag, passing the raw body to parseStatusResult with ParseFaqFunction as the
 * body parser; any other tag yields an error with an empty message.
 */
package app.savings;

import app.model3.BaseResponseParser;
import app.profile.ProfileUtils;
import result.ApiResult;

import faq.FaqItem;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FaqApi extends BaseResponseParser {

    /**
     * A function reference bound to a FaqApi receiver, whose invoke does the whole parse inline.
     */
    public static final class ParseFaqFunction extends FunctionReference implements Function1 {
        public ParseFaqFunction(Object obj) {
            super(1, obj, FaqApi.class, "parseFaqData", "parseFaqData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
        }

        public final Object invoke(Object obj) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "p0");
            FaqApi faqApi = (FaqApi) this.receiver;
            Objects.requireNonNull(faqApi);
            // Any failure is caught and becomes an error result with a fixed message, so callers
            // never see an exception; this includes malformed JSON and a missing "FaqList" array,
            // where optJSONArray returns null and length then throws.
            try {
                ArrayList arrayList = new ArrayList();
                JSONArray optJSONArray = new JSONObject(str).optJSONArray("FaqList");
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = optJSONArray.optJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonArray.optJSONObject(i)");

                    FaqItem faqItem = new FaqItem();
                    // Missing fields fall back to the optInt and optString defaults, 0 for SrNo
                    // and an empty string for FAQ and Answer.
                    faqItem.setSrNo(jsonObject.optInt("SrNo"));

                    String question = jsonObject.optString("FAQ");
                    Intrinsics.checkNotNullExpressionValue(question, "jsonObject.optString(\"FAQ\")");
                    faqItem.setQuestion(question);

                    String answer = jsonObject.optString("Answer");
                    Intrinsics.checkNotNullExpressionValue(answer, "jsonObject.optString(\"Answer\")");
                    faqItem.setAnswer(answer);

                    arrayList.add(faqItem);
                }
                return new ApiResult.Success(arrayList);
            } catch (Exception e) {
                return ProfileUtils.errorResult(e, "Some Error Occurred");
            }
        }
    }

    @Override // app.model3.BaseResponseParser
    public final ApiResult<Object> parseResponse(String str, String str2, int requestCode) {
        if (Intrinsics.areEqual(str2, "GET_FAQ")) {
            return parseStatusResult(str, requestCode, new ParseFaqFunction(this));
        }
        return new ApiResult.Error("");
    }
}
