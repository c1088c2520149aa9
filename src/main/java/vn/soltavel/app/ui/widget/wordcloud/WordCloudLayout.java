/*
 * A view that lays out an adapter's words as labels along a spiral and reports taps on them.
 * rebuildWords makes one Word per adapter item, then placeWords moves each unplaced word outward
 * along the spiral until its box fits in the view and clears the words before it. onLayout reruns
 * placement once the view has a width. The adapter's data changes trigger a rebuild only while the
 * view is attached to a window.
 */
package vn.soltavel.app.ui.widget.wordcloud;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;

public class WordCloudLayout extends View {
	//region Variables	
	private SpiralProvider spiralProvider = SpiralProvider.DEFAULT_SPIRAL;
	private RotationProvider rotationProvider = RotationProvider.DEFAULT;
	
	private WordAdapter adapter = null;
	private ArrayList<Word> words = null;
	
	/**
	 * Reused for every spiral query in placeWord, so the search allocates no point per step.
	 */
	private PointF tempPoint = new PointF();
	
	private GestureDetector gestureDetector;
	
	/**
	 * Tells setAdapter whether to register the observer now or leave that to onAttachedToWindow.
	 */
	private boolean attachedToWindow = false;
	
	private OnWordClickListener wordClickListener = null;
	//endregion
	
	private DataSetObserver dataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			// Every data change rebuilds all words, so earlier positions and placed flags are
			// dropped.
			rebuildWords();
		}
	};
	
	//region Gestures
	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
		@Override
		public boolean onDown(MotionEvent event) {
			if (words == null) {
				// Returning false makes onTouchEvent report the down as unhandled, so this view
				// gets no further events of that gesture.
				return false;
			}
			
			float x = event.getX();
			float y = event.getY();
			
			// The first word in list order whose area holds the point gets the click; the loop
			// stops there.
			for (Word word : words) {
				if (word.containsPoint(x, y)) {
					if (wordClickListener != null) {
						wordClickListener.onWordClicked(word.index, word);
					}
					break;
				}
			}
			
			// The down is claimed even when no word was hit.
			return true;
		}
		
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return false;
		}
		
		@Override
		public void onShowPress(MotionEvent motionEvent) {
			
		}
		
		@Override
		public boolean onSingleTapUp(MotionEvent motionEvent) {
			return false;
		}
		
		@Override
		public void onLongPress(MotionEvent motionEvent) {
			
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			return false;
		}
	};
	//endregion

	public WordCloudLayout(Context context) {
		super(context);
		init(context, null, 0, 0);
	}

	public WordCloudLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0, 0);
	}

	public WordCloudLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public WordCloudLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs, defStyleAttr, defStyleRes);
	}
	
	private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		gestureDetector = new GestureDetector(context, gestureListener);
	}
	
	/**
	 * Steps progress by 0.01 along the spiral, centres the word at each point, and stops at the
	 * first spot inside the view that overlaps no word at a lower index. Returns the progress
	 * reached; if it hits 1 with no fit, placed stays false and draw skips the word.
	 */
	private float placeWord(Word word, int wordIndex, float progress) {
		// Reset first so a search that finds no spot leaves the word unplaced.
		word.placed = false;
		
		while (progress < 1.0f) {
			progress += 0.01f;
			
			spiralProvider.getSpiralPoint(progress, getWidth(), getHeight(), tempPoint);
			
			word.x = tempPoint.x;
			word.y = tempPoint.y;
			
			if (word.outOfSize(getWidth(), getHeight()))
				continue;
			
			// The centre just moved, so overlaps must recompute this word's corners.
			word.cornersReady = false;
			
			boolean placedSuccess = true;
			// Only lower indices are checked; later words are tested against this one on their own
			// turn.
			for (int wi = 0; wi < wordIndex; wi++) {
				if (word.overlaps(words.get(wi))) {
					placedSuccess = false;
					break;
				}
			}
			
			if (placedSuccess) {
				word.placed = true;
				break;
			}
		}
		return progress;
	}
	
	private void placeWords() {
		int hSizeRange = getWidth();
		int vSizeRange = getHeight();
		
		float progress;
		
		// A zero size means the view is not laid out yet; onLayout calls this again once it is.
		if (hSizeRange == 0 || vSizeRange == 0 || words == null)
			return;
		
		for (int wi = 0; wi < words.size(); wi++) {
			Word word = words.get(wi);
			// Placed words keep their spot, so a repeat layout only searches for words still
			// unplaced.
			if (word.isPlaced())
				continue;
			
			// Each word starts its search from the spiral's centre.
			progress = 0;
			
			progress = placeWord(word, wi, progress);
		}
	}
	
	private void rebuildWords() {
		// Needs a non-null adapter; setAdapter assigns it before calling here.
		words = new ArrayList<Word>(adapter.getCount());
		
		for (int i = 0; i < adapter.getCount(); i++) {
			Word w = new Word(i, adapter.getText(i),
					adapter.getFont(i), adapter.getTextSize(i), adapter.getPadding(i), adapter.getTextColor(i));
			
			words.add(w);
		}
		
		placeWords();
		
		invalidate();
	}
	
	/**
	 * Only the colour changes, so the word keeps its size and position and is just redrawn.
	 */
	private void refreshWordColor(int index) {
		Word w = words.get(index);
		w.setTextColor(adapter.getTextColor(index));
		invalidate();
	}
	
	//region Override View
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		attachedToWindow = true;
		if(adapter != null) {
			// The observer is held only while attached; onDetachedFromWindow removes it again.
			adapter.registerDataSetObserver(dataSetObserver);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attachedToWindow = false;
		if(adapter != null) {
			adapter.unregisterDataSetObserver(dataSetObserver);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (words == null)
			return;
		
		for (Word word : words) {
			word.draw(canvas);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		// Placement depends on the view's real size, which is known by the time layout runs.
		if (getWidth() > 0) {
			placeWords();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes through the detector; only onDown acts on it.
		return gestureDetector.onTouchEvent(event);
	}
	//endregion
	
	public void setAdapter(WordAdapter adapter) {
		// Unregistering the old adapter stops its changes from rebuilding this view.
		if(this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
			this.adapter = null;
		}
		this.adapter = adapter;
		if(attachedToWindow) {
			this.adapter.registerDataSetObserver(dataSetObserver);
		}
		// Words are rebuilt at once; if the view has no size yet, placement waits for the layout
		// requested next.
		rebuildWords();
		requestLayout();
	}

	public void setOnWordClickListener(OnWordClickListener wordClickListener) {
		this.wordClickListener = wordClickListener;
	}

	public void setRotationProvider(RotationProvider rotationProvider) {
		this.rotationProvider = rotationProvider;
		requestLayout();
	}

	public void setSpiralProvider(SpiralProvider spiralProvider) {
		this.spiralProvider = spiralProvider;
		requestLayout();
	}
	
	public void toggle(Word word, int index) {
		// The adapter updates its own state for the word, then only that word's colour is
		// refreshed.
		adapter.toggle(word.word, index);
		refreshWordColor(index);
	}

	//region Inner Class
	public interface OnWordClickListener {
		void onWordClicked(int index, Word word);
	}
	
	/**
	 * Holds a label's measured box, its centre, its rotation in degrees and whether placement
	 * found it a spot.
	 */
	public static class Word implements Comparable {
		private int index;
		
		private String word;
		private String label;
		private Paint paint;
		
		private PointF[] corners = new PointF[4];
		
		private float rotation;
		private float x;
		private float y;
		private float width;
		private float height;
		
		private boolean cornersReady = false;
		private boolean placed = false;
		
		private float[] cornerCoords = new float[8];
		
		protected Word(int index, String word, Typeface typeface, float textSize, float padding, int textColor) {
			this.index = index;
			this.word = word;
			// The shown and measured text is the formatted label, while getText returns the raw
			// word.
			this.label = LiveApplication.getInstance().getString(R.string.tag_name_format, this.word);
			
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setColor(textColor);
			paint.setTextSize(textSize);
			if (typeface != null) {
				paint.setTypeface(typeface);
			}
			
			width = paint.measureText(label) + padding * 2;
			// Height spans the font metrics from top to bottom, plus padding on both sides, like
			// the width.
			height = paint.getFontMetrics().bottom - paint.getFontMetrics().top + padding * 2;
			
			for (int i = 0; i < corners.length; i++) {
				corners[i] = new PointF();
			}
		}
		
		/**
		 * Gets the position of the four corners of the text label
		 */
		private void computeCorners() {
			// Corners go top-left, top-right, bottom-right, bottom-left around the centre: a 100
			// by 40 box gives (-50,-20), (50,-20), (50,20), (-50,20) before rotating and
			// offsetting by x and y.
			corners[0].set(-width / 2F, -height / 2F);
			corners[1].set(-corners[0].x, corners[0].y);
			corners[2].set(corners[1].x, -corners[1].y);
			corners[3].set(-corners[2].x, corners[2].y);
			
			Matrix matrix = new Matrix();
			matrix.setRotate(rotation);
			
			for (int i = 0; i < corners.length; i++) {
				cornerCoords[i * 2] = corners[i].x;
				cornerCoords[i * 2 + 1] = corners[i].y;
			}
			
			matrix.mapPoints(cornerCoords);
			
			for (int i = 0; i < corners.length; i++) {
				corners[i].x = x + cornerCoords[i * 2];
				corners[i].y = y + cornerCoords[i * 2 + 1];
			}
		}
		
		@Override
		public int compareTo(Object another) {
			Word w = (Word) another;
			
			// Larger text sorts first; the int cast makes sizes under 1 apart compare equal, e.g.
			// 24.5 against 24 gives 0.
			return (int) (w.paint.getTextSize() - this.paint.getTextSize());
		}
		
		protected boolean overlaps(Word other) {
			if (!cornersReady) {
				computeCorners();
				cornersReady = true;
			}
			
			if (!other.cornersReady) {
				other.computeCorners();
				other.cornersReady = true;
			}
			
			// The box spans corner 0 to corner 2; RectF.intersect needs strict overlap, so words
			// whose edges only touch do not count.
			RectF rectangle = new RectF(corners[0].x, corners[0].y, corners[2].x, corners[2].y);
			return rectangle.intersect(new RectF(other.corners[0].x, other.corners[0].y, other.corners[2].x, other.corners[2].y));
		}
		
		public String getText() {
			return word;
		}
		
		public float getX() {
			return this.x;
		}
		
		public float getY() {
			return this.y;
		}
		
		protected boolean containsPoint(float x, float y) {
			float mx = x - this.x;
			float my = y - this.y;
			// Half the shorter side: a 100 by 40 label gives 20.
			float mm = Math.min(width, height) / 2;
			
			// A point inside the square inscribed in the label lies within the word
			// regardless of its rotation.
			if (Math.abs(mx) < mm && Math.abs(my) < mm) {
				return true;
			}
			
			// Degrees to radians, negated to undo the word's rotation so the point can be tested
			// against the unrotated box.
			double rotRad = -rotation / 180 * Math.PI;
			float rotSin = (float) Math.sin(rotRad);
			float rotCos = (float) Math.cos(rotRad);
			
			float nx = mx * rotCos - my * rotSin;
			float ny = mx * rotSin + my * rotCos;
			
			// Checking if point is within small rectangle.
			if (Math.abs(nx) < width / 2 && Math.abs(ny) < height / 2) {
				return true;
			}
			
			// If small rectangle doesn't match distances between words are too big.
			if (Math.abs(nx) < width / 2 && Math.abs(ny) < height / 2) {
				return true;
			}
			
			return false;
		}
		
		protected void draw(Canvas canvas) {
			// Words with no spot found are not drawn.
			if (!placed)
				return;
			
			Paint.FontMetrics metrics = paint.getFontMetrics();
			
			canvas.save();
			canvas.translate(x, y);
			canvas.rotate(rotation);
			// Ascent is negative, so this offset centres the glyphs on y: ascent -20 and descent 5
			// put the baseline 7.5 below the centre.
			canvas.drawText(label, 0, -(metrics.ascent + metrics.descent) / 2, paint);
			canvas.restore();
		}
		
		public boolean isPlaced() {
			return placed;
		}

		protected void setTextColor(int color) {
			paint.setColor(color);
		}
		
		public boolean outOfSize(int hSizeRange, int vSizeRange) {
			// Uses the unrotated box, true when any edge passes outside the view.
			return (x - width / 2 < 0 || y - height / 2 < 0 || x + width / 2 > hSizeRange || y + height / 2 > vSizeRange);
		}
	}
	//endregion
}
