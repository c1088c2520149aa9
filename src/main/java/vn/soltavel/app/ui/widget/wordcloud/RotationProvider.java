/*
 * Supplies a rotation angle per word; the default picks a random angle whose range grows with word
 * size.
 */
package vn.soltavel.app.ui.widget.wordcloud;

public interface RotationProvider {
	public float getRotation(int wordIndex, float wordSize);
	
	public static final RotationProvider DEFAULT = new RotationProvider() {
		@Override
		public float getRotation(int wordIndex, float wordSize) {
			return (float) Math.floor((Math.random() * 6 - 3) * 30 * (wordSize / 3 + 0.66f));
		}
	};
}
