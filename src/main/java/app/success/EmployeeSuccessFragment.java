/*
 * Shows a full-screen dialog with an employee's code, name, agency, photo and a valid or not-valid
 * badge, all taken from the argument bundle. The dialog cannot be cancelled. onCreate applies the
 * app theme, onCreateView inflates the layout, onStart locks the dialog open and stretches its
 * window, and onViewCreated reads the arguments and fills the views. Every view lookup goes
 * through findCachedView, which keeps findViewById results in viewCache. onDestroyView empties
 * that cache so a later view is searched afresh.
 */
package app.success;

import kotlin.text.StringsKt;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base2.BaseDialogFragment;
import app.core.GeneralUtils;
import app.drawable.DrawableBuilder;
import app.drawable.DrawableParams;
import app.forms.EmployeeVerificationData;
import app.listeners.ClickDispatcher;
import app.model.ActionCallback;
import app.model2.AppUtils;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

public final class EmployeeSuccessFragment extends BaseDialogFragment {

    public static final int DEFAULT_FLAGS = 0;

    public ActionCallback callback;
    public int statusColor;
    public String statusIconCode;
    public String actionLabel;
    public EmployeeVerificationData employeeVerification;

    /**
     * Defaults are the green icon color, the check icon string and the Done label. Bundle keys can
     * override each of them in onViewCreated.
     */
    public EmployeeSuccessFragment() {
        statusColor = GlobalAccess.Companion.getApplication().getColor(R.color.icon_color_green);
        statusIconCode = GeneralUtils.getStringResource(GlobalAccess.Companion, R.string.scm_check,
                "GlobalAccess.getGlobalAp\u2026tring(R.string.scm_check)");
        actionLabel = AppUtils.getResourceText(R.string.ML_Common_Done);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_employee_success, container, false);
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
        // getDialog returns null when the fragment is not shown as a dialog, so every step is
        // guarded. Back presses and outside taps cannot dismiss it, and the window fills the
        // screen in both directions.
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

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // replace the default green with 0.
            if(bundle.containsKey("com.pelnelio.scm_STATUS_COLOR")){
                statusColor = bundle.getInt("com.pelnelio.scm_STATUS_COLOR");
            }
            if(bundle.containsKey("com.pelnelio.scm_STATUS_ICON_CODE")){
                statusIconCode = bundle.getString("com.pelnelio.scm_STATUS_ICON_CODE",statusIconCode);
            }
            String transactionStatusLabel = bundle.getString("com.pelnelio.scm_TRANSACTION_STATUS_LABEL","");
            String transactionID = bundle.getString("com.pelnelio.scm_TRANSACTION_ID","");
            String transactionMessage = bundle.getString("com.pelnelio.scm_TRANSACTION_MESSAGE","");
            // Unlike the transaction strings, the label falls back to the constructor default
            // instead of an empty string.
            actionLabel = bundle.getString("com.pelnelio.scm_ACTION_LABEL",actionLabel);
            // Stays null when there is no bundle or no such parcelable. Every later use checks for
            // null, so the fields then show empty text and the badge takes the not-valid branch.
            employeeVerification = (EmployeeVerificationData) bundle.getParcelable("EmployeeVerification");
        }

        SCMTextView textView = (SCMTextView) findCachedView(R.id.tvTransactionID);
       // The view with the transaction-ID id is reused here as the heading for the employee
       // details.
       if(textView!=null){ textView.setText(AppUtils.getResourceText(R.string.ML_employee_details));}

        TextView tvEmployeeID = (SCMTextView) findCachedView(R.id.tvEmployeeNo);
        if (tvEmployeeID != null) {
            tvEmployeeID.setText(employeeVerification!=null ? employeeVerification.getEmployeeCode() : null);
        }
        TextView tvEmployeeName = (SCMTextView) findCachedView(R.id.tvEmployeeName);
        if (tvEmployeeName != null) {
            tvEmployeeName.setText(employeeVerification!=null ? employeeVerification.getEmployeeName() : null);
        }

        TextView tvEmployeeAgency = (SCMTextView) findCachedView(R.id.tvEmployeeAgency);
        if (tvEmployeeAgency != null) {
            tvEmployeeAgency.setText(employeeVerification!=null ? employeeVerification.getAgency() : null);
        }

        try {
            // A null or malformed Base64 string makes decode throw. Bytes that are not an image
            // make decodeByteArray return null, which clears the ImageView. A missing
            // employeeImage view throws on setImageBitmap. All of these end in the catch below.
            byte[] decodedString = Base64.decode(employeeVerification!=null ? employeeVerification.getEmployeeImg() : null, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            ImageView imageView = (ImageView) findCachedView(R.id.employeeImage);
            imageView.setImageBitmap(decodedByte);
        } catch (java.lang.Exception e) {
            // the image stays empty when it cannot be decoded
        }

        // The comparison ignores case, so "valid", "Valid" or "VALID" take this branch. A null
        // record or null validation value counts as not valid.
        if(StringsKt.equals(employeeVerification!=null ? employeeVerification.getValidation() : null, "valid", true)){

            DrawableBuilder builder = new DrawableBuilder();
            DrawableParams params = builder.params;
            // Both branches use the same shape; the not-valid branch shows the failure color and icon.
            params.shape = 1;
            // Only this branch uses statusColor and statusIconCode, so bundle overrides of color
            // and icon affect valid employees only.
            params.solidColor = statusColor;
            Drawable shape = builder.build();

            IconTextView img = (IconTextView) findCachedView(R.id.icStatus);
            if (img != null) {
                img.setBackground(shape);
            }

            // The second lookup of icStatus is answered from viewCache, not from a new
            // findViewById.
            IconTextView status = (IconTextView) findCachedView(R.id.icStatus);
            if ( status!= null) {
                status.setText(statusIconCode);
            }
            SCMTextView tvStatus = (SCMTextView) findCachedView(R.id.tvStatus);
            if(tvStatus!=null) {
                tvStatus.setText(AppUtils.getResourceText(R.string.ML_valid_employee));
            }
        }else{
            DrawableBuilder builder = new DrawableBuilder();
            DrawableParams params = builder.params;
            params.shape = 1;
            // The failure color, failure icon text and label are fixed here and ignore any color
            // or icon passed in the bundle.
            params.solidColor = requireContext().getColor(R.color.scm_failure_color);
            Drawable shape = builder.build();

            IconTextView img = (IconTextView) findCachedView(R.id.icStatus);
            if (img != null) {
                img.setBackground(shape);
            }

            IconTextView status = (IconTextView) findCachedView(R.id.icStatus);
            if ( status!= null) {
                status.setText(AppUtils.getResourceText(R.string.scm_failure));
            }
            SCMTextView tvStatus = (SCMTextView) findCachedView(R.id.tvStatus);
            if(tvStatus!=null) {
                tvStatus.setText(AppUtils.getResourceText(R.string.ML_not_valid_employee));
            }
        }

        // The button text comes from actionLabel. The click is handed to a ClickDispatcher built
        // with this fragment and the code 26.
        SCMButton button= (SCMButton) findCachedView(R.id.btnDone);
        if(button!=null) {button.setText(actionLabel);}

        button = (SCMButton) findCachedView(R.id.btnDone);
        if(button!=null) {button.setOnClickListener(new ClickDispatcher(this,26));}

    }




    /**
     * Maps integer view ids to found Views. It is filled lazily by findCachedView and emptied by
     * clearCache and onDestroyView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    /**
     * A cached id is returned at once. With no root view, before onCreateView or after destroy,
     * the result is null and nothing is cached. An id not in the layout also gives null and is not
     * cached, so it is searched again on the next call.
     */
    public final View findCachedView(int id) {
        View findCachedView = (View)this.viewCache.get(id);
        if(findCachedView == null) {
            View view = this.getView();
            if(view != null) {
                findCachedView = view.findViewById(id);
                if(findCachedView != null) {
                    this.viewCache.put(id,findCachedView);
                } else {
                    findCachedView = null;
                }
            } else {
                findCachedView = null;
            }
        }

        return findCachedView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops references to views of the destroyed layout, so a re-created view
        // never gets stale cached entries.
        this.viewCache.clear();
    }


}
