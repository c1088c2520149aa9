/*
 * Lets the user pick tags from a word cloud and lists the picks as chips. Clicking a cloud word
 * toggles it in the cloud and adds or removes the matching chip. Clicking a chip removes it and,
 * through onTagDeselected, flips the cloud word back. tagEntries and the word adapter hold the
 * same entry objects. After each change the title is refreshed and OnSelectedTagChange hears
 * enable or disable, and provide() returns the chip names in the order picked.
 */
package vn.soltavel.app.ui.tagging;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.util.Pair;

import com.google.common.base.Joiner;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.SupportedTagData;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.chipslayoutmanager.ChipsLayoutManager;
import vn.soltavel.app.ui.widget.wordcloud.WordCloudLayout;
import vn.soltavel.app.utils.CollectionUtils;

public class TagSelectionLayout extends ConstraintLayout implements WordCloudLayout.OnWordClickListener, PairDataProvider {
	public static final String ACTION_CATEGORY_TAGS = "tags";
	/**
	 * Shows the selected tags, whose names are provided for submission.
	 */
	@BindView(R.id.chip)
	RecyclerView mSelectedTagView;
	@BindView(R.id.word_cloud)
	WordCloudLayout mTagCloud;
	@BindView(R.id.selected_tag_title)
	CustomFontTextView mSelectedTagTitle;
	/**
	 * Holds one entry per tag with its selected flag, ordered by descending weight in setTagList.
	 * The word adapter shares these entry objects.
	 */
	ArrayList<AbstractMap.SimpleEntry<SupportedTagData.Tag, Boolean>> tagEntries = new ArrayList<>();
	private ChipsLayoutManager chipsLayoutManager;
	/**
	 * Field initialisers run after the superclass constructor and before init(), so both adapters
	 * already exist when init() wires them up.
	 */
	private SimpleWordAdapter wordAdapter = new SimpleWordAdapter();
	private SelectedTagAdapter selectedTagAdapter = new SelectedTagAdapter();
	private OnSelectedTagChange changeListener;

	/**
	 * getResources() works here because the ConstraintLayout constructor has already run.
	 */
	private Resources resources = getResources();

	public TagSelectionLayout(Context context) {
		super(context);
		init();
	}

	public TagSelectionLayout(final Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TagSelectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private static int gravityFor(int position) {
		return Gravity.CENTER;
	}

	/**
	 * Never forces a row break, so rows break only by the layout manager's own rules, such as at
	 * most 10 chips per row.
	 */
	private static boolean isRowBreak(int position) {
		return false;
	}

	/**
	 * Sorts heavier tags first. Weights 5 and 9 give 9 - 5 = 4, a positive result, so the weight-9
	 * tag comes before the weight-5 one.
	 */
	private static int compareByWeight(SupportedTagData.Tag first, SupportedTagData.Tag second) {
		return second.getWeight() - first.getWeight();
	}

	private void init() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.tag_selection_layout, this, true);
		ButterKnife.bind(this);
		setupTagCloud();
		setupChipsLayout();
	}


	private void setupChipsLayout() {
		// Chips are centred, not scrollable, and at most 10 per row; tapping a chip ends in
		// onTagDeselected.
		chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext()).setChildGravity(Gravity.CENTER)
				.setScrollingEnabled(false).setMaxViewsInRow(10).setGravityResolver(TagSelectionLayout::gravityFor)
				.setRowBreaker(TagSelectionLayout::isRowBreak).setOrientation(1)
				.setRowStrategy(6).withLastRow(true).build();
		mSelectedTagView.setLayoutManager(chipsLayoutManager);
		mSelectedTagView.setAdapter(selectedTagAdapter);
		selectedTagAdapter.setOnClickListener(this::onTagDeselected);
	}

	private void setupTagCloud() {
		mTagCloud.setAdapter(wordAdapter);
		mTagCloud.setOnWordClickListener(this);
	}

	/**
	 * Runs from a chip click after the chip has already left the list, so isEmpty sees the new
	 * count. Passing -1 makes the word adapter find the cloud entry by name and flip its flag.
	 */
	private void onTagDeselected(final String tagName) {
		if (tagName.isEmpty()) {
			return;
		}
		wordAdapter.toggle(tagName, -1);
		boolean isSelectedTagEmpty = selectedTagAdapter.isEmpty();
		updateTitle();
		if (changeListener != null) {
			if (isSelectedTagEmpty) {
				changeListener.disable();
			} else {
				changeListener.enable();
			}
		}
	}

	/**
	 * Shows the empty-state text and colour when no chip remains, and otherwise the selection
	 * title and its colour.
	 */
	private void updateTitle() {
		boolean isSelectedTagEmpty = selectedTagAdapter.isEmpty();
		mSelectedTagTitle.setText(resources.getString(isSelectedTagEmpty ? R.string.tagging_tag_empty : R.string.tagging_tag_selection));
		mSelectedTagTitle.setTextColor(resources.getColor(isSelectedTagEmpty ? R.color.color_f5c131 : R.color.color_e6272727));
	}

	/**
	 * Searches by name and returns the first match, or null, which addOrRemoveTag ignores.
	 */
	private SupportedTagData.Tag findTag(final String tagName) {
		for (AbstractMap.SimpleEntry<SupportedTagData.Tag, Boolean> entry : tagEntries) {
			if (entry.getKey().getTagName().equals(tagName)) {
				return entry.getKey();
			}
		}
		return null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mTagCloud.invalidate();
	}

	@Override
	public void onWordClicked(final int index, WordCloudLayout.Word w) {
		Rect posRect = new Rect();
		mTagCloud.getGlobalVisibleRect(posRect);
		// The cloud's toggle runs first. Then the chip list adds the tag at the end if it is
		// absent, or removes it if it is present.
		mTagCloud.toggle(w, index);
		selectedTagAdapter.addOrRemoveTag(findTag(w.getText()));
		updateTitle();
		// Expects setCallback to have been called before the first word click.
		if (selectedTagAdapter.isEmpty()) {
			changeListener.disable();
		} else {
			changeListener.enable();
		}
	}

	@Override
	public Pair<String, String> provide() {
		// For example, chips A then B give ("tags", "A,B"); with no chips the joined string is
		// empty.
		return new Pair<>(ACTION_CATEGORY_TAGS, selectedTagAdapter.getTagNames());
	}

	public void setCallback(TagSelectionLayout.OnSelectedTagChange listener) {
		this.changeListener = listener;
	}

	public void setTagList(final ArrayList<SupportedTagData.Tag> nameList) {
		tagEntries.clear();
		if (nameList != null) {
			// Sorts the caller's list in place, then wraps each tag in an unselected entry before
			// handing the entries to the word adapter.
			Collections.sort(nameList, TagSelectionLayout::compareByWeight);
			for (SupportedTagData.Tag tag : nameList) {
				tagEntries.add(new AbstractMap.SimpleEntry<>(tag, false));
			}
			wordAdapter.setTagNames(tagEntries);
		}
	}

	public interface OnSelectedTagChange {
		/**
		 * Called when this layout has at least 1 selected tag.
		 */
		void enable();

		/**
		 * Called when this layout has no selected tags.
		 */
		void disable();
	}

	public interface OnSelectedTagClickListener {
		/**
		 * Handle the event when a tag is clicked.
		 *
		 * @param tagName The tag's name
		 */
		void onClick(final String tagName);
	}

	/**
	 * Holds the chips in the order they were selected; two tags count as the same when their names
	 * match.
	 */
	protected class SelectedTagAdapter extends RecyclerView.Adapter<SelectedTagAdapter.ViewHolder> {

		private List<SupportedTagData.Tag> tags = new ArrayList<>();
		private OnSelectedTagClickListener clickListener;

		/**
		 * Returns null for an index that CollectionUtils.rangeCheck rejects, instead of throwing.
		 */
		private SupportedTagData.Tag getTagAt(int index) {
			return CollectionUtils.rangeCheck(tags, index) ? tags.get(index) : null;
		}

		/**
		 * Compares names with TextUtils.equals, so a different Tag object with the same name still
		 * matches; the first match wins.
		 */
		private int indexOfTag(final SupportedTagData.Tag tag) {
			if (tag == null) {
				return -1;
			}
			for (int i = 0, size = tags.size(); i < size; i++) {
				SupportedTagData.Tag candidate = getTagAt(i);
				if (candidate == null) {
					continue;
				}
				String eachTagName = candidate.getTagName();
				if (TextUtils.equals(eachTagName, tag.getTagName())) {
					return i;
				}
			}
			return -1;
		}

		/**
		 * Toggles by name. For example, chips [A, B] with A give [B], and with C give [A, B, C].
		 */
		public void addOrRemoveTag(final SupportedTagData.Tag tag) {
			if (tag == null) {
				return;
			}
			int index = indexOfTag(tag);
			if (index == -1) {
				appendTag(tag);
			} else {
				removeTag(index);
			}
		}

		public void appendTag(final SupportedTagData.Tag tag) {
			if (tag != null) {
				// The size before adding is the new item's position, which notifyItemInserted
				// needs for a single-item update.
				int newIndex = tags.size();
				tags.add(tag);
				notifyItemInserted(newIndex);
			}
		}

		@Override
		public int getItemCount() {
			return tags.size();
		}

		/**
		 * Get the names of the selected tags as one string.
		 *
		 * @return The tag names joined by commas.
		 */
		public String getTagNames() {
			List<String> tagNames = new ArrayList<>();
			for (SupportedTagData.Tag tag : tags) {
				tagNames.add(tag.getTagName());
			}
			return Joiner.on(",").join(tagNames.iterator());
		}

		public boolean isEmpty() {
			return getItemCount() == 0;
		}

		@Override
		public void onBindViewHolder(final ViewHolder holder, int position) {
			holder.bindData(tags.get(position));
		}

		@Override
		public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
			// attachToRoot is false because the RecyclerView attaches item views itself.
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_chip_layout, parent, false);
			return new ViewHolder(view);
		}

		public void removeTag(final SupportedTagData.Tag tagToRemove) {
			if (tagToRemove == null) {
				return;
			}
			// Removes by name match, and does nothing when the tag is null or absent.
			int index = indexOfTag(tagToRemove);
			if (index == -1) {
				return;
			}
			tags.remove(index);
			notifyItemRemoved(index);
		}

		public void removeTag(int index) {
			if (CollectionUtils.rangeCheck(tags, index)) {
				tags.remove(index);
				notifyItemRemoved(index);
			}
		}

		/**
		 * Assign a callback that will be executed when a user click on a tag in the array controlled by this adapter.
		 *
		 * @param listener Listener
		 */
		public void setOnClickListener(OnSelectedTagClickListener listener) {
			this.clickListener = listener;
		}

		public void setTags(List<SupportedTagData.Tag> tags) {
			this.tags.clear();
			if (!CollectionUtils.isEmpty(tags)) {
				this.tags.addAll(tags);
			}
			notifyDataSetChanged();
		}

		protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			@BindView(R.id.tag_view)
			TextView mTag;

			public ViewHolder(final View itemView) {
				super(itemView);
				itemView.setOnClickListener(this);
				ButterKnife.bind(this, itemView);
			}

			public void bindData(final SupportedTagData.Tag tag) {
				// The background is mutated before colouring, so the colour stays on this chip
				// instead of the drawable state other chips may share.
				mTag.setText(itemView.getContext().getString(R.string.tag_name_format, tag.getTagName()));
				((GradientDrawable) mTag.getBackground().mutate()).setColor(tag.getColor());
			}

			@Override
			public void onClick(final View v) {
				int position = getAdapterPosition();
				// When getTagAt gives null for this position, the click is ignored.
				SupportedTagData.Tag entry = getTagAt(position);
				if (entry == null) {
					return;
				}
				String tagName = entry.getTagName();
				// The chip is removed before the listener runs, so onTagDeselected sees the
				// shorter list. The removal is announced afterwards at the clicked position.
				for (Iterator<SupportedTagData.Tag> it = tags.iterator(); it.hasNext(); ) {
					SupportedTagData.Tag tag = it.next();
					if (TextUtils.equals(tag.getTagName(), tagName)) {
						it.remove();
						break;
					}
				}
				clickListener.onClick(tagName);
				notifyItemRemoved(position);
			}
		}
	}
}
