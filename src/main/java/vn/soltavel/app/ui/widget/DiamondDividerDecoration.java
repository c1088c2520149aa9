package vn.soltavel.app.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Divider between the rows of the diamond package list; the drawable is set by the screen.
 */
public class DiamondDividerDecoration extends DividerItemDecoration {

    public DiamondDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
