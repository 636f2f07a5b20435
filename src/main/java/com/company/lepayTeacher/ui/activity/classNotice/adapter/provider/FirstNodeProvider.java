/*
 * Renders the top-level, expandable rows of a two-level tree list: each row shows a title and an
 * arrow whose angle reflects whether the node is open, with the row's checkbox hidden. A tap asks
 * the adapter to toggle the node and rebind it with payload 110. The payload form of convert then
 * animates the arrow instead of snapping it.
 */
package com.company.lepayTeacher.ui.activity.classNotice.adapter.provider;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.tree.FirstNode;
import com.company.lepayTeacher.ui.util.Logger;

import java.util.List;

public class FirstNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Must match the 1 that ClassNoticeNodeAdapter.getItemType returns for FirstNode, or these
        // rows will not be routed to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cn_choose_item_node_first;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        FirstNode entity = (FirstNode) data;
        helper.setText(R.id.title, entity.getTitle());
        // Logs the node's total and selected counts at error level on every bind; neither count is
        // shown in the row.
        Logger.logError("position==getAllDataNum="+entity.getAllDataNum()+"==SecondNode====="+entity.getSelectDataNum()+"==="+entity.getTitle());
        helper.setImageResource(R.id.iv, R.drawable.lepay_icon_arrow_forth);
        AppCompatCheckBox toggle = helper.getView(R.id.item_toggle);
        toggle.setVisibility(View.GONE);
        // A full bind sets the angle directly, so a new or recycled view shows the current state
        // without animating.
        rotateArrow(helper, data, false);
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data, List<?> payloads) {
        // Only the 110 payload passed by onClick does anything here; any other payload leaves the
        // row as it was, because this overload does not fall back to a full convert.
        for (Object checkAll : payloads) {
            if (checkAll instanceof Integer && (int) checkAll == 110) {
                rotateArrow(holder, data, true);
            }
        }
    }

    private void rotateArrow(BaseViewHolder helper, BaseNode data, boolean stateChange) {
        FirstNode entity = (FirstNode) data;
        ImageView imageView = helper.getView(R.id.iv);
        // Open nodes point at 0 degrees and closed ones at 90; the angle follows the node's state
        // at bind time.
        if (entity.isExpanded()) {
            if (stateChange) {
                // A 100 ms decelerating turn toward the open angle.
                ViewCompat.animate(imageView).setDuration(100L).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
            } else {
                imageView.setRotation(0f);
            }
        } else {
            if (stateChange) {
                ViewCompat.animate(imageView).setDuration(100L).setInterpolator(new DecelerateInterpolator()).rotation(90f).start();
            } else {
                imageView.setRotation(90f);
            }
        }
    }

    /**
     * Toggles only this node, with animation and change notification on, and hands 110 over as the
     * payload so the row rebinds through the payload overload.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // 展开或收起，110 作为刷新箭头的标记
        getAdapter().expandOrCollapse(position, true, true, 110);
    }
}
