/*
 * Holds the loaded comments of one video and binds each to a row. The fragment replaces the list
 * for a first page, appends later pages and puts a newly posted comment at the top. Each change
 * sends the matching notify call, so RecyclerView updates only those rows.
 */
package vn.soltavel.app.ui.main.streaming.video.comment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.videofeed.VideoComment;
import vn.soltavel.app.databinding.VideoCommentItemLayoutBinding;
import vn.soltavel.app.utils.DateUtil;

/**
 * Rows of the comment sheet, newest first: avatar, "name: text" and the post time. A tap on the
 * avatar reports the comment's author.
 */
final class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.CommentVH> {
    private final List<VideoComment> items = new ArrayList<>();
    private VideoCommentFragment.OnProfileSelectedListener onProfileSelectedListener;

    void setOnProfileSelectedListener(VideoCommentFragment.OnProfileSelectedListener listener) {
        this.onProfileSelectedListener = listener;
    }

    void setItems(List<VideoComment> comments) {
        // The list is replaced in place and fully redrawn; a null list would make addAll throw.
        items.clear();
        items.addAll(comments);
        notifyDataSetChanged();
    }

    void addAll(List<VideoComment> comments) {
        int start = items.size();
        items.addAll(comments);
        // Insertion is reported from the old size: 20 rows plus a page of 20 notifies 20 rows
        // inserted starting at position 20.
        notifyItemRangeInserted(start, comments.size());
    }

    void addFirst(VideoComment comment) {
        items.add(0, comment);
        notifyItemInserted(0);
    }

    @Override
    public CommentVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentVH(VideoCommentItemLayoutBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(CommentVH holder, int position) {
        VideoComment comment = items.get(position);
        holder.binding.contentChat.setText(comment.getDisplayName() + ": " + comment.getContent());
        holder.binding.createdTime.setText(DateUtil.getChatDisplayTime(comment.getCreatedTime(),
                holder.itemView.getContext()));
        // Glide shows the silver color while loading and the empty avatar on failure.
        GlideApp.with(holder.itemView.getContext())
                .load(comment.getAvatar())
                .placeholder(R.color.silver)
                .error(R.drawable.img_empty_avatar_100)
                .into(holder.binding.imgSmallAvatar);
        // The listener captures the comment object, not the position, so a tap still reports the
        // right author after addFirst shifts rows without rebinding them. With no listener set, a
        // tap does nothing.
        holder.binding.imgSmallAvatar.setOnClickListener(v -> {
            if (onProfileSelectedListener != null) {
                onProfileSelectedListener.onProfileSelected(comment);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class CommentVH extends RecyclerView.ViewHolder {
        final VideoCommentItemLayoutBinding binding;

        CommentVH(VideoCommentItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
