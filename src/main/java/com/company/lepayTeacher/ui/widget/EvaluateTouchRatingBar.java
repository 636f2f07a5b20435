/*
 * Builds a horizontal row of countNum TouchRatingBar star children from XML attributes and turns
 * finger position into per-star fill values. initView rebuilds all children when the count or
 * selection is set, sizing and spacing them and giving each the shared threshold. When canEdit is
 * set, the row handles touches itself: DOWN, UP and every third MOVE go through updateProgress,
 * which fills each star from the finger's x and then reports the weighted total to the listener.
 * getCurProgress and setCurProgress convert between that total and per-star values, using
 * sumProgress divided by the child count.
 */
package com.company.lepayTeacher.ui.widget;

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
    private OnRatingChangeListener mOnRatingChangeListener;
    /**
     * Fraction given to every star on build and by setThreshold; how it affects a star's reported
     * progress is decided in TouchRatingBar.
     */
    private float threshold = 0.5f;
    /**
     * Total score the full row stands for; it is reset to countNum on every rebuild, so a value
     * from setSumProgress lasts only until the next initView.
     */
    private float sumProgress = 1f;
    private float curProgress = 0f;
    private int countNum;// 个数
    private int countSelected;
    private boolean differentSize;// 大小不一样
    private boolean canEdit;// 该View可以编辑
    private float widthAndHeight;// 长和宽
    private float dividerWidth;// 间隔
    private int stateResId;

    public EvaluateTouchRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each attribute is read by its index in the EvaluateRatingBar styleable, with a default
        // when it is absent: five stars, none selected, not editable, equal sizes, 30dp squares
        // and no gap.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EvaluateRatingBar);

        countNum = typedArray.getInt(4, 5);
        countSelected = typedArray.getInt(1, 0);
        canEdit = typedArray.getBoolean(0, false);
        differentSize = typedArray.getBoolean(2, false);
        widthAndHeight = typedArray.getDimension(6, ScreenUtils.dpToPx(context, 30));
        dividerWidth = typedArray.getDimension(3, ScreenUtils.dpToPx(context, 0));
        // -1 marks no custom drawable, and initView then swaps in the default star.
        stateResId = typedArray.getResourceId(5, -1);
        sumProgress=countNum;
        initView();
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
        initView();
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setCountSelected(int countSelected) {
        if (countSelected>countNum) return;
        this.countSelected = countSelected;
        initView();
    }

    private void initView() {
        // Children are discarded and recreated, so any fill values set on the old stars are lost.
        removeAllViews();
        sumProgress=countNum;
        for (int i = 0; i < countNum; i++) {
            TouchRatingBar ratingBar = new TouchRatingBar(getContext());
            // Children get ids 0 to countNum-1 in order.
            ratingBar.setId(i);
            LayoutParams layoutParams;
            if (widthAndHeight == 0) {//默认的wrap
                layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            } else
                layoutParams = new LayoutParams((int) widthAndHeight, (int) widthAndHeight);
            // For an odd count the stars grow toward the middle. With five 30px stars the divisor
            // is 5/2+1 = 3 and j runs 1,2,3,2,1, giving widths 10,20,30,20,10 px. Height is set
            // equal to the new width so each star stays square.
            if (differentSize && countNum%2!=0) {
                Log.e("xxx",layoutParams.width+"");
                int j = i + 1;
                if (i>countNum/2){
                    j=countNum-i;
                }
                float result=(float) j/(countNum/2+1);
                layoutParams.width = (int) (layoutParams.width * result);
                layoutParams.height = layoutParams.width;
            }
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            //控制间隔
            if (i == 0 || i == countNum - 1) {
                if (i == 0) {
                    layoutParams.rightMargin = (int) dividerWidth;
                }else if (i == countNum-1){
                    layoutParams.leftMargin = (int) dividerWidth;
                }
            } else {
                layoutParams.leftMargin = (int) dividerWidth;
                layoutParams.rightMargin = (int) dividerWidth;
            }
            addView(ratingBar, layoutParams);

            //自定义资源
            if (stateResId == -1) {
                // The default is written back to the field, so it stays in use for later rebuilds.
                stateResId = R.mipmap.score_icon_star_normal;//默认的背景
            }
            ratingBar.setBackgroundResource(stateResId);
            ratingBar.setEnabled(canEdit);
            ratingBar.setThreshold(threshold);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public OnRatingChangeListener getOnRatingChangeListener() {
        return mOnRatingChangeListener;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener mOnRatingChangeListener) {
        this.mOnRatingChangeListener = mOnRatingChangeListener;
    }

    /**
     * When editable, every touch is intercepted so the child stars never receive it, and the
     * gesture is handled by onTouchEvent below.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canEdit) {//不可操作
            return false;
        }
        return true;//其他
    }

    /**
     * Counts MOVE events across gestures and is not reset on DOWN, so the first update during a
     * drag can come after one to three moves.
     */
    int interval = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (!canEdit) {//不可操作
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                interval++;
                if (interval % 3 == 0) {//减少执行次数
                    interval = 0;
                    updateProgress(event);
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                updateProgress(event);
                break;
        }
        return true;
    }

    /**
     * Every star is compared with the same finger x: stars wholly left of it fill, stars right of
     * it empty, and the star under it takes a fraction. After that the listener receives the
     * recomputed total.
     */
    private void updateProgress(MotionEvent event) {
        int count = getChildCount();
        TouchRatingBar touchRatingBar;
        for (int i = 0; i < count; i++) {
            touchRatingBar = (TouchRatingBar) getChildAt(i);
            int left = touchRatingBar.getLeft();
            int right = touchRatingBar.getRight();
            int currentX = (int) event.getX();
            setValue(touchRatingBar, left, right, currentX);
        }
        if (mOnRatingChangeListener != null) {
            mOnRatingChangeListener.onChange(getCurProgress());
        }
    }

    /**
     * 对某个touchBar，设置进度
     *
     * @param indicator RatingBar
     * @param left      ratingBar左边的位置
     * @param right     ratingBar右边的位置
     * @param position  当前手指位置
     */
    private void setValue(TouchRatingBar indicator, int left, int right, int position) {
        if (position >= right) {
            indicator.setValueUIThread(1f);
        } else if (position <= left) {
            indicator.setValueUIThread(0f);
        } else {
            // The fraction is the distance into the star over its width: with left 100, right 160
            // and the finger at 130, the value is 30/60 = 0.5.
            int radiusIndicator = right - left;
            int radiusTouch = position - left;
            if (radiusIndicator != 0) {
                indicator.setValueUIThread(radiusTouch * 1f / radiusIndicator);
            } else {
                indicator.setValueUIThread(0f);
            }
        }
    }

    /**
     * 设置临界值，代表一个子RatingBar由full状态向empty状态转变时的触发点
     *
     * @param threshold 比如进度为0.34，如果threshold = 0.5f，那么进度为0
     *                  如果threshold = 0.3f，那么进度为1
     */
    public void setThreshold(float threshold) {
        this.threshold = threshold;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TouchRatingBar touchRatingBar = (TouchRatingBar) getChildAt(i);
            touchRatingBar.setThreshold(threshold);
        }
    }

    public float getThreshold() {
        return threshold;
    }

    public float getSumProgress() {
        return sumProgress;
    }

    /**
     * 设置默认的进度条数，表示多少个满
     *
     * @param sumProgress 进度条数
     */
    public void setSumProgress(float sumProgress) {
        this.sumProgress = sumProgress;
    }

    /**
     * 获取当前的进度条数
     *
     * @return 当前进度
     */
    public float getCurProgress() {
        // Each star's own progress is scaled by its share sumProgress/count and the results are
        // summed. With five stars worth 5 and fills 1,1,0.5,0,0, the result is 2.5. With no
        // children the loop is skipped and 0 is returned.
        int count = getChildCount();
        curProgress = 0;
        float curSumProgress = sumProgress / count;//该空间每个星占的分数
        TouchRatingBar touchRatingBar;
        for (int i = 0; i < count; i++) {
            touchRatingBar = (TouchRatingBar) getChildAt(i);
            curProgress += touchRatingBar.getCurProgress() * curSumProgress;
        }
        return curProgress;
    }

    /**
     * 设置当前的进度条数
     *
     * @param curProgress 当前进度
     */
    public void setCurProgress(final float curProgress) {
        this.curProgress = curProgress;
        // The fill is applied in a Runnable posted to the view's message queue, so it runs later
        // on the UI thread against whatever children exist at that time.
        post(new Runnable() {
            @Override
            public void run() {
                int count = getChildCount();
                TouchRatingBar touchRatingBar;
                float eachPro = sumProgress / count;//每一个星占的分数
                for (int i = 0; i < count; i++) {
                    touchRatingBar = (TouchRatingBar) getChildAt(i);
                    // With sumProgress 5, five stars and curProgress 2.5, eachPro is 1: stars 0
                    // and 1 pass 2.5 > i+1 and fill fully, and star 2 gets (2.5-2)/1 = 0.5.
                    if (curProgress / eachPro > i + 1) {//代表这个星是满的
                        touchRatingBar.setValueUIThread(1f);
                    } else {//代表这个星被部分填充
                        touchRatingBar.setValueUIThread((curProgress - i * eachPro) / eachPro);
                    }
                }
            }
        });
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        // Only the touch checks read the new value; stars already built keep the enabled state set
        // in initView until the next rebuild.
        this.canEdit = canEdit;
    }

    /**
     * 阻断触摸事件向下传递，必须加
     * <p>
     * 比如你用这个控件放到一个ListView中，那么当你触摸它会滑动ListView，
     * 因为ListView响应了触摸事件并拦截了此次事件的传递，要解决这个问题只需在你的控件中写上 下面的代码，这样你的onTouchEvent就不会被拦下来了。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            // The request is cleared again on UP and CANCEL, so the parent can intercept later
            // gestures.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }


    public interface OnRatingChangeListener {
        void onChange(float progress);
    }
}
