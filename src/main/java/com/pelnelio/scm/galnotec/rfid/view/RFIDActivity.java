/*
 * Hosts the RFID card screens and routes module ids either to local fragments or to the app-wide
 * module navigator. On first creation only, onCreate reads the module id from the launch intent,
 * defaulting to "EV_RFID", and passes it with all the extras to onEvent. onEvent records the id,
 * then adds the card list for "EV_RFID" or the RFID flow fragment for "REGISTER_USER_FOR_RFID",
 * and hands any other id to ModuleNavigator along with this activity. When a MessageCallback
 * result arrives, onResult goes back through onEvent to add a new card list that carries the order
 * id.
 */
package com.pelnelio.scm.galnotec.rfid.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.base2.BaseActivity;
import app.base2.ToolbarBuilder;
import app.callbacks2.EventListener;
import app.dispatch2.DispatchHolder;
import app.rfid3.MessageCallback;
import app.rfid3.RfidCardListFragment;
import app.rfid3.RfidFlowFragment;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class RFIDActivity extends BaseActivity implements EventListener, MessageCallback {
    public static final RFIDActivityCompanion Companion = new RFIDActivityCompanion();
    private final Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    public String moduleId = "EV_RFID";

    public static final class RFIDActivityCompanion {
    }

    @Override
    public ToolbarBuilder.ToolbarConfig getToolbarConfig() {
        return null;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onResult(String orderID) {
        Intrinsics.checkNotNullParameter(orderID, "orderID");
        RfidCardListFragment.Companion companion = RfidCardListFragment.Companion;
        Bundle bundle = new Bundle();
        // For example, onResult("A1") adds a card list fragment whose arguments hold "ORDER_ID"
        // set to "A1".
        bundle.putString("ORDER_ID", orderID);
        onEvent("EV_RFID", bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((CoordinatorLayout) DispatchHolder.inflateBase(getLayoutInflater()).delegate);
        // This is skipped after recreation, when the fragment manager restores the fragments that
        // were already added.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String string = bundle.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
                Intrinsics.checkNotNullExpressionValue(string, "bundle.getString(KEY_MODULE_ID, moduleId)");
                this.moduleId = string;
            }
            String str = this.moduleId;
            Intent intent = getIntent();
            // The extras are passed through whole, so the module-id key also reaches the
            // fragment's arguments.
            onEvent(str, intent != null ? intent.getExtras() : null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Writes the latest module id under the same key the launch intent uses.
        outState.putString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
    }

    @Override
    public void onEvent(String moduleId, Bundle args) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The id is set before branching, so it also holds ids that are handed to the navigator.
        this.moduleId = moduleId;
        if (Intrinsics.areEqual(moduleId, "EV_RFID")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            RfidCardListFragment.Companion companion = RfidCardListFragment.Companion;
            int containerId = R.id.fragmentContainer;
            RfidCardListFragment rfidCardListFragment = new RfidCardListFragment();
            // Copying into a fresh bundle gives the fragment non-null arguments even when args is
            // null, without sharing the caller's bundle.
            Bundle bundle2 = new Bundle();
            if (args != null) {
                bundle2.putAll(args);
            }
            rfidCardListFragment.setArguments(bundle2);
            utils.addFragment(supportFragmentManager, containerId, rfidCardListFragment, "RFIDListFragment", false, false);
        } else if (Intrinsics.areEqual(moduleId, "REGISTER_USER_FOR_RFID")) {
            CommonHelper.Utils utils2 = CommonHelper.helper;
            RfidFlowFragment.Companion companion2 = RfidFlowFragment.Companion;
            Fragment newInstance = new RfidFlowFragment();
            Bundle bundle3 = new Bundle();
            if (args != null) {
                bundle3.putAll(args);
            }
            newInstance.setArguments(bundle3);
            utils2.addFragment(supportFragmentManager, R.id.fragmentContainer, newInstance, "RFIDRegisterFragment", false, false);
        } else {
            // Any id other than the two above leaves this activity's fragments untouched and lets
            // ModuleNavigator open that module, with this activity passed in.
            ModuleNavigator.INSTANCE.openModule(this, moduleId, args);
        }
    }
}
