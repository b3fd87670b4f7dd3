package app.labels;

import app.account.ControlResource;
import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.config2.AppConfig2;
import app.database2.LabelDaoImpl;

import com.karumi.dexter.R;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;

import kotlin.text.StringsKt;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads the labels of a language code and caches their control texts in AppConfig2.defaultTexts,
 * keyed by control id, as ThemeConfigTask mode 0 does for the theme texts. Returns the labels.
 */
public final class DefaultLabelTask implements Callable {

    public final int mode;
    public final String key;

    public DefaultLabelTask(String languageCode, int mode) {
        this.mode = mode;
        this.key = languageCode;
    }

    @Override
    public final Object call() {
        UtilityAccount selectedAddress;
        int utilityId;
        // Logged-in users take the utility of the selected service address
        if (SharedUser.isLoggedIn() && (selectedAddress = ServiceAddressHelper.getSelectedAddress()) != null) {
            utilityId = selectedAddress.getUtilityId();
        } else {
            utilityId = SharedUser.getSelectedUtilityId();
        }
        List<ControlResource> labels = ((LabelDaoImpl) GlobalAccess.instance.getDatabase().labelDao()).getLabels(this.key, utilityId);
        String appName = GlobalAccess.Companion.getContext().getResources().getString(R.string.app_name);
        for (ControlResource label : labels) {
            // Every [UTILITYNAME] in a text becomes the app name, matched with case. For example,
            // "Call [UTILITYNAME]" becomes "Call " followed by the app name.
            AppConfig2.defaultTexts.put(label.getControlId(), StringsKt.replace(label.getControlText(), "[UTILITYNAME]", appName, false));
        }
        return labels;
    }
}
