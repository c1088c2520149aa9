/*
 * Connects a section row holder to its header, title, view-more label and stream grid in the row
 * view. The constructor stores each view on the holder before the holder's own setup code uses
 * them, and unbind clears them again. Unbind can run only once for each binding.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public class GamesDiscoverAdapter$SectionItemVH_ViewBinding implements Unbinder {
  private GamesDiscoverAdapter.SectionItemVH target;

  public GamesDiscoverAdapter$SectionItemVH_ViewBinding(GamesDiscoverAdapter.SectionItemVH target,
      View source) {
    this.target = target;

    // The header is fetched as a plain View with no class check, and the holder only attaches a
    // click listener to it.
    target.mSectionHeader = Utils.findRequiredView(source, R.id.section_header, "field 'mSectionHeader'");
    target.mSectionNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'mSectionNameTextView'", CustomFontTextView.class);
    target.mViewMoreTextView = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'mViewMoreTextView'", CustomFontTextView.class);
    // The stream grid must be a RecyclerView, because the holder sets a layout manager, decoration
    // and adapter on it right after binding.
    target.mStreamList = Utils.findRequiredViewAsType(source, R.id.stream_list, "field 'mStreamList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GamesDiscoverAdapter.SectionItemVH target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionHeader = null;
    target.mSectionNameTextView = null;
    target.mViewMoreTextView = null;
    target.mStreamList = null;
  }
}
