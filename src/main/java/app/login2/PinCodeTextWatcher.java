/*
 * Text watcher on the pin code field that keeps the city/state lookup in step with the typed text.
 * Every change drops the stored lookup and hides its label. Reaching exactly six characters starts
 * a new lookup through fetchCityState.
 */
package app.login2;

import android.text.Editable;
import android.text.TextWatcher;

import app.station.details.AccountNotFoundBinding;
import app.util2.AppUtils;

import com.pelnelio.scm.application.widget.SCMTextView;

import kotlin.jvm.internal.Intrinsics;

public final class PinCodeTextWatcher implements TextWatcher {

    public final AccountNotFoundFragment fragment;
    public final AccountNotFoundBinding binding;

    public PinCodeTextWatcher(AccountNotFoundFragment accountNotFoundFragment, AccountNotFoundBinding accountNotFoundBinding) {
        this.fragment = accountNotFoundFragment;
        this.binding = accountNotFoundBinding;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Clearing cityStateDetail makes StateSelectedValidator fail until a new lookup answers,
        // so an old city and state are never sent with an edited pin.
        this.fragment.cityStateDetail = null;
        SCMTextView tvStateZip = this.binding.tvStateZip;
        Intrinsics.checkNotNullExpressionValue(tvStateZip, "tvStateZip");
        AppUtils.setGone(tvStateZip);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Integer num = null;
        if (editable != null) {
            num = Integer.valueOf(editable.length());
        }
        Intrinsics.checkNotNull(num);
        // Only a length of exactly six starts a lookup. For example, typing the sixth digit does,
        // while five digits do not.
        if (num.intValue() == 6) {
            AccountNotFoundFragment accountNotFoundFragment = this.fragment;
            AccountNotFoundFragment.Companion companion = AccountNotFoundFragment.companion;
            accountNotFoundFragment.fetchCityState();
        }
    }
}
