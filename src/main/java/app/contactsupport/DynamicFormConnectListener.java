/*
 * Turns a chosen option into a dynamic-form screen: the option's id is matched to a support reason
 * in the fragment's item list, and that reason's template id and name are handed to
 * ModuleNavigator under the module key DYNAMIC_FORM_CONNECT_ME.
 */
package app.contactsupport;

import android.content.Context;

import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import app.ui.options.OptionSelectListener;
import support.SupportReason;
import app.util2.ModuleNavigator;

public final class DynamicFormConnectListener implements OptionSelectListener {

    public final ContactSupportFragment fragment;

    public DynamicFormConnectListener(ContactSupportFragment contactSupportFragment) {
        this.fragment = contactSupportFragment;
    }

    @Override
    public final void onOptionSelected(OptionItem item) {
        Object next;
        Intrinsics.checkNotNullParameter(item, "item");
        // Linear search for the first reason whose reasonId, turned into a string, equals the
        // option id; for example reasonId 12 matches id "12". With no match, next stays null.
        Iterator<SupportReason> it = this.fragment.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                if (Intrinsics.areEqual(String.valueOf(((SupportReason) next).reasonId), item.getId())) {
                    break;
                }
            }
        }
        SupportReason supportReason = (SupportReason) next;
        Context context = this.fragment.getContext();
        // Nothing opens while the fragment has no context; with no matching reason, the template
        // id and the name are both sent as empty strings.
        if (context != null) {
            GarvaVioActivity.GarvaVioArgsFactory garvaVioArgsFactory = GarvaVioActivity.Companion;
            String str;
            if (supportReason == null || (str = supportReason.templateId) == null) {
                str = "";
            }
            String str2 = supportReason != null ? supportReason.reasonName : null;
            ModuleNavigator.INSTANCE.openModule(context, "DYNAMIC_FORM_CONNECT_ME", garvaVioArgsFactory.buildArguments(str, str2 != null ? str2 : "", false, null, 0, null, 0, null, false, null, 2044));
        }
    }
}
