/*
 * Shows the end-of-stream summary after a broadcast stops. onCreate reads the launch extras, then
 * asks the presenter to delete the stream on the server. It skips that request for a game stream
 * that was never created and shows the local data instead. Either outcome fills the layout and
 * hides its loading state through the EndStreamView callbacks. An optional dialog message can be
 * shown over the summary.
 */
package vn.soltavel.app.ui.main.streaming.end;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.DeleteStreamData;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.profile.toprank2.TopRankContainerActivity;
import vn.soltavel.app.ui.widget.EndStreamLayout;

public class EndStreamActivity extends BaseActivity implements EndStreamView
{
    /**
     * Extra keys shared by the two intent builders and setDataFromIntent.
     */
    public static final String BUNDLE_SHOW_DIALOG = "bundle_show_dialog";
    public static final String BUNDLE_MESSAGE_DIALOG = "bundle_message_dialog";
    public static final String BUNDLE_ENDSTREAM_DATA = "bundle_endstream_data";
    public static final String BUNDLE_STREAM_CAMERA = "bundle_stream_camera";

    private Unbinder unbinder;
    private EndStreamLayout layout;
    private boolean showDialog = false;
    private String dialogMessage = "";
    private DeleteStreamData streamData;
    private boolean streamCamera;
    private EndStreamPresenter presenter;

    /**
     * Builds a launch intent without a dialog; the message is stored as an empty string so
     * setDataFromIntent always finds a value.
     */
    public static Intent intentFor(Context context, boolean streamCamera, DeleteStreamData deleteStreamData)
    {
        Intent intent = new Intent(context, EndStreamActivity.class);
        intent.putExtra(BUNDLE_SHOW_DIALOG, false);
        intent.putExtra(BUNDLE_MESSAGE_DIALOG, "");
        intent.putExtra(BUNDLE_ENDSTREAM_DATA, deleteStreamData);
        intent.putExtra(BUNDLE_STREAM_CAMERA, streamCamera);
        return intent;
    }

    public static Intent intentForDialog(Context context, String dialog, boolean streamCamera, DeleteStreamData deleteStreamData)
    {
        Intent intent = new Intent(context, EndStreamActivity.class);
        intent.putExtra(BUNDLE_SHOW_DIALOG, true);
        intent.putExtra(BUNDLE_MESSAGE_DIALOG, dialog);
        intent.putExtra(BUNDLE_ENDSTREAM_DATA, deleteStreamData);
        intent.putExtra(BUNDLE_STREAM_CAMERA, streamCamera);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        layout = new EndStreamLayout(this);
        setContentView(layout);

        // Binding must follow setContentView so the bound button ids can be found in the layout.
        unbinder = ButterKnife.bind(this);

        presenter = new EndStreamPresenter();
        // The view is attached before deleteStream runs, so the presenter's isViewAttached checks
        // pass and the results reach this screen.
        presenter.attachView(this);

        // Must come before deleteStream, which reads streamData and streamCamera.
        setDataFromIntent();
        layout.showWithDataAvailable();
        layout.setBackground();
        deleteStream();

        if (showDialog)
        {
            layout.showDialog(this, dialogMessage);
        }
    }

    private void deleteStream()
    {
        // A game stream that was never created has nothing to delete, so the local data is shown
        // straight away without a network call.
        if (streamData != null && streamData.isStreamGame() && !streamData.isCreated())
        {
            deleteStreamError();
        }
        else
        {
            presenter.deleteStream(streamCamera);
        }
    }

    @OnClick(R.id.btn_back_home)
    public void onClickBackHome()
    {
        if (streamData != null && streamData.isStreamGame())
        {
            // After a game stream, the task is cleared and the main screen is started fresh; other
            // streams just close this screen.
            Intent intent = MainActivity.intentFor(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        finish();
    }

    @OnClick(R.id.btn_view_top_rank)
    public void onClickOpenTopRank()
    {
        Intent intent = new Intent(this, TopRankContainerActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy()
    {
        // The presenter is detached before the layout is destroyed, which drops any pending delete
        // request so no callback reaches a destroyed layout.
        if (unbinder != null)
        {
            unbinder.unbind();
        }

        if (presenter != null)
        {
            presenter.detachView();
        }

        if (layout != null)
        {
            layout.destroy();
        }

        super.onDestroy();
    }

    public void setDataFromIntent()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
        {
            return;
        }

        showDialog = bundle.getBoolean(BUNDLE_SHOW_DIALOG, false);
        dialogMessage = bundle.getString(BUNDLE_MESSAGE_DIALOG, "");
        // May be null when the extra is missing; deleteStream and deleteStreamError both check for
        // null before using it.
        streamData = bundle.getParcelable(BUNDLE_ENDSTREAM_DATA);
        streamCamera = bundle.getBoolean(BUNDLE_STREAM_CAMERA, false);
    }

    @Override
    public void deleteStreamError()
    {
        if (streamData != null)
        {
            // The data is marked as local before display, because the server gave no data in this
            // case.
            streamData.setDataLocal(true);
            layout.setData(streamData);
            layout.hideLoading();
        }
    }

    @Override
    public void deleteStreamSuccess(DeleteStreamData data)
    {
        // The server's data replaces the data passed in the launch intent.
        layout.setData(data);
        layout.hideLoading();
    }
}
