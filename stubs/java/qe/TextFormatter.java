// Stand-in for the autocomplete library's Autocomplete (com.otaliastudios.autocomplete, not served here): no popup is drawn.
package qe;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches an EditText: while the filter takes the typed text as a query, the picker searches it and
 * the listener is told the suggestions are shown; a picked item goes to the listener
 * (onItemSelected) without being taken for typing, then the suggestions are dismissed (applyFormat).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TextFormatter implements TextWatcher {
    public static final Factory Companion = new Factory();

    public final EditText editText;
    // Only stored. No popup is drawn here, so nothing shows it, while the library sets it as its
    // popup's background.
    public final Drawable background;
    public final SuggestionSource picker;
    public final TextChangeListener changeListener;
    public final SpanFilter filter;
    /** Set while a picked item is written into the text, so the change starts no search. */
    public boolean isUpdating;
    private boolean shown;

    TextFormatter(Builder builder) {
        editText = builder.editText;
        background = builder.background;
        picker = builder.picker;
        changeListener = builder.changeListener;
        filter = builder.filter != null ? builder.filter : new DefaultFilter();
        if (picker != null) {
            picker.selectionCallback = new FormatterSelectionCallback(this);
        }
        if (editText != null) {
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isUpdating) {
            return;
        }
        filter.onTextChanged(s);
        if (filter.isValid(s)) {
            if (picker != null) {
                picker.onSearch(filter.filterText(s));
            }
            if (!shown) {
                shown = true;
                if (changeListener != null) {
                    changeListener.onFocusChanged(true);
                }
            }
        } else {
            applyFormat();
        }
    }

    /** Dismisses the suggestions, telling the listener when they were shown. */
    public void applyFormat() {
        if (shown) {
            shown = false;
            if (changeListener != null) {
                changeListener.onFocusChanged(false);
            }
        }
    }

    /** Any non-empty text is a query, searched whole. */
    static final class DefaultFilter implements SpanFilter {
        @Override
        public CharSequence filterText(android.text.Spannable text) {
            return text;
        }

        @Override
        public void onTextChanged(android.text.Spannable text) {
        }

        @Override
        public boolean isValid(android.text.Spannable text) {
            return text.length() > 0;
        }
    }

    /** Collects the parts of a formatter, as fields or through the chained setters. */
    public static final class Builder {
        public final EditText editText;
        public Drawable background;
        public SuggestionSource picker;
        public TextChangeListener changeListener;
        public SpanFilter filter;

        public Builder(EditText editText) {
            this.editText = editText;
        }

        public Builder drawable(Drawable drawable) {
            this.background = drawable;
            return this;
        }

        public Builder picker(SuggestionSource picker) {
            this.picker = picker;
            return this;
        }

        public Builder listener(TextChangeListener listener) {
            this.changeListener = listener;
            return this;
        }

        public TextFormatter build() {
            return new TextFormatter(this);
        }
    }

    /** Starts a builder; reached as TextFormatter.Companion. */
    public static final class Factory {
        private Factory() {
        }

        public Builder buildFor(EditText editText) {
            return new Builder(editText);
        }
    }
}
