/*
 * A horizontal row of TouchRatingBar star children that the user fills by touch. rebuildBars
 * creates countNum children sized from widthAndHeight and dividerWidth, and shrinks them toward
 * the ends when halfStep is on and the count is odd; each rebuild resets sumProgress to the star
 * count. While editable, the row takes touches away from its children, maps the touch X onto each
 * child's bounds as a fill fraction that the child snaps to its threshold, and reports the summed
 * progress scaled by sumProgress. setCurProgress goes the other way, spreading a total across the
 * children after a post.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.util.ScreenUtils;

public class EvaluateTouchRatingBar extends LinearLayout {
    private OnRatingChangeListener ratingListener;
    private float widthAndHeight;                       //小星星高度
    private float dividerWidth;                          //小星星间距
    private int starResId = -1;            //小星星图片id
    private int countNum;                           //小星星个数
    private int countSelected;                      //默认选中星星个数
    private boolean canEdit;                            //是否可编辑
    private boolean halfStep;                           //是否按位置缩小星星
    private float threshold = 0.5f;                     //精度：默认0.5
    /**
     * This is the value the whole row stands for when all stars are full. The constructor and
     * every rebuild reset it to countNum, so any setSumProgress call must come after setCountNum
     * or setCountSelected.
     */
    private float sumProgress = 1f;                     //总进度
    private float curProgress = 0f;                     //当前进度

    public EvaluateTouchRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EvaluateRatingBar);
        // The attributes are read by position in the EvaluateRatingBar styleable array; the
        // defaults are 5 stars, none selected and not editable.
        countNum = typedArray.getInt(4, 5);
        countSelected = typedArray.getInt(1, 0);
        canEdit = typedArray.getBoolean(0, false);
        halfStep = typedArray.getBoolean(2, false);  // 当星星总数为奇数，如5颗星，才会有效果

        widthAndHeight = typedArray.getDimension(6,
                ScreenUtils.dpToPx(context, 30));
        dividerWidth = typedArray.getDimension(3,
                ScreenUtils.dpToPx(context, 0));
        starResId = typedArray.getResourceId(5, -1);
        sumProgress = countNum;

        rebuildBars();
    }

    public int getCountNum() {
        return countNum;
    }

    /**
     * The rebuild throws away the existing children along with their fill, and it resets
     * sumProgress to the new count.
     */
    public void setCountNum(int countNum) {
        this.countNum = countNum;
        rebuildBars();
    }

    public int getCountSelected() {
        return countSelected;
    }

    /**
     * Counts above countNum are ignored; any accepted value triggers a full rebuild.
     */
    public void setCountSelected(int countSelected) {
        if (countSelected > countNum)
            return;
        this.countSelected = countSelected;
        rebuildBars();
    }

    /**
     * The size is only stored here and takes effect at the next rebuildBars.
     */
    public void setWidthAndHeight(float widthAndHeight) {
        this.widthAndHeight = widthAndHeight;
    }

    public void setDividerWidth(float dividerWidth) {
        this.dividerWidth = dividerWidth;
    }

    /**
     * 重新初始化小星星
     */
    private void rebuildBars() {
        // The old children are cleared first, so a rebuild never stacks a second set of stars.
        removeAllViews();
        sumProgress= countNum;
        for (int i = 0; i < countNum; i++) {
            TouchRatingBar starView = new TouchRatingBar(getContext());
            // Child ids run from 0 to countNum-1 in left-to-right order.
            starView.setId(i);
            LinearLayout.LayoutParams params;
            // A size of 0 gives wrap_content, and then each child takes the size of its own
            // bitmap.
            if (widthAndHeight == 0) {
                params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams((int) widthAndHeight, (int) widthAndHeight);
            }
            if (halfStep && countNum % 2 != 0) {
                //减小星星的宽高
                Log.e("xxx", params.width + "");
                // y is the distance from the nearer end. For 5 stars countNum/2 is 2, so i = 0..4
                // gives y = 0,1,2,1,0 and scales of 1/3, 2/3, 1, 2/3, 1/3; the middle star keeps
                // its full size.
                int y=(i > countNum / 2)?(countNum-1-i):i;
                float x = (float) (y+1) / (countNum / 2 + 1);
                // The int width is multiplied by the float scale and truncated, so 90 px at 1/3
                // becomes 30 px, and the height is set to match.
                params.width *= x;
                params.height = params.width;
            }
            //增加星星间距
            params.gravity = Gravity.CENTER_VERTICAL;
            // The first star gets only a right margin and the last only a left margin, so the
            // outer edges stay flush. Each inner gap is 2*dividerWidth wide. A single star takes
            // the i == 0 branch.
            if (i == 0 || i == countNum - 1) {
                if (i == 0)
                    params.rightMargin = (int) dividerWidth;
                else if (i == countNum - 1)
                    params.leftMargin = (int) dividerWidth;
            } else {
                params.leftMargin = (int) dividerWidth;
                params.rightMargin = (int) dividerWidth;
            }

            addView(starView, params);
            // The default drawable replaces -1 once and stays in the field, so later rebuilds
            // reuse it.
            if (starResId == -1)
                starResId = R.mipmap.score_icon_star_normal1;
            starView.setBackgroundResource(starResId);
            // The children take the canEdit value as it stands at this rebuild.
            starView.setEnabled(canEdit);
            starView.setThreshold(threshold);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public OnRatingChangeListener getOnRatingChangeListener() {
        return ratingListener;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    /**
     * 评星变化监听器
     */
    public interface OnRatingChangeListener {
        void onRatingChanged(float ratingValue);
    }

    /**
     * 是否拦截点击事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While editable, the row takes every touch sequence for itself, so the children never see
        // the events and the fill is decided here.
        if (!canEdit)
            return false;
        else
            return true;
    }

    int touchCount = 0;

    /**
     * 触摸效果
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        Log.e("onChange", "onChange=======canEdit====" + canEdit);
        if (!canEdit)
            return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// 手指按下

                handleTouch(event);

                break;
            case MotionEvent.ACTION_MOVE:// 手指移动
                // Only every third move event is handled, which limits redraws and listener calls.
                // The counter keeps its value across gestures.
                touchCount++;
                if (touchCount % 3 == 0) {
                    touchCount = 0;

                    handleTouch(event);
                }
                break;


            case MotionEvent.ACTION_UP:// 手指抬起

                // The lift is always handled, so the final position sets the fill even if the last
                // moves were skipped.
                handleTouch(event);

                break;
        }
        // Returning true keeps the move and up events coming for the rest of the gesture.
        return true;
    }

    private void handleTouch(MotionEvent event) {
        int count = getChildCount();
        for (int k = 0; k < count; k++) {
            TouchRatingBar view = (TouchRatingBar) getChildAt(k);
            // The event's X and the children's left/right edges share this layout's coordinates.
            // For example, a star spanning 100..190 with a touch at x = 145 gets 45/90 = 0.5;
            // stars wholly left of the touch fill fully and those to its right empty.
            setBarFill(view, view.getLeft(), view.getRight(), (int) event.getX());
        }

        if (ratingListener != null) {
            ratingListener.onRatingChanged(getCurProgress());
        }
    }

    private void setBarFill(TouchRatingBar view, int left, int right, int x) {
        if (x >= right) {
            view.setValueUIThread(1.0f);
            return;
        }
        if (x <= (left)) {
            view.setValueUIThread(0.0f);
            return;
        }

        int i = (right - left);
        int x1 = (x - (left));
        // The zero-width guard covers a child that has not been laid out yet, where left equals
        // right.
        if (i != 0)
            view.setValueUIThread(x1 * 1.0f / i );
        else {
            view.setValueUIThread(0.0f);
        }
    }

    public float getThreshold() {
        return threshold;
    }

    /**
     * The threshold is pushed to the children that already exist, and rebuildBars applies the
     * stored value to new ones.
     */
    public void setThreshold(float threshold) {
        this.threshold = threshold; //传入一个0-1f之间的浮点数，默认0.5
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TouchRatingBar view = (TouchRatingBar) getChildAt(i);
            view.setThreshold(threshold);
        }
    }

    public float getSumProgress() {
        return sumProgress;
    }

    /**
     * 自定义的最大值，默认为星星个数
     */
    public void setSumProgress(float sumProgress) {
        this.sumProgress = sumProgress;
    }

    /**
     * 获取当前的进度值（按照自定义的sumProgress计算）
     */
    public float getCurProgress() {
        // Each star is worth sumProgress / count. With sumProgress 10 and 5 stars, each is worth
        // 2, so fills of 1, 1, 0.5, 0, 0 give 2+2+1 = 5. With no children the loop does not run
        // and 0 is returned.
        int count = getChildCount();
        curProgress=0;
        float itemMax = sumProgress / count;
        for (int i = 0; i < count; i++) {
            TouchRatingBar view = (TouchRatingBar) getChildAt(i);
            curProgress=curProgress+(view.getCurProgress() * itemMax);
        }
        return curProgress;
    }

    /**
     * 设置当前进度，按照sumProgress计算
     */
    public void setCurProgress(final float progress){
        // The spreading is posted so that it runs after pending layout. A child's fill offset
        // depends on the width it records during measure, so doing this earlier would leave the
        // stars drawn empty.
        curProgress=progress;
        post(new Runnable() {
            @Override
            public void run() {
                int count = getChildCount();
                float itemMax = sumProgress / count;

                for (int i = 0; i < count; i++) {
                    TouchRatingBar view = (TouchRatingBar) getChildAt(i);
                    // With sumProgress 5, 5 stars and progress 2.5, stars 0 and 1 are full, star 2
                    // gets 0.5, and star 3 gets -0.5, which the child snaps to 0.
                    if (progress / itemMax > (i + 1)) {
                        view.setValueUIThread(1.0f);
                    } else {
                        view.setValueUIThread((progress - i * itemMax) / itemMax);
                    }
                }
            }
        });

    }

    /**
     * Only the flag changes here, which is enough to gate touch handling; the children's enabled
     * state changes only on the next rebuild.
     */
    public void setCanEdit(boolean canEdit){
        this.canEdit=canEdit;
    }
}
