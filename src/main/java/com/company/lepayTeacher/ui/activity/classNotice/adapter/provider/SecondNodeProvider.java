/*
 * Renders the child rows of the tree: a title plus, when the node carries a CnStudentEntity, a
 * read or unread label coloured by that student's read flag. View type 2 pairs it with SecondNode
 * in ClassNoticeNodeAdapter.
 */
package com.company.lepayTeacher.ui.activity.classNotice.adapter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.cn.CnStudentEntity;
import com.company.lepayTeacher.model.entity.tree.SecondNode;

public class SecondNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cn_receipt_node_second;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        SecondNode entity = (SecondNode) data;
        helper.setText(R.id.title, entity.getTitle());

        Object secondNode = entity.getData();
        // For any other data object only the title is set, and read_flag keeps the text and colour
        // the recycled view last had.
        if (secondNode instanceof CnStudentEntity) {
            CnStudentEntity studentEntity = (CnStudentEntity) secondNode;
            // Only 0 counts as unread (red); every other value shows 已读 in grey.
            helper.setText(R.id.read_flag, studentEntity.isHasRead() == 0 ? "未读" : "已读");
            helper.setTextColorRes(R.id.read_flag, studentEntity.isHasRead() == 0 ? R.color.f61616 : R.color.gray_a3a3a3);
        }
    }
}
