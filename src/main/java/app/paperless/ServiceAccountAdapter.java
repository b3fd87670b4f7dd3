/*
 * Shows a list of service accounts in a RecyclerView as one detail card per account, followed by a
 * single footer row. getItemCount and getItemViewType agree that the last position is the footer;
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills each card from the
 * ServiceAddress at the same position. A card's mailing address comes from the contact list at
 * that same index. Each card shows or hides groups of labels and switches between a default badge
 * and make-default/unlink actions, based on isDefault and a feature flag. Click listeners carry
 * the account and a numeric action code, and binding writes the shown mailing address back into
 * the account object.
 */
package app.paperless;

import app.metrics.codec.UiHelpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import accountinfo.AccountContact;
import accountinfo.ServiceAddress;

import android.support.v4.media.StringBuilderFactory;

import app.callback3.CompletionListener;
import app.callback3.ResultHandler;
import app.drawable.DrawableBuilder;
import app.popup.HelpMenuPopup;
import app.profile.ProfileUtils;
import app.ui.clicks2.ClickDispatcher;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ThemeUtils;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import app.features.FeatureFlags;
import app.ui.dispatch.CancelClickListener;
import app.decoration.ConfirmClickListener;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Two view types share one adapter: positions 0 to size-1 are accounts and position size is the
 * footer. With 3 accounts getItemCount is 4, getItemViewType(3) returns footerItemType, and
 * positions 0 to 2 bind accounts.
 */
public final class ServiceAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String defaultTag;
    public final boolean hasFooter;
    /**
     * The two type values only need to differ, because onCreateViewHolder treats any type other
     * than accountItemType as the footer.
     */
    public final int accountItemType = 1;
    public final int footerItemType = 2;
    public final Context context;
    /**
     * Stored as passed rather than copied, so the adapter reads the caller's own list, and
     * position indexes it directly in onBindViewHolder.
     */
    public final ArrayList<ServiceAddress> serviceAccounts;
    public HelpMenuPopup helper;
    /**
     * Indexed by the same position as serviceAccounts when a mailing address is picked, so it may
     * be null or shorter than the account list; the bind code checks both cases.
     */
    public ArrayList<AccountContact> accountContacts;
    /**
     * Each footer holder receives this value when onCreateViewHolder creates it, so it must be set
     * before the footer row is first created. A later change does not reach a holder that already
     * exists.
     */
    public CompletionListener linkHandler;
    public LayoutInflater inflater;
    public ServiceAccountActionListener listener;
    public AccountSelectionListener selectionListener;
    /**
     * Read into the make-default and row-click listeners as they are built in onBindViewHolder, so
     * a new value takes effect for a row only on its next bind.
     */
    public ResultHandler accountActions;

    public app.serviceaccount.ServiceAccountAdapter.OnAccountClickListener linkCallback;
    public app.serviceaccount.ServiceAccountAdapter.OnAddressSelectListener unlinkCallback;
    public app.serviceaccount.ServiceAccountAdapter.OnAccountActionListener deleteCallback;

    /**
     * hasFooter is fixed to true here, so every adapter shows a footer row. The inflater is built
     * once from the context and reused for every created row.
     */
    public ServiceAccountAdapter(Context context, ArrayList<ServiceAddress> serviceAccountList, ArrayList<AccountContact> contacts) {
        super();
        this.context = context;
        this.serviceAccounts = serviceAccountList;
        this.accountContacts = contacts;
        this.defaultTag = "5";
        this.inflater = LayoutInflater.from(this.context);
        this.hasFooter = true;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the last position is the footer. With an empty account list the count is 1, so
        // position 0 is the footer and the account list is never read.
        return this.hasFooter && position == this.getItemCount() - 1 ? this.footerItemType : accountItemType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, not the position, picks the branch, and the footer holder never
        // touches the account list.
        if (holder instanceof ServiceAccountViewHolder) {
            ServiceAccountViewHolder itemHolder = (ServiceAccountViewHolder) holder;
            // For an account holder, position is always below serviceAccounts.size(), because the
            // footer takes the final slot.
            ServiceAddress item = serviceAccounts.get(position);
            ServiceAddress serviceAddress = item;

            ArrayList<AccountContact> contactList = accountContacts;
            ResultHandler selectionCallback = this.accountActions;

            if (itemHolder.moreIcon != null) {
                // The text size comes from an integer resource read through the application-wide
                // instance rather than the row's own context.
                itemHolder.moreIcon.setTextSize(ProfileUtils.getResourceInt
                        (GlobalAccess.instance, R.integer.int_12));
            }

            if (itemHolder.moreIcon != null) {
                TextView iconView = itemHolder.moreIcon;
                Context ctx = iconView.getContext();
                String threeDots;
                // The context is checked before getString; when it is missing, null is passed on
                // to trimToEmpty.
                if (ctx != null) {
                    threeDots = ctx.getString(R.string.scm_three_dots);
                } else {
                    threeDots = null;
                }

                iconView.setText(AppUtils.trimToEmpty(threeDots));
            }

            if (itemHolder.moreIcon != null) {
                // The listener gets the adapter, this row's account and action code 5. It is
                // replaced on every bind, so a reused row acts on the account it now shows.
                itemHolder
                        .moreIcon
                        .setOnClickListener(new CancelClickListener(this, serviceAddress, 5));
            }

            String accountTitle;
            // nickname must be non-null. An empty nickname is replaced by a generic label chosen
            // by accountType: 1 gives the home label and any other value gives the business label.
            boolean nicknameEmpty = serviceAddress.nickname.length() == 0;
            if (nicknameEmpty) {
                if (serviceAddress.accountType == 1) {
                    accountTitle = app.model2.AppUtils.getResourceText(R.string.ML_MyAccount_MyHome);

                } else {
                    accountTitle = app.model2.AppUtils.getResourceText(R.string.ML_MyAccount_MyBusiness);

                }
            } else {
                accountTitle = serviceAddress.nickname;
            }
            TextView accountTitleText = itemHolder.accountDetailButton;
            if (accountTitleText != null) {
                accountTitleText.setText(accountTitle);
            }

            // The role title and name get their text here but are set to gone further down in this
            // method, so they end up hidden on every card.
            if (itemHolder.roleTitle != null) {
                itemHolder.roleTitle.setText(app.model2.AppUtils.getResourceText(R.string.ML_Role));

            }

            if (itemHolder.roleName != null) {
                itemHolder.roleName.setText(serviceAddress.roleName);
            }

            // Email, category, connection status and load are shown, while phase, office,
            // connection type and supply date are hidden. Each row sets every state explicitly
            // because holders are reused across accounts.
            if (itemHolder.emailTitle != null) {
                AppUtils.showView(itemHolder.emailTitle);
            }

            if (itemHolder.emailText != null) {
                AppUtils.showView(itemHolder.emailText);
            }

            if (itemHolder.categoryTitle != null) {
                AppUtils.showView(itemHolder.categoryTitle);
            }
            if (itemHolder.categoryText != null) {
                AppUtils.showView(itemHolder.categoryText);
            }

            if (itemHolder.connectionStatusText != null) {
                AppUtils.showView(itemHolder.connectionStatusText);
            }
            if (itemHolder.connectionStatusTitle != null) {
                AppUtils.showView(itemHolder.connectionStatusTitle);
            }

            if (itemHolder.phaseTitle != null) {
                AppUtils.setGone(itemHolder.phaseTitle);
            }
            if (itemHolder.phaseText != null) {
                AppUtils.setGone(itemHolder.phaseText);
            }

            if (itemHolder.officeTitle != null) {
                AppUtils.setGone(itemHolder.officeTitle);
            }

            if (itemHolder.officeText != null) {
                AppUtils.setGone(itemHolder.officeText);
            }

            if (itemHolder.connectedLoadTitle != null) {
                AppUtils.showView(itemHolder.connectedLoadTitle);
            }

            if (itemHolder.connectedLoadText != null) {
                AppUtils.showView(itemHolder.connectedLoadText);
            }

            if (itemHolder.connectionTypeTitle != null) {
                AppUtils.setGone(itemHolder.connectionTypeTitle);
            }

            if (itemHolder.connectionTypeText != null) {
                AppUtils.setGone(itemHolder.connectionTypeText);
            }

            if (itemHolder.supplyDateTitle != null) {
                AppUtils.setGone(itemHolder.supplyDateTitle);
            }

            if (itemHolder.supplyDateText != null) {
                AppUtils.setGone(itemHolder.supplyDateText);
            }

            // Runs after the role text was set above, so the role views stay hidden whatever text
            // they hold.
            if (itemHolder.roleTitle != null) {
                AppUtils.setGone(itemHolder.roleTitle);
            }

            if (itemHolder.roleName != null) {
                AppUtils.setGone(itemHolder.roleName);
            }

            if (itemHolder.emailTitle != null) {
                itemHolder.emailTitle.setText(app.model2.AppUtils.getResourceText(R.string.ML_SETTING_Lbl_Email));
            }

            if (itemHolder.emailText != null)
                itemHolder.emailText.setText(serviceAddress.email);

            if (itemHolder.categoryTitle != null) {
                itemHolder.categoryTitle.setText(app.model2.AppUtils.getResourceText(R.string.ML_Category));
            }


            if (itemHolder.connectionStatusTitle != null)
                itemHolder.connectionStatusTitle.setText(app.model2.AppUtils.getResourceText(R.string.ML_MyAccount_Connection_Status));
            // The category shown is not a stored string; it is looked up from the account's
            // controlId.
            if (itemHolder.categoryText != null)
                itemHolder.categoryText.setText(app.model2.AppUtils.getControlLabel(serviceAddress.controlId));
            if (itemHolder.connectionStatusText != null)
                itemHolder.connectionStatusText.setText(serviceAddress.connectionStatus);
            if (itemHolder.phaseTitle != null)
                itemHolder.phaseTitle.setText(app.model2.AppUtils.getResourceText(R.string.ML_Phase));
            if (itemHolder.phaseText != null)
                itemHolder.phaseText.setText(serviceAddress.phase);

            if (itemHolder.officeTitle != null)
                itemHolder.officeTitle.setText(app.model2.AppUtils.getResourceText(R.string.ML_Office));
            if (itemHolder.officeText != null)
                itemHolder.officeText.setText(serviceAddress.office);
            if (itemHolder.connectedLoadTitle != null)
                itemHolder.connectedLoadTitle.setText(app.model2.AppUtils.getResourceText(R.string.ML_Sanctioned_Load));
            if (itemHolder.connectedLoadText != null)
                itemHolder.connectedLoadText.setText(serviceAddress.connectedLoad);
            if (itemHolder.connectionTypeTitle != null)
                itemHolder.connectionTypeTitle.setText(app.model2.AppUtils.getResourceText(R.string.ML_Connection_Type));
            if (itemHolder.connectionTypeText != null)
                itemHolder.connectionTypeText.setText(serviceAddress.connectionType);

            if (itemHolder.supplyDateTitle != null)
                itemHolder.supplyDateTitle.setText(app.model2.AppUtils.getResourceText(R.string.ML_Supply_Date));
            if (itemHolder.supplyDateText != null)
                itemHolder.supplyDateText.setText(serviceAddress.supplyDate);

            // Default accounts get a round badge and no switch or unlink actions. Other accounts
            // get two underlined text actions drawn in the theme color.
            if (serviceAddress.isDefault) {
                if (itemHolder.setActiveView != null) {
                    DrawableBuilder builder = new DrawableBuilder();
                    builder.getConfig().shape = 0;
                    builder.cornerRadius(100);
                    Context ctx = this.context;
                    TypedValue value = new TypedValue();
                    // Passing true makes resolveAttribute follow resource references down to the
                    // final value, so a color resource reference arrives here as a color type.
                    ctx.getTheme().resolveAttribute(R.attr.listIconColor, value, true);
                    // Only color-typed attribute values are taken; anything else falls back to -1
                    int type = value.type;
                    int iconColor = type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1;
                    // As an ARGB int, the fallback -1 is 0xFFFFFFFF, which is opaque white.
                    builder.solidColor(iconColor);
                    itemHolder.setActiveView.setBackground(builder.build());
                }

                if (itemHolder.setActiveView != null) {
                    AppUtils.showView(itemHolder.setActiveView);
                }

                if (itemHolder.switchAccountText != null) {
                    AppUtils.setGone(itemHolder.switchAccountText);
                }

                if (itemHolder.unlinkAccountText != null) {
                    AppUtils.setGone(itemHolder.unlinkAccountText);
                }

                if (itemHolder.defaultLabel != null) {
                    itemHolder.defaultLabel.setText(app.model2.AppUtils.getResourceText(R.string.ML_Default));
                }

                if (itemHolder.containerView != null) {
                    // Color 0 is fully transparent, and both branches set it, so the container
                    // never keeps a foreground tint.
                    itemHolder.containerView.setForeground(new ColorDrawable(0));
                }

                if (itemHolder.defaultLabel != null) {
                    // Clearing the listener stops a reused label from firing an action it was
                    // given while showing another account.
                    itemHolder.defaultLabel.setOnClickListener(null);
                }
            } else {
                if (itemHolder.setActiveView != null) {
                    AppUtils.setGone(itemHolder.setActiveView);
                }

                if (itemHolder.switchAccountText != null) {
                    AppUtils.showView(itemHolder.switchAccountText);
                }
                if (itemHolder.containerView != null) {
                    itemHolder.containerView.setForeground(new ColorDrawable(0));
                }

                if (itemHolder.switchAccountText != null) {
                    itemHolder.switchAccountText.setText(app.model2.AppUtils.getResourceText(R.string.ML_Make_Default));
                }
                if (itemHolder.switchAccountText != null) {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot read,
                    // so the theme color must be in a form such as "#RRGGBB" or "#AARRGGBB".
                    itemHolder.switchAccountText.setTextColor(Color.parseColor(ThemeUtils.instance.getThemeColor()));
                }
                CommonHelper.Utils commonHelper = CommonHelper.helper;
                // switchAccountText and unlinkAccountText are used here without null checks, so
                // the card layout must contain both views for non-default accounts.
                commonHelper.underlineText(itemHolder.switchAccountText);
                // The make-default action passes the shared accountActions callback, this account
                // and action code 6.
                itemHolder.switchAccountText.setOnClickListener(new ConfirmClickListener(selectionCallback, serviceAddress, 6));

                // Unlink visibility follows the feature flag: shown when it is enabled, gone
                // otherwise.
                boolean allowDeleteAccount = FeatureFlags.isEnabled("MyAccount.ServiceAccounts.DeleteAccount");
                if (allowDeleteAccount) {
                    if (itemHolder.unlinkAccountText != null) {
                        AppUtils.showView(itemHolder.unlinkAccountText);
                    }
                } else {
                    if (itemHolder.unlinkAccountText != null) {
                        AppUtils.setGone(itemHolder.unlinkAccountText);
                    }
                }


                if (itemHolder.unlinkAccountText != null && !allowDeleteAccount) {
                    AppUtils.setGone(itemHolder.unlinkAccountText);
                }
                if (itemHolder.unlinkAccountText != null) {
                    itemHolder.unlinkAccountText.setTextColor(Color.parseColor(ThemeUtils.instance.getThemeColor()));
                }
                commonHelper.underlineText(itemHolder.unlinkAccountText);
                // The unlink listener gets the adapter, the account and action code 4. It is
                // attached even when the flag has hidden the view.
                itemHolder.unlinkAccountText.setOnClickListener
                        (new ClickDispatcher(this, serviceAddress, 4));


            }

            if (itemHolder.titleText != null) {
                itemHolder.titleText.setText(app.model2.AppUtils.getResourceText(R.string.ML_CONFIRM_BILL_Lbl_PropertyAddress));
            }

            // The header and the inline number view receive the same text, built from '#' and
            // accountNumber. The inline view is then hidden, which leaves the header as the
            // visible copy.
            if (itemHolder.headerAccountNumber != null) {
                UiHelpers
                        .appendToTextView(StringBuilderFactory.create('#'), serviceAddress.accountNumber, itemHolder.headerAccountNumber);
            }
            if (itemHolder.accountNumber != null) {
                UiHelpers
                        .appendToTextView(StringBuilderFactory.create('#'), serviceAddress.accountNumber, itemHolder.accountNumber);
            }

            if (itemHolder.accountNumber != null) {

                AppUtils
                        .setGone(itemHolder.accountNumber);
            }
            if (itemHolder.accountAddress != null) {
                itemHolder.accountAddress.setText(serviceAddress.addressText);
            }
            if (itemHolder.roleValue != null) {
                AppUtils
                        .setGone(itemHolder.roleValue);
            }

            if (itemHolder.roleLabel != null) {
                AppUtils
                        .setGone(itemHolder.roleLabel);

            }

            // Only accounts whose typeCode compares equal to "4", ignoring case, get the primary
            // foreground and a row click. All others have the row listener cleared so a reused row
            // stops responding.
            if (AppUtils.trimToEmpty(serviceAddress.typeCode).equalsIgnoreCase("4")) {
                View itemView = itemHolder.itemView;

                AppUtils.applyPrimaryForeground(itemView);


                // Uses action code 0, and unlike the other listeners it also receives the whole
                // contact list.
                itemHolder.itemView.setOnClickListener
                        (new ActionClickListener(selectionCallback, serviceAddress, contactList, 0));
            } else {
                itemHolder.itemView.setOnClickListener(null);
            }

            // Look for a type 2 contact with a value, else for a type 1 contact
            AccountContact preferredContact = null;
            if (contactList != null) {
                Iterator<AccountContact> contactIterator = contactList.iterator();

                while (contactIterator.hasNext()) {
                    AccountContact contact = contactIterator.next();
                    if (contact.mailAddressType == 2 && AppUtils.hasValue(contact.effectiveToDate)) {
                        preferredContact = contact;
                        break;
                    }
                }
            }

            if (preferredContact == null && contactList != null) {
                Iterator<AccountContact> contactIterator = contactList.iterator();
                AccountContact fallbackContact = null;

                while (contactIterator.hasNext()) {
                    AccountContact contact = contactIterator.next();
                    if (contact.mailAddressType == 1) {
                        fallbackContact = contact;
                        break;
                    }
                }

            }

            // The mailing address is read from the contact at the same index as this account. If
            // there is no such contact or its text is null or empty, the property address is shown
            // instead.
            if (contactList != null && contactList.size() > 0) {
                if (itemHolder.mailingAddressText != null) {
                    TextView mailingAddressView = itemHolder.mailingAddressText;
                    // Example: with 2 contacts, position 3 yields null and the property address is
                    // shown, while position 1 uses the second contact's fullAddress.
                    String contactText = position < contactList.size() ? contactList.get(position).fullAddress : null;

                    if (contactText == null || contactText.length() == 0) {
                        mailingAddressView.setText(serviceAddress.addressText);
                    } else {
                        mailingAddressView.setText(AppUtils.trimToEmpty(contactList.get(position).fullAddress));
                    }
                }
            }

            TextView mailingAddressView = itemHolder.mailingAddressText;
            // String.valueOf on a null CharSequence gives the text "null", so an account whose
            // card has no mailing view stores that string. When contactList is null or empty the
            // view is not rewritten above, and the text it already holds is what gets copied.
            serviceAddress.mailingAddress = String.valueOf(mailingAddressView != null ? mailingAddressView.getText() : null);
            TextView mailingTitle = itemHolder.mailingAddressTitle;
            if (mailingTitle != null) {
                mailingTitle.setText(app.model2.AppUtils.getResourceText(R.string.ML_SrvcRqust_div_MailAdd));

            }

            TextView paperlessTitle = itemHolder.paperlessTitle;
            if (paperlessTitle != null) {
                paperlessTitle.setText(app.model2.AppUtils.getResourceText(R.string.ML_BillType));
            }

            // The bill-type title and status are always shown. Only the status text depends on the
            // account.
            if (itemHolder.paperlessTitle != null) {
                AppUtils.showView(itemHolder.paperlessTitle);
            }

            if (itemHolder.paperlessStatus != null) {
                AppUtils
                        .showView(itemHolder.paperlessStatus);
            }

            // A true paperless flag shows the enrolled label; false shows the not-enrolled label.
            if (serviceAddress.paperless) {
                TextView paperlessStatus = itemHolder.paperlessStatus;
                if (paperlessStatus != null) {
                    paperlessStatus.setText(app.model2.AppUtils.getResourceText(R.string.ML_Enrolled_in_Paperless));
                }
            } else {
                TextView paperlessStatus = itemHolder.paperlessStatus;
                if (paperlessStatus != null) {
                    paperlessStatus.setText(app.model2.AppUtils.getResourceText(R.string.ML_Not_Enrolled_in_Paperless));

                }
            }
        } else if (holder instanceof PlusLinkViewHolder) {
            PlusLinkViewHolder footerHolder = (PlusLinkViewHolder) holder;
            if (footerHolder.linkLabel != null) {
                // The label is hidden before its text and listener are set, so the footer row is
                // bound but shows no visible link.
                AppUtils.setGone(footerHolder.linkLabel);

            }

            if (footerHolder.linkLabel != null) {

                footerHolder.linkLabel
                        .setText(app.model2.AppUtils.getResourceText(R.string.ML_PLUS_LINK_ACCOUNT));
            }

            if (footerHolder.linkLabel != null) {
                // The listener gets the footer holder, which carries linkHandler, and action code
                // 18.
                footerHolder.linkLabel
                        .setOnClickListener(new animation.ClickDispatcher(footerHolder, 18));
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any viewType other than accountItemType, including footerItemType, gets the one-line
        // footer layout.
        if (viewType == accountItemType) {
            // The parent supplies layout params, and attachToRoot is false because RecyclerView
            // adds the view itself.
            View view = inflater.inflate(R.layout.service_account_list_cell_delhi, parent, false);

            holder = new ServiceAccountAdapter.ServiceAccountViewHolder(view);

        } else {
            View view = inflater.inflate(R.layout.simple_list_item_1, parent, false);

            // linkHandler is read at this moment and kept by the holder for its lifetime.
            holder = new ServiceAccountAdapter.PlusLinkViewHolder(view, this.linkHandler);

        }

        return holder;
    }

    @Override
    public final int getItemCount() {
        // size 1 covers the footer alone. Example: 3 accounts gives 4, and no accounts gives 1.
        int size = 1;
        return this.hasFooter && !this.serviceAccounts.isEmpty()
                ? 1 + this.serviceAccounts.size() : size;
    }


    /**
     * Holds the footer label and the link handler captured when the holder was created.
     */
    public final class PlusLinkViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultFlag = 0;
        public final CompletionListener linkHandler;
        public final TextView linkLabel;

        public PlusLinkViewHolder(View itemView, CompletionListener linkHandler) {
            super(itemView);
            this.linkHandler = linkHandler;
            // findViewById returns null if the layout has no tvLabel, which is why every use in
            // onBindViewHolder checks linkLabel first.
            this.linkLabel = (TextView) itemView.findViewById(R.id.tvLabel);
        }
    }

    /**
     * Looks up every card view once, so binding does no view searches. Any id missing from the
     * inflated layout leaves its field null, which the bind code checks for most views.
     */
    public final class ServiceAccountViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultValue = 0;
        public final TextView defaultLabel;
        public final TextView emailTitle;
        public final TextView emailText;
        public final TextView connectionStatusTitle;
        public final TextView categoryTitle;
        public final TextView categoryText;
        public final TextView connectionStatusText;
        public final TextView phaseTitle;
        public final TextView phaseText;
        public final TextView officeTitle;
        public final TextView officeText;
        public final TextView connectedLoadTitle;
        public final TextView connectedLoadText;
        public final TextView connectionTypeTitle;
        public final TextView connectionTypeText;
        public final TextView supplyDateTitle;
        public final TextView supplyDateText;
        public final View setActiveView;
        public final TextView switchAccountText;
        public final TextView unlinkAccountText;
        public final TextView accountDetailButton;
        public final TextView accountAddress;
        public final TextView accountNumber;
        public final TextView roleLabel;
        public final TextView roleValue;
        public final TextView paperlessTitle;
        public final TextView paperlessStatus;
        public final TextView moreIcon;
        public final View containerView;
        public final TextView titleText;
        public final TextView headerAccountNumber;

        public final TextView roleTitle;
        public final TextView roleName;

        public final TextView mailingAddressTitle;
        public final TextView mailingAddressText;

        public ServiceAccountViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.llAccountDetail);
            this.accountDetailButton = (TextView) itemView.findViewById(R.id.rbAccountDetail);
            this.titleText = (TextView) itemView.findViewById(R.id.tvTitle);
            this.headerAccountNumber = (TextView) itemView.findViewById(R.id.tvHeaderAccountNumber);
            this.roleTitle = (TextView) itemView.findViewById(R.id.tvRoleTitle);
            this.roleName = (TextView) itemView.findViewById(R.id.tvRoleName);
            this.emailTitle = (TextView) itemView.findViewById(R.id.tvEmailTitle);
            this.emailText = (TextView) itemView.findViewById(R.id.tvEmail);
            this.connectionStatusTitle = (TextView) itemView.findViewById(R.id.tvConnectionStatusTitle);
            this.connectionStatusText = (TextView) itemView.findViewById(R.id.tvConnectionStatus);
            this.categoryTitle = (TextView) itemView.findViewById(R.id.tvCategoryTitle);
            this.categoryText = (TextView) itemView.findViewById(R.id.tvCategory);
            this.phaseTitle = (TextView) itemView.findViewById(R.id.tvPhaseTitle);
            this.phaseText = (TextView) itemView.findViewById(R.id.tvPhase);
            this.officeTitle = (TextView) itemView.findViewById(R.id.tvOfficeTitle);
            this.officeText = (TextView) itemView.findViewById(R.id.tvOffice);
            this.connectedLoadTitle = (TextView) itemView.findViewById(R.id.tvConnectedLoadTitle);
            this.connectedLoadText = (TextView) itemView.findViewById(R.id.tvConnectedLoad);
            this.connectionTypeTitle = (TextView) itemView.findViewById(R.id.tvConnectionTypeTitle);
            this.connectionTypeText = (TextView) itemView.findViewById(R.id.tvConnectionType);
            this.supplyDateTitle = (TextView) itemView.findViewById(R.id.tvSupplyDateTitle);
            this.supplyDateText = (TextView) itemView.findViewById(R.id.tvSupplyDate);
            this.accountAddress = (TextView) itemView.findViewById(R.id.tvAccountAddress);
            this.accountNumber = (TextView) itemView.findViewById(R.id.tvAccountNumber);
            this.roleLabel = (TextView) itemView.findViewById(R.id.lblRole);
            this.roleValue = (TextView) itemView.findViewById(R.id.tvRole);
            this.defaultLabel = (TextView) itemView.findViewById(R.id.tvDefault);
            moreIcon = (TextView) itemView.findViewById(R.id.icMore);
            this.containerView = itemView.findViewById(com.karumi.dexter.R.id.container);
            this.mailingAddressTitle = (TextView) itemView.findViewById(R.id.tvMailingAddressTitle);
            this.mailingAddressText = (TextView) itemView.findViewById(R.id.tvMailingAddress);
            this.paperlessTitle = (TextView) itemView.findViewById(R.id.tvPaperlessBillingTitle);
            this.paperlessStatus = (TextView) itemView.findViewById(R.id.tvPaperlessBillingStatus);
            // setActiveView is a plain View because binding only sets its background and
            // visibility.
            this.setActiveView = itemView.findViewById(R.id.setActive);
            this.switchAccountText = (TextView) itemView.findViewById(R.id.tvSwitchAccount);
            this.unlinkAccountText = (TextView) itemView.findViewById(R.id.tvUnlinkAccount);


        }
    }

    /**
     * Implementations receive the account a row shows; the adapter keeps one in its listener
     * field.
     */
    public interface ServiceAccountActionListener {
        void onEnroll(ServiceAddress account);

        void onUnenroll(ServiceAddress account);
    }

    /**
     * Implementations receive the chosen account; the adapter keeps one in selectionListener.
     */
    public interface AccountSelectionListener {
        void onAccountSelected(ServiceAddress account);
    }
}
