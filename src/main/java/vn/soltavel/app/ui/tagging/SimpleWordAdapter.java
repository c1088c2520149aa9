/*
 * Supplies the word cloud with one word per tag. Each word takes the tag's name as text, a weight
 * equal to the base importance squared, a bold font from assets, and a colour chosen by the tag's
 * selected flag. The entries are the same SimpleEntry objects the caller passes to setTagNames, so
 * toggle flips flags the caller also sees.
 */
package vn.soltavel.app.ui.tagging;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.AbstractMap;
import java.util.ArrayList;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.SupportedTagData;
import vn.soltavel.app.ui.widget.wordcloud.WordAdapter;
import vn.soltavel.app.utils.CollectionUtils;

/**
 * Word adapter for the tag cloud.
 * Each word is a tag name.
 */
public class SimpleWordAdapter extends WordAdapter {
	/**
	 * Text sizes are in dp, and the constructor multiplies them by the system density. For
	 * example, density 2 gives 60 px and 38 px.
	 */
	public static final int MAX_TEXT_SIZE = 30;      //dp
	public static final int MIN_TEXT_SIZE = 19;     //dp
	final private ArrayList<AbstractMap.SimpleEntry<SupportedTagData.Tag, Boolean>> tagEntries = new ArrayList<>();

	public SimpleWordAdapter() {
		super();
		//noinspection SuspiciousNameCombination
		setMaximumTextSize(MAX_TEXT_SIZE * Resources.getSystem().getDisplayMetrics().density);                    //convert dp to px
		//noinspection SuspiciousNameCombination
		setMinimumTextSize(MIN_TEXT_SIZE * Resources.getSystem().getDisplayMetrics().density);
	}

	@Override
	public int getCount() {
		return tagEntries.size();
	}

	@Override
	public Typeface getFont(int index) {
		// A new Typeface is created on each call, from the asset named by the GothamRounded_Bold
		// string.
		final String fontName = LiveApplication.getInstance().getApplicationContext().getString(R.string.GothamRounded_Bold);
		return Typeface.createFromAsset(LiveApplication.getInstance().getBaseContext().getAssets(), fontName);
	}

	@Override
	public float getImportance(int index) {
		// Squaring widens the gaps between weights: 0.5 becomes 0.25 while 1 stays 1.
		final float importance = super.getImportance(index);
		return importance * importance;
	}

	@Override
	public String getText(int index) {
		return tagEntries.get(index).getKey().getTagName();
	}

	@Override
	public int getTextColor(int index) {
		AbstractMap.SimpleEntry<SupportedTagData.Tag, Boolean> entry = tagEntries.get(index);
		boolean selected = entry.getValue();
		SupportedTagData.Tag tag = entry.getKey();
		return selected ? tag.getColor() : tag.getUnselectedColor();
	}

	public void setTagNames(ArrayList<AbstractMap.SimpleEntry<SupportedTagData.Tag, Boolean>> tagNames) {
		// Clearing first keeps repeated calls from stacking entries. addAll copies references, not
		// the entries themselves.
		tagEntries.clear();
		if (!CollectionUtils.isEmpty(tagNames)) {
			tagEntries.addAll(tagNames);
		}
		notifyDataSetChanged();
	}

	/**
	 * Toggle a tag's isSelected value.
	 *
	 * @param tagName The name of the tag.
	 * @param index   Position of the tag, or -1 to find it by name.
	 */
	@Override public void toggle(String tagName, int index) {
		// With -1, only the first entry with that name flips, and nothing flips if no name
		// matches. Any other index must be a valid position in tagEntries.
		if(index == -1) {
			for (AbstractMap.SimpleEntry<SupportedTagData.Tag, Boolean> entry : tagEntries) {
				if (entry.getKey().getTagName().equals(tagName)) {
					entry.setValue(!entry.getValue());
					break;
				}
			}
		} else {
			AbstractMap.SimpleEntry<SupportedTagData.Tag, Boolean> entry = tagEntries.get(index);
			entry.setValue(!entry.getValue());
		}
		notifyDataSetChanged();
	}
}
