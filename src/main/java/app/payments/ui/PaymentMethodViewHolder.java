/*
 * Binds one PaymentMethodData, either a card or a bank account, into a RecyclerView row and wires
 * its clicks to a PaymentMethodListener. bind first resets views that a recycled row may have left
 * visible. It then builds the themed border background, shows the default badge and applies the
 * last-card layout. Last, it fills the card or bank fields, and card rows also decide whether to
 * show an expiry warning. ContextAccessor supplies the other background through backgroundLazy,
 * and ItemSelectListener forwards a popup menu choice along with the item id.
 */
package app.payments.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.DrawableBuilder;
import app.metrics.codec.ResourceUtils;
import app.metrics.codec.UiHelpers;
import app.clicks2.ClickListener;
import app.feedback2.ActionClickListener2;
import app.model2.LocalizedStrings;
import app.outage2.ActionClickListener;
import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;
import app.util2.AppUtils;
import app.util2.ThemeUtils;

import com.pelnelio.tatapower.R;

import app.core2.Preconditions;

import kotlin.jvm.functions.Function0;

import app.support.types.Lazy2;

import kotlin.jvm.internal.Lambda;

import paymentmethods.PaymentMethodListAdapter;

import payment.PaymentMethodData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Locale;

public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public Context context;
    /**
     * Built from ContextAccessor and read only for the last-card layout.
     */
    public final Lazy2 backgroundLazy;


    public PaymentMethodViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

        backgroundLazy = Preconditions.lazy(new ContextAccessor(itemView));
    }

    public final void bind(PaymentMethodData paymentMethod, PaymentMethodListAdapter.PaymentMethodListener listener, boolean showBorderForLastCardLayout) {
        // Hidden on every bind because rows are reused. Only the card expiry check below shows it
        // again.
        TextView expiryWarningTextView = (TextView) this.itemView.findViewById(R.id.ivExpiryWarning);
        if (expiryWarningTextView != null) {
            AppUtils.setGone(expiryWarningTextView);
        }
        TextView moreOptionTextView = (TextView) this.itemView.findViewById(R.id.iv_threedot);
        if (moreOptionTextView != null) {
            // Localized descriptions for accessibility services; they do not change the visible
            // text.
            moreOptionTextView.setContentDescription(LocalizedStrings.getResourceText(R.string.ML_More_Options));
        }
        TextView expiredTextView = (TextView) this.itemView.findViewById(R.id.ivExpiryWarning);
        if (expiredTextView != null) {
            expiredTextView.setContentDescription(LocalizedStrings.getResourceText(R.string.ML_card_Expired));
        }

        View itemView = this.itemView;
        Context context = this.context;
        // Color.parseColor throws IllegalArgumentException if the theme color string is not a
        // valid color.
        int borderColor = Color.parseColor(ThemeUtils.INSTANCE.getThemeColor());
        DrawableBuilder cardBuilder = new DrawableBuilder();
        cardBuilder.setStrokeSelectedColor(borderColor);
        // The stroke uses the stepper background color normally and the theme color when selected.
        // The fill comes from the scmCardBackgroundColor attribute.
        cardBuilder.params.strokeColor = ResourceUtils.getStepperBackgroundColor(context);
        cardBuilder.setSelectedColor(borderColor);
        cardBuilder.params.solidColor = ResourceUtils.resolveColorAttr(context, R.attr.scmCardBackgroundColor);
        cardBuilder.params.strokeWidth = ThemeUtils.INSTANCE.getDimenPx(R.dimen.margin_1dp);
        cardBuilder.setCornerRadius(ThemeUtils.INSTANCE.getDimenPx(R.dimen.card_corner_radius));
        Drawable drawable = cardBuilder.build();
        DrawableBuilder backgroundBuilder = new DrawableBuilder();
        backgroundBuilder.setDrawable(drawable);
        // This background is replaced at the last-card step when showBorderForLastCardLayout is
        // true.
        itemView.setBackground(backgroundBuilder.build());


        // The badge is shown only when matchesIdentifier is true. Otherwise it is hidden, because
        // a recycled row may still show it.
        if (paymentMethod.matchesIdentifier()) {
            TextView defaultTextView2 = (TextView) this.itemView.findViewById(R.id.tvDefault);
            if (defaultTextView2 != null) {
                AppUtils.showView(defaultTextView2);
            }
            TextView defaultTextView1 = (TextView) this.itemView.findViewById(R.id.tvDefault);
            if (defaultTextView1 != null) {
                DrawableBuilder defaultBuilder = new DrawableBuilder();
                defaultBuilder.params.shape = 0;
                defaultBuilder.setCornerRadius(100);
                defaultBuilder.params.solidColor = ResourceUtils.getThemeColorAttr(R.color.activeButtonColor);
                defaultTextView1.setBackground(defaultBuilder.build());
            }
            if (defaultTextView1 != null) {
                defaultTextView1.setText(LocalizedStrings.getResourceText(R.string.ML_Default));
            }
        } else {
            TextView defaultTextView = (TextView) this.itemView.findViewById(R.id.tvDefault);
            if (defaultTextView != null) {
                AppUtils.setGone(defaultTextView);
            }
        }
        // The last-card layout hides the options control and swaps in the background from
        // backgroundLazy. It also suppresses the expiry warning below.
        if (showBorderForLastCardLayout) {
            if (moreOptionTextView != null) {
                AppUtils.setGone(moreOptionTextView);
            }

            this.itemView.setBackground((Drawable) backgroundLazy.getValue());
        } else if (moreOptionTextView != null) {
            AppUtils.showView(moreOptionTextView);
        }

        // Exact, case-sensitive match. Every other type, null included, takes the bank-account
        // branch.
        if (Intrinsics.areEqual(paymentMethod.paymentType, "CARD")) {
            TextView paymentTypeTextView1 = (TextView) this.itemView.findViewById(R.id.tvbankname);
            if (paymentTypeTextView1 != null) {
                AppUtils.showView(paymentTypeTextView1);
            }
            TextView expiryDateTextView = (TextView) this.itemView.findViewById(R.id.tvexpiry_date);
            if (expiryDateTextView != null) {
                AppUtils.showView(expiryDateTextView);
            }
            TextView bankNameTextView = (TextView) this.itemView.findViewById(R.id.tvbankname);
            if (bankNameTextView != null) {
                // On card rows, the bank-name view shows bankBranchNumber and the title shows
                // cardBrand.
                bankNameTextView.setText(paymentMethod.bankBranchNumber);
            }
            TextView titleTextView = (TextView) this.itemView.findViewById(R.id.tvTitle);
            if (titleTextView != null) {
                titleTextView.setText(paymentMethod.cardBrand);
            }
            TextView expiryTextView = (TextView) this.itemView.findViewById(R.id.tvexpiry_date);
            if (expiryTextView != null) {
                StringBuilder builder = new StringBuilder();
                UiHelpers.appendIndexed(R.string.ml_expirydate, builder, ": ");
                UiHelpers.appendToTextView(builder, paymentMethod.expiryDate, expiryTextView);
            }
            if (Intrinsics.areEqual(paymentMethod.reference, "C")) {
                TextView pyNameTv = (TextView) this.itemView.findViewById(R.id.tvPaymentName);
                if (pyNameTv != null) {
                    pyNameTv.setText(LocalizedStrings.getResourceText(R.string.ML_card));
                }
            } else {
                TextView pyNameTv = (TextView) this.itemView.findViewById(R.id.tvPaymentName);
                if (pyNameTv != null) {
                    pyNameTv.setText(LocalizedStrings.getResourceText(R.string.ML_card));
                }
            }


            AppCompatImageView cardIconView = (AppCompatImageView) this.itemView.findViewById(R.id.ivIcon);
            if (cardIconView != null) {
                // Locale.ROOT keeps the match independent of the device locale. toUpperCase throws
                // NullPointerException if cardBrand is null.
                String upperCase = paymentMethod.cardBrand.toUpperCase(Locale.ROOT);

                // Each of the four listed brand strings gets its own drawable. Any other brand
                // falls back to the final drawable in the chain.
                cardIconView.setImageResource(Intrinsics.areEqual(upperCase, "VISA") ? R.drawable.visa_dark_new : Intrinsics.areEqual(upperCase, "MASTERCARD") ? R.drawable.mastercard_light_new : Intrinsics.areEqual(upperCase, "DISCOVER") ? R.drawable.discover_dark_new : Intrinsics.areEqual(upperCase, "AMERICAN EXPRESS") ? R.drawable.american_express_dark_new : R.drawable.mastercard_dark_new);
            }


            // get(1) is Calendar.YEAR, so day holds the year and month holds its last two digits.
            // get(2) is the zero-based Calendar.MONTH, so currentDay runs from 1 to 12.
            int day = Calendar.getInstance().get(1);
            int month = day % 100;
            int currentDay = Calendar.getInstance().get(2) + 1;
            // country is compared as a two-digit year and postalCode as a month. Both are parsed
            // with Integer.parseInt, which throws NumberFormatException on non-numeric text.
            // Example: a year ending in 31 and month index 4 give month 31 and currentDay 5. With
            // country "31" and postalCode "04", 31 == 31 and 5 >= 4, so the warning shows. A later
            // year always shows it, and the last-card layout never does.
            if ((month > Integer.parseInt(paymentMethod.country) || (month == Integer.parseInt(paymentMethod.country) && currentDay >= Integer.parseInt(paymentMethod.postalCode))) && !showBorderForLastCardLayout) {
                TextView expiryWarningTextView3 = (TextView) this.itemView.findViewById(R.id.ivExpiryWarning);
                if (expiryWarningTextView3 != null) {
                    AppUtils.showView(expiryWarningTextView3);
                }

                // Within this branch, the failure color applies when isExpired is true and the
                // warning color otherwise.
                if (paymentMethod.isExpired()) {
                    TextView expiryWarningTextView1 = (TextView) this.itemView.findViewById(R.id.ivExpiryWarning);
                    if (expiryWarningTextView1 != null) {
                        expiryWarningTextView1.setTextColor(ResourceUtils.getThemeColorAttr(R.color.scm_failure_color));
                    }
                } else {
                    TextView warningTextView = (TextView) this.itemView.findViewById(R.id.ivExpiryWarning);
                    if (warningTextView != null) {
                        warningTextView.setTextColor(ResourceUtils.getThemeColorAttr(R.color.expired_card_warning_color));
                    }
                }
                TextView expiryWarningTextView2 = (TextView) this.itemView.findViewById(R.id.ivExpiryWarning);
                if (expiryWarningTextView2 != null) {
                    expiryWarningTextView2.setOnClickListener(new ClickListener(listener, paymentMethod, 18));
                }
            }
        } else {
            AppCompatImageView bankIconView = (AppCompatImageView) this.itemView.findViewById(R.id.ivIcon);
            if (bankIconView != null) {
                bankIconView.setImageResource(R.drawable.bank_acc_icon);
            }
            TextView expiryDateTextView1 = (TextView) this.itemView.findViewById(R.id.tvexpiry_date);
            if (expiryDateTextView1 != null) {
                AppUtils.setGone(expiryDateTextView1);
            }
            // An empty holder name hides the bank-name view. null is not equal to "", so a null
            // name reaches setText.
            if (Intrinsics.areEqual(paymentMethod.bankAccountHolderName, "")) {
                TextView bankNameTextView = (TextView) this.itemView.findViewById(R.id.tvbankname);
                if (bankNameTextView != null) {
                    AppUtils.setGone(bankNameTextView);
                }
            } else {
                TextView bankNameTextView = (TextView) this.itemView.findViewById(R.id.tvbankname);
                if (bankNameTextView != null) {
                    bankNameTextView.setText(paymentMethod.bankAccountHolderName);
                }
            }
            TextView titleTextView = (TextView) this.itemView.findViewById(R.id.tvTitle);
            if (titleTextView != null) {
                // Bank rows show bankBranchNumber as the title rather than in the bank-name view.
                titleTextView.setText(paymentMethod.bankBranchNumber);
            }
            TextView pyNameTv = (TextView) this.itemView.findViewById(R.id.tvPaymentName);
            if (pyNameTv != null) {
                pyNameTv.setText("Bank");
            }
        }
        if (moreOptionTextView != null) {
            // Set after both branches, so the options control gets a listener on every bind, even
            // when the last-card layout has hidden it.
            moreOptionTextView.setOnClickListener(new ActionClickListener(paymentMethod, listener, 2));
        }
        // The whole row's click handler is rebuilt on every bind with the current flag, payment
        // method and listener, so a recycled row does not act on its previous item.
        this.itemView.setOnClickListener(new ActionClickListener2(showBorderForLastCardLayout, listener, paymentMethod));
    }

    /**
     * A zero-argument function (Lambda arity 0) that builds a card background from the row view's
     * context each time it is invoked.
     */
    public final class ContextAccessor extends Lambda implements Function0 {
        public final View view;

        public ContextAccessor(View view) {
            super(0);
            this.view = view;
        }

        @Override
        public final Object invoke() {
            return ThemeUtils.INSTANCE.createCardBackground(this.view.getContext());
        }
    }

    /**
     * Popup menu callback that passes the chosen item's id and this row's payment method to
     * onPaymentMethodEdited. With a null listener, a selection does nothing.
     */
    public static final class ItemSelectListener implements HelpMenuPopup.MenuItemCallback {
        public final PaymentMethodListAdapter.PaymentMethodListener listener;
        public final PaymentMethodData paymentMethod;

        public ItemSelectListener(PaymentMethodListAdapter.PaymentMethodListener listener, PaymentMethodData paymentMethod) {
            this.listener = listener;
            this.paymentMethod = paymentMethod;
        }

        @Override
        public final void onItemSelected(MenuItem2 item) {
            PaymentMethodListAdapter.PaymentMethodListener paymentMethodListener = this.listener;
            if (paymentMethodListener != null) {
                paymentMethodListener.onPaymentMethodEdited(this.paymentMethod, item.id);
            }
        }
    }
}
