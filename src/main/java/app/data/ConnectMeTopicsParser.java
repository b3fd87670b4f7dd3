/*
 * Bound function reference used for the connect-me topic tag. Invoke parses the response as a JSON
 * array and turns it into SupportReason items via SupportReason.parser. It returns them inside a
 * fresh HolidayCalendar wrapped in ApiResult.Success.
 */
package app.data;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

import org.json.JSONArray;

import support.HolidayCalendar;
import support.SupportReason;

public final class ConnectMeTopicsParser extends FunctionReference implements Function1 {
    public ConnectMeTopicsParser(Object serviceDataProvider) {
        super(1,
                serviceDataProvider,
                ServiceDataProvider.class, "parseConnectMeTopics",
                "parseConnectMeTopics(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
                0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");

        ServiceDataProvider serviceDataProvider = (ServiceDataProvider) this.receiver;
        Objects.requireNonNull(serviceDataProvider);
        ApiResult<Object> parseConnectMeTopics;
        try {
            // A response that is not a JSON array throws here and falls to the catch, which yields
            // the generic error result.
            JSONArray array = new JSONArray(str);
            HolidayCalendar calendar = new HolidayCalendar();
            // Clearing before addAll makes the reasons list hold exactly the parsed entries,
            // whatever the new calendar started with.
            calendar.reasons.clear();
            calendar.reasons.addAll(SupportReason.parser.parseList(array, false));
            parseConnectMeTopics = new ApiResult.Success<Object>(calendar);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return parseConnectMeTopics;
    }
}
