/*
 * Parses a "Table" array of question-option rows into QuestionOption entries, keeping only
 * question id, option id and selection flag from each row.
 */
package app.billing.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuestionList {
    /**
     * Shared parser; each call returns a new list.
     */
    public static final QuestionListParser PARSER = new QuestionListParser();
    public ArrayList<QuestionOption> items = new ArrayList<>();

    public static final class QuestionListParser {
        public final QuestionList parse(JSONObject jsonObject) {
            // A missing "Table" yields an empty list;
            // elements that are not objects throw NullPointerException.
            JSONArray table = jsonObject.optJSONArray("Table");
            QuestionList questionList = new QuestionList();
            int length = table == null ? 0 : table.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = table.optJSONObject(i);
                ArrayList<QuestionOption> items = questionList.items;
                QuestionOption option = new QuestionOption();
                option.questionId = item.optString("QuestionID");
                // The image, question, option name and efficiency score values are read and
                // discarded; only three keys reach the option.
                item.optString("QuestionImg");
                item.optString("Question");
                option.optionId = item.optString("OptionID");
                item.optString("OptionImg");
                item.optString("OptionName");
                // IsSelected is kept as the raw string, not converted to a boolean.
                option.isSelected = item.optString("IsSelected");
                item.optString("EfficiencyScore");
                items.add(option);
            }
            return questionList;
        }
    }
}
