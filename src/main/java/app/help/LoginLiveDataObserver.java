/*
 * Handles LiveData emissions for the login screen, and the index given at construction picks how a
 * value is used. Index 0 opens the account-registration module with the phone input's filtered
 * text, 1 redraws the bottom list, 2 hides progress and asks the view model to refresh settings,
 * and any other index shows an image slider dialog. Each branch casts the emitted value to its own
 * type, so an instance must be registered on LiveData whose values match its index. The activity
 * supplies views, inputs, the fragment manager and the view model.
 */
package app.help;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.account.model.InputItem;
import app.login.LoginViewModel;
import app.login2.AccountNotFoundFragment;
import app.util2.ModuleNavigator;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LoginLiveDataObserver implements Observer {
    /**
     * Activity whose views, inputs and view model each branch uses.
     */
    public final LoginActivity activity;

    public LoginLiveDataObserver(LoginActivity loginActivity, int i) {
        this.index = i;
        this.activity = loginActivity;
    }

    /**
     * Chooses the branch in onChanged; 0, 1 and 2 are distinct, and every other value goes to the
     * image slider branch.
     */
    public final int index;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0: {
                LoginActivity loginActivity = this.activity;
                // The emitted string itself is not read; any emission closes the progress dialog
                // and opens registration.
                String value = (String) obj;
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.dismissProgressDialog();
                ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
                AccountNotFoundFragment.Companion accountNotFoundCompanion = AccountNotFoundFragment.companion;
                InputItem phoneInput = loginActivity.getPhoneInput();
                // Without a phone input, "" is passed as "GET_USERNAME".
                String filteredText = phoneInput != null ? phoneInput.getFilteredText() : "";
                Bundle bundle = new Bundle();
                bundle.putString("GET_USERNAME", filteredText);
                moduleNavigator.openModule(loginActivity, "EV_REGISTER_ACCOUNT", bundle);
                return;
            }
            case 1: {
                LoginActivity loginActivity = this.activity;
                Integer count = (Integer) obj;
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(count, "it");
                // The count must be non-null to pass the check above, but its value does not
                // matter: the whole list is redrawn whatever the number.
                count.intValue();
                RecyclerView recyclerView = (RecyclerView) loginActivity._$_findCachedViewById(R.id.rcvBottomList);
                // A missing RecyclerView or adapter skips the redraw without error.
                if (recyclerView != null) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 2: {
                LoginActivity loginActivity = this.activity;
                // The list contents are not read; its arrival only triggers the settings refresh.
                ArrayList list = (ArrayList) obj;
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.hideProgress();
                LoginViewModel loginViewModel = loginActivity.loginViewModel;
                // If loginViewModel is still unset, this throws an uninitialized-property
                // exception instead of skipping the refresh.
                if (loginViewModel != null) {
                    loginViewModel.refreshSettings();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                    throw null;
                }
            }
            default: {
                FragmentActivity fragmentActivity = this.activity;
                ArrayList images = (ArrayList) obj;
                LoginActivity.Companion intentFactory = LoginActivity.Companion;
                Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(images, "it");
                // An empty list shows nothing; otherwise the same list is passed as a parcelable
                // list under "imageLists" and the dialog is shown with the tag
                // "CustomImagePopUpDialog".
                if (!images.isEmpty()) {
                    ImageSliderDialogFragment.Companion sliderCompanion = ImageSliderDialogFragment.Companion;
                    ImageSliderDialogFragment imageSliderDialogFragment = new ImageSliderDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("imageLists", images);
                    imageSliderDialogFragment.setArguments(bundle);
                    imageSliderDialogFragment.show(fragmentActivity.getSupportFragmentManager(), "CustomImagePopUpDialog");
                }
                return;
            }
        }
    }
}
