/*
 * Connects a DiscoverAdapter.SectionItemVH to its layout. The constructor finds the required
 * section_view inside the source view and stores it in mSectionView, and unbind clears that field
 * again.
 */
package vn.soltavel.app.ui.main.discover;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.DiscoverSectionView;

public class DiscoverAdapter$SectionItemVH_ViewBinding implements Unbinder {
  private DiscoverAdapter.SectionItemVH target;

  public DiscoverAdapter$SectionItemVH_ViewBinding(DiscoverAdapter.SectionItemVH target,
      View source) {
    this.target = target;

    target.mSectionView = Utils.findRequiredViewAsType(source, R.id.section_view, "field 'mSectionView'", DiscoverSectionView.class);
  }

  @Override
  public void unbind() {
    DiscoverAdapter.SectionItemVH target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionView = null;
  }
}
