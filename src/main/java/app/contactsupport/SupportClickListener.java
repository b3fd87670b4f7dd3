/*
 * Handles taps on the chat and Instagram items of the contact-support screen. Action 0 opens chat,
 * and the utility type picks the kind: a web chat page in the in-app browser for type five, the
 * native ChatActivity for type six. Any other action loads the selected utility's AppConfig
 * synchronously through a UtilityQuery and opens its Instagram link.
 */
package app.contactsupport;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.model2.AppUtils;
import app.account.AppConfig;
import app.address.UtilityQuery;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.scm.module.chat.view.ChatActivity;
import com.pelnelio.tatapower.R;

import logging.ErrorLogger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class SupportClickListener implements View.OnClickListener {
    public final int action;
    public final ContactSupportFragment fragment;

    public SupportClickListener(ContactSupportFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The two type checks are separate ifs, so if both were true both chats would
                // open, and if neither is true the tap does nothing.
                if (SharedUser.isUtilityTypeFive()) {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, unlike the getActivity check used in the other branch.
                    FragmentActivity activity = fragment.requireActivity();
                    SCMBrowserActivity.SCMBrowserLauncher.launch(activity, "https://portal.example/site1/ChatBot.aspx", "Chat", false, false, false, null, null, null, 1008);
                }
                if (SharedUser.isUtilityTypeSix()) {
                    this.fragment.startActivity(new Intent(this.fragment.requireActivity(), ChatActivity.class));
                    break;
                }
                break;
            default:
                ContactSupportFragment contactSupportFragment = fragment;
                UtilityQuery query = new UtilityQuery(SharedUser.getSelectedUtilityId(), 1);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future future = executor.submit(query);
                executor.shutdown();
                Object result;
                try {
                    // Blocks until the query completes. On interruption or a query failure the
                    // error is logged and result is set to null, so the cast below yields a null
                    // config.
                    result = future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                    result = null;
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                    result = null;
                }
                AppConfig config = (AppConfig) result;
                String instagramUrl;
                // A null config or a null link becomes an empty string, which is still passed to
                // the browser launcher.
                if (config == null || (instagramUrl = config.getInstagramUrl()) == null) {
                    instagramUrl = "";
                }
                FragmentActivity activity2 = contactSupportFragment.getActivity();
                // Skips launching when the fragment has no activity, such as after it has been
                // detached.
                if (activity2 != null) {
                    String resourceText = AppUtils.getResourceText(R.string.ML_ConnectMe_Instagram);
                    SCMBrowserActivity.SCMBrowserLauncher.launch(activity2, instagramUrl, resourceText, false, false, false, null, null, null, 1016);
                    break;
                }
                break;
        }
    }
}
