/*
 * Presents the outcome of a registration as a full-screen dialog that the user cannot cancel. It
 * starts from constructor defaults (green colour, check icon, Done label, empty texts, no review
 * rows), which onViewCreated overrides with any fragment arguments before it fills the layout.
 * onViewCreated shows the status label and transaction id, shows the message line only when there
 * is a message, labels the Done button and attaches it to a listener. It then binds the parsed
 * review items to a list through an ItemAdapter. All view access goes through findCachedView and
 * its viewCache, which onDestroyView clears, and onStart configures the dialog window.
 */
package app.success;

import app.core.GeneralUtils;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.success.model.ReviewItem;
import com.pelnelio.tatapower.R;

import app.model2.AppUtils;
import app.model.ActionCallback;
import app.drawable.DrawableBuilder;
import app.drawable.DrawableParams;
import app.profile3.ActionClickListener;
import app.base2.BaseDialogFragment;

import module.common.adapterdelegate.SuccessItemDelegate;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;

public final class RegistrationSuccessFragment extends BaseDialogFragment {
    public ActionCallback presenter;
    /**
     * Holds views already found, keyed by their Integer id. findCachedView fills it, and
     * clearCache and onDestroyView empty it so it never outlives the view it came from.
     */
    public LinkedHashMap viewCache;
    /**
     * The constructor sets these values and onViewCreated may replace them from the arguments
     * before any of them reach the screen.
     */
    public int statusColor;
    public String statusIconCode;
    public String statusLabel;
    public String transactionId;
    public String transactionMessage;
    public String actionLabel;
    public ArrayList<ReviewItem> reviewItems;
    /**
     * Static holder of the empty nested Companion class; it has no members.
     */
    public static final RegistrationSuccessFragment.Companion companion = new RegistrationSuccessFragment.Companion();

    /**
     * The defaults come from app-level resources through GlobalAccess, so the screen is complete
     * even when no arguments are passed.
     */
    public RegistrationSuccessFragment() {
        this.viewCache = new LinkedHashMap();
        GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
        this.statusColor = globalAccess.getAppContext().getColor(R.color.icon_color_green);
        String checkIcon = GeneralUtils.getStringResource(globalAccess, R.string.scm_check, "GlobalAccess.getGlobalAp…tring(R.string.scm_check)");
        this.statusIconCode = checkIcon;
        this.statusLabel = "";
        this.transactionId = "";
        this.transactionMessage = "";
        this.actionLabel = AppUtils.getResourceText(R.string.ML_Common_Done);
        this.reviewItems = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is requested with R.style.AppTheme as the theme for the dialog.
        this.setStyle(0, R.style.AppTheme);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If there are no arguments at all, every value keeps its default and the review list ends
        // up empty.
        BaseBundle arguments = this.getArguments();
        if (arguments != null) {
            BaseBundle bundle = arguments;
            // The containsKey guard matters for the colour because getInt returns 0 for a missing
            // key, which would replace the green default with a transparent colour.
            if (bundle.containsKey("com.pelnelio.scm_STATUS_COLOR")) {
                this.statusColor = bundle.getInt("com.pelnelio.scm_STATUS_COLOR");
            }

            if (bundle.containsKey("com.pelnelio.scm_STATUS_ICON_CODE")) {
                String iconCode = bundle.getString("com.pelnelio.scm_STATUS_ICON_CODE", this.statusIconCode);
                this.statusIconCode = iconCode;
            }

            // Label, id and message default to "" when absent. The action label defaults to what
            // it already holds, so it stays as the Done text.
            String value = bundle.getString("com.pelnelio.scm_TRANSACTION_STATUS_LABEL", "");
            this.statusLabel = value;
            value = bundle.getString("com.pelnelio.scm_TRANSACTION_ID", "");
            this.transactionId = value;
            value = bundle.getString("com.pelnelio.scm_TRANSACTION_MESSAGE", "");
            this.transactionMessage = value;
            value = bundle.getString("com.pelnelio.scm_ACTION_LABEL", this.actionLabel);
            this.actionLabel = value;
            // A missing items key is replaced by the text of a new empty JSONArray, so parse never
            // sees null.
            String itemsString = bundle.getString("com.pelnelio.scm_ITEMS", (new JSONArray()).toString());
            // The list is cleared before parsed items are added, so running onViewCreated again
            // cannot double the rows.
            this.reviewItems.clear();
            ArrayList<ReviewItem> items = this.reviewItems;
            ReviewItem.ReviewItemJsonCodec codec = ReviewItem.Companion;
            items.addAll(codec.parse(itemsString));
        }

        // Background of the status icon, filled with the status colour
        DrawableBuilder builder = new DrawableBuilder();
        DrawableParams params = builder.config;
        // shape and solidColor are set on builder.config and then read by build(). The background
        // therefore matches the resolved status colour, either green or the colour from the
        // arguments.
        params.shape = 1;
        params.solidColor = this.statusColor;
        Drawable background = builder.build();
        IconTextView statusIcon = (IconTextView) this.findCachedView(R.id.icStatus);
        if (statusIcon != null) {
            statusIcon.setBackground(background);
        }
        // Both icStatus lookups return the same cached view; the first sets the background and the
        // second the icon text.
        IconTextView statusIconText = (IconTextView) this.findCachedView(R.id.icStatus);
        if (statusIconText != null) {
            statusIconText.setText(this.statusIconCode);
        }
        SCMTextView statusText = (SCMTextView) this.findCachedView(R.id.tvStatus);
        if (statusText != null) {
            statusText.setText(this.statusLabel);
        }
        SCMTextView transactionIdText = (SCMTextView) this.findCachedView(R.id.tvTransactionID);
        if (transactionIdText != null) {
            transactionIdText.setText(this.transactionId);
        }
        boolean isMessageEmpty;
        SCMTextView messageView;
        // An empty message has length 0. For example, a bundle without the message key leaves
        // transactionMessage as "", so isMessageEmpty is true and the message line is hidden.
        if (this.transactionMessage.length() == 0) {
            isMessageEmpty = true;
        } else {
            isMessageEmpty = false;
        }

        // The message line is only shown when there is a message
        if (isMessageEmpty) {
            messageView = (SCMTextView) this.findCachedView(R.id.tvMessage);
            app.util2.AppUtils.setGone(messageView);
        } else {
            messageView = (SCMTextView) this.findCachedView(R.id.tvMessage);
            app.util2.AppUtils.showView(messageView);
        }

        // The text is assigned in both cases. When the line is hidden it receives the empty
        // string.
        SCMTextView messageText = (SCMTextView) this.findCachedView(R.id.tvMessage);
        if (messageText != null) {
            messageText.setText(this.transactionMessage);
        }
        SCMButton doneButton = (SCMButton) this.findCachedView(R.id.btnDone);
        if (doneButton != null) {
            doneButton.setText(this.actionLabel);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        RecyclerView reviewList = (RecyclerView) this.findCachedView(R.id.rcvReviewItems);
        if (reviewList != null) {
            reviewList.setLayoutManager(layoutManager);
        }
        SCMButton doneClickButton = (SCMButton) this.findCachedView(R.id.btnDone);
        if (doneClickButton != null) {
            // The listener receives this fragment and the number 21. What happens on a click is
            // decided inside ActionClickListener.
            doneClickButton.setOnClickListener(new ActionClickListener(this, 21));
        }
        // Every ReviewItem is wrapped in its own SuccessItemRow in iteration order, so the list
        // shows the items in the order parse produced them.
        ArrayList<AdapterItem> rows = new ArrayList<>();
        Iterator<ReviewItem> iterator = this.reviewItems.iterator();

        while (iterator.hasNext()) {
            ReviewItem item = iterator.next();
            rows.add(new SuccessItemDelegate.SuccessItemBinding.SuccessItemRow(item));
        }

        ItemTypeRegistry registry = new ItemTypeRegistry();
        // The registry given to ItemAdapter has a single entry: SuccessItemDelegate under key 1.
        registry.register(1, new SuccessItemDelegate());
        ItemAdapter adapter = new ItemAdapter(rows, registry);
        RecyclerView reviewAdapterList = (RecyclerView) this.findCachedView(R.id.rcvReviewItems);
        if (reviewAdapterList != null) {
            reviewAdapterList.setAdapter(adapter);
        }
    }

    @Override
    public void clearCache() {
        // Dropping the references forces the next findCachedView call for each id to search the
        // current root again.
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container. Its root becomes
        // getView(), the root that findCachedView searches.
        return inflater.inflate(R.layout.fragment_registration_success, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here means no view from the destroyed hierarchy is returned later or
        // kept alive by this fragment.
        this.viewCache.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns the dialog held by the base class. It can be null, so every step that uses it
        // checks first.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Both outside taps and the back key are disabled here and in the next step, so the
            // dialog stays until code dismisses it.
            dialog.setCanceledOnTouchOutside(false);
        }

        if (dialog != null) {
            dialog.setCancelable(false);
        }

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Both dimensions are set to MATCH_PARENT, so the dialog window fills the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

    }

    // Looks a view up by id and caches it once found
    public View findCachedView(int viewId) {
        // Only non-null results are stored, so an id missing from the layout costs a fresh
        // findViewById on every call. Before a root view exists, or after it is gone, the method
        // returns null, and callers check for that.
        LinkedHashMap cache = this.viewCache;
        Integer key = viewId;
        Object view = cache.get(key);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(viewId);
                if (view != null) {
                    cache.put(key, view);
                }
            } else {
                view = null;
            }
        }

        return (View) view;
    }

    public static final class Companion {

    }
}
