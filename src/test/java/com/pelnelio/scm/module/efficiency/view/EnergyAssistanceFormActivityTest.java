package com.pelnelio.scm.module.efficiency.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.tatapower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Energy assistance form, step one: the first family member's name is required. */
@RunWith(RobolectricTestRunner.class)
public class EnergyAssistanceFormActivityTest {
    @Test
    public void nextWithoutTheFirstMembersNameStaysAndMarksIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnergyAssistanceFormActivity.class)
                .putExtra("com.pelnelio.scm.KEY_MODULE_ID", "FORM_ONE");
        EnergyAssistanceFormActivity activity =
                Robolectric.buildActivity(EnergyAssistanceFormActivity.class, intent).setup().get();
        // Work posted during setup runs before Next is pressed.
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.btnNext).performClick();
        ShadowLooper.idleMainLooper();

        // Staying on step one means the second step's fragment was never added.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("EnergyAssistanceFormTwo"));
        RecyclerView family = activity.findViewById(R.id.familyRow);
        View firstName = family.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edtFirstName);
        TextInputLayout field = firstName.findViewById(R.id.scm_til);
        // String.valueOf turns a null error into "null", so a field left unmarked fails the
        // comparison instead of throwing.
        assertEquals("First name", String.valueOf(field.getError()));
    }
}
