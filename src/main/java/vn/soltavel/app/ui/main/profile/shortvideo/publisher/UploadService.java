/*
 * Runs a foreground service that uploads one local video in three stages and reports to the
 * starter through a Messenger. onStartCommand reads the path, description and Messenger from the
 * intent, shows the notification and, on an io thread, hashes the file, builds a JPEG thumbnail
 * and reads width and height for the init request. The init reply gives videoId; each append reply
 * sends a progress percent and then sends the next 2 MB chunk or, after the last, calls finalize,
 * whose success sends FINISHED and stops. Any error or failed response sends UPLOAD_ERROR and
 * stops.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.publisher;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;


import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.shortvideo.AppendUploadVideoData;
import vn.soltavel.app.data.model.shortvideo.FinalizeUploadVideoData;
import vn.soltavel.app.data.model.shortvideo.InitUploadVideoData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.ShortVideoService;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.utils.FileUtils;
import vn.soltavel.app.utils.IoUtils;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.RxUtils;

public class UploadService extends Service {
  private final static Logger LOG = Logger.getLogger("UploadService", true);
  /** Message with "what == 1": error when uploading the video */
  public static final int UPLOAD_ERROR = 1;
  /** Message with "what == 2": video upload finished */
  public static final int FINISHED = 2;
  /** Message with "what == 3": the service cannot start */
  public static final int SERVICE_START_ERROR = 3;
  /** Message with "what == 0": progress status from 0 - 100 */
  public static final int PROGRESS_STATUS = 0;

  public static final String ARGS_MESSENGER = "messenger";
  public static final String ARGS_FILEPATH = "filepath";
  public static final String ARGS_DESCRIPTION = "description";

  /**
   * Bytes per appended chunk and the length of chunkBuffer, so a chunk never exceeds the buffer.
   */
  public static final int CHUNK_SIZE = 2 * 1024 * 1024; // 2MB
  public static final int ONGOING_NOTIFICATION_ID = 444444;
  /**
   * Multipart field names under which the chunk bytes and the thumbnail are sent.
   */
  public static final String FILE_FIELD = "file";
  public static final String THUMBNAIL_FIELD = "thumbnail";

  private ShortVideoService shortVideoService;
  private String filePath;
  private String description;
  /**
   * Reply channel from the start intent; while null, every send method does nothing.
   */
  private Messenger messenger;
  private rx.subscriptions.CompositeSubscription subscriptions;
  private String accessToken;
  /**
   * Id from the init reply, sent with every append and with finalize; null until init succeeds.
   */
  private String videoId;
  /**
   * Stays open for the whole upload and is read in order, one chunk per append, so chunk order
   * follows file order.
   */
  private BufferedInputStream inputStream;
  private int chunkIndex = 0;
  /**
   * Zero-based index of the final chunk, so the upload has lastChunkIndex + 1 chunks.
   */
  private int lastChunkIndex = 0;
  /**
   * Reused for every chunk; the next chunk is read only after the previous append reply, when that
   * body has already been sent.
   */
  private byte[] chunkBuffer = new byte[CHUNK_SIZE];

  @Override
  public void onCreate() {
    super.onCreate();
    shortVideoService = ServiceProvider.getShortVideoService();
    subscriptions = new rx.subscriptions.CompositeSubscription();
    // Read once per instance, so each upload this instance runs uses the token of the user current
    // at creation.
    accessToken = UserManager.getCurrentUser().getAccessToken();
  }

  @Override
  public void onDestroy() {
    // Cancels any pending init, append or finalize request so no reply handler runs after the
    // service is gone.
    RxUtils.unsubscribe(subscriptions);
    IoUtils.safeClose(inputStream);
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    LOG.i("tutt onStartCommand");
    // A null intent carries no arguments, so the start counts as failed.
    if (intent == null) {
      failAndStop();
    } else {
      readIntentExtras(intent);
      if (hasRequiredArgs()) {
        showForegroundNotification();
        // Hashing the whole file, decoding the thumbnail and reading the size run off the UI thread.
        // onDestroy cancels a start that has not run yet.
        subscriptions.add(rx.Completable.fromAction(() -> startUpload(filePath, description))
            .subscribeOn(SchedulerProvider.io())
            .subscribe());
      } else {
        failAndStop();
      }
    }
    // If the process is killed, the system does not recreate the service to resume the upload.
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  private void showForegroundNotification() {
    LiveApplication liveApplication = LiveApplication.getInstance();
    Context applicationContext = liveApplication.getApplicationContext();
    Intent notificationIntent = new Intent(this, VideoPublisherActivity.class);

    // Tapping the notification opens VideoPublisherActivity.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

    Notification notification = new NotificationCompat.Builder(this, "upload_video_local_id")
        .setSmallIcon(R.drawable.ic_app_logo)
        .setContentIntent(pendingIntent)
        .setContentTitle(applicationContext.getString(R.string.app_name))
        .setContentText(applicationContext.getString(R.string.video_publisher_notification_upload))
        .build();
    // Keeps the service in the foreground with a visible notification while the upload runs.
    startForeground(ONGOING_NOTIFICATION_ID, notification);
  }

  private void readIntentExtras(Intent intent) {
    this.filePath = intent.getStringExtra(ARGS_FILEPATH);
    this.description = intent.getStringExtra(ARGS_DESCRIPTION);
    this.messenger = intent.getParcelableExtra(ARGS_MESSENGER);

    LOG.i("UploadService filepath: %s", filePath);
    LOG.i("UploadService description: %s", description);
  }

  private boolean hasRequiredArgs() {
    // An empty description passes; only null fails. The path must be non-empty and a Messenger
    // present.
    return !TextUtils.isEmpty(filePath) && description != null && messenger != null;
  }

  private void failAndStop() {
    // SERVICE_START_ERROR is sent only if the messenger field is set; after a null intent it holds
    // whatever an earlier start of this instance stored.
    stopSelf();
    sendStartError();
  }

  private void stopService() {
    stopSelf();
  }

  private void sendProgress(int progress) {
    if (messenger != null) {
      Message message = Message.obtain();
      message.what = PROGRESS_STATUS;
      // The percent is carried boxed as an Integer in obj, not in arg1.
      message.obj = progress;
      try {
        messenger.send(message);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  private void sendFinished() {
    if (messenger != null) {
      Message message = Message.obtain();
      message.what = FINISHED;
      try {
        messenger.send(message);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  private void sendError() {
    if (messenger != null) {
      Message message = Message.obtain();
      message.what = UPLOAD_ERROR;
      try {
        messenger.send(message);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  private void sendStartError() {
    if (messenger != null) {
      try {
        Message message = Message.obtain();
        message.what = SERVICE_START_ERROR;
        messenger.send(message);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Opens the stream the append stage reads, then does the blocking preparation for init. A
   * missing file, or a NullPointerException such as from a null thumbnail bitmap, sends
   * UPLOAD_ERROR and stops.
   */
  private void startUpload(String filePath, String description) {
    try {
      File file = new File(filePath);
      // File.length gives 0 for a missing file; the stream open below then throws
      // FileNotFoundException.
      final int fileSize = (int) file.length();
      inputStream = new BufferedInputStream(new FileInputStream(filePath));
      initUpload(filePath, fileSize, description);
    } catch (FileNotFoundException | NullPointerException e) {
      e.printStackTrace();
      sendError();
      stopService();
    }
  }

  private void initUpload(String filePath, int fileSize, String description) {
    LOG.i("initUploadVideo");
    chunkIndex = 0;
    // Rounds the chunk count up: a 5,242,880-byte file gives 5,242,879 / 2,097,152 = 2, so chunks
    // 0, 1 and 2 of 2 MB, 2 MB and 1 MB. A 0-byte file gives -1 / CHUNK_SIZE = 0 under Java's
    // truncating division, so one chunk is still sent.
    lastChunkIndex = (fileSize - 1) / CHUNK_SIZE;
    com.google.common.net.MediaType expectMediaType = com.google.common.net.MediaType.PLAIN_TEXT_UTF_8;
    RequestBody descriptionBody = RequestBody.create(MediaType.parse(expectMediaType.toString()), description);

    // Reads the whole file through its own stream, leaving inputStream at the start for chunk 0.
    String md5OfFile = FileUtils.getMD5ChecksumOfFile(filePath);
    RequestBody md5Body = RequestBody.create(MediaType.parse(expectMediaType.toString()), md5OfFile);

    MultipartBody.Part thumbnailPart = createThumbnailPart();
    androidx.core.util.Pair<Integer, Integer> videoSize = readVideoSize(filePath);

    // Every request is added to subscriptions so onDestroy cancels it. Results are observed on the
    // UI thread, so from here on chunkIndex and videoId change on one thread only.
    subscriptions.add(shortVideoService.initUpload(accessToken, md5Body, fileSize, descriptionBody, thumbnailPart, videoSize.first, videoSize.second)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(new InitSubscriber()));
  }

  // Width and height of the video, in that order
  private androidx.core.util.Pair<Integer, Integer> readVideoSize(String filePath) {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    // One setDataSource serves both keys; finally releases the retriever whether parsing succeeds
    // or throws.
    try {
      retriever.setDataSource(filePath);
      int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
      int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
      return new androidx.core.util.Pair<>(width, height);
    } finally {
      try {
        retriever.release();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private MultipartBody.Part createThumbnailPart() {
    // Takes a MINI_KIND frame, encodes it as JPEG at quality 100 and sends it under
    // THUMBNAIL_FIELD with the video path as its filename.
    Bitmap thumbBmp = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);
    ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
    thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, bytesOut);
    RequestBody body = RequestBody.create(MediaType.parse(com.google.common.net.MediaType.JPEG.toString()), bytesOut.toByteArray());
    return MultipartBody.Part.createFormData(THUMBNAIL_FIELD, filePath, body);
  }

  private void nextChunk() {
    // Advances first so the index sent with the request matches the chunk read next.
    chunkIndex += 1;
    appendChunk();
  }

  private void appendChunk() {
    LOG.i("tutt","appendChunk");
    LOG.i("Video_id: %s", videoId);

    // Reads the chunk synchronously on the calling thread, which after init is the thread replies
    // are observed on.
    MultipartBody.Part file = createChunkPart(inputStream);

    subscriptions.add(shortVideoService.appendUpload(accessToken, chunkIndex, videoId, file)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(new AppendSubscriber()));
  }

  private void finalizeUpload() {
    LOG.i("tutt","finalizeUploadVideo");
    // Finalize sends only videoId, as plain text.
    RequestBody videoIdBody = RequestBody.create(MediaType.parse(com.google.common.net.MediaType.PLAIN_TEXT_UTF_8.toString()), videoId);

    subscriptions.add(shortVideoService.finalizeUpload(accessToken, videoIdBody)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(new FinalizeSubscriber()));
  }

  private MultipartBody.Part createChunkPart(BufferedInputStream inputStream) {
    RequestBody body = readChunk(inputStream);
    return MultipartBody.Part.createFormData(FILE_FIELD, filePath, body);
  }

  private RequestBody readChunk(BufferedInputStream inputStream) {
    int bytesRead = 0;
    try {
      // Reads up to CHUNK_SIZE bytes from the stream's position, fewer at the end of the file; on
      // IOException bytesRead stays 0 and an empty body is built.
      bytesRead = inputStream.read(chunkBuffer, 0, CHUNK_SIZE);
      LOG.i("tutt","bytes size: " + bytesRead);
    } catch (IOException e) {
      e.printStackTrace();
    }
    // The body covers only the first bytesRead bytes of the shared buffer.
    return RequestBody.create(MediaType.parse(com.google.common.net.MediaType.OCTET_STREAM.toString()), chunkBuffer, 0, bytesRead);
  }

  private final class InitSubscriber extends BaseUploadSubscriber<InitUploadVideoData> {
    @Override
    public void onSuccess(Response<InitUploadVideoData> response) {
      // Stores the server's id before the first append, which sends chunk 0.
      videoId = response.getData().getMedia().getId();
      LOG.i("tutt success %s", "Init video id: " + videoId);
      appendChunk();
    }
  }

  private final class AppendSubscriber extends BaseUploadSubscriber<AppendUploadVideoData> {
    @Override
    public void onSuccess(Response<AppendUploadVideoData> response) {
      LOG.i("tutt succes %s", "append");
      // Share of chunks confirmed, by integer division: with lastChunkIndex 2, chunk 0 gives 1 *
      // 100 / 3 = 33, chunk 1 gives 66, chunk 2 gives 100.
      int progress = (chunkIndex + 1) * 100 / (lastChunkIndex + 1);
      sendProgress(progress);

      // Check To upload chunk or finalize
      if (chunkIndex < lastChunkIndex) {
        nextChunk();
      } else {
        finalizeUpload();
      }
    }
  }

  private final class FinalizeSubscriber extends BaseUploadSubscriber<FinalizeUploadVideoData> {
    @Override
    public void onSuccess(Response<FinalizeUploadVideoData> response) {
      LOG.i("tutt %s", "finalize success" + response.getMessage());
      // FINISHED carries no payload.
      sendFinished();
      stopService();
    }
  }

  /**
   * Error handling shared by all three stages: an error or a response the parent class counts as
   * failed sends UPLOAD_ERROR and stops the service, whose onDestroy cancels any requests still
   * pending.
   */
  private abstract class BaseUploadSubscriber<T> extends ResponseSubscriber<Response<T>> {
    @Override
    public void onError(Throwable e) {
      super.onError(e);
      sendError();
      stopService();
    }

    @Override
    public void onFailure(Response<T> baseVideoData) {
      super.onFailure(baseVideoData);
      sendError();
      stopService();
    }
  }
}
