/*
 * A TabLayout listener that ignores select, unselect and reselect events unless a subclass
 * overrides them.
 */
package vn.soltavel.app;

import com.google.android.material.tabs.TabLayout;

public class SimpleTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
