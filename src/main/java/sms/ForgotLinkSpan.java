package sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever's broadcast and hands the verification code found in the message to
 * the listener.
 */
public final class ForgotLinkSpan extends BroadcastReceiver {

    private static final Pattern CODE = Pattern.compile("\\b(\\d{4,8})\\b");

    public ForgotLinkClickListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = extras != null ? (Status) extras.get(SmsRetriever.EXTRA_STATUS) : null;
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        Matcher matcher = CODE.matcher(message != null ? message : "");
        if (matcher.find() && listener != null) {
            listener.onPassCodeUpdated(matcher.group(1));
        }
    }

    public interface ForgotLinkClickListener {
        void onPassCodeUpdated(String passCode);
    }
}
