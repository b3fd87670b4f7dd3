/*
 * Feeds a RecyclerView with one card per wallet, plus one trailing card for adding a wallet when
 * no wallet's id matches Paytm. getItemCount and getItemViewType both rescan the list for that
 * match on every call, so the layout follows the list as it stands. onCreateViewHolder inflates
 * and checks the layout for each view type, and onBindViewHolder fills each wallet card from the
 * item at the same position. Wallet cards take their visibility rules, balance text, add-money
 * click and menu entries from the wallet's id and default flag; the add card only gets a theme
 * tint and a click handler.
 */
package wallet.payment.adapter;

import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.media.SharedHelpers;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.barcode.detect.PaymentCellBinding;
import app.callback.ResultCallback;
import app.brameza.ClickDispatcher;
import app.ui.options.ClickHandler2;
import labels.LabelProvider;
import layouts.Builder;
import app.base2.ToggleClickListener;
import app.payment2.WalletData;
import app.popup.MenuItem2;
import app.text.LinkTouchMethod;
import app.text.TextLinkUtils;
import app.util2.AppUtils;
import app.util2.ThemeUtils;
import app.util2.NumberFormatUtil;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, stored as given without a copy; its size and contents are read again on each
     * count, type and bind call, so later changes to it change what is shown.
     */
    public final List<WalletData> items;
    /**
     * Passed to each wallet card's add-money and menu click handlers; nothing in this class checks
     * it for null.
     */
    public final ResultCallback walletListener;
    public final ActionListener addListener;

    /**
     * Only items is null-checked; either listener may be null.
     */
    public PaymentMethodAdapter(List<WalletData> items, ResultCallback walletListener, ActionListener addListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.walletListener = walletListener;
        this.addListener = addListener;
    }

    @Override
    public final int getItemCount() {
        // Example: wallets [TATAEZWALLET, Paytm] give 2 rows. [TATAEZWALLET] also gives 2, with
        // the add cell at position 1. An empty list gives 1, just the add cell. Both non-Paytm
        // branches of the return equal size + 1.
        List<WalletData> list = this.items;
        boolean hasPaytm = false;
        // A List is always a Collection, so this test only skips the scan for an empty list, which
        // then counts as having no Paytm wallet.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<WalletData> it = list.iterator();
            while (it.hasNext()) {
                // The match ignores case, so a walletId of "PAYTM" or "paytm" also removes the add
                // cell.
                if (StringsKt.equals(it.next().walletId, "Paytm", true)) {
                    hasPaytm = true;
                    break;
                }
            }
        }
        // Without a linked Paytm wallet an extra cell for adding it is shown
        return hasPaytm ? this.items.size() : (!this.items.isEmpty() ? this.items.size() + 1 : 1);
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the last position can be the add cell, and it is type 3 only when the same Paytm
        // scan as getItemCount finds no match; with an empty list, position 0 is type 3.
        if (position == getItemCount() - 1) {
            List<WalletData> list = this.items;
            boolean hasPaytm = false;
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator<WalletData> it = list.iterator();
                while (it.hasNext()) {
                    if (StringsKt.equals(it.next().walletId, "Paytm", true)) {
                        hasPaytm = true;
                        break;
                    }
                }
            }
            // 3: the add-Paytm cell, 2: a wallet cell
            if (!hasPaytm) {
                return 3;
            }
        }
        // Every other position, and the last one when Paytm is linked, is a wallet card.
        // onCreateViewHolder treats only 2 as a wallet card and any other type as the add cell.
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder class, not the position, picks the branch. The add holder sits at index
        // items.size(), so items.get is only reached for wallet holders, whose positions lie
        // inside the list.
        if (holder instanceof WalletHolder) {
            WalletHolder walletHolder = (WalletHolder) holder;
            WalletData walletDetails = this.items.get(position);
            ResultCallback listener = this.walletListener;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(walletDetails, "walletDetails");
            PaymentCellBinding paymentCellBinding = walletHolder.binding;
            // The logo is loaded with the context saved in the holder at creation; when it comes
            // back null the image view is left as it is.
            Bitmap logoBitmap = walletDetails.getLogoBitmap(walletHolder.context);
            if (logoBitmap != null) {
                ((AppCompatImageView) paymentCellBinding.walletImage).setImageBitmap(logoBitmap);
            }
            // A non-empty validity string shows the recurring-details row with that text, found
            // through findViewById on the item view; an empty one hides the whole row.
            if (walletDetails.getValidity().length() > 0) {
                RelativeLayout recurringLayout = (RelativeLayout) paymentCellBinding.rlRecurringDetails;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recurringLayout, "rlRecurringDetails");
                AppUtils.showView(recurringLayout);
                View view = walletHolder.itemView;
                int recurringTextId = R.id.tvRecurringText;
                ((TextView) view.findViewById(recurringTextId)).setText(walletDetails.getValidity());
            } else {
                RelativeLayout recurringLayout = (RelativeLayout) paymentCellBinding.rlRecurringDetails;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recurringLayout, "rlRecurringDetails");
                AppUtils.setGone(recurringLayout);
            }
            ((SCMTextView) paymentCellBinding.tvWalletName).setText(walletDetails.getTitle());
            ((SCMTextView) paymentCellBinding.tvAvailableBalance).setText(NumberFormatUtil.Formatter.formatDecimal(walletDetails.walletBalance, 2));
            // The dimension is read as a float and truncated to int. It is then used as the
            // label's padding, its shadow radius and the rounded span's padding.
            int padding = (int) SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_10dp);
            SCMTextView defaultView = (SCMTextView) paymentCellBinding.tvDefault;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultView, "it");
            // data and spanLabel both hold the label's current text, so whenever it is non-empty
            // the containment test passes and the span covers all of it. For a text of "Default",
            // start is 0 and end is 7.
            String data = defaultView.getText().toString();
            String spanLabel = defaultView.getText().toString();
            Context context = walletHolder.itemView.getContext();
            TypedValue typedValue = SharedHelpers.newTypedValue(context, "itemView.context");
            // Tertiary text color from the theme; if the attribute does not resolve to a color-int
            // type, -1 is used instead.
            context.getTheme().resolveAttribute(R.attr.scmTextColorTertiary, typedValue, true);
            int valueType = typedValue.type;
            int spanColor = (valueType < TypedValue.TYPE_FIRST_COLOR_INT || valueType > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : typedValue.data;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spanLabel, "spanLabel");
            defaultView.setShadowLayer(padding, 0.0f, 0.0f, 0);
            defaultView.setPadding(padding, padding, padding, padding);
            CharSequence text = defaultView.getText();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "textView.text");
            if (text.length() == 0) {
                defaultView.setText(data);
            }
            // Skipped for an empty label, so an empty tvDefault gets padding and shadow but no
            // span.
            if (AppUtils.hasValue(spanLabel) && AppUtils.hasValue(data) && StringsKt.contains(data, spanLabel, false)) {
                defaultView.setMovementMethod(LinkTouchMethod.provider.getInstance());
                int start = StringsKt.indexOf(data, spanLabel, 0, false);
                int length = spanLabel.length() + start;
                // The builder starts from the view's current text, including any spans left by an
                // earlier bind of this recycled holder, and the new span is added on top.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(defaultView.getText());
                spannableStringBuilder.setSpan(new TextLinkUtils.RoundedBackgroundSpan(spanColor, padding, false), start, length, 18);
                defaultView.setText(spannableStringBuilder);
            }
            if (walletDetails.isDefault) {
                SCMTextView defaultLabel = (SCMTextView) paymentCellBinding.tvDefault;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultLabel, "tvDefault");
                AppUtils.showView(defaultLabel);
            } else {
                SCMTextView defaultLabel = (SCMTextView) paymentCellBinding.tvDefault;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultLabel, "tvDefault");
                AppUtils.setGone(defaultLabel);
            }
            // The button row is made visible first because a recycled holder may still have it
            // hidden from an earlier row; the branches below may hide it again.
            AppUtils.showView((RelativeLayout) paymentCellBinding.rlButtonLayout);
            // Only the default wallet of a supported type can be topped up
            if (StringsKt.equals(walletDetails.walletId, "TATAEZWALLET", true) || StringsKt.equals(walletDetails.walletId, "Paytm", true)) {
                // For TATAEZWALLET and Paytm the row stays, and only the button follows the
                // default flag.
                if (walletDetails.isDefault) {
                    SCMButton addMoneyButton = (SCMButton) paymentCellBinding.btnAddMoney;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addMoneyButton, "btnAddMoney");
                    AppUtils.showView(addMoneyButton);
                } else {
                    SCMButton addMoneyButton = (SCMButton) paymentCellBinding.btnAddMoney;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addMoneyButton, "btnAddMoney");
                    AppUtils.setGone(addMoneyButton);
                }
            } else if (walletDetails.isDefault) {
                SCMButton addMoneyButton = (SCMButton) paymentCellBinding.btnAddMoney;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addMoneyButton, "btnAddMoney");
                AppUtils.setGone(addMoneyButton);
            } else {
                RelativeLayout buttonLayout = (RelativeLayout) paymentCellBinding.rlButtonLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonLayout, "rlButtonLayout");
                AppUtils.setGone(buttonLayout);
            }
            ((SCMButton) paymentCellBinding.btnAddMoney).setOnClickListener(new ClickHandler2(listener, walletDetails, walletHolder, 6));
            // Menu entries are SET_AS_DEFAULT for any non-default wallet, plus DE_LINK_PAYTM for a
            // Paytm id or SAVED_CARDS for TATAEZWALLET, both matched ignoring case. Example: a
            // non-default Paytm wallet gets two entries, and a default wallet of another id gets
            // none.
            ArrayList menuItems = new ArrayList();
            if (!walletDetails.isDefault) {
                menuItems.add(new MenuItem2("SET_AS_DEFAULT", LabelProvider.getResourceText(R.string.ML_SetAsDefaultAccount), null, 12));
            }
            if (StringsKt.equals(walletDetails.walletId, "PAYTM", true)) {
                menuItems.add(new MenuItem2("DE_LINK_PAYTM", LabelProvider.getResourceText(R.string.ML_Delink_Paytm), null, 12));
            } else if (StringsKt.equals(walletDetails.walletId, "TATAEZWALLET", true)) {
                menuItems.add(new MenuItem2("SAVED_CARDS", LabelProvider.getResourceText(R.string.ML_Saved_Cards), null, 12));
            }
            // With no entries the menu icon is hidden, though its click listener is still attached
            // with the empty list.
            if (menuItems.size() > 0) {
                IconTextView menuIcon = (IconTextView) paymentCellBinding.ivMenu;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuIcon, "ivMenu");
                AppUtils.showView(menuIcon);
            } else {
                IconTextView menuIcon = (IconTextView) paymentCellBinding.ivMenu;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuIcon, "ivMenu");
                AppUtils.setGone(menuIcon);
            }
            ((IconTextView) paymentCellBinding.ivMenu).setOnClickListener(new ToggleClickListener(menuItems, listener, walletDetails, walletHolder, 2));
        } else if (holder instanceof PaymentMethodAdapter.AddWalletHolder) {
            PaymentMethodAdapter.AddWalletHolder addWalletHolder = (PaymentMethodAdapter.AddWalletHolder) holder;
            Builder builder = addWalletHolder.binding;
            // The add icon's text color comes from the theme's hex string; Color.parseColor throws
            // IllegalArgumentException if that string is not a valid color.
            builder.ivAdd.setTextColor(Color.parseColor(ThemeUtils.getThemeColorHex()));
            // The click handler receives the holder, which carries the add listener supplied at
            // creation.
            builder.ivAdd.setOnClickListener(new ClickDispatcher(addWalletHolder, 17));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 2) {
            // Inflated without attaching, so the parent only supplies layout params.
            View view = inflater.inflate(R.layout.em_payment_method_cell, parent, false);
            // Each required child is looked up in order after its id is stored in missingId, so
            // the first absent one is the one named in the exception. For example, a layout
            // without tvDefault fails with that resource name after the first six lookups succeed.
            int missingId = R.id.btnAddMoney;
            SCMButton addMoneyButton = (SCMButton) ViewBindings.findChildViewById(view, missingId);
            if (addMoneyButton != null) {
                missingId = R.id.itvInfo;
                IconTextView infoIcon = (IconTextView) ViewBindings.findChildViewById(view, missingId);
                if (infoIcon != null) {
                    missingId = R.id.ivMenu;
                    IconTextView menuIcon = (IconTextView) ViewBindings.findChildViewById(view, missingId);
                    if (menuIcon != null) {
                        missingId = R.id.rlButtonLayout;
                        RelativeLayout buttonLayout = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
                        if (buttonLayout != null) {
                            missingId = R.id.rlRecurringDetails;
                            RelativeLayout recurringLayout = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
                            if (recurringLayout != null) {
                                missingId = R.id.tvAvailableBalance;
                                SCMTextView balanceText = (SCMTextView) ViewBindings.findChildViewById(view, missingId);
                                if (balanceText != null) {
                                    missingId = R.id.tvDefault;
                                    SCMTextView defaultText = (SCMTextView) ViewBindings.findChildViewById(view, missingId);
                                    if (defaultText != null) {
                                        missingId = R.id.tvRecurringText;
                                        SCMTextView recurringText = (SCMTextView) ViewBindings.findChildViewById(view, missingId);
                                        if (recurringText != null) {
                                            missingId = R.id.tvWalletName;
                                            SCMTextView walletName = (SCMTextView) ViewBindings.findChildViewById(view, missingId);
                                            if (walletName != null) {
                                                missingId = R.id.walletImage;
                                                AppCompatImageView walletImage = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                                                if (walletImage != null) {
                                                    // The root is cast to CardView, so the layout's root
                                                    // element must be one.
                                                    PaymentCellBinding paymentCellBinding = new PaymentCellBinding((CardView) view, addMoneyButton, infoIcon, menuIcon, buttonLayout, recurringLayout, balanceText, defaultText, recurringText, walletName, walletImage);
                                                    Context context = parent.getContext();
                                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                                                    // The holder keeps the parent's context, which the
                                                    // bind step uses to load logos.
                                                    return new WalletHolder(paymentCellBinding, context);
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
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // The add cell needs ivAdd, tvWalletName and walletImage, each checked the same way as
        // above.
        View view = inflater.inflate(R.layout.em_paytm_payment_method_cell, parent, false);
        int missingId = R.id.ivAdd;
        IconTextView addIcon = (IconTextView) ViewBindings.findChildViewById(view, missingId);
        if (addIcon != null) {
            missingId = R.id.tvWalletName;
            SCMTextView walletName = (SCMTextView) ViewBindings.findChildViewById(view, missingId);
            if (walletName != null) {
                missingId = R.id.walletImage;
                AppCompatImageView walletImage = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                if (walletImage != null) {
                    Builder builder = new Builder((CardView) view, addIcon, walletName, walletImage, 9);
                    ActionListener listener = this.addListener;
                    // AddWalletHolder is an inner class, so it is created through this adapter
                    // instance and keeps a reference to it.
                    return this.new AddWalletHolder(builder, listener);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Callback type held by the adapter and by each add-cell holder; the adapter itself never
     * calls onAddWallet.
     */
    public interface ActionListener {
        void onAddWallet();
    }

    /**
     * Holder for the trailing add card; it stores the binding that onBindViewHolder styles and the
     * listener given at creation.
     */
    public final class AddWalletHolder extends RecyclerView.ViewHolder {
        public static final int NO_FLAG = 0;
        public final Builder binding;
        public final ActionListener listener;

        public AddWalletHolder(Builder builder, ActionListener listener) {
            super(builder.root);
            this.binding = builder;
            this.listener = listener;
        }
    }
}
