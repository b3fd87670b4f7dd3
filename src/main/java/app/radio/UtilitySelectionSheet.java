/*
 * Wraps a bottom sheet where the user picks one power utility from radio buttons grouped by
 * region, and turns that pick into codes, names and a stored preference. The constructor finds
 * every view in the sheet and attaches click handlers. getSelectedRadioId reads the checked button
 * across the Delhi, Mumbai and Odisha groups, getUtilityCode maps a button id to a numeric code,
 * and getUtilityName looks up that code's configured name with a blocking background query.
 * saveSelectedUtility builds the JSON stored under SELECTED_UTILITY_TYPE, and collapseSheet
 * collapses the sheet.
 */
package app.radio;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup;
import com.pelnelio.tatapower.R;

import app.account.AppConfig;
import app.address.UtilityQuery;
import app.syvaro.UtilityPayload;
import app.config2.PreferenceStore;
import logging.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class UtilitySelectionSheet {
    public final BottomSheetBehavior<View> bottomSheetBehavior;
    public final CardView cardView;
    public final Context context;
    public final View delhiDividerView;
    public final FlexBoxRadioGroup delhiRadioGroup;
    public final TextView location1View;
    public final TextView location2View;
    public final TextView location3View;
    public final View mumbaiDividerView;
    public final FlexBoxRadioGroup mumbaiRadioGroup;
    public final FlexBoxRadioGroup odishaRadioGroup;
    public final RadioButton tpcdRadio;
    public final RadioButton tpcodlRadio;
    public final RadioButton tpddlRadio;
    public final RadioButton tpnodlRadio;
    public final RadioButton tpsodlRadio;
    public final RadioButton tpwodlRadio;
    public final TextView crossView;
    /**
     * Not set by the constructor, so it stays null until it is assigned.
     */
    public UtilitySelectionSheet.SelectionListener listener;
    /**
     * Not set by the constructor, so it stays null until it is assigned.
     */
    public List<AppConfig> utilities;

    public UtilitySelectionSheet(Context context, View bottomSheetView) {
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // carry a BottomSheetBehavior, so the view must sit in a CoordinatorLayout set up as a
        // bottom sheet.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
        Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheetView)");
        Intrinsics.checkNotNullParameter(context, "context");
        this.bottomSheetBehavior = behavior;
        this.context = context;
        // Only the card is null-checked; the other findViewById results are stored as found and
        // may be null if the layout lacks them, and getSelectedRadioId checks each group for null.
        View card = bottomSheetView.findViewById(R.id.cvPowerUtilitySelectionBottomSheet);
        Intrinsics.checkNotNullExpressionValue(card, "bottomSheetView.findView…litySelectionBottomSheet)");
        this.cardView = (CardView) card;
        this.crossView = (TextView) bottomSheetView.findViewById(R.id.itvCross);
        this.odishaRadioGroup = (FlexBoxRadioGroup) bottomSheetView.findViewById(R.id.rgTPOdisha);
        this.delhiRadioGroup = (FlexBoxRadioGroup) bottomSheetView.findViewById(R.id.rgDelhi);
        this.mumbaiRadioGroup = (FlexBoxRadioGroup) bottomSheetView.findViewById(R.id.rgMumbai);
        this.tpcdRadio = (RadioButton) bottomSheetView.findViewById(R.id.rbTPCD);
        this.tpddlRadio = (RadioButton) bottomSheetView.findViewById(R.id.rbTPDDL);
        this.tpcodlRadio = (RadioButton) bottomSheetView.findViewById(R.id.rbTPCODL);
        this.tpnodlRadio = (RadioButton) bottomSheetView.findViewById(R.id.rbTPNODL);
        this.tpwodlRadio = (RadioButton) bottomSheetView.findViewById(R.id.rbTPWODL);
        this.tpsodlRadio = (RadioButton) bottomSheetView.findViewById(R.id.rbTPSODL);
        this.location1View = (TextView) bottomSheetView.findViewById(R.id.tvLocation1);
        this.location2View = (TextView) bottomSheetView.findViewById(R.id.tvLocation2);
        this.location3View = (TextView) bottomSheetView.findViewById(R.id.tvLocation3);
        this.delhiDividerView = bottomSheetView.findViewById(R.id.lineDividerDelhi);
        this.mumbaiDividerView = bottomSheetView.findViewById(R.id.lineDividerMumbai);
        // Cross cancels; each button clears the other regions' groups before the choice is handed on.
        this.crossView.setOnClickListener(new MultiClickListener(this, 0));
        this.tpddlRadio.setOnClickListener(new ClickListenerEG(this, 0));
        this.tpcdRadio.setOnClickListener(new ClickListenerEF(this, 0));
        this.tpcodlRadio.setOnClickListener(new MultiClickListener(this, 1));
        this.tpnodlRadio.setOnClickListener(new ClickListenerEF(this, 1));
        this.tpsodlRadio.setOnClickListener(new ClickListenerEG(this, 1));
        this.tpwodlRadio.setOnClickListener(new MultiClickListener(this, 2));
    }

    /**
     * Maps a radio button id to its utility's name: the button's code is queried with
     * UtilityQuery(code, 1) on a fresh single-thread executor, and the calling thread blocks on
     * future.get until the result is ready.
     */
    public final String getUtilityName(int radioId) {
        switch (radioId) {
            case R.id.rbTPCD : {
                // The first UtilityQuery argument is the same code getUtilityCode returns for this
                // button, so the two switches must be kept in step.
                UtilityQuery task = new UtilityQuery(6, 1);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future future = executor.submit(task);
                // shutdown right after submit lets the executor's only thread stop once the query
                // is done, so each call leaves no idle thread behind.
                executor.shutdown();
                AppConfig utility = null;
                try {
                    utility = (AppConfig) future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }

                // A found config whose name is null also comes back as the text "null".
                return String.valueOf(utility != null ? utility.getUtilityName() : null);
            }
            case R.id.rbTPCODL : {
                UtilityQuery task = new UtilityQuery(7, 1);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future future = executor.submit(task);
                executor.shutdown();
                AppConfig utility = null;
                try {
                    utility = (AppConfig) future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }

                return String.valueOf(utility != null ? utility.getUtilityName() : null);
            }
            case R.id.rbTPDDL : {
                UtilityQuery task = new UtilityQuery(5, 1);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future future = executor.submit(task);
                executor.shutdown();
                AppConfig utility = null;
                try {
                    utility = (AppConfig) future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }

                return String.valueOf(utility != null ? utility.getUtilityName() : null);
            }
            case R.id.rbTPNODL : {
                UtilityQuery task = new UtilityQuery(1, 1);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future future = executor.submit(task);
                executor.shutdown();
                AppConfig utility = null;
                try {
                    utility = (AppConfig) future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }

                return String.valueOf(utility != null ? utility.getUtilityName() : null);
            }
            case R.id.rbTPSODL : {
                UtilityQuery task = new UtilityQuery(3, 1);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future future = executor.submit(task);
                executor.shutdown();
                AppConfig utility = null;
                try {
                    utility = (AppConfig) future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }

                return String.valueOf(utility != null ? utility.getUtilityName() : null);
            }
            case R.id.rbTPWODL : {
                UtilityQuery task = new UtilityQuery(2, 1);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future future = executor.submit(task);
                executor.shutdown();
                AppConfig utility = null;
                try {
                    utility = (AppConfig) future.get();
                } catch (InterruptedException e) {
                    ErrorLogger.log(e);
                } catch (ExecutionException e) {
                    ErrorLogger.log(e);
                }

                return String.valueOf(utility != null ? utility.getUtilityName() : null);
            }
            default :
                // Ids of other views give an empty string, which differs from the "null" text of a
                // failed lookup.
                return "";
        }
    }

    /**
     * Stores the chosen power utility as JSON: the payload always has type Power, the discom as
     * passed and the given utility id.
     */
    public final void saveSelectedUtility(String discom, String utilityID) {
        // A null utilityID throws before anything is written; discom is not checked and may be
        // null.
        Intrinsics.checkNotNullParameter(utilityID, "utilityID");
        SharedUser sharedUser = SharedUser.INSTANCE;
        UtilityPayload payload = new UtilityPayload();
        payload.setType("Power");
        payload.setDiscom(discom);
        payload.setUtilityId(utilityID);
        // buildJson must run after all setters, because payload.json is read straight after it.
        payload.buildJson();
        // If json is null, the text "null" is stored.
        PreferenceStore.put("SELECTED_UTILITY_TYPE", String.valueOf(payload.json));
    }

    public final void collapseSheet() {
        // STATE_COLLAPSED leaves the sheet visible at its peek height rather than hiding it.
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * The utilityCode argument is compared with radio button ids, not codes; for example rbTPDDL
     * gives 5 and rbTPSODL gives 3. Any other id returns -1, which differs from every code
     * returned here since all of them are positive.
     */
    public final int getUtilityCode(int utilityCode) {
        switch (utilityCode) {
            case R.id.rbTPCD : {
                return 6;
            }
            case R.id.rbTPCODL : {
                return 7;
            }
            case R.id.rbTPDDL : {
                return 5;
            }
            case R.id.rbTPNODL : {
                return 1;
            }
            case R.id.rbTPSODL : {
                return 3;
            }
            case R.id.rbTPWODL : {
                return 2;
            }
        }

        return -1;
    }

    /**
     * Returns the checked id of the first region group that has one, in the order Delhi, Mumbai,
     * Odisha. Example: Delhi empty and Mumbai with rbTPCD checked gives rbTPCD's id; all three
     * present and empty gives -1.
     */
    public final Integer getSelectedRadioId() {
        FlexBoxRadioGroup group = this.delhiRadioGroup;
        boolean notUnchecked = false;
        boolean unchecked;
        // A group counts as unchecked only when it exists and reports -1; a missing Delhi or
        // Mumbai group is treated as not unchecked, so the method returns null there without
        // looking at later groups.
        if (group != null && group.getCheckedRadioButtonId() == -1) {
            unchecked = true;
        } else {
            unchecked = false;
        }

        Integer checkedId;
        if (!unchecked) {
            group = this.delhiRadioGroup;
            if (group != null) {
                checkedId = group.getCheckedRadioButtonId();
            } else {
                checkedId = null;
            }
        } else {
            group = this.mumbaiRadioGroup;
            if (group != null && group.getCheckedRadioButtonId() == -1) {
                unchecked = true;
            } else {
                unchecked = false;
            }

            if (!unchecked) {
                group = this.mumbaiRadioGroup;
                if (group != null) {
                    checkedId = group.getCheckedRadioButtonId();
                } else {
                    checkedId = null;
                }
            } else {
                group = this.odishaRadioGroup;
                // For Odisha a missing group also leaves unchecked false, which gives null; -1 is
                // returned only when all three groups exist with nothing checked.
                unchecked = notUnchecked;
                if (group != null) {
                    unchecked = notUnchecked;
                    if (group.getCheckedRadioButtonId() == -1) {
                        unchecked = true;
                    }
                }

                if (!unchecked) {
                    group = this.odishaRadioGroup;
                    if (group != null) {
                        checkedId = group.getCheckedRadioButtonId();
                    } else {
                        checkedId = null;
                    }
                } else {
                    checkedId = -1;
                }
            }
        }

        return checkedId;
    }

    /**
     * Callbacks for leaving the sheet without a choice and for a picked utility, passed as an int.
     */
    public interface SelectionListener {
        void onCancel();

        void onUtilitySelected(int selectedId);
    }
}
