/*
 * Start screen for choosing a utility type. onCreate wires the power, smart-home, EV and back
 * views to click listeners and attaches a bottom sheet of power utilities whose callbacks return
 * here. Picking a utility in the sheet stores its id in SharedUser and opens LoginActivity as the
 * new root of the task, with this activity's extras passed on. Cancelling the sheet clears the
 * chosen type, and the title with it.
 */
package com.pelnelio.scm.module.splash.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;
import app.footprint2.ResponseObserver;
import app.radio.EvSelectionClickListener;
import app.radio.UtilitySelectionClickListener;
import app.radio.UtilitySelectionSheet;
import app.util3.AppUtils;
import app.splash.SplashViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.tatapower.R;

public final class UtilityTypeActivity extends BaseActivity implements UtilitySelectionSheet.SelectionListener {
        public static final int DEFAULT_VALUE = 0;
        public static int STATIC_ID;

        public UtilityTypeActivity() {
            new Bundle();
        }

        public SplashViewModel splashViewModel;
        public UtilitySelectionSheet selectionSheet;
        public String selectedUtilityType = "";

        /** Shows the chosen utility type as the screen's title. */
        public final void refreshSelection() {
            setTitle(selectedUtilityType);
        }

        /** Power has several utilities: the sheet that lists them opens (3 is STATE_EXPANDED). */
        public final void onPowerSelected() {
            if (selectionSheet != null) {
                selectionSheet.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        /** Closing the sheet leaves no utility type chosen. */
        @Override
        public final void onCancel() {
            selectedUtilityType = "";
            refreshSelection();
        }

        /** A Power utility picked in the sheet: its code is kept, then the next screen opens. */
        @Override
        public final void onUtilitySelected(int selectedId) {
            SharedUser.setSelectedUtilityId(selectedId);
            navigateNext();
        }

        /** With a utility type chosen, the login screen opens; back does not return here. */
        public final void navigateNext() {
            Intent intent = new Intent(this, LoginActivity.class);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so
            // LoginActivity becomes its only screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        @Override
        public final void dismissProgressDialog() {
            // The progress dialog is a shared static in AppUtils; the reference is cleared even
            // when the dialog was not showing, so no dialog is kept after this call.
            Dialog dialog = AppUtils.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            AppUtils.progressDialog = null;

        }

        @Override
        public final void onRefresh() {
            // The ViewModel is scoped to this activity, so repeated calls return the same instance
            // while the activity lives.
            splashViewModel = new ViewModelProvider(this).get(SplashViewModel.class);

        }

        @Override
        public final void onReset() {
            // splashViewModel is set only in onRefresh, so this needs onRefresh to have run first,
            // or it fails with a null pointer. Observing with this activity as the owner ties the
            // observer to the activity's lifecycle.
            splashViewModel.responseLiveData.observe(this, new ResponseObserver(this, 27));

        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_utility_type);
            selectionSheet = new UtilitySelectionSheet(this, findViewById(R.id.cvPowerUtilitySelectionBottomSheet));
            // Setting the listener routes the sheet's onCancel and onUtilitySelected calls to this
            // activity.
            selectionSheet.listener = this;
            findViewById(R.id.cvPower).setOnClickListener(new UtilitySelectionClickListener(this, 0));
            findViewById(R.id.cvSmartHome).setOnClickListener(new UtilitySelectionClickListener(this, 1));
            findViewById(R.id.ivBack).setOnClickListener(new EvSelectionClickListener(this, 0));
            findViewById(R.id.cvEV).setOnClickListener(new EvSelectionClickListener(this, 1));

        }

        @Override
        public final void onResume() {
            super.onResume();
        }
    }
