/*
 * Section header row that inflates a title and a see-more label into this LinearLayout and binds
 * them. Callers then set the title text and show or hide the label.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.soltavel.app.R;

public class DiscoverSectionHeaderView extends LinearLayout {
    @BindView(R.id.section_title)
    TextView mSectionTitle;
    @BindView(R.id.see_more_text)
    TextView mSeeMoreText;

    public DiscoverSectionHeaderView(Context context) {
        super(context);
        initView(context, null);
    }

    public DiscoverSectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DiscoverSectionHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflation must come before bind, so that section_title and see_more_text exist when the
     * fields are looked up; attrs is unused.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.discover_section_header_layout, this);
        ButterKnife.bind(this);
    }

    public void setSectionTitle(String title) {
        mSectionTitle.setText(title);
    }

    public void showSeeMore() {
        // VISIBLE undoes an earlier hideSeeMore.
        mSeeMoreText.setVisibility(VISIBLE);
    }

    public void hideSeeMore() {
        // GONE takes the label out of the layout, so it keeps no empty space, unlike INVISIBLE.
        mSeeMoreText.setVisibility(GONE);
    }
}
