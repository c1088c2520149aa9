/*
 * Binds the tag chip view holder. ButterKnife.bind in its constructor uses this class to find the
 * TextView with id tag_view and store it in mTag, and unbind clears it again.
 */
package vn.soltavel.app.ui.tagging;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class TagSelectionLayout$SelectedTagAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private TagSelectionLayout.SelectedTagAdapter.ViewHolder target;

  public TagSelectionLayout$SelectedTagAdapter$ViewHolder_ViewBinding(TagSelectionLayout.SelectedTagAdapter.ViewHolder target, View source)
  {
    this.target = target;

    target.mTag = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'mTag'", TextView.class);
  }

  @Override
  public void unbind() {
    TagSelectionLayout.SelectedTagAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTag = null;
  }
}
