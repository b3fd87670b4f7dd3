package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base2.BasePickerFragment;
import com.pelnelio.tatapower.R;

/**
 * A screen that only names what it stands for (NewPaymentMethodActivity shows it for a wallet
 * payment method, which has no form of its own): its title and the caller's arguments.
 */
public final class PlaceholderFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.placeholder_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the title is empty; a missing "title" key also falls back to "".
        Bundle arguments = getArguments();
        ((TextView) view.findViewById(R.id.tvPlaceholderTitle)).setText(arguments != null ? arguments.getString("title", "") : "");
    }

    public static final class Companion {
        /** The title goes into the arguments beside the caller's own (args may be null). */
        public PlaceholderFragment newInstance(String title, Bundle args) {
            // The caller's bundle is copied, not changed, so it can be reused; a "title" key
            // already in it is overwritten.
            Bundle bundle = args != null ? new Bundle(args) : new Bundle();
            bundle.putString("title", title);
            PlaceholderFragment fragment = new PlaceholderFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
