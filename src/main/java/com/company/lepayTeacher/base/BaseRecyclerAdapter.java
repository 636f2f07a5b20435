/*
 * Base RecyclerView adapter that wraps a list of items with an optional header row and footer row,
 * chosen by a mode number fixed at construction. Mode 1 adds a header, mode 2 a footer, mode 3 a
 * header and the built-in loading footer, mode 4 a header and a footer from FooterHolderFactory;
 * any other mode shows the bare list. Adapter positions map to list indexes through
 * getDataPosition, and item counts, view types, grid spans and insert notifications all account
 * for the header offset. The built-in footer draws a state code set through setLoadState, and item
 * clicks reach registered listeners through holders stored as view tags.
 */
package com.company.lepayTeacher.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.company.lepayTeacher.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    /**
     * Footer state code read in onBindViewHolder: 1 no more, 2 or 8 loading, 3 network error, 5
     * hidden, 6 refreshing, 7 load error; any other value shows the footer with whatever text it
     * last had.
     */
    protected int loadState;
    protected int loadMoreState = 0;
    protected List<T> data=new ArrayList<>();
    protected LayoutInflater inflater;
    private final int mode;

    public BaseRecyclerAdapter(Context context, int mode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;
        // Starts at 5 so the built-in footer is hidden until a state is set.
        this.loadState = 5;
        // Builds the internal click listeners once; each fired listener looks up the user listener
        // at that moment, so the item click setters can be called at any time.
        initListeners();
    }

    private ViewLongClickListener viewLongClickListener;
    private OnItemLongClickListener viewClickListener;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener2 itemLongClickListener;
    public ItemChildClickListener itemChildClickListener;

    private TitleHolderFactory headerProvider;
    private FooterHolderFactory footerProvider;

    public void setNotMoreText(String notMoreText) {
        this.notMoreText = notMoreText;
    }

    public void setLoadErrorText(String loadErrorText) {
        this.loadErrorText = loadErrorText;
    }

    /**
     * An empty value means the default string resource is used for the no-more or load-error
     * footer text.
     */
    String notMoreText = "";
    String loadErrorText = "";

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        super.onAttachedToRecyclerView(view);
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // Header and footer view types take the whole row in a grid and data items take one
            // span; with 3 spans, the header spans 3 and each item 1.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == -1
                            || getItemViewType(position) == -2 || getItemViewType(position) == -3)
                            ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            // Staggered grids have no span lookup, so full width is set on each holder as it is
            // attached; in modes 3 and 4 the header at 0 and the footer at data.size() + 1 get the
            // full width.
            if (mode == 1) {
                p.setFullSpan(holder.getLayoutPosition() == 0);
            } else if (mode == 2) {
                p.setFullSpan(holder.getLayoutPosition() == data.size() +1 );
            } else if (mode == 3) {
                if (holder.getLayoutPosition() == 0
                        || holder.getLayoutPosition() == data.size() + 1) {
                    p.setFullSpan(true);
                }
            } else if (mode == 4) {
                if (holder.getLayoutPosition() == 0
                        || holder.getLayoutPosition() == data.size() + 1) {
                    p.setFullSpan(true);
                }
            }
        }
    }

    /**
     * View types -1, -2 and -3 are reserved. getDataItemViewType must not return them.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建底部
        switch (viewType) {
            //底部
            case -2:
                // -2 uses the built-in footer layout, while -1 and -3 need their factory to be
                // set, otherwise an IllegalArgumentException is thrown.
                return new FooterViewHolder(
                        inflater.inflate(R.layout.recycler_footer_view, parent, false));
            case -1:
                if (headerProvider == null) {
                    throw new IllegalArgumentException("使用下拉刷新,必须实现这个接口加载Header");
                }
                return headerProvider.createViewHolder(parent);
            case -3:
                if (footerProvider == null) {
                    throw new IllegalArgumentException("使用自定义尾部视图,必须实现这个接口加载Footer");
                }
                return footerProvider.createViewHolder(parent);
            default:
                break;

        }
        RecyclerView.ViewHolder holder;
        holder = createItemViewHolder(parent, viewType);
        if (holder != null) {
            // The holder is stored as the view's tag because the shared click listeners read it
            // back to find the adapter position.
            holder.itemView.setTag(holder);
            holder.itemView.setOnLongClickListener(viewLongClickListener);
            holder.itemView.setOnClickListener(viewClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case -1:
                if (headerProvider != null) {
                    headerProvider.bindViewHolder(holder, position);
                }
                break;
            case -2:
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                // Visibility is reset on every bind because state 5 hides the view and the holder
                // may be reused.
                footerHolder.itemView.setVisibility(View.VISIBLE);
                switch (loadState) {
                    // 没有更多
                    case 1:
                        if (TextUtils.isEmpty(notMoreText)) {
                            footerHolder.textView.setText(
                                    context.getResources().getString(R.string.state_not_more));
                        } else {
                            footerHolder.textView.setText(notMoreText);
                        }
                        footerHolder.progressBar.setVisibility(View.GONE);
                        break;
                    // 正在加载中
                    case 2:
                    case 8:
                        footerHolder.textView.setText(
                                context.getResources().getString(R.string.state_loading));
                        footerHolder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    // 网络错误
                    case 3:
                        footerHolder.textView.setText(
                                context.getResources().getString(R.string.state_network_error));
                        footerHolder.progressBar.setVisibility(View.GONE);
                        break;
                    // 隐藏底部
                    case 5:
                        footerHolder.itemView.setVisibility(View.GONE);
                        break;
                    // 刷新中
                    case 6:
                        footerHolder.textView.setText(
                                context.getResources().getString(R.string.state_refreshing));
                        footerHolder.progressBar.setVisibility(View.GONE);
                        break;
                    // 加载错误
                    case 7:
                        if (TextUtils.isEmpty(loadErrorText)) {
                            footerHolder.textView.setText(
                                    context.getResources().getString(R.string.state_load_error));
                        } else {
                            footerHolder.textView.setText(loadErrorText);
                        }
                        footerHolder.progressBar.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                break;
            case -3:
                if (footerProvider != null) {
                    footerProvider.bindViewHolder(holder, position);
                }
                break;
            default:
                // Item rows get the list element at the header-adjusted index, along with the raw
                // adapter position.
                convert(holder,
                        getData().get(getDataPosition(position)), position);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // 头部为-1, 默认底部为-2, 自定义底部为-3
        if (position == 0 && (mode == 1 || mode == 3|| mode == 4)) {
            return -1;
        }
        if (position + 1 == getItemCount() && (mode == 2 || mode == 3)) {
            return -2;
        }
        if (position + 1 == getItemCount() && (mode == 2 || mode == 4)) {
            return -3;
        }
        return getDataItemViewType(position);
    }

    /**
     * 获取数据加载位置
     */
    protected int getDataPosition(int position) {
        // Header modes subtract 1; in mode 3, adapter position 1 is list index 0.
        return  mode == 1||mode==3||mode==4 ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        // One extra row for a single header or footer, two when both are present.
        if (mode == 2 || mode == 1) {
            return data.size() + 1;
        } else if (mode == 3 || mode == 4) {
            return data.size() + 2;
        } else {
            return data.size();
        }
    }

    public int getDataSize() {
        return data.size();
    }

    public final List<T> getData() {
        return data;
    }

    public void addData(List<T> list) {
        if (list != null) {
            // New rows start after the existing items plus the header row; in mode 3 with 4 items,
            // adding 2 inserts at positions 5 and 6 and moves the footer to 7.
            int start = data.size() + (mode == 1 || mode == 3 || mode == 4 ? 1 : 0);
            data.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }

    }

    public void updateItem(int postion, T t) {
        if (t != null) {
            // postion is an adapter position: the list index is derived from it, while the change
            // notification uses the raw position.
            data.set(getDataPosition(postion), t);
            notifyItemChanged(postion);
        }
    }

    public void notifyItemChangedSafely(int itemPosition) {
        // Positions at or past the end are skipped, so no change is reported for a row that does
        // not exist.
        if (getItemCount() > itemPosition) {
            notifyItemChanged(itemPosition);
        }
    }

    public void setData(List<T> list) {
        // A null list leaves the data untouched; otherwise the given elements are added to the
        // adapter's own list after it is cleared.
        if (list != null) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public final void removeItem(T t) {
        if (data.contains(t)) {
            int index = data.indexOf(t);
            data.remove(t);
            notifyItemRemoved(index);
        }

    }

    public final void removeItemAt(int itemPosition) {
        if (getItemCount() > itemPosition) {
            data.remove(getDataPosition(itemPosition));
            notifyItemRemoved(itemPosition);
        }
    }

    public final T getItem(int itemPosition) {
        int dataPosition = getDataPosition(itemPosition);
        // Header and footer positions map outside the list and return null.
        if (dataPosition >= 0 && dataPosition < data.size()) {
            return data.get(getDataPosition(itemPosition));
        }
        return null;
    }

    /**
     * 替换data
     *
     * @param list
     */
    public final void replaceData(List<T> list) {
        if (list != null) {
            // clearData reports a full change first, and addData then reports the new rows as an
            // inserted range.
            clearData();
            addData(list);
        }
    }

    public final void clearData() {
        data.clear();
        // The footer goes back to hidden without its own notification, because the full refresh
        // below redraws it.
        setLoadState(5, false);
        notifyDataSetChanged();
    }

    public void setLoadState(int state, boolean notify) {

        loadState = state;
        if (notify) {
            // Refreshes only the last row, which is the footer in the modes that have one.
            notifyItemChangedSafely(getItemCount() - 1);
        }
    }

    public void setViewClickListener(OnItemLongClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener2 itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setItemChildClickListener(ItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    /**
     * Alias of setItemClickListener; the setters and getters from here down to setNoMoreText
     * likewise just forward to the methods they call.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        setItemClickListener(itemClickListener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener2 itemLongClickListener) {
        setItemLongClickListener(itemLongClickListener);
    }

    public void setState(int state, boolean notify) {
        setLoadState(state, notify);
    }

    public void setFooterState(int state, boolean notify) {
        setLoadState(state, notify);
    }

    public List<T> getItems() {
        return getData();
    }

    public List<T> getDataList() {
        return getData();
    }

    public int getCount() {
        return getDataSize();
    }

    public int getDataCount() {
        return getDataSize();
    }

    public void addAll(List<T> list) {
        addData(list);
    }

    public void addItems(List<T> list) {
        addData(list);
    }

    public void clear() {
        clearData();
    }

    public void set(int position, T t) {
        updateItem(position, t);
    }

    public void remove(T t) {
        removeItem(t);
    }

    public void setNoMoreText(String noMoreText) {
        setNotMoreText(noMoreText);
    }

    private void initListeners() {
        // Despite its type name this is a click listener; it forwards the adapter position and
        // item id to itemClickListener when one is set.
        viewClickListener = new OnItemLongClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, id);
                }
            }
        };
        viewLongClickListener = new ViewLongClickListener() {
            @Override
            public boolean onItemLongClick(int position, long id) {
                // The long click is consumed only when a listener is registered; returning false
                // lets the view handle it otherwise.
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(position, id);
                    return true;
                }
                return false;
            }
        };
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);


    protected abstract void convert(RecyclerView.ViewHolder holder, T item, int position);

    public void setHeaderProvider(TitleHolderFactory headerProvider) {
        this.headerProvider = headerProvider;
    }

    public void setFooterProvider(FooterHolderFactory footerProvider) {
        this.footerProvider = footerProvider;
    }

    /**
     * Default view type for data rows; it receives the raw adapter position, and overrides must
     * not return -1, -2 or -3.
     */
    protected int getDataItemViewType(int position) {
        return 0;
    }

    /**
     * Holds the built-in footer's progress bar and text view, looked up in recycler_footer_view.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView textView;

        FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_footer);
            textView = (TextView) itemView.findViewById(R.id.tv_footer);

        }
    }

    public static abstract class OnItemLongClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Depends on the tag set in onCreateViewHolder; the position passed on is the adapter
            // position, which counts the header row in header modes.
            RecyclerView.ViewHolder arvh = (RecyclerView.ViewHolder) v.getTag();
            onItemClick(arvh.getAdapterPosition(), arvh.getItemId());
        }

        public abstract void onItemClick(int position, long id);
    }

    public static abstract class ViewLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {

            // Any failure while reading the tagged holder is treated as an unhandled long click.
            try {
                RecyclerView.ViewHolder arvh = (RecyclerView.ViewHolder) v.getTag();
                return onItemLongClick(arvh.getAdapterPosition(), arvh.getItemId());
            } catch (Exception e) {
                return false;
            }
        }

        public abstract boolean onItemLongClick(int position, long id);
    }

    public interface OnItemLongClickListener2 {

        void onItemLongClick(int position, long id);
    }

    public interface OnItemClickListener<T> {

        void onItemClick(int position, long id);
    }

    public interface ItemChildClickListener<T> {

        void onItemChildClick(View v, int pos, T data);


    }

    /**
     * Creates and binds the header row, view type -1; it must be set in modes 1, 3 and 4.
     */
    public interface TitleHolderFactory {
        RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

        void bindViewHolder(RecyclerView.ViewHolder holder, int position);
    }

    /**
     * Creates and binds the custom footer row, view type -3; it must be set in mode 4.
     */
    public interface FooterHolderFactory {
        RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

        void bindViewHolder(RecyclerView.ViewHolder holder, int position);
    }
}
