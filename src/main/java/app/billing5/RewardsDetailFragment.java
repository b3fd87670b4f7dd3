/*
 * Shows a rewards points screen with a balance, a list that switches between a points summary and
 * a points history, and a referrer link. onRefresh stores the BillingViewModel, and onReset
 * subscribes to its referrer, balance, summary, statement and error LiveData. Each data handler
 * saves its value in a field and calls updateView, which rebuilds the list for the current
 * filterIndex. onViewCreated sets up the list and listeners and starts the fetches. Because
 * getCurrentBillViewModel throws when the field is unset, onRefresh must run before onViewCreated
 * or onReset. View lookups go through getCachedView, whose cache onDestroyView empties.
 */
package app.billing5;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.SegmentedGroup;
import com.pelnelio.tatapower.R;

import app.account.UtilityAccount;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import billing2.BillingViewModel;
import app.billing3.CheckedChangeHandler;
import app.billing4.Counter;
import app.billing4.RewardStatement;
import app.billing4.RewardSummary;
import app.api2.ApiRequest;
import app.clicks3.HistoryEntryFactory;
import app.clicks3.RewardSummaryHeader2Delegate;
import app.clicks3.RewardSummaryItemDelegate;
import app.clicks3.RewardSummaryHeaderDelegate;
import app.feedback2.FunctionObserver;
import app.feedback2.LiveDataObserver;
import app.metrics.codec.ResourceUtils;
import app.model3.ApiResponse;
import app.payment3.PaymentMethodRepository;
import app.profile.ProfileUtils;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ModuleMenu;
import app.util2.ScmAlertDialog;
import app.maintenance.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class RewardsDetailFragment extends BasePickerFragment {

    public static final Companion Companion = new Companion();
    /**
     * Assigned only in onRefresh; read through getCurrentBillViewModel, which throws instead of
     * returning null.
     */
    public BillingViewModel currentBillViewModel;
    /**
     * Chooses what updateView lists: 0 gives the summary and 1 gives the history. Any other value
     * leaves the list and its adapter as they were.
     */
    public int filterIndex;
    /**
     * Filled by the referrer observer in onReset; updateView uses AppUtils.hasValue on it to pick
     * the "see" or "add" referrer label.
     */
    public String referrerCode;
    /**
     * A single list reused by every updateView call, which clears and refills it before handing it
     * to a fresh ItemAdapter.
     */
    public ArrayList<AdapterItem> adapterItems;
    public Counter rewardPoints;
    public RewardStatement pointsHistory;
    public RewardSummary rewardsSummary;
    /**
     * Maps a view id (boxed Integer) to the View found for it, so repeated getCachedView calls
     * skip findViewById. It must be emptied when the view hierarchy is destroyed, or it would hand
     * back views from a dead layout.
     */
    public LinkedHashMap viewCache;

    public RewardsDetailFragment() {
        this.referrerCode = "";
        this.adapterItems = new ArrayList<>();
        this.viewCache = new LinkedHashMap();
    }

    public final BillingViewModel getCurrentBillViewModel() {
        BillingViewModel currentBillViewModel = this.currentBillViewModel;
        if (currentBillViewModel != null) {
            return currentBillViewModel;
        }

        // Kotlin's Intrinsics helper throws here, naming the unset property; the throw on the next
        // line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("currentBillViewModel");
        throw null;
    }

    // Maps each list view type to the factory that builds its rows.
    public final ItemTypeRegistry<List<AdapterItem>> createItemFactories() {
        ItemTypeRegistry<List<AdapterItem>> itemTypeRegistry = new ItemTypeRegistry<>();
        itemTypeRegistry.register(19, new HistoryEntryFactory());
        itemTypeRegistry.register(18, new RewardSummaryItemDelegate());
        itemTypeRegistry.register(17, new RewardSummaryHeaderDelegate());
        itemTypeRegistry.register(20, new RewardSummaryHeader2Delegate());

        return itemTypeRegistry;
    }

    /**
     * Builds the summary request from the signed-in user and the current account, then sends it
     * through the view model's payment repository under the tag "GET_REWARDS_POINTS_SUMMARY".
     * Missing data does not stop the request: a null user or account sends userID or accountNumber
     * as 0 through parseIntOrDefault. A null utility account number is passed through trimToEmpty.
     */
    public final void requestRewardsPoints() {
        hideLoader();

        PaymentMethodRepository repository = getCurrentBillViewModel().getPaymentRepository();
        // Fails at once with a NullPointerException if the view model has no repository, before
        // any parameters are built.
        Objects.requireNonNull(repository);

        HashMap params = new HashMap();
        UserProfile user = SharedUser.getInfoSharedUser();
        // Example: a null profile passes null to parseIntOrDefault, so the map gets "userID" = 0.
        params.put("userID", AppUtils.parseIntOrDefault(user != null ? user.userId : null, 0));
        CommonHelper.Utils helper = CommonHelper.helper;
        UtilityAccount currentUserData = helper.getCurrentUserData();
        params.put("accountNumber", AppUtils.parseIntOrDefault(currentUserData != null ? currentUserData.getAccountNumber() : null, 0));
        UtilityAccount currentUserData2 = helper.getCurrentUserData();
        params.put("utilityAccountNumber", AppUtils.trimToEmpty(currentUserData2 != null ? currentUserData2.getUtilityAccountNumber() : null));
        params.put("languageCode", helper.getLanguageCode());
        ApiRequest.sendRequest(
                repository,
                helper.resolvePortalUrl("https://rewards-portal.example/PortalAPI/Account/RewardsPointSummary"),
                "GET_REWARDS_POINTS_SUMMARY",
                params,
                null,
                null,
                false,
                false,
                0,
                null,
                false,
                null,
                false,
                0xff8,
                null
        );
    }

    public final void updateView() {
        // Until the balance observer has delivered a Counter, rewardPoints is null and null is
        // passed to trimToEmpty. After that, the count is shown as its decimal string, e.g. 250
        // becomes "250".
        TextView pointsText = (SCMTextView) getCachedView(R.id.tvPointsBalance);
        if (pointsText != null) {
            Counter pointsBalance = rewardPoints;
            pointsText.setText(AppUtils.trimToEmpty(
                    pointsBalance != null ? Integer.valueOf(pointsBalance.count).toString() : null));
        }

        int filter = this.filterIndex;
        // Tab 0 shows the points summary, tab 1 the points history.
        if (filter == 0 && this.rewardsSummary != null) {
            // Clearing first matters because several observers call updateView; without it each
            // call would append another copy of every row.
            this.adapterItems.clear();
            this.adapterItems.add(new RewardSummaryHeaderDelegate.RewardSummaryHeaderModule.ModuleData(this.rewardsSummary));
            RewardSummary rewardsSummary = this.rewardsSummary;
            List summary = rewardsSummary != null ? rewardsSummary.summary : null;
            // The second header row is added only when the summary list exists and is not empty.
            if (!(summary == null || ((Collection) summary).isEmpty())) {
                this.adapterItems.add(new RewardSummaryHeader2Delegate.RewardSummaryHeader2Module.ModuleData(""));
            }

            RewardSummary rewardsSummary2 = this.rewardsSummary;
            if (rewardsSummary2 != null && (summary = rewardsSummary2.summary) != null) {
                Iterable summaryEntries = summary;

                // Example: summary [A, B, C] gives rows header, header2, A(false), B(false),
                // C(true). The flag compares each entry with the list's last element using equals,
                // so any entry equal to the last one is flagged as well.
                for (Object element : summaryEntries) {
                    RewardSummary.SummaryEntry entry = (RewardSummary.SummaryEntry) element;
                    RewardSummary rewardsSummary3 = this.rewardsSummary;
                    List summaryItems = rewardsSummary3 != null ? rewardsSummary3.summary : null;
                    RewardSummary.SummaryEntry last;
                    if (summaryItems != null && !summaryItems.isEmpty()) {
                        last = (RewardSummary.SummaryEntry) summaryItems.get(summaryItems.size() - 1);
                    } else {
                        last = null;
                    }

                    adapterItems.add(new RewardSummaryItemDelegate.RewardSummaryItemModule.ModuleData(entry, Intrinsics.areEqual(last, entry)));

                }
            }

            ((RecyclerView) getCachedView(R.id.rcvSummaryStatement)).setAdapter(new ItemAdapter(this.adapterItems, createItemFactories()));
        } else if (filter == 1 && pointsHistory != null) {
            // History rows are one model per statement entry, with no headers. A null entries list
            // leaves the list empty, but an adapter is still installed.
            adapterItems.clear();
            RewardStatement rewardStatement = this.pointsHistory;
            if (rewardStatement != null) {
                Iterable entries = rewardStatement.entries;
                if (entries != null) {
                    for (Object element : entries) {
                        RewardStatement.StatementEntry entry = (RewardStatement.StatementEntry) element;
                        adapterItems.add(new HistoryEntryFactory.Item.Model(entry));

                    }
                }
            }

            ((RecyclerView) getCachedView(R.id.rcvSummaryStatement)).setAdapter(new ItemAdapter(this.adapterItems, createItemFactories()));
        }

        // The label only depends on referrerCode, so it refreshes each time the referrer observer
        // calls updateView.
        if (AppUtils.hasValue(referrerCode)) {
            TextView refererText = (SCMTextView) getCachedView(R.id.txtSeeReferer);
            if (refererText != null) {
                refererText.setText(ResourceUtils.getResourceText(R.string.ML_SEE_MY_REFERRER));
            }
        } else {
            TextView refererText = (SCMTextView) getCachedView(R.id.txtSeeReferer);
            if (refererText != null) {
                refererText.setText(ResourceUtils.getResourceText(R.string.ML_ADD_MY_REFERRER));
            }
        }

        // The underline is applied after the label is set, since setText with a plain string drops
        // earlier spans. The span covers the whole current text.
        TextView refererText = (SCMTextView) getCachedView(R.id.txtSeeReferer);
        if (refererText != null) {
            SpannableString spannableString = new SpannableString(refererText.getText().toString());
            spannableString.setSpan(new UnderlineSpan(), 0, refererText.getText().toString().length(), 0);
            refererText.setText(spannableString);
        }

    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider(this) scopes the model to this fragment, so repeated calls return the
        // same instance while the fragment lives.
        BillingViewModel viewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        currentBillViewModel = viewModel;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The RecyclerView gets its layout manager and animator before updateView can attach an
        // adapter to it.
        super.onViewCreated(view, bundle);
        ((RecyclerView)(getCachedView(R.id.rcvSummaryStatement))).setHasFixedSize(true);
        ((RecyclerView)(getCachedView(R.id.rcvSummaryStatement))).setLayoutManager(new LinearLayoutManager(this.getContext()));
        ((RecyclerView)(getCachedView(R.id.rcvSummaryStatement))).setItemAnimator(new DefaultItemAnimator());
        this.updateView();
        SCMTextView view2 = (SCMTextView) getCachedView(R.id.txtSeeReferer);
        if (view2 != null) {
            String text = view2.getText().toString();
            SpannableString spannableString = new SpannableString(text);
            // Underlines the referrer label through ProfileUtils after updateView has already set
            // and underlined its text.
            ProfileUtils.setSpanToEnd(view2, spannableString, new UnderlineSpan(), 0, 0);
            view2.setText(spannableString);
        }
        SCMTextView txtSeeReferer = (SCMTextView) getCachedView(R.id.txtSeeReferer);
        if (txtSeeReferer != null) {
            AppUtils.setForegroundColorPrimaryForTextView(txtSeeReferer);
        }
        SCMTextView refererLink = (SCMTextView) getCachedView(R.id.txtSeeReferer);
        if (refererLink != null) {
            // Clicking the referrer label is handled by ViewClickListener, which is given this
            // fragment.
            refererLink.setOnClickListener(new ViewClickListener(this, 13));
        }
        SegmentedGroup group = (SegmentedGroup) getCachedView(R.id.segmentSummaryStatement);
        if (group != null) {
            // Tab changes on the segmented control go to CheckedChangeHandler, which is given this
            // fragment.
            group.setOnCheckedChangeListener(new CheckedChangeHandler(this, 3));
        }
        this.hideLoader();
        // Starts the balance, summary and referrer loads. Their results reach the screen only
        // through the observers registered in onReset.
        this.getCurrentBillViewModel().fetchRewardsPointsBalance();
        this.requestRewardsPoints();
        this.hideLoader();
        this.getCurrentBillViewModel().fetchRewardsReferrer();
    }

    @Override
    public final void onReset() {
        // Every observer is bound to this fragment's lifecycle, so it receives values only while
        // the fragment is active and is removed when the fragment is destroyed. LiveData also
        // gives each newly active observer the latest stored value.
        LiveData referrer = this.getCurrentBillViewModel().getRewardsReferrer();
        Function1<Object, Unit> referrerHandler = o -> {
            String code = (String) o;
            RewardsDetailFragment.this.referrerCode = code;
            RewardsDetailFragment.this.updateView();
            return Unit.INSTANCE;
        };
        referrer.observe(this, new FunctionObserver(referrerHandler, 25));

        LiveData balance = this.getCurrentBillViewModel().getRewardsBalance();
        Function1<Object, Unit> balanceHandler = o -> {
            Counter points = (Counter) o;
            RewardsDetailFragment.this.hideLoader();
            RewardsDetailFragment.this.rewardPoints = points;
            RewardsDetailFragment.this.updateView();
            return Unit.INSTANCE;
        };
        balance.observe(this, new LiveDataObserver(balanceHandler, 28));

        LiveData summary = this.getCurrentBillViewModel().getRewardsSummary();
        Function1<Object, Unit> summaryHandler = o -> {
            RewardSummary rewardSummary = (RewardSummary) o;
            RewardsDetailFragment.this.hideLoader();
            RewardsDetailFragment.this.rewardsSummary = rewardSummary;
            RewardsDetailFragment.this.updateView();
            return Unit.INSTANCE;
        };
        summary.observe(this, new app.booking4.LiveDataObserver(summaryHandler, 28));

        LiveData statement = this.getCurrentBillViewModel().getRewardsStatement();
        Function1<Object, Unit> historyHandler = o -> {
            RewardStatement rewardStatement = (RewardStatement) o;
            RewardsDetailFragment.this.hideLoader();
            RewardsDetailFragment.this.pointsHistory = rewardStatement;
            RewardsDetailFragment.this.updateView();
            return Unit.INSTANCE;
        };
        statement.observe(this, new FunctionObserver(historyHandler, 26));

        // API failures stop the loader and show the response's errorMessage in an alert. The
        // handler dereferences the response, so it expects a non-null value.
        LiveData apiError = this.getCurrentBillViewModel().apiError;
        Function1<Object, Unit> errorHandler = o -> {
            ApiResponse error = (ApiResponse) o;
            RewardsDetailFragment.this.hideLoader();
            ScmAlertDialog.Companion dialogCompanion = ScmAlertDialog.Companion;
            String message = error.errorMessage;
            FragmentActivity activity = RewardsDetailFragment.this.requireActivity();
            ScmAlertDialog.Companion.show$default(dialogCompanion, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
            return Unit.INSTANCE;
        };
        apiError.observe(this, new LiveDataObserver(errorHandler, 29));
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns null when the fragment has no view or the id is not in the layout. A miss is not
     * cached, so a later call looks the id up again.
     */
    public final View getCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            View fragView = this.getView();
            if (fragView != null) {
                view = fragView.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }

            view = null;
        }

        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_rewards_points_detail, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied after the parent's teardown so no View from the destroyed layout stays reachable
        // through the cache.
        this.viewCache.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The toolbar title is looked up from the module menu under the key "REWARDS_DETAILS";
        // other header options use the base class defaults.
        return BasePickerFragment.buildToolbarHeader$default(this, ModuleMenu.INSTANCE.getModuleTitle("REWARDS_DETAILS"), null, null, false, 14, null);
    }

    public static final class Companion {
    }
}
