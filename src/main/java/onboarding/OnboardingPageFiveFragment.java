/*
 * Fills in the fifth onboarding page: the image's accessibility description, a lower-cased "or"
 * label, a dashboard button and a linked home-survey sentence. Clicking the survey link picks a
 * home or business form from the customer type, builds the form arguments from the logged-in
 * user's name and opens that module. Views are looked up through findCachedView, which stores
 * findViewById results in viewCache until onDestroyView clears it.
 */
package onboarding;

import app.config.ConfigEntry;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity;
import com.pelnelio.tatapower.R;

import app.listeners.ClickDispatcher;

import java.util.LinkedHashMap;
import java.util.Locale;

import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;

import app.text.LinkSpan;

import app.maintenance.UserProfile;

public final class OnboardingPageFiveFragment extends BasePickerFragment {
    public static final int INITIAL_INDEX = 0;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ImageView) findCachedView(R.id.iv_tutorial_image)).setContentDescription(getMlString(R.string.ML_On_boarding));
        ((SCMTextView) findCachedView(R.id.tvOr)).setText(getMlString(R.string.ML_OR).toLowerCase(Locale.getDefault()));
        // The dashboard button closes the walkthrough as its skip button does (kind 14).
        ((SCMButton) findCachedView(R.id.btn_getdashboard)).setOnClickListener(new ClickDispatcher(requireActivity(), 14));
        // The same string is passed as both the full text and the linked part, so the whole
        // sentence is clickable.
        String takeHighSurvey = getMlString(R.string.ML_Take_Home_Survey);
        CommonHelper.helper.linkSpanText((SCMTextView) findCachedView(R.id.tvTakeHomeSurvey), takeHighSurvey, takeHighSurvey, new LinkSpan.OnLinkClickListener() {

            @Override
            public final void onLinkClick(View widget) {
                int customerType = CommonHelper.helper.getCustomerTypeCode();
                ConfigEntry configEntry;
                // Customer type codes 1 and 8 open the home survey; every other code, unknown ones
                // included, opens the business survey.
                if (customerType != 1 && customerType != 8) {
                    configEntry = new ConfigEntry("ABOUT_MY_BUSINESS");
                } else {
                    configEntry = new ConfigEntry("ABOUT_MY_HOME");
                }

                UserProfile loginData = SharedUser.loginData;
                // When no user is logged in, loginData is null and null is passed to trimToEmpty.
                String accountNumber = AppUtils.trimToEmpty(loginData != null ? loginData.name : null);
                Bundle bundle = GarvaVioActivity.GarvaVioArgsFactory.buildArguments(accountNumber, configEntry.label, true, null, 0, null, 0, null, false, null, 2040);

                // getContext returns null once the fragment is detached, and in that case the
                // click does nothing.
                Context context = OnboardingPageFiveFragment.this.getContext();
                if (context != null) {
                    ModuleNavigator.INSTANCE.openModule(context, configEntry.key, bundle);
                }
            }
        });
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return null;
    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial_pagefive, container, false);

    }

    /**
     * Maps view ids to views found under the current root view; findCachedView fills it lazily.
     */
    public LinkedHashMap viewCache;

    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the map once the view is destroyed keeps a recreated view from getting views of
        // the old hierarchy.
        viewCache.clear();
    }

    public OnboardingPageFiveFragment() {
        viewCache = new LinkedHashMap();
    }

    /**
     * Returns null without caching when there is no root view yet or the id is absent, so a later
     * call can still find the view.
     */
    public final View findCachedView(int id) {
        LinkedHashMap map = viewCache;
        View viewResource = (View) map.get(id);
        if (viewResource == null) {
            View root = getView();
            if (root != null) {
                viewResource = root.findViewById(id);
                if (viewResource != null) {
                    map.put(id, viewResource);
                    return viewResource;
                }
            }
            viewResource = null;
        }
        return viewResource;
    }
}
