/*
 * Fills a TagVH's name text and icon image from its item view by id, and clears both again on
 * unbind.
 */
package vn.soltavel.app.ui.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class TagsListAdapter$TagVH_ViewBinding implements Unbinder {
	private TagsListAdapter.TagVH target;

	public TagsListAdapter$TagVH_ViewBinding(TagsListAdapter.TagVH target, View source) {
		this.target = target;

		target.mTagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'mTagName'", TextView.class);
		target.mTagIcon = Utils.findRequiredViewAsType(source, R.id.tag_icon, "field 'mTagIcon'", ImageView.class);
	}

	@Override
	public void unbind() {
		TagsListAdapter.TagVH target = this.target;
		// Unbinding works once: the target is cleared first, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTagName = null;
		target.mTagIcon = null;
	}
}
