package androidx.fragment.app;

/**
 * The app's obfuscated name for fragment's DialogFragment (the base of
 * CongratulationDialogFragment); hands on to the real class.
 */
public class l_2 extends DialogFragment {

    public l_2() {
        super();
    }
}
