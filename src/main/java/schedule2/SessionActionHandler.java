/*
 * Handles edit, remove and toggle actions from a list of charging-schedule sessions on behalf of
 * one fragment. Edit packs the session and its connector type into a Bundle and opens the edit
 * module by name. Remove builds a confirmation bottom sheet whose buttons get dismiss and remove
 * listeners. Toggle flips the session status in place, records the session and list position on
 * the fragment, then shows a loader and asks the fragment's view model to update the schedule. The
 * fragment's selectedSession and pendingScrollPosition fields are the state shared with the
 * fragment.
 */
package schedule2;

import kotlin.text.StringsKt;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.base2.ActionClickListener;
import app.base2.OptionDismissClickListener;
import app.core.GeneralUtils;
import app.schedule.ChargingSchedule;
import app.util2.ModuleNavigator;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;
import galnotec.schedule.adapter.ManageScheduleSessionAdapterDelegate;
import kotlin.jvm.internal.Intrinsics;
import schedule.session.ScheduleSessionViewModel;

public final class SessionActionHandler implements ManageScheduleSessionAdapterDelegate.ScheduleSessionListener {
    public final ViewScheduleSessionFragment fragment;

    public SessionActionHandler(ViewScheduleSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override // galnotec.schedule.adapter.ManageScheduleSessionAdapterDelegate.ScheduleSessionListener
    public void onEdit(ChargingSchedule session) {
        ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ScheduleEditFragment.Companion companion = ScheduleEditFragment.Companion;
        String connectorType = session.connectorType;
        // A null connector type throws here, before any Bundle is built or navigation starts.
        Intrinsics.checkNotNullParameter(connectorType, "connectorType");
        Bundle bundle = new Bundle();
        // These two keys are how the session and its connector type reach the edit module.
        bundle.putParcelable("EXTRA_SCHEDULE_SESSION", session);
        bundle.putString("EXTRA_CONNECTOR_TYPE", connectorType);
        moduleNavigator.openModule(context, "EDIT_SCHEDULE_SESSION", bundle);
    }

    @Override // galnotec.schedule.adapter.ManageScheduleSessionAdapterDelegate.ScheduleSessionListener
    public void onRemove(final ChargingSchedule session) {
        final ViewScheduleSessionFragment viewScheduleSessionFragment = this.fragment;
        ViewScheduleSessionFragment.Companion companion = ViewScheduleSessionFragment.Companion;
        // The layout is inflated with no parent, so its root layout parameters are not applied
        // here.
        View bottomSheetView = viewScheduleSessionFragment.getLayoutInflater().inflate(R.layout.em_ev_remove_bottomsheet, null);
        Intrinsics.checkNotNullExpressionValue(bottomSheetView, "layoutInflater.inflate(R…remove_bottomsheet, null)");
        BottomSheetDialog boomsheetDialog = new BottomSheetDialog(viewScheduleSessionFragment.requireActivity());
        Window window = boomsheetDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The card is looked up by id llRemoveEvBottomSheet inside the sheet and may be null.
        // Styling is skipped in that case.
        CardView cardView = (CardView) GeneralUtils.setupBottomSheet(boomsheetDialog, bottomSheetView, false, true, R.id.llRemoveEvBottomSheet);
        if (cardView != null) {
            viewScheduleSessionFragment.styleCardView(cardView);
        }
        // Views are looked up on the dialog after setupBottomSheet. Each one is null-checked, so a
        // missing view only skips its text or listener.
        TextView tvRemoveHeading = (TextView) boomsheetDialog.findViewById(R.id.tvRemoveHeading);
        TextView tvRemoveMessage = (TextView) boomsheetDialog.findViewById(R.id.tv_removeMessage);
        SCMButton btnCancel = (SCMButton) boomsheetDialog.findViewById(R.id.btnCancel);
        SCMButton btnRemove = (SCMButton) boomsheetDialog.findViewById(R.id.btnRemove);
        if (tvRemoveHeading != null) {
            tvRemoveHeading.setText(viewScheduleSessionFragment.getMlString(R.string.ML_Remove_Scheduled_Session));
        }
        if (tvRemoveMessage != null) {
            tvRemoveMessage.setText(viewScheduleSessionFragment.getMlString(R.string.ML_Remove_Session_Info));
        }
        if (btnCancel != null) {
            btnCancel.setOnClickListener(new OptionDismissClickListener(boomsheetDialog, 14));
        }
        if (btnRemove != null) {
            // The remove listener gets the fragment, the session and the dialog, so it can act on
            // that exact session and close the sheet.
            btnRemove.setOnClickListener(new ActionClickListener(viewScheduleSessionFragment, session, boomsheetDialog, 6));
        }
        boomsheetDialog.show();
    }

    @Override // galnotec.schedule.adapter.ManageScheduleSessionAdapterDelegate.ScheduleSessionListener
    public void onToggle(ChargingSchedule session, int position) {
        // The comparison ignores case, so "enabled" becomes "DISABLED". Any other value, including
        // null, becomes "ENABLED".
        String status = StringsKt.equals(session.sessionStatus, "ENABLED", true) ? "DISABLED" : "ENABLED";
        ViewScheduleSessionFragment viewScheduleSessionFragment = this.fragment;
        viewScheduleSessionFragment.selectedSession = session;
        // The status is changed on the session object itself, before the update is requested.
        session.sessionStatus = status;
        // The fragment keeps the tapped position for later use.
        viewScheduleSessionFragment.pendingScrollPosition = position;
        // Only checks that the position text is non-null; the text is not used afterwards.
        Intrinsics.checkNotNullParameter(String.valueOf(position), "msg");
        GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.companion;
        // the application instance must be available here
        Intrinsics.checkNotNull(GlobalAccess.instance);
        ViewScheduleSessionFragment currentFragment = this.fragment;
        // selectedSession was set to a non-null session just above, so in this flow the loader is
        // shown and the update is sent.
        if (currentFragment.selectedSession != null) {
            currentFragment.showLoader();
            ScheduleSessionViewModel viewModel = currentFragment.requireViewModel();
            ChargingSchedule selectedSession = currentFragment.selectedSession;
            Intrinsics.checkNotNull(selectedSession);
            viewModel.updateSchedule(selectedSession);
        }
    }
}
