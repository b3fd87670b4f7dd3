/*
 * Takes a barcode scanned on the map screen, reads its raw text as the body of a JSON object, and
 * decides whether it names a charger connector. The parsed object is stored on the MapFragment's
 * connectorJson field. Only when both the charger id and the connector id are present does it ask
 * the fragment to load the connector details; otherwise it shows an invalid-code snackbar.
 */
package app.evcharging;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import androidx.fragment.app.FragmentActivity;
import app.util2.CustomSnackbar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import org.json.JSONObject;

public final class BarcodeResultHandler2 extends Lambda implements Function1 {
    public final MapFragment fragment;

    public BarcodeResultHandler2(MapFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // The scanner passes its result as an untyped argument, so anything other than a Barcode
        // fails this cast.
        Barcode barcode = (Barcode)object;
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        MapFragment evConnectorFragment = this.fragment;
        Objects.requireNonNull(evConnectorFragment);
        StringBuilder sb = new StringBuilder();
        sb.append(barcode.getRawValue());
        sb.append("::::");
        sb.append(barcode.getDisplayValue());
        String msg = sb.toString();
        Intrinsics.checkNotNullParameter(msg, "msg");
        GlobalAccess.Companion companion = GlobalAccess.Companion;
        Intrinsics.checkNotNull(GlobalAccess.instance);
        JSONObject json = null;
        try {
            // The QR code holds the JSON members without the enclosing braces.
            String str = "{" + barcode.getRawValue() + "}";
            // For example, the raw text "Chargerid":"C1","ConnectorID":"2" becomes
            // {"Chargerid":"C1","ConnectorID":"2"}. Text that is not valid JSON once wrapped
            // throws, the exception is swallowed, and json stays null.
            json = new JSONObject(str);
        } catch (Exception unused) {}
        StringBuilder builder = new StringBuilder();
        String chargerId = json != null ? json.optString("Chargerid") : null;
        builder.append(chargerId);
        builder.append("::::");
        builder.append(json != null ? json.optString("ConnectorID") : null);
        builder.append("::::");
        builder.append(json);
        String msg2 = builder.toString();
        Intrinsics.checkNotNullParameter(msg2, "msg");
        GlobalAccess.Companion companion2 = GlobalAccess.Companion;
        Intrinsics.checkNotNull(GlobalAccess.instance);
        // The field is set before validation, so an object that parsed but lacks the ids still
        // stays on the fragment.
        evConnectorFragment.connectorJson = json;
        if (this.fragment.connectorJson == null) {
            FragmentActivity frag = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(frag, "requireActivity()");
            CustomSnackbar.SnackbarUtils.show(frag, this.fragment.getMlString(R.string.ML_Invalid_QR_Code), 0, null, null, 252);
        } else if (!(this.fragment.connectorJson.optString("Chargerid") != null && !this.fragment.connectorJson.optString("Chargerid").isEmpty() && this.fragment.connectorJson.optString("ConnectorID") != null && !this.fragment.connectorJson.optString("ConnectorID").isEmpty())) {
            FragmentActivity frag = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(frag, "requireActivity()");
            CustomSnackbar.SnackbarUtils.show(frag, this.fragment.getMlString(R.string.ML_Invalid_QR_Code), 0, null, null, 252);
        } else {
            this.fragment.loadConnectorDetails();
        }
        return Unit.INSTANCE;
    }
}
