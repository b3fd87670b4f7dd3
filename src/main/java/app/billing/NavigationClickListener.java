/*
 * Routes a click to one of five behaviours, chosen by the integer type fixed at construction. Each
 * behaviour acts on the owning fragment, cast to the class that branch expects: type 0 sets up
 * account-number validation, 1 unchecks two mobile radio buttons, 2 pages a ViewPager forward or
 * back, 3 calls isEnabled on the account list fragment, and any other value sends a WhatsApp
 * preference and navigates back. The type and owner must match, because every branch casts owner
 * without checking, and a mismatch fails with ClassCastException on the first click. Nothing is
 * kept between clicks beyond the two final fields.
 */
package app.billing;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.account.model.InputItem;
import app.account.viewmodel.AccountViewModel;
import app.base2.BasePickerFragment;
import app.consumerinfo.ConsumerInfo;
import app.emailsettings.SmsAlertFragment;
import outage.detail.OutageDetailFragment;
import app.password.FormValidator;
import app.password.TextInputRules;
import app.serviceaccount2.ServiceAccountListFragment;
import app.serviceaccount2.WhatsAppPreferenceFragment;

import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The values 0 to 3 each have their own case, and every other
     * value, negative ones included, falls to the WhatsApp branch.
     */
    public final int type;
    /**
     * Fragment that the chosen branch casts and works on. Its runtime class must be the one that
     * the type's case casts to.
     */
    public final BasePickerFragment owner;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        // Only the paging branch reads this, as the next button's final enabled state. It stays
        // false unless a forward move lands on a page before the last one.
        boolean enabled = false;
        switch (type) {
            case 0: {
                AccountNumberPreLoginFragment accountFragment = (AccountNumberPreLoginFragment) this.owner;
                int initialZero = AccountNumberPreLoginFragment.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // The validator gets only the account input's rule set, so this click concerns
                // that single field.
                ArrayList<TextInputRules> validations = new ArrayList<>();
                InputItem accountInput = accountFragment.accountInputView;
                // Throws a NullPointerException if the account input view has not been bound yet.
                Intrinsics.checkNotNull(accountInput);
                validations.add(accountInput.validationManager);
                Context context = accountFragment.getContext();
                FormValidator validator = new FormValidator(context);
                // The callback is attached before the rules are handed over, so it is already set
                // when replaceValidations runs.
                validator.callback = new VerifyAccountCallback(accountFragment);
                validator.replaceValidations(validations);
                break;
            }
            case 1: {
                SmsAlertFragment smsFragment = (SmsAlertFragment) this.owner;
                int defaultIndex = SmsAlertFragment.DEFAULT_INDEX;
                // Unchecks both mobile choices, leaving neither selected. The lookups have no null
                // guard, so a missing button throws here.
                Intrinsics.checkNotNullParameter(smsFragment, "this$0");
                ((SCMRadioButton) smsFragment.findCachedView(R.id.rb_MobileOne)).setChecked(false);
                ((SCMRadioButton) smsFragment.findCachedView(R.id.rb_MobileTwo)).setChecked(false);
                break;
            }
            case 2: {
                OutageDetailFragment outageFragment = (OutageDetailFragment) this.owner;
                OutageDetailFragment.Companion companion = OutageDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(outageFragment, "this$0");
                ViewPager pager = outageFragment.pager;
                Intrinsics.checkNotNull(pager);
                // The adapter may be null. In that case neither direction moves the pager, but
                // each still re-enables the opposite button, and the page counter is not
                // refreshed.
                PagerAdapter adapter = pager.getAdapter();
                // The clicked view's id decides the direction. A click from any view other than
                // actionNext or actionPrevious only reaches the counter refresh below.
                int viewId = view.getId();
                if (viewId != R.id.actionNext) {
                    if (viewId == R.id.actionPrevious) {
                        ViewPager currentPager = outageFragment.pager;
                        Intrinsics.checkNotNull(currentPager);
                        // The target page is one before the current page. On page 0 it is -1, the
                        // position >= 0 check fails, and the pager stays where it is.
                        int position = currentPager.getCurrentItem() - 1;
                        if (outageFragment.pager != null && adapter != null && adapter.getCount() > position && position >= 0) {
                            ViewPager targetPager = outageFragment.pager;
                            Intrinsics.checkNotNull(targetPager);
                            targetPager.setCurrentItem(position);
                            View previousButton = outageFragment.actionPrevious;
                            if (previousButton != null) {
                                // Previous is disabled once page 0 is reached. For example, moving
                                // from page 1 to page 0 gives position 0, so the button is
                                // disabled.
                                previousButton.setEnabled(position != 0);
                            }
                        }

                        // The view parameter is reused to hold the next button. It is re-enabled
                        // after every previous click, even when the pager did not move.
                        view = outageFragment.actionNext;
                        if (view != null) {
                            view.setEnabled(true);
                        }
                    }
                } else {
                    ViewPager currentPager = outageFragment.pager;
                    Intrinsics.checkNotNull(currentPager);
                    // The target page is one past the current page. With 3 pages and the current
                    // item 2, position is 3, getCount() > position fails, and nothing moves.
                    int position = currentPager.getCurrentItem() + 1;
                    if (outageFragment.pager != null && adapter != null && adapter.getCount() > position) {
                        ViewPager targetPager = outageFragment.pager;
                        Intrinsics.checkNotNull(targetPager);
                        targetPager.setCurrentItem(position);
                        View nextButton = outageFragment.actionNext;
                        if (nextButton != null) {
                            // With 3 pages, moving from page 1 to page 2 makes position equal
                            // getCount() - 1, so next stays disabled. Moving from page 0 to page 1
                            // enables it.
                            if (position != adapter.getCount() - 1) {
                                enabled = true;
                            }

                            nextButton.setEnabled(enabled);
                        }
                    }

                    // The previous button is re-enabled after every next click, whether or not the
                    // pager moved.
                    view = outageFragment.actionPrevious;
                    if (view != null) {
                        view.setEnabled(true);
                    }
                }

                if (adapter != null) {
                    // Runs after either direction, and also for clicks from other views, as long
                    // as the pager has an adapter.
                    outageFragment.updatePageCounter();
                }
                break;
            }
            case 3: {
                ServiceAccountListFragment accountListFragment = (ServiceAccountListFragment) this.owner;
                ServiceAccountListFragment.Companion2 companion = ServiceAccountListFragment.Companion;
                Intrinsics.checkNotNullParameter(accountListFragment, "this$0");
                accountListFragment.isEnabled();
                break;
            }
            default: {
                WhatsAppPreferenceFragment whatsAppFragment = (WhatsAppPreferenceFragment) this.owner;
                WhatsAppPreferenceFragment.Companion2 companion = WhatsAppPreferenceFragment.Companion;
                Intrinsics.checkNotNullParameter(whatsAppFragment, "this$0");
                AccountViewModel viewModel = whatsAppFragment.viewModel;
                // An unset viewModel ends the click with Kotlin's uninitialized-property exception
                // before anything is sent. The throw null that follows only marks that the path
                // ends there.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                InputItem whatsAppField = whatsAppFragment.whatsAppField;
                // The field's current text is turned into a String for the call. When the field is
                // null, String.valueOf receives null.
                String whatsAppNumber = String.valueOf(whatsAppField != null ? whatsAppField.getText() : null);
                ConsumerInfo preferences = whatsAppFragment.preferences;
                // Sends the number together with the stored mobile and consumer number.
                // preferences is dereferenced without a check, so it must be set before this
                // click.
                viewModel.setWhatsappPreference(whatsAppNumber, preferences.mobile, 3, preferences.consumerNo);
                ComponentActivity activity = whatsAppFragment.getActivity();
                // A detached fragment has no activity. The preference call has still been made,
                // but no back navigation follows.
                if (activity == null) {
                    break;
                }

                activity.onBackPressed();
            }
        }
    }

    /**
     * Pairs a fragment with a branch number. Nothing here checks that the two match, so a wrong
     * pair fails only when the view is clicked.
     */
    public NavigationClickListener(BasePickerFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }
}
