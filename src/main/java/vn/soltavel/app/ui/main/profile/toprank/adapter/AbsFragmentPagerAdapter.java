package vn.soltavel.app.ui.main.profile.toprank.adapter;

import android.view.ViewGroup;

import androidx.collection.i_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r_2;

import java.lang.ref.WeakReference;

/**
 * Keeps a weak reference to each page fragment by position, so getPage can reach a live page
 * without keeping it in memory.
 */
public abstract class AbsFragmentPagerAdapter extends r_2 {
    private final i_2<WeakReference<Fragment>> fragmentRefs = new i_2<>();

    public AbsFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentRefs.j(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null if the position was never instantiated, has been destroyed, or its fragment was
     * collected.
     */
    public Fragment getPage(int position) {
        WeakReference<Fragment> reference = fragmentRefs.e(position);
        return reference != null ? reference.get() : null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        // Only Fragment results are recorded; anything else is returned but cannot be looked up.
        if (object instanceof Fragment) {
            fragmentRefs.i(position, new WeakReference<>((Fragment) object));
        }
        return object;
    }
}
