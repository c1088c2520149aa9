/*
 * Supplies two pager pages, each a new EquipmentFragment: position 1 is the special tab and
 * position 0 the normal one.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class EquipmentPagerAdapter extends FragmentPagerAdapter {

    EquipmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    private boolean isValidPosition(int position) {
        return position >= 0 && position < getCount();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0..1 throw instead of mapping to a tab.
        if (!isValidPosition(position)) {
            throw new IllegalStateException("No support EquipmentTabType=" + position);
        }
        int equipmentType = position == 1 ? EquipmentTabType.SPECIAL : EquipmentTabType.NORMAL;
        return EquipmentFragment.newInstance(equipmentType);
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two EquipmentTabType values.
        return 2;
    }
}
