/*
 * Java binding to the native "core" library, which is loaded when the class initialises. Static
 * native calls open and stop sessions, write audio and video data and configs, and read samples
 * into a SampleInfo. Others drive an audio engine and return counters and server info. Native code
 * reports events through a registered CallBack, passing a tag from the constants here, a native
 * pointer and a size.
 */
package vn.soltavel.core;

import java.nio.ByteBuffer;

public final class AMediaCore {

	
	public static final int OPEN_PUSH = 1;
	
	public static final int OPEN_PLAY = 2;
	
	public static final int OPEN_PEER = 0x82;
	
	/**
	 * Tags arrive as the first onCallBack argument; AMediaCallback dispatches on them and turns
	 * the pointer and size into a byte array for the two config tags.
	 */
	public static final int VIDEO_CONFIG = 3;
	
	public static final int AUDIO_CONFIG = 4;
	
	public static final int VIDEO_KEY_TAG = 5;
	
	public static final int VIDEO_TAG = 9;

	public static final int AUDIO_TAG = 8;

	public static final int EOS_TAG = 16;

	public static final int INVITE_TAG = 17;
	
	public static final int P2P_CLOSE = 18;
	
	static {
		// A static method call initialises the class first, so the library is loaded before any
		// native method runs.
		System.loadLibrary("core");
	}
	
	public static native void init(String vers, int width, String key);
		
	public static native void open(String path, int type);
	
	public static native void stop(int type);
	
	public static native int  getSampleData(ByteBuffer buffer, 
			long offset, SampleInfo info);

	public static native void setCallBack(CallBack listener, int type);
	
	public static native int writeVideoData(ByteBuffer buffer, 
			long pts, int size, int key);
	
	public static native int writeAudioConfig(byte[] buffer, int size);
	
	public static native int writeVideoConfig(byte[] buffer, int size);
	
	public static native int writeAudioData(ByteBuffer buffer, 
			long pts, int size, int keyed);
	
	public static native long getDrop();
	
	public static native long getRtt();

	public static native String getServerInfo(boolean p2p);

	public static native void  audioEngineOpen(int sr, int bits);

	public static native void  audioEngineEnqueue(ByteBuffer buffer, int size);

	public static native void  audioEngineEnqueueByte(byte[] buffer, int size);

	public static native void  audioEngineClear();

	public static native void  audioEngineRelease();
	
	public static native void  releaseBuffer(long ptr);
	
	/**
	 * AMediaCallback uses this to get the config bytes, size long, behind a callback pointer.
	 */
	public static native byte[] nativeToByteArray(long ptr, int size);
	
	/**
	 * Passed to getSampleData to carry one sample's type, pts and size; toString prints the fields
	 * for logs.
	 */
	public static class SampleInfo {
		public int type;
		public long pts;
		public int size;
		
		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("{ type: ").append(type);
			builder.append(", mPts: ").append(pts);
			builder.append(", mSize: ").append(size).append(" }");
			return builder.toString();
		}
	}
	
	public static abstract class CallBack {
		
		/**
		 * ptr is a native address; size is the byte length that goes with it for the config tags.
		 */
		public abstract void onCallBack(int tag, long ptr, int size);
	}
}
