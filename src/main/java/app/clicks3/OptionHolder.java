/*
 * Caches the radio button, title and subtitle views of one option row, found by id once in the
 * constructor. It also holds a mutable OptionSelectListener model, which callers set after
 * creation; nothing here assigns it.
 */
package app.clicks3;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import app.ui.options.OptionSelectListener;

public final class OptionHolder extends RecyclerView.ViewHolder {
 public static final int viewTypeId;

 public final RadioButton radioButton;

 public final TextView subtitleText;

 public final TextView titleText;

 public OptionSelectListener model;

 static {
  viewTypeId = 0;
 }

 public OptionHolder(View view) {
  super(view);
  this.radioButton = (RadioButton) view.findViewById(R.id.rbOption);
  this.titleText = (TextView) view.findViewById(R.id.tvOptionTitle);
  this.subtitleText = (TextView) view.findViewById(R.id.tvSubtitle);
 }
}
