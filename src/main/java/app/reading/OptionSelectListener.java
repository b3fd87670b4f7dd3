/*
 * Resolves a chosen option to one of the fragment's topics and hands that topic to the fragment,
 * clearing the prefilled flag first.
 */
package app.reading;

import com.pelnelio.scm.application.chooser.OptionItem;

import support.SupportReason;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class OptionSelectListener implements app.ui.options.OptionSelectListener {
    public final DynamicFormFragment fragment;

    public OptionSelectListener(DynamicFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOptionSelected(OptionItem optionItem) {
        Intrinsics.checkNotNullParameter(optionItem, "item");
        // Find the topic whose id matches the chosen option
        Iterator<SupportReason> it = this.fragment.getTopics().iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            // Ids are compared as strings, so reasonId 7 matches option id "7". The first match
            // wins and stops the loop.
            if (Intrinsics.areEqual(String.valueOf(((SupportReason) next).reasonId), optionItem.getId())) {
                obj = next;
                break;
            }
        }
        DynamicFormFragment dynamicFormFragment = this.fragment;
        // The flag is cleared before the topic is applied, whether or not a match was found.
        dynamicFormFragment.setPrefilled(false);
        // When no topic matches, null is passed to onTopicSelected.
        dynamicFormFragment.onTopicSelected((SupportReason) obj);
    }
}
