/*
 * Handles a scanned barcode for the station map screen. The raw barcode text is wrapped in braces,
 * parsed as a JSON object and stored on the fragment's connectorJson field. When both Chargerid
 * and ConnectorID come out non-empty, the fragment is asked for connector details. Otherwise the
 * invalid-QR snackbar is shown on the fragment's activity, so the fragment must still be attached
 * when a scan arrives.
 */
package app.evcharging;

import androidx.fragment.app.FragmentActivity;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import java.util.Objects;

import org.json.JSONObject;

import static app.util2.CustomSnackbar.SnackbarUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function1 callback whose single argument must be a Barcode; the cast at the start of invoke
 * throws for any other type.
 */
public final class BarcodeResultHandler extends Lambda implements Function1 {
    /**
     * Fragment that receives the parsed payload and is then asked either to load connector details
     * or to show the error.
     */
    public final EmEVStationMapFragment viewModel;

    public BarcodeResultHandler(EmEVStationMapFragment emEVStationMapFragment) {
        super(1);
        this.viewModel = emEVStationMapFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        EmEVStationMapFragment emEVStationMapFragment;
        FragmentActivity requireActivity;
        Barcode barcode = (Barcode) obj;
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        EmEVStationMapFragment emEVStationMapFragment2 = this.viewModel;
        EmEVStationMapFragment.Companion companion = EmEVStationMapFragment.Companion;
        Objects.requireNonNull(emEVStationMapFragment2);
        Intrinsics.checkNotNullParameter(barcode.getRawValue() + "::::" + barcode.getDisplayValue(), "msg");
        GlobalAccess.Companion companion2 = GlobalAccess.Companion;
        Intrinsics.checkNotNull(GlobalAccess.context);
        JSONObject jSONObject = null;
        try {
            // The raw value is expected to be an object body without its braces, e.g.
            // "Chargerid":"C1","ConnectorID":"2" becomes {"Chargerid":"C1","ConnectorID":"2"}; any
            // parse failure is swallowed and leaves jSONObject null.
            jSONObject = new JSONObject("{" + barcode.getRawValue() + "}");
        } catch (Exception unused) {
        }
        StringBuilder sb = new StringBuilder();
        sb.append(jSONObject != null ? jSONObject.optString("Chargerid") : null);
        sb.append("::::");
        sb.append(jSONObject != null ? jSONObject.optString("ConnectorID") : null);
        sb.append("::::");
        sb.append(jSONObject);
        Intrinsics.checkNotNullParameter(sb.toString(), "msg");
        GlobalAccess.Companion companion3 = GlobalAccess.Companion;
        Intrinsics.checkNotNull(GlobalAccess.context);
        // A failed parse overwrites any earlier payload with null, so a charger from a previous
        // scan cannot carry over into this one.
        emEVStationMapFragment2.connectorJson = jSONObject;
        JSONObject jSONObject3 = this.viewModel.connectorJson;
        emEVStationMapFragment = this.viewModel;
        if (jSONObject3 != null) {
            // optString returns an empty string for a missing key, so the emptiness test is what
            // rejects a payload lacking Chargerid; the null check alone would not.
            String optString = jSONObject3.optString("Chargerid");
            if (!(optString == null || optString.length() == 0)) {
                JSONObject jSONObject4 = this.viewModel.connectorJson;
                String optString2 = jSONObject4 != null ? jSONObject4.optString("ConnectorID") : null;
                if (!(optString2 == null || optString2.length() == 0)) {
                    // Both ids are present, so the lookup is handed to the fragment with
                    // connectorJson already set.
                    this.viewModel.getConnectorDetails();
                    return Unit.INSTANCE;
                }
            }
            FragmentActivity requireActivity2 = emEVStationMapFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
            SnackbarUtils.show(requireActivity2, emEVStationMapFragment.getMlString(R.string.ML_Invalid_QR_Code), 0, null, null, 252);
            return Unit.INSTANCE;
        }
        // Reached only when parsing failed, so connectorJson is null here.
        requireActivity = emEVStationMapFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        SnackbarUtils.show(requireActivity, emEVStationMapFragment.getMlString(R.string.ML_Invalid_QR_Code), 0, null, null, 252);
        return Unit.INSTANCE;
    }
}
