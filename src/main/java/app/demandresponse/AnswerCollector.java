package app.demandresponse;

import app.clicks2.Callback;
import kotlin.jvm.internal.Intrinsics;
import app.billing.model.ValueRecord;

import java.util.ArrayList;

// Keeps one answer per question: a new answer replaces the earlier one with the same question
// id (first)
public final class AnswerCollector implements Callback {

    public final SurveyQuestionFragment owner;

    public AnswerCollector(SurveyQuestionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(ValueRecord record) {
        // A match is made on the question id alone, found with equals; the earlier answer is removed and
        // the new one is appended, so the order of answers follows the order of the latest edits.
        if (owner.items.size() <= 0) {
            owner.items.add(record);
        } else {

            ArrayList questionElem = new ArrayList();
            for (Object element : owner.items) {
                if (Intrinsics.areEqual(((ValueRecord) element).first, record.first)) {
                    questionElem.add(element);
                }
            }

            if (questionElem.isEmpty()) {
                owner.items.add(record);
                return;
            }

            Object[] objArray = questionElem.toArray();
            Object element = objArray[0];
            // indexOf uses equals on the record, so it can find an equal record that sits before
            // the code match if one exists.
            int index = owner.items.indexOf(element);

            owner.items.remove(index);
            owner.items.add(record);
        }
    }
}
