/*
 * Handles taps on legal list items in LegalFragment by opening a page in the in-app browser
 * activity. Item 1 opens the terms and conditions, items 2 and 3 the privacy policy and item 5 the
 * FAQ, while item 4 only records an analytics event. For utility type seven the terms and privacy
 * pages use fixed URLs; otherwise, and in every case for the FAQ, the URL comes from the selected
 * utility's AppConfig, loaded by a UtilityQuery on a one-off single-thread executor while the
 * click thread blocks on the result. Terms and privacy launches are also tracked through the
 * fragment.
 */
package settings;

import androidx.fragment.app.FragmentActivity;

import app.account.AppConfig;
import app.listitem.SimpleListItemType;
import app.address.UtilityQuery;
import analytics.Analytics;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import logging.ErrorLogger;
import app.model.SimpleListItem;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class TermsPrivacyClickHandler implements SimpleListItemType.ClickListener {

    public final LegalFragment fragment;

    public TermsPrivacyClickHandler(LegalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(SimpleListItem item) {
        // Stays empty when the config cannot be loaded or lacks the link, and the browser is then
        // launched with that empty URL.
        String url = "";
        // Any id without a case, such as 0 or 6, does nothing.
        switch (item.id) {
            case 1:
                if (SharedUser.isUtilityTypeSeven()) {
                    FragmentActivity requireActivity = fragment.requireActivity();
                    SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity, "https://charging.example/evselfcare/assets/images/termsandconditions.html", item.text, false, false, false, null, null, null, 1016);
                    fragment.trackEvent("Login", "Terms & Conditions");
                    return;
                } else {
                    // Loads the utility configuration on a worker thread and waits for it.
                    ExecutorService service = Executors.newSingleThreadExecutor();
                    // shutdown right after submit lets the submitted query finish and then ends
                    // the thread, so each click's executor does not linger.
                    Future future = service.submit(new UtilityQuery(SharedUser.getSelectedUtilityId(), 1));
                    service.shutdown();
                    Object result = null;
                    try {
                        // get blocks the thread that handled the click until the query completes.
                        result = future.get();
                    } catch (InterruptedException e) {
                        // Failures are only logged and leave result null, which falls through to
                        // the empty URL.
                        ErrorLogger.log(e);
                    } catch (ExecutionException e) {
                        ErrorLogger.log(e);
                    }
                    // A null result casts to null without error; any non-null result must be an
                    // AppConfig or this cast throws.
                    AppConfig configs = (AppConfig) result;
                    if (configs != null) {
                        String termsAndCondition = configs.getTermsAndCondition();
                        if (termsAndCondition != null) {
                            url = termsAndCondition;
                        }
                    }
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached to an activity.
                    FragmentActivity requireActivity2 = fragment.requireActivity();
                    SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity2, url, item.text, false, false, false, null, null, null, 1016);
                    fragment.trackEvent("Login", "Terms & Conditions");
                    return;
                }
            case 2:
            // Ids 2 and 3 share the privacy policy branch.
            case 3:
                if (SharedUser.isUtilityTypeSeven()) {
                    FragmentActivity requireActivity3 = fragment.requireActivity();
                    SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity3, "https://charging.example/evselfcare/assets/images/privacy-policy.html", item.text, false, false, false, null, null, null, 1016);
                    fragment.trackEvent("Login", "Privacy Policy");
                    return;
                } else {
                    // Loads the utility configuration on a worker thread and waits for it.
                    ExecutorService service = Executors.newSingleThreadExecutor();
                    Future future = service.submit(new UtilityQuery(SharedUser.getSelectedUtilityId(), 1));
                    service.shutdown();
                    Object result = null;
                    try {
                        result = future.get();
                    } catch (InterruptedException e) {
                        ErrorLogger.log(e);
                    } catch (ExecutionException e) {
                        ErrorLogger.log(e);
                    }
                    AppConfig configs2 = (AppConfig) result;
                    if (configs2 != null) {
                        String privacyPolicy = configs2.getPrivacyPolicy();
                        if (privacyPolicy != null) {
                            url = privacyPolicy;
                        }
                    }
                    FragmentActivity requireActivity4 = fragment.requireActivity();
                    SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity4, url, item.text, false, false, false, null, null, null, 1016);
                    fragment.trackEvent("Login", "Privacy Policy");
                    return;
                }
            case 4:
                // Item 4 opens no page and only sends an analytics event.
                Analytics.instance.track(3);
                return;
            case 5:
                // Loads the utility configuration on a worker thread and waits for it.
                ExecutorService service = Executors.newSingleThreadExecutor();
                // The FAQ link is always loaded from the utility config, whatever the utility
                // type.
                Future future = service.submit(new UtilityQuery(SharedUser.getSelectedUtilityId(), 1));
                service.shutdown();
                Object result = null;
                try {
                    result = future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }
                AppConfig c2 = (AppConfig) result;
                if (c2 != null) {
                    String faq = c2.getFaq();
                    if (faq != null) {
                        url = faq;
                    }
                }
                FragmentActivity requireActivity5 = fragment.requireActivity();
                SCMBrowserActivity.SCMBrowserLauncher.launch(requireActivity5, url, item.text, false, false, false, null, null, null, 1016);
                // Unlike the terms and privacy branches, opening the FAQ records no trackEvent
                // call.
                return;
        }
    }
}
