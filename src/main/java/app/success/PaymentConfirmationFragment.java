/*
 * Shows a full-screen, non-cancelable dialog that only inflates the payment confirmation layout
 * under the app theme. It reads no arguments and binds no views. onStart keeps the dialog from
 * being dismissed by back presses or outside taps and stretches its window to match the parent
 * both ways.
 */
package app.success;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base2.BaseDialogFragment;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

public final class PaymentConfirmationFragment extends BaseDialogFragment {


    public PaymentConfirmationFragment() {

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_confirmation, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog d = getDialog();
        // Each step is guarded because getDialog is null when the fragment is not shown as a
        // dialog.
        if (d != null){
            d.setCanceledOnTouchOutside(false);
        }
        if (d != null){
            d.setCancelable(false);
        }
        if (d != null) {
            Window w = d.getWindow();
            if (w != null) {
                w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public static PaymentConfirmationFragment instance;

    /**
     * Nothing in this class puts entries in viewCache. It is only emptied, in clearCache and after
     * the view is destroyed.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }


}
