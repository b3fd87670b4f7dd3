/*
 * Copies the answer text into SecurityQuestionDialog.hintsAnswer after every edit. The
 * before-change and on-change hooks are left empty.
 */
package app.profile3;

import android.text.Editable;
import android.text.TextWatcher;

public final class OwnerTextWatcher implements TextWatcher {
  public final SecurityQuestionDialog owner;

  public OwnerTextWatcher(SecurityQuestionDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    SecurityQuestionDialog securityQuestionDialog = owner;
    // String.valueOf turns a null Editable into the four-letter string "null" instead of throwing.
    String text = String.valueOf(editable);
    securityQuestionDialog.hintsAnswer = text;

  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
  }

}
