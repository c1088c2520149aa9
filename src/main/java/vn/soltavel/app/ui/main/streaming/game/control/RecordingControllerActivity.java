/*
 * Shows the elapsed recording time and live viewer count while ScreenCaptureService runs, and has
 * a button that broadcasts a stop request. Updates come two ways. A LocalBroadcastManager receiver
 * handles time ticks and a service-stopped signal, and a listener registered with
 * ScreenCaptureService delivers viewer counts. Both are attached in onStart only while the service
 * is running, and both are detached in onStop. onResume reads the current values directly, so the
 * screen is filled before the next update arrives.
 */
package vn.soltavel.app.ui.main.streaming.game.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.service.ScreenCaptureService;
import vn.soltavel.app.ui.main.streaming.game.FloatingViewController;

public class RecordingControllerActivity extends AppCompatActivity implements RecordingControllerView, FloatingViewController.ViewCounterUpdateListener {
    /**
     * Action of the local broadcast that makes the receiver reload the recording time;
     * timeTickIntent builds an intent with it for senders.
     */
    public static final String ACTION_UPTIME_TICK = "ACTION_UPTIME_TICK";

    @BindView(R.id.tv_recording_time)
    TextView mRecordingTime;
    @BindView(R.id.tv_total_views)
    TextView mTotalLiveViews;

    private LocalBroadcastManager localBroadcastManager;

    private Unbinder unbinder;

    private RecordingControllerPresenter presenter;

    /**
     * Handles the two actions added in registerStatusReceiver. A tick rereads the time from
     * ScreenCaptureService, and a service-stopped signal closes this screen. The null check covers
     * a tick that arrives after unbind has cleared the field.
     */
    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_UPTIME_TICK.equals(action)) {
                if (mRecordingTime != null) {
                    mRecordingTime.setText(ScreenCaptureService.getRecordingTime());
                }
            } else if ("ACTION_SERVICE_STOPPED".equals(action)) {
                finish();
            }
        }
    };

    /**
     * Sends the user to the launcher in a new task, which moves this screen to the background
     * without finishing it.
     */
    private void goToHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    private void registerStatusReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_UPTIME_TICK);
        intentFilter.addAction("ACTION_SERVICE_STOPPED");
        localBroadcastManager.registerReceiver(statusReceiver, intentFilter);
    }

    /**
     * Runs from every onStop, including after onStart finished the activity without registering.
     * Any exception is printed and swallowed so that onStop still reaches super.onStop.
     */
    private void unregisterStatusReceiver() {
        try {
            localBroadcastManager.unregisterReceiver(statusReceiver);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static Intent timeTickIntent() {
        return new Intent(ACTION_UPTIME_TICK);
    }

    @Override
    public void onBackPressed() {
        // While streaming, leave the controller in the background instead of closing it
        if (ScreenCaptureService.isRunning()) {
            goToHome();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streaming_game_control);
        unbinder = ButterKnife.bind(this);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // The presenter holds this view from here until onDestroy detaches it.
        presenter = new RecordingControllerPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the current values directly so the fields show the right state on return, before
        // the next tick or counter update.
        mRecordingTime.setText(ScreenCaptureService.getRecordingTime());
        mTotalLiveViews.setText(String.valueOf(ScreenCaptureService.getCurrentViewerCount()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only a running service can feed updates; otherwise the screen has nothing to show and
        // closes.
        if (ScreenCaptureService.isRunning()) {
            registerStatusReceiver();
            ScreenCaptureService.registerViewCounterUpdateListener(this);
        } else {
            finish();
        }
    }

    @Override
    protected void onStop() {
        // Detaches both update sources so neither touches the views while the activity is stopped.
        ScreenCaptureService.unregisterViewCounterUpdateListener(this);
        unregisterStatusReceiver();
        super.onStop();
    }

    /**
     * Called by ScreenCaptureService while registered; the null check covers a call made after the
     * bound views were cleared.
     */
    @Override
    public void onUpdateCounter(int viewerCount) {
        if (mTotalLiveViews != null) {
            mTotalLiveViews.setText(String.valueOf(viewerCount));
        }
    }

    @OnClick(R.id.btn_stop_broadcasting)
    public void stopRecording(View view) {
        // The request goes out through Context.sendBroadcast rather than the local manager. This
        // screen stays open until the ACTION_SERVICE_STOPPED local broadcast comes in.
        sendBroadcast(new Intent("ACTION_STOP"));
    }
}
