/*
 * Builds a list of question models from two JSON arrays: question masters and options. Each master
 * becomes a UsageDetail whose English, Spanish and French texts go to location, identifier and
 * note. A non-mandatory question with non-empty text gets a localized "optional" suffix. Options
 * are matched to their question by QuestionID and attached as ValueRecord items. The static parser
 * is the entry point.
 */
package app.billing.model;

import android.text.TextUtils;

import app.model2.AppUtils;

import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuestionList2 {
  /**
   * Raw list whose elements are UsageDetail instances, in the order of "_objQuestionMasterList".
   */
  public ArrayList questions = new ArrayList();

  public static final QuestionParser parser = new QuestionParser();

  public static final class QuestionParser {
    /**
     * Both "_objQuestionMasterList" and "_objQuestionWithOptionList" must be present, because
     * their lengths are read directly.
     */
    public final QuestionList2 parse(JSONObject json) {
      QuestionList2 questionList = new QuestionList2();
      JSONArray questionArray = json.optJSONArray("_objQuestionMasterList");
      JSONArray optionArray = json.optJSONArray("_objQuestionWithOptionList");
      int length = questionArray.length();
      for (int i = 0; i < length; i++) {
        ArrayList questionItems = questionList.questions;
        JSONObject question = questionArray.optJSONObject(i);
        UsageDetail questionModel = new UsageDetail();
        // Non-mandatory questions get the localized "optional" suffix
        if (!TextUtils.isEmpty(question.optString("EnglishQuestion")) && !question.optBoolean("Mandatory")) {
          questionModel.setLocation(question.optString("EnglishQuestion") + " (" + AppUtils.getLabel(R.string.ML_SERVICE_Place_Optional) + ')');
        } else {
          String englishQuestion = question.optString("EnglishQuestion");
          questionModel.setLocation(englishQuestion);
        }
        String questionId = question.optString("QuestionID");
        questionModel.setName(questionId);
        question.optString("QuestionImg");
        // Same rule as the English text. With SpanishQuestion "Tipo" and Mandatory false, this
        // stores "Tipo (" + label + ")". An empty text stays "" with no suffix.
        if (!TextUtils.isEmpty(question.optString("SpanishQuestion")) && !question.optBoolean("Mandatory")) {
          questionModel.setIdentifier(question.optString("SpanishQuestion") + " (" + AppUtils.getLabel(R.string.ML_SERVICE_Place_Optional) + ')');
        } else {
          String spanishQuestion = question.optString("SpanishQuestion");
          questionModel.setIdentifier(spanishQuestion);
        }
        // The condition is the inverse of the two above, so the outcome is the same: the plain
        // text when it is empty or mandatory, and the suffixed text otherwise.
        boolean isEmpty = TextUtils.isEmpty(question.optString("FrenchQuestion"));
        if (isEmpty || question.optBoolean("Mandatory")) {
          String frenchQuestion = question.optString("FrenchQuestion");
          questionModel.setNote(frenchQuestion);
        } else {
          questionModel.setNote(question.optString("FrenchQuestion") + " (" + AppUtils.getLabel(R.string.ML_SERVICE_Place_Optional) + ')');
        }
        question.optString("SortOrder");
        // The Mandatory flag is kept as the model's selected state, so it stays available after
        // the suffix has been applied.
        questionModel.setSelected(question.optBoolean("Mandatory"));
        question.optString("QuestionWeight");
        question.optBoolean("IsPower");
        question.optBoolean("IsGas");
        // Every option is checked against every question, so the work grows as questions ×
        // options. Matches keep the option array's order.
        int optionCount = optionArray.length();
        for (int j = 0; j < optionCount; j++) {
          JSONObject sobj = optionArray.optJSONObject(j);
          // String equality on QuestionID. A question with ID "5" collects every option whose
          // QuestionID is exactly "5", and options with no match are never attached.
          if (sobj.optString("QuestionID").equals(question.optString("QuestionID"))) {
            ArrayList items = questionModel.getItems();
            ValueRecord valueRecord = new ValueRecord();
            String optionId = sobj.optString("OptionID");
            // ValueRecord slots: second holds OptionID, third holds OptionName, and first holds
            // the option's QuestionID.
            valueRecord.second = optionId;
            sobj.optString("OptionImg");
            String optionName = sobj.optString("OptionName");
            valueRecord.third = optionName;
            sobj.optString("Question");
            String optionQuestionId = sobj.optString("QuestionID");
            valueRecord.first = optionQuestionId;
            sobj.optString("QuestionImg");
            sobj.optString("Rating");
            items.add(valueRecord);
          }
        }
        questionItems.add(questionModel);
      }
      return questionList;
    }
  }
}
