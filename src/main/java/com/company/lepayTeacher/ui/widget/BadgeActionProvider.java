/*
 * Supplies a toolbar menu action view made of an icon, a dot badge and a numeric badge, and passes
 * its clicks to a caller's listener tagged with an int. onCreateActionView inflates the view and
 * keeps its three child views, and setIcon, setBadgeVisible and setBadgeSum write to those kept
 * views, so they work only after the action view has been created.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

import com.company.lepayTeacher.R;

public class BadgeActionProvider extends ActionProvider {

    private ImageView mIvIcon;
    private ImageView mIvBadge;
    private TextView tv_badge;
    private OnClickListener onClickListener;
    private int clickWhat;
    /**
     * Every click on the action view is forwarded with whatever clickWhat holds at click time, and
     * clicks before a listener is set are dropped.
     */
    private View.OnClickListener onViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onClickListener != null) {
                onClickListener.onClick(clickWhat);
            }
        }
    };

    /**
     * Creates a new instance.
     *
     * @param context Context for accessing resources.
     */
    public BadgeActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        // The view is sized as a square of the default action bar height so it fills the bar slot.
        int dimension = getContext().getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dimension,
                dimension);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_menu_badge_provider, null, false);
        view.setLayoutParams(layoutParams);
        mIvIcon = view.findViewById(R.id.iv_icon);
        mIvBadge = view.findViewById(R.id.iv_badge);
        tv_badge = view.findViewById(R.id.tv_badge);
        view.setOnClickListener(onViewClickListener);
        return view;
    }

    public void setOnClickListener(int what, OnClickListener onClickListener) {
        this.clickWhat = what;
        this.onClickListener = onClickListener;
    }

    public void setIcon(int resId) {
        mIvIcon.setImageResource(resId);
    }

    public void setBadgeVisible(boolean visible) {
        mIvBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The count text shows only for positive sums and is capped, so 5 shows "5", 150 shows "99+",
     * and 0 or a negative value hides the text, while the dot badge is left as it was.
     */
    public void setBadgeSum(int sum) {
        if (sum > 0) {
            tv_badge.setVisibility(View.VISIBLE);
            tv_badge.setText(String.valueOf(sum));
            if (sum > 99) {
                tv_badge.setText("99+");
            }
        } else {
            tv_badge.setVisibility(View.GONE);
        }
    }


    public interface OnClickListener {
        void onClick(int what);
    }
}
