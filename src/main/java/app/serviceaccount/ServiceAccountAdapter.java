/*
 * Feeds a RecyclerView one row per service account plus one trailing add-account row;
 * getItemCount, getItemViewType and onCreateViewHolder agree the last position is that footer.
 * onBindViewHolder fills an account row from the ServiceAddress at the same index: display name,
 * detail fields picked by account type code, default or make-default actions, a mailing address
 * chosen from the addresses list, and paperless status. Clicks go to listener objects built with
 * action codes, switchListener among them, read at bind time. The footer holder keeps the
 * addAccountListener present when it was created.
 */
package app.serviceaccount;

import kotlin.text.StringsKt;
import accountinfo.AccountContact;
import accountinfo.ServiceAddress;
import app.base2.ActionClickListener;
import app.callback3.CompletionListener;
import app.callback3.ResultHandler;
import app.drawable.DrawableBuilder;
import app.model2.LabelUtils;
import app.metrics.codec.UiHelpers;
import app.profile.ProfileUtils;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ThemeUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.media.StringBuilderFactory;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import app.features.FeatureFlags;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ServiceAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public LayoutInflater inflater;
    /**
     * Backing list for the account rows. The constructor rejects null, and adapter position i
     * binds element i.
     */
    public final ArrayList<ServiceAddress> serviceAccounts;
    /**
     * Contact records searched on each bind to pick the row's mailing address. The field may be
     * null, and then every row shows its own account address instead.
     */
    public ArrayList<AccountContact> addresses;
    /**
     * Read only in onCreateViewHolder and handed to the footer holder. It must therefore be set
     * before the footer is first created.
     */
    public CompletionListener addAccountListener;
    /**
     * Read on each bind and passed to the make-default link and to the whole-row click of type 4
     * rows. A null value is passed along unchanged.
     */
    public ResultHandler switchListener;
    /**
     * View type codes are 1 for account rows and 2 for the footer. onCreateViewHolder treats any
     * code other than 1 as the footer.
     */
    public final int itemViewType;
    public final int footerViewType;
    public OnAccountClickListener moreListener;
    public OnAddressSelectListener addressSelectListener;
    /**
     * Always true from the constructor, so the item count and the last-position check always
     * include the footer.
     */
    public final boolean hasFooter;

    public interface OnAccountClickListener {
        void onAccountClick(ServiceAddress serviceAddress);
    }

    public interface OnAddressSelectListener {
        void onAddressSelected(ServiceAddress pref);
    }

    public interface OnAccountActionListener {
        void onAccountAction(ServiceAddress serviceAddress);

    }

    /**
     * Only serviceAccountList is null-checked. The inflater is created from context here, so
     * context must be usable at construction.
     */
    public ServiceAccountAdapter(Context context, ArrayList<ServiceAddress> serviceAccountList, ArrayList<AccountContact> addresses) {
        Intrinsics.checkNotNullParameter(serviceAccountList, "serviceAccountList");
        this.context = context;
        this.serviceAccounts = serviceAccountList;
        this.addresses = addresses;
        inflater = LayoutInflater.from(context);
        itemViewType = 1;
        footerViewType = 2;
        hasFooter = true;
    }

    @Override
    public int getItemViewType(int i) {
        // The last position is the footer. Example: with three accounts getItemCount is 4, so
        // positions 0 to 2 are accounts and position 3 is the footer. With no accounts, the only
        // position, 0, is the footer.
        return this.hasFooter && i == this.getItemCount() - 1 ? this.footerViewType : this.itemViewType;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int itemPosition) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders are recycled, so each toggled view is set in both branches of its condition. A
        // branch that only showed or only hid a view would leave the previous row's state behind.
        if (holder instanceof AccountViewHolder accountViewHolder) {
            ServiceAddress serviceAddress = this.serviceAccounts.get(itemPosition);
            Intrinsics.checkNotNullExpressionValue(serviceAddress, "serviceAccountList[position]");
            ServiceAddress accountList = serviceAddress;
            // addresses and switchListener are read once per bind, so a change to these fields
            // reaches a row only when it is bound again.
            Iterable addressList = addresses;
            ResultHandler onAccountDefaultSelectListener = switchListener;
            TextView moreIcon = accountViewHolder.moreIcon;
            if (moreIcon != null) {
                // setTextSize(float) takes scaled pixels, so the integer resource value is used as
                // an sp size.
                moreIcon.setTextSize(ProfileUtils.getResourceInt(GlobalAccess.instance, R.integer.int_12));
            }

            View detailLayout = accountViewHolder.detailLayout;
            if (detailLayout != null) {
                detailLayout.setOnClickListener(new ClickDispatcher(ServiceAccountAdapter.this, accountList, 1));
            }

            // Without a nickname, show a home or business label instead
            String displayName = accountList.nickName.length() == 0
                    ? accountList.customerType == 1 ? LabelUtils.getResourceText(R.string.ML_MyAccount_MyHome) : LabelUtils.getResourceText(R.string.ML_MyAccount_MyBusiness)
                    : accountList.nickName;
            // nickName must be non-null, since its length is read. Example: an empty nickname with
            // customerType 1 shows the home label, while any other customerType shows the business
            // label.
            TextView detailRadio = accountViewHolder.detailRadio;
            if (detailRadio != null) {
                detailRadio.setText(displayName);
            }

            // The role pair is filled here for every row. It is then hidden again below for rows
            // whose type code is not 4.
            TextView roleTitle = accountViewHolder.roleTitle;
            if (roleTitle != null) {
                roleTitle.setText(LabelUtils.getResourceText(R.string.ML_Role));
            }

            TextView roleName = accountViewHolder.roleName;
            if (roleName != null) {
                roleName.setText(accountList.roleName);
            }

            // The code is trimmed and compared ignoring case, so " 4 " counts as type 4, and a
            // null code becomes empty and counts as another type. Other types show the six
            // title-and-value detail pairs and hide the role pair; type 4 does the reverse.
            if (!StringsKt.equals(AppUtils.trimToEmpty(accountList.accountTypeCode), "4", true)) {
                TextView categoryTitle = accountViewHolder.categoryTitle;
                if (categoryTitle != null) {
                    AppUtils.showView(categoryTitle);
                }

                TextView category = accountViewHolder.category;
                if (category != null) {
                    AppUtils.showView(category);
                }

                TextView phaseTitle = accountViewHolder.phaseTitle;
                if (phaseTitle != null) {
                    AppUtils.showView(phaseTitle);
                }

                TextView phase = accountViewHolder.phase;
                if (phase != null) {
                    AppUtils.showView(phase);
                }

                TextView officeTitle = accountViewHolder.officeTitle;
                if (officeTitle != null) {
                    AppUtils.showView(officeTitle);
                }

                TextView office = accountViewHolder.office;
                if (office != null) {
                    AppUtils.showView(office);
                }

                TextView connectedLoadTitle = accountViewHolder.connectedLoadTitle;
                if (connectedLoadTitle != null) {
                    AppUtils.showView(connectedLoadTitle);
                }

                TextView connectedLoad = accountViewHolder.connectedLoad;
                if (connectedLoad != null) {
                    AppUtils.showView(connectedLoad);
                }

                TextView connectionTypeTitle = accountViewHolder.connectionTypeTitle;
                if (connectionTypeTitle != null) {
                    AppUtils.showView(connectionTypeTitle);
                }

                TextView connectionType = accountViewHolder.connectionType;
                if (connectionType != null) {
                    AppUtils.showView(connectionType);
                }

                TextView supplyDateTitle = accountViewHolder.supplyDateTitle;
                if (supplyDateTitle != null) {
                    AppUtils.showView(supplyDateTitle);
                }

                TextView supplyDate = accountViewHolder.supplyDate;
                if (supplyDate != null) {
                    AppUtils.showView(supplyDate);
                }

                TextView roleTitle2 = accountViewHolder.roleTitle;
                if (roleTitle2 != null) {
                    AppUtils.setGone(roleTitle2);
                }

                TextView roleName2 = accountViewHolder.roleName;
                if (roleName2 != null) {
                    AppUtils.setGone(roleName2);
                }

                TextView categoryTitle2 = accountViewHolder.categoryTitle;
                // Titles come from label resources and values straight from the account. A null
                // value makes setText show an empty view.
                if (categoryTitle2 != null) {
                    categoryTitle2.setText(LabelUtils.getResourceText(R.string.ML_Category));
                }

                TextView category2 = accountViewHolder.category;
                if (category2 != null) {
                    category2.setText(accountList.category);
                }

                TextView phaseTitle2 = accountViewHolder.phaseTitle;
                if (phaseTitle2 != null) {
                    phaseTitle2.setText(LabelUtils.getResourceText(R.string.ML_Phase));
                }

                TextView phase2 = accountViewHolder.phase;
                if (phase2 != null) {
                    phase2.setText(accountList.phase);
                }

                TextView officeTitle2 = accountViewHolder.officeTitle;
                if (officeTitle2 != null) {
                    officeTitle2.setText(LabelUtils.getResourceText(R.string.ML_Office));
                }

                TextView office2 = accountViewHolder.office;
                if (office2 != null) {
                    office2.setText(accountList.office);
                }

                TextView connectedLoadTitle2 = accountViewHolder.connectedLoadTitle;
                if (connectedLoadTitle2 != null) {
                    connectedLoadTitle2.setText(LabelUtils.getResourceText(R.string.ML_Connected_Load));
                }

                TextView connectedLoad2 = accountViewHolder.connectedLoad;
                if (connectedLoad2 != null) {
                    connectedLoad2.setText(accountList.connectedLoad);
                }

                TextView connectionTypeTitle2 = accountViewHolder.connectionTypeTitle;
                if (connectionTypeTitle2 != null) {
                    connectionTypeTitle2.setText(LabelUtils.getResourceText(R.string.ML_Connection_Type));
                }

                TextView connectionType2 = accountViewHolder.connectionType;
                if (connectionType2 != null) {
                    connectionType2.setText(accountList.connectionType);
                }

                TextView supplyDateTitle2 = accountViewHolder.supplyDateTitle;
                if (supplyDateTitle2 != null) {
                    supplyDateTitle2.setText(LabelUtils.getResourceText(R.string.ML_Supply_Date));
                }

                TextView supplyDate2 = accountViewHolder.supplyDate;
                if (supplyDate2 != null) {
                    supplyDate2.setText(accountList.supplyDate);
                }

            } else {

                TextView categoryTitle3 = accountViewHolder.categoryTitle;

                if (categoryTitle3 != null) {
                    AppUtils.setGone(categoryTitle3);
                }

                TextView category3 = accountViewHolder.category;

                if (category3 != null) {
                    AppUtils.setGone(category3);
                }

                TextView phaseTitle3 = accountViewHolder.phaseTitle;

                if (phaseTitle3 != null) {
                    AppUtils.setGone(phaseTitle3);
                }

                TextView phase3 = accountViewHolder.phase;

                if (phase3 != null) {
                    AppUtils.setGone(phase3);
                }

                TextView officeTitle3 = accountViewHolder.officeTitle;

                if (officeTitle3 != null) {
                    AppUtils.setGone(officeTitle3);
                }

                TextView office3 = accountViewHolder.office;

                if (office3 != null) {
                    AppUtils.setGone(office3);
                }

                TextView connectedLoadTitle3 = accountViewHolder.connectedLoadTitle;

                if (connectedLoadTitle3 != null) {
                    AppUtils.setGone(connectedLoadTitle3);
                }

                TextView connectedLoad3 = accountViewHolder.connectedLoad;

                if (connectedLoad3 != null) {
                    AppUtils.setGone(connectedLoad3);
                }

                TextView connectionTypeTitle3 = accountViewHolder.connectionTypeTitle;

                if (connectionTypeTitle3 != null) {
                    AppUtils.setGone(connectionTypeTitle3);
                }

                TextView connectionType3 = accountViewHolder.connectionType;

                if (connectionType3 != null) {
                    AppUtils.setGone(connectionType3);
                }

                TextView supplyDateTitle3 = accountViewHolder.supplyDateTitle;

                if (supplyDateTitle3 != null) {
                    AppUtils.setGone(supplyDateTitle3);
                }

                TextView supplyDate3 = accountViewHolder.supplyDate;

                if (supplyDate3 != null) {
                    AppUtils.setGone(supplyDate3);
                }

                // Type 4 rows show the role pair and fill it again with the same values the shared
                // step above wrote.
                TextView roleTitle3 = accountViewHolder.roleTitle;

                if (roleTitle3 != null) {
                    AppUtils.showView(roleTitle3);
                }

                TextView roleName3 = accountViewHolder.roleName;

                if (roleName3 != null) {
                    AppUtils.showView(roleName3);
                }

                TextView roleTitle4 = accountViewHolder.roleTitle;

                if (roleTitle4 != null) {
                    roleTitle4.setText(LabelUtils.getResourceText(R.string.ML_Role));
                }

                TextView roleName4 = accountViewHolder.roleName;

                if (roleName4 != null) {
                    roleName4.setText(accountList.roleName);
                }
            }
            // Default and non-default rows toggle the same views in opposite ways. The default row
            // shows the active badge and hides the switch and unlink links, and a non-default row
            // does the reverse.
            if (accountList.isDefault) {
                View setActive = accountViewHolder.setActiveButton;
                if (setActive != null) {
                    // A new background drawable is built on every bind, with corner radius 100 and
                    // the resolved color.
                    DrawableBuilder builder = new DrawableBuilder();
                    builder.getConfig().shape = 0;
                    builder.setCornerRadius(100);
                    Context context = ServiceAccountAdapter.this.context;
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.listIconColor, typedValue, true);
                    int type = typedValue.type;
                    int color;
                    // Use the attribute only when it resolved to a color value
                    if ((28 <= type && type < 32)) {
                        color = typedValue.data;
                    } else {
                        // -1 as an ARGB int is opaque white. It is used when listIconColor is
                        // missing or is not a color.
                        color = -1;
                    }

                    builder.solidColor(color);
                    setActive.setBackground(builder.build());
                }

                View setActiveButton = accountViewHolder.setActiveButton;
                if (setActiveButton != null) {
                    AppUtils.showView(setActiveButton);
                }

                TextView switchAccount = accountViewHolder.switchAccount;
                if (switchAccount != null) {
                    AppUtils.setGone(switchAccount);
                }

                TextView unlinkAccount = accountViewHolder.unlinkAccount;
                if (unlinkAccount != null) {
                    AppUtils.setGone(unlinkAccount);
                }

                TextView defaultLabel = accountViewHolder.defaultLabel;
                if (defaultLabel != null) {
                    defaultLabel.setText(LabelUtils.getResourceText(R.string.ML_Default));
                }

                View contentContainer = accountViewHolder.contentContainer;
                if (contentContainer != null) {
                    // A transparent foreground replaces any foreground a recycled holder had. Type
                    // 4 rows set their own foreground further down.
                    contentContainer.setForeground(new ColorDrawable(0));
                }

                TextView defaultLabel1 = accountViewHolder.defaultLabel;
                if (defaultLabel1 != null) {
                    // Clearing the listener stops a recycled holder from carrying a click handler
                    // onto the default row.
                    defaultLabel1.setOnClickListener(null);
                }
            } else {
                View setActiveButton = accountViewHolder.setActiveButton;
                if (setActiveButton != null) {
                    AppUtils.setGone(setActiveButton);
                }

                TextView switchAccount2 = accountViewHolder.switchAccount;
                if (switchAccount2 != null) {
                    AppUtils.showView(switchAccount2);
                }

                View contentContainer = accountViewHolder.contentContainer;
                if (contentContainer != null) {
                    contentContainer.setForeground(new ColorDrawable(0));
                }

                TextView switchAccount3 = accountViewHolder.switchAccount;
                if (switchAccount3 != null) {
                    switchAccount3.setText(LabelUtils.getResourceText(R.string.ML_Make_Default));
                }

                TextView switchAccount4 = accountViewHolder.switchAccount;
                if (switchAccount4 != null) {
                    // The theme color string must be one Color.parseColor accepts. Otherwise it
                    // throws IllegalArgumentException and the bind fails.
                    switchAccount4.setTextColor(Color.parseColor(ThemeUtils.Companion.getThemeColor()));
                }

                CommonHelper.Utils helper = CommonHelper.Companion;
                TextView switchAccount5 = accountViewHolder.switchAccount;
                // Unlike most views, the switch link must exist in the layout: a missing view
                // fails here instead of being skipped.
                Intrinsics.checkNotNull(switchAccount5);
                helper.underlineText(switchAccount5);
                // Action 0 makes a click call switchListener.onStarted with this account. With a
                // null switchListener the click does nothing.
                accountViewHolder.switchAccount.setOnClickListener(new ActionClickListener2(onAccountDefaultSelectListener, accountList, 0));
                // The unlink link is shown only when the delete-account feature flag is on. It is
                // colored, underlined and given a click handler either way, so turning the flag on
                // needs only a rebind.
                if (FeatureFlags.isFeatureEnabled("MyAccount.ServiceAccounts.DeleteAccount")) {
                    TextView unlinkAccount = accountViewHolder.unlinkAccount;
                    if (unlinkAccount != null) {
                        AppUtils.showView(unlinkAccount);
                    }
                } else {
                    TextView unlinkAccount = accountViewHolder.unlinkAccount;
                    if (unlinkAccount != null) {
                        AppUtils.setGone(unlinkAccount);
                    }
                }

                TextView unlinkAccount = accountViewHolder.unlinkAccount;
                if (unlinkAccount != null) {
                    unlinkAccount.setTextColor(Color.parseColor(ThemeUtils.Companion.getThemeColor()));
                }

                TextView unlinkAccount2 = accountViewHolder.unlinkAccount;
                Intrinsics.checkNotNull(unlinkAccount2);
                helper.underlineText(unlinkAccount2);
                View unlinkView = accountViewHolder.unlinkAccount;
                // The unlink view must exist as well, since it is checked just above. Its click
                // carries this adapter and this account with action 13.
                unlinkView.setOnClickListener(new app.outage2.ActionClickListener(ServiceAccountAdapter.this, accountList, 13));
            }

            TextView title = accountViewHolder.title;
            if (title != null) {
                title.setText(LabelUtils.getResourceText(R.string.ML_CONFIRM_BILL_Lbl_PropertyAddress));
            }

            TextView headerAccountNumber = accountViewHolder.headerAccountNumber;
            if (headerAccountNumber != null) {
                UiHelpers.appendToTextView(StringBuilderFactory.createWithChar('#'), accountList.accountNumber, headerAccountNumber);
            }

            // Both number views get the account number, but this one is hidden right after, so
            // only the header shows it.
            TextView accountNumber1 = accountViewHolder.accountNumber;
            if (accountNumber1 != null) {
                UiHelpers.appendToTextView(StringBuilderFactory.createWithChar('#'), accountList.accountNumber, accountNumber1);
            }

            TextView accountNumber2 = accountViewHolder.accountNumber;
            if (accountNumber2 != null) {
                AppUtils.setGone(accountNumber2);
            }

            TextView accountAddress = accountViewHolder.accountAddress;
            if (accountAddress != null) {
                accountAddress.setText(accountList.address);
            }

            // The role and role-label views are hidden on every row. Any visible role comes from
            // the roleTitle and roleName pair set earlier.
            TextView role = accountViewHolder.role;
            if (role != null) {
                AppUtils.setGone(role);
            }

            TextView roleLabel = accountViewHolder.roleLabel;
            if (roleLabel != null) {
                AppUtils.setGone(roleLabel);
            }

            // Only type "4" rows get a primary foreground and a whole-row click. Rows of other
            // types have both cleared, so a recycled holder does not keep them.
            if (StringsKt.equals(AppUtils.trimToEmpty(accountList.accountTypeCode), "4", true)) {
                View itemView = accountViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                AppUtils.applyPrimaryForeground(itemView);
                // Action 14 receives switchListener, the account and the addresses list read at
                // the start of this bind.
                accountViewHolder.itemView.setOnClickListener(new ActionClickListener(onAccountDefaultSelectListener, accountList, addressList, 14));
            } else {
                accountViewHolder.itemView.setForeground(null);
                accountViewHolder.itemView.setOnClickListener(null);
                accountViewHolder.itemView.setClickable(false);
            }

            // Prefer a type 2 contact that has a value, otherwise the first type 1 contact
            AccountContact mailingContact = null;
            // Example: contacts [type 1 A, type 2 B with an effectiveToDate] pick B. Contacts
            // [type 1 A, type 2 C without one] pick A. A list with neither leaves null. Elements
            // must be AccountContact, or the cast throws.
            if (addressList != null) {
                Iterator iterator = addressList.iterator();
                while (iterator.hasNext()) {
                    AccountContact contact = (AccountContact) iterator.next();
                    if (contact.mailAddressType == 2 && AppUtils.hasValue(contact.effectiveToDate)) {
                        mailingContact = contact;
                        break;
                    }
                }
            }

            if (mailingContact == null && addressList != null) {
                Iterator iterator = addressList.iterator();
                while (iterator.hasNext()) {
                    AccountContact contact = (AccountContact) iterator.next();
                    if (contact.mailAddressType == 1) {
                        mailingContact = contact;
                        break;
                    }
                }
            }

            TextView mailingAddress = accountViewHolder.mailingAddress;

            if (mailingAddress != null) {
                // A null or empty full address falls back to the account address; otherwise the
                // trimmed full address is shown.
                String fullAddress = mailingContact != null ? mailingContact.fullAddress : null;
                // Fall back to the account's own address when no mailing address is known
                mailingAddress.setText(fullAddress == null || fullAddress.length() == 0
                        ? accountList.address
                        : AppUtils.trimToEmpty(mailingContact != null ? mailingContact.fullAddress : null));
            }

            TextView mailingAddressText = accountViewHolder.mailingAddress;
            // Binding writes the shown mailing text back into the account, so code reading
            // mailingAddress sees it only after the row has been bound. Without the view,
            // String.valueOf stores the text "null".
            accountList.mailingAddress = String.valueOf(mailingAddressText != null ? mailingAddressText.getText() : null);
            TextView mailingAddressTitle = accountViewHolder.mailingAddressTitle;
            if (mailingAddressTitle != null) {
                mailingAddressTitle.setText(LabelUtils.getResourceText(R.string.ML_SrvcRqust_div_MailAdd));
            }

            TextView paperlessBillingTitle = accountViewHolder.paperlessBillingTitle;
            if (paperlessBillingTitle != null) {
                paperlessBillingTitle.setText(LabelUtils.getResourceText(R.string.ML_PAPERLESS_BILLING));
            }

            TextView paperlessBillingStatus;
            if (accountList.paperlessEnrolled) {
                paperlessBillingStatus = accountViewHolder.paperlessBillingStatus;
                if (paperlessBillingStatus != null) {
                    paperlessBillingStatus.setText(LabelUtils.getResourceText(R.string.ML_ENROLL_PAPERLESS));
                }
            } else {
                paperlessBillingStatus = accountViewHolder.paperlessBillingStatus;
                if (paperlessBillingStatus != null) {
                    paperlessBillingStatus.setText(LabelUtils.getResourceText(R.string.ML_ADDRESS_DETAIL_ITEM_NOT_ENROLLED));
                }
            }

        } else if (holder instanceof AddAccountViewHolder) {
            AddAccountViewHolder addAccountViewHolder = (AddAccountViewHolder) holder;
            // The footer label is hidden, yet its text and its click handler, action 4 on the
            // holder, are still set on each bind.
            TextView addAccountLabel = addAccountViewHolder.addAccountLabel;
            if (addAccountLabel != null) {
                AppUtils.setGone(addAccountLabel);
            }

            TextView addAccountLabel1 = addAccountViewHolder.addAccountLabel;
            if (addAccountLabel1 != null) {
                addAccountLabel1.setText(LabelUtils.getResourceText(R.string.ML_PLUS_LINK_ACCOUNT));
            }

            View addAccountLabel2 = addAccountViewHolder.addAccountLabel;
            if (addAccountLabel2 != null) {
                addAccountLabel2.setOnClickListener(new app.actions.ClickDispatcher(addAccountViewHolder, 4));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // Only itemViewType gets an account row. Any other type, including the footer's 2, gets
        // the add-account holder with the listener current at that moment.
        if (viewType == this.itemViewType) {
            View view = inflater.inflate(R.layout.service_account_list_cell, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "mInflater.inflate(R.layo…list_cell, parent, false)");
            viewHolder = new AccountViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.simple_list_item_1, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "mInflater.inflate(R.layo…st_item_1, parent, false)");
            CompletionListener listener = this.addAccountListener;
            viewHolder = new AddAccountViewHolder(view, listener);
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // An empty account list still yields one item, the footer. onBindViewHolder sends it to
        // the add-account branch without reading serviceAccounts.
        return this.hasFooter && !serviceAccounts.isEmpty() ? 1 + serviceAccounts.size() : 1;
    }

    /**
     * Looks up every row view once by id, so binds avoid repeated searches. An id missing from the
     * layout leaves its field null, which binds skip, except that a non-default row requires
     * switchAccount and unlinkAccount.
     */
    public final class AccountViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultType = 0;
        public final TextView title;
        public final TextView headerAccountNumber;
        public final View detailLayout;
        public final TextView roleTitle;
        public final TextView roleName;
        public final TextView categoryTitle;
        public final TextView phaseTitle;
        public final TextView officeTitle;
        public final TextView connectedLoadTitle;
        public final TextView connectionTypeTitle;
        public final TextView supplyDateTitle;
        public final TextView category;
        public final TextView connectedLoad;
        public final TextView connectionType;
        public final TextView office;
        public final TextView accountAddress;
        public final TextView phase;
        public final TextView defaultLabel;
        public final TextView accountNumber;
        public final TextView supplyDate;
        public final TextView detailRadio;
        public final TextView roleLabel;
        public final TextView role;
        public final TextView moreIcon;
        public final View contentContainer;
        public final TextView mailingAddressTitle;
        public final TextView mailingAddress;
        public final TextView paperlessBillingTitle;
        public final TextView paperlessBillingStatus;
        public final View setActiveButton;
        public final TextView switchAccount;
        public final TextView unlinkAccount;

        public AccountViewHolder(View view) {
            super(view);
            this.detailLayout = view.findViewById(R.id.llAccountDetail);
            this.detailRadio = view.findViewById(R.id.rbAccountDetail);
            this.title = view.findViewById(R.id.tvTitle);
            this.headerAccountNumber = view.findViewById(R.id.tvHeaderAccountNumber);
            this.roleTitle = view.findViewById(R.id.tvRoleTitle);
            this.roleName = view.findViewById(R.id.tvRoleName);
            this.categoryTitle = view.findViewById(R.id.tvCategoryTitle);
            this.category = view.findViewById(R.id.tvCategory);
            this.phaseTitle = view.findViewById(R.id.tvPhaseTitle);
            this.phase = view.findViewById(R.id.tvPhase);
            this.officeTitle = view.findViewById(R.id.tvOfficeTitle);
            this.office = view.findViewById(R.id.tvOffice);
            this.connectedLoadTitle = view.findViewById(R.id.tvConnectedLoadTitle);
            this.connectedLoad = view.findViewById(R.id.tvConnectedLoad);
            this.connectionTypeTitle = view.findViewById(R.id.tvConnectionTypeTitle);
            this.connectionType = view.findViewById(R.id.tvConnectionType);
            this.supplyDateTitle = view.findViewById(R.id.tvSupplyDateTitle);
            this.supplyDate = view.findViewById(R.id.tvSupplyDate);
            this.accountAddress = view.findViewById(R.id.tvAccountAddress);
            this.accountNumber = view.findViewById(R.id.tvAccountNumber);
            this.roleLabel = view.findViewById(R.id.lblRole);
            this.role = view.findViewById(R.id.tvRole);
            this.defaultLabel = view.findViewById(R.id.tvDefault);
            this.moreIcon = view.findViewById(R.id.icMore);
            this.contentContainer = view.findViewById(com.karumi.dexter.R.id.container);
            this.mailingAddressTitle = view.findViewById(R.id.tvMailingAddressTitle);
            this.mailingAddress = view.findViewById(R.id.tvMailingAddress);
            this.paperlessBillingTitle = view.findViewById(R.id.tvPaperlessBillingTitle);
            this.paperlessBillingStatus = view.findViewById(R.id.tvPaperlessBillingStatus);
            this.setActiveButton = view.findViewById(R.id.setActive);
            this.switchAccount = view.findViewById(R.id.tvSwitchAccount);
            this.unlinkAccount = view.findViewById(R.id.tvUnlinkAccount);
        }
    }

    /**
     * Footer holder built on the tvLabel view. It keeps the add-account listener passed at
     * creation, so later changes to the adapter's field do not reach it.
     */
    public final class AddAccountViewHolder extends RecyclerView.ViewHolder {

        public static final int defaultType = 0;
        public final CompletionListener listener;
        public final TextView addAccountLabel;

        public AddAccountViewHolder(View view, CompletionListener addAccountListener) {
            super(view);
            this.listener = addAccountListener;
            this.addAccountLabel = (TextView) view.findViewById(R.id.tvLabel);

        }
    }

}
