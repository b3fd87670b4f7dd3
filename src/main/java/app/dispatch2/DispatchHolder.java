package app.dispatch2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pelnelio.tatapower.R;

import java.util.Map;

/**
 * Holder of two objects and a type code: the base layout's root and container (tag 20) and the
 * banner item's root and image (tag 21). The library tasks that shared it are in
 * OtherVersionDispatchHolder.
 */
public final class DispatchHolder
{
    public Object delegate;
    public Object payload;

    /**
     * Runtime type code for this instance.
     */
    public int tag;

    /**
     * Inflates the base layout (activity_base.xml): - root
     * androidx.coordinatorlayout.widget.CoordinatorLayout - fragment container
     * (FrameLayout, id R.id.fragmentContainer)
     */
    public static DispatchHolder inflateBase(LayoutInflater inflater)
    {
        // The view is inflated without a parent and not attached, so the caller decides where the
        // root is placed.
        View root = inflater.inflate(R.layout.activity_base, null, false);
        int id = R.id.fragmentContainer;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
        // A missing container throws with the resource name of the id, so the failure identifies
        // which view is absent.
        if (fragmentContainer == null)
        {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }
        // Tag 20 records the inflated root as delegate and the container as payload.
        return new DispatchHolder((CoordinatorLayout) root, fragmentContainer, 20);
    }

    /**
     * This returns payload when primary is true and delegate otherwise. It is only valid where
     * both hold maps.
     */
    public final Map selectMap(boolean primary)
    {
        Object table = primary ? this.payload : delegate;
        return (Map) table;
    }

    public DispatchHolder(String request)
    {
        this(request, null, 1);
    }

    /**
     * This is the general form used by the other constructors. The tag decides which branch get
     * and execute take.
     */
    public DispatchHolder(Object delegate, Object payload, int tag)
    {
        this.tag = tag;
        this.delegate = delegate;
        this.payload = payload;
    }
}
