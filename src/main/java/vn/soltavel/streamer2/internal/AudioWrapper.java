/*
 * Records 16-bit mono microphone audio at 44.1 kHz, pairs each chunk with remote audio to make
 * stereo, and feeds it to an AAC encoder that sends its output and format to CollectorWrapper. The
 * constructor starts the encoder and then opens the AudioRecord. startRecording adds two threads
 * joined by a blocking queue: one reads PCM chunks into it, and the other takes them, mixes them
 * and calls process. Calls must come in the order constructor, startRecording, stopRecording.
 */
package vn.soltavel.streamer2.internal;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import vn.soltavel.streamer2.util.AudioHelper;
import vn.soltavel.streamer2.util.BaseMediaEncoder;
import vn.soltavel.streamer2.util.QuitJoinThread;

public class AudioWrapper extends BaseMediaEncoder {
	private static final int SAMPLE_RATE = 44100;
	private static final String AUDIO_FORMAT = MediaFormat.MIMETYPE_AUDIO_AAC;
	private AudioRecord audioRecord;
	private QuitJoinThread drainThread;
	private QuitJoinThread recordThread;
	private BlockingQueue<byte[]> audioBuffers;

	public AudioWrapper() {
		super("ZAudioEncoder");
		try {
			encoder = MediaCodec.createEncoderByType(AUDIO_FORMAT);
			// The encoder is configured and started before setup runs, so a failure in setup must
			// stop and release it, as the catch below does.
			encoder.configure(getFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
			encoder.start();
		} catch (IOException e) {
			throw new RuntimeException("can not create audio encoder ", e);
		}
		try {
			setup();
		} catch (RuntimeException e) {
			if (audioRecord != null) {
				audioRecord.release();
				audioRecord = null;
			}
			encoder.stop();
			encoder.release();
			throw e;
		}
	}

	private void setup() {
		int MIN_AUDIO_BUFFER_RATE = AudioRecord.getMinBufferSize(
				SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);

		// The buffer is five times the platform minimum, which leaves slack when the read thread
		// falls behind.
		audioRecord = new AudioRecord(
				MediaRecorder.AudioSource.VOICE_COMMUNICATION,
				SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT,
				5 * MIN_AUDIO_BUFFER_RATE);
		// AudioRecord reports bad parameters or a missing permission through its state rather than
		// by throwing, so the state is checked here.
		if (AudioRecord.STATE_INITIALIZED != audioRecord.getState()) {
			throw new RuntimeException("audioRecord.getState()!=AudioRecord.STATE_INITIALIZED!");
		}
		// 4410 frames at 44100 Hz is a period of 0.1 s.
		int setPositionNotificationPeriod = audioRecord.setPositionNotificationPeriod(4410);
		if (AudioRecord.SUCCESS != setPositionNotificationPeriod) {
			throw new RuntimeException("AudioRecord.SUCCESS != audioRecord.setPositionNotificationPeriod");
		}
	}

	@Override
	protected MediaFormat getFormat() {
		MediaFormat format = new MediaFormat();
		format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
		format.setInteger(MediaFormat.KEY_AAC_PROFILE,
				MediaCodecInfo.CodecProfileLevel.AACObjectLC);
		format.setInteger(MediaFormat.KEY_SAMPLE_RATE, SAMPLE_RATE);
		// Two channels rather than the recorder's one, because the drain thread turns each mono
		// chunk into stereo before calling process.
		format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 2);
		// 32 * 1024 = 32768 bits per second.
		format.setInteger(MediaFormat.KEY_BIT_RATE, 32 * 1024);
		format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, SAMPLE_RATE);
		return format;
	}

	@Override
	protected void onOutputData(ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo) {
		CollectorWrapper.I.writeAudioData(encodedData, bufferInfo);
	}

	@Override
	protected void onOutputFormatChanged(MediaFormat newFormat) {
		CollectorWrapper.I.writeAudioConfig(newFormat);
	}

	public void startRecording() {
		start();
		audioRecord.startRecording();
		// With a capacity of 1000, put blocks the record thread when the queue is full and take
		// blocks the drain thread when it is empty, so no chunk is dropped between the two
		// threads.
		audioBuffers = new ArrayBlockingQueue<>(1000);

		recordThread = new QuitJoinThread("AudioRecordThread") {
			@Override
			public void run0() throws Exception {
				// A new array is made for each read because the previous one now sits in the
				// queue, and reusing it would overwrite data not yet encoded. 2048 bytes are 1024
				// 16-bit samples, about 23 ms at 44.1 kHz.
				byte[] musicLocal = new byte[2048];
				audioRecord.read(musicLocal, 0, 2048);
				audioBuffers.put(musicLocal);
			}
		};
		recordThread.start();

		drainThread = new QuitJoinThread("AudioDrainThread") {
			@Override
			public void run0() throws Exception {
				byte[] data = audioBuffers.take();
				// pollAudio returns null when no remote audio is waiting, and the local chunk then
				// fills both channels.
				byte[] remote = RemoteWrapper.pollAudio();
				if (remote == null) remote = data;
				// local mic and remote audio are mixed into the two channels
				data = AudioHelper.mono2Stereo(data, remote);

				// Timestamps are uptime milliseconds taken when the chunk is drained, not when it
				// was read.
				process(data, SystemClock.uptimeMillis());
			}
		};
		drainThread.start();
	}

	public void stopRecording() {
		// Both threads are joined before the AudioRecord is stopped and released, so neither
		// thread reads from or feeds a released object.
		if (recordThread != null) recordThread.quitThenJoin();
		if (drainThread != null) drainThread.quitThenJoin();
		recordThread = drainThread = null;

		if (audioRecord != null) {
			audioRecord.stop();
			audioRecord.release();
			audioRecord = null;
		}
		if (audioBuffers != null) {
			audioBuffers.clear();
		}
		// The encoder is released last, when no thread can call process any more.
		release();
	}
}
