package listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelnelio.scm.module.login.view.LoginActivity;

/**
 * Click listener of the profile list's rows; kind 3 is the sign-out row: as the menu's sign-out
 * with touch login on, the login screen opens on a fresh task, told it came from logout.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Neither target nor kind is read, so every click takes this path.
        Context context = view.getContext();
        Intent intent = LoginActivity.Companion.createIntent(context);
        // NEW_TASK together with CLEAR_TASK drops every activity of the old task, so back cannot
        // return to the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("FROM_LOGOUT", true);
        context.startActivity(intent);
        // The current screen is finished only when the view's context is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
