/*
 * Feeds a list of tags into a RecyclerView and keeps a single-choice selection over them. Tags can
 * be replaced or appended, and each change rebuilds a map of per-tag coloured backgrounds keyed by
 * tag name. bindData uses that map for the selected row, while every other row gets one shared
 * transparent background. A click on a row toggles selectedPosition, refreshes the old and new
 * rows, and reports the new position, or -1 for none, to the OnItemClick callback.
 * getSelectedTagName turns that position into display text for the owner.
 */
package vn.soltavel.app.ui.main.streaming.push.tag;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.SupportedTagData;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.ResourceUtils;
import vn.soltavel.app.utils.StringUtils;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagHolder> {
    /**
     * Static, so one drawable instance is shared by every unselected row across all adapter
     * instances.
     */
    private static final Drawable defaultBackground =
            ResourceUtils.createTagBg(Color.TRANSPARENT, AndroidUtilities.dp(20.0F));

    private ArrayList<SupportedTagData.Tag> tags = new ArrayList<>();
    /**
     * -1 means no selection; any other value is an index into tags.
     */
    protected int selectedPosition = -1;
    // Selected-state backgrounds keyed by tag name
    private final Map<String, Drawable> tagBackgrounds = new HashMap<>();
    private OnItemClick itemClickCallback;

    /**
     * Tags that share a name overwrite each other's entry, and the later tag's colour wins.
     */
    private void buildTagBackgrounds() {
        for (SupportedTagData.Tag tag : tags) {
            int color = tag.getColor();
            Drawable background = ResourceUtils.createTagBg(color, AndroidUtilities.dp(20.0F));
            tagBackgrounds.put(tag.getTagName(), background);
        }
    }

    public void appendTagList(List<SupportedTagData.Tag> tagList) {
        if (!CollectionUtils.isEmpty(tagList)) {
            tags.addAll(tagList);
            // The rebuild covers all tags, not only the appended ones. The selection index is kept
            // and still points at the same tag, because appending only adds items at the end.
            buildTagBackgrounds();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public String getSelectedTagName() {
        LiveApplication app = LiveApplication.getInstance();
        Resources resources = app.getResources();
        String defaultTagName = resources.getString(R.string.tagging_change_tag);
        // For example, with selectedPosition 2 the third tag's name is inserted into the
        // tag_name_format string; with -1 the tagging_change_tag string is returned instead.
        if (selectedPosition != -1) {
            defaultTagName = resources.getString(R.string.tag_name_format,
                    tags.get(selectedPosition).getTagName());
        }

        return defaultTagName;
    }

    public void setItemClickCallback(OnItemClick itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public void setTagList(List<SupportedTagData.Tag> inputTagArray) {
        tags.clear();
        tagBackgrounds.clear();
        // Reset because the old index could lie beyond the end of the new list or point at a
        // different tag.
        selectedPosition = -1;
        if (!CollectionUtils.isEmpty(inputTagArray)) {
            tags.addAll(inputTagArray);
            buildTagBackgrounds();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TagsAdapter.TagHolder holder, int position) {
        holder.bindData(tags.get(position));
    }

    @Override
    public TagsAdapter.TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tag_element, parent, false);
        return new TagHolder(view);
    }

    public interface OnItemClick {
        void onClick(int selectedPosition);
    }


    public class TagHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TagHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public void bindData(SupportedTagData.Tag tag) {
            if (itemView instanceof TagView) {
                String tagName = tag.getTagName();
                ((TagView) itemView).setSelectedColor(tag.getColor());
                ((TagView) itemView).setText(StringUtils.format(AndroidUtilities.getString(R.string.tag_name_format), tagName));
                // The comparison uses the holder's current adapter position. The selected row gets
                // its tag's coloured background from the map, and every other row gets the shared
                // transparent one.
                if (getAdapterPosition() == selectedPosition) {
                    ((TagView) itemView).select();
                    final Drawable selectedBg = tagBackgrounds.get(tagName);
                    itemView.setBackground(selectedBg);
                } else {
                    ((TagView) itemView).deselect();
                    itemView.setBackground(defaultBackground);
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (v instanceof TagView) {
                // NO_POSITION occurs while the row is being removed or right after the data was
                // reset, so the click is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Clicking the selected tag clears the selection, any other tag becomes selected
                int lastSelectedPosition = selectedPosition;
                if (getAdapterPosition() == selectedPosition) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = getAdapterPosition();
                }

                // Both rows are refreshed so the old one loses its highlight and the new one gains
                // it. For example, moving from 1 to 4 rebinds rows 1 and 4, while tapping 4 again
                // rebinds only row 4 and leaves the selection at -1.
                if (lastSelectedPosition != -1) {
                    notifyItemChanged(lastSelectedPosition);
                }
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition);
                }
                if (itemClickCallback != null) {
                    itemClickCallback.onClick(selectedPosition);
                }
            }
        }
    }
}
