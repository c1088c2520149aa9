package vn.soltavel.app.ui.widget.wordcloud;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Typeface;

/**
 * Words for a WordCloudLayout. A word's text size lies between the minimum and maximum text size,
 * placed by its importance (0..1).
 */
public abstract class WordAdapter {
    private final DataSetObservable observable = new DataSetObservable();
    private float minimumTextSize = 30f;
    private float maximumTextSize = 60f;

    public abstract int getCount();

    public abstract String getText(int index);

    public abstract int getTextColor(int index);

    public abstract Typeface getFont(int index);

    /**
     * Flips the word's selected state; index -1 means find it by text.
     */
    public abstract void toggle(String text, int index);

    /**
     * By default a stable spread derived from the word's text, so the same word keeps its size.
     */
    public float getImportance(int index) {
        String text = getText(index);
        int hash = text == null ? 0 : text.hashCode() & 0x7fffffff;
        return (hash % 101) / 100f;
    }

    public float getTextSize(int index) {
        return minimumTextSize + (maximumTextSize - minimumTextSize) * getImportance(index);
    }

    public float getPadding(int index) {
        return getTextSize(index) * 0.25f;
    }

    public void setMinimumTextSize(float minimumTextSize) {
        this.minimumTextSize = minimumTextSize;
    }

    public void setMaximumTextSize(float maximumTextSize) {
        this.maximumTextSize = maximumTextSize;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
