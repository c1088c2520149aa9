/*
 * Binder that fills the header's title and see-more fields from its layout and nulls them on
 * unbind.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class DiscoverSectionHeaderView_ViewBinding implements Unbinder {
  private DiscoverSectionHeaderView target;

  public DiscoverSectionHeaderView_ViewBinding(DiscoverSectionHeaderView target) {
    // Uses the header view itself as the search root.
    this(target, target);
  }

  public DiscoverSectionHeaderView_ViewBinding(DiscoverSectionHeaderView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView.
    target.mSectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'mSectionTitle'", TextView.class);
    target.mSeeMoreText = Utils.findRequiredViewAsType(source, R.id.see_more_text, "field 'mSeeMoreText'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscoverSectionHeaderView target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionTitle = null;
    target.mSeeMoreText = null;
  }
}
