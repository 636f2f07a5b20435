/*
 * A TextView the user can drag up and down. While the finger is down, each move places the view
 * with layout(). On release, the final top is saved as a top margin so later layout passes keep
 * it. onMeasure caches the size and bottom limit that the drag is clamped to. isMoved lets a click
 * handler tell a drag from a tap, and dispatchTouchEvent keeps the parent from taking over the
 * gesture.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.company.lepayTeacher.util.ScreenUtils;

//可以移动的TextView
public class dragView extends AppCompatTextView
{
    private Context context;
    private boolean moved=false;

    public dragView(Context context) {
          super(context);
        this.context=context;
    }

    public dragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public dragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }
    private int width;
    private int height;
    private int screenWidth;
    /**
     * Lowest allowed bottom edge, which is the screen height minus the status bar height. It is
     * recomputed on every measure pass.
     */
    private int maxBottom;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        screenWidth= ScreenUtils.getScreenWidth(context);
        maxBottom=ScreenUtils.getScreenHeight(context) -getStatusBarHeight();
    }
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * True only if the last touch sequence had a move of more than half a pixel, so a click
     * handler can ignore drags.
     */
    public boolean isMoved()
    {
         return moved;
    }
    private float touchStartY;
    private int right;
    private int left;
    private int bottom;
    private int top;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                //控件最终的位置
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                // The layout params must be MarginLayoutParams. The top set by layout() during the
                // drag would be replaced on the next layout pass, so writing it as the top margin
                // keeps the dragged position. The left and right margins are reset to 0.
                layoutParams.setMargins(0, top, 0, 0);
                setLayoutParams(layoutParams);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                moved=false;
                // getY is relative to this view, and the view moves along with the finger, so this
                // start point stays valid for the whole gesture.
                touchStartY = event.getY();
                top = getTop();
                bottom = top + height;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float touchCurrentY = event.getY();
                float distance=touchCurrentY-touchStartY;

                // Moves of half a pixel or less are ignored, so a tap with slight jitter still
                // counts as a click.
                if (Math.abs(distance)>0.5)
                { //滚动
                     left = getLeft();
                     right = left + width;
                     // Moving the current top by the finger's offset keeps the same spot of the
                     // view under the finger. Example: top 100, height 50, maxBottom 1800. A
                     // distance of -120 gives top -20, clamped to 0 with bottom 50. A distance of
                     // 1800 gives bottom 1950, clamped to 1800 with top 1750.
                     top = (int) (getTop() + distance);
                     bottom= top + height;

                    if (top < 0)
                    { //已到达顶部
                        top = 0; //top置为0，不允许超过顶部边界
                        bottom=top+height;
                    }
                    else if (bottom > maxBottom)
                    { //已到达底部
                        bottom = maxBottom;
                        top=bottom-height;
                    }
                    this.layout(left, top, right, bottom);
                    moved=true;


                }
                break;
            }

        }
        // Passing the event on keeps normal press and click handling, even after a drag.
        return super.onTouchEvent(event);
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
           switch (event.getAction())
           {
               case MotionEvent.ACTION_DOWN:
                   // Stops a scrolling parent from intercepting the vertical drag; this is
                   // released again on UP or CANCEL.
                   this.getParent().requestDisallowInterceptTouchEvent(true);
                   break;
               case MotionEvent.ACTION_CANCEL:
               case  MotionEvent.ACTION_UP:
                   this.getParent().requestDisallowInterceptTouchEvent(false);
           }
               return super.dispatchTouchEvent(event);
    }
}
