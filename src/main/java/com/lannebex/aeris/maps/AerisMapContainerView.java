/*
 * Inflates a container layout that holds an AerisMapView, an AnimationView and a Google MapView.
 * It then hands the animation view and the Google map view to the AerisMapView, so callers get an
 * already linked pair through the two getters.
 */
package com.lannebex.aeris.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.maps.MapView;
import com.pelnelio.tatapower.R;

public class AerisMapContainerView extends FrameLayout {
    public AnimationView r;

    public AerisMapView q;

    public AerisMapContainerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ((LayoutInflater) context.getSystemService(
                "layout_inflater")).inflate(R.layout.view_aerismapcontainerview, this, true);
        // The inflated layout is attached to this container (third argument true) before these
        // lookups, because findViewById only searches this view's own children.
        this.q = (AerisMapView) findViewById(R.id.aerisMapView);
        this.r = (AnimationView) findViewById(R.id.animationView);
        this.q.setAnimationContainer(this.r);
        this.q.setGoogleMapView((MapView) findViewById(R.id.mvGoogleMapView));
    }

    public AerisMapView getAerisMapView() {
        return this.q;
    }

    public AnimationView getAnimationView() {
        return this.r;
    }
}
