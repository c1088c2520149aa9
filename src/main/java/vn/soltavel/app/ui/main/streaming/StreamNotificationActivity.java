/*
 * A headless activity that a notification intent opens. On create it reads the extras unless
 * screen capture is running, then it always finishes. Only the reminder type acts: when neither
 * the main screen nor the player is running, the stream JSON goes through the splash screen;
 * otherwise it is passed straight to the player helper. intentFor builds the intent that this
 * activity reads, and both sides must use the same two extra keys.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import vn.soltavel.app.service.ScreenCaptureService;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;
import vn.soltavel.app.ui.splash.SplashScreenActivity;
import vn.soltavel.app.utils.PlayStreamHelper;

/**
 * Entry point for stream notifications. It sets no content view, only forwards the stream data
 * and finishes.
 */
public class StreamNotificationActivity extends AppCompatActivity {

	public static final String ARGS_STREAM_ID = "streamId";
	public static final String ARGS_STREAM_TYPE = "streamType";
	public static final String ARGS_DISPLAY_NAME = "displayName";
	public static final String ARGS_AVATAR = "avatar";
	public static final String BUNDLE_NOTIFICATION_TYPE = "bundle_notification_type";

	public StreamNotificationActivity() {
	}

	private void handleNotificationExtras() {
		final Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			return;
		}
		// A missing type defaults to the empty string, which matches no case, so nothing opens.
		final String notificationType = bundle.getString(BUNDLE_NOTIFICATION_TYPE, "");
		if (notificationType.equals("reminder")) {
			// This literal key must match the one written in intentFor.
			String streamJsonData = bundle.getString("bundle_stream_json_data", "");
			openStreamFromNotification(streamJsonData);
		}
	}

	private void openStreamFromNotification(String streamJsonData) {
		// With neither screen running, the app has to go through its splash start-up before it can
		// play the stream.
		if (!MainActivity.isRunning() && !PlayStreamActivity.isRunning()) {
			Intent intent = SplashScreenActivity.intentForNotificationStream(this, streamJsonData);
			startActivity(intent);
		} else {
			PlayStreamHelper.playFromNotification(this, streamJsonData);
		}
	}

	public static Intent intentFor(Context context, String notificationType, String streamJsonData,
			int flags) {
		Intent intent = new Intent(context, StreamNotificationActivity.class);
		// The caller's flags are added to the new intent, which starts with none, so they decide
		// how the task is launched.
		intent.addFlags(flags);
		intent.putExtra(BUNDLE_NOTIFICATION_TYPE, notificationType);
		intent.putExtra("bundle_stream_json_data", streamJsonData);
		return intent;
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// While screen capture is running the notification is ignored, but the activity still
		// finishes.
		if (!ScreenCaptureService.isRunning()) {
			handleNotificationExtras();
		}
		finish();
	}
}
