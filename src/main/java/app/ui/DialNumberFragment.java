package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.dispatch.ClickDispatcher;
import app.faq.FaqContent;
import app.listitem.SimpleListItemType;
import app.model.SimpleListItem;
import galnotec.contact.support.ContactSupportViewModel;

/**
 * EV contact support (EMContactSupportActivity, "EV_CONTACT_SUPPORT"): the help list (general FAQs,
 * persona FAQs, video tutorials; HelpTabSelectListener opens them), a call row that dials the
 * call-centre number of the app info (ClickDispatcher 1) and an e-mail row that opens
 * SendEmailDialogFragment, whose answer ShareCallback shows.
 */
public final class DialNumberFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();

    public ContactSupportViewModel viewModel;
    /** The app info; its subtitle is the call-centre number. Null until it is loaded. */
    public FaqContent faqContent;
    /**
     * Keyed by view ID. Only views actually found are stored.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
    }

    /**
     * Returns null when the fragment has no view or the ID is absent. Misses are not cached, so a
     * later call looks again.
     */
    public final View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            view = root != null ? root.findViewById(id) : null;
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onRefresh() {
        // The view model is scoped to this fragment. onReset and onViewCreated read viewModel
        // without a null check, so this must run before them.
        this.viewModel = new ViewModelProvider(this).get(ContactSupportViewModel.class);
    }

    @Override
    public void onReset() {
        // This callback can fire while the fragment has no view, which is why tvCallNumber is
        // null-checked. It also dismisses the loader shown in onViewCreated.
        viewModel.getFaqAppInfo().observe(this, info -> {
            dismissSharedDialog();
            faqContent = info;
            SCMTextView tvCallNumber = (SCMTextView) findCachedView(R.id.tvCallNumber);
            if (tvCallNumber != null) {
                tvCallNumber.setText(info.subtitle);
            }
        });
        // Any emitted response only dismisses the loader; nothing else is done with it.
        viewModel.responseLiveData.observe(this, response -> dismissSharedDialog());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dial_number, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<AdapterItem> items = new ArrayList<>();
        // Row IDs 1 to 3 follow the list order: general FAQs, persona FAQs, video tutorials.
        items.add(new SimpleListItemType.Items.Entry(new SimpleListItem(1, getMlString(R.string.ML_General_FAQs))));
        items.add(new SimpleListItemType.Items.Entry(new SimpleListItem(2, getMlString(R.string.ML_Persona_FAQs))));
        items.add(new SimpleListItemType.Items.Entry(new SimpleListItem(3, getMlString(R.string.ML_Video_Tutorials))));
        ItemTypeRegistry registry = new ItemTypeRegistry();
        // All three entries use the single type registered under key 1.
        registry.register(1, new SimpleListItemType(new HelpTabSelectListener(this)));
        // This lookup and the ones below are used without null checks, so the layout must contain
        // every one of these IDs.
        RecyclerView rcvHelpList = (RecyclerView) findCachedView(R.id.rcvHelpList);
        rcvHelpList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvHelpList.setAdapter(new ItemAdapter(items, registry));

        ((SCMTextView) findCachedView(R.id.tvCallLabel)).setText(getMlString(R.string.ML_CALL));
        findCachedView(R.id.llCall).setOnClickListener(new ClickDispatcher(this, 1));
        ((SCMTextView) findCachedView(R.id.tvEmailLabel)).setText(getMlString(R.string.ML_Email_us));
        findCachedView(R.id.llEmail).setOnClickListener(v -> {
            SendEmailDialogFragment dialog = new SendEmailDialogFragment();
            dialog.setListener(new ShareCallback(this));
            dialog.show(getChildFragmentManager(), "SendEmailDialogFragment");
        });

        // The loader is shown before the request. The app info observer dismisses it when the info
        // arrives.
        showLoader();
        viewModel.getModule().requestAppInfo();
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Only the contact title is passed; the other header settings keep the helper's defaults.
        return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_Contact_Faqs_more), null, null, false, 14, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references into the destroyed view hierarchy. findCachedView fills the cache again
        // from the next view.
        viewCache.clear();
    }
}
