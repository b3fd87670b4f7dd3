/*
 * Shows a congratulation dialog whose welcome line is a localized string with the "$[X]"
 * placeholder replaced by a name. The name travels in the arguments Bundle, so it is still there
 * when the fragment manager re-creates the dialog through the empty constructor. onViewCreated
 * finds its views through getViewById, which caches them in viewCache until onDestroyView clears
 * the cache. It also wires the done button and two layouts to click handlers that each receive
 * this fragment.
 */
package app.clicks2;

import kotlin.text.StringsKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import app.account2.ClickDispatcher;
import app.billing5.ViewClickListener;
import app.model2.AppUtils;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CongratulationDialogFragment extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Maps Integer view ids to views already found; entries live only from a lookup until the next
     * onDestroyView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    // The fragment manager re-creates the dialog with this constructor and hands back its arguments.
    public CongratulationDialogFragment() {
    }

    public CongratulationDialogFragment(String welcomeName) {
        Bundle arguments = new Bundle();
        arguments.putString("welcomeName", welcomeName);
        setArguments(arguments);
    }

    // Looks a view up once and caches it by id
    public final View getViewById(int id) {
        View findViewById;
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            // If there is no view yet, or no view with that id, the result is null; null is not
            // cached, so a later call searches again.
            if (view2 == null || (findViewById = view2.findViewById(id)) == null) {
                return null;
            }
            linkedHashMap.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a re-created view hierarchy never gets views from the destroyed one.
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dr_congratulation_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((SCMButton) getViewById(R.id.doneBtn)).setOnClickListener(new ViewClickListener(this, 29));
        SCMTextView welcomeText = (SCMTextView) getViewById(R.id.txtWelcome);
        String resourceText = AppUtils.getResourceText(R.string.ML_DR_Dialog_Congratulation);
        String str = requireArguments().getString("welcomeName");
        if (str == null) {
            str = "";
        }
        // Replaces every case-sensitive match: with "Well done $[X]!" and the name "Jo" the text
        // becomes "Well done Jo!", and with no name it becomes "Well done !".
        welcomeText.setText(StringsKt.replace(resourceText, "$[X]", str, false));
        ((RelativeLayout) getViewById(R.id.rlFacebook)).setOnClickListener(new ClickDispatcher(this, 29));
        ((RelativeLayout) getViewById(R.id.rltwitter)).setOnClickListener(new app.attachment.ClickDispatcher(this, 4));
    }
}
