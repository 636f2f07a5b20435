/*
 * Shows each evaluation category as a row with its name, a colored score total and a nested list
 * of its scoring items, and lets the teacher open a manual-scoring dialog for an item. convert
 * makes a fresh item adapter on each bind, checks whether the category has been scored and
 * computes the total it shows. It also wires two ways back: the item adapter's score-change
 * callback recomputes this row's total in place, while the dialog's submit callback writes the
 * item's score, remark and pictures into the data list and rebinds everything. The caller supplies
 * the dialog and fragment manager, and all rows share them. getFlatSecondList and getScoredCount
 * read the same data list.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.CommonScorePicEntity;
import com.company.lepayTeacher.model.entity.classEvaluationClassDetailListModel;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.ClassScoreDialog;
import com.company.lepayTeacher.ui.util.ClickThrottle;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class classEvaluationClassDetailListAdapter extends BaseRecyclerAdapter<classEvaluationClassDetailListModel> {
    /**
     * The three spans are made once and reused on every bind: dark gray always colors the trailing
     * unit character, and blue or light gray colors the number, depending on whether the category
     * can be scored.
     */
    private ForegroundColorSpan darkGraySpan;
    private ForegroundColorSpan blueSpan;
    private ForegroundColorSpan lightGraySpan;
    /**
     * Prints at most two decimals and drops trailing zeros, e.g. 7.5 gives "7.5", 8.0 gives "8"
     * and 3.456 gives "3.46".
     */
    private DecimalFormat scoreFormat = new DecimalFormat("#.##");
    private Activity activity;
    /** 共享的手动打分弹窗实例 */
    private ClassScoreDialog manualScoreDialog;
    /** FragmentManager（用于显示弹窗） */
    private FragmentManager fragmentManager;

    /**
     * 构造器
     */
    public classEvaluationClassDetailListAdapter(Activity activity, ClassScoreDialog manualScoreDialog, FragmentManager fragmentManager) {
        super(activity, 0);
        this.darkGraySpan = new ForegroundColorSpan(Color.parseColor("#ff626262"));
        this.blueSpan = new ForegroundColorSpan(Color.parseColor("#ff0087e7"));
        this.lightGraySpan = new ForegroundColorSpan(Color.parseColor("#ffb0b0b0"));
        this.activity = activity;
        this.manualScoreDialog = manualScoreDialog;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(activity, R.layout.classevaluationclassdetail_item_layout, null);
        return new ViewHolder(v);
    }

    /**
     * Binds one category row: its nested item list, the visibility of the more-options button, the
     * total score text and the two callbacks; it also sets groupModel's score while binding when
     * default full score applies.
     */
    @Override
    protected void convert(RecyclerView.ViewHolder holder, final classEvaluationClassDetailListModel groupModel, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.classevaluationclassdetail_item_title.setText(groupModel.getTypeName());

        //判断是否已有分数项被打分
        boolean isCut = false;
        // A negative score means an item is unscored, so isCut turns true at the first item scored
        // zero or more; an empty secondlist leaves it false.
        for (int j = 0; j < groupModel.getSecondlist().size(); j++) {
            if (groupModel.getSecondlist().get(j).getScore() >= 0) {
                isCut = true;
                break;
            }
        }

        // A new item adapter is made on every bind, so the listener set below belongs to this bind
        // only; isCut is passed on to it.
        classEvaluationClassDetailItemListAdapter adapter = new classEvaluationClassDetailItemListAdapter(activity, isCut);
        viewHolder.classevaluationclassdetail_item_secondlist.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        viewHolder.classevaluationclassdetail_item_secondlist.setNestedScrollingEnabled(false);
        viewHolder.classevaluationclassdetail_item_secondlist.setAdapter(adapter);
        adapter.setData(groupModel.getSecondlist());

        //是否显示三个点的列表选项
        int canShow = groupModel.isCanScore() ? (groupModel.getSecondlist().size() > 0 && groupModel.getSecondlist().get(0).getPid() == 0 ? View.VISIBLE : View.INVISIBLE) : View.INVISIBLE;
        // The button shows only when the category can be scored and its first item has pid 0; an
        // empty secondlist or a category that cannot be scored hides it, and INVISIBLE keeps its
        // space in the layout.
        viewHolder.classevaluationclassdetail_item_moreoption.setVisibility(canShow);

        //自动默认满分时的默认分数
        if (groupModel.isDefaultFullscore() && !isCut) groupModel.setScore(groupModel.getTotalScore());

        //对应类别总分
        float typeScore = 0.0f;
        //判断计算总分的方式
        if (groupModel.getSecondlist().size() > 0 && groupModel.getSecondlist().get(0).getPid() == 0)
            typeScore = groupModel.getSecondlist().get(0).getScore();
        else {
            // When the first item has pid 0, only that item's score is used; otherwise every item
            // is summed and unscored (negative) items count as 0, e.g. scores 3, -1 and 2.5 give
            // 5.5.
            for (int y = 0; y < groupModel.getSecondlist().size(); y++) {
                float itemScore = groupModel.getSecondlist().get(y).getScore() >= 0 ? groupModel.getSecondlist().get(y).getScore() : 0;
                typeScore += itemScore;
            }
        }
        // A category with default full score that nobody has scored yet shows its total score
        // instead of the computed sum.
        typeScore = groupModel.isDefaultFullscore() && !isCut ? groupModel.getTotalScore() : typeScore;

        typeScore = typeScore * 100 / 100;
        // A negative total, such as a pid-0 item still at an unscored value like -1, is shown as
        // 0.
        typeScore = typeScore < 0 ? 0.0f : typeScore;
        // A category that cannot be scored and has a negative score of its own shows 0, whatever
        // its items hold.
        typeScore = !groupModel.isCanScore() && groupModel.getScore() < 0 ? 0.0f : typeScore;
        String text = scoreFormat.format(typeScore) + "分";
        // statIndex points at the one-character unit after the number, e.g. "7.5分" has length 4
        // and statIndex 3, so characters 0 to 2 get the number color.
        int statIndex = text.length() - 1;
        if (groupModel.isCanScore())
            applyScoreSpans(text, statIndex, blueSpan, darkGraySpan, viewHolder.classevaluationclassdetail_item_titlescore, R.color.common_text_gray);
        else
            applyScoreSpans(text, statIndex, lightGraySpan, darkGraySpan, viewHolder.classevaluationclassdetail_item_titlescore, R.color.b0b0b0);

        //三个点的点击事件
        viewHolder.classevaluationclassdetail_item_moreoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button always opens the dialog for the group's first item, at item position
                // 0.
                showManualScoreDialog(groupModel.getSecondlist().get(0), position, 0);
            }
        });

        //分数项改变监听器
        adapter.setListener(new classEvaluationClassDetailItemListAdapter.OptionListener() {
            @Override
            public void onMoreOptionClick(classEvaluationClassDetailListModel item, int itemPosition) {
                showManualScoreDialog(item, position, itemPosition);
            }

            @Override
            public void onScoreChanged(classEvaluationClassDetailListModel item, int itemPosition) {
                // Recomputes the total from the current data list: every other item's positive
                // score plus the changed item's new score, which is added as is, e.g. others 2, 0
                // and -1 plus a new score of 4 give 6.
                List<classEvaluationClassDetailListModel> list = getDataList().get(position).getSecondlist();
                float typeScoreInner = 0.0f;
                for (int y1 = 0; y1 < list.size(); y1++) {
                    if (y1 != itemPosition) {
                        float itemScore = list.get(y1).getScore() > 0 ? list.get(y1).getScore() : 0;
                        typeScoreInner += itemScore;
                    }
                }
                typeScoreInner += item.getScore();
                typeScoreInner = typeScoreInner * 100 / 100;
                // The total is written to groupModel and shown directly without notifying the
                // adapter, so only this row's score text changes.
                groupModel.setScore(typeScoreInner);
                String text = scoreFormat.format(groupModel.getScore()) + "分";
                int statIndex = text.length() - 1;
                if (groupModel.isCanScore())
                    applyScoreSpans(text, statIndex, blueSpan, darkGraySpan, viewHolder.classevaluationclassdetail_item_titlescore, R.color.common_text_gray);
                else
                    applyScoreSpans(text, statIndex, lightGraySpan, darkGraySpan, viewHolder.classevaluationclassdetail_item_titlescore, R.color.b0b0b0);
            }
        });
    }

    /**
     * Sets the base text color from grayColorId, then colors the number part [0, statIndex) with
     * colorSpan and the unit [statIndex, end) with unitSpan; statIndex must lie between 0 and
     * text.length().
     */
    public void applyScoreSpans(String text, int statIndex, ForegroundColorSpan colorSpan, ForegroundColorSpan
            unitSpan, TextView view, int grayColorId) {
        SpannableStringBuilder styleSpans = new SpannableStringBuilder(text);
        view.setTextColor(context.getResources().getColor(grayColorId));
        styleSpans.setSpan(colorSpan, 0, statIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styleSpans.setSpan(unitSpan, statIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(styleSpans);
    }

    /**
     * 显示手动打分弹窗（点击三个点时调用）
     */
    private void showManualScoreDialog(classEvaluationClassDetailListModel item, int groupPosition, int itemPosition) {
        // 防抖：短时间内不允许重复触发
        if (ClickThrottle.isRepeatWithin(200)) return;

        // 将分数项数据包装为手动打分实体
        CommonScorePicEntity picDetailEntity = new CommonScorePicEntity();
        // The item's remark, pictures and score fields are copied into a CommonScorePicEntity,
        // which the dialog receives through its arguments bundle.
        picDetailEntity.setMark(item.getMark());

        // Only hash and url are carried over for each picture going into the dialog.
        List<classEvaluationClassDetailListModel.PicBean> sourcePics = item.getPic();
        List<CommonScorePicEntity.PicBean> mappedPics = new ArrayList<>();
        for (int i = 0; i < sourcePics.size(); i++) {
            mappedPics.add(new CommonScorePicEntity.PicBean(
                    sourcePics.get(i).getHash(),
                    sourcePics.get(i).getUrl()));
        }
        picDetailEntity.setPic(mappedPics);

        picDetailEntity.setScore(item.getScore());
        picDetailEntity.setTotalScore(item.getTotalScore());
        picDetailEntity.setTotalStar(item.getTotalStar());
        picDetailEntity.setTypeId(item.getTypeId());
        picDetailEntity.setTypeName(item.getTypeName());
        picDetailEntity.setLable(item.getLabel());

        // 弹窗已显示时不再重复显示
        if (manualScoreDialog.isVisible() || manualScoreDialog.isResumed()) return;

        // 设置监听器（每次弹窗前都更新，确保回调正确）
        manualScoreDialog.setListener(new ClassScoreDialog.OnScoreSubmitListener() {
            @Override
            public void onSubmit(CommonScorePicEntity picDetailEntity) {
                // 提交后更新当前分数项
                List<classEvaluationClassDetailListModel> listItem = getDataList();
                // groupPosition and itemPosition are captured when the dialog opens, and the item
                // is looked up again in the current data list on submit, so both must still be
                // valid then.
                classEvaluationClassDetailListModel listItemModel = listItem.get(groupPosition).getSecondlist().get(itemPosition);

                List<CommonScorePicEntity.PicBean> sourcePics = picDetailEntity.getPic();
                List<classEvaluationClassDetailListModel.PicBean> mappedPics = new ArrayList<>();
                for (int i = 0; i < sourcePics.size(); i++) {
                    // Pictures coming back from the dialog carry base64 and hash-code data as well
                    // as hash and url.
                    mappedPics.add(new classEvaluationClassDetailListModel.PicBean(
                            sourcePics.get(i).getHash(),
                            sourcePics.get(i).getUrl(),
                            sourcePics.get(i).getBase64Pic(),
                            sourcePics.get(i).getHashCodePic()));
                }
                listItemModel.setPic(mappedPics);
                listItemModel.setMark(picDetailEntity.getMark());
                listItemModel.setScore(picDetailEntity.getScore());

                listItem.get(groupPosition).getSecondlist().set(itemPosition, listItemModel);
                // Rebinds the whole list, so convert recomputes each category total from the
                // updated item scores.
                notifyDataSetChanged();
            }
        });

        // 显示弹窗
        Bundle bundle = new Bundle();
        // The entity travels under the key "item"; the arguments are set on the shared dialog
        // instance again before each show.
        bundle.putParcelable("item", picDetailEntity);
        manualScoreDialog.setArguments(bundle);
        manualScoreDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        manualScoreDialog.show(fragmentManager, "classEvaluationManualScoreDialog");
    }

    /**
     * 获取扁平化的 secondlist 数据（所有分数项合并为一个 List）
     */
    public List<classEvaluationClassDetailListModel> getFlatSecondList() {
        // Joins every group's items in group order into a new list that holds the same item
        // objects, not copies.
        List<classEvaluationClassDetailListModel> flatList = new ArrayList<>();
        List<classEvaluationClassDetailListModel> groups = getDataList();
        for (int i = 0; i < groups.size(); i++) {
            flatList.addAll(groups.get(i).getSecondlist());
        }
        return flatList;
    }

    /**
     * 统计已打分项数
     */
    public int getScoredCount() {
        int count = 0;
        List<classEvaluationClassDetailListModel> flatList = getFlatSecondList();
        for (int i = 0; i < flatList.size(); i++) {
            // An item counts only if it can be scored and has a score of zero or more, since a
            // negative score means unscored.
            if (flatList.get(i).isCanScore() && flatList.get(i).getScore() >= 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * ButterKnife.bind fills these fields by resource id through the matching binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classevaluationclassdetail_item_title)
        TextView classevaluationclassdetail_item_title;
        @BindView(R.id.classevaluationclassdetail_item_titlescore)
        TextView classevaluationclassdetail_item_titlescore;
        @BindView(R.id.classevaluationclassdetail_item_moreoption)
        TextView classevaluationclassdetail_item_moreoption;
        @BindView(R.id.classevaluationclassdetail_item_secondlist)
        RecyclerView classevaluationclassdetail_item_secondlist;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
