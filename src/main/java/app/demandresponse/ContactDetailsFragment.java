/*
 * Collects a contact email and mobile number as one step of a picker flow. It exchanges them with
 * the host through setData and getData as a KeyValue whose key holds the email and whose value
 * holds the mobile. onViewCreated finds the email and mobile rows, takes each row's title and
 * subtitle views, labels them, wires the Next, Cancel and row clicks, and calls refreshFields.
 * Data passed in before the views exist is kept in email and mobile, because refreshFields skips
 * missing views, and it appears when onViewCreated refreshes. Views are memoized by id in
 * viewCache, which is cleared when the view is destroyed.
 */
package app.demandresponse;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;
import app.efficiency.SilentCallback;
import app.model2.ResourceTexts;
import app.clicks2.ClickDispatcher;
import app.chooser2.ClickRouter;
import app.util2.AppUtils;
import app.util2.ThemeUtils;
import kotlin.jvm.internal.Intrinsics;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model.KeyValue;
import app.callbacks2.LabelProvider;
import app.callbacks2.LifecycleCallbacks;
import app.callbacks2.ValueHolder;

import java.util.LinkedHashMap;

public final class ContactDetailsFragment extends BasePickerFragment implements LabelProvider, ValueHolder {

    /**
     * Set on attach from getPageCallback, so it is only available after onAttach.
     */
    public LifecycleCallbacks callbacks;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Starts empty rather than null so that getData's non-null checks pass before any data
     * arrives; setData only overwrites it with a non-null key.
     */
    public String email = "";

    public String mobile = "";

    public TextView emailTitle;
    public View emailContainer;
    public TextView emailSubtitle;
    public TextView mobileTitle;
    public View mobileContainer;
    public TextView mobileSubtitle;

    /**
     * Maps a boxed view id to its View and is filled lazily by findCachedView.
     */
    public LinkedHashMap viewCache;

    public ContactDetailsFragment() {
        viewCache = new LinkedHashMap();
    }

    /**
     * The last KeyValue received or built; getData reuses and changes this same object.
     */
    public KeyValue contactData;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        callbacks = getPageCallback();
    }

    @Override
    public final void setData(Object obj) {
        // The passed data is stored and its fields are copied into email and mobile before the
        // refresh shows them.
        contactData = (KeyValue) obj;
        if (contactData != null) {
            if (contactData.key != null) {
                email = contactData.key;
            }
            if (contactData.value != null) {
                mobile = contactData.value;
            }
        }
        refreshFields();
    }

    /**
     * Each field shows its value when AppUtils.hasValue accepts it and a hint otherwise; a
     * subtitle view that is still null is left alone.
     */
    public final void refreshFields() {
        if (AppUtils.hasValue(mobile)) {
            TextView textView = mobileSubtitle;
            if (textView != null) {
                // The mobile number is shown through ThemeUtils' masked formatting, not as
                // entered.
                textView.setText(ThemeUtils.instance.formatMaskedText(mobile));
            }
        } else {
            TextView textView = mobileSubtitle;
            if (textView != null) {
                // Placeholder hint for an empty mobile number.
                textView.setHint("##########");
            }
        }

        if (AppUtils.hasValue(email)) {
            TextView textView = emailSubtitle;
            if (textView != null) {
                textView.setText(email);
            }
        } else {
            TextView textView = emailSubtitle;
            if (textView != null) {
                textView.setHint(ResourceTexts.getResourceText(R.string.ML_Enter_Email_Address));
            }
        }
    }

    @Override
    public final Object getData() {
        // Because the KeyValue is created on demand, getData never returns null, even before
        // setData.
        if (contactData == null) {
            contactData = new KeyValue();
        }

        KeyValue keyValue = contactData;
        String str;
        if (keyValue != null) {
            str = email;
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            // The current field values overwrite the stored pair, so the host reads back whatever
            // the user last edited.
            keyValue.key = str;
        }

        keyValue = contactData;
        if (keyValue != null) {
            str = mobile;
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            keyValue.value = str;
        }
        return contactData;
    }

    // Lifecycle
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_enroll_paperless_billing_step_one, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Both rows use the same child ids, lblTitle and tvSubTitle, so each title and subtitle
        // must be looked up inside its own container rather than through findCachedView.
        emailContainer = findCachedView(R.id.clEmailDetail);
        TextView emailTitle_ = null;
        TextView emailSubtitle_ = null;
        if (emailContainer != null) {
            emailTitle_ = emailContainer.findViewById(R.id.lblTitle);
        }
        emailTitle = emailTitle_;
        View view_ = this.emailContainer;
        if (view_ != null) {
            emailSubtitle_ = (TextView) view_.findViewById(R.id.tvSubTitle);
        }
        emailSubtitle = emailSubtitle_;

        mobileContainer = findCachedView(R.id.clMobileDetail);
        TextView mobileTitle_ = null;
        TextView mobileSubtitle_ = null;
        if (mobileContainer != null) {
            mobileTitle_ = mobileContainer.findViewById(R.id.lblTitle);
        }
        mobileTitle = mobileTitle_;
        view_ = mobileContainer;
        if (view_ != null) {
            mobileSubtitle_ = (TextView) view_.findViewById(R.id.tvSubTitle);
        }
        mobileSubtitle = mobileSubtitle_;
        if (emailContainer != null) {
            AppUtils.applyPrimaryForeground(emailContainer);
        }
        if (mobileContainer != null) {
            AppUtils.applyPrimaryForeground(mobileContainer);
        }
        SCMButton button = (SCMButton) findCachedView(R.id.btnNext);
        if (button != null) {
            button.setMLKey(R.string.ML_UserRegistration_Btn_Next);
        }
        if (emailTitle != null) {
            emailTitle.setText(ResourceTexts.getResourceText(R.string.ML_MYACCOUNT_Txt_EmailId));
        }

        if (mobileTitle != null) {
            mobileTitle.setText(ResourceTexts.getResourceText(R.string.ML_MobileNumber));
        }

        // Runs after the subtitle views are found, so values from an earlier setData now appear.
        this.refreshFields();

        SCMButton btnNext = (SCMButton) this.findCachedView(R.id.btnNext);
        if (btnNext != null) {
            // Next and the mobile row share ContactClickListener and are told apart by the integer
            // passed; the email row uses ClickRouter and Cancel uses ClickDispatcher.
            btnNext.setOnClickListener(new ContactClickListener(this, 0));
        }

        SCMButton btnCancel = (SCMButton) this.findCachedView(R.id.btnCancel);
        if (btnCancel != null) {
            btnCancel.setOnClickListener(new ClickDispatcher(this, 12));
        }
        if (emailContainer != null) {
            emailContainer.setOnClickListener(new ClickRouter(this, 9));
        }
        View mobileContainer = this.mobileContainer;
        if (mobileContainer != null) {
            mobileContainer.setOnClickListener(new ContactClickListener(this, 1));
        }
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return null;
    }

    @Override
    public final void onReset() {
    }

    /**
     * Returns the cached view for the id, or else looks it up in the fragment's root view and
     * caches it. When there is no root view or no match it returns null and caches nothing, so a
     * later call tries again.
     */
    public final View findCachedView(int i) {
        LinkedHashMap viewCache = this.viewCache;
        View view_ = (View) viewCache.get(i);
        if (view_ == null) {
            View view = this.getView();
            if (view != null) {
                view_ = view.findViewById(i);
                if (view_ != null) {
                    viewCache.put(i, view_);
                    return view_;
                }
            }
            view_ = null;
        }
        return view_;
    }

    @Override
    public final void onRefresh() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        SilentCallback silentCallback = viewModelProvider.get(SilentCallback.class);
    }

    @Override
    public final String getLabel() {
        return getMlString(R.string.ML_Contact_Details);
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views after the view is destroyed keeps a recreated view from reusing
        // references to the old one.
        clearViewCache();
    }

}
