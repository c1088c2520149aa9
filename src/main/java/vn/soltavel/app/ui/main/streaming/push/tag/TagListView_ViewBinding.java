/*
 * Wires TagListView's bound fields and click handlers to views found under a given root, and
 * undoes that wiring on unbind. The constructor looks up the list, the close button and the OK
 * button by id, and fails if any one is missing or has the wrong type. It routes clicks on both
 * buttons to onCloseBtnClicked through debouncing listeners. The two clickable views are kept so
 * unbind can detach their listeners later.
 */
package vn.soltavel.app.ui.main.streaming.push.tag;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public class TagListView_ViewBinding implements Unbinder {
    private TagListView target;

    private View closeButtonView;

    private View okButtonView;

    public TagListView_ViewBinding(final TagListView target) {
        // The target view itself serves as the root that is searched for its child views.
        this(target, target);
    }

    public TagListView_ViewBinding(final TagListView target, View view) {
        this.target = target;

        View clickView;
        target.mTagList = Utils.findRequiredViewAsType(view, R.id.tags_list, "field 'mTagList'", RecyclerView.class);
        clickView = Utils.findRequiredView(view, R.id.close_tag_list_btn, "field 'mCloseBtn' and method 'onCloseBtnClicked'");
        target.mCloseBtn = Utils.castView(clickView, R.id.close_tag_list_btn, "field 'mCloseBtn'", ImageView.class);
        closeButtonView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseBtnClicked();
            }
        });
        clickView = Utils.findRequiredView(view, R.id.OK_btn, "field 'mOkBtn' and method 'onCloseBtnClicked'");
        target.mOkBtn = Utils.castView(clickView, R.id.OK_btn, "field 'mOkBtn'", CustomFontTextView.class);
        okButtonView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        final TagListView target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagList = null;
        target.mCloseBtn = null;
        target.mOkBtn = null;

        // Listeners are removed through the stored view references, because the target's own
        // fields were already cleared above.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
