/*
 * Displays one payment location's details, read from its argument bundle, as name, address, hours,
 * contact, email, optional city and website rows. Views are looked up by id through a per-fragment
 * cache that is emptied when the view hierarchy is destroyed. Rows whose value is the text "null"
 * or "NA" are hidden or shown unstyled, and a contact number or website that is present is
 * underlined and recoloured. If no location arrives, the fragment goes back. Click handlers for
 * directions, contact and website are attached in every case.
 */
package app.payment.map;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing5.ViewClickListener;
import compat.ColorResolver;
import app.model2.LabelUtils;
import app.metrics.codec.UiHelpers;
import app.billing4.PaymentLocation;
import app.profile.ProfileUtils;
import app.usage3.ClickDispatcher;
import app.util2.AppUtils;
import app.util2.ThemeUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class PaymentLocationDetailFragment extends BasePickerFragment {
    /**
     * Shared builder used by callers such as LocationClickListener to create this fragment's
     * argument bundle.
     */
    public static final ArgsFactory ARGS_FACTORY = new ArgsFactory();
    /**
     * Set in onViewCreated from the arguments; stays null when none were supplied.
     */
    public PaymentLocation location;
    /**
     * Maps a view id (Integer) to the View found for it in the current hierarchy.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view for the id, otherwise looks it up in the root view and caches any
     * hit; returns null when there is no root view yet or the id is not in the layout, and misses
     * are not cached, so a later call retries.
     */
    public final View findViewCached(int id) {
        View findViewById;
        LinkedHashMap linkedHashMap = this.viewCache;
        Integer valueOf = Integer.valueOf(id);
        View view = (View) linkedHashMap.get(valueOf);
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (findViewById = view2.findViewById(id)) == null) {
                return null;
            }
            linkedHashMap.put(valueOf, findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here keeps views of a destroyed hierarchy from being returned after
        // the view is recreated.
        this.viewCache.clear();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The key read here must match the one ArgsFactory.createArgs writes.
        Bundle arguments = getArguments();
        PaymentLocation paymentLocation = null;
        if (arguments != null) {
            paymentLocation = (PaymentLocation) arguments.getParcelable("EXTRA_PAYMENT_LOCATION");
        }
        this.location = paymentLocation;
        ConstraintLayout constraintLayout = null;
        // Sections whose value is missing ("null" or "NA") are hidden.
        if (Intrinsics.areEqual(paymentLocation != null ? paymentLocation.address2 : null, "null")) {
            constraintLayout = (ConstraintLayout) findViewCached(R.id.clEmail);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "clEmail");
            AppUtils.setGone(constraintLayout);
        } else {
            PaymentLocation paymentLocation2 = this.location;
            if (Intrinsics.areEqual(paymentLocation2 != null ? paymentLocation2.address2 : null, "NA")) {
                constraintLayout = (ConstraintLayout) findViewCached(R.id.clEmail);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "clEmail");
                AppUtils.setGone(constraintLayout);
            } else {
                ConstraintLayout constraintLayout2 = (ConstraintLayout) findViewCached(R.id.clEmail);
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "clEmail");
                AppUtils.showView(constraintLayout2);
            }
        }
        PaymentLocation currentLocation = this.location;
        if (Intrinsics.areEqual(currentLocation != null ? currentLocation.contactNo : null, "null")) {
            constraintLayout = (ConstraintLayout) findViewCached(R.id.clContact);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "clContact");
            AppUtils.setGone(constraintLayout);
        } else {
            PaymentLocation paymentLocation3 = this.location;
            if (Intrinsics.areEqual(paymentLocation3 != null ? paymentLocation3.contactNo : null, "NA")) {
                constraintLayout = (ConstraintLayout) findViewCached(R.id.clContact);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "clContact");
                AppUtils.setGone(constraintLayout);
            } else {
                ConstraintLayout constraintLayout3 = (ConstraintLayout) findViewCached(R.id.clContact);
                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "clContact");
                AppUtils.showView(constraintLayout3);
            }
        }
        // With no location the fragment goes back and skips filling the text rows, but the click
        // listeners below are still attached.
        if (this.location == null) {
            goBack();
        } else {
            SCMTextView sCMTextView = (SCMTextView) findViewCached(R.id.tvVendorDetail);
            if (sCMTextView != null) {
                PaymentLocation paymentLocation4 = this.location;
                sCMTextView.setText(paymentLocation4 != null ? paymentLocation4.locationName : null);
            }
            SCMTextView sCMTextView2 = (SCMTextView) findViewCached(R.id.tvAddress);
            if (sCMTextView2 != null) {
                PaymentLocation paymentLocation5 = this.location;
                String str2;
                // The address row uses the location's toString output, or an empty string when
                // there is none.
                if (paymentLocation5 == null || (str2 = paymentLocation5.toString()) == null) {
                    str2 = "";
                }
                sCMTextView2.setText(str2);
            }
            SCMTextView sCMTextView3 = (SCMTextView) findViewCached(R.id.tvTodayHours);
            if (sCMTextView3 != null) {
                // Builds two lines, e.g. "09:00-18:00\n" followed by the labels for payFromDay and
                // payToday joined by '-'; a null time is appended as the text "null".
                StringBuilder sb = new StringBuilder();
                PaymentLocation paymentLocation6 = this.location;
                StringBuilder append = sb.append(paymentLocation6 != null ? paymentLocation6.payTimeFrom : null).append('-');
                PaymentLocation paymentLocation7 = this.location;
                StringBuilder append2 = append.append(paymentLocation7 != null ? paymentLocation7.payTimeTo : null).append('\n');
                PaymentLocation paymentLocation8 = this.location;
                String payFromDay = paymentLocation8 != null ? paymentLocation8.payFromDay : null;
                // A null payFromDay or payToday makes these checks throw instead of showing a
                // partial line.
                Intrinsics.checkNotNull(payFromDay);
                StringBuilder append3 = append2.append(LabelUtils.getControlLabel(payFromDay)).append('-');
                PaymentLocation paymentLocation9 = this.location;
                String payToday = paymentLocation9 != null ? paymentLocation9.payToday : null;
                Intrinsics.checkNotNull(payToday);
                sCMTextView3.setText(append3.append(LabelUtils.getControlLabel(payToday)).toString());
            }
            // Gives the weekly schedule as "Sunday: ..." through "Saturday: ..." with a blank line
            // between days; any null day value is appended as "null".
            StringBuilder sb2 = new StringBuilder();
            StringBuilder append4 = sb2.append("Sunday: ");
            PaymentLocation paymentLocation10 = this.location;
            StringBuilder append5 = append4.append(paymentLocation10 != null ? paymentLocation10.sundayHours : null).append("\n\nMonday: ");
            PaymentLocation paymentLocation11 = this.location;
            StringBuilder append6 = append5.append(paymentLocation11 != null ? paymentLocation11.mondayHours : null).append("\n\nTuesday: ");
            PaymentLocation paymentLocation12 = this.location;
            StringBuilder append7 = append6.append(paymentLocation12 != null ? paymentLocation12.tuesdayHours : null).append("\n\nWednesday: ");
            PaymentLocation paymentLocation13 = this.location;
            StringBuilder append8 = append7.append(paymentLocation13 != null ? paymentLocation13.wednesdayHours : null).append("\n\nThursday: ");
            PaymentLocation paymentLocation14 = this.location;
            StringBuilder append9 = append8.append(paymentLocation14 != null ? paymentLocation14.thursdayHours : null).append("\n\nFriday: ");
            PaymentLocation paymentLocation15 = this.location;
            StringBuilder append10 = append9.append(paymentLocation15 != null ? paymentLocation15.fridayHours : null).append("\n\nSaturday: ");
            PaymentLocation paymentLocation16 = this.location;
            String sb3 = append10.append(paymentLocation16 != null ? paymentLocation16.saturdayHours : null).toString();
            SCMTextView sCMTextView4 = (SCMTextView) findViewCached(R.id.tvOperatingHours);
            if (sCMTextView4 != null) {
                sCMTextView4.setText(sb3);
            }
            PaymentLocation paymentLocation17 = this.location;
            // A contact of "NA" is shown as plain text; any other value is formatted, underlined
            // and recoloured as a link.
            if (Intrinsics.areEqual(paymentLocation17 != null ? paymentLocation17.contactNo : null, "NA")) {
                SCMTextView sCMTextView5 = (SCMTextView) findViewCached(R.id.tvContact);
                if (sCMTextView5 != null) {
                    PaymentLocation paymentLocation18 = this.location;
                    sCMTextView5.setText(paymentLocation18 != null ? paymentLocation18.contactNo : null);
                }
            } else {
                SCMTextView sCMTextView6 = (SCMTextView) findViewCached(R.id.tvContact);
                if (sCMTextView6 != null) {
                    PaymentLocation paymentLocation19 = this.location;
                    String contactNo = paymentLocation19 != null ? paymentLocation19.contactNo : null;
                    // Throws if contactNo is null, so this branch expects a non-null number.
                    Intrinsics.checkNotNull(contactNo);
                    sCMTextView6.setText(ThemeUtils.instance.formatMaskedText(contactNo));
                }
                SCMTextView sCMTextView7 = (SCMTextView) findViewCached(R.id.tvContact);
                Intrinsics.checkNotNullExpressionValue(sCMTextView7, "tvContact");
                // The underline is applied to the text already set, so it must run after the
                // formatted number is written.
                SpannableString spannableString = new SpannableString(sCMTextView7.getText().toString());
                ProfileUtils.setSpanToEnd(sCMTextView7, spannableString, new UnderlineSpan(), 0, 0);
                sCMTextView7.setText(spannableString);
                ((SCMTextView) findViewCached(R.id.tvContact)).setTextColor(ColorResolver.ColorLookup.getColor(GlobalAccess.instance.getContext(), R.color.attachmentColor));
            }
            SCMTextView sCMTextView8 = (SCMTextView) findViewCached(R.id.tvEmail);
            if (sCMTextView8 != null) {
                PaymentLocation paymentLocation20 = this.location;
                // address2 is shown in the email row, which was hidden earlier when the value was
                // "null" or "NA".
                sCMTextView8.setText(paymentLocation20 != null ? paymentLocation20.address2 : null);
            }
            // The city row appears only for this utility type; otherwise it keeps its layout
            // default.
            if (SharedUser.isUtilityTypeFive()) {
                ConstraintLayout constraintLayout4 = (ConstraintLayout) findViewCached(R.id.clCity);
                Intrinsics.checkNotNullExpressionValue(constraintLayout4, "clCity");
                AppUtils.showView(constraintLayout4);
                SCMTextView sCMTextView9 = (SCMTextView) findViewCached(R.id.tvCity);
                if (sCMTextView9 != null) {
                    StringBuilder sb4 = new StringBuilder();
                    PaymentLocation paymentLocation21 = this.location;
                    // Produces "cityName, " and passes it with the zip code to a helper that
                    // finishes the text on tvCity.
                    StringBuilder append11 = sb4.append(paymentLocation21 != null ? paymentLocation21.cityName : null).append(", ");
                    PaymentLocation paymentLocation22 = this.location;
                    UiHelpers.appendToSCMTextView(append11, paymentLocation22 != null ? paymentLocation22.zipCode : null, sCMTextView9);
                }
            }
            PaymentLocation paymentLocation23 = this.location;
            // Same rule as the contact row: "NA" is shown plainly, any other website is underlined
            // and recoloured.
            if (Intrinsics.areEqual(paymentLocation23 != null ? paymentLocation23.website : null, "NA")) {
                TextView textView = (TextView) findViewCached(R.id.tvWeb);
                if (textView != null) {
                    PaymentLocation paymentLocation24 = this.location;
                    textView.setText(paymentLocation24 != null ? paymentLocation24.website : null);
                }
            } else {
                TextView textView2 = (TextView) findViewCached(R.id.tvWeb);
                if (textView2 != null) {
                    PaymentLocation paymentLocation25 = this.location;
                    textView2.setText(paymentLocation25 != null ? paymentLocation25.website : null);
                }
                SCMTextView sCMTextView10 = (SCMTextView) findViewCached(R.id.tvWeb);
                Intrinsics.checkNotNullExpressionValue(sCMTextView10, "tvWeb");
                SpannableString spannableString2 = new SpannableString(sCMTextView10.getText().toString());
                ProfileUtils.setSpanToEnd(sCMTextView10, spannableString2, new UnderlineSpan(), 0, 0);
                sCMTextView10.setText(spannableString2);
                ((SCMTextView) findViewCached(R.id.tvWeb)).setTextColor(ColorResolver.ColorLookup.getColor(GlobalAccess.instance.getContext(), R.color.attachmentColor));
            }
        }
        ((SCMButton) findViewCached(R.id.btnDirections)).setOnClickListener(new ClickDispatcher(this, 23));
        // Each listener is built with this fragment and an integer that is passed through to the
        // listener class.
        SCMTextView sCMTextView11 = (SCMTextView) findViewCached(R.id.tvContact);
        if (sCMTextView11 != null) {
            sCMTextView11.setOnClickListener(new ViewClickListener(this, 15));
        }
        SCMTextView sCMTextView12 = (SCMTextView) findViewCached(R.id.tvWeb);
        if (sCMTextView12 != null) {
            sCMTextView12.setOnClickListener(new app.account2.ClickDispatcher(this, 18));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.payment_location_detail_fragment, container, false);
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The toolbar title is the localized location-details string; the remaining arguments are
        // left to the builder's defaults.
        return BasePickerFragment.buildToolbarHeader$default(this, getMlString(R.string.ML_Location_Det), null, null, false, 14, null);
    }

    /**
     * Wraps a location in a Bundle under "EXTRA_PAYMENT_LOCATION", the key onViewCreated reads.
     */
    public static final class ArgsFactory {
        public final Bundle createArgs(PaymentLocation location) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_PAYMENT_LOCATION", location);
            return bundle;
        }
    }
}
