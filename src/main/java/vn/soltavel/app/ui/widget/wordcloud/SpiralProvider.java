/*
 * Maps a progress value to a point on a spiral centred in a width-by-height area, written into a
 * point the caller passes in.
 */
package vn.soltavel.app.ui.widget.wordcloud;

import android.graphics.PointF;

public interface SpiralProvider {
	public void getSpiralPoint(float progress, float hSizeRange, float vSizeRange, PointF result);
	
	public static final SpiralProvider DEFAULT_SPIRAL = new ArchimedeanSpiral();
	
	static class ArchimedeanSpiral implements SpiralProvider {
		private int w;
		
		public ArchimedeanSpiral() {
			this(20);
		}
		
		public ArchimedeanSpiral(int w) {
			this.w = w;
		}
		
		@Override
		public void getSpiralPoint(float progress, float hSizeRange, float vSizeRange, PointF result) {
			float hw = hSizeRange / 2;
			double t = 2 * progress * Math.PI;
			
			// The radius grows linearly with progress and w sets the turns: at progress 0.5 with w
			// 20 the angle is 20π, so x lands at 1.5 × hw, and at progress 1 the point reaches the
			// area's edge.
			result.x = hw + (float) (hw * progress * Math.cos(w * t));
			
			float hh = vSizeRange / 2;
			result.y = hh + (float) (hh * progress * Math.sin(w * t));
		}
	}
}
