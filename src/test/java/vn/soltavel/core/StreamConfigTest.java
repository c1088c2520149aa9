package vn.soltavel.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


import vn.soltavel.core.utils.Utils;
import vn.soltavel.streamer2.internal.CollectorWrapper;

/**
 * The codec configs the broadcaster writes (CollectorWrapper) are what the player parses
 * (ASimplePlayer): SPS/PPS give the picture size, the AAC config the audio engine's channels and
 * rate. The native core library is not on the host, so AMediaCore is shadowed to hand the written
 * bytes over and record the audio engine call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = StreamConfigTest.ShadowAMediaCore.class)
public class StreamConfigTest {

    /** Baseline SPS for 480x720 (30x45 macroblocks) and a PPS, each after a start code. */
    private static final String SPS = "000000016742C01FDA07816E40";
    private static final String PPS = "0000000168CE3880";

    @Implements(AMediaCore.class)
    public static class ShadowAMediaCore {
        static byte[] videoConfig;
        static byte[] audioConfig;
        static int audioFirstArg;
        static int audioSecondArg;
        static CountDownLatch audioOpened;

        @Implementation
        protected static int writeVideoConfig(byte[] buffer, int size) {
            videoConfig = buffer;
            return size;
        }

        @Implementation
        protected static int writeAudioConfig(byte[] buffer, int size) {
            audioConfig = buffer;
            return size;
        }

        @Implementation
        protected static void audioEngineOpen(int first, int second) {
            audioFirstArg = first;
            audioSecondArg = second;
            audioOpened.countDown();
        }
    }

    private ASimplePlayer player;
    private final CountDownLatch formatChanged = new CountDownLatch(1);
    /** Two errors: the rejected config is sent twice. */
    private final CountDownLatch playerError = new CountDownLatch(2);

    private final Player.EventListener listener = new Player.EventListener() {
        @Override public void onFormatChanged() { formatChanged.countDown(); }
        @Override public void onAudioData(byte[] data) { }
        @Override public void onEndOfStream() { }
        @Override public void onRenderedFirstFrame() { }
        @Override public void onKeyFrame() { }
        @Override public void onReceiveInvite() { }
        @Override public void onRemoteClose() { }
        @Override public void onPlayerError() { playerError.countDown(); }
        @Override public void onOrientationChanged(int orientation) { }
        @Override public void onDestroyed() { }
    };

    @Before
    public void setUp() {
        ShadowAMediaCore.videoConfig = null;
        ShadowAMediaCore.audioConfig = null;
        ShadowAMediaCore.audioOpened = new CountDownLatch(1);
        // the AVC decoder a device has
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080)).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        // a config thread of the last test may have read the list while it was empty, between its reset and this
        ReflectionHelpers.setStaticField(MediaCodecList.class, "sAllCodecInfos", null);
        ReflectionHelpers.setStaticField(MediaCodecList.class, "sRegularCodecInfos", null);
        player = new ASimplePlayer();
        player.setListener(listener);
    }

    @After
    public void tearDown() {
        player.release();
    }

    private static byte[] broadcastVideoConfig() {
        MediaFormat encoderFormat = MediaFormat.createVideoFormat("video/avc", 480, 720);
        encoderFormat.setByteBuffer("csd-0", ByteBuffer.wrap(Utils.getBytesFromHexString(SPS)));
        encoderFormat.setByteBuffer("csd-1", ByteBuffer.wrap(Utils.getBytesFromHexString(PPS)));
        CollectorWrapper.I.writeVideoConfig(encoderFormat);
        return ShadowAMediaCore.videoConfig;
    }

    /** The config task ends by switching playing on once the codecs are configured. */
    private void awaitConfigured() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000; // the paused looper's clock does not move
        while (!player.isPlaying()) {
            assertTrue("config never finished", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    @Test
    public void broadcastSpsPpsGiveThePlayerThePictureSize() throws Exception {
        player.onVideoConfigure(broadcastVideoConfig());

        assertTrue(formatChanged.await(5, TimeUnit.SECONDS));
        assertEquals(480, player.getVideoWidth());
        assertEquals(720, player.getVideoHeight());
    }

    @Test
    public void broadcastAacConfigOpensTheAudioEngineWithItsChannelsAndRate() throws Exception {
        MediaFormat aacFormat = new MediaFormat();
        // AudioSpecificConfig: AAC LC, 44100 Hz, 2 channels
        aacFormat.setByteBuffer("csd-0", ByteBuffer.wrap(new byte[]{0x12, 0x10}));
        CollectorWrapper.I.writeAudioConfig(aacFormat);

        player.onAudioConfigure(ShadowAMediaCore.audioConfig);
        player.onVideoConfigure(broadcastVideoConfig());

        assertTrue(ShadowAMediaCore.audioOpened.await(5, TimeUnit.SECONDS));
        assertEquals(2, ShadowAMediaCore.audioFirstArg);
        assertEquals(44100, ShadowAMediaCore.audioSecondArg);
    }

    @Test
    public void g711ConfigOpensOneChannelAt8000() throws Exception {
        // format id 7 (A-law) in the high nibble
        player.onAudioConfigure(new byte[]{0x72});
        player.onVideoConfigure(broadcastVideoConfig());

        assertTrue(ShadowAMediaCore.audioOpened.await(5, TimeUnit.SECONDS));
        assertEquals(1, ShadowAMediaCore.audioFirstArg);
        assertEquals(8000, ShadowAMediaCore.audioSecondArg);
    }

    @Test
    public void audioConfigAfterTheVideoConfigStillOpensTheAudioEngine() throws Exception {
        player.onVideoConfigure(broadcastVideoConfig());
        awaitConfigured();
        // format id 7 (A-law) in the high nibble
        player.onAudioConfigure(new byte[]{0x72});

        assertTrue(ShadowAMediaCore.audioOpened.await(5, TimeUnit.SECONDS));
        assertEquals(1, ShadowAMediaCore.audioFirstArg);
        assertEquals(8000, ShadowAMediaCore.audioSecondArg);
    }

    @Test
    public void videoConfigOfAnotherCodecIsRejected() throws Exception {
        byte[] config = broadcastVideoConfig();
        // codec id 2 instead of 7 (AVC)
        config[0] = 0x12;
        player.onVideoConfigure(config);
        player.onVideoConfigure(config.clone()); // the same config again, rejected again

        assertTrue(playerError.await(5, TimeUnit.SECONDS));
        assertFalse(player.isPlaying()); // its frames are not fed to a decoder with no codec
        assertFalse(formatChanged.await(0, TimeUnit.SECONDS));
        assertEquals(-1, player.getVideoWidth());
        assertEquals(-1, player.getVideoHeight());
    }
}
