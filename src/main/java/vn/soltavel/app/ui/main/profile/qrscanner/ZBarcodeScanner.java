/*
 * Turns a layout holding a BarcodeView, a ZViewFinderView and optional top and bottom bars into a
 * continuous QR decoder that reports text to a weakly held ResultListener. The constructor binds
 * the views and posts a task that sizes the square framing rectangle and starts continuous
 * decoding once layout has run. Decoded results come back through a weakly referenced callback to
 * handleResult. The camera runs only after resume, and a successful decode pauses it, so resume
 * must be called again to scan another code.
 */
package vn.soltavel.app.ui.main.profile.qrscanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.journeyapps.barcodescanner.BarcodeView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.zxing.ResultPoint;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.Size;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.LayoutHelper;
import vn.soltavel.app.utils.Logger;

public class ZBarcodeScanner
{
    private static final Logger LOG = Logger.getLogger(ZBarcodeScanner.class, false);
    public interface ResultListener
    {
        void onSuccess(String result);

        void onFailure(String failureMessage);
    }
    /**
     * True while the camera is paused, and it starts true; the compareAndSet calls let resume act
     * only from paused and pause only from running, so repeated calls do nothing.
     */
    private final AtomicBoolean cameraActive = new AtomicBoolean(true);
    protected Context appContext;
    protected View topLayout;
    protected BarcodeView barcodeView;
    protected ZViewFinderView viewFinder;
    protected View bottomLayout;
    protected int additionalPadding = 0;
    /**
     * Held weakly, so the owner must keep its own reference for results to arrive.
     */
    protected WeakReference<ResultListener> resultListener;
    private void logDebug(String message,Object... args)
    {
        LOG.d(message,args);
    }
    /**
     * Holds the scanner weakly so the callback registered with the BarcodeView does not keep the
     * scanner alive; once it is collected, results are dropped.
     */
    private static final class WeakResultCallback implements BarcodeCallback
    {
        private final WeakReference<ZBarcodeScanner> scannerRef;
        public WeakResultCallback(ZBarcodeScanner scanner)
        {
            scannerRef = new WeakReference<>(scanner);
        }
        @Override
        public void possibleResultPoints(List<ResultPoint> list)
        {
            final ZBarcodeScanner scanner = scannerRef.get();
            if(scanner!=null)scanner.onResultPoints(list);
        }
        @Override
        public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult result)
        {
            final ZBarcodeScanner scanner = scannerRef.get();
            if(scanner!=null)scanner.handleResult(result);
        }
    }
    private ResultListener getResultListener()
    {
        return resultListener ==null?null: resultListener.get();
    }
    /**
     * A null result reports the scan_qr_code_error string and decoding goes on. A real result
     * pauses the camera before the text is handed over, so no second code arrives until resume.
     * Without a listener nothing happens, not even the pause.
     */
    private void handleResult(com.journeyapps.barcodescanner.BarcodeResult result)
    {
        final ResultListener listener= getResultListener();
        if(listener !=null)
        {
            if(result==null)
            {
                listener.onFailure(appContext.getString(R.string.scan_qr_code_error));
            }else
            {
                stopDecoding();
                String text = result.getText();
                logDebug("*** QRCode result: %s ***",text);
                listener.onSuccess(text);
            }
        }
    }
    private void onResultPoints(List<ResultPoint> list)
    {
        // Possible result points are not used.
    }
    private void bindViews(View rootView)
    {
        barcodeView = rootView.findViewById(R.id.zbarcode_scanner_barcode_view);
        topLayout = rootView.findViewById(R.id.zbarcode_scanner_top_layout);
        viewFinder = rootView.findViewById(R.id.zbarcode_scanner_viewfinder_view);
        bottomLayout = rootView.findViewById(R.id.zbarcode_scanner_bottom_layout);
        // The view finder reads its framing rectangle from this preview.
        viewFinder.setCameraPreview(barcodeView);
        final ZBarcodeScanner scanner = this;
        // Posted so adjustLayouts reads measured sizes after the first layout pass.
        rootView.post(new Runnable()
        {
            @Override
            public void run()
            {
                adjustLayouts();
                barcodeView.decodeContinuous(new WeakResultCallback(scanner));
            }
        });
    }
    public ZBarcodeScanner(View rootView)
    {
        appContext = rootView.getContext().getApplicationContext();
        bindViews(rootView);
    }
    private void stopDecodingAndWait()
    {
        // Same gate as stopDecoding, but pauseAndWait blocks until the camera has closed.
        if(cameraActive.compareAndSet(false,true))
            barcodeView.pauseAndWait();
    }
    private void stopDecoding()
    {
        if(cameraActive.compareAndSet(false,true))
            barcodeView.pause();
    }
    private void startDecoding()
    {
        if(cameraActive.compareAndSet(true,false))
            barcodeView.resume();
    }
    private void ensureInitialized()
    {
        if(barcodeView==null)
        {
            // Thrown when the layout has no view with the expected barcode id.
            throw new IllegalStateException("mBarcodeView was not initialized.");
        }
    }
    /**
     * Sizes a square framing rectangle that fits in the view finder after padding, stroke and
     * twice the taller bar are taken off, then centres each bar in the gap between the square and
     * the screen edge. Example: paddings 0, additionalPadding 0, stroke 6, top bar 100, bottom bar
     * 150 and a 1080x1800 finder give heightWithBars 6+300=306 and square min(1074,1494)=1074.
     * That gives diff 363, top margin (363-100)/2=131 and bottom margin (363-150)/2=106.
     */
    public void adjustLayouts()
    {
        final int strokeSize = viewFinder.getFocalRectStrokeSize();
        int additionalWidth = viewFinder.getPaddingLeft()+viewFinder.getPaddingRight()+additionalPadding+strokeSize;
        int additionalHeight = viewFinder.getPaddingTop()+viewFinder.getPaddingBottom()+additionalPadding+strokeSize;
        boolean changed = false;
        int heightWithBars = 0;
        int topHeight = 0;
        if(topLayout!=null && topLayout.getVisibility()==View.VISIBLE)
        {
            topHeight = LayoutHelper.getHeightWithMargins(topLayout);
        }
        int bottomHeight = 0;
        if(bottomLayout!=null && bottomLayout.getVisibility()==View.VISIBLE)
        {
            bottomHeight = LayoutHelper.getHeightWithMargins(bottomLayout);
        }
        // Reserving twice the larger bar keeps the square vertically centred with room for either
        // bar on both sides.
        heightWithBars += (additionalHeight + Math.max(topHeight,bottomHeight)*2);
        // When paddings and stroke add up to zero or less, a fallback of dp(4) on each side is
        // used.
        if(additionalWidth<=0)
        {
            additionalWidth = 2*AndroidUtilities.dp(4f);
        }
        int actualWidth = viewFinder.getMeasuredWidth();
        int actualHeight = viewFinder.getMeasuredHeight();
        int squareSize = Math.min(actualWidth-additionalWidth,actualHeight-heightWithBars);
        int diff = (actualHeight-squareSize)/2;
        Size frameSize = new Size(squareSize,squareSize);
        barcodeView.setFramingRectSize(frameSize);
        if(topHeight>0)
        {
            changed = true;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams();
            lp.topMargin = (diff-topHeight)/2;
            topLayout.setLayoutParams(lp);
        }
        if(bottomHeight>0)
        {
            changed = true;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) bottomLayout.getLayoutParams();
            lp.bottomMargin = (diff-bottomHeight)/2;
            bottomLayout.setLayoutParams(lp);
        }
        // A relayout is requested only when a bar margin was set.
        if(changed)
        {
            viewFinder.getRootView().requestLayout();
        }
    }
    public void pause()
    {
        ensureInitialized();
        stopDecoding();
    }
    public void pauseAndWait()
    {
        ensureInitialized();
        stopDecodingAndWait();
    }
    public void resume()
    {
        ensureInitialized();
        startDecoding();
    }
    public void setAdditionalPadding(int padding)
    {
        this.additionalPadding = padding;
        // Recomputes the frame at once so the new padding takes effect.
        adjustLayouts();
    }
    public void setResultListener(ResultListener listener)
    {
        // A null listener is ignored, so an earlier listener stays registered.
        if(listener==null)return;
        resultListener = new WeakReference<>(listener);
    }
}
