/*
 * Displays a success screen as a plain picker fragment rather than a dialog: status icon, status
 * label, transaction id, message, an action button and a list of review items. The constructor
 * fixes defaults, and onViewCreated replaces them with whatever the fragment arguments carry
 * before it writes every value into the layout. It then builds the review list from the items
 * parsed out of the arguments. Views are reached through findCachedView, whose viewCache is
 * dropped through clearViewCache when the view is destroyed. The refresh, reset and header hooks
 * required by the base class are left empty or return null.
 */
package app.success;

import app.core.GeneralUtils;

import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.success.model.ReviewItem;
import com.pelnelio.tatapower.R;

import app.model2.AppUtils;
import app.drawable.DrawableBuilder;
import app.drawable.DrawableParams;
import app.actions.ClickDispatcher;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;

import module.common.adapterdelegate.SuccessItemDelegate;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;

public final class SuccessFragment2 extends BasePickerFragment {
    /**
     * Cache from Integer view id to the View found for it. findCachedView fills it and
     * clearViewCache empties it.
     */
    public LinkedHashMap viewCache;
    /**
     * The constructor gives these defaults, and onViewCreated overwrites them only with values
     * present in the arguments.
     */
    public int statusColor;
    public String statusIconCode;
    public String statusLabel;
    public String transactionId;
    public String transactionMessage;
    public String actionLabel;
    public ArrayList<ReviewItem> reviewItems;
    /**
     * Static instance of the empty nested Companion class.
     */
    public static final SuccessFragment2.Companion companion = new SuccessFragment2.Companion();

    /**
     * Defaults are pulled from app resources via GlobalAccess, so with no arguments the screen
     * shows a green check, empty texts, a Done button and no rows.
     */
    public SuccessFragment2() {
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments every field keeps its default and the adapter below is built over an
        // empty row list.
        BaseBundle arguments = this.getArguments();
        if (arguments != null) {
            BaseBundle bundle = arguments;
            // The colour is read only when present because getInt returns 0 for a missing key,
            // which would turn the green default transparent.
            if (bundle.containsKey("com.pelnelio.scm_STATUS_COLOR")) {
                this.statusColor = bundle.getInt("com.pelnelio.scm_STATUS_COLOR");
            }

            if (bundle.containsKey("com.pelnelio.scm_STATUS_ICON_CODE")) {
                String iconCode = bundle.getString("com.pelnelio.scm_STATUS_ICON_CODE", this.statusIconCode);
                this.statusIconCode = iconCode;
            }

            // Missing texts become "", except the action label, which keeps its current value (the
            // Done text).
            String value = bundle.getString("com.pelnelio.scm_TRANSACTION_STATUS_LABEL", "");
            this.statusLabel = value;
            value = bundle.getString("com.pelnelio.scm_TRANSACTION_ID", "");
            this.transactionId = value;
            value = bundle.getString("com.pelnelio.scm_TRANSACTION_MESSAGE", "");
            this.transactionMessage = value;
            value = bundle.getString("com.pelnelio.scm_ACTION_LABEL", this.actionLabel);
            this.actionLabel = value;
            // If no items were passed, the codec is given "[]" instead of null.
            String itemsString = bundle.getString("com.pelnelio.scm_ITEMS", (new JSONArray()).toString());
            // Clearing before adding stops the list from accumulating duplicates if this method
            // runs more than once on the same instance.
            this.reviewItems.clear();
            ArrayList<ReviewItem> items = this.reviewItems;
            ReviewItem.ReviewItemJsonCodec codec = ReviewItem.Companion;
            items.addAll(codec.parse(itemsString));
        }

        // Background of the status icon, filled with the status colour
        DrawableBuilder builder = new DrawableBuilder();
        DrawableParams params = builder.config;
        // Both shape and solidColor are written into builder.config before build(), so the icon
        // background uses the resolved status colour.
        params.shape = 1;
        params.solidColor = this.statusColor;
        Drawable background = builder.build();
        IconTextView statusIcon = (IconTextView) this.findCachedView(R.id.icStatus);
        if (statusIcon != null) {
            statusIcon.setBackground(background);
        }
        // This second icStatus lookup is served from the cache filled by the first one.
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
        // The message is always set and the view stays visible, even when transactionMessage is
        // "".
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
            // The click listener is constructed with this fragment and the number 2. The action it
            // runs is decided inside ClickDispatcher.
            doneClickButton.setOnClickListener(new ClickDispatcher(this, 2));
        }
        // One SuccessItemRow is created per parsed ReviewItem, preserving order. For example, an
        // items array of two entries produces two rows.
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
    public void onRefresh() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is returned unattached. It becomes getView(), the root that
        // findCachedView searches.
        return inflater.inflate(R.layout.fragment_success, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied once the view is gone, so later lookups search a new hierarchy
        // instead of returning views from the destroyed one.
        this.clearViewCache();
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        // No header configuration is supplied for this screen.
        return null;
    }

    @Override
    public void onReset() {
    }

    // Looks a view up by id and caches it once found
    public View findCachedView(int viewId) {
        // On a cache miss the current root is searched, and only a non-null result is cached. With
        // no root view the method returns null, so every caller guards the result.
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

    @Override
    public void clearViewCache() {
        // Only the cached references are removed; the next lookup for each id searches the root
        // again.
        this.viewCache.clear();
    }

    public static final class Companion {

    }
}
