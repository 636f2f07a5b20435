/*
 * Row container that slides horizontally to reveal a menu to the right of its content. The first
 * child is the content and the second the menu; onLayout places the menu just past the content's
 * right edge, and sliding is a horizontal scroll of this view between 0 and the menu width.
 * onInterceptTouchEvent takes the gesture from the children once the finger has moved more than 8
 * px sideways. onTouchEvent drags and on release snaps through openMenu or closeMenu, and
 * computeScroll drives the Scroller animation. A listener hears each press, open and close, and
 * disableSlide turns sliding off.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class SlideLayout extends FrameLayout {
    private static final String TAG = SlideLayout.class.getSimpleName();
    /**
     * startX and startY hold the previous event position for per-move deltas; downX and downY hold
     * the press position for the total drag distance.
     */
    private float startX, startY;
    private float downX, downY;
    private Scroller scroller;
    //内容的布局
    private View contentView;
    //菜单布局
    private View menuView;
    //内容布局宽度
    private int contentWidth;
    //菜单布局宽度
    private int menuWidth;
    //布局总高度
    private int viewHeight;
    //是否禁用滑动
    private boolean disableSlide = false;

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    /**
     * 获取布局文件中存在的内容view
     * 单个item中第一个子view必须为内容布局，第二个为菜单布局
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        menuView = getChildAt(1);
    }

    /**
     * 测量宽、高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached after every measure pass; menuWidth is the scroll limit for both dragging and
        // openMenu.
        contentWidth = contentView.getMeasuredWidth();
        menuWidth = menuView.getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    /**
     * 布局
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // FrameLayout first places the menu at the left like the content; it is then moved to
        // start at contentWidth, off screen until scrollX grows.
        menuView.layout(contentWidth, 0, contentWidth + menuWidth, viewHeight);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (disableSlide) {
            //不处理滑动事件
            return super.onTouchEvent(event);
        }
        boolean touch;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = startX = event.getX();
                downY = startY = event.getY();
                touch = true;
                break;
            case MotionEvent.ACTION_UP:
                //手指抬起的时候判断显示的具体位置
                if (getScrollX() < menuWidth / 2) {
                    closeMenu();
                } else {
                    openMenu();
                }
                touch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                //手指移动的时候
                float moveX = event.getX();
                float moveY = event.getY();
                float disX = moveX - startX;
                // Moving the finger left (negative disX) raises scrollX and uncovers the menu;
                // e.g. scrollX 50 and disX -30 give 80, and results are clamped to 0..menuWidth.
                int toScrollX = (int) (getScrollX() - disX);
                if (toScrollX < 0) {
                    //越界修正
                    toScrollX = 0;
                } else if (toScrollX > menuWidth) {
                    //越界修正
                    toScrollX = menuWidth;
                }
                scrollTo(toScrollX, getScrollY());
                //重新获取坐标
                startX = event.getX();
                startY = event.getY();
                float moveXUp = Math.abs(moveX - downX);
                float moveYUp = Math.abs(moveY - downY);
                // Once the total drag is mainly sideways and over 8 px, the parent is told not to
                // intercept, so a scrolling parent cannot take the gesture back.
                if (moveXUp > moveYUp && moveXUp > 8) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                touch = true;
                break;
            default:
                touch = true;
                break;
        }
        return touch;
    }

    /**
     * 事件拦截
     * 左右滑动拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (disableSlide) {
            //不处理滑动事件
            return false;
        }
        boolean isIntercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = startX = ev.getX();
                // onDown fires on each press the layout sees while sliding is enabled, before any
                // child handles it.
                if (onStateChangeListenter != null) {
                    onStateChangeListenter.onDown(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                float dx = moveX - startX;
                startX = ev.getX();
                float dxMove = Math.abs(moveX - downX);
                // Measured from the press point, not the last event, so slow drags also pass the 8
                // px threshold.
                if (dxMove > 8) {
                    //当手指拖动值大于8的时候，应该交给SlideLayout处理意为不让孩子处理
                    isIntercept = true;
                }
                break;
        }
        if (isIntercept) {
            // True is returned so the layout takes the gesture from its children and can slide.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 打开菜单
     */
    public void openMenu() {
        //平滑移动到指定位置
        int dx = menuWidth - getScrollX();//scroll偏移量应为 menuWidth - getScrollX();
        // Animates from the current scrollX by menuWidth - scrollX, ending with the menu fully
        // shown; invalidate triggers the draw that runs computeScroll.
        scroller.startScroll(getScrollX(), getScrollY(), dx, getScrollY());
        //刷新
        invalidate();
        if (onStateChangeListenter != null) {
            onStateChangeListenter.onOpen(this);
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Animates back to scrollX 0 by the negative of the current offset.
        int dx = 0 - getScrollX();//如果要关闭应为 - getScrollX();
        scroller.startScroll(getScrollX(), getScrollY(), dx, getScrollY());
        //刷新
        invalidate();
        if (onStateChangeListenter != null) {
            onStateChangeListenter.onClose(this);
        }
    }

    /**
     * @see View#computeScroll()
     * 系统在绘制View的时候会调用本方法，用于推进Scroller的平滑滚动
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        //判断是否执行结束
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * 设置状态改变的监听
     */
    private OnStateChangeListenter onStateChangeListenter;

    public void setOnStateChangeListenter(OnStateChangeListenter onStateChangeListenter) {
        this.onStateChangeListenter = onStateChangeListenter;
    }

    /**
     * 状态改变的监听类
     */
    public interface OnStateChangeListenter {
        void onOpen(SlideLayout slideLayout);

        void onClose(SlideLayout slideLayout);

        void onDown(SlideLayout slideLayout);
    }

    public boolean isDisableSlide() {
        return disableSlide;
    }

    public void setDisableSlide(boolean disableSlide) {
        this.disableSlide = disableSlide;
    }
}
