/*
 * Builds an AppRatingData from the whole response object and returns it as a Success;
 * AccountService uses it for both GET_RATING_TAG and SET_RATING_TAG. Exceptions from parsing or
 * from the AppRatingData constructor become a ProfileUtils.errorResult with a fixed fallback text.
 */
package account.service;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.model4.AppRatingData;

import result.ApiResult;

public final class RatingPopupParser extends FunctionReferenceImpl implements Function1 {
    public RatingPopupParser(Object obj) {
        super(1, obj, AccountService.class, "parseRatingPopUp", "parseRatingPopUp(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ApiResult result;
        try {
            AppRatingData ratingData = new AppRatingData(new JSONObject(p0));
            result = new ApiResult.Success<>(ratingData);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
