/*
 * Reacts to LiveData values for the dynamic form, with mode deciding what the value is and how it
 * is applied. Mode 0 installs the main template's fields and mode 1 files a child template under
 * the id currently being fetched; both then apply prefill if still pending, collect child template
 * ids and load the next one, so each arriving template drives the following fetch. Mode 2 shows
 * the saved-form success dialog for a returned id string, and the default mode installs topics and
 * holiday dates from a HolidayCalendar and picks the starting topic. Every branch first hides the
 * loader.
 */
package app.reading;

import kotlin.text.StringsKt;
import androidx.lifecycle.Observer;

import widgets.SelectorInputField;
import app.forms.FieldList;
import app.forms.FormField;
import app.util2.AppUtils;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import support.HolidayCalendar;
import support.ServiceTypeLabels;
import support.SupportReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class FormDataObserver implements Observer {
    public final int mode;
    public final DynamicFormFragment owner;

    public FormDataObserver(DynamicFormFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                DynamicFormFragment owner = this.owner;
                ArrayList form = (ArrayList) obj;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.hideLoader();
                // Clearing first means a repeat emission replaces the form with a single FieldList
                // instead of appending a second copy.
                owner.getSmartForms().clear();
                FieldList fieldList = new FieldList();
                fieldList.items.addAll(form);
                owner.getSmartForms().add(fieldList);
                if (!owner.isPrefilled()) {
                    // Prefill is applied only until isPrefilled is set, so later template
                    // loads do not overwrite what the user has entered.
                    owner.applyPrefillValues(owner.getPrefillValues());
                }
                // Ids are collected after the new fields are added, so child templates they
                // reference are queued before the next load starts.
                owner.collectAllChildTemplateIds();
                owner.loadNextChildTemplate();
                return;
            }
            case 1: {
                DynamicFormFragment owner = this.owner;
                ArrayList form = (ArrayList) obj;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.hideLoader();
                HashMap<String, ArrayList<FormField>> childFormTemplates = owner.getChildFormTemplates();
                // The response carries no id of its own, so it is keyed by the owner's current
                // child template id, which must still hold the requested id when the value
                // arrives.
                String typeId = owner.getCurrentChildTemplateId();
                Intrinsics.checkNotNullExpressionValue(form, "it");
                childFormTemplates.put(typeId, form);
                // Removing the id from the pending set and blanking the current id lets
                // loadNextChildTemplate move on to another pending template.
                owner.getPendingChildTemplateIds().remove(owner.getCurrentChildTemplateId());
                owner.setCurrentChildTemplateId("");
                if (!owner.isPrefilled()) {
                    owner.applyPrefillValues(owner.getPrefillValues());
                }
                owner.collectAllChildTemplateIds();
                owner.loadNextChildTemplate();
                return;
            }
            case 2: {
                DynamicFormFragment owner = this.owner;
                String str = (String) obj;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.hideLoader();
                String savedMessage = owner.getMlString(R.string.ML_Form_saved);
                // A null id string becomes empty through trimToEmpty before it reaches the dialog.
                owner.showSuccessDialog(owner.getMlString(R.string.ML_RequestSuccessfullySaved), savedMessage, AppUtils.trimToEmpty(str));
                return;
            }
            default: {
                DynamicFormFragment owner = this.owner;
                HolidayCalendar holidayCalendar = (HolidayCalendar) obj;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.hideLoader();
                owner.getTopics().clear();
                owner.getTopics().addAll(holidayCalendar.reasons);
                String topicType = owner.getTopicType();
                // A topic type of "2" (case-insensitive) and the connect-me module both retitle
                // the reason field to the topic label.
                if (StringsKt.equals(topicType, "2", true)) {
                    SelectorInputField inputItem = owner.getReasonField();
                    if (inputItem != null) {
                        inputItem.setHint(owner.getMlString(R.string.ML_CONNECTME_Lbl_Topic));
                    }
                }
                if (Intrinsics.areEqual(owner.getModuleId(), "DYNAMIC_FORM_CONNECT_ME")) {
                    SelectorInputField inputItem2 = owner.getReasonField();
                    if (inputItem2 != null) {
                        inputItem2.setHint(owner.getMlString(R.string.ML_CONNECTME_Lbl_Topic));
                    }
                }
                // ServiceTypeLabels.items is shared static state; it is replaced, not merged, with
                // this calendar's holiday dates.
                ServiceTypeLabels labels = ServiceTypeLabels.INSTANCE;
                ServiceTypeLabels.items.clear();
                ServiceTypeLabels.items.addAll(holidayCalendar.holidayDates);
                // With topics loaded and a template id set, the first topic whose templateId text
                // equals it is selected, and if none matches nothing is selected; without a
                // template id the last topic is used; an empty list selects nothing. Example:
                // templateIds 10, 20, 30 with template id "20" select the second topic; with no
                // template id the third is selected.
                topicSelection: {
                    if (!owner.getTopics().isEmpty()) {
                        SupportReason lastReason = CollectionsKt.last(owner.getTopics());
                        if (AppUtils.hasValue(owner.getTemplateId())) {
                            Iterator<SupportReason> it = owner.getTopics().iterator();
                            SupportReason supportReason;
                            do {
                                if (!it.hasNext()) {
                                    break topicSelection;
                                }
                                supportReason = it.next();
                            } while (!Intrinsics.areEqual(supportReason.templateId.toString(), owner.getTemplateId()));
                            owner.onTopicSelected(supportReason);
                        } else {
                            owner.onTopicSelected(lastReason);
                        }
                    }
                }
                // The reason picker is clickable only with more than one topic, on an unsaved
                // form, and when getDisableTopic returns true; a single topic or a saved form
                // leaves it disabled.
                SelectorInputField inputItem3 = owner.getReasonField();
                if (inputItem3 != null) {
                    inputItem3.setClickEnabled(owner.getTopics().size() > 1 && !owner.isSavedForm() && owner.getDisableTopic());
                }
                return;
            }
        }
    }
}
