/*
 * Lets the user pick one service zone before continuing. onCreate parses a JSON config from the
 * intent extras into flags and turns each enabled zone flag into an option with id "1", "2" or
 * "3". It preselects the option whose id equals the utility saved in SharedUser, or else the first
 * option. The option and selection lists feed an OptionItemAdapter in the RecyclerView, and
 * onOptionSelected keeps the selection at exactly one item; the continue button's click goes to a
 * ClickDispatcher.
 */
package com.pelnelio.scm.module.splash.view;

import android.os.Bundle;
import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseActivity;
import app.syvaro.BillRequestFlags;
import app.listeners.ClickDispatcher;
import app.ui.clicks.OptionItemAdapter;
import app.ui.options.OptionSelectListener;
import app.metrics.codec.ResourceUtils;
import app.util2.AppUtils;
import decoration.SpacingDecoration;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import org.json.JSONObject;

public final class MUSelectionActivity extends BaseActivity implements OptionSelectListener {
        public static final int DEFAULT_VALUE = 0;
        public RecyclerView recyclerView;
        public ArrayList<OptionItem> optionItems = new ArrayList<>();
        public ArrayList<OptionItem> selectedItems = new ArrayList<>();
        public OptionItemAdapter itemAdapter;
        public BillRequestFlags config;

        @Override
        public final void onRefresh() {

        }

        @Override
        public final void onReset() {

        }

        /**
         * Single choice: the selection list is emptied before the picked item is added, then the
         * adapter, which was built from this same list, redraws every row.
         */
        @Override
        public final void onOptionSelected(OptionItem optionItem) {
            selectedItems.clear();
            selectedItems.add(optionItem);
            itemAdapter.notifyDataSetChanged();
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_muselection);
            Bundle extras = getIntent().getExtras();
            String jsString = "{}";
            // With no extras the config string is null, and "{}" is parsed instead; with extras
            // but no such key, the "{}" default applies too.
            String uConfigJS = extras != null ? extras.getString("com.pelnelio.scm.UCONFIG", jsString) : null;

            try {
                jsString = uConfigJS != null ? uConfigJS : jsString;
                JSONObject jsonObject = new JSONObject(jsString);
                BillRequestFlags configData = new BillRequestFlags();
                configData.requestJson = jsonObject;
                // optBoolean yields false for a missing key, so an empty config enables no zone.
                // IsMultiutility is stored but is not used to build options.
                configData.isPrimary = jsonObject.optBoolean("IsMultiutility");
                configData.isSecondary = jsonObject.optBoolean("IsTpNodl");
                configData.isTertiary = jsonObject.optBoolean("IsTpNowl");
                configData.isActive = jsonObject.optBoolean("IsTpNosl");
                // config is assigned only after every flag is read, so a parse failure leaves it
                // null and the zone block below is skipped.
                config = configData;
            } catch (Exception e) {
                // An unreadable config leaves the option list empty.
            }

            recyclerView = (RecyclerView) findViewById(R.id.rvZoneSelection);
            BillRequestFlags configFlags = config;
            if (configFlags != null) {
                // Worked case: IsTpNodl and IsTpNosl true with IsTpNowl false gives the options
                // "1" then "3", in that order.
                optionItems.clear();
                ArrayList<OptionItem> primaryList = optionItems;
                ArrayList<OptionItem> zoneItems = new ArrayList<>();
                if (configFlags.isSecondary) {
                    zoneItems.add(new OptionItemImpl("1", ResourceUtils.getResourceText(R.string.ML_TPNODL), null,
                            false, 28));
                }
                if (configFlags.isTertiary) {
                    zoneItems.add(new OptionItemImpl("2", ResourceUtils.getResourceText(R.string.ML_TPWODL), null,
                            false, 28));
                }
                if (configFlags.isActive) {
                    zoneItems.add(new OptionItemImpl("3", ResourceUtils.getResourceText(R.string.ML_TPSODL), null,
                            false, 28));
                }
                primaryList.addAll(zoneItems);
            }
            // With no enabled zone, nothing is preselected and the list shows no rows.
            if (!optionItems.isEmpty()) {
                // Example: a saved utility "3" with options "1" and "3" selects the "3" item; with
                // no saved value, "1" is selected.
                if (AppUtils.hasValue(SharedUser.getSelectedUtility())) {
                    String selectedUid = SharedUser.getSelectedUtility();
                    ArrayList<OptionItem> matchingItems = new ArrayList<>();

                    for (OptionItem item : optionItems) {
                        if (item.getId().equals(selectedUid)) {
                            matchingItems.add(item);
                        }
                    }

                    // Falls back to the first zone when the saved utility id matches none of
                    // the enabled zones, e.g. saved "3" while only IsTpNodl is true.
                    selectedItems.add(matchingItems.isEmpty() ? CollectionsKt.first(optionItems) : matchingItems.get(0));
                } else {
                    selectedItems.add(CollectionsKt.first(optionItems));
                }
            }
            // Each RecyclerView step checks for null, so a layout without rvZoneSelection still
            // builds the adapter but shows nothing.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            RecyclerView zoneList = recyclerView;
            if (zoneList != null) {
                zoneList.setLayoutManager(layoutManager);
            }
            itemAdapter = new OptionItemAdapter(optionItems, selectedItems, this);
            zoneList = recyclerView;
            if (zoneList != null) {
                zoneList.addItemDecoration(
                        new SpacingDecoration((int) SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_16dp),
                                1));
            }
            zoneList = recyclerView;
            if (zoneList != null) {
                zoneList.setAdapter(itemAdapter);
            }
            View continueButton = (Button) findViewById(R.id.btnContinue);
            if (continueButton != null) {
                continueButton.setOnClickListener(new ClickDispatcher(this, 24));
            }
        }


}
