/*
 * Shows a charger connector's tariffs and the offers tied to the chosen tariff, and lets the user
 * pick one of each. onCreate reads station and connector details from PreferenceStore, sorts the
 * connector's tariff slots with selected ones first and then by price, picks a starting tariff and
 * fills offers through filterOffers. onCreateView builds the binding, and onViewCreated fills the
 * connector header, shows the banner when any tariff is selected, and wires both lists. The lists,
 * their selection lists and selectedTariff are shared with the selection callbacks, so
 * filterOffers must run after selectedTariff changes, and setupOffers must run after filterOffers.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.galnotec.connector_selection.view.TariffSelectionFragment$initArguments$optionItemCharger$1;
import com.pelnelio.scm.galnotec.connector_selection.view.TariffSelectionFragment$initArguments$stationDetails$1;
import com.pelnelio.tatapower.R;

import app.model2.LabelUtils;

import app.booking3.ChargingStation;
import app.booking3.EvseStation;
import app.booking3.TariffRecord;
import app.station.details.FragmentTariffOthersDetailsBinding;
import app.welteren.TariffItem;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews.ToolbarConfig;
import app.config2.PreferenceStore;
import uh.ChargerConnector;
import app.drawable.DrawableBuilder;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ThemeUtils;
import decoration.DividerDecoration;
import decoration.SpacingDecoration;
import galnotec.OfferSelectionAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * The toolbar header and the lifecycle hooks are overridden from BasePickerFragment.
 */
public final class TariffOthersDetailsFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    /**
     * Set from the IS_FOR_CHARGE_NOW argument in onCreate.
     */
    public boolean isForWelteRen;
    public boolean isHousingSociety;
    /**
     * Sorted tariff slots shown in rcvTariff. The same instance is handed to the tariff adapter,
     * so it is cleared and refilled in place, never reassigned.
     */
    public ArrayList<TariffItem> tariffs;
    /**
     * Summaries of the tariff record that matches selectedTariff, rebuilt in place by
     * filterOffers. When it is empty, the offers section is hidden.
     */
    public ArrayList<TariffItem> offers;
    /**
     * Holds at most one item and is kept in step with selectedTariff; the tariff adapter reads it
     * as its selection.
     */
    public ArrayList<TariffItem> selectedTariffs;
    /**
     * Single-item offer selection, cleared whenever the tariff changes.
     */
    public ArrayList<TariffItem> selectedOffers;
    /**
     * Key that filterOffers matches against; it stays null when there are no tariffs.
     */
    public TariffItem selectedTariff;
    public TariffItem selectedOffer;
    public OfferSelectionAdapter itemTariffAdapter;
    public ChargingStation stationDetails;
    public ChargerConnector connectorDetails;
    public boolean isHomePersona;
    /**
     * Null before onCreateView and after onDestroy. Each use goes through checkNotNull, which
     * throws in those windows.
     */
    public FragmentTariffOthersDetailsBinding binding;
    public LinkedHashMap viewCache;

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    public TariffOthersDetailsFragment() {
        super();
        tariffs = new ArrayList();
        offers = new ArrayList();
        selectedTariffs = new ArrayList();
        selectedOffers = new ArrayList();
        viewCache = new LinkedHashMap();
    }

    /**
     * Builds a fresh OfferSelectionAdapter over offers and selectedOffers on each call, and shows
     * the offer heading and list. If offers is empty, it hides both instead. It needs binding, so
     * it may only be called between onCreateView and onDestroy.
     */
    public final void setupOffers() {
        FragmentTariffOthersDetailsBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        if (!this.offers.isEmpty()) {
            Context context = requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            ArrayList<TariffItem> list = this.offers;
            ArrayList<TariffItem> list1 = this.selectedOffers;
            // Single-choice offer pick: the old offer is removed before the new one is added. Only
            // rcvOffers is redrawn.
            OfferSelectListener offerListener = new OfferSelectListener() {
                @Override
                public final void onOfferSelected(TariffItem tariffItem) {
                    TariffOthersDetailsFragment.this.selectedOffers.clear();
                    TariffOthersDetailsFragment.this.selectedOffers.add(tariffItem);
                    TariffOthersDetailsFragment.this.selectedOffer = tariffItem;
                    // Uses the binding captured when setupOffers ran, not the field.
                    RecyclerView.Adapter adapter = binding.rcvOffers.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            };
            OfferSelectionAdapter adapter = new OfferSelectionAdapter(context, list, list1, offerListener);
            binding.rcvOffers.setAdapter(adapter);
            SCMTextView tvSelectOffer = binding.tvSelectOffer;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvSelectOffer, "tvSelectOffer");
            AppUtils.showView(tvSelectOffer);
            LinearLayout llOffers = binding.llOffers;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llOffers, "llOffers");
            AppUtils.showView(llOffers);
        } else {
            SCMTextView tvSelectOffer = binding.tvSelectOffer;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvSelectOffer, "tvSelectOffer");
            AppUtils.setGone(tvSelectOffer);
            LinearLayout llOffers = binding.llOffers;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llOffers, "llOffers");
            AppUtils.setGone(llOffers);
        }
    }

    /**
     * Replaces offers with the summaries of the first tariff record on the connector's EVSE whose
     * tariff id, user group list and type all equal selectedTariff's, ignoring case. For example,
     * a selected tariff with id "t1", group "g" and type "ac" matches a record with "T1", "G" and
     * "AC". With no connector, no EVSE, no tariff list or no match, offers stays empty. Kotlin's
     * equals with ignoreCase treats two nulls as equal, so a null selectedTariff matches records
     * whose three fields are null.
     */
    public final void filterOffers() {
        this.offers.clear();
        ChargerConnector connector = this.connectorDetails;
        Object element = null;
        if (connector != null) {
            EvseStation evseStation = connector.getEvseStation();
            if (evseStation != null) {
                Iterable iterable = evseStation.getTariffs();
                if (iterable != null) {
                    Iterator iterator = iterable.iterator();
                    boolean hasNext = iterator.hasNext();
                    Object item1 = hasNext ? iterator.next() : null;
                    // The loop stops at the first match, so later records with the same keys are
                    // ignored.
                    while (hasNext) {
                        Object item = item1;
                        TariffRecord tariffRecord = (TariffRecord) item;
                        TariffItem tariffItem = this.selectedTariff;
                        String str = tariffItem != null ? tariffItem.getTariffId() : null;
                        String tariffId2 = tariffRecord.getTariffId();
                        boolean tariffIdMatches = kotlin.text.StringsKt.equals(str, tariffId2, true);
                        if (tariffIdMatches) {
                            TariffItem tariffItem2 = this.selectedTariff;
                            String userGroupList = tariffItem2 != null ? tariffItem2.getUserGroupList() : null;
                            boolean userGroupMatches = kotlin.text.StringsKt.equals(userGroupList, tariffRecord.getUserGroupList(),
                                    true);
                            if (userGroupMatches) {
                                TariffItem tariffItem3 = this.selectedTariff;
                                String type = tariffItem3 != null ? tariffItem3.getType() : null;
                                boolean typeMatches = kotlin.text.StringsKt.equals(type, tariffRecord.getType(), true);
                                if (typeMatches) {
                                    element = item;
                                    break;
                                }
                            }
                        }
                        hasNext = iterator.hasNext();
                        item1 = hasNext ? iterator.next() : null;
                    }
                    element = (TariffRecord) element;
                }
            }
        }
        if (element != null) {
            this.offers.addAll(((TariffRecord) element).toSummaries());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object selected;
        super.onCreate(bundle);
        Type stationType = new TariffSelectionFragment$initArguments$stationDetails$1().getType();
        this.stationDetails = (ChargingStation) new Gson().fromJson(PreferenceStore.getString("EM_STATION_DETAILS", ""), stationType);
        this.isForWelteRen = this.requireArguments().getBoolean("IS_FOR_CHARGE_NOW");
        this.isHousingSociety = this.requireArguments().getBoolean("IS_HOUSING_SOCIETY", false);
        Type chargerType = new TariffSelectionFragment$initArguments$optionItemCharger$1().getType();
        // connectorDetails can be null here; every later use checks for that.
        this.connectorDetails = (ChargerConnector) new Gson().fromJson(PreferenceStore.getString("EV_CONNECTOR_DETAILS", ""), chargerType);
        this.isHomePersona = this.requireArguments().getBoolean("IS_HOME_PERSONA", false);
        ChargerConnector connector = this.connectorDetails;
        if (connector != null && connector.getEvseStation() != null) {
            this.tariffs.clear();
            // Sorts by two keys: not-selected first (false before true), so selected slots come
            // first, then price ascending. For example, A(unselected, 50), B(selected, 80) and
            // C(unselected, 30) become B, C, A. If there is no connector or EVSE, tariffs stays
            // empty.
            this.tariffs.addAll(kotlin.collections.CollectionsKt.sortedWith(connector.getEvseStation().toChargerSlots(), kotlin.comparisons.ComparisonsKt.compareBy(NotSelectedTariffFilter.INSTANCE, OfferPriceSelector.INSTANCE)));
        }
        // Finds the index of the first selected tariff, or -1 if there is none. After the sort, a
        // selected tariff can only be at index 0.
        Iterator<TariffItem> iterator = this.tariffs.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            TariffItem tariffItem = iterator.next();
            if (tariffItem.isSelected()) {
                break;
            }
            i++;
        }
        if (i != -1) {
            selected = this.tariffs.get(i);
        } else {
            // Fall back to the cheapest tariff
            Iterator iterator2 = this.tariffs.iterator();
            Object item = (iterator2.hasNext() ? iterator2.next() : null);
            // Linear scan for the lowest parsed price. The strict comparison keeps the earliest of
            // equal prices: prices 40, 25, 25 pick the second item. With one item the loop is
            // skipped. With none, item stays null.
            if (iterator2.hasNext()) {
                double parseDoubleOrZero = AppUtils.parseDoubleOrZero(((TariffItem) item).getPrice());
                do {
                    Object element = iterator2.next();
                    double parseDoubleOrZero2 = AppUtils.parseDoubleOrZero(((TariffItem) element).getPrice());
                    if (Double.compare(parseDoubleOrZero, parseDoubleOrZero2) > 0) {
                        item = element;
                        parseDoubleOrZero = parseDoubleOrZero2;
                    }
                } while (iterator2.hasNext());
            }
            selected = item;
        }
        this.selectedTariff = (TariffItem) selected;
        // selectedTariff is null only when tariffs is empty, and in that case selectedTariffs
        // stays empty.
        if (this.selectedTariff != null) {
            this.selectedTariffs.add(this.selectedTariff);
        }
        filterOffers();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.em_tarrif_others_details_fragment, viewGroup, false);
        NestedScrollView root = (NestedScrollView) view;
        int viewId = R.id.ivCharger;
        AppCompatImageView ivCharger = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivCharger);
        if (ivCharger != null) {
            viewId = R.id.llConnectorDetails;
            LinearLayout llConnectorDetails = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llConnectorDetails);
            if (llConnectorDetails != null) {
                viewId = R.id.llOffers;
                LinearLayout llOffers = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llOffers);
                if (llOffers != null) {
                    viewId = R.id.llTariff;
                    LinearLayout llTariff = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTariff);
                    if (llTariff != null) {
                        viewId = R.id.rcvOffers;
                        RecyclerView rcvOffers = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvOffers);
                        if (rcvOffers != null) {
                            viewId = R.id.rcvTariff;
                            RecyclerView rcvTariff = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvTariff);
                            if (rcvTariff != null) {
                                viewId = R.id.rlConnectorDetails;
                                RelativeLayout rlConnectorDetails = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlConnectorDetails);
                                if (rlConnectorDetails != null) {
                                    viewId = R.id.tvChargerStandard;
                                    SCMTextView tvChargerStandard = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvChargerStandard);
                                    if (tvChargerStandard != null) {
                                        viewId = R.id.tvRate;
                                        SCMTextView tvRate = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvRate);
                                        if (tvRate != null) {
                                            viewId = R.id.tvSelectOffer;
                                            SCMTextView tvSelectOffer = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvSelectOffer);
                                            if (tvSelectOffer != null) {
                                                viewId = R.id.tvSelectTarrif;
                                                SCMTextView tvSelectTarrif = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvSelectTarrif);
                                                if (tvSelectTarrif != null) {
                                                    viewId = R.id.tvSlotNumber;
                                                    SCMTextView tvSlotNumber = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvSlotNumber);
                                                    if (tvSlotNumber != null) {
                                                        viewId = R.id.tvTML;
                                                        SCMTextView tvTML = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvTML);
                                                        if (tvTML != null) {
                                                            viewId = R.id.tvTMLHeading;
                                                            SCMTextView tvTMLHeading = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvTMLHeading);
                                                            if (tvTMLHeading != null) {
                                                                viewId = R.id.tvTMLSubHeading;
                                                                SCMTextView tvTMLSubHeading = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvTMLSubHeading);
                                                                if (tvTMLSubHeading != null) {
                                                                    viewId = R.id.tvTariff;
                                                                    SCMTextView tvTariff = (SCMTextView) ViewBindings.findChildViewById(view, R.id.tvTariff);
                                                                    if (tvTariff != null) {
                                                                        // root is passed twice, once as the binding root and
                                                                        // once as the scroll view.
                                                                        this.binding = new FragmentTariffOthersDetailsBinding(root, root, ivCharger, llConnectorDetails, llOffers, rcvOffers, rcvTariff, tvChargerStandard, tvRate, tvSelectOffer, tvSelectTarrif, tvSlotNumber, tvTML, tvTMLHeading, tvTMLSubHeading, tvTariff);
                                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                        return root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; viewId still holds that view's id.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        boolean hasSelectedTariff;
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        FragmentTariffOthersDetailsBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        binding.rcvTariff.setLayoutManager(manager);
        RecyclerView tariffRecycler = binding.rcvTariff;
        Context tariffContext = tariffRecycler.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tariffContext, "rcvTariff.context");
        tariffRecycler.addItemDecoration(new DividerDecoration(tariffContext, 0, false, false, 0.0F, 0.0F, 126));
        RecyclerView tariffRecycler1 = binding.rcvTariff;
        GlobalAccess.GlobalAccessCompanion x1 = GlobalAccess.Companion;
        int spacing = (int) android.support.v4.media.SharedHelpers.getDimension(x1, R.dimen.margin_8dp);
        tariffRecycler1.addItemDecoration(new SpacingDecoration(spacing, 1));
        LinearLayoutManager manager1 = new LinearLayoutManager(this.getContext());
        FragmentTariffOthersDetailsBinding binding1 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
        binding1.rcvOffers.setLayoutManager(manager1);
        RecyclerView offerRecycler = binding1.rcvOffers;
        Context offerContext = offerRecycler.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(offerContext, "rcvOffers.context");
        offerRecycler.addItemDecoration(new DividerDecoration(offerContext, 0, false, false, 0.0F, 0.0F, 126));
        RecyclerView offerRecycler1 = binding1.rcvOffers;
        int offerSpacing = (int) android.support.v4.media.SharedHelpers.getDimension(x1, R.dimen.margin_8dp);
        offerRecycler1.addItemDecoration(new SpacingDecoration(offerSpacing, 1));
        ChargerConnector connector = this.connectorDetails;
        EvseStation evseStation = null;
        if (connector != null) {
            evseStation = connector.getEvseStation();
        }
        // The header is filled only when the connector has an EVSE; otherwise these views keep
        // their layout defaults.
        if (evseStation != null) {
            FragmentTariffOthersDetailsBinding binding2 = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
            AppCompatImageView ivCharger = binding2.ivCharger;
            CommonHelper.Utils utils = CommonHelper.helper;
            String standard = evseStation.getStandard();
            Context iconContext = this.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconContext, "requireContext()");
            ivCharger.setImageDrawable(utils.getChargerStandardIcon(standard, iconContext));
            binding2.tvChargerStandard.setText(evseStation.getConnectorName());
            // The slot line reads as the EVSE name, a bullet, the slot label and then the
            // connector code.
            binding2.tvSlotNumber.setText(evseStation.getEvseName() + " • " + this.getMlString(R.string.ML_Slot) + " " + evseStation.getConnectorCode());
            // The rate is shown per fifteen-minute label and the tariff per kWh label, both taken
            // from EVSE display strings.
            binding2.tvRate.setText(this.getMlString(R.string.ML_Estimated_Rate) + ": " + evseStation.getRateDisplayString() + "/" + utils.getString(R.string.ML_Fifteen_Mins));
            binding2.tvTariff.setText(this.getMlString(R.string.ML_Tariff_details) + ": " + evseStation.getPriceDisplayString() + "/" + utils.getString(R.string.ML_kWH));
            // Sets hasSelectedTariff when any tariff is selected; an empty list leaves it false.
            // It controls whether the tvTML banner and its headings are shown or removed.
            if (this.tariffs instanceof Collection && this.tariffs.isEmpty()) {
                hasSelectedTariff = false;
            } else {
                hasSelectedTariff = false;
                for (Object tariffItem : this.tariffs) {
                    if (((TariffItem) tariffItem).isSelected()) {
                        hasSelectedTariff = true;
                        break;
                    }
                }
            }
            if (hasSelectedTariff) {
                SCMTextView tvTML = binding2.tvTML;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvTML, "tvTML");
                AppUtils.showView(tvTML);
                View tvTMLBackground = binding2.tvTML;
                DrawableBuilder drawableBuilder = new DrawableBuilder();
                drawableBuilder.config.shape = 0;
                GlobalAccess.GlobalAccessCompanion x2 = GlobalAccess.Companion;
                // The banner gets a rounded background with a margin_12dp radius, filled with
                // charging_history_background.
                drawableBuilder.setCornerRadius((int) android.support.v4.media.SharedHelpers.getDimension(x2, R.dimen.margin_12dp));
                Context appContext = x2.getAppContext();
                Object lock = androidx.core.content.ContextCompat.class;
                int backgroundColor = androidx.core.content.ContextCompat.getColor(appContext, R.color.charging_history_background);
                drawableBuilder.config.solidColor = backgroundColor;
                tvTMLBackground.setBackground(drawableBuilder.build());
                SCMTextView tvTMLHeading = binding2.tvTMLHeading;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvTMLHeading, "tvTMLHeading");
                AppUtils.showView(tvTMLHeading);
                SCMTextView tvTMLSubHeading = binding2.tvTMLSubHeading;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvTMLSubHeading, "tvTMLSubHeading");
                AppUtils.showView(tvTMLSubHeading);
                CommonHelper.Utils utils2 = CommonHelper.helper;
                SCMTextView tvTMLSubHeading2 = binding2.tvTMLSubHeading;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvTMLSubHeading2, "tvTMLSubHeading");
                // Makes the terms-and-conditions part of the sub-heading a link that opens the
                // dialog through TermsAndConditionsClickListener.
                utils2.linkSpanText(tvTMLSubHeading2, this.getMlString(R.string.ML_Off_On_Public_Charging), this.getMlString(R.string.ML_TAndC_Apply), new TermsAndConditionsClickListener(this));
            } else {
                SCMTextView tvTML = binding2.tvTML;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvTML, "tvTML");
                AppUtils.setGone(tvTML);
                SCMTextView tvTMLHeading = binding2.tvTMLHeading;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvTMLHeading, "tvTMLHeading");
                AppUtils.setGone(tvTMLHeading);
                SCMTextView tvTMLSubHeading = binding2.tvTMLSubHeading;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvTMLSubHeading, "tvTMLSubHeading");
                AppUtils.setGone(tvTMLSubHeading);
            }
        }
        FragmentTariffOthersDetailsBinding binding3 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
        // Taps on the connector details row go to SharedClickListener, which is given this
        // fragment.
        binding3.llConnectorDetails.setOnClickListener(new com.google.mlkit.vision.demo.java.SharedClickListener(this, 28));
        Context adapterContext = this.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adapterContext, "requireContext()");
        ArrayList<TariffItem> list = this.tariffs;
        ArrayList<TariffItem> list1 = this.selectedTariffs;
        OfferSelectionListener offerSelectionListener = new OfferSelectionListener(this);
        // The tariff adapter shares the tariffs and selectedTariffs instances;
        // OfferSelectionListener changes them in place and then redraws rcvTariff.
        this.itemTariffAdapter = new OfferSelectionAdapter(adapterContext, list, list1, offerSelectionListener);
        FragmentTariffOthersDetailsBinding binding4 = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
        RecyclerView tariffList = binding4.rcvTariff;
        OfferSelectionAdapter adapter1 = this.itemTariffAdapter;
        if (adapter1 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemTariffAdapter");
            throw null;
        }
        tariffList.setAdapter(adapter1);
        // Runs last so that the offers list shows what filterOffers produced in onCreate, now that
        // binding exists.
        this.setupOffers();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public ToolbarConfig getHeaderConfig() {
        // The toolbar shows the title and back label in the theme color. Its right-hand Next
        // button has a rounded background in the theme color and white text, and its clicks go to
        // ClickDispatcher. Color.parseColor throws IllegalArgumentException if the theme color
        // string cannot be parsed.
        ToolbarConfig toolBar = BasePickerFragment.buildToolbarHeader(this, this.getMlString(R.string.ML_Tariffs_Offers), LabelUtils.getResourceText(R.string.ML_Common_Navigation_back), null,
                false, 12, null);
        ThemeUtils themeUtils = ThemeUtils.instance;
        toolBar.withColor(themeUtils.getThemeColor());
        String nextText = LabelUtils.getResourceText(R.string.ML_UserRegistration_Btn_Next);
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 0);
        DrawableBuilder drawableBuilder = new DrawableBuilder();
        drawableBuilder.config.shape = 0;
        drawableBuilder.setCornerRadius(themeUtils.getDimensionPixelSize(R.dimen.margin_8dp));
        int parseColor = Color.parseColor(themeUtils.getThemeColor());
        drawableBuilder.config.solidColor = parseColor;
        Drawable drawable = drawableBuilder.build();
        Context context = GlobalAccess.Companion.getAppContext();
        Object lock = androidx.core.content.ContextCompat.class;
        ToolbarConfig.withRightIcon(toolBar, nextText, clickDispatcher, 0, null, 0, androidx.core.content.ContextCompat.getColor(context, R.color.white), drawable, 28);
        return toolBar;
    }

    @Override
    public void onDestroyView() {
        // Only the view cache is cleared here; binding is kept until onDestroy.
        super.onDestroyView();
        viewCache.clear();
    }

    public static final class Companion {
        /**
         * index is a bitmask. Bit 2 forces housingSociety to false and bit 8 forces qrScanned to
         * false, so index 10 clears both and index 0 keeps both arguments. IS_HOME_PERSONA and
         * IS_REPEAT_LAST_SESSION are always false. The bundle carries no IS_FOR_CHARGE_NOW, so
         * Bundle.getBoolean in onCreate reads false for it.
         */
        public static Bundle createArguments(boolean isHousingSociety, boolean isQrScanned, int index) {
            TariffOthersDetailsFragment.Companion companion = TariffOthersDetailsFragment.Companion;
            boolean housingSociety = (index & 2) != 0 ? false : isHousingSociety;
            boolean qrScanned = (index & 8) != 0 ? false : isQrScanned;
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_HOME_PERSONA", false);
            bundle.putBoolean("IS_HOUSING_SOCIETY", housingSociety);
            bundle.putBoolean("IS_REPEAT_LAST_SESSION", false);
            bundle.putBoolean("IS_QR_SCANNED", qrScanned);
            return bundle;
        }
    }
}
