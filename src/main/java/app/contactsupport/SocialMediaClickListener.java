/*
 * Opens the utility's Facebook or YouTube page in the in-app browser when a contact-support item
 * is tapped. The action value picks the link: 0 means Facebook and any other value means YouTube.
 * In both cases the selected utility's configuration is loaded by running a UtilityQuery on a
 * one-off executor and waiting for it. The link is then read from that AppConfig and launched with
 * a page title taken from string resources.
 */
package app.contactsupport;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.model2.AppUtils;
import app.account.AppConfig;
import app.address.UtilityQuery;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import logging.ErrorLogger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class SocialMediaClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; only 0 is special-cased and every other value falls to the
     * default.
     */
    public final int action;
    public final ContactSupportFragment fragment;

    public SocialMediaClickListener(ContactSupportFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Object result = null;
        String url;
        int resId;
        switch (this.action) {
            case 0:
                UtilityQuery query = new UtilityQuery(SharedUser.getSelectedUtilityId(), 1);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // The task is submitted before shutdown, so the queued query still runs and the
                // thread is released afterwards. get then blocks the click handler until the query
                // finishes.
                Future future = executor.submit(query);
                executor.shutdown();
                try {
                    // If waiting is interrupted or the query throws, the error is logged and
                    // result stays null, which leads to an empty URL below.
                    result = future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }
                AppConfig config = (AppConfig) result;
                String facebook;
                if (config == null || (facebook = config.getFacebook()) == null) {
                    facebook = "";
                }
                FragmentActivity activity = this.fragment.getActivity();
                // getActivity returns null once the fragment is detached, and in that case nothing
                // is launched.
                if (activity != null) {
                    url = facebook;
                    resId = R.string.ML_FaceBook;
                    SCMBrowserActivity.SCMBrowserLauncher.launch(activity, url, AppUtils.getResourceText(resId), false, false, false, null, null, null, 1016);
                    break;
                }
                break;
            default:
                // Same load-and-wait sequence as case 0, but it reads the YouTube link instead.
                UtilityQuery query2 = new UtilityQuery(SharedUser.getSelectedUtilityId(), 1);
                ExecutorService executor2 = Executors.newSingleThreadExecutor();
                Future future2 = executor2.submit(query2);
                executor2.shutdown();
                try {
                    result = future2.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }
                AppConfig config2 = (AppConfig) result;
                String youtube;
                if (config2 == null || (youtube = config2.getYoutube()) == null) {
                    youtube = "";
                }
                FragmentActivity activity2 = this.fragment.getActivity();
                if (activity2 != null) {
                    url = youtube;
                    resId = R.string.ML_ConnectMe_Youtube;
                    SCMBrowserActivity.SCMBrowserLauncher.launch(activity2, url, AppUtils.getResourceText(resId), false, false, false, null, null, null, 1016);
                    break;
                }
                break;
        }
    }
}
