package vn.soltavel.core;

import android.util.Log;

/**
 * Single process-wide receiver for AMediaCore.CallBack events, forwarded to one listener.
 */
public final class AMediaCallback extends AMediaCore.CallBack {

	/** the log tag of this class. */
	private static final String TAG = "AMediaCallback";
	
	/** the debug toggle of this class. */
	private static final boolean DEBUG = true;
	
	/** the media listener. */
	private AMediaListener mListener;
	
	/**
	 * print debug message.
	 * @param fmt the debug message format.
	 * @param args the debug message argument.
	 */
	static void debug(String fmt, Object... args) {
		if (DEBUG) {
			Log.d(TAG, String.format(fmt, args));
		}
	}
	
	/**
	 * get global single instance.
	 * @return global single instance.
	 */
	public static AMediaCallback getInstance() {
		// The holder class creates the instance lazily and thread-safely on first use.
		return Holder.INSTANCE;
	}
	
	/**
	 * get media listener.
	 * @return media listener.
	 */
	public synchronized AMediaListener getListener() {
		return mListener;
	}
	
	@Override
	public synchronized void onCallBack(int tag, long ptr, int size) {
		if (mListener == null) {
			debug("mListener is null.");
			return;
		}
		
		// Tags not listed below are ignored.
		switch (tag) {
		case AMediaCore.VIDEO_TAG :
			// Frames pass only the raw pointer; size is not forwarded.
			mListener.onVideoFrame(ptr);
			break;
			
		case AMediaCore.AUDIO_TAG:
			mListener.onAudioFrame(ptr);
			break;
		
		case AMediaCore.VIDEO_CONFIG :
			// Config data is copied into a Java byte array of size bytes.
			mListener.onVideoConfigure(AMediaCore.nativeToByteArray(ptr, size));
			break;
		
		case AMediaCore.AUDIO_CONFIG:
			mListener.onAudioConfigure(AMediaCore.nativeToByteArray(ptr, size));
			break;
		
			case AMediaCore.VIDEO_KEY_TAG :
			// Key frames go to the same onVideoFrame as ordinary frames, so the listener cannot
			// tell them apart.
			mListener.onVideoFrame(ptr);
			break;
			
		case AMediaCore.EOS_TAG :
			mListener.onEndOfStream();
			break;
			
		case AMediaCore.INVITE_TAG :
			mListener.onReceiveInvite();
			break;
			
		case AMediaCore.P2P_CLOSE :
			mListener.onRemoteClose();
			break;
		}
	}
	
	public synchronized void setListener(AMediaListener listener) {
		mListener = listener;
	}
	
	private AMediaCallback() {}
	
	private static final class Holder {
		public static final AMediaCallback INSTANCE = new AMediaCallback();
	}
}
