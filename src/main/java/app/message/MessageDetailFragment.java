package app.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.callbacks2.EventListener;
import app.clicks2.MultiTypeAdapter;
import app.mailbox.MailAttachment;
import app.mailbox.MailMessage;
import app.mailbox.NotificationItem;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model.ActionCallback;
import app.model3.ApiResponse;
import app.notifications.viewmodel.NotificationsViewModel;
import app.util2.ModuleMenu;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message of the inbox with its thread: the messages of the thread, the star that saves it,
 * moving it to the trash (or deleting it for good from the trash), restoring it from the trash,
 * its attachments in a bottom sheet and a reply. The inbox passes the message as its server JSON
 * under "com.pelnelio.scm.MESSAGE".
 */
public final class MessageDetailFragment extends BasePickerFragment {
    public NotificationsViewModel viewModel;
    public NotificationItem message;
    public boolean isSaved;
    public boolean isInTrash;
    // The update in flight: "save", "unsave", "trash", "trash_putback" or "delete"
    public String currentAction = "";
    public String pendingAttachmentName;
    public final ArrayList<MailMessage> messages = new ArrayList<>();
    public final ArrayList<MailAttachment> attachments = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public AttachmentSheet attachmentSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String json = args != null ? args.getString("com.pelnelio.scm.MESSAGE") : null;
        if (json != null) {
            try {
                message = NotificationItem.PARSER.parse(new JSONObject(json));
                isSaved = message.saved;
                isInTrash = message.trashed;
            } catch (JSONException e) {
                message = null;
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        viewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
    }

    @Override
    public void setObservers() {
        viewModel.notificationMessages.observe(this, new MessageListObserver(this, 0));
        viewModel.updateDetailsResult.observe(this, new MessageActionObserver(this, 0));
        viewModel.errorResult.observe(this, new MessageActionObserver(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_detail, container, false);
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        return buildToolbarHeader(message != null ? message.subject : ModuleMenu.getModuleTitle("INBOX"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.rcvMessageThread);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MultiTypeAdapter(messages, new ActionListener(this));
        list.setAdapter(adapter);

        attachmentSheet = new AttachmentSheet(view.findViewById(R.id.llAttachmentSheet), new ActionListener(this));
        view.findViewById(R.id.icCloseAttachments).setOnClickListener(new GuestActionClickListener(this, 2));
        view.findViewById(R.id.btnViewAttachments).setOnClickListener(new GuestActionClickListener(this, 0));
        view.findViewById(R.id.btnReply).setOnClickListener(new GuestActionClickListener(this, 1));
        view.findViewById(R.id.icDeleteMessage).setOnClickListener(new DeleteClickListener(this, 0));
        view.findViewById(R.id.icRestoreMessage).setOnClickListener(new MessageActionClickListener(this, 0));
        view.findViewById(R.id.icSaveMessage).setOnClickListener(v -> toggleSaved());
        updateActionIcons();
        loadThread();
    }

    /** Asks for the thread of this message. */
    public final void loadThread() {
        if (message != null) {
            showLoader();
            viewModel.getMessageDetails(message.messageId);
        }
    }

    /** Saves an unsaved message, unsaves a saved one. */
    public final void toggleSaved() {
        if (message == null) {
            return;
        }
        currentAction = isSaved ? "unsave" : "save";
        JSONArray array = new JSONArray();
        array.put(message.messageId);
        showLoader();
        viewModel.saveMessages(array, !isSaved);
    }

    /**
     * Shows the star for the saved state, restore only in the trash, and the attachments button
     * only when the thread has attachments.
     */
    public final void updateActionIcons() {
        View view = getView();
        if (view == null) {
            return;
        }
        IconTextView star = view.findViewById(R.id.icSaveMessage);
        star.setText(getString(isSaved ? R.string.scm_star_filled : R.string.scm_star_blank));
        star.setVisibility(isInTrash ? View.GONE : View.VISIBLE);
        IconTextView delete = view.findViewById(R.id.icDeleteMessage);
        delete.setText(getString(isInTrash ? R.string.scm_delete_dark : R.string.scm_delete));
        view.findViewById(R.id.icRestoreMessage).setVisibility(isInTrash ? View.VISIBLE : View.GONE);
        attachments.clear();
        for (MailMessage mail : messages) {
            attachments.addAll(mail.attachments);
        }
        SCMButton viewAttachments = view.findViewById(R.id.btnViewAttachments);
        viewAttachments.setVisibility(attachments.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The reply: opens the new-message screen. */
    public final void handleBottomAction() {
        EventListener listener = getCommListener();
        if (listener != null) {
            listener.onEvent("MESSAGE_NEW", null);
        }
    }

    /** Retry of a failed request, by its tag. */
    public final void handleAction(String requestTag) {
        if ("GET_NOTIFICATIONS_DETAIL".equals(requestTag)) {
            loadThread();
        }
    }

    /** After an error the user acknowledged, the screen closes. */
    public final void onFailureAcknowledged() {
        closeScreen();
    }

    public final void closeScreen() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /** Without a connection the no-connection dialog offers to send the request again. */
    public final void refreshSession(SessionRefreshCallback callback) {
        showNoConnectionDialog(callback);
    }

    /** Closing the failure dialog does nothing more. */
    public static final class FailureDialogCallback implements ActionCallback {
        @Override
        public final void onAction() {
        }
    }

    /** Sends the failed request again once the connection is back. */
    public static final class SessionRefreshCallback implements NoConnectionDialogFragment.RetryListener {
        public final MessageDetailFragment fragment;
        public final ApiResponse response;

        public SessionRefreshCallback(MessageDetailFragment fragment, ApiResponse response) {
            this.fragment = fragment;
            this.response = response;
        }

        @Override
        public final void onRetry() {
            fragment.handleAction(response.requestTag);
        }
    }
}
