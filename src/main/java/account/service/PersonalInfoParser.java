/*
 * Turns the personal-info response for TAG_PERSONAL_INFO into a Success holding the ProfileSummary
 * that ProfileSummary.parser builds from the whole JSON object. Any exception, including malformed
 * JSON, goes with a fixed fallback text to ProfileUtils.errorResult, while a null argument throws
 * before the try.
 */
package account.service;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import profile.ProfileSummary;

import result.ApiResult;

public final class PersonalInfoParser extends FunctionReferenceImpl implements Function1 {
    public PersonalInfoParser(Object obj) {
        super(1, obj, AccountService.class, "parsePersonalInfo", "parsePersonalInfo(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ApiResult result;
        try {
            ProfileSummary summary = ProfileSummary.parser.fromJson(new JSONObject(p0));
            result = new ApiResult.Success<>(summary);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
