/*
 * Hosts the My Bookings screen, whose two tabs, upcoming and cancelled, swap a child fragment into
 * fragmentContainer. onCreateView binds the layout's views by hand into a BookingFilterBinding.
 * onViewCreated styles the tab segment, marks the tab matching selectedTab as selected, loads that
 * tab's fragment through onEvent and wires the tab click listeners. onEvent maps a module id to
 * UpcomingBookingsFragment or CancelledBookingsFragment. The binding lives until onDestroy, and
 * viewCache is emptied whenever the view is destroyed or clearViewCache is called.
 */
package app.booking4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.metrics.codec.ResourceUtils;
import app.metrics.codec.UiHelpers;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;
import app.booking.ui.BookingFilterBinding;
import app.drawable.DrawableBuilder;
import app.model2.AppUtils;
import app.ui.clicks2.ClickDispatcher;
import app.decoration.ConfirmClickListener;
import app.util2.CommonHelper;
import app.util2.ThemeUtils;
import kotlin.jvm.internal.Intrinsics;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.callbacks2.EventListener;

import java.util.LinkedHashMap;

public final class ManageBookingsFragment extends BasePickerFragment implements EventListener {
    public static final Companion Companion = new Companion();
    public BookingFilterBinding binding;
    public LinkedHashMap viewCache;
    /**
     * The default is the upcoming tab, so the screen opens with UpcomingBookingsFragment loaded.
     * The value must be one of the two module ids that onEvent recognizes, or no child is added.
     */
    public String selectedTab = "ALL_UPCOMING_BOOKINGS";

    public ManageBookingsFragment() {
        viewCache = new LinkedHashMap<>();
    }

    public static final class Companion {
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // Any other module id is ignored and leaves the container unchanged.
        if (Intrinsics.areEqual(moduleId, "ALL_UPCOMING_BOOKINGS")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            Fragment fragment = new UpcomingBookingsFragment();
            Bundle arguments = new Bundle();
            // The caller's bundle, if given, is copied into a fresh Bundle, so the child never
            // holds the caller's instance. A null bundle gives the child empty arguments.
            if (bundle != null) {
                arguments.putAll(bundle);
            }
            fragment.setArguments(arguments);
            // A new child instance is created on every call. Both tabs pass the same container id
            // and false for both addFragment flags.
            utils.addFragment(childFragmentManager, R.id.fragmentContainer, fragment, "UpcomingBookingsFragment", false, false);
        } else if (Intrinsics.areEqual(moduleId, "CANCELLED_BOOKINGS")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            Fragment fragment = new CancelledBookingsFragment();
            Bundle arguments = new Bundle();
            if (bundle != null) {
                arguments.putAll(bundle);
            }
            fragment.setArguments(arguments);
            utils.addFragment(childFragmentManager, R.id.fragmentContainer, fragment, "CancelledBookingsFragment", false, false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.em_manage_bookings_fragment, container, false);
        // missingId always holds the id currently being looked up, so the exception names the
        // first required view that is absent. For example, a layout lacking llSegmentBookingType
        // fails with that resource name.
        int missingId = R.id.fragmentContainer;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.fragmentContainer);
        if (frameLayout != null) {
            missingId = R.id.llCancelledBookings;
            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.llCancelledBookings);
            if (linearLayout != null) {
                missingId = R.id.llSegmentBookingType;
                LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.llSegmentBookingType);
                if (linearLayout2 != null) {
                    missingId = R.id.llUpcomingStations;
                    LinearLayout linearLayout3 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.llUpcomingStations);
                    if (linearLayout3 != null) {
                        // The root itself is a RelativeLayout and is passed to the binding twice,
                        // once as the root and once as a separate field.
                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                        missingId = R.id.tvCancelledBooking;
                        SCMTextView cancelledBookingText = (SCMTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvCancelledBooking);
                        if (cancelledBookingText != null) {
                            missingId = R.id.tvFindAStation;
                            SCMTextView findStationText = (SCMTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvFindAStation);
                            if (findStationText != null) {
                                // The binding is assigned only after all six child views are
                                // found, so a failed lookup never replaces it.
                                RelativeLayout root = (binding = new BookingFilterBinding(relativeLayout, frameLayout, linearLayout, linearLayout2, linearLayout3, relativeLayout, cancelledBookingText, findStationText)).getRoot();
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // binding is dropped in onDestroy. onViewCreated asserts that it is non-null, so
        // onCreateView must have set it first.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BookingFilterBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Every background gets a 1dp stroke in scmTextColorTertiary and a 20dp radius; the
        // segment rounds all of its corners.
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        ((LinearLayout) binding.segmentBookingType).setBackground(new DrawableBuilder().setShape(0).setCornerRadius(themeUtils.getDimenPx(R.dimen.margin_20dp)).setStrokeWidth(themeUtils.getDimenPx(R.dimen.margin_1dp)).setStrokeColor(ResourceUtils.resolveColorAttr(requireContext(), R.attr.scmTextColorTertiary)).build());
        // the tabs round their outer corners: the upcoming tab its left ones, the cancelled tab its right ones
        DrawableBuilder upcomingTabBackground = new DrawableBuilder().setShape(0);
        upcomingTabBackground.config.topLeftRadius = upcomingTabBackground.config.bottomLeftRadius = themeUtils.getDimenPx(R.dimen.margin_20dp);
        ((LinearLayout) binding.upcomingBookingsTab).setBackground(upcomingTabBackground.setSolidColor(ResourceUtils.resolveColorAttr(requireContext(), R.attr.uiBackgroundColor)).setSelectedColor(ResourceUtils.resolveColorAttr(requireContext(), R.attr.scmStepperBackgroundColor)).setStrokeWidth(themeUtils.getDimenPx(R.dimen.margin_1dp)).setStrokeColor(ResourceUtils.resolveColorAttr(requireContext(), R.attr.scmTextColorTertiary)).build());
        // Each tab gets a solid uiBackgroundColor and scmStepperBackgroundColor as its selected
        // color. The setSelected calls below therefore decide which tab shows the second color.
        DrawableBuilder cancelledTabBackground = new DrawableBuilder().setShape(0);
        cancelledTabBackground.config.topRightRadius = cancelledTabBackground.config.bottomRightRadius = themeUtils.getDimenPx(R.dimen.margin_20dp);
        ((LinearLayout) binding.cancelledBookingsTab).setBackground(cancelledTabBackground.setSolidColor(ResourceUtils.resolveColorAttr(requireContext(), R.attr.uiBackgroundColor)).setSelectedColor(ResourceUtils.resolveColorAttr(requireContext(), R.attr.scmStepperBackgroundColor)).setStrokeWidth(themeUtils.getDimenPx(R.dimen.margin_1dp)).setStrokeColor(ResourceUtils.resolveColorAttr(requireContext(), R.attr.scmTextColorTertiary)).build());
        ((LinearLayout) binding.upcomingBookingsTab).setSelected(Intrinsics.areEqual(this.selectedTab, "ALL_UPCOMING_BOOKINGS"));
        ((LinearLayout) binding.cancelledBookingsTab).setSelected(Intrinsics.areEqual(this.selectedTab, "CANCELLED_BOOKINGS"));
        // For either known id, exactly one tab is marked selected. onEvent with a null bundle then
        // loads that tab's fragment with empty arguments.
        onEvent(this.selectedTab, null);
        // The binding is read and checked again before the click listeners are wired; each
        // listener receives the binding along with this fragment.
        BookingFilterBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        ((LinearLayout) currentBinding.cancelledBookingsTab).setOnClickListener(new ConfirmClickListener(this, currentBinding, 12));
        ((LinearLayout) currentBinding.upcomingBookingsTab).setOnClickListener(new ClickDispatcher(this, currentBinding, 8));
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The header uses the localized My Bookings title and the back-arrow icon string, and the
        // remaining options are left to buildToolbarHeader$default.
        String mlString = AppUtils.getResourceText(R.string.ML_My_Bookings);
        String arrowLeftIcon = UiHelpers.getResourceString(GlobalAccess.globalAppContext, R.string.scm_pointed_arrow_back, "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)");
        return BasePickerFragment.buildToolbarHeader$default(this, mlString, arrowLeftIcon, null, false, 12, null);
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void clearViewCache() {
        // viewCache is emptied here and again in onDestroyView, so no cached entry outlives the
        // fragment's view.
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onReset() {
    }
}
