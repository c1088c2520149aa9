/*
 * Shows the user's candy balance on a single screen. onCreate inflates the layout, binds views
 * through ButterKnife, then writes UserManager's candy count, formatted, into the number text
 * view. The back control calls onBackPressed, and onDestroy releases the view bindings before the
 * activity is torn down.
 */
package vn.soltavel.app.ui.main.profile.candy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.utils.NumberFormatUtils;

public final class CandyActivity extends BaseActivity {
    @BindView(R.id.tv_candy_number)
    TextView mCandyNumberTextView;

    private Unbinder unbinder;

    public static Intent newInstance(Context context) {
        return new Intent(context, CandyActivity.class);
    }

    @OnClick
    public void onBackClick() {
        //back
        onBackPressed();
    }

    private void initView() {
        setContentView(R.layout.activity_candy_main_new);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Must run after initView, because mCandyNumberTextView is assigned only once
        // ButterKnife.bind has run.
        bindCandy();
    }


    @Override
    protected void onDestroy() {
        // Guarded because unbinder is assigned only inside initView.
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroy();
    }

    private void bindCandy() {
        long candy = UserManager.getCandy();
        mCandyNumberTextView.setText(NumberFormatUtils.formatIntegerNumber(candy));
    }
}
