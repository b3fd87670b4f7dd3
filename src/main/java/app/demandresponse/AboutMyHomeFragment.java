/*
 * Shows a two-tab screen that swaps a survey child fragment and a recommendations child fragment
 * in one container. onViewCreated builds both tabs, tags each with its TabTypes.Tab value, selects
 * the one equal to selectedTab, attaches a selection listener built with this fragment, and then
 * shows the child for selectedTab directly. Each child gets this fragment as its listener and
 * reports back through onFlagsChanged and onDismiss, which store the survey flag and select a tab
 * by index. The tab layout is looked up lazily, kept in a one-entry view cache, and the cache is
 * cleared when the view is destroyed.
 */
package app.demandresponse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ModuleMenu;
import kotlin.jvm.internal.Intrinsics;

public final class AboutMyHomeFragment extends BasePickerFragment implements ToggleCallback, DismissCallback {
    public static final TabTypes tabTypes = new TabTypes();
    /**
     * Set only in onFlagsChanged; it stays false until a child reports, and its current value is
     * copied into the recommendations child's arguments each time that child is created.
     */
    public boolean isSurvey;
    /**
     * Maps a view id to the view found for it; in this class only the tab layout is ever stored.
     */
    public LinkedHashMap viewCache25;
    /**
     * Decides which tab starts selected and which child is shown first in onViewCreated; it starts
     * as SURVEY.
     */
    public TabTypes.Tab selectedTab = TabTypes.Tab.SURVEY;

    public static final class TabTypes {
        public enum Tab {
            SURVEY,
            RECOMENDATIONS
        }
    }

    public AboutMyHomeFragment() {
        this.viewCache25 = new LinkedHashMap<>();
    }

    /**
     * Matches on the enum name as a string, so a tab value with any other name adds nothing. Every
     * call creates a new child and adds it to the same container through the child fragment
     * manager.
     */
    public final void showTabFragment(TabTypes.Tab tab) {
        String name = tab.name();
        if (Intrinsics.areEqual(name, "SURVEY")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            SurveyQuestionFragment surveyQuestionFragment = new SurveyQuestionFragment();
            surveyQuestionFragment.listener = this;
            utils.addFragment(childFragmentManager, R.id.fragmentContainer, surveyQuestionFragment, "SurveyQuestion", false, false);
        } else if (Intrinsics.areEqual(name, "RECOMENDATIONS")) {
            // A fresh bundle carries isSurvey as it is at this moment; for example, after
            // onFlagsChanged(true, true) the new recommendations child receives true.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSurvey", this.isSurvey);
            CommonHelper.Utils utils2 = CommonHelper.helper;
            FragmentManager childFragmentManager2 = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
            EfficiencyRecommendationFragment efficiencyRecommendationFragment = new EfficiencyRecommendationFragment();
            efficiencyRecommendationFragment.listener = this;
            efficiencyRecommendationFragment.setArguments(bundle);
            utils2.addFragment(childFragmentManager2, R.id.fragmentContainer, efficiencyRecommendationFragment, "EfficiencyRecommendationFragment", false, false);
        }
    }

    /**
     * A cache hit returns the stored view. On a miss it searches the fragment's root view; it
     * returns null when there is no view yet or any more, or when nothing has that id, and it
     * caches only views it actually found.
     */
    public final View _$_findCachedViewById(int id) {
        // Always resolves the tab layout; the id argument is not used
        LinkedHashMap linkedHashMap = this.viewCache25;
        Integer key = R.id.tlWaysToSaveList;
        View view = (View) linkedHashMap.get(key);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(R.id.tlWaysToSaveList);
            if (findViewById == null) {
                return null;
            }
            linkedHashMap.put(key, findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        // Emptying the cache means a recreated view is searched again, instead of a TabLayout from
        // the old view hierarchy being returned.
        this.viewCache25.clear();
    }

    public final void fetchRequests() {
    }

    public final void onStartUI() {
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        ToolbarViews.ToolbarConfig headerConfig = BasePickerFragment.createHeaderConfig(this, ModuleMenu.getModuleTitle("ABOUT_MY_HOME"), null, null, false, 14, null);
        // Sets the bottom margin of the header to zero, replacing whatever createHeaderConfig
        // produced.
        headerConfig.marginBottom = 0.0f;
        return headerConfig;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public final void onDismiss() {
        // Index 0 is the survey tab because onViewCreated adds it first. The cast needs the view
        // to exist when this callback runs; getTabAt returns null for a missing index, hence the
        // check.
        TabLayout.Tab tab = ((TabLayout) _$_findCachedViewById(R.id.tlWaysToSaveList)).getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public final void onFlagsChanged(boolean surveyFlag, boolean showRecommendations) {
        // The flag is stored before the tab is selected, so a recommendations child built in
        // response to that selection reads the new value.
        this.isSurvey = surveyFlag;
        if (showRecommendations) {
            // Index 1 is the recommendations tab, given the order in which onViewCreated adds the
            // tabs.
            TabLayout.Tab tab = ((TabLayout) _$_findCachedViewById(R.id.tlWaysToSaveList)).getTabAt(1);
            if (tab != null) {
                tab.select();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.efficiency_about_my_home, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.tlWaysToSaveList);
        TabLayout.Tab surveyTab = ((TabLayout) _$_findCachedViewById(R.id.tlWaysToSaveList)).newTab();
        surveyTab.setText(getMlString(R.string.ML_AboutmyhomeSurvey));
        surveyTab.setContentDescription(getMlString(R.string.ML_AboutmyhomeSurvey));
        TabTypes.Tab surveyType = TabTypes.Tab.SURVEY;
        surveyTab.setTag(surveyType);
        // The second argument selects the tab only when its type equals selectedTab, so exactly
        // one of the two tabs starts selected.
        tabLayout.addTab(surveyTab, this.selectedTab == surveyType);
        TabLayout tabLayout2 = (TabLayout) _$_findCachedViewById(R.id.tlWaysToSaveList);
        TabLayout.Tab recommendationTab = ((TabLayout) _$_findCachedViewById(R.id.tlWaysToSaveList)).newTab();
        recommendationTab.setText(getMlString(R.string.ML_AboutmyhomeSurvey_Recommendation));
        recommendationTab.setContentDescription(getMlString(R.string.ML_AboutmyhomeSurvey_Recommendation));
        TabTypes.Tab recommendationType = TabTypes.Tab.RECOMENDATIONS;
        recommendationTab.setTag(recommendationType);
        tabLayout2.addTab(recommendationTab, this.selectedTab == recommendationType);
        ((TabLayout) _$_findCachedViewById(R.id.tlWaysToSaveList)).setTabMode(TabLayout.MODE_FIXED);
        TabLayout tabLayout3 = (TabLayout) _$_findCachedViewById(R.id.tlWaysToSaveList);
        Intrinsics.checkNotNullExpressionValue(tabLayout3, "tlWaysToSaveList");
        AppUtils.styleTabLayout(tabLayout3);
        ((TabLayout) _$_findCachedViewById(R.id.tlWaysToSaveList)).addOnTabSelectedListener(new EfficiencyTabSelectedListener(this));
        showTabFragment(this.selectedTab);
    }
}
