/*
 * Handles two kinds of click on the link-account screen, chosen by the type fixed at construction.
 * Type 0 sends the fragment back. Every other type shows a feedback dialog that uses the logged-in
 * user's first name, then finishes the fragment with a null result.
 */
package app.serviceaccount;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.maintenance.UserProfile;

import com.pelnelio.scm.application.utils.SharedUser;

public final class ActionClickListener implements View.OnClickListener {
  public final int type;
  public final LinkAccountFragment fragment;
  
  public ActionClickListener(LinkAccountFragment paramLinkAccountFragment, int paramInt) {
    this.type = paramInt;
    this.fragment = paramLinkAccountFragment;
  }
  
  @Override
  public final void onClick(View paramView) {
    LinkAccountFragment linkAccountFragment;
    // Only 0 is matched here; any other value falls through to the feedback path below.
    switch (this.type) {
      case 0: {
        linkAccountFragment = this.fragment;
        LinkAccountFragment.Companion companion = LinkAccountFragment.companion;
        linkAccountFragment.goBack();
        return;
      }
      default:
        break;
    } 
    linkAccountFragment = this.fragment;
    LinkAccountFragment.Companion companion = LinkAccountFragment.companion;
    CommonHelper.Utils utils = CommonHelper.Companion;
    FragmentActivity activity = linkAccountFragment.requireActivity();
    SharedUser sharedUser = SharedUser.instance;
    UserProfile userProfile = SharedUser.getLoginData();
    // When there is no login data or no first name, null goes to trimToEmpty in place of a name.
    // The dialog is raised before finishWithResult runs.
    utils.showFeedBackDialog(activity, 2, AppUtils.trimToEmpty(userProfile != null ? userProfile.firstName : null));
    linkAccountFragment.finishWithResult(null);
  }
}
