/*
 * Opens the dynamic form for a support topic chosen from ServiceOptionsFragment's list. The chosen
 * SupportReason's template id, name and id are packed into GarvaVioActivity arguments. The module
 * key comes from the fragment's callFor.
 */
package app.observers;

import android.content.Context;
import android.os.Bundle;

import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity;

import support.SupportReason;
import app.util2.ModuleNavigator;
import download.ServiceTopicAdapterDelegate;

public final class GarvaVioLauncher implements ServiceTopicAdapterDelegate.ItemClickListener {
    public final ServiceOptionsFragment fragment;

    @Override
    public void onItemClick(SupportReason supportReason) {
        ServiceOptionsFragment servicesOptionsFragment = this.fragment;
        Context context = servicesOptionsFragment.getContext();
        // With no context, as when the fragment is not attached, the tap is ignored.
        if (context != null) {
            String templateId = supportReason.templateId.toString();
            String reasonName = supportReason.reasonName;
            int reasonId = supportReason.reasonId;
            // A callFor of 1 opens the service form; any other value, such as 2 for the connect-me
            // list, opens the connect-me form.
            String str = this.fragment.callFor == 1 ? "DYNAMIC_FORM_SERVICE" : "DYNAMIC_FORM_CONNECT_ME";
            Bundle arguments = GarvaVioActivity.GarvaVioArgsFactory.buildArguments(templateId, reasonName, false, null, 0, null, reasonId, null, false, null, 1980);
            ModuleNavigator navigator = ModuleNavigator.INSTANCE;
            navigator.openModule(context, str, arguments);
        }
    }

    public GarvaVioLauncher(ServiceOptionsFragment fragment) {
        this.fragment = fragment;
    }
}
