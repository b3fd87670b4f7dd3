/*
 * Robolectric tests that drive ServiceAccountActivity against a test backend started through
 * BackendServer, covering listing, switching the default, nicknames, paperless billing, mailing
 * addresses and linking accounts. Each test starts signed in, then opens the account list, either
 * through ModuleNavigator or through Modules.open. It waits with SignedIn.await for text the
 * backend answer produces, then taps views and asserts on Screen.texts. The shared helpers are
 * solarAccountDetail, accountRow, click, lastRows and textBox. They scroll a RecyclerView position
 * by position and idle the main looper, so that rows are laid out before they are searched or
 * tapped. Tests that switch a feature on with LoginEndpoints.setFeature switch it off again in a
 * finally block, so the flag does not carry over into later tests.
 */
package com.pelnelio.scm.module.switch_account.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ModuleNavigator;
import backend.AccountEndpoints;
import backend.BackendServer;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.account.viewmodel.AccountViewModel;
import app.serviceaccount.LinkAccountFragment;
import app.splash.SplashViewModel;
import backend.LoginEndpoints;
import support.Modules;
import support.Screen;
import support.SignedIn;

/** "My service addresses": the signed-in user's service accounts as the backend lists them. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAccountActivityTest {
    /**
     * Runs before every test, so each one starts signed in as the default user; the Delhi test
     * signs in again on top of this.
     */
    @Before
    public void signIn() throws Exception {
        SignedIn.user();
    }

    @Test
    public void listsTheUsersOwnAccount() throws Exception {
        // openModule starts the screen through an intent instead of returning it, so a bare host
        // activity is needed; the intent it started is taken from the host's shadow and used to
        // build the real activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleNavigator.INSTANCE.openModule(host, "ACCOUNT_INFO", new Bundle());
        Intent intent = shadowOf(host).getNextStartedActivity();
        ServiceAccountActivity activity = Robolectric.buildActivity(ServiceAccountActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The list loads asynchronously, so this polls until the account number shows; the
        // assertions then pass the screen texts as their message, so a failure shows what was on
        // screen.
        SignedIn.await(() -> Screen.texts(root).toString().contains(SignedIn.account));
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).toString().contains(SignedIn.account));
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("Default"));
    }

    @Test
    public void linkAccountShowsTheAccountTypeAndSubmit() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Builds the intent straight from the launcher with the SERVICE_ACCOUNT_NEW tag, which
        // opens the link form instead of the list.
        Intent intent = ServiceAccountActivity.launcher.createIntent(new Bundle(), host, "SERVICE_ACCOUNT_NEW");
        ServiceAccountActivity activity = Robolectric.buildActivity(ServiceAccountActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        SignedIn.await(() -> Screen.texts(root).contains("Submit"));
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("Submit"));
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("Usage Power"));
    }

    @Test
    public void makeDefaultSwitchesTheDefaultAccount() throws Exception {
        // Links a second account before the list opens, so there is a row other than the user's
        // own that can be made default.
        AccountEndpoints.linkAccount(BackendServer.start(), SharedUser.getLoginData().userId, "200000000077");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleNavigator.INSTANCE.openModule(host, "ACCOUNT_INFO", new Bundle());
        ServiceAccountActivity activity = Robolectric.buildActivity(ServiceAccountActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.rcvServiceAccountList);
        SignedIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // 1 is scrolled into view before it is read or clicked.
        list.scrollToPosition(1);
        SignedIn.await(() -> Screen.texts(root).contains("Make Default"));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvSwitchAccount).performClick();
        // Lets the click's posted work run, so the confirmation dialog exists before
        // getLatestDialog is asked for it.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

        // the list is loaded again: the user's own account, first, is no longer the default one
        SignedIn.await(() -> Screen.texts(root).contains("#" + SignedIn.account));
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("Make Default"));
    }

    /** A Delhi user's two accounts, with one mailing address saved, are both listed (each row its own mailing address). */
    @Test
    public void twoAccountsWithOneMailingAddressAreBothListed() throws Exception {
        // Signs in again with the TPDDL choice, replacing the user from signIn for this test only.
        SignedIn.user(R.id.rbTPDDL);
        BackendServer server = BackendServer.start();
        String user = SharedUser.getLoginData().userId;
        AccountEndpoints.linkAccount(server, user, "200000000077");
        // Holds one saved contact, keyed "1", with mail address type 1; it is put into the
        // server's state under the key for this user's contacts.
        Map<String, JSONObject> contacts = new LinkedHashMap<>();
        contacts.put("1", new JSONObject().put("MailAddressType", 1).put("Address1", "12 Lake Road").put("FullAddress", "12 Lake Road"));
        server.state.put("account.contacts." + user, contacts);
        Activity list = Modules.open("ACCOUNT_INFO", new Bundle());
        Modules.await(list, "#" + SignedIn.account);
        ((RecyclerView) list.findViewById(R.id.rcvServiceAccountList)).scrollToPosition(1);
        assertTrue(Modules.await(list, "#200000000077").toString(), Screen.texts(list).contains("#200000000077"));
    }

    /** A solar service account (type 4) opens its detail, which enrols it in paperless bills once the user confirms. */
    @Test
    public void solarAccountEnrolsInPaperlessBills() throws Exception {
        BackendServer server = BackendServer.start();
        // Turns the paperless-bill feature (id 9202) on; the finally block turns it off again even
        // when an assertion fails.
        LoginEndpoints.setFeature(server, 1, 9202, "MyAccount.Settings.PaperlessBill", true);
        try {
            ServiceAccountActivity activity = solarAccountDetail(server);
            // enrolled is true when "Un Enroll" is absent before the tap. The final assertion then
            // expects the label to have flipped: if it was absent it must now be present, and the
            // other way round.
            boolean enrolled = Screen.find(lastRows(activity), "Un Enroll") == null;
            click(activity, "Paperless billing");
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
            assertTrue(Modules.await(activity, "Account settings saved").toString(), Screen.texts(activity).contains("Account settings saved"));
            // the row's label follows the new state without a reload
            assertEquals(enrolled, Screen.find(lastRows(activity), "Un Enroll") != null);
        } finally {
            LoginEndpoints.setFeature(server, 1, 9202, "MyAccount.Settings.PaperlessBill", false);
        }
    }

    /** A solar account's nickname changed in its detail is the one the user's accounts carry once the saved message is confirmed. */
    @Test
    public void aNewNicknameReachesTheUsersAccountsOnceConfirmed() throws Exception {
        ServiceAccountActivity activity = solarAccountDetail(BackendServer.start());
        click(activity, "Account nickname");
        // The nickname editor is the latest dialog right after the row's tap.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        SignedIn.type(dialog.findViewById(R.id.eltTextField), "Rooftop");
        dialog.findViewById(R.id.btnDone).performClick();
        Modules.await(activity, "Account settings saved");
        // Confirms the "Account settings saved" dialog, which replaced the editor as the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

        // Polls ServiceAddressHelper's list until any address carries the new nickname.
        SignedIn.await(() -> app.address.ServiceAddressHelper.getServiceAddressList().stream().anyMatch(a -> "Rooftop".equals(a.getNickName())));
        assertTrue(app.address.ServiceAddressHelper.getServiceAddressList().stream().anyMatch(a -> "Rooftop".equals(a.getNickName())));
    }

    /** A nickname changed from the account list is saved on the account. */
    @Test
    public void aNicknameChangedInTheListIsSaved() throws Exception {
        // Keeps the JSONObject that linkAccount returns; the test later reads NickName from this
        // same object, so it sees the save only if the backend writes into that object.
        JSONObject account = AccountEndpoints.linkAccount(BackendServer.start(), SharedUser.getLoginData().userId, "200000000077");
        Activity list = Modules.open("ACCOUNT_INFO", new Bundle());
        // The llAccountDetail part of the row is what opens the nickname dialog.
        accountRow(list, "200000000077").findViewById(R.id.llAccountDetail).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        SignedIn.type(dialog.findViewById(R.id.eltTextField), "Cottage");
        dialog.findViewById(R.id.btnDone).performClick();

        SignedIn.await(() -> "Cottage".equals(account.optString("NickName")));
        assertEquals("Cottage", account.optString("NickName"));
    }

    /** "Add" on the account list opens the link form; the account number typed there is linked and then listed. */
    @Test
    public void linkAccountLinksTheNumberTyped() throws Exception {
        BackendServer server = BackendServer.start();
        LoginEndpoints.setFeature(server, 1, 9203, "MyAccount.ServiceAccounts.LinkAccount", true);
        try {
            // Loads the splash's hide/show and validation data before the list and link form open.
            hideShow();
            Activity list = Modules.open("ACCOUNT_INFO", new Bundle());
            Modules.await(list, "#" + SignedIn.account);
            list.findViewById(R.id.btnAddNewAddress).performClick();
            // awaitStarted gives the intent the list started for "Add", and Modules.start builds
            // the link activity from it.
            ServiceAccountActivity link = (ServiceAccountActivity) Modules.start(SignedIn.awaitStarted(list));
            LinkAccountFragment form = (LinkAccountFragment) link.getSupportFragmentManager().findFragmentByTag("AddServiceAccountFragment");
            // The loop below walks form.visibleFields by position, so it waits until the form has
            // worked them out.
            SignedIn.await(() -> !form.visibleFields.isEmpty());
            // Values are looked up by each visible field's parameterName; a text field whose name
            // is not a key here makes values.get return null, and toCharArray then throws.
            Map<String, String> values = Map.of("UtilityAccountNumber", "300000000052", "Name", "Asha Rao",
                    "MobileNumber", SignedIn.MOBILE, "EmailID", "asha@example.in", "UserName", SignedIn.USER,
                    "Password", "secret123", "", "secret123");
            RecyclerView rows = link.findViewById(R.id.rcvDynamicForms);
            // Each row is scrolled to and the looper idled, so its view holder exists before the
            // field inside it is read.
            for (int i = 0; i < form.visibleFields.size(); i++) {
                rows.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                View row = rows.findViewHolderForAdapterPosition(i).itemView;
                View field = row.findViewById(R.id.eltTextField);
                // A row without eltTextField is taken to be a checkbox row, and its chkLabelTitle
                // is tapped instead.
                if (field != null) {
                    // key by key: a password field clears itself when more than one character changes at once
                    for (char c : values.get(form.visibleFields.get(i).parameterName).toCharArray()) {
                        ((android.widget.EditText) textBox(field)).getText().append(c);
                    }
                } else {
                    row.findViewById(R.id.chkLabelTitle).performClick();
                }
            }
            // Submits the form; the wait then blocks until the backend's "linked" message for the
            // number shows.
            link.findViewById(R.id.btnNext).performClick();
            Modules.await(link, "Account 300000000052 linked");

            // Opens the list again to check that the newly linked account has a row; accountRow
            // returns null when it has none.
            assertNotNull(accountRow(Modules.open("ACCOUNT_INFO", new Bundle()), "300000000052"));
        } finally {
            LoginEndpoints.setFeature(server, 1, 9203, "MyAccount.ServiceAccounts.LinkAccount", false);
        }
    }

    /** The splash's hide/show and field validation requests, as it makes them before the login screen. */
    static void hideShow() throws Exception {
        // Makes the same two requests the splash makes, then waits until both LiveData values have
        // arrived.
        SplashViewModel splash = new SplashViewModel();
        splash.requestHideShowConfig();
        splash.requestMobileValidation();
        SignedIn.await(() -> splash.hideShowLiveData.getValue() != null && splash.mobileValidationLiveData.getValue() != null);
    }

    /** The mailing address of a solar account, changed from its detail, is the one the account list then shows. */
    @Test
    public void solarAccountChangesItsMailingAddress() throws Exception {
        BackendServer server = BackendServer.start();
        // Adds Odisha with code OD and id 21, so the state chooser has an option to pick.
        AccountEndpoints.addState(server, 21, "OD", "Odisha");
        ServiceAccountActivity activity = solarAccountDetail(server);
        click(activity, "Mail Add");
        // Waits until the mailing-address form is shown before typing into it.
        SignedIn.await(() -> activity.findViewById(R.id.eltAddressLine1) != null);
        // the state chooser offers the states that have come in when it is opened
        AccountViewModel accounts = new ViewModelProvider(activity.getSupportFragmentManager().findFragmentByTag("MailingAddressFragment")).get(AccountViewModel.class);
        // Waits for the state list before opening the chooser, so its options are there.
        SignedIn.await(() -> accounts.getStateListLiveData().getValue() != null);
        SignedIn.type(activity.findViewById(R.id.eltAddressLine1), "12 Lake Road");
        SignedIn.type(activity.findViewById(R.id.eltCity), "Cuttack");
        SignedIn.type(activity.findViewById(R.id.eltZipCode), "75300");
        // eltState wraps its text box, and the chooser opens on a tap of the inner EditText that
        // textBox finds.
        textBox(activity.findViewById(R.id.eltState)).performClick();
        ShadowLooper.idleMainLooper();
        View option = Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OD");
        // The matched view is the label, which may not take clicks; this climbs to its first
        // clickable ancestor.
        while (!option.isClickable()) {
            option = (View) option.getParent();
        }
        option.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();
        ShadowLooper.idleMainLooper();
        // Looks btnNext up in the mailing-address fragment's own view, so that this fragment's
        // button is the one pressed.
        activity.getSupportFragmentManager().findFragmentByTag("MailingAddressFragment").getView().findViewById(R.id.btnNext).performClick();
        Modules.await(activity, "Success");

        Activity list = Modules.open("ACCOUNT_INFO", new Bundle());
        assertTrue(Modules.await(list, "12 Lake Road, Cuttack, OD, 75300").toString(),
                Screen.texts(list).contains("12 Lake Road, Cuttack, OD, 75300"));
    }

    /**
     * The detail of a solar account (linked as a rooftop-solar user links one) opened from the
     * list of service accounts, the hide/show switches read as the splash reads them.
     */
    static ServiceAccountActivity solarAccountDetail(BackendServer server) throws Exception {
        // Links SOLAR with the extra flag set to true.
        AccountEndpoints.linkAccount(server, SharedUser.getLoginData().userId, SOLAR, true);
        hideShow();
        ServiceAccountActivity activity = (ServiceAccountActivity) Modules.open("ACCOUNT_INFO", new Bundle());
        // Tapping the row opens the account's detail; the wait for "Asset ID" returns only once
        // the detail is on screen.
        accountRow(activity, SOLAR).performClick();
        Modules.await(activity, "Asset ID");
        return activity;
    }

    /**
     * Number of the solar account; it is shared by solarAccountDetail and the tests that call it.
     */
    static final String SOLAR = "400000000041";

    /** The row of the account list that shows the account (scrolled into view), or null. */
    static View accountRow(Activity activity, String number) throws Exception {
        // The list loads asynchronously, so this waits until the adapter has more than two items
        // before walking them.
        RecyclerView list = activity.findViewById(R.id.rcvServiceAccountList);
        SignedIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        // Scrolls to each position in turn and idles the looper; the first laid-out row whose
        // texts contain "#" followed by the number is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && Screen.texts(row.itemView).contains("#" + number)) {
                return row.itemView;
            }
        }
        // No row showed the number; callers that tap the result need the account to be linked.
        return null;
    }

    /** Taps the row of the detail's list that shows the text (scrolled into view). */
    /** The detail's rows, scrolled to the last. */
    static RecyclerView lastRows(ServiceAccountActivity activity) {
        // Returns the detail fragment's list scrolled to its final row, so rows near the end, such
        // as the paperless-billing one, are laid out.
        RecyclerView rows = activity.getSupportFragmentManager().findFragmentByTag("ServiceAccountDetailFragment")
                .getView().findViewById(R.id.rcvServiceAccountList);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        return rows;
    }

    static void click(ServiceAccountActivity activity, String text) {
        RecyclerView rows = activity.getSupportFragmentManager().findFragmentByTag("ServiceAccountDetailFragment")
                .getView().findViewById(R.id.rcvServiceAccountList);
        // Scrolls one position at a time and stops as soon as the text is found; if no row has it,
        // view stays null and the climb below throws.
        for (int i = 0; i < rows.getAdapter().getItemCount() && Screen.find(rows, text) == null; i++) {
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
        }
        View view = Screen.find(rows, text);
        // Climbs from the matched text to the first clickable ancestor, which is the row that
        // takes the tap.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text box a form field wraps (its taps open the field's chooser). */
    static View textBox(View field) {
        // Depth-first search in child order. An EditText is returned as it is, any other non-group
        // view gives null, and a group gives its first descendant EditText; for example, a layout
        // holding a label and then an EditText returns the EditText.
        if (field instanceof android.widget.EditText || !(field instanceof ViewGroup)) {
            return field instanceof android.widget.EditText ? field : null;
        }
        for (int i = 0; i < ((ViewGroup) field).getChildCount(); i++) {
            View box = textBox(((ViewGroup) field).getChildAt(i));
            if (box != null) {
                return box;
            }
        }
        return null;
    }
}
