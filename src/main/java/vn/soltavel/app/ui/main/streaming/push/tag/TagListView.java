/*
 * A panel that shows the supported tags in a grid, lets the user pick at most one, and reports the
 * pick when it is dismissed. Each constructor runs setupViews, which inflates the layout, binds
 * the views and attaches a TagsAdapter laid out as a two-column vertical grid with spaced
 * dividers. The adapter calls back onClick with the new selected position, and that swaps the OK
 * and close buttons. Either button hides the panel and passes getSelectedTagName to the registered
 * close listener.
 */
package vn.soltavel.app.ui.main.streaming.push.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.SupportedTagData;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public class TagListView extends ConstraintLayout implements TagsAdapter.OnItemClick {
    @BindView(R.id.tags_list)
    RecyclerView mTagList;
    @BindView(R.id.close_tag_list_btn)
    ImageView mCloseBtn;

    @BindView(R.id.OK_btn)
    CustomFontTextView mOkBtn;

    private OnTagListCloseListener closeListener;
    private TagsAdapter adapter;

    public TagListView(Context context) {
        super(context);
        setupViews();
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public TagListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    private void closeList() {
        setVisibility(GONE);
        // The listener is optional, and the panel hides even when none is set. The name passed is
        // the adapter's formatted text, so a placeholder string arrives when nothing is selected.
        if (closeListener != null) closeListener.onCloseTagList(getSelectedTagName());
    }

    private void setupViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.tag_selector_layout, this, true);
        // Binding must come after inflation, because the bound child views exist only once the
        // layout is attached to this view.
        ButterKnife.bind(this);
        adapter = new TagsAdapter();
        adapter.setItemClickCallback(this);
        mTagList.setAdapter(adapter);
        // The variable is typed as LinearLayoutManager because GridLayoutManager extends it, and
        // getOrientation is then available for the divider below.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        mTagList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mTagList.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.tag_item_space));
        mTagList.addItemDecoration(dividerItemDecoration);
    }

    public void appendData(List<SupportedTagData.Tag> tagList) {
        adapter.appendTagList(tagList);
    }

    public String getSelectedTagName() {
        return adapter.getSelectedTagName();
    }

    @Override
    public void onClick(int position) {
        boolean enabled = false;
        // -1 is the adapter's no-selection value, for example after a second tap on the tag that
        // was already selected.
        if (position != -1) {
            enabled = true;
        }

        // With a tag selected only the OK button is shown, otherwise only the close button
        mOkBtn.setVisibility(enabled ? VISIBLE : INVISIBLE);
        mCloseBtn.setVisibility(enabled ? INVISIBLE : VISIBLE);
    }

    @OnClick({R.id.close_tag_list_btn, R.id.OK_btn})
    void onCloseBtnClicked() {
        closeList();
    }

    /**
     * Unlike appendData, this replaces every tag and resets the adapter's selection to none.
     */
    public void setData(List<SupportedTagData.Tag> tagList) {
        adapter.setTagList(tagList);
    }

    public void setOnTagListCloseListener(OnTagListCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface OnTagListCloseListener {
        void onCloseTagList(String selectedTagName);
    }
}
