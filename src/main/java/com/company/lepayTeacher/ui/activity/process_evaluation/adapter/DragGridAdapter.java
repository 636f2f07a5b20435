/*
 * Shows ClassifyItem labels in a grid RecyclerView that can switch into an edit mode, where labels
 * can be dragged to reorder them and tapped to remove them. A long press turns on edit mode and
 * starts a drag through the ItemTouchHelper given to the constructor. While edit mode is on, a
 * touch that moves more than 100 ms after it began also starts a drag. Reorders arrive through
 * onItemMove and removals go through removeItem; both change the caller's list in place, and
 * getSelectedItems returns that list. A removal can be shown by sliding a bitmap snapshot of the
 * tapped label toward a grid slot near the end.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.sorted.helper.OnDragVHListener;
import com.company.lepayTeacher.ui.widget.sorted.helper.OnItemMoveListener;

import java.util.List;

public class DragGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {// 为拖动排序操作提供支持

    /**
     * The caller's list, changed in place by onItemMove and removeItem.
     */
    private List<ClassifyItem> items;
    private LayoutInflater inflater;
    private OnItemClickListener listener; // click listener interface
    /**
     * Set by enterEditMode and cleared by exitEditMode. It decides icon visibility on bind,
     * whether a tap removes a label, and whether touch moves start drags.
     */
    private boolean editMode; // edit mode
    /**
     * Time of the last ACTION_DOWN seen in edit mode, shared by every row; it is reset to 0 on up
     * or cancel.
     */
    private long touchStartTime;
    /**
     * Every drag in this adapter begins with a startDrag call on this helper, from the long-click
     * or touch listener.
     */
    private ItemTouchHelper itemTouchHelper;// item 手动拖动辅助类

    public interface OnItemClickListener {
        void onItemClick(View view, int position); // item click callback
    }

    class LabelViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener { // 标签Item
        private TextView label;// 标签文字
        private ImageView editIcon;// "删除"图标

        public LabelViewHolder(View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.tv);
            editIcon = itemView.findViewById(R.id.img_edit);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemFinish() {
        }
    }

    public DragGridAdapter(Context context, ItemTouchHelper itemTouchHelper, List<ClassifyItem> items) {
        inflater = LayoutInflater.from(context);
        this.itemTouchHelper = itemTouchHelper;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                // 初始化标签item的提供者
                viewHolder = initLabelViewHolder(parent);
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder initLabelViewHolder(final ViewGroup parent) {

        // 创建一个标签Item
        View itemView = inflater.inflate(R.layout.adapter_item_pe_text_label, parent, false);

        // 使用一个标签ViewHolder来携带它
        final LabelViewHolder holder = new LabelViewHolder(itemView);

        // 添加标签的点击事件
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 获取标签在列表中的索引
                final int currentPostion = holder.getAdapterPosition();

                // In edit mode a tap removes the label as well as reporting it; outside edit mode
                // the tap is only reported.
                if (editMode) {
                    // 不可删除的标签不响应点击
                    if (currentPostion < 0 || currentPostion >= items.size() || !items.get(currentPostion).isChecked()) {
                        return;
                    }

                    // parent is the ViewGroup this holder was created in by onCreateViewHolder,
                    // which is the RecyclerView itself.
                    final RecyclerView mRecyclerView = (RecyclerView) parent;

                    // Looks up the view at position items.size(), one past the last index, as the
                    // slide target; findViewByPosition gives null when no attached view holds that
                    // position.
                    final View lastView = mRecyclerView.getLayoutManager().findViewByPosition(items.size());
                    final View currentView = mRecyclerView.getLayoutManager().findViewByPosition(currentPostion);

                    // The slide runs only when that target view is a current child of the
                    // RecyclerView; otherwise the label is removed without animation.
                    if (mRecyclerView.indexOfChild(lastView) >= 0) {//如果大于等于0表示没有划出可视范围
                        // The grid's span count, i.e. the number of columns.
                        final int offset = ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount();
                        final int lastPosition[] = {lastView.getLeft(), lastView.getTop()};

                        // When the item count is a multiple of the column count, the target
                        // becomes the last item's view instead. With 4 columns and 8 items, 8 % 4
                        // == 0, so the slot of position 7 is used.
                        if (items.size() % offset == 0) {
                            View view2 = mRecyclerView.getLayoutManager().findViewByPosition(items.size() - 1);
                            lastPosition[0] = view2.getLeft();
                            lastPosition[1] = view2.getTop();
                        }
                        // 回调OnItemClickListener的onItemClick方法
                        listener.onItemClick(view, currentPostion);
                        removeItem(holder);
                        // currentView was looked up before the removal, so the snapshot shows the
                        // tapped label.
                        animateDropToSlot(mRecyclerView, currentView, lastPosition[0], lastPosition[1]);
                    } else {
                        // 回调OnItemClickListener的onItemClick方法
                        listener.onItemClick(view, currentPostion);
                        removeItem(holder);
                    }
                } else {
                    // 回调OnItemClickListener的onItemClick方法
                    listener.onItemClick(view, currentPostion);
                }
            }
        });

        // 为标签添加长按事件
        holder.label.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press outside edit mode turns edit mode on first; in either case the
                // pressed label starts dragging.
                if (!editMode) {
                    // 进入编辑模式
                    enterEditMode((RecyclerView) parent);
                }
                // 让Item可以被随意拖动
                itemTouchHelper.startDrag(holder);
                // 返回true
                return true;
            }
        });

        holder.label.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {


                // Outside edit mode this listener does nothing and leaves the event to the click
                // and long-click listeners.
                if (editMode) {
                    switch (androidx.core.view.MotionEventCompat.getActionMasked(event)) {
                        case MotionEvent.ACTION_DOWN:
                            touchStartTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // A move more than 100 ms after the down starts a drag, so a quick tap
                            // still counts as a click.
                            if (System.currentTimeMillis() - touchStartTime > 100) {
                                itemTouchHelper.startDrag(holder);
                            }
                            return false;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            touchStartTime = 0;
                            break;
                    }
                }

                // Returning false never consumes the event, so click and long-click handling still
                // run.
                return false;
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof LabelViewHolder) {
            LabelViewHolder holder = (LabelViewHolder) viewHolder;
            // 设置标签名字
            holder.label.setText(items.get(position).getName());
            // Rows bound while in edit mode show the icon for every item, whatever its checked
            // flag. enterEditMode, by contrast, hides the icon for unchecked items on rows already
            // on screen.
            if (editMode) {
                holder.editIcon.setVisibility(View.VISIBLE);
            } else {
                holder.editIcon.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Slides a snapshot of currentView from its own place to the given left/top, which are in the
     * same child coordinates as currentView.getLeft and getTop.
     */
    private void animateDropToSlot(RecyclerView mRecyclerView, View currentView, float left, float top) {
        final ViewGroup parent = (ViewGroup) mRecyclerView.getParent();
        // The snapshot is added to the RecyclerView's parent so it is drawn above the grid.
        final ImageView dragImage = createDragImage(parent, mRecyclerView, currentView);
        // Turns the target position into an offset from the label's current place; a label at left
        // 200 sliding to left 50 moves by -150.
        left -= currentView.getLeft();
        top -= currentView.getTop();
        Animation mBoundAnim = createSlideAnimation(left, top);
        // The real view is hidden while the copy moves so the label is not drawn twice.
        currentView.setVisibility(View.INVISIBLE);
        dragImage.startAnimation(mBoundAnim);
        mBoundAnim.setAnimationListener(new Animation.AnimationListener() {
            // Once the 360 ms slide ends, the snapshot is removed and the real view is shown
            // again.
            public void onAnimationEnd(Animation animation) {
                parent.removeView(dragImage);
                if (currentView.getVisibility() == View.INVISIBLE) {
                    currentView.setVisibility(View.VISIBLE);
                }
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });

    }

    /**
     * 移除标签
     *
     * @param holder 标签ViewHolder
     */
    private void removeItem(LabelViewHolder holder) {
        // 获取到当前标签Item在列表中的poisition索引
        int currentPosition = holder.getAdapterPosition();

        // Reads the position again at removal time and ignores any index past the last one.
        if (currentPosition > items.size() - 1) {
            return;
        }

        // Removing from the list and then calling notifyItemRemoved keeps getItemCount and the
        // RecyclerView in step.
        items.remove(currentPosition);
        notifyItemRemoved(currentPosition);
    }

    /**
     * 返回标签数据列表
     */
    public List<ClassifyItem> getSelectedItems() {
        // Returns the live list with every reorder and removal made through this adapter already
        // applied.
        return items;
    }


    /**
     * 生成一个用于拖动的item快照
     *
     * @param parent         GridView的ViewGroup(即FrameLayout)
     * @param mRecyclerView
     * @param itemView       产生快照的对应的item
     * @return
     */
    private ImageView createDragImage(ViewGroup parent, RecyclerView mRecyclerView, View itemView) {
        // Dropping the old cache and then enabling it again makes getDrawingCache render the view
        // as it looks now.
        itemView.destroyDrawingCache();
        itemView.setDrawingCacheEnabled(true);
        ImageView mDragImageView = new ImageView(mRecyclerView.getContext());
        // The bitmap is made before the cache is disabled, because disabling it drops the cached
        // image.
        Bitmap mDragBitmap = Bitmap.createBitmap(itemView.getDrawingCache());
        mDragImageView.setImageBitmap(mDragBitmap);
        itemView.setDrawingCacheEnabled(false);
        int location[] = new int[2];
        itemView.getLocationOnScreen(location);
        //获取item距离recycleview顶部的距离
        int recycle[] = new int[2];
        mRecyclerView.getLocationOnScreen(recycle);
        // The params are FrameLayout params sized to the bitmap, so parent is used as a
        // FrameLayout.
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(mDragBitmap.getWidth(), mDragBitmap.getHeight());
        // The left margin is the item's screen x. The top margin is its screen y minus the
        // RecyclerView's screen y: an item at y 700 with the RecyclerView at y 300 gives 400.
        layout.setMargins(location[0], location[1] - recycle[1], 0, 0);
        parent.addView(mDragImageView, layout);
        return mDragImageView;
    }

    @Override
    public void onItemMove(int starPosition, int endPosition) {
        ClassifyItem classifyItem = items.get(starPosition);
        items.remove(starPosition);
        items.add(endPosition, classifyItem);

        notifyItemMoved(starPosition, endPosition);

    }


    // 设置Item点击监听
    public void setViewClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // 开启编辑模式（显示标签删除图标）
    private void enterEditMode(RecyclerView mRecyclerView) {
        editMode = true;
        // 取出Item总数
        int count = mRecyclerView.getChildCount();
        // 显示每一个Item的删除图标
        for (int i = 0; i < count; i++) {
            View itemView = mRecyclerView.getChildAt(i);
            ImageView editIcon = itemView.findViewById(R.id.img_edit);
            // Pairs the i-th attached child with items.get(i). Unchecked items hide the icon with
            // GONE; all others show it.
            ClassifyItem classifyItem = items.get(i);
            if (editIcon != null) {
                if (classifyItem != null && !classifyItem.isChecked()) {
                    editIcon.setVisibility(View.GONE);
                } else {
                    editIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Turns off edit mode and hides the icon on attached rows; rows bound later are hidden by
     * onBindViewHolder.
     */
    public void exitEditMode(RecyclerView mRecyclerView) {
        editMode = false;
        int count = mRecyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mRecyclerView.getChildAt(i);
            ImageView editIcon = itemView.findViewById(R.id.img_edit);
            if (editIcon != null) {
                editIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 创建一个适用于移动的动画
     *
     * @param offsetLeft
     * @param offsetTop
     * @return
     */
    private TranslateAnimation createSlideAnimation(float offsetLeft, float offsetTop) {
        // X and Y start at 0 relative to the view and end at the absolute offsets given, over 360
        // ms. fillAfter keeps the copy at the end point until it is removed.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, offsetLeft, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, offsetTop);
        anim.setDuration(360);
        anim.setFillAfter(true);
        return anim;
    }

}
