/*
 * Shows a list of installed-app entries in a RecyclerView and calls a click handler with the
 * tapped entry. The layout given at construction selects one of two holder types. The stream
 * layout's holder also keeps one item highlighted, using selection state stored on the adapter.
 * getFilter narrows the list by a case-insensitive substring match on app names and feeds the
 * result back through setData.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.ApplicationUtils;

/**
 * An implementation of data adapter, which is responsible for managing information of installed applications.
 */

public class ApplicationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * The entries currently displayed. setData replaces its contents, and it is also what the
     * filter copies on first use.
     */
    private final List<ApplicationUtils.AppInfo> apps;

    private LayoutInflater inflater;
    private Filter filter;
    private ItemClickHandler itemClickHandler;
    /**
     * Chooses both the inflated layout and the holder type; the default layout uses the plain
     * ViewHolder.
     */
    private int layoutResId = R.layout.adapter_application_item_layout;

    /**
     * Highlight for the selected stream item. Only the three-argument constructor loads it, so
     * with the two-argument constructor it stays null.
     */
    private Drawable selectedBackground;
    /**
     * Adapter position of the last tapped stream item, read by StreamViewHolder.bind to restore
     * the highlight when a row is rebound.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Row that currently carries the highlight, so a new tap can clear it first.
     */
    private View selectedView;


    public ApplicationsAdapter(Context context, ItemClickHandler clickHandler) {
        inflater = LayoutInflater.from(context);
        itemClickHandler = clickHandler;
        apps = new ArrayList<>();
    }

    public ApplicationsAdapter(Context context, int layoutResId, ItemClickHandler clickHandler) {
        this(context, clickHandler);
        this.layoutResId = layoutResId;
        this.selectedBackground = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.stream_app_item_background);
    }

    /**
     * The filter is created once. It copies the entries present at that moment, so every later
     * filtering works on that copy, even after setData changes the displayed list.
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new AppNameFilter(this, apps);
        }
        return filter;
    }

    public ApplicationUtils.AppInfo getItem(int position) {
        return apps.get(position);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is cast according to layoutResId, matching the type that onCreateViewHolder
        // built for the same layout.
        switch (layoutResId) {
            case R.layout.adapter_application_item_layout:
                ((ViewHolder) holder).bind(getItem(position));
                break;
            case R.layout.stream_app_item:
                ((StreamViewHolder) holder).bind(getItem(position));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View root = inflater.inflate(layoutResId, parent, false);
        switch (layoutResId) {
            case R.layout.adapter_application_item_layout:
                return new ViewHolder(root, itemClickHandler);
            case R.layout.stream_app_item:
                return new StreamViewHolder(root, itemClickHandler);
        }
        return null;
    }

    /**
     * A null or empty list leaves the adapter empty; the whole list is refreshed either way.
     */
    public void setData(List<ApplicationUtils.AppInfo> appList) {
        apps.clear();
        if (appList != null && !appList.isEmpty()) {
            apps.addAll(appList);
        }
        notifyDataSetChanged();
    }

    public interface ItemClickHandler {
        void handle(ApplicationUtils.AppInfo appInfo);
    }

    @SuppressWarnings("unchecked")
    private static final class AppNameFilter extends Filter {

        private final ApplicationsAdapter adapter;
        private final List<ApplicationUtils.AppInfo> originalItems;
        private final List<ApplicationUtils.AppInfo> filteredItems;

        public AppNameFilter(ApplicationsAdapter adapter, List<ApplicationUtils.AppInfo> apps) {
            this.adapter = adapter;
            this.originalItems = new ArrayList<>(apps);
            this.filteredItems = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final List<ApplicationUtils.AppInfo> filteredItems = new ArrayList<>();
            final FilterResults results = new FilterResults();
            if (TextUtils.isEmpty(constraint)) {
                filteredItems.addAll(originalItems);
            } else {
                final String query = constraint.toString().toLowerCase(Locale.US);
                for (ApplicationUtils.AppInfo item : originalItems) {
                    final String itemValue = item.getAppName().toString().toLowerCase(Locale.US);
                    if (itemValue.contains(query)) {
                        filteredItems.add(item);
                    }
                }
            }
            // values holds a list created for this call, so a later filtering cannot change it
            // before setData has copied it.
            results.values = filteredItems;
            results.count = filteredItems.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread and shows the filtered list through setData.
            adapter.setData((List) results.values);
            filteredItems.clear();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.app_icon) ImageView mAppIconView;
        @BindView(R.id.app_name) TextView mAppNameView;

        private ItemClickHandler clickHandler;
        private ApplicationUtils.AppInfo appInfo;

        public ViewHolder(View itemView, ItemClickHandler clickHandler) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.clickHandler = clickHandler;
            itemView.setOnClickListener(this);
        }

        public void bind(ApplicationUtils.AppInfo appInfo) {
            this.appInfo = appInfo;
            mAppIconView.setImageDrawable(appInfo.getIcon());
            mAppNameView.setText(appInfo.getAppName());
        }

        @Override
        public void onClick(View v) {
            if (clickHandler != null) {
                clickHandler.handle(appInfo);
            }
        }
    }

    /**
     * An inner class rather than a static one, so it can read and update the adapter's
     * selectedPosition, selectedView and selectedBackground.
     */
    final class StreamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.app_icon) ImageView mAppIconView;
        @BindView(R.id.app_name) TextView mAppNameView;

        private ItemClickHandler clickHandler;
        private ApplicationUtils.AppInfo appInfo;

        public StreamViewHolder(View itemView, ItemClickHandler clickHandler) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.clickHandler = clickHandler;
            itemView.setOnClickListener(this);
        }

        /**
         * Binding re-applies the highlight only to the row at selectedPosition and clears it on
         * every other row, so a recycled view does not keep a stale highlight.
         */
        public void bind(ApplicationUtils.AppInfo appInfo) {
            this.appInfo = appInfo;
            mAppIconView.setImageDrawable(appInfo.getIcon());
            mAppNameView.setText(appInfo.getAppName());
            if (selectedPosition == getAdapterPosition()) {
                itemView.setBackground(selectedBackground);
                selectedView = itemView;
            } else {
                itemView.setBackground(null);
            }
        }

        @Override
        public void onClick(View v) {
            // Selection changes only when a click handler exists: the previous row is cleared,
            // this row is highlighted and recorded, and then the handler receives the entry.
            if (clickHandler != null) {
                selectedPosition = getAdapterPosition();
                if (selectedView != null) {
                    selectedView.setBackground(null);
                }
                selectedView = itemView;
                itemView.setBackground(selectedBackground);
                clickHandler.handle(appInfo);
            }
        }
    }

}
