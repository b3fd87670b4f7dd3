/*
 * Second sign-up step: inflates its layout and, once the view exists, wraps the first-name,
 * last-name, email, password and confirm-password edit texts in InputItem helpers with input-type
 * settings. Only the first-name helper is kept, in validator, and its edit text gets focus and is
 * announced to accessibility services. Views are found through a per-instance id cache that is
 * emptied when the view is destroyed, so lookups after a rebuild search the new hierarchy. The
 * toolbar shows a centered, localized sign-up title.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.account.model.InputItem;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;

import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationStep2Fragment extends BasePickerFragment {
    /**
     * Has no members; it only gives the class a static companion instance.
     */
    public static final Companion companion = new Companion();
    /**
     * Set in onViewCreated to the first-name helper; null before that runs.
     */
    public InputItem validator;
    /**
     * Maps boxed view ids to views already found; only successful lookups are stored.
     */
    public LinkedHashMap viewCache3 = new LinkedHashMap();

    public static final class Companion {
    }

    @Override
    public final void clearViewCache() {
        // Drops every cached view so the next findViewCached call searches the current hierarchy
        // again.
        viewCache3.clear();
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    /**
     * Returns the cached view for the id, or finds it under getView and caches it. Gives null,
     * without caching, when the fragment has no view yet or the id is not in the layout, so a
     * later call searches again.
     */
    public final View findViewCached(int i) {
        LinkedHashMap linkedHashMap = viewCache3;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        if (findViewById == null) {
            return null;
        }
        linkedHashMap.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps the cache from holding views of the destroyed hierarchy; without it
        // a recreated view would be served old references.
        viewCache3.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.registration_step2_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // findViewCached returns null when the id is missing from the layout, and the check right
        // after then throws rather than passing null into InputItem.
        ExSCMEditText eltFirstName = (ExSCMEditText) findViewCached(R.id.eltFirstName);
        Intrinsics.checkNotNullExpressionValue(eltFirstName, "eltFirstName");
        InputItem inputItem = new InputItem(requireActivity, eltFirstName);
        // The name and email fields use setInputType(1, 1), while the two password fields below
        // use (5, 1).
        inputItem.setInputType(1, 1);
        validator = inputItem;
        FragmentActivity requireActivity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
        ExSCMEditText eltLastName = (ExSCMEditText) findViewCached(R.id.eltLastName);
        Intrinsics.checkNotNullExpressionValue(eltLastName, "eltLastName");
        new InputItem(requireActivity2, eltLastName).setInputType(1, 1);
        FragmentActivity requireActivity3 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
        ExSCMEditText eltEmail = (ExSCMEditText) findViewCached(R.id.eltEmail);
        Intrinsics.checkNotNullExpressionValue(eltEmail, "eltEmail");
        new InputItem(requireActivity3, eltEmail).setInputType(1, 1);
        FragmentActivity requireActivity4 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
        ExSCMEditText eltPassword = (ExSCMEditText) findViewCached(R.id.eltPassword);
        Intrinsics.checkNotNullExpressionValue(eltPassword, "eltPassword");
        new InputItem(requireActivity4, eltPassword).setInputType(5, 1);
        FragmentActivity requireActivity5 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity()");
        ExSCMEditText eltConfirmPassword = (ExSCMEditText) findViewCached(R.id.eltConfirmPassword);
        Intrinsics.checkNotNullExpressionValue(eltConfirmPassword, "eltConfirmPassword");
        new InputItem(requireActivity5, eltConfirmPassword).setInputType(5, 1);
        // Focus is requested only when the helper and its edit text both exist.
        InputItem input = this.validator;
        if (input != null) {
            View editText = input.getEditText();
            if (editText != null) {
                editText.requestFocus();
            }
        }
        InputItem input2 = this.validator;
        // The focus event is sent after requestFocus, so it reports the field that now holds
        // focus; nothing is sent when there is no edit text.
        View it = input2 == null ? null : input2.getEditText();
        if (it != null) {
            // 8 = AccessibilityEvent.TYPE_VIEW_FOCUSED
            it.sendAccessibilityEvent(8);
        }
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The title is the localized sign-up navigation string, passed to the base class's
        // centered-header builder.
        return BasePickerFragment.buildCenteredHeader(this, getMlString(R.string.ML_BILLDASHBOARD_Navigation_SignUp), false, null, 6, null);
    }
}
