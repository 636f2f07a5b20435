/*
 * Renders form questions in a RecyclerView and picks a row by question type: types 1 and 2 (single
 * and multiple choice) share one holder, and type 3 (photos) uses another. On every bind, each
 * holder builds fresh nested adapters for the options, photos and attached resources. User edits,
 * namely deleted photos and long-press-removed resources, are written straight back into the bound
 * DreamDoorFormEntity. The editable flag, fixed at construction, gates the add-resource button,
 * the tips layout and the nested adapters' editing. The awards times, set through setters, travel
 * as extras to the resource picker activity.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.dream.DreamDoorFormEntity;
import com.company.lepayTeacher.model.entity.teacherPlatformApplyListModel;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.DreamDoorAddResourceListActivity;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DreamDoorApplyFormListAdapter extends BaseRecyclerAdapter<DreamDoorFormEntity> {
    /**
     * Used as the inflater source and passed to every nested adapter and layout manager.
     */
    private final Activity activity;
    /**
     * Receives photo add clicks; it stays null until setOnFormItemClickListener runs, and while
     * null those clicks are ignored.
     */
    private OnFormItemClickListener listener;
    private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Fixed per adapter; when false, the add-resource button does nothing, the tips layout is
     * hidden and the nested adapters get false.
     */
    private boolean editable = true;

    /**
     * Read when the add-resource button is clicked, not when the row is bound, so a value set
     * after binding still reaches the next picker launched.
     */
    public String getAwardsStartTime() {
        return awardsStartTime;
    }

    public void setAwardsStartTime(String awardsStartTime) {
        this.awardsStartTime = awardsStartTime;
    }

    public String getAwardsEndTime() {
        return awardsEndTime;
    }

    public void setAwardsEndTime(String awardsEndTime) {
        this.awardsEndTime = awardsEndTime;
    }

    /**
     * Both stay null until their setters run, and in that case null is sent as the intent extra.
     */
    private String awardsStartTime;
    private String awardsEndTime;

    public DreamDoorApplyFormListAdapter(Activity activity,boolean editable) {
        super(activity, 0);
        this.activity=activity;
        this.editable=editable;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the question type straight to the view type: 1, 2 and 3 keep their value, and
        // anything else falls back to the base adapter's type.
        DreamDoorFormEntity entity = getItem(position);
        if (entity.getType() == 1) {
            return 1;
        } else if (entity.getType() == 2) {
            return 2;
        } else if (entity.getType() == 3) {
            return 3;
        }  else {
            return super.getItemViewType(position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Single- and multiple-choice rows share a layout and a holder; bind() later tells the two
        // apart from the entity itself.
        if (viewType == 1 || viewType == 2) {
            View view = inflater.inflate(R.layout.dream_door_detail_choose, parent, false);
            holder = new ViewHolderChoose(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.dream_door_detail_picimg, parent, false);
            holder = new ViewHolderPicImg(view);
        }
        return holder;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, DreamDoorFormEntity item, int position) {
        // Dispatches on the holder's class, so a holder of any other class is left unbound.
        if (holder instanceof ViewHolderChoose) {
            ((ViewHolderChoose) holder).bind(item, position);
        } else if (holder instanceof ViewHolderPicImg) {
            ((ViewHolderPicImg) holder).bind(item, position);
        }
    }

    public void setOnFormItemClickListener(OnFormItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called when the add cell of a photo grid is tapped; type1 carries the row's maximum photo
     * count (3 or 1), not the question type.
     */
    public interface OnFormItemClickListener {
        void onItemClick(StylePicAdapter adapter, int position, DreamDoorFormEntity entity, int type1);
    }

    /**
     * Row for choice questions, showing the options plus an optional attached-resource list.
     */
    class ViewHolderChoose extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnaire_detail_choose_title)
        TextView questionnaire_detail_choose_title;
        @BindView(R.id.questionnaire_detail_choose_list)
        RecyclerView questionnaire_detail_choose_list;

        @BindView(R.id.dream_door_add_resource_btn)
        TextView dream_door_add_resource_btn;

        @BindView(R.id.dream_door_add_resource)
        RecyclerView dream_door_add_resource;

        @BindView(R.id.pull_resource_layout)
        LinearLayout pull_resource_layout;

        @BindView(R.id.pull_resource_tips_layout)
        LinearLayout pull_resource_tips_layout;

        ViewHolderChoose(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final DreamDoorFormEntity entity, int position) {
            // The click listener is replaced on every bind, so a recycled holder opens the picker
            // for its current entity rather than a previous one.
            dream_door_add_resource_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at click time; with editable false, the picker never opens.
                    if(!editable)
                        return;
                    Intent intent = new Intent(context, DreamDoorAddResourceListActivity.class);
                    intent.putExtra("item", entity);
                    intent.putExtra("awardsStartTime", getAwardsStartTime());
                    intent.putExtra("awardsEndTime", getAwardsEndTime());
                    context.startActivity(intent);
                }
            });

            if (entity.getType() == 1) {
                // Example: title "Q" with type 1 and isMust 1 gives "Q(单选必填)", while any isMust
                // other than 1 gives the 选填 suffix. Every type other than 1 that reaches here gets
                // the 多选 text.
                questionnaire_detail_choose_title.setText(entity.getTitle() + "(单选" + (entity.getIsMust() == 1 ? "必填)" : "选填)"));
            } else {
                questionnaire_detail_choose_title.setText(entity.getTitle() + "(多选" + (entity.getIsMust() == 1 ? "必填)" : "选填)"));
            }

            questionnaire_detail_choose_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            // A new option adapter is built on each bind, so no option state carries over between
            // entities that share this holder.
            final DreamDoorAddDetailItemChooseAdapter adapter = new DreamDoorAddDetailItemChooseAdapter(activity, questionnaire_detail_choose_list, entity.getType(), entity,editable);
            questionnaire_detail_choose_list.setAdapter(adapter);
            adapter.setFormEntity(entity);
            Logger.logError("hasFocus===========getOptions==" + entity.getOptions());
            adapter.setData(entity.getOptions());

            // The resource section is shown only when isRelateMaterial is exactly 1; any other
            // value hides all three resource views.
            if (entity.getIsRelateMaterial() == 1) {
                pull_resource_layout.setVisibility(View.VISIBLE);
                if(editable)
                    pull_resource_tips_layout.setVisibility(View.VISIBLE);
                else
                    pull_resource_tips_layout.setVisibility(View.GONE);
                dream_door_add_resource.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                final DreamDoorFormResourceListAdapter adapter1 = new DreamDoorFormResourceListAdapter(activity);
                // Long-press removes a resource both from the shown list and from the entity's
                // honors list, so the removal is carried by the form data. The position here is
                // the nested list's row, and it shadows the bind() parameter.
                adapter1.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener2() {
                    @Override
                    public void onItemLongClick(int position, long itemId) {
                        //长按删除
                        teacherPlatformApplyListModel remove = adapter1.getItem(position);
                        adapter1.removeItemAt(position);
                        entity.getHonors().remove(remove);
                    }
                });
                dream_door_add_resource.setAdapter(adapter1);
                List<teacherPlatformApplyListModel> beans = entity.getHonors();
                // A null or empty honors list clears the nested adapter and hides the list, while
                // the surrounding resource layout stays visible.
                if (beans != null && beans.size() > 0) {
                    adapter1.setData(beans);
                    dream_door_add_resource.setVisibility(View.VISIBLE);
                } else {
                    adapter1.clear();
                    dream_door_add_resource.setVisibility(View.GONE);
                }
            } else {
                dream_door_add_resource.setVisibility(View.GONE);
                pull_resource_layout.setVisibility(View.GONE);
                pull_resource_tips_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row for photo questions: a three-column picture grid plus the same optional resource section
     * as the choice row, but without long-press removal.
     */
    class ViewHolderPicImg extends RecyclerView.ViewHolder {
        @BindView(R.id.questionnaire_detail_picimg_title)
        TextView questionnaire_detail_picimg_title;

        @BindView(R.id.questionnaire_detail_picimg_addimgslist)
        RecyclerView questionnaire_detail_picimg_addimgslist;

        //选择资源添加
        @BindView(R.id.dream_door_add_resource_btn)
        TextView dream_door_add_resource_btn;

        @BindView(R.id.dream_door_add_resource)
        RecyclerView dream_door_add_resource;

        //选择资源布局
        @BindView(R.id.pull_resource_layout)
        LinearLayout pull_resource_layout;

        //选择资源提示语布局
        @BindView(R.id.pull_resource_tips_layout)
        LinearLayout pull_resource_tips_layout;


        ViewHolderPicImg(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final DreamDoorFormEntity entity, int position) {
            // Same picker launch as the choice row: rebuilt on each bind, and doing nothing when
            // editable is false.
            dream_door_add_resource_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!editable)
                        return;

                    Intent intent = new Intent(context, DreamDoorAddResourceListActivity.class);
                    intent.putExtra("item", entity);
                    intent.putExtra("awardsStartTime", getAwardsStartTime());
                    intent.putExtra("awardsEndTime", getAwardsEndTime());
                    context.startActivity(intent);
                }
            });
            if (entity.getIsRelateMaterial() == 1) {
                if(editable)
                    pull_resource_tips_layout.setVisibility(View.VISIBLE);
                else
                    pull_resource_tips_layout.setVisibility(View.GONE);
                pull_resource_layout.setVisibility(View.VISIBLE);
                dream_door_add_resource.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                final DreamDoorFormResourceListAdapter adapter1 = new DreamDoorFormResourceListAdapter(activity);
                dream_door_add_resource.setAdapter(adapter1);
                List<teacherPlatformApplyListModel> beans = entity.getHonors();
                if (beans != null && beans.size() > 0) {
                    adapter1.setData(beans);
                    dream_door_add_resource.setVisibility(View.VISIBLE);
                } else {
                    adapter1.clear();
                    dream_door_add_resource.setVisibility(View.GONE);
                }
            } else {
                dream_door_add_resource.setVisibility(View.GONE);
                pull_resource_layout.setVisibility(View.GONE);
                pull_resource_tips_layout.setVisibility(View.GONE);
            }

            // Example: title "P" with isMust 1 reads "P(必填)"; any other isMust reads "P(选填)".
            questionnaire_detail_picimg_title.setText(entity.getTitle() + (entity.getIsMust() == 1 ? "(必填)" : "(选填)"));
            final StylePicAdapter adapter = new StylePicAdapter(activity, editable);

            // Type 3 allows up to 3 photos and any other type allows 1; the count is both the
            // adapter's limit and the value passed to the listener as type1.
            int maxCount = 1;
            if (entity.getType() == 3) {
                maxCount = 3;
            }
            final int type = maxCount;
            adapter.setMaxCount(maxCount);
            // Three columns, with nested scrolling off so the grid lays out fully inside the outer
            // list rather than scrolling on its own.
            questionnaire_detail_picimg_addimgslist.setLayoutManager(new GridLayoutManager(activity, 3));
            questionnaire_detail_picimg_addimgslist.setNestedScrollingEnabled(false);
            questionnaire_detail_picimg_addimgslist.setAdapter(adapter);

            // Stored option items are relative paths; each is prefixed with imageBaseUrl for
            // display, and a null options list gives an empty grid.
            final ArrayList<String> photos = new ArrayList<>();
            List<DreamDoorFormEntity.ContentsBean> explains = entity.getOptions();
            if (explains != null) {
                for (int i = 0; i < explains.size(); i++) {
                    photos.add(UrlConfig.imageBaseUrl + explains.get(i).getItem());
                }
            }
            adapter.setPhotos(photos);
            adapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
                @Override
                public void onAddClick(View view, int position) {
                    // Without a listener the add tap is ignored; with one, the tapped view takes
                    // focus before the callback runs.
                    if (listener != null) {
                        view.setFocusable(true);
                        view.setFocusableInTouchMode(true);
                        view.requestFocus();
                        listener.onItemClick(adapter, position, entity, type);
                    }
                }

                @Override
                public void onDeleteClick(int position) {
                    // Removes by position from the shared photos list, then rebuilds the entity's
                    // options from what remains, stripping imageBaseUrl back off. Example: with
                    // photos [base+a, base+b, base+c], deleting position 1 leaves options [a, c].
                    photos.remove(position);
                    List<DreamDoorFormEntity.ContentsBean> beans = new ArrayList<>();
                    for (int i = 0; i < photos.size(); i++) {
                        DreamDoorFormEntity.ContentsBean contentsBean = new DreamDoorFormEntity.ContentsBean();
                        contentsBean.setItem(photos.get(i).replace(UrlConfig.imageBaseUrl, ""));
                        beans.add(contentsBean);
                    }
                    entity.setOptions(beans);//进行编辑
                }
            });
        }
    }


    /**
     * Holder for a title and remark pair; its binding class fills these fields.
     */
    public class ViewHolderTitle extends RecyclerView.ViewHolder {
        @BindView(R.id.addoa_title)
        TextView addoa_title;

        @BindView(R.id.addoa_remark)
        TextView addoa_remark;

        protected ViewHolderTitle() {
            super(null);
        }
    }
}
