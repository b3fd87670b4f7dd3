/*
 * Shows and edits one notification category's contacts across four channels: email, text, IVR and
 * WhatsApp, coded 1 to 4 throughout. onViewCreated reads the category and saved settings from the
 * arguments and shows or hides each channel section. It then fills four row lists from saved
 * contacts or the login profile, and binds each list to its own PreferenceItemAdapter with this
 * fragment as listener. onIconClick and onItemClick add and remove rows, and savePreferences turns
 * the rows and switch states into one NotificationSettings request sent through the view model.
 * onRefresh must create that view model before onReset or savePreferences use it.
 */
package app.notifications2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMSwitchButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import app.account.UtilityAccount;
import app.account4.AccountNotification;
import app.account4.ContactInputField;
import app.account4.ContactNotificationSettings;
import app.account4.MyAccountUtils;
import app.account4.NotificationSettings;
import app.address.ServiceAddressHelper;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing5.ObserverRouter;
import app.changepassword.ResultObserver;
import app.features.FeatureFlags;
import labels.LabelProvider;
import app.maintenance.UserProfile;
import app.notificationpref.NotificationPreferenceViewModel;
import app.profile3.ActionClickListener;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.ThemeUtils;
import viewmodel.BaseViewModel;

import decoration.SpacingDecoration;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Acts as the item listener for all four adapters; the int passed back with each callback is the
 * channel code (1 email, 2 text, 3 IVR, 4 WhatsApp) that the adapter was built with in
 * onViewCreated.
 */
public final class NotificationPreferenceFragment extends BasePickerFragment implements PreferenceItemAdapter.ItemActionListener {

   /**
    * Empty holder object; SaveCallback reads it before calling savePreferences.
    */
   public static final Companion COMPANION = new Companion();

   /**
    * Set only in onRefresh; onReset and savePreferences throw the uninitialized-property exception
    * if they run before it.
    */
   public NotificationPreferenceViewModel viewModel;
   /**
    * The four adapters are created in onViewCreated; any row or icon callback that arrives before
    * then throws instead of touching a missing adapter.
    */
   public PreferenceItemAdapter emailPreferenceAdapter;
   public PreferenceItemAdapter textPreferenceAdapter;
   public PreferenceItemAdapter ivrPreferenceAdapter;
   public PreferenceItemAdapter whatsAppPreferenceAdapter;
   /**
    * Starts true; when false, savePreferences sends the email rows plus the saved contacts that
    * have no email, leaving the phone channels as previously stored.
    */
   public boolean editMode = true;
   /**
    * Settings parcel taken from the arguments; may be null, in which case savePreferences builds a
    * fresh object through MyAccountUtils.buildUserInfo.
    */
   public NotificationSettings preferenceData;
   /**
    * The first entry in preferenceData.categories whose notificationType equals category, or null
    * when none matches; it supplies the saved rows and the contacts reused by the non-edit save
    * path.
    */
   public AccountNotification categoryPreference;
   /**
    * Row lists shared with the adapters: onViewCreated clears and refills them, the icon and item
    * callbacks add and remove rows, and savePreferences reads them to build the request.
    */
   public final ArrayList<ContactInputField> emailItems = new ArrayList<>(0);
   public final ArrayList<ContactInputField> textItems = new ArrayList<>(0);
   public final ArrayList<ContactInputField> ivrItems = new ArrayList<>(0);
   public final ArrayList<ContactInputField> whatsAppItems = new ArrayList<>(0);
   /**
    * Kept when the arguments carry no category; it also selects the caution text, the toolbar
    * title and which channel sections are visible.
    */
   public String category = "Outage";
   /**
    * Initial switch states, each true when at least one saved contact of that channel has status
    * 1.
    */
   public boolean textChecked;
   public boolean ivrChecked;
   public boolean whatsAppChecked;
   public boolean emailChecked;
   /**
    * Maps view ids to already found views for findViewCached; cleared in onDestroyView so a
    * recreated view hierarchy is looked up afresh.
    */
   public LinkedHashMap viewCache = new LinkedHashMap();

   public static final class Companion {
   }

   /**
    * Adds one new row to the list for channel code i and redraws that adapter; codes outside 1 to
    * 4 do nothing. Email rows are prefilled with the login email, phone rows with the login mobile
    * number only when the login type equals "Mobile" ignoring case, otherwise with an empty
    * string. For example, a user who signed in by email and taps the text icon gets a text row
    * with an empty value.
    */
   @Override
   public final void onIconClick(int i) {
      PreferenceItemAdapter preferenceItemAdapter;
      if (i != 1) {
         // Default value for a phone row when the login is not by mobile or has no number.
         String str = "";
         if (i != 2) {
            if (i != 3) {
               if (i == 4) {
                  ArrayList<ContactInputField> arrayList = this.whatsAppItems;
                  int i2 = 4;
                  String mlString = getMlString(R.string.ML_MobileNumber);
                  SharedUser sharedUser = SharedUser.instance;
                  UserProfile loginData = SharedUser.getLoginData();
                  // With ignoreCase true a null login type simply compares unequal, so a missing
                  // profile falls through to the empty default.
                  if (StringsKt.equals(loginData != null ? loginData.loginType : null, "Mobile", true)) {
                     UserProfile loginData2 = SharedUser.getLoginData();
                     if (loginData2 != null) {
                        String str2 = loginData2.mobileNumber;
                        if (str2 != null) {
                           str = str2;
                        }
                     }
                  }
                  arrayList.add(new ContactInputField(i2, mlString, str));
                  RecyclerView.Adapter adapter = this.whatsAppPreferenceAdapter;
                  if (adapter != null) {
                     adapter.notifyDataSetChanged();
                  } else {
                     // An icon callback that arrives before onViewCreated created this adapter
                     // ends here and throws.
                     Intrinsics.throwUninitializedPropertyAccessException("whatsAppPreferenceAdapter");
                     throw null;
                  }
               }
            } else {
               ArrayList<ContactInputField> arrayList2 = this.ivrItems;
               int i3 = 3;
               String mlString2 = getMlString(R.string.ML_MobileNumber);
               SharedUser sharedUser2 = SharedUser.instance;
               UserProfile loginData3 = SharedUser.getLoginData();
               if (StringsKt.equals(loginData3 != null ? loginData3.loginType : null, "Mobile", true)) {
                  UserProfile loginData4 = SharedUser.getLoginData();
                  if (loginData4 != null) {
                     String str3 = loginData4.mobileNumber;
                     if (str3 != null) {
                        str = str3;
                     }
                  }
               }
               arrayList2.add(new ContactInputField(i3, mlString2, str));
               RecyclerView.Adapter adapter2 = this.ivrPreferenceAdapter;
               if (adapter2 != null) {
                  adapter2.notifyDataSetChanged();
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("ivrPreferenceAdapter");
                  throw null;
               }
            }
         } else {
            ArrayList<ContactInputField> arrayList3 = this.textItems;
            int i4 = 2;
            String mlString3 = getMlString(R.string.ML_MobileNumber);
            SharedUser sharedUser3 = SharedUser.instance;
            UserProfile loginData5 = SharedUser.getLoginData();
            if (StringsKt.equals(loginData5 != null ? loginData5.loginType : null, "Mobile", true)) {
               UserProfile loginData6 = SharedUser.getLoginData();
               if (loginData6 != null) {
                  String str4 = loginData6.mobileNumber;
                  if (str4 != null) {
                     str = str4;
                  }
               }
            }
            arrayList3.add(new ContactInputField(i4, mlString3, str));
            RecyclerView.Adapter adapter3 = this.textPreferenceAdapter;
            if (adapter3 != null) {
               adapter3.notifyDataSetChanged();
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("textPreferenceAdapter");
               throw null;
            }
         }
      } else {
         ArrayList<ContactInputField> arrayList4 = this.emailItems;
         int i5 = 1;
         String mlString4 = getMlString(R.string.ML_MYACCOUNT_Txt_EmailId);
         SharedUser sharedUser4 = SharedUser.instance;
         UserProfile loginData7 = SharedUser.getLoginData();
         String str5;
         // Falls back to an empty string when no one is logged in or the profile has no email.
         if (loginData7 == null || (str5 = loginData7.email) == null) {
            str5 = "";
         }
         arrayList4.add(new ContactInputField(i5, mlString4, str5));
         preferenceItemAdapter = this.emailPreferenceAdapter;
         if (preferenceItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emailPreferenceAdapter");
            throw null;
         }
         preferenceItemAdapter.notifyDataSetChanged();
      }
   }

   /**
    * Removes the given row from channel i's list and redraws that adapter; ArrayList.remove drops
    * only the first element equal to the row, and an absent row or an unknown code leaves the
    * lists unchanged.
    */
   @Override
   public final void onItemClick(ContactInputField contactInputField, int i) {
      PreferenceItemAdapter preferenceItemAdapter;
      if (i != 1) {
         if (i != 2) {
            if (i != 3) {
               if (i == 4) {
                  this.whatsAppItems.remove(contactInputField);
                  RecyclerView.Adapter adapter = this.whatsAppPreferenceAdapter;
                  if (adapter != null) {
                     adapter.notifyDataSetChanged();
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("whatsAppPreferenceAdapter");
                     throw null;
                  }
               }
            } else {
               this.ivrItems.remove(contactInputField);
               RecyclerView.Adapter adapter2 = this.ivrPreferenceAdapter;
               if (adapter2 != null) {
                  adapter2.notifyDataSetChanged();
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("ivrPreferenceAdapter");
                  throw null;
               }
            }
         } else {
            this.textItems.remove(contactInputField);
            RecyclerView.Adapter adapter3 = this.textPreferenceAdapter;
            if (adapter3 != null) {
               adapter3.notifyDataSetChanged();
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("textPreferenceAdapter");
               throw null;
            }
         }
      } else {
         this.emailItems.remove(contactInputField);
         preferenceItemAdapter = this.emailPreferenceAdapter;
         if (preferenceItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emailPreferenceAdapter");
            throw null;
         }
         preferenceItemAdapter.notifyDataSetChanged();
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Reports the screen to trackEvent on every resume, not only when it is first shown.
      trackEvent("My Account", "Notification Preferences");
   }

   @Override
   public final void onValueChanged() {
   }

   /**
    * Builds the screen in a fixed order: read arguments, resolve the category entry, set section
    * visibility and captions, attach layout managers, decorations and adapters, refill the four
    * row lists, then set switches and button listeners. The adapters must exist before the lists
    * are refilled, because the final block notifies them and throws if any is missing.
    */
   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      // Empty fallback reused for the caption texts and for the default WhatsApp row.
      String str = "";
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      // A missing category argument keeps the current value, which starts as "Outage"; with no
      // arguments at all the null result keeps it too.
      String string = getArguments() != null ? getArguments().getString("com.pelnelio.scm.CATEGORY", this.category) : null;
      if (string != null) {
         this.category = string;
      }
      // May be null, which leaves categoryPreference null and gives every enabled channel one
      // default row.
      this.preferenceData = getArguments() != null ? (NotificationSettings) getArguments().getParcelable("com.pelnelio.scm.PREFERENCE_DATA") : null;
      AccountNotification accountNotification = null;
      String str2 = this.category;
      NotificationSettings notificationSettings = this.preferenceData;
      // Linear scan for the first category whose notificationType equals the current category; any
      // later entry with the same type is ignored.
      if (!(notificationSettings == null || notificationSettings.categories == null)) {
         Iterator<AccountNotification> it = notificationSettings.categories.iterator();
         while (true) {
            if (!it.hasNext()) {
               break;
            }
            AccountNotification next = it.next();
            if (Intrinsics.areEqual(next.notificationType, str2)) {
               accountNotification = next;
               break;
            }
         }
      }
      this.categoryPreference = accountNotification;
      MyAccountUtils myAccountUtils = MyAccountUtils.INSTANCE;
      // Each channel section is shown or collapsed by MyAccountUtils for this category, while the
      // push switch depends only on a global feature flag.
      if (MyAccountUtils.isEmailSettingEnabled(this.category)) {
         LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.llEmailPreference);
         if (linearLayout != null) {
            AppUtils.showView(linearLayout);
         }
      } else {
         LinearLayout linearLayout2 = (LinearLayout) findViewCached(R.id.llEmailPreference);
         if (linearLayout2 != null) {
            AppUtils.setGone(linearLayout2);
         }
      }
      String str3 = this.category;
      // Fails fast on a null category; the argument read above never stores null, so only an
      // outside assignment could trip it.
      Intrinsics.checkNotNullParameter(str3, "moduleId");
      if (FeatureFlags.isEnabled("MyAccount.Settings.PushNotification")) {
         SCMSwitchButton sCMSwitchButton = (SCMSwitchButton) findViewCached(R.id.switchPushNotification);
         if (sCMSwitchButton != null) {
            AppUtils.showView(sCMSwitchButton);
         }
      } else {
         SCMSwitchButton sCMSwitchButton2 = (SCMSwitchButton) findViewCached(R.id.switchPushNotification);
         if (sCMSwitchButton2 != null) {
            AppUtils.setGone(sCMSwitchButton2);
         }
      }
      if (MyAccountUtils.isTextSettingEnabled(this.category)) {
         LinearLayout linearLayout3 = (LinearLayout) findViewCached(R.id.llTextPreference);
         if (linearLayout3 != null) {
            AppUtils.showView(linearLayout3);
         }
      } else {
         LinearLayout linearLayout4 = (LinearLayout) findViewCached(R.id.llTextPreference);
         if (linearLayout4 != null) {
            AppUtils.setGone(linearLayout4);
         }
      }
      if (MyAccountUtils.isIvrSettingEnabled(this.category)) {
         LinearLayout linearLayout5 = (LinearLayout) findViewCached(R.id.llIVRPreference);
         if (linearLayout5 != null) {
            AppUtils.showView(linearLayout5);
         }
      } else {
         LinearLayout linearLayout6 = (LinearLayout) findViewCached(R.id.llIVRPreference);
         if (linearLayout6 != null) {
            AppUtils.setGone(linearLayout6);
         }
      }
      if (MyAccountUtils.isWhatsappEnabled(this.category)) {
         LinearLayout linearLayout7 = (LinearLayout) findViewCached(R.id.llWhatsAppPreference);
         if (linearLayout7 != null) {
            AppUtils.showView(linearLayout7);
         }
      } else {
         LinearLayout linearLayout8 = (LinearLayout) findViewCached(R.id.llWhatsAppPreference);
         if (linearLayout8 != null) {
            AppUtils.setGone(linearLayout8);
         }
      }
      SCMTextView sCMTextView = (SCMTextView) findViewCached(R.id.tvPreferenceCaution);
      if (sCMTextView != null) {
         String str4 = this.category;
         // Picks the caution text by exact, case-sensitive category match; HighUsage takes a
         // different label when SharedUser.isUtilityTypeFour() is true, and any unlisted category,
         // GenerationAlert included, gets an empty text.
         String mlString = str4.equals("Outage") ? getMlString(R.string.ML_CautionOutagePreference) : str4.equals("DR") ? getMlString(R.string.ML_CautionDRPreference) : str4.equals("LeakAlert") ? getMlString(R.string.ML_CautionLeakAlertPreference) : str4.equals("HighUsage") ? SharedUser.isUtilityTypeFour() ? getMlString(R.string.ML_Receive_Notification_Alert_Solar) : getMlString(R.string.ML_CautionHighUsageAlertPreference) : str4.equals("Service") ? getMlString(R.string.ML_CautionServicePreference) : str4.equals("Billing") ? getMlString(R.string.ML_CautionBillPayPreference) : str4.equals("Budget") ? getMlString(R.string.ML_CautionBudgetPreference) : str4.equals("ConnectMe") ? getMlString(R.string.ML_CautionConnectMePreference) : str4.equals("ProgramProduct") ? getMlString(R.string.ML_CautionProgramPreference) : str;
         sCMTextView.setText(mlString);
      }
      // Only the category "PREF_PROGRAM_PRODUCT_INFO" gets a secondary caption; "ProgramProduct"
      // above gets only the main one.
      String mlString2 = Intrinsics.areEqual(this.category, "PREF_PROGRAM_PRODUCT_INFO") ? getMlString(R.string.ML_CautionProgramPreference2) : str;
      SCMTextView sCMTextView2 = (SCMTextView) findViewCached(R.id.tvPreferenceSubCaution);
      if (sCMTextView2 != null) {
         sCMTextView2.setText(mlString2);
      }
      // The secondary caption is collapsed when its text is empty so it takes no space in the
      // layout.
      if (AppUtils.hasValue(mlString2)) {
         SCMTextView sCMTextView3 = (SCMTextView) findViewCached(R.id.tvPreferenceSubCaution);
         if (sCMTextView3 != null) {
            AppUtils.showView(sCMTextView3);
         }
      } else {
         SCMTextView sCMTextView4 = (SCMTextView) findViewCached(R.id.tvPreferenceSubCaution);
         if (sCMTextView4 != null) {
            AppUtils.setGone(sCMTextView4);
         }
      }
      SCMButton sCMButton = (SCMButton) findViewCached(R.id.btnNext);
      if (sCMButton != null) {
         sCMButton.setText(getMlString(R.string.ML_MyAccount_btn_Save));
      }
      // Every RecyclerView gets its own LinearLayoutManager, because a layout manager can be
      // attached to only one RecyclerView at a time.
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
      RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rcvEmail);
      if (recyclerView != null) {
         recyclerView.setLayoutManager(linearLayoutManager);
      }
      RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.rcvEmail);
      if (recyclerView2 != null) {
         // Row spacing comes from the 16dp margin dimension, truncated to whole pixels by the int
         // cast.
         recyclerView2.addItemDecoration(new SpacingDecoration((int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_16dp), 1));
      }
      ArrayList<ContactInputField> arrayList = this.emailItems;
      Intrinsics.checkNotNullParameter(str3, "moduleId");
      // Channel code 1 is stored in the adapter and comes back as i in onIconClick and
      // onItemClick, which is how the callbacks find the right list.
      PreferenceItemAdapter preferenceItemAdapter = new PreferenceItemAdapter(arrayList, 1);
      this.emailPreferenceAdapter = preferenceItemAdapter;
      // The listener is set before the adapter is attached so its first row and icon events
      // already reach this fragment.
      preferenceItemAdapter.listener = this;
      RecyclerView recyclerView3 = (RecyclerView) findViewCached(R.id.rcvEmail);
      if (recyclerView3 != null) {
         PreferenceItemAdapter preferenceItemAdapter2 = this.emailPreferenceAdapter;
         if (preferenceItemAdapter2 != null) {
            recyclerView3.setAdapter(preferenceItemAdapter2);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("emailPreferenceAdapter");
            throw null;
         }
      }
      LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
      RecyclerView recyclerView4 = (RecyclerView) findViewCached(R.id.rcvText);
      if (recyclerView4 != null) {
         recyclerView4.setLayoutManager(linearLayoutManager2);
      }
      RecyclerView recyclerView5 = (RecyclerView) findViewCached(R.id.rcvText);
      if (recyclerView5 != null) {
         recyclerView5.addItemDecoration(new SpacingDecoration((int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_16dp), 1));
      }
      ArrayList<ContactInputField> arrayList2 = this.textItems;
      Intrinsics.checkNotNullParameter(str3, "moduleId");
      PreferenceItemAdapter preferenceItemAdapter3 = new PreferenceItemAdapter(arrayList2, 2);
      this.textPreferenceAdapter = preferenceItemAdapter3;
      preferenceItemAdapter3.listener = this;
      RecyclerView recyclerView6 = (RecyclerView) findViewCached(R.id.rcvText);
      if (recyclerView6 != null) {
         PreferenceItemAdapter preferenceItemAdapter4 = this.textPreferenceAdapter;
         if (preferenceItemAdapter4 != null) {
            recyclerView6.setAdapter(preferenceItemAdapter4);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("textPreferenceAdapter");
            throw null;
         }
      }
      LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
      RecyclerView recyclerView7 = (RecyclerView) findViewCached(R.id.rcvIVR);
      if (recyclerView7 != null) {
         recyclerView7.setLayoutManager(linearLayoutManager3);
      }
      RecyclerView recyclerView8 = (RecyclerView) findViewCached(R.id.rcvIVR);
      if (recyclerView8 != null) {
         recyclerView8.addItemDecoration(new SpacingDecoration((int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_16dp), 1));
      }
      ArrayList<ContactInputField> arrayList3 = this.ivrItems;
      Intrinsics.checkNotNullParameter(str3, "moduleId");
      PreferenceItemAdapter preferenceItemAdapter5 = new PreferenceItemAdapter(arrayList3, 3);
      this.ivrPreferenceAdapter = preferenceItemAdapter5;
      preferenceItemAdapter5.listener = this;
      RecyclerView recyclerView9 = (RecyclerView) findViewCached(R.id.rcvIVR);
      if (recyclerView9 != null) {
         PreferenceItemAdapter preferenceItemAdapter6 = this.ivrPreferenceAdapter;
         if (preferenceItemAdapter6 != null) {
            recyclerView9.setAdapter(preferenceItemAdapter6);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivrPreferenceAdapter");
            throw null;
         }
      }
      LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
      RecyclerView recyclerView10 = (RecyclerView) findViewCached(R.id.rcvWhatsApp);
      if (recyclerView10 != null) {
         recyclerView10.setLayoutManager(linearLayoutManager4);
      }
      RecyclerView recyclerView11 = (RecyclerView) findViewCached(R.id.rcvWhatsApp);
      if (recyclerView11 != null) {
         recyclerView11.addItemDecoration(new SpacingDecoration((int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_16dp), 1));
      }
      ArrayList<ContactInputField> arrayList4 = this.whatsAppItems;
      Intrinsics.checkNotNullParameter(str3, "moduleId");
      PreferenceItemAdapter preferenceItemAdapter7 = new PreferenceItemAdapter(arrayList4, 4);
      this.whatsAppPreferenceAdapter = preferenceItemAdapter7;
      preferenceItemAdapter7.listener = this;
      RecyclerView recyclerView12 = (RecyclerView) findViewCached(R.id.rcvWhatsApp);
      if (recyclerView12 != null) {
         PreferenceItemAdapter preferenceItemAdapter8 = this.whatsAppPreferenceAdapter;
         if (preferenceItemAdapter8 != null) {
            recyclerView12.setAdapter(preferenceItemAdapter8);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("whatsAppPreferenceAdapter");
            throw null;
         }
      }
      // All four lists are cleared here before refilling, so a view recreated without recreating
      // the fragment does not show earlier rows twice.
      this.emailItems.clear();
      this.textItems.clear();
      this.ivrItems.clear();
      this.whatsAppItems.clear();
      // Temporary per-channel buckets for the saved contacts, in the order email, text, IVR,
      // WhatsApp.
      ArrayList<ContactNotificationSettings> arrayList5 = new ArrayList<>(0);
      ArrayList<ContactNotificationSettings> arrayList6 = new ArrayList<>(0);
      ArrayList<ContactNotificationSettings> arrayList7 = new ArrayList<>(0);
      ArrayList<ContactNotificationSettings> arrayList8 = new ArrayList<>(0);
      AccountNotification accountNotification2 = this.categoryPreference;
      if (!(accountNotification2 == null || accountNotification2.contacts == null)) {
         Iterator<ContactNotificationSettings> it2 = accountNotification2.contacts.iterator();
         // Each contact goes into the first bucket whose field has a value, checked in order
         // email, sms, ivr, extraContact; a contact with both an email and an sms counts only as
         // email, and one with none of them is dropped.
         while (it2.hasNext()) {
            ContactNotificationSettings next2 = it2.next();
            if (AppUtils.hasValue(next2.email)) {
               arrayList5.add(next2);
            } else if (AppUtils.hasValue(next2.sms)) {
               arrayList6.add(next2);
            } else if (AppUtils.hasValue(next2.ivr)) {
               arrayList7.add(next2);
            } else if (AppUtils.hasValue(next2.extraContact)) {
               arrayList8.add(next2);
            }
         }
      }
      // Switch states are recomputed from scratch each time the view is created, so values from an
      // earlier view do not carry over.
      this.emailChecked = false;
      this.textChecked = false;
      this.ivrChecked = false;
      this.whatsAppChecked = false;
      MyAccountUtils myAccountUtils5 = MyAccountUtils.INSTANCE;
      // Disabled channels get no rows at all; an enabled channel with no saved contacts gets one
      // default row so the user always sees at least one field.
      if (MyAccountUtils.isEmailSettingEnabled(this.category)) {
         if (arrayList5.isEmpty()) {
            ArrayList<ContactInputField> arrayList9 = this.emailItems;
            String mlString3 = getMlString(R.string.ML_MYACCOUNT_Txt_EmailId);
            SharedUser sharedUser5 = SharedUser.instance;
            UserProfile loginData9 = SharedUser.getLoginData();
            String str5;
            if (loginData9 == null || (str5 = loginData9.email) == null) {
               str5 = "";
            }
            arrayList9.add(new ContactInputField(1, mlString3, str5));
         } else {
            Iterator<ContactNotificationSettings> it3 = arrayList5.iterator();
            while (it3.hasNext()) {
               ContactNotificationSettings next3 = it3.next();
               // ORs the statuses: with two saved email contacts whose emailStatus are 0 and 1,
               // emailChecked ends true; only the value 1 counts as on.
               this.emailChecked = this.emailChecked || next3.emailStatus == 1;
               ArrayList<ContactInputField> arrayList10 = this.emailItems;
               String mlString4 = getMlString(R.string.ML_MYACCOUNT_Txt_EmailId);
               String str6 = next3.email;
               if (str6 == null) {
                  str6 = "";
               }
               arrayList10.add(new ContactInputField(1, mlString4, str6));
            }
         }
      }
      MyAccountUtils myAccountUtils6 = MyAccountUtils.INSTANCE;
      if (MyAccountUtils.isTextSettingEnabled(this.category)) {
         if (arrayList6.isEmpty()) {
            ArrayList<ContactInputField> arrayList11 = this.textItems;
            String mlString5 = getMlString(R.string.ML_MobileNumber);
            SharedUser sharedUser6 = SharedUser.instance;
            UserProfile loginData11 = SharedUser.getLoginData();
            UserProfile loginData12;
            String str7;
            // Same default rule as onIconClick: the login mobile number only for a mobile login,
            // else an empty string.
            if (!StringsKt.equals(loginData11 != null ? loginData11.loginType : null, "Mobile", true) || (loginData12 = SharedUser.getLoginData()) == null
                  || (str7 = loginData12.mobileNumber) == null) {
               str7 = "";
            }
            arrayList11.add(new ContactInputField(2, mlString5, str7));
         } else {
            Iterator<ContactNotificationSettings> it4 = arrayList6.iterator();
            while (it4.hasNext()) {
               ContactNotificationSettings next4 = it4.next();
               this.textChecked = this.textChecked || next4.smsStatus == 1;
               ArrayList<ContactInputField> arrayList12 = this.textItems;
               String mlString6 = getMlString(R.string.ML_MobileNumber);
               String str8 = next4.sms;
               if (str8 == null) {
                  str8 = "";
               }
               arrayList12.add(new ContactInputField(2, mlString6, str8));
            }
         }
      }
      MyAccountUtils myAccountUtils7 = MyAccountUtils.INSTANCE;
      if (MyAccountUtils.isIvrSettingEnabled(this.category)) {
         if (arrayList7.isEmpty()) {
            ArrayList<ContactInputField> arrayList13 = this.ivrItems;
            String mlString7 = getMlString(R.string.ML_MobileNumber);
            SharedUser sharedUser7 = SharedUser.instance;
            UserProfile loginData13 = SharedUser.getLoginData();
            UserProfile loginData14;
            String str9;
            if (!StringsKt.equals(loginData13 != null ? loginData13.loginType : null, "Mobile", true) || (loginData14 = SharedUser.getLoginData()) == null
                  || (str9 = loginData14.mobileNumber) == null) {
               str9 = "";
            }
            arrayList13.add(new ContactInputField(3, mlString7, str9));
         } else {
            Iterator<ContactNotificationSettings> it5 = arrayList7.iterator();
            while (it5.hasNext()) {
               ContactNotificationSettings next5 = it5.next();
               this.ivrChecked = this.ivrChecked || next5.ivrStatus == 1;
               ArrayList<ContactInputField> arrayList14 = this.ivrItems;
               String mlString8 = getMlString(R.string.ML_MobileNumber);
               String str10 = next5.ivr;
               if (str10 == null) {
                  str10 = "";
               }
               arrayList14.add(new ContactInputField(3, mlString8, str10));
            }
         }
      }
      MyAccountUtils myAccountUtils8 = MyAccountUtils.INSTANCE;
      if (MyAccountUtils.isWhatsappEnabled(this.category)) {
         if (arrayList8.isEmpty()) {
            ArrayList<ContactInputField> arrayList15 = this.whatsAppItems;
            String mlString9 = getMlString(R.string.ML_MobileNumber);
            SharedUser sharedUser8 = SharedUser.instance;
            UserProfile loginData15 = SharedUser.getLoginData();
            if (StringsKt.equals(loginData15 != null ? loginData15.loginType : null, "Mobile", true)) {
               UserProfile loginData16 = SharedUser.getLoginData();
               if (loginData16 != null) {
                  String str11 = loginData16.mobileNumber;
                  if (str11 != null) {
                     str = str11;
                  }
               }
            }
            // str is still the empty string from the top of the method, since the caption code
            // above only read it.
            arrayList15.add(new ContactInputField(4, mlString9, str));
         } else {
            Iterator<ContactNotificationSettings> it6 = arrayList8.iterator();
            while (it6.hasNext()) {
               ContactNotificationSettings next6 = it6.next();
               // WhatsApp contacts keep their on/off flag in the generic status field rather than
               // a channel-specific one.
               this.whatsAppChecked = this.whatsAppChecked || next6.status == 1;
               ArrayList<ContactInputField> arrayList16 = this.whatsAppItems;
               String mlString10 = getMlString(R.string.ML_MobileNumber);
               String str12 = next6.extraContact;
               if (str12 == null) {
                  str12 = "";
               }
               arrayList16.add(new ContactInputField(4, mlString10, str12));
            }
         }
      }
      // Adapters are notified only after all four lists are refilled; the nested checks throw at
      // the first missing adapter, before any switch or button is touched.
      PreferenceItemAdapter preferenceItemAdapter9 = this.emailPreferenceAdapter;
      if (preferenceItemAdapter9 != null) {
         preferenceItemAdapter9.notifyDataSetChanged();
         PreferenceItemAdapter preferenceItemAdapter10 = this.textPreferenceAdapter;
         if (preferenceItemAdapter10 != null) {
            preferenceItemAdapter10.notifyDataSetChanged();
            PreferenceItemAdapter preferenceItemAdapter11 = this.ivrPreferenceAdapter;
            if (preferenceItemAdapter11 != null) {
               preferenceItemAdapter11.notifyDataSetChanged();
               PreferenceItemAdapter preferenceItemAdapter12 = this.whatsAppPreferenceAdapter;
               if (preferenceItemAdapter12 != null) {
                  preferenceItemAdapter12.notifyDataSetChanged();
                  // Switches take the flags computed above; a switch absent from the layout is
                  // skipped.
                  SCMSwitchButton sCMSwitchButton3 = (SCMSwitchButton) findViewCached(R.id.switchEmailNotification);
                  if (sCMSwitchButton3 != null) {
                     sCMSwitchButton3.setChecked(this.emailChecked);
                  }
                  SCMSwitchButton sCMSwitchButton4 = (SCMSwitchButton) findViewCached(R.id.switchTextNotification);
                  if (sCMSwitchButton4 != null) {
                     sCMSwitchButton4.setChecked(this.textChecked);
                  }
                  SCMSwitchButton sCMSwitchButton5 = (SCMSwitchButton) findViewCached(R.id.switchIVRNotification);
                  if (sCMSwitchButton5 != null) {
                     sCMSwitchButton5.setChecked(this.ivrChecked);
                  }
                  SCMSwitchButton sCMSwitchButton6 = (SCMSwitchButton) findViewCached(R.id.switchWhatsAppNotification);
                  if (sCMSwitchButton6 != null) {
                     sCMSwitchButton6.setChecked(this.whatsAppChecked);
                  }
                  SCMButton sCMButton2 = (SCMButton) findViewCached(R.id.btnNext);
                  if (sCMButton2 != null) {
                     // The save button gets a PreferenceSaveClickListener and the cancel button an
                     // ActionClickListener, each holding this fragment.
                     sCMButton2.setOnClickListener(new PreferenceSaveClickListener(this, 0));
                  }
                  SCMButton sCMButton3 = (SCMButton) findViewCached(R.id.btnCancel);
                  if (sCMButton3 != null) {
                     sCMButton3.setOnClickListener(new ActionClickListener(this, 2));
                  }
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
   }

   /**
    * Builds the toolbar header from a title chosen by category; GenerationAlert reuses the
    * high-usage label, HighUsage switches label when isUtilityTypeFour is true, and any unlisted
    * category gets an empty title.
    */
   @Override
   public final ToolbarViews.ToolbarConfig getHeaderConfig() {
      MyAccountUtils myAccountUtils = MyAccountUtils.INSTANCE;
      String str = this.category;
      // A null category throws here, before the string switch below would dereference it.
      Intrinsics.checkNotNullParameter(str, "categoryId");
      String heading;
      switch (str) {
         case "Outage":
            heading = LabelProvider.getLabel(R.string.ML_OutageNotifications);
            break;
         case "LeakAlert":
            heading = LabelProvider.getLabel(R.string.ML_DASHBOARD_Lbl_LeakAlert);
            break;
         case "Service":
            heading = LabelProvider.getLabel(R.string.ML_Notification_Cell_Label_Service);
            break;
         case "GenerationAlert":
            heading = LabelProvider.getLabel(R.string.ML_HighUsageNotifications);
            break;
         case "DR":
            heading = LabelProvider.getLabel(R.string.ML_DRNotifications);
            break;
         case "HighUsage": {
            SharedUser sharedUser = SharedUser.instance;
            heading = SharedUser.isUtilityTypeFour() ? LabelProvider.getLabel(R.string.ML_Generation_Alert_RT)
                  : LabelProvider.getLabel(R.string.ML_HighUsageNotifications);
            break;
         }
         case "ConnectMe":
            heading = LabelProvider.getLabel(R.string.ML_DASHBOARD_Lbl_ConnectMe);
            break;
         case "Billing": {
            // With no selected address the comparison sees null and the billing label is used; the
            // match against "0" is case-sensitive.
            UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
            // a payment type of "0" marks a pay-as-you-go account
            heading = LabelProvider.getLabel(StringsKt.equals(selectedAddress != null ? selectedAddress.getDefaultPaymentType() : null, "0", false)
                  ? R.string.ML_PAY_AS_YOU_GO
                  : R.string.ML_DASHBOARD_Lbl_Billing);
            break;
         }
         case "Budget":
            heading = LabelProvider.getLabel(R.string.ML_BudgetNotifications);
            break;
         default:
            heading = "";
            break;
      }
      ToolbarViews.ToolbarConfig buildToolbarHeader = buildToolbarHeader(this, heading, null, null, false, 14, null);
      ToolbarViews.ToolbarConfig.withDefaultMargin(buildToolbarHeader);
      return buildToolbarHeader;
   }

   /**
    * Obtains the view model scoped to this fragment; ViewModelProvider returns the same instance
    * for the same owner, so repeated refreshes reuse it.
    */
   @Override
   public final void onRefresh() {
      this.viewModel = new ViewModelProvider(this).get(NotificationPreferenceViewModel.class);
   }

   /**
    * Observes the update status and the data stream with this fragment as lifecycle owner, so
    * delivery follows its lifecycle; onRefresh must have run first, and each call adds another
    * pair of observers.
    */
   @Override
   public final void onReset() {
      NotificationPreferenceViewModel notificationPreferenceViewModel = this.viewModel;
      if (notificationPreferenceViewModel != null) {
         notificationPreferenceViewModel.getUpdateStatus().observe(this, new ObserverRouter((Object) this, 26));
         BaseViewModel baseViewModel = this.viewModel;
         if (baseViewModel != null) {
            baseViewModel.dataLiveData.observe(this, new ResultObserver((Object) this, 23));
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
   }

   /**
    * Builds one save request for the current category from the rows and switches and sends it
    * through the view model. It copies the incoming settings or builds fresh ones, keeps only this
    * category, and stamps account, user, time and title. Every row of a channel gets that
    * channel's single switch state: two text rows with the text switch on give two contacts, each
    * with smsStatus 1.
    */
   public final void savePreferences() {
      NotificationSettings notificationSettings;
      Boolean bool;
      // Quiet hours are read from the original settings before copying so they can be put back
      // after the categories are rebuilt; null leaves the copy's own value.
      NotificationSettings notificationSettings3 = this.preferenceData;
      if (notificationSettings3 != null) {
         bool = notificationSettings3.isQuietHours;
      } else {
         bool = null;
      }
      NotificationSettings notificationSettings4 = this.preferenceData;
      if (notificationSettings4 != null) {
         notificationSettings = notificationSettings4.copy();
      } else {
         MyAccountUtils myAccountUtils = MyAccountUtils.INSTANCE;
         notificationSettings = MyAccountUtils.buildUserInfo();
      }
      // With the categories cleared, the request carries only the category built below; other
      // categories in the copy are not sent.
      notificationSettings.categories.clear();
      UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
      String str;
      // No selected address, or one without an account number, gives an empty account id.
      if (selectedAddress == null || (str = selectedAddress.getUtilityAccountNumber()) == null) {
         str = "";
      }
      notificationSettings.accountId = str;
      SharedUser sharedUser2 = SharedUser.instance;
      UserProfile loginData2 = SharedUser.getLoginData();
      String str2 = loginData2 != null ? loginData2.userId : null;
      int whatsAppStatus = 1;
      // settingId comes from the login userId through parseLongOrZero; with no login the call
      // receives null.
      notificationSettings.settingId = AppUtils.parseLongOrZero(str2);
      AccountNotification accountNotification = new AccountNotification();
      accountNotification.setNotificationType(this.category);
      SCMSwitchButton sCMSwitchButton = (SCMSwitchButton) findViewCached(R.id.switchEmailNotification);
      // Each status is 1 only when its switch exists and is checked; a missing switch counts as
      // off.
      int emailStatus = sCMSwitchButton != null && sCMSwitchButton.isChecked() ? 1 : 0;
      SCMSwitchButton sCMSwitchButton2 = (SCMSwitchButton) findViewCached(R.id.switchTextNotification);
      int textStatus = sCMSwitchButton2 != null && sCMSwitchButton2.isChecked() ? 1 : 0;
      SCMSwitchButton sCMSwitchButton3 = (SCMSwitchButton) findViewCached(R.id.switchIVRNotification);
      int ivrStatus = sCMSwitchButton3 != null && sCMSwitchButton3.isChecked() ? 1 : 0;
      SCMSwitchButton sCMSwitchButton4 = (SCMSwitchButton) findViewCached(R.id.switchPushNotification);
      if (sCMSwitchButton4 != null) {
         sCMSwitchButton4.isChecked();
      }
      SCMSwitchButton sCMSwitchButton5 = (SCMSwitchButton) findViewCached(R.id.switchWhatsAppNotification);
      if (sCMSwitchButton5 == null || !sCMSwitchButton5.isChecked()) {
         whatsAppStatus = 0;
      }
      // Email rows are always sent, whatever editMode holds.
      for (ContactInputField contactInputField : this.emailItems) {
         ContactNotificationSettings contactNotificationSettings = new ContactNotificationSettings();
         contactNotificationSettings.email = contactInputField.data;
         contactNotificationSettings.emailStatus = emailStatus;
         accountNotification.contacts.add(contactNotificationSettings);
      }
      // In edit mode every phone row is rebuilt from the lists; otherwise the saved contacts
      // without an email are copied unchanged from categoryPreference, keeping their stored values
      // and statuses.
      if (this.editMode) {
         for (ContactInputField contactInputField2 : this.textItems) {
            ContactNotificationSettings contactNotificationSettings2 = new ContactNotificationSettings();
            String data = contactInputField2.data;
            // A row whose data is null throws NullPointerException here and aborts the whole save.
            Intrinsics.checkNotNullParameter(data, "text");
            // Phone values go through ThemeUtils.applyMask with the same mask for text, IVR and
            // WhatsApp rows.
            contactNotificationSettings2.sms = ThemeUtils.instance.applyMask(data, "##########");
            contactNotificationSettings2.smsStatus = textStatus;
            accountNotification.contacts.add(contactNotificationSettings2);
         }
         for (ContactInputField contactInputField3 : this.ivrItems) {
            ContactNotificationSettings contactNotificationSettings3 = new ContactNotificationSettings();
            String data2 = contactInputField3.data;
            Intrinsics.checkNotNullParameter(data2, "text");
            contactNotificationSettings3.ivr = ThemeUtils.instance.applyMask(data2, "##########");
            contactNotificationSettings3.ivrStatus = ivrStatus;
            accountNotification.contacts.add(contactNotificationSettings3);
         }
         for (ContactInputField contactInputField4 : this.whatsAppItems) {
            ContactNotificationSettings contactNotificationSettings4 = new ContactNotificationSettings();
            String data3 = contactInputField4.data;
            Intrinsics.checkNotNullParameter(data3, "text");
            contactNotificationSettings4.extraContact = ThemeUtils.instance.applyMask(data3, "##########");
            contactNotificationSettings4.status = whatsAppStatus;
            accountNotification.contacts.add(contactNotificationSettings4);
         }
      } else {
         AccountNotification accountNotification3 = this.categoryPreference;
         if (!(accountNotification3 == null || accountNotification3.contacts == null)) {
            Iterator<ContactNotificationSettings> it2 = accountNotification3.contacts.iterator();
            while (it2.hasNext()) {
               ContactNotificationSettings next = it2.next();
               if (AppUtils.isEmptyValue(next.email)) {
                  accountNotification.contacts.add(next);
               }
            }
         }
      }
      // Restores the quiet-hours flag read before copying, only when one was present.
      if (bool != null) {
         notificationSettings.isQuietHours = bool;
      }
      notificationSettings.categories.add(accountNotification);
      notificationSettings.timestamp = DateUtils.instance.getCurrentIsoTimestamp();
      SharedUser sharedUser3 = SharedUser.instance;
      UserProfile loginData3 = SharedUser.getLoginData();
      UserProfile loginData4;
      String str3;
      // The title is the login email when it has a value, otherwise the literal "Android".
      if (!AppUtils.hasValue(loginData3 != null ? loginData3.email : null) || (loginData4 = SharedUser.getLoginData()) == null || (str3 = loginData4.email) == null) {
         str3 = "Android";
      }
      notificationSettings.title = str3;
      // The loader is hidden before the request goes out; results come back through the observers
      // registered in onReset.
      hideLoader();
      NotificationPreferenceViewModel notificationPreferenceViewModel = this.viewModel;
      if (notificationPreferenceViewModel != null) {
         NotificationPreferenceViewModel.Companion.updatePreference(notificationPreferenceViewModel, notificationSettings);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
   }

   @Override
   public final void clearViewCache() {
      this.viewCache.clear();
   }

   @Override
   public final void onDestroyView() {
      // The view cache is emptied along with the view so views from the destroyed hierarchy are
      // never returned.
      super.onDestroyView();
      this.viewCache.clear();
   }

   @Override
   public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
      // Inflates without attaching to the container; the fragment framework adds the returned view
      // itself.
      Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
      return layoutInflater.inflate(R.layout.notification_preff_detail_fragment, viewGroup, false);
   }

   /**
    * Returns a view by id, caching each hit; returns null before the view exists or when the id is
    * absent, and such misses are not cached, so a later call searches again.
    */
   public final View findViewCached(int i) {
      LinkedHashMap linkedHashMap = this.viewCache;
      View view = (View) linkedHashMap.get(Integer.valueOf(i));
      if (view != null) {
         return view;
      }
      View view2 = getView();
      if (view2 == null || (view = view2.findViewById(i)) == null) {
         return null;
      }
      linkedHashMap.put(Integer.valueOf(i), view);
      return view;
   }
}
