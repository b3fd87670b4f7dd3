package app.util2

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.password.PasswordHintAdapter
import app.password.PasswordValidator

class SearchTextWatcher
/**
 * TextWatcher for search.
 *
 * @param clear View to show when the search query is not empty, and to hide otherwise.
 * @param edit View to show when the search query is not empty, and to hide otherwise.
 */
(private val clear: TextView?, private val edit: TextView?, private val adapter: PasswordHintAdapter, private val validator: PasswordValidator) : TextWatcher {

    @SuppressLint("NotifyDataSetChanged")
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int)
    {
        // A null sequence also counts as non empty here, so the views are shown.
        if (charSequence?.length != 0)
        {
            clear?.show()
            edit?.show()
        }
        else
        {
            clear?.hide()
            edit?.hide()
        }
        // A null sequence becomes the text "null" through toString, and that text is then filtered
        // and validated.
        adapter.hints = validator.getHints(charSequence.toString())
        // The whole list is redrawn on every keystroke because the item list is replaced.
        adapter.notifyDataSetChanged()
        CommonHelper.setPasswordStrengthText(validator.isValid(charSequence.toString()), charSequence.toString(), edit)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
