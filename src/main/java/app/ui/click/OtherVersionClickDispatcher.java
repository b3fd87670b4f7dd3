package app.ui.click;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import animation.FadeMediaTarget;
import animation.PasswordFieldHolder;
import com.google.mlkit.vision.demo.EntryChoiceActivity;
import com.google.mlkit.vision.demo.java.CameraXLivePreviewActivity;
import com.google.mlkit.vision.demo.java.StillImageActivity;
import com.google.mlkit.vision.demo.kotlin.LivePreviewActivity;
import android.content.res.Resources;
import android.widget.RelativeLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.booking3.ActiveBooking;
import app.booking4.BookingCancellationPolicyDialogFragment;
import app.booking4.ConfirmationFragment;
import app.charging5.ChargingStatusClient;
import app.events.EventTracker;
import app.model.ActionCallback;
import app.paperless.ServiceAccountFragment;
import app.station.details.ScheduleFormBinding;
import app.ui.options.ItemSelectionDialogFragment;
import app.ui.options.OptionSelectListener;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;
import com.karumi.dexter.R;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivity;
import galnotec.booking.BookingSuccessFragment;
import galnotec.notification.NotificationViewModel;

/**
 * Branches of another version's click listener, moved out of ClickDispatcher unchanged: nothing
 * calls these ids, and the classes they cast to (the ML Kit sample activities, FadeMediaTarget,
 * PasswordFieldHolder) exist nowhere in this app. Ids 9, 11, 16, 19, 21, 22, 24 and 28 likewise:
 * no caller passes them, and they name classes or members this version lacks
 * (ItemSelectionDialogFragment, ConfirmationFragment, EventTracker, the alert controller's
 * clickListener, ServiceAccountFragment.onActionClick, onPolicyClosed, ScheduleFormBinding's
 * rlRepeatSession, EmDashboardActivity.showLoading and the view model's chargingRepo).
 */
public final class OtherVersionClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick. An id with no case, such as 8 or 10, makes the click do
     * nothing.
     */
    public final int actionId;
    /**
     * Cast on each click to the type the branch expects. A wrong target therefore throws
     * ClassCastException at click time, not when the dispatcher is built.
     */
    public final Object target;

    /**
     * Stores both values without checks; one instance serves one action.
     */
    public OtherVersionClickDispatcher(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // There is no default branch, so unknown ids are ignored silently.
        switch (actionId) {

            // The clicked view is not passed on; the target handles the click alone.
            case 1: {
                ((FadeMediaTarget) target).handleClick();
                break;
            }

            case 2: {
                // target: PasswordFieldHolder
                PasswordFieldHolder holder = ((PasswordFieldHolder) target);
                // With no password field the click does nothing at all, not even
                // refreshToggleState.
                if (holder.passwordField != null) {
                    // The caret position is read before the transformation method is swapped,
                    // because swapping it resets the cursor to the start of the field; it is put
                    // back afterwards.
                    int selectionEnd = holder.passwordField.getSelectionEnd();
                    // True when the text is currently masked, so this click reveals it; a field
                    // with no transformation method, or any other kind, gets masked instead.
                    boolean showPassword = (holder.passwordField != null && holder.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
                    if (showPassword) {
                        holder.passwordField.setTransformationMethod(null);
                    } else {
                        holder.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A field with no selection reports a negative end, so the caret is only
                    // restored when there was a real position.
                    if (selectionEnd >= 0) holder.passwordField.setSelection(selectionEnd);
                    // Runs after the swap so the toggle icon reflects the new masked or revealed
                    // state.
                    holder.refreshToggleState();
                }
                break;
            }

            case 3: {
                // target: EntryChoiceActivity  (lambda target is the EntryChoiceActivity)
                EntryChoiceActivity.u((EntryChoiceActivity) target, v);
                break;
            }

            case 4: {
                // target: CameraXLivePreviewActivity  (lambda target is the CameraXLivePreviewActivity)
                CameraXLivePreviewActivity.u((CameraXLivePreviewActivity) target, v);
                break;
            }

            case 5: {
                // target: StillImageActivity  (lambda target is the StillImageActivity)
                StillImageActivity.u((StillImageActivity) target, v);
                break;
            }

            case 6: {
                // target: LivePreviewActivity  (lambda target is the LivePreviewActivity)
                LivePreviewActivity.v((LivePreviewActivity) target, v);
                break;
            }

            case 7: {
                // target: Kotlin StillImageActivity  (lambda target is the StillImageActivity)
                com.google.mlkit.vision.demo.kotlin.StillImageActivity.v(
                        (com.google.mlkit.vision.demo.kotlin.StillImageActivity) target, v);
                break;
            }

            case 9: {
                // target: ItemSelectionDialogFragment  (lambda target is the ItemSelectionDialogFragment)
                ItemSelectionDialogFragment self = ((ItemSelectionDialogFragment) target);
                // Confirming with nothing selected is refused with a message rather than closing
                // the dialog.
                if (self.selectedItems.size() > 0) {
                    // Dismissed before the listener hears of the selection, so the listener runs
                    // with the dialog already closed.
                    self.dismiss();
                    // Only single-choice mode reports a selection here, and it reports the first
                    // item in the selection list.
                    if (!self.isMultiChoice) {
                        // The listener is read at click time. A dialog with no listener closes
                        // without reporting anything.
                        OptionSelectListener optionSelectListener = self.listener;
                        if (optionSelectListener != null) {
                            // The first entry must be an OptionItem, or this throws
                            // ClassCastException.
                            OptionItem optionItem = (OptionItem) self.selectedItems.get(0);
                            optionSelectListener.onOptionSelected(optionItem);
                        }
                    }
                } else {
                    // The warning snackbar is anchored to this dialog's own container.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) self.findCachedViewById(R.id.container);
                    // The message text comes from the application's resources, not from the
                    // dialog's context.
                    Resources resources = GlobalAccess.Companion.getGlobalApplication().getResources();
                    String string = resources.getString(com.pelnelio.tatapower.R.string.please_select_atleast_one);
                    SnackbarUtils.showMessage(coordinatorLayout, string);
                }
                break;
            }

            case 11: {
                // target: ScmAlertDialog  (lambda target is the ScmAlertDialog)
                ScmAlertDialog self = ((ScmAlertDialog) target);
                // The dialog is dismissed before the caller's listener runs, so that listener sees
                // the dialog already closed and gets the clicked view.
                self.getAlertDialog().dismiss();
                // With no listener set, the click only dismisses the dialog.
                View.OnClickListener onClickListener = self.getScmAlertController().clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                break;
            }

            case 16: {
                // target: ServiceAccountFragment  (single-capture lambda target is the enclosing fragment)
                ServiceAccountFragment self = ((ServiceAccountFragment) target);
                // All handling is left to the fragment, and the clicked view is not passed.
                self.onActionClick();
                break;
            }

            case 19: {
                // target: BookingSuccessFragment  (single-capture lambda target is the enclosing fragment)
                BookingSuccessFragment self = ((BookingSuccessFragment) target);
                // The event is recorded before the listener runs, and is recorded even when no
                // listener is set.
                EventTracker.INSTANCE.track(20);
                // Read at click time, so a listener set after this dispatcher was built is still
                // called.
                ActionCallback actionCallback = self.dialogListener;
                if (actionCallback != null) {
                    actionCallback.onAction();
                }
                break;
            }

            case 21: {
                // target: BookingCancellationPolicyDialogFragment  (single-capture lambda target is the enclosing fragment)
                BookingCancellationPolicyDialogFragment self = ((BookingCancellationPolicyDialogFragment) target);
                // The close listener is told before the dialog itself is closed.
                BookingCancellationPolicyDialogFragment.CancellationPolicyListener cancellationPolicyListener = self.closeListener;
                // Also read at click time; a null listener goes straight on to the f1 call.
                if (cancellationPolicyListener != null) {
                    cancellationPolicyListener.onPolicyClosed();
                }
                self.f1(false, false);
                break;
            }

            case 22: {
                // target: ConfirmationFragment  (single-capture lambda target is the enclosing fragment)
                ConfirmationFragment self = ((ConfirmationFragment) target);
                // Acts exactly like the system back button on the host activity; requireActivity
                // throws if the fragment is detached.
                self.requireActivity().onBackPressed();
                break;
            }

            case 24: {
                // target: ScheduleFormBinding
                ScheduleFormBinding scheduleFormBinding = ((ScheduleFormBinding) target);
                RelativeLayout relativeLayout = scheduleFormBinding.rlRepeatSession;
                // Only hides the repeat-session row; it is not shown again here.
                AppUtils.setGone(relativeLayout);
                break;
            }

            case 28: {
                // target: EmDashboardActivity  (lambda target is the EmDashboardActivity)
                EmDashboardActivity self = ((EmDashboardActivity) target);
                // With no active charging session there is no booking id to query, so the click
                // does nothing and no loading indicator is shown.
                if (self.chargingSession != null) {
                    // The loading indicator is shown before the status request is sent.
                    self.showLoading();
                    // The repository is reached through the dashboard view model on each click
                    // rather than held here.
                    NotificationViewModel notificationViewModel = self.dashboardViewModel;
                    ActiveBooking activeBooking = self.chargingSession;
                    String bookingId = activeBooking.bookingId;
                    ((ChargingStatusClient) notificationViewModel.chargingRepo.a()).requestChargingStatus(bookingId);
                }
                break;
            }

        }
    }
}
