package com.pelnelio.tatapower.databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout/menu_fragments.xml as the EV menu (actions.MenuFragment) binds them: the
 * root, the legal block (include) and the menu list. variant is passed on as the menu gives it.
 */
public final class MenuFragmentsBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MenuLegalBinding include;
    public final RecyclerView rcvMenuList;
    /**
     * variant is only stored here and is not read by this class.
     */
    public final int variant;

    /**
     * No argument is null-checked, and include is kept as the given nested binding.
     */
    public MenuFragmentsBinding(RelativeLayout root, MenuLegalBinding include, RecyclerView rcvMenuList, int variant) {
        this.root = root;
        this.include = include;
        this.rcvMenuList = rcvMenuList;
        this.variant = variant;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
