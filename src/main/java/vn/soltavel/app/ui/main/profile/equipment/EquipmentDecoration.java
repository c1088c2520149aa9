/*
 * Sets per-item offsets for the equipment grid by looking up each child's item through the shared
 * data adapter and picking margins by item type. Section headers get only a top gap, which the
 * first group skips. Detail cells get a left and a right gap chosen by their column, plus a fixed
 * top gap. All sizes come from dimension resources and are rounded up to whole pixels, so 7.5px
 * becomes 8.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.equipment.Equipment;
import vn.soltavel.app.data.model.equipment.EquipmentDetailItem;

/**
 * Applies margins around section items and detail items of the equipment grid.
 */
public final class EquipmentDecoration extends RecyclerView.ItemDecoration {
    /**
     * Application context, so resources are read without holding a reference to any activity.
     */
    private final Context context;
    private final EquipmentDataAdapterInf itemSource;
    private final int spanCount;

    public EquipmentDecoration(int spanCount, EquipmentDataAdapterInf itemSource) {
        this.context = LiveApplication.getInstance().getApplicationContext();
        this.spanCount = spanCount;
        this.itemSource = itemSource;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound have no adapter position and get no offsets from
        // this decoration.
        if (adapterPosition == RecyclerView.NO_POSITION) { return; }

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) { return; }

        // get item data
        Equipment.Item item = itemSource.getItem(adapterPosition);
        if (item == null) { return; }

        // Item types other than 0 and 1 fall through without setting any offset.
        switch (item.getType()) {
            case 0: // section
                applySectionOffsets(outRect, item);
                break;
            case 1: // detail
                EquipmentDetailItem detailItem = (EquipmentDetailItem) item;
                applyDetailOffsets(outRect, detailItem);
                break;
        }
    }

    private void applySectionOffsets(Rect outRect, Equipment.Item item) {
        int top = (int) Math.ceil(context.getResources().getDimension(R.dimen.equipment_section_item_margin_top));

        // first item does not need margin top
        outRect.top = item.getGroupIndex() == 0 ? 0 : top;
        outRect.left = 0;
        outRect.right = 0;
        outRect.bottom = 0;
    }

    private void applyDetailOffsets(Rect outRect, EquipmentDetailItem item) {
        // margin left
        Resources res = context.getResources();
        // The column is the index within the group modulo the span count. With 3 columns, index 0
        // gets the first-column left margin and indices 1, 2 and 4 get the other one, while
        // indices 2 and 5 get the last-column right margin. With a span count of 1, every cell is
        // both first and last.
        if (item.getIndexInGroup() % spanCount == 0) {
            outRect.left = (int) Math.ceil(res.getDimension(R.dimen.equipment_first_detail_item_margin_left));
        } else {
            outRect.left = (int) Math.ceil(res.getDimension(R.dimen.equipment_other_detail_item_margin_left));
        }

        // margin right
        if (item.getIndexInGroup() % spanCount == spanCount - 1) {
            outRect.right = (int) Math.ceil(res.getDimension(R.dimen.equipment_last_detail_item_margin_right));
        } else {
            outRect.right = (int) Math.ceil(res.getDimension(R.dimen.equipment_other_detail_item_margin_right));
        }

        // margin top
        outRect.top = (int) Math.ceil(res.getDimension(R.dimen.equipment_detail_item_margin_top));

        // margin bottom
        outRect.bottom = 0;
    }
}
