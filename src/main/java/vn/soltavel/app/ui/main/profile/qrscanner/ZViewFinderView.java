/*
 * Draws the scanner overlay over a CameraPreview: a mask outside the preview's framing rectangle,
 * L-shaped corner brackets just outside it, and a laser line that bounces up and down inside it.
 * Each onDraw refreshes the frame from the preview, and a previewSized listener added in
 * setCameraPreview redraws once the preview has its frame. Nothing is drawn until a non-null frame
 * has been seen. The laser keeps moving because every draw schedules a redraw of the frame area.
 */
package vn.soltavel.app.ui.main.profile.qrscanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.journeyapps.barcodescanner.CameraPreview;

import androidx.core.content.ContextCompat;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.AndroidUtilities;

public class ZViewFinderView extends View
{
    /**
     * Length of each corner arm as a share of the frame's shorter side.
     */
    private float cornerRatio = 3f / 25f;
    private int maskColor;
    private int laserColor;
    private int focalRectColor;
    private int laserStrokeSize;
    private int focalRectStrokeSize;
    /**
     * +1 moves the laser down and -1 moves it up; the sign flips at each frame edge.
     */
    private int laserDirection;
    private Rect framingRect;
    private Rect laserRect;
    private Paint maskPaint;
    private Paint focalRectPaint;
    private Paint laserPaint;
    private CameraPreview cameraPreview;
    /**
     * Each corner is two rectangles of thickness focalRectStrokeSize lying outside the frame edges
     * and meeting at the outer corner. With a 1074-pixel square the arm length is
     * (int)(3/25*1074)=128, measured from the outer edge of the stroke.
     */
    private void drawFocalRect(Canvas canvas,Rect frame)
    {
        int width = (int) (cornerRatio * Math.min(frame.width(), frame.height()));
        // top left
        canvas.drawRect(frame.left-focalRectStrokeSize,frame.top-focalRectStrokeSize, frame.left, frame.top-focalRectStrokeSize+width, focalRectPaint);
        canvas.drawRect(frame.left-focalRectStrokeSize, frame.top-focalRectStrokeSize, frame.left-focalRectStrokeSize+width, frame.top, focalRectPaint);

        // top right
        canvas.drawRect(frame.right+focalRectStrokeSize-width, frame.top-focalRectStrokeSize, frame.right+focalRectStrokeSize, frame.top, focalRectPaint);
        canvas.drawRect(frame.right, frame.top-focalRectStrokeSize, frame.right+focalRectStrokeSize, frame.top-focalRectStrokeSize+width, focalRectPaint);

        // bottom left
        canvas.drawRect(frame.left-focalRectStrokeSize, frame.bottom+focalRectStrokeSize-width, frame.left, frame.bottom+focalRectStrokeSize, focalRectPaint);
        canvas.drawRect(frame.left-focalRectStrokeSize, frame.bottom, frame.left-focalRectStrokeSize+width, frame.bottom+focalRectStrokeSize, focalRectPaint);

        // bottom right
        canvas.drawRect(frame.right+focalRectStrokeSize-width, frame.bottom, frame.right+focalRectStrokeSize, frame.bottom+focalRectStrokeSize, focalRectPaint);
        canvas.drawRect(frame.right, frame.bottom+focalRectStrokeSize-width, frame.right+focalRectStrokeSize, frame.bottom+focalRectStrokeSize, focalRectPaint);
    }
    private void drawLaser(Canvas canvas,Rect frame)
    {
        // An empty rect marks the first draw and places the laser on the frame's top edge.
        if(laserRect.isEmpty())
        {
            laserRect.set(frame.left,frame.top, frame.right, frame.top+laserStrokeSize);
        }else
        {
            // Moves 6 pixels per draw; at either edge it is clamped inside the frame and reverses.
            // With frame top 400, height 1074 and stroke 2, a step that reaches bottom 1474 is set
            // to 1472..1474 and starts moving up.
            laserRect.top += laserDirection*6;
            laserRect.bottom = laserRect.top+laserStrokeSize;
            if(laserRect.bottom>=(frame.top+frame.height()))
            {
                laserDirection = laserDirection*-1;
                laserRect.bottom = frame.top+frame.height();
                laserRect.top = laserRect.bottom-laserStrokeSize;
            }else if(laserRect.top<=frame.top)
            {
                laserDirection = laserDirection*-1;
                laserRect.top = frame.top;
                laserRect.bottom = frame.top+laserStrokeSize;
            }
        }
        canvas.drawRect(laserRect,laserPaint);
        // Invalidating only the frame area after 5 ms drives the animation without redrawing the
        // whole view.
        postInvalidateDelayed(5,frame.left,frame.top,frame.right,frame.bottom);
    }
    private void drawMask(Canvas canvas,Rect frame)
    {
        // Four bands cover everything outside the frame: above, left, right and below; the +1
        // offsets start the right and bottom bands one pixel past frame.right and frame.bottom.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.drawRect(0,0,width,frame.top,maskPaint);
        canvas.drawRect(0,frame.top,frame.left,frame.bottom+1,maskPaint);
        canvas.drawRect(frame.right+1,frame.top,width,frame.bottom+1,maskPaint);
        canvas.drawRect(0,frame.bottom+1,width,height,maskPaint);
    }

    public ZViewFinderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(context,attrs);
    }

    private void initAttributes(Context context,AttributeSet attrs)
    {
        TypedArray dynamicAttrs = null;
        try
        {
            dynamicAttrs = getContext().obtainStyledAttributes(attrs,R.styleable.ZViewFinderView);
            // The numeric arguments are positional indices into the ZViewFinderView styleable
            // array; each falls back to a resource color or a dp size when the attribute is
            // absent.
            maskColor = dynamicAttrs.getColor(3,
                    ContextCompat.getColor(context,R.color.zviewfinder_view_mask));
            laserColor = dynamicAttrs.getColor(2,
                    ContextCompat.getColor(context,R.color.zviewfinder_view_laser));
            focalRectColor = dynamicAttrs.getColor(0,
                    ContextCompat.getColor(context,R.color.zviewfinder_view_laser_focal_rect_color));
            laserStrokeSize = dynamicAttrs.getDimensionPixelSize(1,
                    AndroidUtilities.dp(1f));
            focalRectStrokeSize = dynamicAttrs.getDimensionPixelSize(4,
                    AndroidUtilities.dp(2f));
        } finally
        {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            if(dynamicAttrs!=null)dynamicAttrs.recycle();
        }
        // The paints are built after the attributes are read so they take the resolved colors.
        laserDirection = 1;
        laserRect = new Rect();
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(maskColor);
        focalRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        focalRectPaint.setColor(focalRectColor);
        laserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        laserPaint.setColor(laserColor);
    }

    private void drawViewFinder(Canvas canvas)
    {
        Rect frame = framingRect;
        if(frame!=null)
        {
            drawMask(canvas,frame);
            drawFocalRect(canvas,frame);
            drawLaser(canvas,frame);
        }
    }
    private void updateFramingRect()
    {
        if(cameraPreview!=null)
        {
            Rect frame = cameraPreview.getFramingRect();
            // A null frame from the preview keeps the last known rectangle.
            if(frame!=null)
            {
                framingRect = frame;
            }
        }
    }
    public int getFocalRectStrokeSize()
    {
        return focalRectStrokeSize;
    }
    @Override
    public void onDraw(Canvas canvas)
    {
        updateFramingRect();
        drawViewFinder(canvas);
    }
    public void setCameraPreview(CameraPreview cameraPreview)
    {
        this.cameraPreview = cameraPreview;
        // Refreshing on previewSized draws the overlay as soon as the preview has a framing rect,
        // without waiting for another layout pass.
        cameraPreview.addStateListener(new SimplePreviewStateListener(){
            @Override
            public void previewSized()
            {
                updateFramingRect();
                invalidate();
            }
        });
    }
}
