/*
 * Click handler that opens the efficiency activity in WAYS_TO_SAVE mode, with a bundle holding a
 * Tab value of 3, and starts it for a result with REQUEST_WAYS_TO_SAVE. When it returns,
 * AnnualGoalFragment resets to its goal tab and reloads.
 */
package app.demandresponse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.module.efficiency.view.EfficiencyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenWaysToSaveListener implements View.OnClickListener {

   public final FragmentActivity activity;
   public final AnnualGoalFragment fragment;

   public OpenWaysToSaveListener(FragmentActivity it, AnnualGoalFragment fragment) {
      this.activity = it;
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      Bundle bundle = new Bundle();
      bundle.putInt("Tab", 3);
      EfficiencyActivity.Companion companion = EfficiencyActivity.Companion;
      FragmentActivity activity = this.activity;
      Intrinsics.checkNotNullExpressionValue(activity, "it");
      Intent intent = companion.createIntent(activity, "WAYS_TO_SAVE", bundle);
      // Started through the fragment rather than the activity, so the result goes to the
      // fragment's onActivityResult.
      this.fragment.startActivityForResult(intent, this.fragment.REQUEST_WAYS_TO_SAVE);
   }
}
