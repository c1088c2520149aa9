/*
 * Contract for computing an int item type from an adapter and a position.
 */
package vn.soltavel.app.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerViewItemTypeResolver<T extends RecyclerView.Adapter> {
    int resolve(T adapter, int position);
}
