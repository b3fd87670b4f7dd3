/*
 * Inflates an animation control bar with a toggle button, a progress bar and tile name and time
 * labels, and forwards toggle clicks to the listener set through setListener. The listener type
 * a_2 declares no methods, so the click handler casts it to AerisMapView. setListener must
 * therefore be given such a view before the first click.
 */
package com.lannebex.aeris.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.pelnelio.tatapower.R;

public class AnimationControlView extends LinearLayout implements View.OnClickListener {
    public a_2 u;

    public final ToggleButton q;

    public final ProgressBar r;

    public final TextView s;

    public final TextView t;

    public final LinearLayout v;

    public interface a_2 {
    }

    public AnimationControlView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.view_animation_control, this, true);
        ToggleButton toggleButton = (ToggleButton) findViewById(R.id.btnAnimate);
        this.q = toggleButton;
        // Only the toggle is registered with this view as its click listener, so onClick sees no
        // other source.
        toggleButton.setOnClickListener(this);
        this.r = (ProgressBar) findViewById(R.id.pbAnimations);
        this.s = (TextView) findViewById(R.id.tvTileName);
        this.t = (TextView) findViewById(R.id.tvTileTime);
        this.v = (LinearLayout) findViewById(R.id.llTileInfo);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAnimate) {
            a_2 animationListener = this.u;
            // A ToggleButton flips its state before click listeners run, so isChecked already
            // holds the new state: checked calls f() and unchecked calls e().
            if (this.q.isChecked()) {
                ((AerisMapView) animationListener).f();
            } else {
                ((AerisMapView) animationListener).e();
            }
        }
    }

    /**
     * Setting the state from code does not fire onClick, so the listener is not called.
     */
    public void setChecked(boolean isChecked) {
        this.q.setChecked(isChecked);
    }

    public void setListener(a_2 animationListener) {
        this.u = animationListener;
    }
}
