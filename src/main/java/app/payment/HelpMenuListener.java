/*
 * Handles picks from the help menu popup of the registration fragment, choosing what to open from
 * the menu item's id. A bill-sample pick reads the registration field with key "61" and opens an
 * in-app browser from its "Choose" text or its "URL_Link". A video-tutorial pick reads field "60"
 * and either requests storage permissions with a download listener or opens the link as an
 * attachment. An FAQ pick starts the common activity with fixed module ids. When the needed field
 * is not found, a snackbar says so instead, and ids matching none of the three branches do
 * nothing.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import registration.RegistrationField;
import app.mailbox.MailAttachment;
import app.metrics.codec.ResourceUtils;
import app.permission.PermissionGroups;
import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.CustomSnackbar;
import app.util2.ModuleNavigator;

import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.tatapower.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * The popup calls onItemSelected once per pick, and every branch reaches the activity, context and
 * field lookup through the stored fragment.
 */
public final class HelpMenuListener implements HelpMenuPopup.MenuItemCallback {
    public final RegistrationStep1Fragment fragment;

    @Override
    public final void onItemSelected(MenuItem2 item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String id = item.id;
        // The hash code only narrows the choice; each branch still confirms the id with equals, so
        // an id that shares a hash but differs in text falls through and nothing happens.
        int hashCode = id.hashCode();
        // Stays null unless the field lookup succeeds, and a null after the lookup is what shows
        // the "not available" snackbar. So a found field whose two values both lack content shows
        // no message and opens nothing.
        Unit unit = null;
        String empty = "";
        if (hashCode != -1293097278) {
            if (hashCode != 69366) {
                if (hashCode == 433849570 && id.equals("BILL_SAMPLE")) {
                    RegistrationStep1Fragment registration = fragment;
                    RegistrationStep1Fragment.Companion companion = RegistrationStep1Fragment.Companion2;
                    // A null result here skips the launch code and goes straight to the snackbar
                    // below.
                    RegistrationField field = registration.findFieldByKey("61", true);
                    if (field != null) {
                        Fragment target = fragment;
                        String choose = field.json.optString("Choose");
                        // Null values become empty strings so hasValue is never handed null.
                        if (choose == null) {
                            choose = "";
                        }
                        String url = field.json.optString("URL_Link");
                        if (url == null) {
                            url = "";
                        }
                        // "Choose" takes priority over "URL_Link": the link is used only when the
                        // Choose text has no value.
                        if (AppUtils.hasValue(choose)) {
                            // The title is the localized text of the "Choose" key, with an empty
                            // string when the lookup gives nothing.
                            String translated = CommonHelper.helper.getLocalizedControlText(choose);
                            String title = translated == null ? "" : translated;
                            // Throws if the item has no label, before anything is launched.
                            Intrinsics.checkNotNullParameter(item.label, "<set-?>");
                            SCMBrowserActivity.SCMBrowserLauncher launcher = SCMBrowserActivity.launcher;
                            FragmentActivity activity = target.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                            // The localized title goes in the slot where the link branch passes
                            // the URL, and the two launch calls differ in their boolean flags and
                            // final integer; both pass the item label as the second text.
                            SCMBrowserActivity.SCMBrowserLauncher.launch(activity, title, item.label, true, true, false, null, null, null, 992);
                        } else if (AppUtils.hasValue(url)) {
                            SCMBrowserActivity.SCMBrowserLauncher launcher = SCMBrowserActivity.launcher;
                            // Uses getContext rather than requireActivity, and checkNotNull throws
                            // if the fragment has no context at this point.
                            Context context = target.getContext();
                            Intrinsics.checkNotNull(context);
                            SCMBrowserActivity.SCMBrowserLauncher.launch(context, url, item.label, false, false, false, null, null, null, 1008);
                        }
                        unit = Unit.INSTANCE;
                    }
                    // Reached only when field "61" was not found.
                    if (unit == null) {
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        CustomSnackbar.SnackbarUtils.show(activity, "No Bill Sample Available.", 0, null, null, 252);
                    }
                }
            } else if (id.equals("FAQ")) {
                // The bundle carries the module and submodule ids the common activity opens with,
                // and the activity's factory builds the intent under the "FAQ" key.
                Bundle bundle = new Bundle();
                bundle.putString("MODULE_ID", "19");
                bundle.putString("SUBMODULE_ID", "17");
                CommonActivity.IntentFactory intentFactory = CommonActivity.FACTORY;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                Intent intent = intentFactory.createIntent(activity, "FAQ", bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
            }
        } else if (id.equals("VIDEO_TUTORIAL")) {
            RegistrationStep1Fragment registration = fragment;
            RegistrationStep1Fragment.Companion companion = RegistrationStep1Fragment.Companion2;
            // Same lookup pattern as the bill sample, with key "60"; null again leads to the
            // snackbar below.
            RegistrationField field = registration.findFieldByKey("60", true);
            if (field != null) {
                RegistrationStep1Fragment target = fragment;
                String choose = field.json.optString("Choose");
                if (choose == null) {
                    choose = "";
                }
                String url = field.json.optString("URL_Link");
                if (url == null) {
                    url = "";
                }
                if (AppUtils.hasValue(choose)) {
                    String translated = CommonHelper.helper.getLocalizedControlText(choose);
                    String title = translated != null ? translated : empty;
                    Objects.requireNonNull(target);
                    PermissionGroups.PermissionRequester requester = PermissionGroups.requester;
                    FragmentActivity activity = target.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // No download is started here: the permission request is handed a
                    // VideoTutorialDownloadListener holding the fragment and the localized title,
                    // so any follow-up runs through that callback.
                    requester.requestPermissions(activity, PermissionGroups.storagePermissions, new VideoTutorialDownloadListener(target, title));
                } else if (AppUtils.hasValue(url)) {
                    // Without a "Choose" text, the URL is stored in the attachment's name, while
                    // its path carries the localized video-tutorial text.
                    MailAttachment attachment = new MailAttachment();
                    attachment.path = ResourceUtils.getResourceText(R.string.ML_Video_Tutorial);
                    attachment.type = 2;
                    attachment.name = url;
                    ModuleNavigator navigator = ModuleNavigator.INSTANCE;
                    FragmentActivity activity = target.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    navigator.openAttachment(attachment, activity, true);
                }
                unit = Unit.INSTANCE;
            }
            // Shown only when field "60" was not found; a found field always sets unit first.
            if (unit == null) {
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                CustomSnackbar.SnackbarUtils.show(activity, "No Video URL to Playback..", 0, null, null, 252);
            }
        }
    }

    public HelpMenuListener(RegistrationStep1Fragment fragment) {
        this.fragment = fragment;
    }
}
