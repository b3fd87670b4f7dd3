/*
 * Handles a tap on the phone link of MfaFailedFragment by opening the dialer with a tel: URI for
 * the customer service number. The number comes from an AppConfig, loaded by running a
 * UtilityQuery for the selected utility on a single-thread executor made for this one click, and
 * the handler waits for that result before it builds the URI.
 */
package app.login.observers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import android.support.v4.media.SharedHelpers;

import app.account.AppConfig;
import app.address.UtilityQuery;
import app.text.LinkSpan;

import com.pelnelio.scm.application.utils.SharedUser;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import logging.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

public final class DialPhoneClickListener implements LinkSpan.OnLinkClickListener {

    public final MfaFailedFragment fragment;

    @Override
    public void onLinkClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");

        Intent intent = new Intent("android.intent.action.DIAL");

        StringBuilder stringBuilder = SharedHelpers.builderOf("tel:");

        UtilityQuery utilityQuery = new UtilityQuery(
                SharedUser.getSelectedUtilityId(),
                1
        );

        ExecutorService executor = Executors.newSingleThreadExecutor();

        Future takeOut = executor.submit(utilityQuery);
        // shutdown lets the query already submitted run to the end but accepts no more work, so
        // the executor's thread finishes once the query returns.
        executor.shutdown();


        AppConfig appConfig = null;
        try {
               // get blocks the click handler until the query completes; if the wait is
               // interrupted or the query throws, the error is logged and appConfig stays null.
               appConfig = (AppConfig) takeOut.get();
        } catch (InterruptedException e) {
            ErrorLogger.log(e);
        } catch (ExecutionException e) {
            ErrorLogger.log(e);
        }

        intent.setData(Uri.parse(stringBuilder.append(appConfig != null ? appConfig.getCustomerServiceNumber() : null).toString()));

        this.fragment.startActivity(intent);
    }
    public DialPhoneClickListener(MfaFailedFragment _fragment) {
        this.fragment = _fragment;
    }
}
