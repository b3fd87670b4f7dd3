/*
 * Shows the user's notification messages as a paged list, with one tab per message type, and lets
 * the user select several messages to save, restore or delete them together. onViewCreated builds
 * the tabs, settles selectedNotificationType and calls selectType. selectType resets paging and
 * list state and calls loadMessages, which sends a "GET_NOTIFICATIONS" request through the view
 * model's repository. Selection lives in selectedNotifications and in the mode field of the lazily
 * built MessageItemAdapterDelegate, where 2 means selection mode; the header and action-bar
 * methods read both. viewModel, set by onRefresh, and selectedNotificationType must be set before
 * most methods run, or those methods throw.
 */
package app.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.UtilityAccount;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.address.DatabaseTask;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ItemClickListener;
import app.base2.ToolbarViews;
import app.billing5.ObserverRouter;
import app.camera.capture.RefreshListener;
import app.changepassword.ResultObserver;
import kotlin.collections.CollectionsKt;
import app.config.ConfigEntry;
import app.config2.PreferenceStore;
import analytics.Analytics;
import livebus.Event;
import livebus.EventCallback;
import app.features.FeatureFlags;
import app.footprint2.ResponseObserver;
import app.listeners.ClickDispatcher;
import module.common.adapterdelegate.LoadMoreItemDelegate;
import logging.ErrorLogger;
import app.mailbox.CategoryList;
import app.mailbox.MessageCategory;
import app.mailbox.NotificationItem;
import app.maintenance.UserProfile;
import app.metrics.codec.UiHelpers;
import notifications.AttachmentUploader;
import app.notifications.viewmodel.NotificationsViewModel;
import app.payment.ui2.MessageItemAdapterDelegate;
import app.profile.ProfileUtils;
import kotlin.LazyKt;
import app.util2.AppUtils;
import app.util2.ModuleMenu;
import app.util2.ScmAlertDialog;
import app.util2.ThemeUtils;
import viewmodel.BaseViewModel;
import helper.CryptoHelper;

import com.google.android.material.tabs.TabLayout;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import compat.ColorResolver;
import decoration.SpacingDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class MessagesFragment extends BasePickerFragment implements InboxListener.Callback {
    public static final Companion Companion = new Companion();
    /**
     * Entry of the tab being shown; its key picks the request placeholder, the header and the
     * toolbar labels. Every reader throws an uninitialized-property exception while it is null, so
     * onViewCreated sets it before calling selectType.
     */
    public ConfigEntry selectedNotificationType;
    /**
     * Reset to 0 by selectType and never advanced in this class. loadMessages asks for page
     * pageIndex + 1, so a fresh tab requests page 1. A nonzero value is treated as a later page
     * that needs the load-more footer.
     */
    public int pageIndex;
    public long nextCursor;
    public NotificationsViewModel viewModel;
    /**
     * Categories delivered to onInboxLoaded. On the inbox tab, the first category's id becomes the
     * request placeholder; a null value or an empty list falls back to 7.
     */
    public CategoryList inboxCategories;
    public boolean isLoading;
    public boolean hasMore;
    public int tabCount;
    public NotificationItem selectedItem;
    /**
     * Maps view id to view for findViewCached. It is cleared when the view is destroyed, so views
     * of an old hierarchy are not handed out.
     */
    public LinkedHashMap viewCache;
    public boolean shouldLoadMore = true;
    /**
     * Backing list of the RecyclerView adapter. onViewCreated passes this same instance to
     * ItemAdapter, so code edits it in place and then notifies the adapter rather than replacing
     * the list.
     */
    public ArrayList<AdapterItem> adapterItems = new ArrayList<>();
    /**
     * Loaded messages of the current tab. updateToolbarSelection compares its size with the
     * selection size to decide whether everything is selected.
     */
    public ArrayList<NotificationItem> notifications = new ArrayList<>();
    /**
     * Messages the user has checked. clearSelection also resets each one's flagged field before
     * emptying the list.
     */
    public ArrayList<NotificationItem> selectedNotifications = new ArrayList<>(0);
    public String lastAction = "none";
    /**
     * Set to "save", "unsave" or "trash_putback" just before saveMessages is called, both by
     * saveOrRestoreSelected and by ActionResultListener.
     */
    public String pendingAction = "none";

    // Reloads the selected tab when event 5 is delivered
    public EventCallback eventListener = new EventCallback() {
        @Override
        public final void onEvent(Event event) {
            if (event.type == 5) {
                ConfigEntry selectedType = MessagesFragment.this.selectedNotificationType;
                if (selectedType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedNotificationType");
                    throw null;
                }
                MessagesFragment.this.selectType(selectedType);
            }
        }
    };

    /**
     * Built once on first use from MessageDataFactory, so every getMessageAdapterItem call returns
     * the same footer object, which lets the contains check in loadMessages find it.
     */
    public final Lazy adapterItemHolder = LazyKt.lazy(MessageDataFactory.INSTANCE);

    /**
     * Reselecting a tab only reloads its type. Selecting a tab also restyles the tab strip,
     * empties selectedNotifications and rebuilds the header. A tab without a ConfigEntry tag
     * triggers no reload.
     */
    public final TabLayout.OnTabSelectedListener tabSelectionListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public final void onTabReselected(TabLayout.Tab tab) {
            Object tag;
            if (tab != null) {
                tag = tab.getTag();
            } else {
                tag = null;
            }
            ConfigEntry entry;
            if (tag instanceof ConfigEntry) {
                entry = (ConfigEntry) tag;
            } else {
                entry = null;
            }
            // The log message is built but not emitted
            android.support.v4.media.SharedHelpers.builderOf("Tab ReSelected: ").append(entry != null ? entry.label : null).toString();
            // Intrinsics.checkNotNull throws when GlobalAccess.analytics is null, which stops the
            // handler before any reload.
            Intrinsics.checkNotNull(GlobalAccess.analytics);
            if (entry != null) {
                MessagesFragment.this.selectType(entry);
            }
        }

        @Override
        public final void onTabSelected(TabLayout.Tab tab) {
            Object tag;
            if (tab != null) {
                tag = tab.getTag();
            } else {
                tag = null;
            }
            ConfigEntry entry;
            if (tag instanceof ConfigEntry) {
                entry = (ConfigEntry) tag;
            } else {
                entry = null;
            }
            TabLayout tlMessageType = (TabLayout) MessagesFragment.this.findViewCached(R.id.tlMessageType);
            AppUtils.updateTabLayout(tlMessageType);
            // The log message is built but not emitted
            new StringBuilder().append("Tab Selected: ").append(entry != null ? entry.label : null).toString();
            Intrinsics.checkNotNull(GlobalAccess.analytics);
            if (entry != null) {
                MessagesFragment.this.selectType(entry);
            }
            // Emptied after selectType and before applyHeader, so the header is rebuilt with no
            // selection.
            if (!MessagesFragment.this.selectedNotifications.isEmpty()) {
                MessagesFragment.this.selectedNotifications.clear();
            }
            MessagesFragment.this.applyHeader();
        }

        @Override
        public final void onTabUnselected(TabLayout.Tab tab) {
        }
    };
    public final Lazy selectionStateHolder;
    public final Lazy adapterHolder;
    public final Lazy helperHolder;

    public MessagesFragment() {
        viewCache = new LinkedHashMap<>();
        adapterHolder = LazyKt.lazy(() -> new MessageSelectionListener(this));
        helperHolder = LazyKt.lazy(() -> new MessageActionListener(this));
        // Each lambda runs only on its first getValue, after the constructor has assigned all
        // three holders, so the delegate can read helperHolder and adapterHolder whatever order
        // they are assigned in. The delegate receives MessageActionListener as its action listener
        // and MessageSelectionListener as its star listener.
        selectionStateHolder = LazyKt.lazy(() -> new MessageItemAdapterDelegate(
                (MessageItemAdapterDelegate.MessageActionListener) this.helperHolder.getValue(),
                (MessageItemAdapterDelegate.MessageStarListener) this.adapterHolder.getValue()));
    }

    /**
     * Leaves selection mode: it unflags and forgets every selected message, sets mode 1, redraws
     * the whole list, then rebuilds the header and the action bar. The mode must change first
     * because getHeaderConfig and updateActionButtons read it.
     */
    public final void clearSelection() {
        Iterator<NotificationItem> it = this.selectedNotifications.iterator();
        while (it.hasNext()) {
            it.next().flagged = false;
        }
        this.selectedNotifications.clear();
        this.getSelectionState().mode = 1;
        RecyclerView rv = (RecyclerView) this.findViewCached(R.id.rcvMessages);
        if (rv != null) {
            RecyclerView.Adapter adapter = rv.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        this.applyHeader();
        this.updateActionButtons();
    }

    /**
     * Sends one page request for the current tab. It first looks up the logged-in user on a
     * one-off thread and blocks until that lookup finishes. With no user, or when the lookup is
     * interrupted or fails (the error is logged), it returns without a request and without
     * touching the list.
     */
    public final void loadMessages() {
        DatabaseTask task = DatabaseTask.LOAD_LOGIN_USERS;
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future future = executorService.submit(task);
        // shutdown only refuses new tasks; the submitted lookup still runs, and the thread ends
        // once it is done.
        executorService.shutdown();
        Object profileResult = null;
        Object loginUser;
        try {
            loginUser = future.get();
        } catch (InterruptedException e) {
            ErrorLogger.log(e);
            loginUser = null;
        } catch (ExecutionException e) {
            ErrorLogger.log(e);
            loginUser = null;
        }
        if (loginUser != null) {
            ConfigEntry selectedType = this.selectedNotificationType;
            if (selectedType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedNotificationType");
                throw null;
            }
            String key = selectedType.key;
            // Placeholder id sent to the server for the tab. The default 4 stays only for
            // "BILLING". Starred gives 10, trash 9, sent 8, and inbox the first inbox category id.
            // Anything else, "MESSAGE_ALL" included, gives 7.
            int placeholderId = 4;
            // Each hash case is confirmed with equals, so a key that only shares a hash also ends
            // at 7.
            switch (key.hashCode()) {
                case -2046680953:
                    if (!key.equals("MESSAGE_STARRED")) {
                        placeholderId = 7;
                        break;
                    }
                    placeholderId = 10;
                    break;
                case -1486401522: {
                    if (!key.equals("MESSAGE_INBOX")) {
                        placeholderId = 7;
                        break;
                    }
                    // With inboxCategories null or its list empty, the inbox uses 7. Otherwise it
                    // uses the first category's id; for example, categories with ids 12 then 15
                    // give 12.
                    CategoryList categoryList = this.inboxCategories;
                    if (categoryList != null) {
                        Collection categories = categoryList.categories;
                        if (categories != null && categories.isEmpty()) {
                            placeholderId = 7;
                            break;
                        }
                        CategoryList categoryList2 = this.inboxCategories;
                        Intrinsics.checkNotNull(categoryList2);
                        placeholderId = CollectionsKt.first(categoryList2.categories).categoryId;
                        break;
                    }
                    placeholderId = 7;
                    break;
                }
                case -1476124480:
                    if (!key.equals("MESSAGE_TRASH")) {
                        placeholderId = 7;
                        break;
                    }
                    placeholderId = 9;
                    break;
                case 608153179:
                    if (!key.equals("BILLING")) {
                        placeholderId = 7;
                    }
                    break;
                case 1060719856:
                    if (!key.equals("MESSAGE_SENT")) {
                        placeholderId = 7;
                        break;
                    }
                    placeholderId = 8;
                    break;
                case 1281125673: {
                    key.equals("MESSAGE_ALL");
                    placeholderId = 7;
                    break;
                }
                default:
                    placeholderId = 7;
                    break;
            }
            // PlaceHolderIDs holds the categories from CryptoHelper.getSavedValues, in their
            // order, followed by this tab's placeholder. For example, saved ids 3 and 5 on the
            // trash tab give "3,5,9". Duplicates are kept.
            ArrayList<MessageCategory> savedCategories = CryptoHelper.getSavedValues();
            ArrayList<String> categoryIds = new ArrayList<>();
            for (MessageCategory category : savedCategories) {
                categoryIds.add(String.valueOf(category.categoryId));
            }
            categoryIds.add(String.valueOf(placeholderId));
            this.shouldLoadMore = true;
            SCMTextView tvNoData = (SCMTextView) this.findViewCached(R.id.tvNoData);
            if (tvNoData != null) {
                AppUtils.setGone(tvNoData);
            }
            // On the first page hideLoader is called. On later pages the shared footer item is
            // appended, and the contains check keeps a second load from adding another.
            if (this.pageIndex == 0) {
                this.hideLoader();
            } else if (!this.adapterItems.contains(this.getMessageAdapterItem())) {
                this.adapterItems.add(this.getMessageAdapterItem());
                RecyclerView rv = (RecyclerView) this.findViewCached(R.id.rcvMessages);
                if (rv != null) {
                    RecyclerView.Adapter adapter = rv.getAdapter();
                    if (adapter != null) {
                        // The footer was just added at the end, so its position is size - 1.
                        adapter.notifyItemInserted(this.adapterItems.size() - 1);
                    }
                }
            }
            NotificationsViewModel notificationsViewModel = this.viewModel;
            if (notificationsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The server page is one ahead of pageIndex: 0 requests page 1.
            int nextPage = this.pageIndex + 1;
            // categoryIds always holds at least the placeholder, so a mutable copy is the value
            // used.
            ArrayList ids = categoryIds.size() > 0 ? (ArrayList) CollectionsKt.toMutableList(categoryIds) : categoryIds;
            AttachmentUploader repository = notificationsViewModel.getRepository();
            Objects.requireNonNull(repository);
            HashMap<String, String> params = new HashMap<>();
            // Language comes from the stored preference, with "EN" when none is stored.
            params.put("LanguageCode", (String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN"));
            UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
            String accountNumber = "";
            String userId;
            // No selected account, or no user id on it, leaves UserID empty.
            if (account == null || (userId = account.getUserId()) == null) {
                userId = "";
            }
            params.put("UserID", userId);
            params.put("PageSize", "10");
            // The login-user lookup is repeated here and its result is read as a UserProfile for
            // TimeOffset. A failure is logged; a failed or null lookup gives an empty offset.
            DatabaseTask profileTask = DatabaseTask.LOAD_LOGIN_USERS;
            ExecutorService profileExecutor = Executors.newSingleThreadExecutor();
            Future profileFuture = profileExecutor.submit(profileTask);
            profileExecutor.shutdown();
            try {
                profileResult = profileFuture.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
            }
            UserProfile profile = (UserProfile) profileResult;
            String timeOffset;
            if (profile == null || (timeOffset = profile.timeOffset) == null) {
                timeOffset = "";
            }
            params.put("TimeOffset", timeOffset);
            UtilityAccount selectedAccount = ServiceAddressHelper.getSelectedAddress();
            if (selectedAccount != null) {
                String number = selectedAccount.getAccountNumber();
                if (number != null) {
                    accountNumber = number;
                }
            }
            params.put("AccountNumber", accountNumber);
            params.put("PlaceHolderID", String.valueOf(placeholderId));
            params.put("PageIndex", String.valueOf(nextPage));
            // joinToString with limit -1 never truncates, so every id is sent, comma separated.
            params.put("PlaceHolderIDs", CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null));
            // The request type "GET_NOTIFICATIONS" is what ActionResultListener.onRetry matches to
            // call loadMessages again after a connection failure.
            ApiRequest.sendRequest(repository,
                    "https://notifications.example/NotificationAPI/Notification/GetInboxMessages",
                    "GET_NOTIFICATIONS", params, null, null, false, false, 0, null, false, null, false, 4088, null);
        }
    }

    /**
     * Shows the bulk-action card only in selection mode (mode 2) and hides it otherwise. The
     * new-message button is hidden in both modes.
     */
    public final void updateActionButtons() {
        if (this.getSelectionState().mode == 2) {
            CardView cvSelectionOption = (CardView) this.findViewCached(R.id.cvSelectionOption);
            if (cvSelectionOption != null) {
                AppUtils.showView(cvSelectionOption);
            }
            SCMButton btnNewMessage = (SCMButton) this.findViewCached(R.id.btnNewMessage);
            if (btnNewMessage != null) {
                AppUtils.setGone(btnNewMessage);
            }
        } else {
            CardView cvSelectionOption2 = (CardView) this.findViewCached(R.id.cvSelectionOption);
            if (cvSelectionOption2 != null) {
                AppUtils.setGone(cvSelectionOption2);
            }
            SCMButton btnNewMessage = (SCMButton) this.findViewCached(R.id.btnNewMessage);
            if (btnNewMessage != null) {
                AppUtils.setGone(btnNewMessage);
            }
        }
    }

    /**
     * Asks for confirmation before deleting the selected messages; the trash tab uses its own
     * wording. Only the confirm button gets a listener, a MessageBulkActionListener built with
     * code 2; the cancel button is given none.
     */
    public final void showDeleteConfirmation() {
        ConfigEntry selectedType = this.selectedNotificationType;
        if (selectedType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedNotificationType");
            throw null;
        }
        String message = this.getMlString(Intrinsics.areEqual(selectedType.key, "MESSAGE_TRASH")
                ? R.string.ML_Notification_Span_ErrMsg_Delete_Message
                : R.string.ML_Delete_Sure);
        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
        String text = this.formatMlText(message);
        FragmentActivity activity = this.requireActivity();
        String title = this.getMlString(R.string.ML_Confirmation);
        String cancel = this.getMlString(R.string.ML_OTP_Btn_Cancel);
        String confirm = this.getMlString(R.string.ML_Continue);
        MessageBulkActionListener listener = new MessageBulkActionListener(this, 2);
        ScmAlertDialog.DialogHelper.show3(dialogHelper, text, activity, title, confirm, listener, null, null, cancel, null,
                0, 0, 0, 0, 0, 261832);
    }

    /**
     * Sends the selected message ids to saveMessages and records in pendingAction which action
     * they stand for. On the trash tab it is always "trash_putback". Elsewhere it starts as
     * "unsave" and turns to "save" when any selected message is unsaved. For example, one saved
     * and one unsaved message give "save", while two saved ones give "unsave".
     */
    public final void saveOrRestoreSelected() {
        JSONArray jSONArray = new JSONArray();
        ConfigEntry selectedType = this.selectedNotificationType;
        if (selectedType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedNotificationType");
            throw null;
        }
        if (Intrinsics.areEqual(selectedType.key, "MESSAGE_TRASH")) {
            this.pendingAction = "trash_putback";
        } else {
            this.pendingAction = "unsave";
        }
        for (NotificationItem item : this.selectedNotifications) {
            if (!item.saved) {
                ConfigEntry selectedType2 = this.selectedNotificationType;
                if (selectedType2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedNotificationType");
                    throw null;
                }
                if (!Intrinsics.areEqual(selectedType2.key, "MESSAGE_TRASH")) {
                    this.pendingAction = "save";
                }
            }
            jSONArray.put(item.messageId);
        }
        this.hideLoader();
        NotificationsViewModel notificationsViewModel = this.viewModel;
        if (notificationsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        notificationsViewModel.saveMessages(jSONArray, false);
    }

    /**
     * Switches to a tab type from scratch: page and cursor go back to 0, both lists are emptied,
     * the list is redrawn, and selection mode is left if active. The type is stored only then,
     * right before loadMessages, which reads it.
     */
    public final void selectType(ConfigEntry module) {
        this.pageIndex = 0;
        this.nextCursor = 0L;
        this.adapterItems.clear();
        this.notifications.clear();
        this.shouldLoadMore = true;
        RecyclerView rv = (RecyclerView) this.findViewCached(R.id.rcvMessages);
        if (rv != null) {
            RecyclerView.Adapter adapter = rv.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (this.getSelectionState().mode == 2) {
            this.getSelectionState().mode = 1;
            this.applyHeader();
            this.updateActionButtons();
        }
        this.selectedNotificationType = module;
        this.loadMessages();
    }

    /**
     * Refreshes the bulk-action bar's texts and icons for the current selection and tab. The
     * toggle checkbox is checked and shows the unselect-all label when the selected count equals
     * the loaded count, which also holds for 0 of 0.
     */
    public final void updateToolbarSelection() {
        int selectedCount = this.selectedNotifications.size();
        int totalCount = this.notifications.size();
        boolean allSaved = true;
        boolean allSelected = selectedCount == totalCount;
        TextView checkBox = (SCMCheckBox) this.findViewCached(R.id.chkToggleSelection);
        if (checkBox != null) {
            String text;
            if (allSelected) {
                CompoundButton chkToggle = (SCMCheckBox) this.findViewCached(R.id.chkToggleSelection);
                if (chkToggle != null) {
                    chkToggle.setChecked(true);
                }
                text = this.getMlString(R.string.ML_Unselect_All);
            } else {
                CompoundButton chkToggle2 = (SCMCheckBox) this.findViewCached(R.id.chkToggleSelection);
                if (chkToggle2 != null) {
                    chkToggle2.setChecked(false);
                }
                text = this.getMlString(R.string.ML_Checkbox_Account);
            }
            checkBox.setText(text);
        }
        ConfigEntry selectedType = this.selectedNotificationType;
        if (selectedType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedNotificationType");
            throw null;
        }
        // The trash tab shows the dark delete icon; other tabs show the regular one.
        if (Intrinsics.areEqual(selectedType.key, "MESSAGE_TRASH")) {
            ((IconTextView) this.findViewCached(R.id.icDelete)).setText(this.getString(R.string.scm_delete_dark));
        } else {
            ((IconTextView) this.findViewCached(R.id.icDelete)).setText(this.getString(R.string.scm_delete));
        }
        TextView icSave = (IconTextView) this.findViewCached(R.id.icSave);
        if (icSave != null) {
            ConfigEntry selectedType2 = this.selectedNotificationType;
            if (selectedType2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedNotificationType");
                throw null;
            }
            String icon;
            if (Intrinsics.areEqual(selectedType2.key, "MESSAGE_TRASH")) {
                TextView textView = (SCMTextView) this.findViewCached(R.id.tvSave);
                if (textView != null) {
                    textView.setText(this.getMlString(R.string.ML_restore));
                }
                TextView textView2 = (SCMTextView) this.findViewCached(R.id.tvDelete);
                if (textView2 != null) {
                    textView2.setText(this.getMlString(R.string.ML_Delete));
                }
                icon = this.getString(R.string.scm_back_icon);
            } else {
                TextView textView3 = (SCMTextView) this.findViewCached(R.id.tvDelete);
                if (textView3 != null) {
                    textView3.setText(this.getMlString(R.string.Notification_Cell_Label_Trash));
                }
                // allSaved starts true, so an empty selection counts as all saved and shows the
                // unsave label with a blank star. One unsaved message switches to the save label
                // with a filled, star-colored icon.
                Iterator<NotificationItem> iterator = this.selectedNotifications.iterator();
                while (iterator.hasNext()) {
                    if (!iterator.next().saved) {
                        allSaved = false;
                    }
                }
                if (!allSaved) {
                    TextView textView4 = (SCMTextView) this.findViewCached(R.id.tvSave);
                    if (textView4 != null) {
                        textView4.setText(this.getMlString(R.string.ML_MyAccount_btn_Save));
                    }
                    TextView textView5 = (IconTextView) this.findViewCached(R.id.icSave);
                    if (textView5 != null) {
                        Context appContext = GlobalAccess.Companion.getAppContext();
                        Object defaultValue = ColorResolver.defaultValue;
                        textView5.setTextColor(ColorResolver.Impl.resolve(appContext, R.color.star_filled_color));
                    }
                    icon = this.getString(R.string.scm_star_filled);
                } else {
                    TextView textView6 = (SCMTextView) this.findViewCached(R.id.tvSave);
                    if (textView6 != null) {
                        textView6.setText(this.getMlString(R.string.ML_UnSave));
                    }
                    TextView textView7 = (IconTextView) this.findViewCached(R.id.icSave);
                    if (textView7 != null) {
                        Context appContext2 = GlobalAccess.Companion.getAppContext();
                        Object defaultValue = ColorResolver.defaultValue;
                        textView7.setTextColor(ColorResolver.Impl.resolve(appContext2, R.color.toolbar_controller_color));
                    }
                    icon = this.getString(R.string.scm_star_blank);
                }
            }
            icSave.setText(icon);
        }
        ConfigEntry selectedType3 = this.selectedNotificationType;
        if (selectedType3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedNotificationType");
            throw null;
        }
        // On the saved tab these labels and the blank star are applied last, overriding the choice
        // made above.
        if (Intrinsics.areEqual(selectedType3.key, "MESSAGE_STARRED")) {
            TextView textView8 = (SCMTextView) this.findViewCached(R.id.tvSave);
            if (textView8 != null) {
                textView8.setText(this.getMlString(R.string.ML_UnSave));
            }
            TextView textView9 = (SCMTextView) this.findViewCached(R.id.tvDelete);
            if (textView9 != null) {
                textView9.setText(this.getMlString(R.string.Notification_Cell_Label_Trash));
            }
            TextView textView10 = (IconTextView) this.findViewCached(R.id.icSave);
            if (textView10 != null) {
                textView10.setText(this.getString(R.string.scm_star_blank));
            }
            TextView textView11 = (IconTextView) this.findViewCached(R.id.icSave);
            if (textView11 != null) {
                Context appContext3 = GlobalAccess.Companion.getAppContext();
                Object defaultValue = ColorResolver.defaultValue;
                textView11.setTextColor(ColorResolver.Impl.resolve(appContext3, R.color.toolbar_controller_color));
            }
        }
    }

    /**
     * Keeps the inbox categories and reloads the current tab from page 1, so an inbox request can
     * now use the first category as its placeholder.
     */
    @Override
    public final void onInboxLoaded(CategoryList result) {
        this.inboxCategories = result;
        ConfigEntry selectedType = this.selectedNotificationType;
        if (selectedType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedNotificationType");
            throw null;
        }
        this.selectType(selectedType);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Registers eventListener for event type 5 with this fragment as owner while it is
        // attached.
        Analytics.instance.register(5, this, this.eventListener);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Analytics.instance.unregister(0, this.eventListener);
    }

    /**
     * Keeps only the tab key; onViewCreated rebuilds a ConfigEntry from it. Saving before a tab
     * type is set throws.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        ConfigEntry selectedType = this.selectedNotificationType;
        if (selectedType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedNotificationType");
            throw null;
        }
        outState.putString("com.pelnelio.scm.MODULE_ID", selectedType.key);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored key replaces the entry. If it matches none of the tabs built below, the first
        // tab is used instead.
        if (savedInstanceState != null && savedInstanceState.containsKey("com.pelnelio.scm.MODULE_ID")) {
            String string = savedInstanceState.getString("com.pelnelio.scm.MODULE_ID", "NONE");
            this.selectedNotificationType = new ConfigEntry(string);
        }
        View newMessageBtn = (SCMButton) this.findViewCached(R.id.btnNewMessage);
        if (newMessageBtn != null) {
            newMessageBtn.setOnClickListener(ItemClickListener.Companion.getACTION_5());
        }
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.findViewCached(R.id.srlMessages);
        if (refreshLayout != null) {
            int[] colors = new int[3];
            ThemeUtils instance = ThemeUtils.instance;
            // The refresh spinner cycles through the theme, button and theme colors, each parsed
            // from a color string.
            colors[0] = Color.parseColor(instance.getThemeColor());
            colors[1] = Color.parseColor(instance.getButtonColor());
            colors[2] = Color.parseColor(instance.getThemeColor());
            refreshLayout.setColorSchemeColors(colors);
        }
        SwipeRefreshLayout srlMessages = (SwipeRefreshLayout) this.findViewCached(R.id.srlMessages);
        if (srlMessages != null) {
            srlMessages.setOnRefreshListener(new RefreshListener(this, 28));
        }
        View chkToggleSelection = (SCMCheckBox) this.findViewCached(R.id.chkToggleSelection);
        if (chkToggleSelection != null) {
            chkToggleSelection.setOnClickListener(new MessageToolbarListener(this, 1));
        }
        View llSave = (LinearLayout) this.findViewCached(R.id.llSave);
        if (llSave != null) {
            llSave.setOnClickListener(new MessageBulkActionListener(this, 0));
        }
        IconTextView icSave = (IconTextView) this.findViewCached(R.id.icSave);
        if (icSave != null) {
            icSave.setOnClickListener(new ClickDispatcher(this, 1));
        }
        View llDelete = (LinearLayout) this.findViewCached(R.id.llDelete);
        if (llDelete != null) {
            llDelete.setOnClickListener(new MessageToolbarListener(this, 2));
        }
        IconTextView icDelete = (IconTextView) this.findViewCached(R.id.icDelete);
        if (icDelete != null) {
            icDelete.setOnClickListener(new MessageBulkActionListener(this, 1));
        }
        RecyclerView rcvMessages = (RecyclerView) this.findViewCached(R.id.rcvMessages);
        if (rcvMessages != null) {
            rcvMessages.setHasFixedSize(true);
        }
        RecyclerView rcvMessages2 = (RecyclerView) this.findViewCached(R.id.rcvMessages);
        if (rcvMessages2 != null) {
            rcvMessages2.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        }
        RecyclerView rcvMessages3 = (RecyclerView) this.findViewCached(R.id.rcvMessages);
        if (rcvMessages3 != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(rcvMessages3);
        }
        RecyclerView rcvMessages4 = (RecyclerView) this.findViewCached(R.id.rcvMessages);
        if (rcvMessages4 != null) {
            int dimen = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.Companion,
                    R.dimen.horizontal_vertical_cell_spacing);
            rcvMessages4.addItemDecoration(new SpacingDecoration(dimen, 1));
        }
        RecyclerView rcvMessages5 = (RecyclerView) this.findViewCached(R.id.rcvMessages);
        if (rcvMessages5 != null) {
            // View type 1 is drawn by the selection-aware message delegate and type 2 by the
            // load-more footer. adapterItems is handed over by reference.
            ArrayList<AdapterItem> items = this.adapterItems;
            ItemTypeRegistry registry = new ItemTypeRegistry();
            registry.register(1, this.getSelectionState());
            registry.register(2, new LoadMoreItemDelegate());
            rcvMessages5.setAdapter(new ItemAdapter(items, registry));
        }
        RecyclerView rcvMessages6 = (RecyclerView) this.findViewCached(R.id.rcvMessages);
        if (rcvMessages6 != null) {
            rcvMessages6.addOnScrollListener(new MessageScrollListener(this));
        }
        ModuleMenu instance2 = ModuleMenu.INSTANCE;
        // Inbox is always the first tab; sent, saved and trash follow only when their feature flag
        // is on, so the list is never empty.
        ArrayList<ConfigEntry> list = new ArrayList<>();
        list.add(new ConfigEntry("MESSAGE_INBOX"));
        if (FeatureFlags.isEnabled("Notification.Sent")) {
            android.support.v4.media.MiscUtils.addItem("MESSAGE_SENT", list);
        }
        if (FeatureFlags.isEnabled("Notification.Saved")) {
            android.support.v4.media.MiscUtils.addItem("MESSAGE_STARRED", list);
        }
        if (FeatureFlags.isEnabled("Notification.Trash")) {
            android.support.v4.media.MiscUtils.addItem("MESSAGE_TRASH", list);
        }
        // Keeps a restored type that matches a tab by key. Otherwise, or when none was set, the
        // first tab, the inbox, is chosen. For example, a saved "MESSAGE_TRASH" with the trash
        // flag off falls back to the inbox.
        if (list.size() > 0) {
            if (this.selectedNotificationType != null) {
                ConfigEntry match = null;
                Iterator<ConfigEntry> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ConfigEntry entry = iterator.next();
                    ConfigEntry selectedType = this.selectedNotificationType;
                    if (selectedType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedNotificationType");
                        throw null;
                    }
                    if (Intrinsics.areEqual(entry.key, selectedType.key)) {
                        match = entry;
                        break;
                    }
                }
                if (match == null) {
                    this.selectedNotificationType = CollectionsKt.first(list);
                }
            } else {
                this.selectedNotificationType = CollectionsKt.first(list);
            }
        }
        for (ConfigEntry configEntry : list) {
            TabLayout tlMessageType = (TabLayout) this.findViewCached(R.id.tlMessageType);
            TabLayout.Tab newTab;
            if (tlMessageType != null) {
                newTab = tlMessageType.newTab();
                newTab.setText(configEntry.label);
                newTab.setContentDescription(configEntry.label);
                newTab.setTag(configEntry);
            } else {
                newTab = null;
            }
            if (newTab != null) {
                TabLayout tlMessageType2 = (TabLayout) this.findViewCached(R.id.tlMessageType);
                if (tlMessageType2 != null) {
                    tlMessageType2.addTab(newTab);
                }
                String key = configEntry.key;
                ConfigEntry selectedType2 = this.selectedNotificationType;
                if (selectedType2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedNotificationType");
                    throw null;
                }
                if (Intrinsics.areEqual(key, selectedType2.key)) {
                    // Tabs are selected here before tabSelectionListener is attached below, so
                    // this selection starts no load; the selectType call at the end does that
                    // once.
                    newTab.select();
                }
            }
        }
        TabLayout tlMessageType3 = (TabLayout) this.findViewCached(R.id.tlMessageType);
        if (tlMessageType3 != null) {
            AppUtils.styleTabLayout(tlMessageType3);
        }
        TabLayout tlMessageType4 = (TabLayout) this.findViewCached(R.id.tlMessageType);
        if (tlMessageType4 != null) {
            tlMessageType4.addOnTabSelectedListener(this.tabSelectionListener);
        }
        if (list.size() > 3) {
            TabLayout tlMessageType5 = (TabLayout) this.findViewCached(R.id.tlMessageType);
            if (tlMessageType5 != null) {
                tlMessageType5.setTabMode(TabLayout.MODE_FIXED);
            }
        } else {
            TabLayout tlMessageType6 = (TabLayout) this.findViewCached(R.id.tlMessageType);
            if (tlMessageType6 != null) {
                tlMessageType6.setTabMode(TabLayout.MODE_FIXED);
            }
        }
        ConfigEntry selectedType3 = this.selectedNotificationType;
        if (selectedType3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedNotificationType");
            throw null;
        }
        // First load for the chosen tab, starting from page 1.
        this.selectType(selectedType3);
        SCMButton btnNewMessage = (SCMButton) this.findViewCached(R.id.btnNewMessage);
        if (btnNewMessage != null) {
            AppUtils.setGone(btnNewMessage);
        }
    }

    /**
     * Outside selection mode (mode 1), this builds a list header titled with the inbox module
     * title; on the inbox tab only, it adds a sort icon wired to MessageToolbarListener code 3. In
     * selection mode the title is the count, for example 3 selected gives "3 " followed by the
     * selected label, with a cancel cross icon and no left icon. The bottom margin is 0 in both
     * cases.
     */
    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        ToolbarViews.ToolbarConfig buildToolbarHeader;
        if (this.getSelectionState().mode == 1) {
            ArrayList rightIcons = new ArrayList<>();
            ConfigEntry selectedType = this.selectedNotificationType;
            if (selectedType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedNotificationType");
                throw null;
            }
            if (Intrinsics.areEqual(selectedType.key, "MESSAGE_INBOX")) {
                rightIcons = new ArrayList<>();
                GlobalAccess.Companion companion = GlobalAccess.Companion;
                rightIcons.add(new ToolbarViews.ToolbarRightIcon(UiHelpers.getResourceString(companion, R.string.scm_sort,
                        "GlobalAccess.getGlobalAp\u2026esources.getString(resId)"), new MessageToolbarListener(this, 3), 1,
                        this.getMlString(R.string.ML_History_Lbl_Filter),
                        ProfileUtils.getResourceInt(companion, R.integer.int_25), 0, 96));
            }
            buildToolbarHeader = BasePickerFragment.buildListHeader(this, ModuleMenu.INSTANCE.getModuleTitle("INBOX"),
                    rightIcons, false, 4, null);
            buildToolbarHeader.marginBottom = 0.0F;
        } else {
            buildToolbarHeader = BasePickerFragment.buildToolbarHeader(this,
                    this.selectedNotifications.size() + " " + this.getMlString(R.string.ML_Msg_Selected), null, null,
                    false, 14, null);
            GlobalAccess.Companion companion = GlobalAccess.Companion;
            ToolbarViews.ToolbarConfig.withRightIcon(buildToolbarHeader,
                    UiHelpers.getResourceString(companion, R.string.scm_cross_icon,
                    "GlobalAccess.getGlobalAp\u2026esources.getString(resId)"), new MessageToolbarListener(this, 0), 1,
                    this.getMlString(R.string.ML_OTP_Btn_Cancel), ProfileUtils.getResourceInt(companion, R.integer.int_20),
                    0, null, 96);
            buildToolbarHeader.hasLeftIcon = false;
            buildToolbarHeader.marginBottom = 0.0F;
        }
        return buildToolbarHeader;
    }

    /**
     * Observes the view model's notification data, update-detail results and general state, each
     * with this fragment as lifecycle owner. viewModel must already be set.
     */
    @Override
    public final void onReset() {
        NotificationsViewModel notificationsViewModel = this.viewModel;
        if (notificationsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        notificationsViewModel.notificationsData.observe(this, new ResponseObserver(this, 17));
        NotificationsViewModel notificationsViewModel2 = this.viewModel;
        if (notificationsViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        notificationsViewModel2.updateDetailsResult.observe(this, new ResultObserver(this, 24));
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        baseViewModel.stateData.observe(this, new ResultObserver(this, 22));
    }

    /**
     * Returns the cached view for an id, or looks it up in the current root view and caches a hit.
     * Misses are not cached, so a later call retries. With no root view or an unknown id it
     * returns null.
     */
    public final View findViewCached(int n) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view2 = (View) linkedHashMap.get(n);
        if (view2 == null) {
            View view = this.getView();
            if (view != null) {
                view2 = view.findViewById(n);
                if (view2 != null) {
                    linkedHashMap.put(n, view2);
                    return view2;
                }
            }
            view2 = null;
        }
        return view2;
    }

    public final AdapterItem getMessageAdapterItem() {
        return (AdapterItem) this.adapterItemHolder.getValue();
    }

    /**
     * The single message delegate whose mode field the fragment uses: 2 for selection mode, 1
     * otherwise.
     */
    public final MessageItemAdapterDelegate getSelectionState() {
        return (MessageItemAdapterDelegate) this.selectionStateHolder.getValue();
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider returns the NotificationsViewModel already held for this fragment, or
        // creates one, so repeated calls keep the same instance.
        this.viewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messaging, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is dropped along with it.
        this.viewCache.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public static final class Companion {
    }
}
