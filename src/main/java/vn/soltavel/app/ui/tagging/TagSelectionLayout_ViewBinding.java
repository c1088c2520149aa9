/*
 * Binds the three views of a TagSelectionLayout by id into its fields and clears them again on
 * unbind. Every lookup is required, so a missing id or a wrong view type fails at bind time.
 * unbind may run only once, because a second call finds the target already null and throws.
 */
package vn.soltavel.app.ui.tagging;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.wordcloud.WordCloudLayout;

public class TagSelectionLayout_ViewBinding implements Unbinder {
  private TagSelectionLayout target;

  public TagSelectionLayout_ViewBinding(TagSelectionLayout target) {
    // With one argument, the layout itself is searched for its child views.
    this(target, target);
  }

  public TagSelectionLayout_ViewBinding(TagSelectionLayout target, View source) {
    this.target = target;

    target.mSelectedTagView = Utils.findRequiredViewAsType(source, R.id.chip, "field 'mSelectedTagView'", RecyclerView.class);
    target.mTagCloud = Utils.findRequiredViewAsType(source, R.id.word_cloud, "field 'mTagCloud'", WordCloudLayout.class);
    target.mSelectedTagTitle = Utils.findRequiredViewAsType(source, R.id.selected_tag_title, "field 'mSelectedTagTitle'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    TagSelectionLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectedTagView = null;
    target.mTagCloud = null;
    target.mSelectedTagTitle = null;
  }
}
