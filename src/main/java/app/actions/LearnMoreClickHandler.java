/*
 * Click action for a view that starts an ACTION_VIEW intent for the fragment's nestUrl through the
 * fragment, so the system picks an app able to open that URL.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Opens the Nest link in a browser. */
public final class LearnMoreClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final ThermostatFragment fragment;

    public LearnMoreClickHandler(ThermostatFragment thermostatFragment) {
        // Arity 1 matches the single View argument that invoke receives.
        super(1);
        this.fragment = thermostatFragment;
    }

    @Override
    public Unit invoke(View view) {
        openLink(view);
        return Unit.INSTANCE;
    }

    public final void openLink(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // The URL is read at click time, so a value assigned to the fragment after this handler
        // was built is the one used.
        intent.setData(Uri.parse(this.fragment.nestUrl));
        this.fragment.startActivity(intent);
    }
}
