package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnelio.tatapower.R;

/**
 * Binding of a wallet chooser row (layout/wallet_option_item.xml): the wallet's logo, its name and
 * the radio button that shows the row's selected state.
 */
public final class BindingHolder {
    public final View root;
    public final View imageView;
    public final View textView;
    public final View radioButton;

    /**
     * Views are kept as plain View, so callers cast them to the widget types they need.
     */
    public BindingHolder(View root, View imageView, View textView, View radioButton) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.radioButton = radioButton;
    }

    public final View getRoot() {
        return root;
    }

    /** Inflates a row for parent without attaching it; the RecyclerView attaches it. */
    public static BindingHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.wallet_option_item, parent, false);
        // findViewById gives null when the layout lacks an id, so a renamed id turns up later as a
        // null field rather than failing here.
        return new BindingHolder(root, root.findViewById(R.id.imgWalletOption), root.findViewById(R.id.tvWalletOption),
                root.findViewById(R.id.rbWalletOption));
    }
}
