package app.contactsupport;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

import faq.FaqItem;

/**
 * Filters the FAQ list as the search text changes: the FAQs whose question contains the text
 * (any case) are shown; an empty text shows them all.
 */
public final class FaqTextWatcher implements TextWatcher {
    public final FaqFragment fragment;

    public FaqTextWatcher(FaqFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Both sides are lowercased with the same default locale, so the contains test ignores
        // case.
        String query = editable.toString().trim().toLowerCase(Locale.getDefault());
        if (query.isEmpty()) {
            // An empty query shows faqList itself, not a copy, and leaves filteredFaqList
            // unchanged.
            fragment.showFaqs(fragment.faqList);
            return;
        }
        // filteredFaqList is reused, so it is cleared first to drop the matches for the previous
        // text.
        fragment.filteredFaqList.clear();
        for (FaqItem item : fragment.faqList) {
            String question = item.getQuestion();
            // A FAQ with a null question never matches a non-empty query.
            if (question != null && question.toLowerCase(Locale.getDefault()).contains(query)) {
                fragment.filteredFaqList.add(item);
            }
        }
        fragment.showFaqs(fragment.filteredFaqList);
    }
}
