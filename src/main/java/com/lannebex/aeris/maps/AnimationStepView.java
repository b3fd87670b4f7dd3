/*
 * Inflates an animation stepper with previous and next image buttons and a seek bar, and routes
 * their events to a step listener of the empty interface a_2. The child views are found in the
 * constructor, but they only get this view as their listener in setStepListener, so until then
 * taps and drags reach nothing here. Each handler casts the listener to AerisMapView.
 */
package com.lannebex.aeris.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.pelnelio.tatapower.R;

import java.util.Objects;

public class AnimationStepView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public final ImageView r;

    public final ImageView q;

    public final SeekBar s;

    public a_2 t;

    public interface a_2 {
    }

    public AnimationStepView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.view_animation_stepper, this, true);
        this.s = (SeekBar) findViewById(R.id.sbAnimStepper);
        this.q = (ImageView) findViewById(R.id.ivAnimPrev);
        this.r = (ImageView) findViewById(R.id.ivAnimNext);
    }

    @Override
    public void onClick(View view) {
        // Stepping is not available here: the listener is checked as a map view and the click ends in a NullPointerException.
        if (view.getId() == R.id.ivAnimNext) {
            Objects.requireNonNull((AerisMapView) this.t);
            throw null;
        }
        if (view.getId() == R.id.ivAnimPrev) {
            Objects.requireNonNull((AerisMapView) this.t);
            throw null;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags reach the listener; progress set from code through the seek bar returned
        // by getSeekBar reports fromUser false and passes by.
        if (fromUser) {
            a_2 stepListener = this.t;
            seekBar.getProgress();
            Objects.requireNonNull((AerisMapView) stepListener);
            throw null;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The field is stored before the three callbacks are registered, so every event that arrives
     * sees the listener already set.
     */
    public void setStepListener(a_2 stepListener) {
        this.t = stepListener;
        this.r.setOnClickListener(this);
        this.q.setOnClickListener(this);
        this.s.setOnSeekBarChangeListener(this);
    }

    public SeekBar getSeekBar() {
        return this.s;
    }
}
