/*
 * Parses the WhatsApp preference response, a single JSON object, into a ConsumerInfo wrapped in a
 * success result; ServiceResponseParser routes it through parseStatusResult. Invalid JSON gives
 * the generic error result.
 */
package app.servicerequest;

import app.consumerinfo.ConsumerInfo;
import app.profile.ProfileUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class WhatsAppPreferenceParser extends FunctionReference  implements Function1 {
    public WhatsAppPreferenceParser(Object receiver) {
        super(1, receiver, ServiceResponseParser.class, "parseWhatsAppPreferenceData", "parseWhatsAppPreferenceData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        String p1 = (String) input;
        Intrinsics.checkNotNullParameter(p1, "p0");
        Objects.requireNonNull((ServiceResponseParser) this.receiver);
        try {
            ApiResult<Object> modelResult;
            // Missing consumerNo, email, mobile or whatsAppMobile keys leave those fields empty
            // rather than failing.
            modelResult = new ApiResult.Success(ConsumerInfo.parser.parse(new JSONObject(p1)));
            return modelResult;
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");

        }
    }
}
