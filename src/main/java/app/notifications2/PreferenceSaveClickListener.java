/*
 * Checks and saves the contact channels of a notification preference category when its save
 * control is clicked, or goes back for any other id. For each of four channels (email, text, IVR,
 * WhatsApp) that the category allows, the fields are checked only when the channel is in use, and
 * a single flag collects the results. If every checked field passes, the fragment's
 * savePreferences runs; otherwise the four channel adapters are told to rebind so their rows
 * redraw. The state lives in the fragment: its category, field lists, switches and adapters.
 */
package app.notifications2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.account4.ContactInputField;
import app.account4.MyAccountUtils;
import app.base2.BasePickerFragment;

import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.tatapower.R;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceSaveClickListener implements View.OnClickListener {
    /**
     * 0 runs the checks and the save; any other value calls goBack on the fragment.
     */
    public final int actionId;
    /**
     * Typed as NotificationPreferenceFragment, not NotificationPreferenceFragment2, so it reads
     * that fragment's field lists and adapters.
     */
    public final NotificationPreferenceFragment fragment;

    public PreferenceSaveClickListener(NotificationPreferenceFragment notificationPreferenceFragment, int i10) {
        this.actionId = i10;
        this.fragment = notificationPreferenceFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                NotificationPreferenceFragment notificationPreferenceFragment = this.fragment;
                NotificationPreferenceFragment.Companion companion = NotificationPreferenceFragment.COMPANION;
                // Throws at once if the listener holds a null fragment.
                Intrinsics.checkNotNullParameter(notificationPreferenceFragment, "this$0");
                // Starts true and can only be cleared; once any field fails it stays false for the
                // rest of the click.
                boolean z10 = true;
                MyAccountUtils myAccountUtils = MyAccountUtils.INSTANCE;
                // A channel the category does not allow is skipped whole, so its fields never
                // affect the result.
                if (MyAccountUtils.isEmailSettingEnabled(notificationPreferenceFragment.category)) {
                    // A channel is only validated when it has a value or its switch is on
                    boolean emailRequested = notificationPreferenceFragment.emailItems.get(0).data.length() > 0;
                    if (!emailRequested) {
                        // The switch is found through the fragment's view cache and counts as off
                        // when the view is missing.
                        SCMSwitchButton emailSwitch = (SCMSwitchButton) notificationPreferenceFragment.findViewCached(R.id.switchEmailNotification);
                        emailRequested = emailSwitch != null && emailSwitch.isChecked();
                    }
                    if (emailRequested) {
                        Iterator<ContactInputField> it = notificationPreferenceFragment.emailItems.iterator();
                        while (it.hasNext()) {
                            // With two email fields where the first fails and the second passes,
                            // the flag goes from true to false on the first and stays false on the
                            // second, yet both are checked.
                            ContactInputField contactInputField = it.next();
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "it.context");
                            // Every field is checked, even after a failure, so each one can show its state
                            if (contactInputField.checkPermissions(context) && z10) {
                                z10 = true;
                            } else {
                                z10 = false;
                            }
                        }
                    }
                }
                MyAccountUtils myAccountUtils2 = MyAccountUtils.INSTANCE;
                // Text follows the same rule as email: allowed for the category, then in use
                // through first-field data or its switch, then every field checked.
                if (MyAccountUtils.isTextSettingEnabled(notificationPreferenceFragment.category)) {
                    boolean textRequested = notificationPreferenceFragment.textItems.get(0).data.length() > 0;
                    if (!textRequested) {
                        SCMSwitchButton textSwitch = (SCMSwitchButton) notificationPreferenceFragment.findViewCached(R.id.switchTextNotification);
                        textRequested = textSwitch != null && textSwitch.isChecked();
                    }
                    if (textRequested) {
                        Iterator<ContactInputField> it2 = notificationPreferenceFragment.textItems.iterator();
                        while (it2.hasNext()) {
                            ContactInputField contactInputField2 = it2.next();
                            Context context2 = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context2, "it.context");
                            // The check runs before the flag test, so a failure in an earlier
                            // channel does not stop these fields from being checked.
                            if (contactInputField2.checkPermissions(context2) && z10) {
                                z10 = true;
                            } else {
                                z10 = false;
                            }
                        }
                    }
                }
                MyAccountUtils myAccountUtils3 = MyAccountUtils.INSTANCE;
                // IVR follows the same pattern, with switchIVRNotification as the fallback switch.
                if (MyAccountUtils.isIvrSettingEnabled(notificationPreferenceFragment.category)) {
                    boolean ivrRequested = notificationPreferenceFragment.ivrItems.get(0).data.length() > 0;
                    if (!ivrRequested) {
                        SCMSwitchButton ivrSwitch = (SCMSwitchButton) notificationPreferenceFragment.findViewCached(R.id.switchIVRNotification);
                        ivrRequested = ivrSwitch != null && ivrSwitch.isChecked();
                    }
                    if (ivrRequested) {
                        Iterator<ContactInputField> it3 = notificationPreferenceFragment.ivrItems.iterator();
                        while (it3.hasNext()) {
                            ContactInputField contactInputField3 = it3.next();
                            Context context3 = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context3, "it.context");
                            if (contactInputField3.checkPermissions(context3) && z10) {
                                z10 = true;
                            } else {
                                z10 = false;
                            }
                        }
                    }
                }
                MyAccountUtils myAccountUtils4 = MyAccountUtils.INSTANCE;
                // WhatsApp is checked last; its results fold into the same flag as the other three
                // channels.
                if (MyAccountUtils.isWhatsappEnabled(notificationPreferenceFragment.category)) {
                    boolean whatsAppRequested = notificationPreferenceFragment.whatsAppItems.get(0).data.length() > 0;
                    if (!whatsAppRequested) {
                        SCMSwitchButton whatsAppSwitch = (SCMSwitchButton) notificationPreferenceFragment.findViewCached(R.id.switchWhatsAppNotification);
                        whatsAppRequested = whatsAppSwitch != null && whatsAppSwitch.isChecked();
                    }
                    if (whatsAppRequested) {
                        Iterator<ContactInputField> it4 = notificationPreferenceFragment.whatsAppItems.iterator();
                        while (it4.hasNext()) {
                            ContactInputField contactInputField4 = it4.next();
                            Context context4 = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context4, "it.context");
                            if (contactInputField4.checkPermissions(context4) && z10) {
                                z10 = true;
                            } else {
                                z10 = false;
                            }
                        }
                    }
                }
                // The save happens only when every field of every channel in use passed; with no
                // channel in use the flag is still true and the save goes ahead.
                if (z10) {
                    notificationPreferenceFragment.savePreferences();
                    return;
                }
                // On failure the four adapters are refreshed in the order email, text, IVR,
                // WhatsApp; the first unset one throws an exception naming it, and the ones after
                // it are not refreshed.
                RecyclerView.Adapter<?> adapter = notificationPreferenceFragment.emailPreferenceAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    RecyclerView.Adapter<?> adapter2 = notificationPreferenceFragment.textPreferenceAdapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                        RecyclerView.Adapter<?> adapter3 = notificationPreferenceFragment.ivrPreferenceAdapter;
                        if (adapter3 != null) {
                            adapter3.notifyDataSetChanged();
                            RecyclerView.Adapter<?> adapter4 = notificationPreferenceFragment.whatsAppPreferenceAdapter;
                            if (adapter4 != null) {
                                adapter4.notifyDataSetChanged();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("whatsAppPreferenceAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ivrPreferenceAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("textPreferenceAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("emailPreferenceAdapter");
                    throw null;
                }
                return;
            default:
                BasePickerFragment basePickerFragment = this.fragment;
                NotificationPreferenceFragment.Companion companion2 = NotificationPreferenceFragment.COMPANION;
                Intrinsics.checkNotNullParameter(basePickerFragment, "this$0");
                // Any id other than 0 leaves the screen without checking or saving anything.
                basePickerFragment.goBack();
                return;
        }
    }
}
