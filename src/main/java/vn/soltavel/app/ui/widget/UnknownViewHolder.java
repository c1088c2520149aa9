/*
 * A RecyclerView view holder that only wraps the given item view and binds nothing.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UnknownViewHolder extends RecyclerView.ViewHolder {

    public UnknownViewHolder(View itemView) {
        super(itemView);
    }
}
