/*
 * Shows the current user's star count in a text view; its back button finishes the screen. The
 * count is read once when the screen is created.
 */
package vn.soltavel.app.ui.main.profile.star;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public class StarActivity extends BaseActivity
{
    @BindView(R.id.tv_star_number) CustomFontTextView mStarNumber;

    private Unbinder unbinder;

    /**
     * Factory for the intent that opens this screen.
     */
    public static Intent intentFor(Context context)
    {
        return new Intent(context, StarActivity.class);
    }

    @OnClick(R.id.action_bar_back_btn)
    public void onClickFinish()
    {
        finish();
    }

    /**
     * Reads the count from UserManager.getCurrentUser() when called, so a change later is not
     * shown. String.valueOf turns 12 into "12"; passing the int directly would make setText treat
     * it as a resource id.
     */
    private void showStarNumber()
    {
        final int starNumber;

        starNumber = UserManager.getCurrentUser().getStarNumber();

        mStarNumber.setText(String.valueOf(starNumber));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star);

        // Must follow setContentView, because the views are looked up in the window's decor view.
        unbinder = ButterKnife.bind(this);

        showStarNumber();
    }

    @Override
    protected void onDestroy()
    {
        if (unbinder != null) unbinder.unbind();

        super.onDestroy();
    }
}
