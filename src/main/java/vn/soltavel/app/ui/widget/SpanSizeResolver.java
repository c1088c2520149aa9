/*
 * Strategy that tells a grid how many spans the item at an adapter position should occupy.
 */
package vn.soltavel.app.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface SpanSizeResolver<T extends RecyclerView.Adapter> {

  public int resolveSpanSize(T adapter, int position);
}
