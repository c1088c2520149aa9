/*
 * Hosts the stream list for one tag. intentFor puts the tag name into the intent, onCreate reads
 * it back and builds the screen, and the back button finishes the activity. The title shows the
 * tag through a format string, or a generic section title when the tag is null or empty. The list
 * fragment is created only when the container is empty, so after the activity is recreated the
 * restored fragment is reused instead of a second one being added.
 */
package vn.soltavel.app.ui.main.taggedstream;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public class TaggedStreamActivity extends BaseActivity {
    private Fragment fragment;
    @BindView(R.id.tv_toolbar_title)
    CustomFontTextView mTitle;
    private String tagName;
    private Unbinder unbinder;

    private void initViews() {
        setContentView(R.layout.activity_list_hash_tag_stream);
        this.unbinder = ButterKnife.bind(this);
        this.mTitle.setText(TextUtils.isEmpty(this.tagName) ? getString(R.string.section_tagging_title) : getString(R.string.tag_name_format, new Object[]{this.tagName}));
        this.fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (this.fragment == null) {
            // The fragment is given the "mobilecam" feed type together with the tag, which may be
            // null.
            this.fragment = TaggedStreamFragment.newInstance("mobilecam", this.tagName);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, this.fragment).commit();
        }
    }

    public static Intent intentFor(Activity activity, String tagName) {
        Intent intent = new Intent(activity, TaggedStreamActivity.class);
        // This key must match the one read in onCreate and the one used in the fragment's
        // arguments.
        intent.putExtra("tag_name", tagName);
        return intent;
    }

    @OnClick(R.id.back)
    void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tag must be read before initViews(), because the title depends on it.
        this.tagName = getIntent().getStringExtra("tag_name");
        initViews();
    }

    @Override
    protected void onDestroy() {
        Unbinder unbinder = this.unbinder;
        // The unbinder is set only once initViews() has run, hence the null check.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
