/*
 * Handles taps on the help list: id 5 opens the FAQ address in the in-app browser and id 6 opens
 * the phone dialer with the customer service number, while any other id does nothing. Both
 * branches fetch the utility configuration the same way. They submit a UtilityQuery for the
 * current utility id to a one-off single-thread executor and block on its Future, so the tap
 * handler waits for the query before it navigates.
 */
package app.help;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.account.AppConfig;
import app.address.UtilityQuery;
import app.listitem.SimpleListItemType;
import app.model.SimpleListItem;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;

import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class HelpContactClickListener implements SimpleListItemType.ClickListener {
    public final HelpSupportFragment fragment;

    public HelpContactClickListener(HelpSupportFragment helpSupportFragment) {
        this.fragment = helpSupportFragment;
    }

    @Override
    public void onItemClick(SimpleListItem simpleListItem) {
        int i = simpleListItem.id;
        String str = null;
        // The ids match those given to the list entries in HelpSupportFragment.onViewCreated: 5 is
        // the FAQ entry and 6 is the contact entry.
        if (i != 5) {
            if (i == 6) {
                StringBuilder sb = new StringBuilder();
                sb.append("tel:");
                int utilityId = SharedUser.getUtilityId();
                UtilityQuery query = new UtilityQuery(utilityId, 1);
                ExecutorService service = Executors.newSingleThreadExecutor();
                Future future = service.submit(query);
                // shutdown stops the executor from taking new work, but the query already
                // submitted still runs, and the thread can end once it finishes.
                service.shutdown();
                Object result;
                try {
                    // Blocks the calling thread until the query completes; if the wait is
                    // interrupted or the query throws, the error is logged and the config is
                    // treated as absent.
                    result = future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                    result = null;
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                    result = null;
                }
                AppConfig customerConfig = (AppConfig) result;
                if (customerConfig != null) {
                    str = customerConfig.getCustomerServiceNumber();
                }
                sb.append(str);
                String sb2 = sb.toString();
                Intent intent = new Intent("android.intent.action.DIAL");
                // ACTION_DIAL only fills in the number in the dialer; the user still has to place
                // the call.
                intent.setData(Uri.parse(sb2));
                fragment.startActivity(intent);
            }
        } else {
            int utilityId = SharedUser.getUtilityId();
            UtilityQuery query = new UtilityQuery(utilityId, 1);
            ExecutorService service = Executors.newSingleThreadExecutor();
            Future future = service.submit(query);
            service.shutdown();
            Object result = null;
            try {
                result = future.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
            }
            AppConfig config = (AppConfig) result;
            String faq;
            // A missing config or a missing FAQ address falls back to an empty string, so the
            // browser launcher gets a non-null URL on this path.
            if (config == null || (faq = config.getFaq()) == null) {
                faq = "";
            }
            FragmentActivity requireActivity = fragment.requireActivity();
            // requireActivity throws if the fragment is not attached, so this branch depends on
            // the fragment being on screen when the item is tapped.
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // The tapped item's label is reused as the browser title.
            SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity, faq, simpleListItem.text, false, false, false, null, null, null, 1016);
        }
    }
}
