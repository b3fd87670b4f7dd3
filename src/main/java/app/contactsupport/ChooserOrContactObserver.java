/*
 * Handles two kinds of updates, picked by the action code given at construction. With action 0 it
 * receives a HolidayCalendar, replaces the fragment's reason list with its reasons and, if any
 * exist, shows a selection dialog whose picks go to a DynamicFormConnectListener. Any other action
 * receives a String, joins it with the current user's address id and a template name, encrypts the
 * result and opens a portal URL carrying it. Both paths first clear the fragment's view cache.
 */
package app.contactsupport;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.account.UtilityAccount;
import app.config2.Constants;
import app.config2.PreferenceStore;
import app.ui.options.ItemSelectionDialogFragment2;
import app.util2.CommonHelper;
import app.util2.UrlBuilder;

import app.crypto.CryptoHelper;

import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import kotlin.text.StringsKt;

import support.HolidayCalendar;
import support.SupportReason;

import java.util.ArrayList;
import java.util.HashMap;

public final class ChooserOrContactObserver implements Observer {
    /**
     * Chooses the branch onChanged runs and so also the type obj must have; a mismatch fails the
     * cast with a ClassCastException.
     */
    public final int action;
    public final ContactSupportFragment fragment;

    public ChooserOrContactObserver(ContactSupportFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                ContactSupportFragment contactSupportFragment = fragment;
                HolidayCalendar holidayCalendarData = (HolidayCalendar) obj;
                contactSupportFragment.clearViewCache();
                // Clearing before addAll makes each new emission replace the reasons rather than
                // append to those already held.
                contactSupportFragment.items.clear();
                contactSupportFragment.items.addAll(holidayCalendarData.reasons);
                // With no reasons, no dialog is shown and the update ends after the list is
                // emptied.
                if (!contactSupportFragment.items.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    for (SupportReason supportReason : contactSupportFragment.items) {
                        // The reason id becomes the option's string id, so a selected option can
                        // be traced back to its SupportReason.
                        arrayList.add(new OptionItemImpl(String.valueOf(supportReason.reasonId), supportReason.reasonName, null, false, 28));
                    }
                    ItemSelectionDialogFragment2.Builder builderItems = new ItemSelectionDialogFragment2.Builder();
                    builderItems.setPageTitle(contactSupportFragment.getMlString(R.string.ML_Select));
                    builderItems.isTopicTitle = true;
                    builderItems.setItems(arrayList, new DynamicFormConnectListener(contactSupportFragment), null, null);
                    FragmentManager childFragmentManager = contactSupportFragment.getChildFragmentManager();
                    builderItems.show(childFragmentManager);
                    break;
                }
                break;
            default:
                ContactSupportFragment contactSupportFragment2 = fragment;
                String data = (String) obj;
                contactSupportFragment2.clearViewCache();
                CryptoHelper cryptoHelper = new CryptoHelper();
                StringBuilder sb = new StringBuilder();
                sb.append(data);
                // The plaintext is data, '&', address id, then the template name; with no current
                // user StringBuilder appends "null", giving e.g.
                // "X&null&connect-me_template.aspx".
                sb.append('&');
                CommonHelper.Utils commonHelper = CommonHelper.helper;
                UtilityAccount currentUserData = commonHelper.getCurrentUserData();
                sb.append(currentUserData != null ? currentUserData.getAddressId() : null);
                sb.append("&connect-me_template.aspx");
                // Key and IV are both turned into bytes by the same helper's toBytes before
                // encryption.
                String encrypted = new CryptoHelper().encrypt(sb.toString(), cryptoHelper.toBytes(SharedUser.getEncryptionKey()), cryptoHelper.toBytes(Constants.IVKEY));
                // Strips line-break characters from both ends of the encrypted text so none end up
                // in the query parameter.
                String webViewKey = StringsKt.trim(encrypted, '\n', '\r');
                UrlBuilder urlBuilder = new UrlBuilder("https://portal.example/site2/default.aspx");
                // Falls back to "EN" when no language code has been stored.
                UrlBuilder.addParam(urlBuilder, "LanguageCode", (String) PreferenceStore.get("com.pelnelio.scm.language_code", "EN"));
                if (commonHelper.isDarkMode()) {
                    urlBuilder.withMobileRequest(2);
                } else {
                    urlBuilder.withMobileRequest(1);
                }
                UrlBuilder.addParam(urlBuilder, "WebViewKey", webViewKey);
                String url = urlBuilder.build();
                // An empty map is passed, so no extra headers are supplied.
                HashMap<String, String> hashMap = new HashMap<>();
                Context context = contactSupportFragment2.requireContext();
                commonHelper.openUrlInBrowser(context, url, hashMap, contactSupportFragment2.getMlString(R.string.ML_CONTACT_US), true);
                break;
        }
    }
}
