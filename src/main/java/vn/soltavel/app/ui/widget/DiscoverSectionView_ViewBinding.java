/*
 * Binder that fills DiscoverSectionView's header, list, empty layout and empty text fields from
 * the inflated layout, and nulls all of them on unbind.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class DiscoverSectionView_ViewBinding implements Unbinder {
  private DiscoverSectionView target;

  public DiscoverSectionView_ViewBinding(DiscoverSectionView target) {
    // The section view itself is the root searched for the views.
    this(target, target);
  }

  public DiscoverSectionView_ViewBinding(DiscoverSectionView target, View source) {
    this.target = target;

    target.mSectionHeaderView = Utils.findRequiredViewAsType(source, R.id.section_header, "field 'mSectionHeaderView'", DiscoverSectionHeaderView.class);
    target.mSectionFeedsList = Utils.findRequiredViewAsType(source, R.id.section_feeds_list, "field 'mSectionFeedsList'", RecyclerView.class);
    // The empty layout is bound as a plain View, so its type is not checked; the other three
    // lookups throw on a missing id or a wrong type.
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscoverSectionView target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionHeaderView = null;
    target.mSectionFeedsList = null;
    target.mEmptyLayout = null;
    target.mEmptyText = null;
  }
}
