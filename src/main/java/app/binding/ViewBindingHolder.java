package app.binding;

import android.view.View;

/**
 * The views of a screen layout found at creation: its root and two children. For the home
 * dashboard (layout/home_dashboard_fargement.xml, kind 12) these are the greeting gradient and
 * the module list.
 */
public final class ViewBindingHolder {
    /**
     * root and rootView come in as separate arguments, and nothing here requires them to be the
     * same view.
     */
    public final View root;
    public final View rootView;
    public final View header;
    public final View list;
    public final int kind;

    public ViewBindingHolder(View root, View rootView, View header, View list, int kind) {
        this.root = root;
        this.rootView = rootView;
        this.header = header;
        this.list = list;
        this.kind = kind;
    }
}
