package androidx.fragment.app;

/**
 * The app's obfuscated name for fragment's FragmentStatePagerAdapter, with its obfuscated
 * members: j is getItem and c is getCount. Hands on to the real class.
 */
public abstract class c0_2 extends FragmentStatePagerAdapter {

    public c0_2(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    public abstract Fragment j(int position);

    /** The page count; adapters that override getCount need not override this. */
    public int c() {
        // This stub gives a fixed 0; PagerAdapter's getCount is abstract in the library.
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        return j(position);
    }

    @Override
    public int getCount() {
        return c();
    }
}
