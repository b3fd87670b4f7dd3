/*
 * Shows an alert dialog holding a month-and-year picker layout whose state and limits live in a
 * MonthYearPickerController. The constructor inflates the layout, hooks up the OK and Cancel
 * buttons, then creates and initialises the controller before setting its date range. Every later
 * use of the controller is null-checked, so it must be created first. The chosen year and month
 * are saved to the instance-state Bundle and restored from it under the keys "year" and "month".
 */
package app.ui.monthyear;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.mlkit.vision.demo.java.SharedClickListener;
import com.pelnelio.tatapower.R;

import java.util.Calendar;

import app.config2.PreferenceStore;
import app.ui.click.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class MonthYearPickerDialog extends AlertDialog implements android.content.DialogInterface.OnClickListener, MonthYearPickerController.SelectionListener {
   public static final int DEFAULT_VALUE = 0;
   public final MonthYearPickerDialog.DateSetListener dateListener;
   public MonthYearPickerController controller;

   public MonthYearPickerDialog(Context context, MonthYearPickerDialog.DateSetListener listener, int min, int max) {
      super(context, 0);
      this.dateListener = listener;
      Context dialogContext = this.getContext();
      Intrinsics.checkNotNullExpressionValue(dialogContext, "getContext()");
      String languageCode = (String)PreferenceStore.get("com.pelnelio.scm.language_code", "EN");
      View dialog = LayoutInflater.from(dialogContext).inflate(R.layout.month_year_picker, null);
      Intrinsics.checkNotNullExpressionValue(dialog, "inflater.inflate(R.layout.month_year_picker, null)");
      Button btnOK = (Button)dialog.findViewById(R.id.btnOk);
      Button btnCancel = (Button)dialog.findViewById(R.id.btnCancel);
      // The two buttons get separate listener objects built with this dialog, rather than going
      // through the DialogInterface onClick below, which is empty.
      btnOK.setOnClickListener(new SharedClickListener(this, 7));
      btnCancel.setOnClickListener(new ClickDispatcher(this, 12));
      this.setView(dialog);
      this.controller = new MonthYearPickerController(dialog);
      // onRestoreInstanceState later calls this same init with the saved year and month.
      this.controller.init(min, max, this);
      Calendar cal = Calendar.getInstance();
      MonthYearPickerController minController = this.controller;
      Intrinsics.checkNotNull(minController);
      // The lower limit is now minus 100 ms, so the current moment lies inside the range; the
      // upper limit is 11 years ahead, so opening in year Y allows dates up to year Y + 11.
      minController.setMinDate(cal.getTimeInMillis() - 100L);
      cal.add(Calendar.YEAR, 11);
      MonthYearPickerController maxController = this.controller;
      Intrinsics.checkNotNull(maxController);
      maxController.setMaxDate(cal.getTimeInMillis());
   }

   @Override
   public final void onRestoreInstanceState(Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
      super.onRestoreInstanceState(savedInstanceState);
      // getInt returns 0 for a missing key, so a Bundle without these entries restores 0 for both
      // year and month.
      int year = savedInstanceState.getInt("year");
      int month = savedInstanceState.getInt("month");
      MonthYearPickerController current = this.controller;
      Intrinsics.checkNotNull(current);
      current.init(year, month, this);
   }

   @Override
   public final Bundle onSaveInstanceState() {
      // Year and month are read from the controller when state is saved, so the pair restored
      // later matches what was on screen.
      Bundle state = super.onSaveInstanceState();
      Intrinsics.checkNotNullExpressionValue(state, "super.onSaveInstanceState()");
      MonthYearPickerController current = this.controller;
      Intrinsics.checkNotNull(current);
      state.putInt("year", current.getYear());
      current = this.controller;
      Intrinsics.checkNotNull(current);
      state.putInt("month", current.getMonth());
      return state;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
   }

   @Override
   public final void onSelectionChanged() {
   }

   public interface DateSetListener {
      void onDateSet(int year, int month);
   }
}
