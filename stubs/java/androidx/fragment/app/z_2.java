package androidx.fragment.app;

/**
 * The app's obfuscated name for fragment's FragmentPagerAdapter, with its obfuscated members: j
 * is getItem and c is getCount. Hands on to the real class.
 */
public abstract class z_2 extends FragmentPagerAdapter {

    public z_2(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public abstract Fragment j(int position);

    public abstract int c();

    @Override
    public Fragment getItem(int position) {
        return j(position);
    }

    @Override
    public int getCount() {
        return c();
    }
}
