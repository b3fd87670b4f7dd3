/*
 * Builds a billing-query form with a read-only date, a subject field, a comments field and an
 * attachment picker, and hands the entered data to BillingQueryViewModel. onRefresh obtains the
 * view model, onReset subscribes to its live data, and handleAction either submits the query or
 * uploads the first attachment; QueryCallback repeats that call on retry. The attachments list is
 * shared with AttachmentListener and the adapter, and onSelected and onRemove keep the list, the
 * rows and the label in step. Views are reached through findCachedView, whose cache is dropped
 * when the view is destroyed.
 */
package app.billing5;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import actions.SwitchingObserver;
import app.clicks3.AttachmentAdapter;
import app.base2.BasePickerFragment;
import app.base2.SelectionCallback;
import app.base2.ToolbarViews;
import app.account2.ClickDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import app.account.model.InputItem;
import app.model2.LabelUtils;
import kotlin.Lazy;
import app.mailbox.MailAttachment;
import model.MediaItem;
import app.evcharging.FragmentObserver;
import app.evcharging.ResultObserver;
import app.profile.ProfileUtils;
import billing2.BillingQueryViewModel;
import app.forms.ResponseItem;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.ThemeUtils;
import app.validation.BaseValidator;
import app.validation2.PhoneNumberValidator;
import viewmodel.BaseViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView;
import com.pelnelio.tatapower.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class BillingQueriesFragment extends BasePickerFragment implements SelectionCallback {

   /**
    * Static factory used to build instances with an argument bundle.
    */
   public static final Factory FACTORY = new Factory();

   /**
    * Shared with AttachmentListener, which removes entries by position. Every change to it must be
    * followed by an adapter notification and updateAttachmentLabel so that the list, rows and
    * label stay consistent.
    */
   public ArrayList<MailAttachment> attachments = new ArrayList<MailAttachment>();

   /**
    * onSelected and AttachmentListener.onRemove throw an uninitialized-property exception while
    * this is still null.
    */
   public AttachmentAdapter attachmentAdapter;

   /**
    * Both inputs are created in onViewCreated only while an activity is present, and stay null
    * otherwise; handleAction and the text watchers treat a null input as having no text.
    */
   public InputItem subjectInput;

   public InputItem commentsInput;

   /**
    * Set by onRefresh; onReset and handleAction throw an uninitialized-property exception while it
    * is still null.
    */
   public BillingQueryViewModel viewModel;

   public ResponseItem actionHandler;

   /**
    * Set in onSelected to the path of the first picked attachment, and spliced into attachmentXml
    * in onViewCreated.
    */
   public String attachmentName;

   /**
    * Built in onViewCreated by wrapping attachmentName in a fixed DynamicAttachments XML fragment.
    */
   public String attachmentXml;

   /**
    * The submit path of handleAction requires this to be non-null.
    */
   public String billingInfo;

   /**
    * Maps view ids to views found under the fragment's root; because the map uses raw types, its
    * keys are boxed Integer ids.
    */
   public LinkedHashMap viewCache = new LinkedHashMap();

   /**
    * The listener is created on first access and then reused, so every read returns the same
    * AttachmentListener bound to this fragment.
    */
   public final Lazy attachmentListener =
      LazyKt.lazy(new Function0() {
         @Override
         public Object invoke() {
            return new AttachmentListener(BillingQueriesFragment.this);
         }
      });

   /**
    * Dispatches on the action name: "BILLING_QUERIES" hides the loader and submits the form,
    * "UPLOAD_ATTACHMENT" uploads a file, and any other string is ignored.
    */
   public final void handleAction(String action) {
      if (Intrinsics.areEqual(action, "BILLING_QUERIES")) {
         hideLoader();
         BillingQueryViewModel model = viewModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }
         // String.valueOf on a null CharSequence returns the four letters "null", so a missing
         // input is sent as that text instead of causing a failure.
         String subject = String.valueOf(subjectInput != null ? subjectInput.getText() : null);
         InputItem cm = commentsInput;
         String message = String.valueOf(cm != null ? cm.getText() : null);
         // attachmentName, attachmentXml and billingInfo must all be set; Intrinsics.checkNotNull
         // throws a NullPointerException at the first one that is null, and nothing is submitted.
         String srNumber = attachmentName;
         Intrinsics.checkNotNull(srNumber);
         String srNo = attachmentXml;
         Intrinsics.checkNotNull(srNo);
         String comment = billingInfo;
         Intrinsics.checkNotNull(comment);
         model.submitBillingQuery(subject, message, srNumber, srNo, comment);
      } else if (Intrinsics.areEqual(action, "UPLOAD_ATTACHMENT")) {
         BillingQueryViewModel model2 = viewModel;
         if (model2 != null) {
            // CollectionsKt.first throws NoSuchElementException on an empty list, so an upload
            // needs at least one picked attachment; only the first is sent, as a File built from
            // its name.
            MailAttachment att = CollectionsKt.first(attachments);
            model2.uploadAttachment(new File(att.name));
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }
      }
   }

   /**
    * Switches the add-attachment link between the add text when the list is empty and the edit
    * text when it holds one or more attachments, then underlines whatever text it ended up with.
    */
   public final void updateAttachmentLabel() {
      if (attachments.isEmpty()) {
         SCMTextView tv = (SCMTextView) findCachedView(R.id.tvAddAttachment);
         if (tv != null) tv.setText(LabelUtils.getResourceText(R.string.ML_AddAttachment));
      } else {
         SCMTextView tv2 = (SCMTextView) findCachedView(R.id.tvAddAttachment);
         if (tv2 != null) {
            String editString = GlobalAccess.Companion.getGlobalApp().getResources().getString(R.string.edit_attachment);
            Intrinsics.checkNotNullExpressionValue(editString, "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)");
            tv2.setText(editString);
         }
      }
      // setText above replaced any earlier span with plain text, so the underline is rebuilt over
      // the full length; checkNotNullExpressionValue throws if the view is not in the layout.
      SCMTextView label = (SCMTextView) findCachedView(R.id.tvAddAttachment);
      Intrinsics.checkNotNullExpressionValue(label, "tvAddAttachment");
      SpannableString underlined = new SpannableString(label.getText().toString());
      underlined.setSpan(new UnderlineSpan(), 0, label.getText().toString().length(), 0);
      label.setText(underlined);
   }

   public static final class Factory {

      /**
       * Copies the optional data bundle into a fresh Bundle and sets that as the arguments; title
       * is checked for null but not stored, and a null data bundle gives empty arguments.
       */
      public final BillingQueriesFragment createInstance(String title, Bundle data) {
         Intrinsics.checkNotNullParameter(title, "title");
         BillingQueriesFragment fragment = new BillingQueriesFragment();
         Bundle args = new Bundle();
         if (data != null) {
            args.putAll(data);
         }

         fragment.setArguments(args);
         return fragment;
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_billing_queries, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);

      SCMButton btn;
      IconTextView infoIcon = (IconTextView) findCachedView(R.id.attachmentInfoIcon);
      infoIcon.setContentDescription(getMlString(R.string.ML_Msg_Information));

      // The submit label is upper-cased with Locale.ROOT, so the result does not depend on the
      // casing rules of the device locale.
      btn = (SCMButton) findCachedView(R.id.btnNext);
      if (btn != null) {
         String upper = getMlString(R.string.ML_OTP_Btn_Submit).toUpperCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(upper, "this as java.lang.String).toUpperCase(Locale.ROOT)");
         btn.setText(upper);
      }

      SCMButton nextBtn = (SCMButton) findCachedView(R.id.btnNext);
      // The button starts disabled; its real state is set further down from the current field
      // contents and is then updated by the text watchers.
      if (nextBtn != null) nextBtn.setEnabled(false);

      SCMTextView attachmentAction = (SCMTextView) findCachedView(R.id.tvAddAttachment);
      Intrinsics.checkNotNullExpressionValue(attachmentAction, "tvAddAttachment");
      String attachmentLabel = attachmentAction.getText().toString();

      SpannableString attachmentSpan = new SpannableString(attachmentLabel);
      UnderlineSpan underlineSpan = new UnderlineSpan();
      ProfileUtils.setSpanToEnd(attachmentAction, attachmentSpan, underlineSpan, 0, 0);
      attachmentAction.setText(attachmentSpan);

      // The date, subject and comments fields are built only while the fragment has an activity;
      // otherwise subjectInput and commentsInput stay null and the button stays disabled.
      FragmentActivity activity = getActivity();
      if (activity != null) {
         FragmentActivity currentActivity = requireActivity();
         Intrinsics.checkNotNullExpressionValue(currentActivity, "requireActivity()");

         ExSCMTextView dateLayout = (ExSCMTextView) findCachedView(R.id.eltBillingDate);
         Intrinsics.checkNotNullExpressionValue(dateLayout, "eltBillingDate");

         InputItem dateInput = new InputItem(currentActivity, dateLayout);
         dateInput.setHint(LabelUtils.getResourceText(R.string.ML_SrvcRqust_Date));
         DateUtils dateUtils = DateUtils.instance;
         // The date field shows the current date as formatted by DateUtils, and it is disabled, so
         // it is display-only.
         dateInput.setLayoutText(dateUtils.formatNowUtc("MMMM dd, yyyy"));
         dateInput.setEnabled(false);

         FragmentActivity activity1 = requireActivity();
         Intrinsics.checkNotNullExpressionValue(activity1, "requireActivity()");

         ExSCMEditText subjectLayout = (ExSCMEditText) findCachedView(R.id.eltBillingSubject);
         Intrinsics.checkNotNullExpressionValue(subjectLayout, "eltBillingSubject");

         InputItem subjectInputItem = new InputItem(activity1, subjectLayout);
         subjectInputItem.setInputType(1, 1);
         // The subject is capped at 50 characters and gets one validator that carries the
         // subject-required message.
         subjectInputItem.setMaxLength(50);
         PhoneNumberValidator subjectValidator =
                 new PhoneNumberValidator(LabelUtils.getResourceText(R.string.ML_PLEASE_ENTER_SUBJECT),
                         2
                 );
         BaseValidator[] subjectRules = new BaseValidator[]{
                 subjectValidator
         };
         subjectInputItem.addValidators(subjectRules);
         subjectInputItem.setHint(LabelUtils.getResourceText(R.string.ML_ConnectMe_TxtSubject));
         subjectInput = subjectInputItem;
         FragmentActivity activity2 = requireActivity();
         Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");

         ExSCMEditText commentsLayout = (ExSCMEditText) findCachedView(R.id.eltBillingComments);
         Intrinsics.checkNotNullExpressionValue(commentsLayout, "eltBillingComments");

         InputItem commentsInputItem = new InputItem(activity2, commentsLayout);
         commentsInputItem.setInputType(9, 1);
         PhoneNumberValidator commentsValidator =
                 new PhoneNumberValidator(getMlString(R.string.ML_PLEASE_ENTER_COMMENTS),
                         2
                 );
         BaseValidator[] commentsRules = new BaseValidator[]{
                 commentsValidator
         };
         commentsInputItem.addValidators(commentsRules);
         commentsInputItem.setHint(getMlString(R.string.ML_CONNECTME_Lbl_Comments));
         // Comments are capped at 500 characters, and the counter maximum below uses the same 500,
         // so the visible count reaches its limit when input stops.
         commentsInputItem.setMaxLength(500);
         commentsInput = commentsInputItem;
         TextInputLayout commentLayout = commentsInputItem.inputLayout;
         int commentLayoutInt = 500;
         if (commentLayout != null) {
            commentLayout.setCounterMaxLength(commentLayoutInt);
         }
         InputItem commentInputItem = commentsInput;
         TextInputLayout commentInputLayout = null;
         if (commentInputItem != null) {
            commentInputLayout = commentInputItem.inputLayout;
         }
         if (commentInputLayout != null) {
            commentInputLayout.setCounterEnabled(true);
         }
         InputItem commentHintItem = commentsInput;
         TextInputLayout commentHintLayout = null;
         if (commentHintItem != null) {
            commentHintLayout = commentHintItem.inputLayout;
         }
         if (commentHintLayout != null) {
            FragmentActivity currentActivity1 = requireActivity();
            TypedValue tv = new TypedValue();

            // The counter colour comes from the theme attribute scmTextColorPrimary; if that
            // attribute does not resolve to a colour integer, -1 is used, which as an ARGB int is
            // opaque white.
            currentActivity1.getTheme().resolveAttribute(R.attr.scmTextColorPrimary, tv, true);
            int iconTint = (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) ? tv.data : -1;
            int counterTextColor = iconTint;
            commentHintLayout.setCounterTextColor(ColorStateList.valueOf(counterTextColor));
         }
         if (commentsInput != null) {
            TextView editText = commentsInput.editText;
            if (editText != null) {
               // The comments box grows from 4 to 6 visible lines.
               editText.setMinLines(4);
            }
         }
         if (commentsInput != null) {
            TextView editText1 = commentsInput.editText;
            if (editText1 != null) {
               editText1.setMaxLines(6);
            }
         }

         // Each field gets a watcher that holds the other field and the submit button, so typing
         // in either field re-checks both. The button is read through getView().findViewById
         // rather than the cache, and when it is missing the watcher does nothing.
         InputItem subjectWatcherInput = subjectInput;
         if (subjectWatcherInput != null) {
            InputItem boundInput = commentsInput;
            View view1 = getView();
            SCMButton bindButton = null;
            if (view1 != null) {
               bindButton = (SCMButton) view1.findViewById(R.id.btnNext);
            }
            EnableButtonWatcher subjectWatcher = new EnableButtonWatcher(boundInput, bindButton);
            subjectWatcherInput.addWatcher(subjectWatcher);
         }
         InputItem watcherInput = commentsInput;
         if (watcherInput != null) {
            InputItem boundInput = subjectInput;
            SCMButton bindButton = null;
            View view1 = getView();
            if (view1 != null) {
               bindButton = (SCMButton) view1.findViewById(R.id.btnNext);
            }
            EnableButtonWatcher commentsWatcher = new EnableButtonWatcher(boundInput, bindButton);
            watcherInput.addWatcher(commentsWatcher);
         }

         // Watchers react only to later edits, so the initial enabled state is computed here: both
         // fields must be non-empty. For example, text in the subject and an empty comments box
         // leaves the button disabled.
         SCMButton button = (SCMButton) findCachedView(R.id.btnNext);
         if (button != null) {
            InputItem item = subjectInput;
            Intrinsics.checkNotNull(item);
            CharSequence text = item.getText();
            boolean sequence = false;

            if (text != null && text.length() > 0) {
               InputItem item1 = commentsInput;
               Intrinsics.checkNotNull(item1);
               CharSequence text1 = item1.getText();
               if (text1 != null && text1.length() > 0) {
                  sequence = true;
               }
            }
            button.setEnabled(sequence);
         }
      }
      // attachmentXml is built here once from the current attachmentName; onSelected later changes
      // attachmentName but does not rebuild this string.
      String prefix = "<DynamicAttachments><Attachment><AttachmentPath></AttachmentPath><AttachmentName>";
      String suffix = "</AttachmentName><AttachmentType></AttachmentType></Attachment></DynamicAttachments>";

      attachmentXml = ProfileUtils.appendStrings(android.support.v4.media.SharedHelpers.builderOf(prefix), attachmentName, suffix);
      IconTextView btnViewAttachment = (IconTextView) findCachedView(R.id.btnViewAttachment);
      ThemeUtils binding = ThemeUtils.instance;
      // The theme colour is a string parsed by Color.parseColor, which throws
      // IllegalArgumentException for an unrecognised colour string.
      btnViewAttachment.setTextColor(Color.parseColor(binding.getThemeColor()));

      SCMTextView addAttachmentView = (SCMTextView) findCachedView(R.id.tvAddAttachment);
      addAttachmentView.setTextColor(Color.parseColor(binding.getThemeColor()));
      SCMButton btnNext = (SCMButton) findCachedView(R.id.btnNext);
      if (btnNext != null) {
         // Click handling lives in separate listener classes that each hold this fragment; every
         // view is skipped if it is absent from the layout.
         btnNext.setOnClickListener(new FileChooserClickListener(this, 0));
      }
      SCMButton btnCancel = (SCMButton) findCachedView(R.id.btnCancel);
      if (btnCancel != null) {
         btnCancel.setOnClickListener(new ClickDispatcher(this, 5));
      }
      RelativeLayout llAddAttachment = (RelativeLayout) findCachedView(R.id.llAddAttachment);
      if (llAddAttachment != null) {
         AppUtils.applyPrimaryBackground(llAddAttachment);
      }

      View llAddAttachmentView = (RelativeLayout) findCachedView(R.id.llAddAttachment);
      if (llAddAttachmentView != null) {
         llAddAttachmentView.setOnClickListener(new app.usage3.ClickDispatcher(this, 7));
      }

      View v = (IconTextView) findCachedView(R.id.attachmentInfoIcon);
      if (v != null) {
         v.setOnClickListener(new FileChooserClickListener(this, 1));
      }
   }

   @Override
   public void onDestroyView() {
      // Clearing the cache after the view is destroyed stops findCachedView from returning views
      // of the old hierarchy once a new view is created.
      super.onDestroyView();
      viewCache.clear();
   }

   @Override
   public ToolbarViews.ToolbarConfig getHeaderConfig() {
      String titleText = LabelUtils.getResourceText(R.string.ML_BILLING_Query);
      return BasePickerFragment.buildToolbarHeader(this, titleText, null, null, false, 14, null);
   }

   @Override
   public void onRefresh() {
      // A ViewModelProvider scoped to this fragment returns the same BillingQueryViewModel
      // instance for as long as the fragment's view-model store lives, including across
      // configuration changes.
      viewModel = new ViewModelProvider(this).get(BillingQueryViewModel.class);
   }

   @Override
   public void onReset() {
      BillingQueryViewModel model = viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      // Observers use this fragment as lifecycle owner, so they get updates only while it is at
      // least started and are removed when it is destroyed. viewModel must already be set by
      // onRefresh.
      model.getAttachmentXml().observe(this, new SwitchingObserver(this, 18));
      BillingQueryViewModel bindings = viewModel;
      if (bindings == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      bindings.getGarvaVioResult().observe(this, new ResultObserver(this, 18));
      BaseViewModel vm = viewModel;
      if (vm == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      vm.uiState.observe(this, new FragmentObserver(this, 14));
   }

   @Override
   public void onSelected(ArrayList<MediaItem> items) {
      // A pick replaces the whole list rather than adding to it. attachmentName ends up as the
      // first attachment's path, because every pass reads index 0; after an empty pick the list is
      // empty but attachmentName keeps its old value.
      attachments.clear();
      for (MediaItem item : items) {
         MailAttachment attachment = MailAttachment.CREATOR.fromMediaItem(item);
         attachments.add(attachment);
         attachmentName = attachments.get(0).path;
      }
      RecyclerView.Adapter adapter = attachmentAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("attachmentAdapter");
         throw null;
      }
      // notifyDataSetChanged is used because both the size and the contents of the list may have
      // changed.
      adapter.notifyDataSetChanged();
      updateAttachmentLabel();
   }

   // Looks a view up in the fragment's view once and caches it by id.
   public final View findCachedView(int id) {
      // Only hits are stored. A lookup that fails, either before the view exists or for an id that
      // is absent, is retried on the next call, and with no root view the result is null.
      LinkedHashMap map = viewCache;
      View view = (View) map.get(id);
      if (view == null) {
         View root = getView();
         if (root != null) {
            view = root.findViewById(id);
            if (view != null) {
               map.put(id, view);
               return view;
            }
         }
         view = null;
      }
      return view;
   }

   @Override
   public void clearFindViewByIdCache() {
      viewCache.clear();
   }

   /**
    * Ties the submit button to two fields: the watcher is attached to one field and holds the
    * other one in inputField.
    */
   public static final class EnableButtonWatcher implements TextWatcher {

      public final InputItem inputField;

      public final SCMButton actionButton;

      public EnableButtonWatcher(InputItem inputField, SCMButton actionButton) {
         this.inputField = inputField;
         this.actionButton = actionButton;
      }

      @Override
      public void afterTextChanged(Editable s) {
         
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         
      }

      /**
       * s is the new text of the field this watcher is attached to, while the other field is read
       * afresh; a null inputField counts as empty. For example, subject "Bill" with comments
       * cleared to "" disables the button.
       */
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
         SCMButton button = actionButton;
         if (button != null) {
            InputItem other = inputField;
            CharSequence text = other != null ? other.getText() : null;
            boolean hasOtherText = text != null && text.length() > 0;

            boolean isEmpty = s == null || s.length() == 0;

            // Enabled only when both the other field and this one hold text.
            button.setEnabled(hasOtherText && !isEmpty);
         }
      }
   }
}
