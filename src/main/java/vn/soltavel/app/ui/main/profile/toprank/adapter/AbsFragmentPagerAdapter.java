/*
 * Keeps a lookup from page position to the fragment the pager currently holds, so subclasses can
 * reach a live page by its index. Entries are added as each page is instantiated and removed when
 * that page is destroyed.
 */
package vn.soltavel.app.ui.main.profile.toprank.adapter;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;

public abstract class AbsFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held weakly so this map never keeps a fragment alive; getPage returns null once it has been
     * collected or was never created.
     */
    private final SparseArrayCompat<WeakReference<Fragment>> fragmentRefs = new SparseArrayCompat<>();

    public AbsFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getPage(int position) {
        WeakReference<Fragment> reference = fragmentRefs.get(position);
        return reference != null ? reference.get() : null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) {
            fragmentRefs.put(position, new WeakReference<>((Fragment) object));
        }
        return object;
    }
}
