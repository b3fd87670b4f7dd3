/*
 * Shows a full-screen success dialog that cannot be cancelled. It has a status icon on a colored
 * shape, a status label, a transaction id, an HTML message, an optional note, a list of review
 * items and a Done button. Companion.show creates it with a Bundle such as
 * SuccessArgsBuilder.toBundle produces, attaches the callback and DoneListener, and shows it.
 * onViewCreated copies the arguments into fields and then binds views through the findCachedView
 * cache, which onDestroyView clears. The auto-pay link reaches the DoneListener through
 * LinkClickListener, and the Done button uses an ActionClickListener with code 20.
 */
package app.success;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.base2.BaseDialogFragment;
import app.core.GeneralUtils;
import app.drawable.DrawableBuilder;
import app.drawable.DrawableParams;
import app.model.ActionCallback;
import app.model2.AppUtils;
import app.profile3.ActionClickListener;
import module.common.adapterdelegate.SuccessItemDelegate;
import app.util2.CommonHelper;


import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.success.model.ReviewItem;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;

public final class SuccessFragment extends BaseDialogFragment {

    public static final Companion Companion = new Companion();
    /**
     * FACTORY is the same object as Companion, so both names reach the same show method.
     */
    public static final Companion FACTORY = Companion;
    /**
     * Resolved once when the class is loaded, so the text stays whatever the resources gave at
     * that moment.
     */
    public static final String AUTO_PAY_LABEL = AppUtils.getResourceText(R.string.ML_Enroll_autopay_Sel);

    public String transactionStatusLabel;
    public String transactionId;
    public String transactionMessage;
    public String actionLabel;
    public String note;
    public String statusIconCode;
    public int statusColor;
    public ActionCallback callback;
    /**
     * Cleared and refilled from the arguments in onViewCreated, so re-creating the view does not
     * duplicate entries.
     */
    public ArrayList<ReviewItem> reviewItems;

    public interface DoneListener {
        void onDone();
    }




    public boolean enrollAutoPay;

    /**
     * Set only by Companion.show and not stored in the arguments. A fragment the system re-creates
     * from its arguments therefore starts with listener and callback null.
     */
    public DoneListener listener;

    /**
     * These defaults apply when there is no argument bundle. The bundle reads in onViewCreated
     * replace them.
     */
    public SuccessFragment() {
        statusColor = GlobalAccess.Companion.getApplication().getColor(R.color.icon_color_green);
        statusIconCode = GeneralUtils.getStringResource(GlobalAccess.Companion, R.string.scm_check,
                "GlobalAccess.getGlobalAp\u2026tring(R.string.scm_check)");
        transactionStatusLabel = "";
        transactionId = "";
        transactionMessage = "";
        note = "";
        actionLabel = AppUtils.getResourceText(R.string.ML_Common_Done);
        reviewItems = new ArrayList<>();
    }


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_success, container, false);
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
        if (d != null) {
            d.setCanceledOnTouchOutside(false);
        }
        if (d != null) {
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
        if (bundle != null) {
            // getInt would give 0 for a missing key, so the resource green is kept unless the key
            // is present.
            if (bundle.containsKey("com.pelnelio.scm_STATUS_COLOR")) {
                statusColor = bundle.getInt("com.pelnelio.scm_STATUS_COLOR");
            }
            if (bundle.containsKey("com.pelnelio.scm_STATUS_ICON_CODE")) {
                statusIconCode = bundle.getString("com.pelnelio.scm_STATUS_ICON_CODE", statusIconCode);
            }

            // These four reset to an empty string when absent. actionLabel keeps its constructor
            // default instead.
            transactionStatusLabel = bundle.getString("com.pelnelio.scm_TRANSACTION_STATUS_LABEL", "");
            transactionId = bundle.getString("com.pelnelio.scm_TRANSACTION_ID", "");
            transactionMessage = bundle.getString("com.pelnelio.scm_TRANSACTION_MESSAGE", "");
            note = bundle.getString("com.pelnelio.scm_KEY_NOTE", "");

            actionLabel = bundle.getString("com.pelnelio.scm_ACTION_LABEL", actionLabel);
            // A missing key reads as false.
            enrollAutoPay = bundle.getBoolean("com.pelnelio.scm.KEY_ENROLL_AUTO_PAY");

            // When the key is absent the default is an empty JSON array, so parse yields no items
            // and the list shows empty.
            String itemsString = bundle.getString("com.pelnelio.scm_ITEMS", new JSONArray().toString());
          reviewItems.clear();
          reviewItems.addAll(ReviewItem.Companion.parse(itemsString));
        }

        DrawableBuilder builder = new DrawableBuilder();
        DrawableParams params = builder.params;
        params.shape = 1;
        params.solidColor = statusColor;
        // The shape is filled with statusColor after any bundle override, so the icon background
        // follows the argument color.
        Drawable shape = builder.build();
        SCMTextView tvAutoPay = (SCMTextView) findCachedView(R.id.tvAutoPay);
        if (tvAutoPay != null) {
            tvAutoPay.setText(AUTO_PAY_LABEL);
        }
        IconTextView img = (IconTextView) findCachedView(R.id.icStatus);
        if (img != null) {
            img.setBackground(shape);
        }

        IconTextView status = (IconTextView) findCachedView(R.id.icStatus);
        if (status != null) {
            status.setText(statusIconCode);
        }
        SCMTextView tvStatus = (SCMTextView) findCachedView(R.id.tvStatus);
        if (tvStatus != null) {
            tvStatus.setText(transactionStatusLabel);
        }
        SCMTextView tvTransactionID = (SCMTextView) findCachedView(R.id.tvTransactionID);
        if (tvTransactionID != null) {
            tvTransactionID.setText(transactionId);
        }
        SCMTextView msgTextView = (SCMTextView) findCachedView(R.id.tvMessage);
        if (msgTextView != null) {
            // The message is parsed as HTML, so markup in transactionMessage renders as formatting
            // rather than literal tags.
            msgTextView.setText(CommonHelper.Companion.fromHtmlCompat(transactionMessage));
        }

        SCMButton button = (SCMButton) findCachedView(R.id.btnDone);
        if (button != null) {
            button.setText(actionLabel);
        }

        // The note view is only made visible and filled when the note has a value. Otherwise it
        // keeps the visibility set in the layout.
        if (app.util2.AppUtils.hasValue(note)) {
            SCMTextView scmTextView = (SCMTextView) findCachedView(R.id.tvNote);
            if (scmTextView != null) {
                app.util2.AppUtils.showView(scmTextView);
            }
            scmTextView = (SCMTextView) findCachedView(R.id.tvNote);
            if (scmTextView != null) {
                scmTextView.setText(note);
            }
        }

        // The layout manager is attached here, before the adapter is set at the end of this
        // method.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView reviewItemsRecycler = (RecyclerView) findCachedView(R.id.rcvReviewItems);
        if (reviewItemsRecycler != null) {
            reviewItemsRecycler.setLayoutManager(layoutManager);
        }

        button = (SCMButton) findCachedView(R.id.btnDone);
        if (button != null) {
            button.setOnClickListener(new ActionClickListener(this,20));
        }

        if(enrollAutoPay){
           SCMTextView tvAutoPayView = (SCMTextView) findCachedView(R.id.tvAutoPay);
            app.util2.AppUtils.setGone(tvAutoPayView);

        }else{
            SCMTextView tvAutoPayView = (SCMTextView) findCachedView(R.id.tvAutoPay);
            app.util2.AppUtils.setGone(tvAutoPayView);
        }




        // The whole AUTO_PAY_LABEL is passed as both the full text and the link text, so the
        // entire label acts as a link that calls the DoneListener.
        CommonHelper.Companion.linkSpanText((SCMTextView) findCachedView(R.id.tvAutoPay), AUTO_PAY_LABEL, AUTO_PAY_LABEL, new LinkClickListener(this));

        ArrayList<AdapterItem> items = new ArrayList<>();
        // Each ReviewItem becomes one SuccessItemRow. The registry maps type 1 to
        // SuccessItemDelegate, which ItemAdapter uses to create and bind rows.
        for (ReviewItem it : this.reviewItems) {
            items.add(new SuccessItemDelegate.SuccessItemBinding.SuccessItemRow(it));
        }
        ItemTypeRegistry registry = new ItemTypeRegistry();
        registry.register(1, new SuccessItemDelegate());
        ItemAdapter adapter = new ItemAdapter(items, registry);
        RecyclerView rv = (RecyclerView) findCachedView(R.id.rcvReviewItems);
        if (rv != null) {
            rv.setAdapter(adapter);
        }
    }

    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    /**
     * A hit returns the cached view. Without a root view, or for an id not in the layout, the
     * result is null and is not cached, so a later call searches again.
     */
    public final View findCachedView(int id) {
        View findCachedView = (View) this.viewCache.get(id);
        if (findCachedView == null) {
            View view = this.getView();
            if (view != null) {
                findCachedView = view.findViewById(id);
                if (findCachedView != null) {
                    this.viewCache.put(id, findCachedView);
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
        // Dropping the cached views here means a new view after re-creation is looked up fresh.
        this.viewCache.clear();
    }

    /** The static form the Kotlin callers use; see Companion.show. */
    public static void show(FragmentManager fragmentManager, Bundle bundle, ActionCallback callback, DoneListener listener) {
        Companion.show(fragmentManager, bundle, callback, listener);
    }

    public static final class Companion {
        /**
         * A null FragmentManager shows nothing, with no error. Arguments are set before show so
         * onViewCreated can read them. The "SuccessDialogFragment" tag lets callers find the
         * dialog with findFragmentByTag.
         */
        public final void show(FragmentManager fragmentManager, Bundle bundle, ActionCallback callback, DoneListener listener) {
            if (fragmentManager != null) {
                SuccessFragment fragment = new SuccessFragment();
                fragment.setArguments(bundle);
                fragment.callback = callback;
                fragment.listener = listener;
                fragment.show(fragmentManager, "SuccessDialogFragment");
            }
        }
    }


}
