/*
 * Decides from the response JSON whether setting the WhatsApp preference succeeded. It returns a
 * success with a localized message or an error with the body's "Message". Unlike the sibling
 * parsers, the whole body runs inside the try, and any throwable, JSON errors included, is
 * rethrown unchanged instead of becoming an error result.
 */
package app.servicerequest;

import app.model2.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import result.ApiResult;
import org.json.JSONObject;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SetWhatsAppPreferenceParser extends FunctionReference  implements Function1 {
    public SetWhatsAppPreferenceParser(Object receiver) {
        super(1, receiver, ServiceResponseParser.class, "parseSetWhatsAppPreference", "parseSetWhatsAppPreference(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            String p1 = (String) input;
            Intrinsics.checkNotNullParameter(p1, "p0");
            Objects.requireNonNull((ServiceResponseParser) this.receiver);
            ApiResult<Object> modelResult;
            ApiResult modelResult1;
            JSONObject wholedata = new JSONObject(p1);
            JSONObject dataobj = wholedata.optJSONObject("Data");
            String status = wholedata.optString("Status");
            // A missing "Data" leaves responseCode null, which is compared as "", so the Status
            // check decides.
            String responseCode = dataobj != null ? dataobj.optString("responseCode") : null;
            if (Intrinsics.areEqual((responseCode != null) ? responseCode : "", "200")) {
                String successMsg = AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_SuccessMessage_WhatsAppPreferenceSet);
                modelResult1 = new ApiResult.Success(successMsg);
            } else {
                String errorResponseCode = dataobj != null ? dataobj.optString("responseCode") : null;
                // Checked before Status, so {"Status":"1","Data":{"responseCode":"400"}} is an
                // error even though Status says success.
                if (Intrinsics.areEqual((errorResponseCode != null) ?  errorResponseCode : "", "400")) {
                    String failedMsg = wholedata.optString("Message");
                    Intrinsics.checkNotNullExpressionValue(failedMsg, "wholedata.optString(\"Message\")");
                    modelResult1 = new ApiResult.Error(failedMsg);
                } else if (Intrinsics.areEqual(status, "1")) {
                    String successMsg = AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_SuccessMessage_WhatsAppPreferenceSet);
                    modelResult1 = new ApiResult.Success(successMsg);
                } else {
                    // A missing "Message" gives an empty string, so the error may carry no text.
                    String failedMsg = wholedata.optString("Message");
                    Intrinsics.checkNotNullExpressionValue(failedMsg, "wholedata.optString(\"Message\")");
                    modelResult1 = new ApiResult.Error(failedMsg);
                }
            }

            modelResult = modelResult1;
            return modelResult;
        } catch (Throwable thrown) {
            // The throw only tells the compiler this path ends; rethrow never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
