/*
 * Shows service accounts in a RecyclerView, followed by one trailing row for linking another
 * account. getItemCount and getItemViewType decide which positions are account rows and which is
 * the add row. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills an
 * AccountViewHolder from the ServiceAddress at the same position, and the mailing address from the
 * AccountContact at that position too. The constructor sets no listener field; they are public and
 * stay null until assigned. Click handlers built during binding and ServiceAccountMenuListener
 * read them, and binding also writes the shown mailing address back onto each ServiceAddress.
 */
package app.serviceaccount2;

import kotlin.text.StringsKt;
import accountinfo.AccountContact;
import accountinfo.ServiceAddress;

import app.serviceaccount.ActionClickListener2;
import app.serviceaccount.ClickDispatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback3.ResultHandler;
import app.callback3.CompletionListener;

import com.pelnelio.scm.application.GlobalAccess;

import app.drawable.DrawableBuilder;

import app.features.FeatureFlags;

import java.util.ArrayList;

import app.ui.options.ClickHandler2;

import app.popup.HelpMenuPopup;

import app.profile.ProfileUtils;


import app.usage6.ActionClickListener;

import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ThemeUtils;

public final class ServiceAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Contacts are read by the same position as serviceAccounts when the mailing address is bound.
     * The list may be null or shorter than serviceAccounts; binding then falls back to the service
     * address.
     */
    public ArrayList<AccountContact> accountRoles;
    /**
     * Backing list for account rows: position i binds serviceAccounts.get(i), and its size drives
     * getItemCount. The list is kept as passed in, not copied.
     */
    public final ArrayList<ServiceAddress> serviceAccounts;
    /**
     * Handed to the switch-button and row click handlers at bind time, so a value assigned later
     * only reaches rows bound after that.
     */
    public ResultHandler accountListener;
    /**
     * Menu item id that ServiceAccountMenuListener routes to accountDetailListener; the
     * constructor fixes it to "5".
     */
    public final String accountTypeKey;
    public ServiceAccountAdapter.OnAccountSelectListener accountDetailListener;
    public ServiceAccountAdapter.OnAccountActionListener accountActionListener;
    public app.serviceaccount.ServiceAccountAdapter.OnAccountActionListener accountViewListener;
    /**
     * Passed into each AddAccountViewHolder when it is created, so it must be assigned before the
     * add row's holder is first created to reach it.
     */
    public CompletionListener plusLinkListener;
    /**
     * View type codes are 2 for the add row and 1 for account rows. onCreateViewHolder tests only
     * for accountViewType, so any other code yields an add-row holder.
     */
    public final int addViewType;
    public final int accountViewType;
    /**
     * Read by ServiceAccountMenuListener when the menu item id is "1".
     */
    public app.serviceaccount.ServiceAccountAdapter.OnAddressSelectListener selectAccountListener;
    /**
     * Always true from the constructor. While true, the last position of the list is the add row.
     */
    public final boolean hasAddRow;
    public HelpMenuPopup menuAdapter;
    public app.serviceaccount.ServiceAccountAdapter.OnAccountClickListener switchAccountListener;
    public LayoutInflater inflater;

    /**
     * Stores both lists as given and fixes the view type codes, the menu key and the add-row flag.
     * The inflater is taken once from the given context and reused for every holder.
     */
    public ServiceAccountAdapter(
            Context context, ArrayList<ServiceAddress> serviceAccountList, ArrayList<AccountContact> accountRoles) {
        super();
        this.context = context;
        this.serviceAccounts = serviceAccountList;
        this.accountRoles = accountRoles;
        this.accountTypeKey = "5";
        this.inflater = LayoutInflater.from(context);
        this.accountViewType = 1;
        this.addViewType = 2;
        this.hasAddRow = true;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AccountViewHolder) {
            AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
            // Only positions below getItemCount() - 1 get an account holder, so the index stays
            // within serviceAccounts here.
            final ServiceAddress serviceAddress = this.serviceAccounts.get(position);
            ArrayList<AccountContact> contacts = this.accountRoles;
            ResultHandler itemListener = this.accountListener;
            // Text size comes from an integer resource read through the application-wide context,
            // not the row's context.
            if (accountViewHolder.moreIcon != null) {
                accountViewHolder.moreIcon.setTextSize(
                        ProfileUtils.getInteger(GlobalAccess.appContext, com.pelnelio.tatapower.R.integer.int_12));
            }
            if (accountViewHolder.moreIcon != null) {
                Context iconContext = accountViewHolder.moreIcon.getContext();
                // The three-dots string is read through the icon's own context, and null is passed
                // on when that context is absent.
                String dots = iconContext != null
                        ? iconContext.getString(com.pelnelio.tatapower.R.string.scm_three_dots)
                        : null;
                accountViewHolder.moreIcon.setText(AppUtils.trimToEmpty(dots));
            }
            if (accountViewHolder.moreIcon != null) {
                accountViewHolder.moreIcon.setOnClickListener(
                        new ActionClickListener2(accountViewHolder.adapter, serviceAddress, 6));
            }
            String accountLabel;
            // An empty accountName falls back to a resource label chosen by accountType. For
            // example, accountName "" with accountType 1 gives the ML_MyAccount_MyHome text; any
            // other type, such as 2, gives ML_MyAccount_MyBusiness. A non-empty name is shown as
            // is.
            if (serviceAddress.accountName.length() == 0) {
                if (serviceAddress.accountType == 1) {
                    accountLabel =
                            app.model2.AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_MyAccount_MyHome);
                } else {
                    accountLabel =
                            app.model2.AppUtils.getResourceText(
                                    com.pelnelio.tatapower.R.string.ML_MyAccount_MyBusiness);
                }
            } else {
                accountLabel = serviceAddress.accountName;
            }
            if (accountViewHolder.accountNameView != null) {
                accountViewHolder.accountNameView.setText(accountLabel);
            }
            if (accountViewHolder.roleTitleView != null) {
                accountViewHolder.roleTitleView.setText(
                        app.model2.AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_Role));
            }
            if (accountViewHolder.roleNameView != null) {
                accountViewHolder.roleNameView.setText(serviceAddress.roleName);
            }
            // The visibility pattern is fixed for every account: the category and sanctioned-load
            // pairs are shown, while the phase, office, connection-type, supply-date and role
            // pairs are set gone. The texts below are still written into the gone views.
            if (accountViewHolder.categoryTitleView != null) {
                AppUtils.showView(accountViewHolder.categoryTitleView);
            }
            if (accountViewHolder.categoryView != null) {
                AppUtils.showView(accountViewHolder.categoryView);
            }
            if (accountViewHolder.phaseTitleView != null) {
                AppUtils.setGone(accountViewHolder.phaseTitleView);
            }
            if (accountViewHolder.phaseView != null) {
                AppUtils.setGone(accountViewHolder.phaseView);
            }
            if (accountViewHolder.officeTitleView != null) {
                AppUtils.setGone(accountViewHolder.officeTitleView);
            }
            if (accountViewHolder.officeView != null) {
                AppUtils.setGone(accountViewHolder.officeView);
            }
            if (accountViewHolder.connectedLoadTitleView != null) {
                AppUtils.showView(accountViewHolder.connectedLoadTitleView);
            }
            if (accountViewHolder.connectedLoadView != null) {
                AppUtils.showView(accountViewHolder.connectedLoadView);
            }
            if (accountViewHolder.connectionTypeTitleView != null) {
                AppUtils.setGone(accountViewHolder.connectionTypeTitleView);
            }
            if (accountViewHolder.connectionTypeView != null) {
                AppUtils.setGone(accountViewHolder.connectionTypeView);
            }
            if (accountViewHolder.supplyDateTitleView != null) {
                AppUtils.setGone(accountViewHolder.supplyDateTitleView);
            }
            if (accountViewHolder.supplyDateView != null) {
                AppUtils.setGone(accountViewHolder.supplyDateView);
            }
            if (accountViewHolder.roleTitleView != null) {
                AppUtils.setGone(accountViewHolder.roleTitleView);
            }
            if (accountViewHolder.roleNameView != null) {
                AppUtils.setGone(accountViewHolder.roleNameView);
            }
            // Text is set after visibility, so the gone views still hold current values if a later
            // step shows them.
            if (accountViewHolder.categoryTitleView != null) {
                accountViewHolder.categoryTitleView.setText(
                        app.model2.AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_Category));
            }
            if (accountViewHolder.categoryView != null) {
                accountViewHolder.categoryView.setText(serviceAddress.category);
            }
            if (accountViewHolder.connectionStatusTitleView != null) {
                accountViewHolder.connectionStatusTitleView.setText(
                        app.model2.AppUtils.getResourceText(
                                com.pelnelio.tatapower.R.string.ML_MyAccount_Connection_Status));
            }
            if (accountViewHolder.connectionStatusView != null) {
                accountViewHolder.connectionStatusView.setText(serviceAddress.connectionStatus);
            }
            if (accountViewHolder.phaseTitleView != null) {
                accountViewHolder.phaseTitleView.setText(
                        app.model2.AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_Phase));
            }
            if (accountViewHolder.phaseView != null) {
                accountViewHolder.phaseView.setText(serviceAddress.phase);
            }
            if (accountViewHolder.officeTitleView != null) {
                accountViewHolder.officeTitleView.setText(
                        app.model2.AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_Office));
            }
            if (accountViewHolder.officeView != null) {
                accountViewHolder.officeView.setText(serviceAddress.office);
            }
            if (accountViewHolder.connectedLoadTitleView != null) {
                accountViewHolder.connectedLoadTitleView.setText(
                        app.model2.AppUtils.getResourceText(
                                com.pelnelio.tatapower.R.string.ML_Sanctioned_Load));
            }
            if (accountViewHolder.connectedLoadView != null) {
                accountViewHolder.connectedLoadView.setText(serviceAddress.sanctionedLoad);
            }
            if (accountViewHolder.connectionTypeTitleView != null) {
                accountViewHolder.connectionTypeTitleView.setText(
                        app.model2.AppUtils.getResourceText(
                                com.pelnelio.tatapower.R.string.ML_Connection_Type));
            }
            if (accountViewHolder.connectionTypeView != null) {
                accountViewHolder.connectionTypeView.setText(serviceAddress.connectionType);
            }
            if (accountViewHolder.supplyDateTitleView != null) {
                accountViewHolder.supplyDateTitleView.setText(
                        app.model2.AppUtils.getResourceText(
                                com.pelnelio.tatapower.R.string.ML_Supply_Date));
            }
            if (accountViewHolder.supplyDateView != null) {
                accountViewHolder.supplyDateView.setText(serviceAddress.supplyDate);
            }
            // A default account gets a filled badge, hides the switch and unlink buttons, and
            // shows the Default label with no click handler. Non-default accounts get the switch
            // button instead.
            if (serviceAddress.isDefault) {
                if (accountViewHolder.activeView != null) {
                    // Builds the badge background. Its fill is the theme's listIconColor when that
                    // attribute resolves to a color int; otherwise the fill is -1, which as an
                    // ARGB int is opaque white.
                    DrawableBuilder drawableBuilder = new DrawableBuilder();
                    drawableBuilder.getConfig().shape = 0;
                    drawableBuilder.cornerRadius(100);
                    Context themeContext = accountViewHolder.adapter.context;
                    TypedValue typedValue = new TypedValue();
                    // Passing true makes resolveAttribute follow references to the final value, so
                    // a theme attribute that points to a color resource still yields a color-int
                    // type.
                    themeContext.getTheme()
                            .resolveAttribute(com.pelnelio.tatapower.R.attr.listIconColor, typedValue, true);
                    int valueType = typedValue.type;
                    // Types 28..31 are the color int types of TypedValue.
                    drawableBuilder.solidColor(valueType >= TypedValue.TYPE_FIRST_COLOR_INT && valueType <= TypedValue.TYPE_LAST_COLOR_INT ? typedValue.data : -1);
                    accountViewHolder.activeView.setBackground(drawableBuilder.build());
                }
                if (accountViewHolder.activeView != null) {
                    AppUtils.showView(accountViewHolder.activeView);
                }
                if (accountViewHolder.switchAccountButton != null) {
                    AppUtils.setGone(accountViewHolder.switchAccountButton);
                }
                if (accountViewHolder.unlinkAccountButton != null) {
                    AppUtils.setGone(accountViewHolder.unlinkAccountButton);
                }
                if (accountViewHolder.defaultView != null) {
                    accountViewHolder.defaultView.setText(
                            app.model2.AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_Default));
                }
                if (accountViewHolder.container != null) {
                    // ColorDrawable(0) is a fully transparent foreground. Both branches set it so
                    // that a recycled row does not keep an overlay.
                    accountViewHolder.container.setForeground(new ColorDrawable(0));
                }
                if (accountViewHolder.defaultView != null) {
                    // Clears any click handler on the Default label, so a reused holder does not
                    // fire one set on it elsewhere.
                    accountViewHolder.defaultView.setOnClickListener(null);
                }
            } else {
                // A non-default row hides the badge and shows the switch button, labelled Make
                // Default, in the theme primary color and underlined. Tapping it reports this
                // address to accountListener with code 0.
                if (accountViewHolder.activeView != null) {
                    AppUtils.setGone(accountViewHolder.activeView);
                }
                if (accountViewHolder.switchAccountButton != null) {
                    AppUtils.showView(accountViewHolder.switchAccountButton);
                }
                if (accountViewHolder.container != null) {
                    accountViewHolder.container.setForeground(new ColorDrawable(0));
                }
                if (accountViewHolder.switchAccountButton != null) {
                    accountViewHolder.switchAccountButton.setText(
                            app.model2.AppUtils.getResourceText(
                                    com.pelnelio.tatapower.R.string.ML_Make_Default));
                }
                if (accountViewHolder.switchAccountButton != null) {
                    // Color.parseColor throws IllegalArgumentException unless getPrimaryColor
                    // returns a string it can parse, such as a #RRGGBB value.
                    accountViewHolder.switchAccountButton.setTextColor(Color.parseColor(
                            ThemeUtils.Companion.getPrimaryColor()));
                }
                CommonHelper.Utils utils = CommonHelper.Utils;
                utils.underlineText(accountViewHolder.switchAccountButton);
                // Uses itemListener, captured at the start of the bind, so a listener assigned
                // mid-bind does not change this row.
                accountViewHolder.switchAccountButton.setOnClickListener(
                        new ActionClickListener2(itemListener, serviceAddress, 0));
                if (FeatureFlags.isEnabled("MyAccount.ServiceAccounts.DeleteAccount")) {
                    if (accountViewHolder.unlinkAccountButton != null) {
                        AppUtils.showView(accountViewHolder.unlinkAccountButton);
                    }
                } else {
                    if (accountViewHolder.unlinkAccountButton != null) {
                        AppUtils.setGone(accountViewHolder.unlinkAccountButton);
                    }
                }
                if (accountViewHolder.unlinkAccountButton != null) {
                    AppUtils.setGone(accountViewHolder.unlinkAccountButton);
                }
                // The unlink button gets the same primary color and underline as the switch
                // button.
                if (accountViewHolder.unlinkAccountButton != null) {
                    accountViewHolder.unlinkAccountButton.setTextColor(Color.parseColor(
                            ThemeUtils.Companion.getPrimaryColor()));
                }
                utils.underlineText(accountViewHolder.unlinkAccountButton);
                // Unlike the switch button, this click goes through ClickDispatcher with the
                // adapter itself and code 6, rather than through itemListener.
                accountViewHolder.unlinkAccountButton.setOnClickListener(
                        new ClickDispatcher(accountViewHolder.adapter, serviceAddress, 6));
            }
            if (accountViewHolder.titleView != null) {
                accountViewHolder.titleView.setText(
                        app.model2.AppUtils.getResourceText(
                                com.pelnelio.tatapower.R.string.ML_SrvcRqust_lbl_BillAddr));
            }
            // Both account-number views get a "#" prefix; for example, accountNumber 12345 shows
            // as "#12345". The body copy is then set gone, leaving the header number visible.
            if (accountViewHolder.headerAccountNumberView != null) {
                accountViewHolder.headerAccountNumberView.setText("#" + serviceAddress.accountNumber);
            }
            if (accountViewHolder.accountNumberView != null) {
                accountViewHolder.accountNumberView.setText("#" + serviceAddress.accountNumber);
            }
            if (accountViewHolder.accountNumberView != null) {
                AppUtils.setGone(accountViewHolder.accountNumberView);
            }
            if (accountViewHolder.accountAddressView != null) {
                accountViewHolder.accountAddressView.setText(serviceAddress.address);
            }
            // The role label and value are always hidden for this layout.
            if (accountViewHolder.roleView != null) {
                AppUtils.setGone(accountViewHolder.roleView);
            }
            if (accountViewHolder.roleLabelView != null) {
                AppUtils.setGone(accountViewHolder.roleLabelView);
            }
            // Only an accountStatus of "4", compared ignoring case after a trim, gets the primary
            // foreground and a row click handler. Other rows have any listener from an earlier
            // binding cleared.
            if (StringsKt.equals(
                    AppUtils.trimToEmpty(serviceAddress.accountStatus), "4", true)) {
                View itemView = accountViewHolder.itemView;
                AppUtils.applyPrimaryForeground(itemView);
                // The row click handler gets the whole contacts list, not just the contact at this
                // position, along with code 15.
                accountViewHolder.itemView.setOnClickListener(new ClickHandler2(
                        itemListener, serviceAddress, contacts, 15));
            } else {
                accountViewHolder.itemView.setOnClickListener(null);
            }
            // Looks up the primary contact; the result is not used below.
            AccountContact contact = null;
            // The first pass takes the first contact with mailAddressType 2 whose effectiveToDate
            // has a value.
            if (contacts != null) {
                for (AccountContact candidate : contacts) {
                    if (candidate.mailAddressType == 2 && AppUtils.hasValue(candidate.effectiveToDate)) {
                        contact = candidate;
                        break;
                    }
                }
            }

            // The second pass runs only when the first found nothing, and takes the first contact
            // with mailAddressType 1.
            if (contact == null && contacts != null) {
                for (AccountContact candidate : contacts) {
                    if (candidate.mailAddressType == 1) {
                        contact = candidate;
                        break;
                    }
                }
            }
            // Reads the contact at the row position; a missing contact or an empty contact address
            // falls back to the service address.
            if (contacts != null && contacts.size() > 0) {
                if (accountViewHolder.mailingAddressView != null) {
                    // The index check guards against a contacts list shorter than serviceAccounts.
                    // With 2 contacts and position 3, this yields null and the service address is
                    // shown; at position 1 it reads contacts.get(1) and shows its trimmed
                    // fullAddress.
                    String contactAddress = position < contacts.size() ? contacts.get(position).fullAddress : null;
                    String mailingAddress;
                    if (contactAddress == null || contactAddress.length() == 0) {
                        mailingAddress = serviceAddress.address;
                    } else {
                        mailingAddress = AppUtils.trimToEmpty(contacts.get(position).fullAddress);
                    }
                    accountViewHolder.mailingAddressView.setText(mailingAddress);
                }
            } else if (accountViewHolder.mailingAddressView != null) {
                accountViewHolder.mailingAddressView.setText(serviceAddress.address);
            }
            // Copies the shown text back onto the model. When the view is absent this stores the
            // string "null", and when the list is empty it stores the service address.
            serviceAddress.mailingAddress =
                    String.valueOf(accountViewHolder.mailingAddressView != null
                            ? accountViewHolder.mailingAddressView.getText()
                            : null);
            if (accountViewHolder.mailingAddressTitleView != null) {
                accountViewHolder.mailingAddressTitleView.setText(
                        app.model2.AppUtils.getResourceText(
                                com.pelnelio.tatapower.R.string.ML_Site_Address));
            }
            // The paperless title and status are always shown. Only the status text varies,
            // depending on paperlessEnrolled.
            if (accountViewHolder.paperlessTitleView != null) {
                accountViewHolder.paperlessTitleView.setText(
                        app.model2.AppUtils.getResourceText(
                                com.pelnelio.tatapower.R.string.ML_PAPERLESS_BILLING));
            }
            if (accountViewHolder.paperlessTitleView != null) {
                AppUtils.showView(accountViewHolder.paperlessTitleView);
            }
            if (accountViewHolder.paperlessStatusView != null) {
                AppUtils.showView(accountViewHolder.paperlessStatusView);
            }
            if (serviceAddress.paperlessEnrolled) {
                if (accountViewHolder.paperlessStatusView != null) {
                    accountViewHolder.paperlessStatusView.setText(
                            app.model2.AppUtils.getResourceText(com.pelnelio.tatapower.R.string.ML_ENROLL_PAPERLESS));
                }
            } else {
                if (accountViewHolder.paperlessStatusView != null) {
                    accountViewHolder.paperlessStatusView.setText(app.model2.AppUtils.getResourceText(
                            com.pelnelio.tatapower.R.string.ML_ADDRESS_DETAIL_ITEM_NOT_ENROLLED));
                }
            }
            // Email and meter number get text only; their visibility is left as the layout or an
            // earlier bind set it.
            if (accountViewHolder.emailView != null) {
                accountViewHolder.emailView.setText(serviceAddress.email);
            }
            if (accountViewHolder.meterNumberView != null) {
                accountViewHolder.meterNumberView.setText(serviceAddress.meterNumber);
            }
        } else if (holder instanceof AddAccountViewHolder) {
            // The add row's label is set gone first, then given its text and a click handler.
            // Those still apply if something later makes the label visible.
            final AddAccountViewHolder addAccountViewHolder = (AddAccountViewHolder) holder;
            if (addAccountViewHolder.linkLabel != null) {
                AppUtils.setGone(addAccountViewHolder.linkLabel);
            }
            if (addAccountViewHolder.linkLabel != null) {
                addAccountViewHolder.linkLabel.setText(app.model2.AppUtils.getResourceText(
                        com.pelnelio.tatapower.R.string.ML_PLUS_LINK_ACCOUNT));
            }
            if (addAccountViewHolder.linkLabel != null) {
                // The handler is given the holder, which carries the plusLinkListener captured at
                // creation, together with code 6.
                addAccountViewHolder.linkLabel.setOnClickListener(
                        new ActionClickListener(addAccountViewHolder, 6));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.accountViewType) {
            View view = this.inflater.inflate(com.pelnelio.tatapower.R.layout.service_account_list_cell_mumbai, parent, false);
            return new AccountViewHolder(view);
        }
        View view = this.inflater.inflate(com.pelnelio.tatapower.R.layout.simple_list_item_1, parent, false);
        // plusLinkListener is read now, so each add-row holder keeps the value the field had when
        // that holder was created.
        return new AddAccountViewHolder(view, this.plusLinkListener);
    }

    @Override
    public final int getItemCount() {
        // The count is one more than the accounts for the add row. For example, 3 accounts give 4
        // rows, with the add row at position 3. An empty list gives 1, so only the add row is
        // shown.
        if (this.hasAddRow && !this.serviceAccounts.isEmpty()) {
            return this.serviceAccounts.size() + 1;
        }
        return 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // The last position is the add row, and every earlier position is an account row. With an
        // empty list, position 0 equals getItemCount() - 1, so it gets the add type.
        return (this.hasAddRow && position == getItemCount() - 1) ? this.addViewType : this.accountViewType;
    }

    /**
     * ServiceAccountMenuListener calls onSwitchAccount for menu id "2" and onUnlinkAccount for id
     * "3", each with the menu's bound address.
     */
    public interface OnAccountActionListener {
        void onSwitchAccount(ServiceAddress serviceAddress);

        void onUnlinkAccount(ServiceAddress serviceAddress);
    }

    /**
     * Called by ServiceAccountMenuListener when the menu item id equals accountTypeKey.
     */
    public interface OnAccountSelectListener {
        void onAccountSelected(ServiceAddress serviceAddress);
    }

    /**
     * Looks up each view once by id when the holder is created. findViewById returns null for an
     * id absent from the inflated layout, which is why binding null-checks nearly every field.
     * Each holder also keeps the outer adapter for click handlers and for the theme used by the
     * default badge.
     */
    public final class AccountViewHolder extends RecyclerView.ViewHolder {
        public final TextView accountNameView;
        public final TextView titleView;
        public final TextView headerAccountNumberView;
        public final TextView roleTitleView;
        public final TextView roleNameView;
        public final TextView connectionStatusTitleView;
        public final TextView connectionStatusView;
        public final TextView categoryTitleView;
        public final TextView categoryView;
        public final TextView phaseTitleView;
        public final TextView phaseView;
        public final TextView officeTitleView;
        public final TextView officeView;
        public final TextView connectedLoadTitleView;
        public final TextView connectedLoadView;
        public final TextView connectionTypeTitleView;
        public final TextView connectionTypeView;
        public final TextView supplyDateTitleView;
        public final TextView supplyDateView;
        public final TextView accountAddressView;
        public final TextView accountNumberView;
        public final TextView roleLabelView;
        public final TextView roleView;
        public final TextView defaultView;
        public final TextView moreIcon;
        public final View container;
        public final TextView mailingAddressTitleView;
        public final TextView mailingAddressView;
        public final TextView paperlessTitleView;
        public final TextView paperlessStatusView;
        public final View activeView;
        public final TextView switchAccountButton;
        public final TextView unlinkAccountButton;
        public final TextView emailView;
        public final TextView meterNumberView;
        public final ServiceAccountAdapter adapter;

        public AccountViewHolder(View view) {
            super(view);
            this.adapter = ServiceAccountAdapter.this;
            view.findViewById(com.pelnelio.tatapower.R.id.llAccountDetail);
            this.accountNameView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.rbAccountDetail);
            this.titleView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvTitle);
            this.headerAccountNumberView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvHeaderAccountNumber);
            this.roleTitleView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvRoleTitle);
            this.roleNameView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvRoleName);
            this.connectionStatusTitleView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvConnectionStatusTitle);
            this.connectionStatusView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvConnectionStatus);
            this.categoryTitleView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvCategoryTitle);
            this.categoryView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvCategory);
            this.phaseTitleView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvPhaseTitle);
            this.phaseView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvPhase);
            this.officeTitleView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvOfficeTitle);
            this.officeView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvOffice);
            this.connectedLoadTitleView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvConnectedLoadTitle);
            this.connectedLoadView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvConnectedLoad);
            this.connectionTypeTitleView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvConnectionTypeTitle);
            this.connectionTypeView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvConnectionType);
            this.supplyDateTitleView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvSupplyDateTitle);
            this.supplyDateView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvSupplyDate);
            this.accountAddressView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvAccountAddress);
            this.accountNumberView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvAccountNumber);
            this.roleLabelView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.lblRole);
            this.roleView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvRole);
            this.defaultView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvDefault);
            this.moreIcon = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.icMore);
            this.container = view.findViewById(com.karumi.dexter.R.id.container);
            this.mailingAddressTitleView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvMailingAddressTitle);
            this.mailingAddressView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvMailingAddress);
            this.paperlessTitleView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvPaperlessBillingTitle);
            this.paperlessStatusView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvPaperlessBillingStatus);
            this.activeView = view.findViewById(com.pelnelio.tatapower.R.id.setActive);
            this.switchAccountButton = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvSwitchAccount);
            this.unlinkAccountButton = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvUnlinkAccount);
            TextView emailTitleView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvEmailTitle);
            this.emailView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvEmail);
            TextView meterNumberTitleView =
                    (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvMeterNumberTitle);
            this.meterNumberView = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvMeterNumber);
        }
    }

    /**
     * Holds the link-account listener captured when the holder was created, and the single label
     * that binding fills.
     */
    public final class AddAccountViewHolder extends RecyclerView.ViewHolder {
        public final CompletionListener listener;
        public final TextView linkLabel;

        public AddAccountViewHolder(
                View view, CompletionListener linkAccountListener) {
            super(view);
            this.listener = linkAccountListener;
            this.linkLabel = (TextView) view.findViewById(com.pelnelio.tatapower.R.id.tvLabel);
        }
    }
}
