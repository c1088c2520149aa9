package vn.soltavel.app.ui.widget.imagecropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import vn.soltavel.app.utils.IoUtils;

/**
 * Shows an image with a crop window on top that the user moves and resizes; the image is scaled to
 * fit the view. Loading (setImageUriAsync) and cropping (getCroppedImageAsync) run off the main
 * thread and report to their listeners on it.
 */
public class CropImageView extends View {
    private static final int MAX_DECODE_SIZE = 2048;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * The cropped bitmap, or the error that stopped the crop.
     */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CropWindowHelper windowHelper = new CropWindowHelper();
    private final Matrix imageMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final Path overlayPath = new Path();
    private final float touchRadius;

    private Bitmap bitmap;
    private CropShape cropShape = CropShape.RECTANGLE;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private CropWindowMoveHandler moveHandler;
    private OnSetImageUriCompleteListener setImageUriCompleteListener;
    private OnCropImageCompleteListener cropImageCompleteListener;
    private int loadGeneration;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setStrokeWidth(density);
        guidelinePaint.setColor(0xAAFFFFFF);
        dimPaint.setColor(0xAA000000);
        windowHelper.applyOptions(new CropImageOptions());
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropImageCompleteListener = listener;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetCropWindow();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Aspect ratio values must be positive");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        resetCropWindow();
    }

    /**
     * Decodes the image in the background, scaled down to at most 2048 px a side.
     */
    public void setImageUriAsync(final Uri uri) {
        final int generation = ++loadGeneration;
        final Context context = getContext().getApplicationContext();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                Exception error = null;
                try {
                    decoded = decode(context, uri);
                    if (decoded == null) {
                        error = new IllegalArgumentException("Cannot decode image " + uri);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = decoded;
                final Exception failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (result != null) {
                            setBitmap(result);
                        }
                        if (setImageUriCompleteListener != null) {
                            setImageUriCompleteListener.onSetImageUriComplete(CropImageView.this, uri, failure);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decode(Context context, Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream stream = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(stream, null, options);
        } finally {
            IoUtils.safeClose(stream);
        }
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_DECODE_SIZE || options.outHeight / sampleSize > MAX_DECODE_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        stream = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(stream, null, options);
        } finally {
            IoUtils.safeClose(stream);
        }
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        updateImageRect();
        resetCropWindow();
    }

    public void clearImage() {
        loadGeneration++;
        bitmap = null;
        moveHandler = null;
        imageRect.setEmpty();
        windowHelper.setCropRect(new RectF());
        invalidate();
    }

    /**
     * Turns the image clockwise by the given degrees (a multiple of 90) and starts a new window.
     */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        updateImageRect();
        resetCropWindow();
    }

    /**
     * Crops the image under the window in the background; an oval window gives an oval image on
     * a transparent background.
     */
    public void getCroppedImageAsync() {
        final Bitmap source = bitmap;
        if (source == null || imageRect.isEmpty()) {
            deliverCrop(new CropResult(null, new IllegalStateException("No image to crop")));
            return;
        }
        RectF window = windowHelper.getCropRect();
        float scale = source.getWidth() / imageRect.width();
        final Rect region = new Rect(
                Math.max(0, Math.round((window.left - imageRect.left) * scale)),
                Math.max(0, Math.round((window.top - imageRect.top) * scale)),
                Math.min(source.getWidth(), Math.round((window.right - imageRect.left) * scale)),
                Math.min(source.getHeight(), Math.round((window.bottom - imageRect.top) * scale)));
        final CropShape shape = cropShape;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                CropResult result;
                try {
                    if (region.width() <= 0 || region.height() <= 0) {
                        throw new IllegalStateException("Empty crop window");
                    }
                    Bitmap cropped = Bitmap.createBitmap(source, region.left, region.top, region.width(), region.height());
                    if (shape == CropShape.OVAL) {
                        cropped = toOval(cropped);
                    }
                    result = new CropResult(cropped, null);
                } catch (Exception e) {
                    result = new CropResult(null, e);
                }
                final CropResult finalResult = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliverCrop(finalResult);
                    }
                });
            }
        });
    }

    private void deliverCrop(CropResult result) {
        if (cropImageCompleteListener != null) {
            cropImageCompleteListener.onCropImageComplete(this, result);
        }
    }

    private static Bitmap toOval(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, source.getWidth(), source.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return output;
    }

    private void updateImageRect() {
        imageMatrix.reset();
        imageRect.setEmpty();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(left, top);
        imageRect.set(left, top, left + width, top + height);
        windowHelper.setFrameAndScale(width, height, 1f / scale, 1f / scale);
    }

    /**
     * The largest window of the aspect ratio (when fixed) centred on the image, inset by a tenth.
     */
    private void resetCropWindow() {
        if (imageRect.isEmpty()) {
            invalidate();
            return;
        }
        RectF window = new RectF(imageRect);
        window.inset(imageRect.width() * 0.1f, imageRect.height() * 0.1f);
        if (fixedAspectRatio) {
            float ratio = aspectRatioX / (float) aspectRatioY;
            float width = window.width();
            float height = width / ratio;
            if (height > window.height()) {
                height = window.height();
                width = height * ratio;
            }
            float cx = window.centerX();
            float cy = window.centerY();
            window.set(cx - width / 2f, cy - height / 2f, cx + width / 2f, cy + height / 2f);
        }
        windowHelper.setCropRect(window);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageRect();
        resetCropWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);
        RectF window = windowHelper.getCropRect();

        overlayPath.reset();
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        overlayPath.addRect(imageRect, Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            overlayPath.addOval(window, Path.Direction.CW);
        } else {
            overlayPath.addRect(window, Path.Direction.CW);
        }
        canvas.drawPath(overlayPath, dimPaint);

        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && moveHandler != null)) {
            float thirdW = window.width() / 3f;
            float thirdH = window.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(window.left + thirdW * i, window.top, window.left + thirdW * i, window.bottom, guidelinePaint);
                canvas.drawLine(window.left, window.top + thirdH * i, window.right, window.top + thirdH * i, guidelinePaint);
            }
        }
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(window, borderPaint);
        } else {
            canvas.drawRect(window, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moveHandler = windowHelper.getMoveHandler(event.getX(), event.getY(), touchRadius, cropShape);
                if (moveHandler == null) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (moveHandler != null) {
                    RectF window = windowHelper.getCropRect();
                    moveHandler.move(window, event.getX(), event.getY(), imageRect, fixedAspectRatio,
                            aspectRatioX / (float) aspectRatioY);
                    windowHelper.setCropRect(window);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveHandler = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return false;
        }
    }
}
