/*
 * Bound function reference for the tracking-details tag, passed to parseWrappedResponse. Invoke
 * returns the received string unchanged inside ApiResult.Success, so any structure in it is read
 * later by whoever consumes the result.
 */
package app.data;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

public final class TrackingDetailParser extends FunctionReference implements Function1 {
    public TrackingDetailParser(Object serviceDataProvider) {
        super(1,
                serviceDataProvider,
                ServiceDataProvider.class, "parseTrackingDetailData",
                "parseTrackingDetailData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
                0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");

        ServiceDataProvider serviceDataProvider = (ServiceDataProvider) this.receiver;
        // The receiver cast and null check come before the try, so a missing or mismatched
        // receiver throws rather than producing an error result.
        Objects.requireNonNull(serviceDataProvider);
        ApiResult<Object> parseTrackingDetailData;
        try {
            parseTrackingDetailData = new ApiResult.Success<Object>(str);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return parseTrackingDetailData;
    }
}
