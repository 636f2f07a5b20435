/*
 * Shows evaluation records as a flat list in which Section headers and RecordBean detail rows sit
 * side by side in one caller-owned list. Each header summarises a record's points and comment and
 * has a toggle that reports expand changes to a SectionExpandListener. A long press on a deletable
 * header goes to a SectionCallback. Detail rows show pictures and a voice clip, but only for the
 * record at lastCheckedPosition. That field is written by a header's check listener and read when
 * detail rows bind, so detail rows must be rebound after a toggle for the change to appear. The
 * view type is the layout resource id, which lets onCreateViewHolder inflate it directly.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.section.Section;
import com.company.lepayTeacher.base.section.SectionCallback;
import com.company.lepayTeacher.base.section.SectionExpandListener;
import com.company.lepayTeacher.model.entity.process.PERecordListBean;
import com.company.lepayTeacher.ui.activity.process_evaluation.PeConstants;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.PEAudioLabel;
import com.company.lepayTeacher.ui.activity.teacher.SpaceImageDetailActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.DensityUtil;
import com.company.lepayTeacher.ui.widget.praise.CheckedImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PERecordAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * The caller's list itself is stored and read live by getItemCount and bindView, so the caller
     * must notify the adapter after changing it.
     */
    private ArrayList<Object> items;
    /**
     * May be null; the long-press handler checks for that before calling it.
     */
    private final SectionCallback deleteListener;
    /**
     * Called without a null check whenever a header toggle changes, so it must be non-null.
     */
    private final SectionExpandListener checkListener;

    /**
     * Header icons cycle by position modulo six; position 8, for example, uses index 2, the third
     * image.
     */
    public int[] pointIcons ={R.mipmap.pe_point_random_img_1,R.mipmap.pe_point_random_img_2,R.mipmap.pe_point_random_img_3,
            R.mipmap.pe_point_random_img_4,R.mipmap.pe_point_random_img_5,R.mipmap.pe_point_random_img_6,};


    public PERecordAdapter(Context context, ArrayList<Object> items,
                           SectionCallback deleteListener,
                           SectionExpandListener checkListener) {
        this.context = context;
        this.deleteListener = deleteListener;
        this.checkListener = checkListener;
        this.items = items;
    }

    private boolean isSectionItem(int position) {
        return items.get(position) instanceof Section;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only ever builds PERecordViewHolder.
        bindView((PERecordViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The returned layout id doubles as the view type, so exactly two types exist and
     * createItemViewHolder can inflate the value it is given.
     */
    @Override
    public int getItemViewType(int position) {
        if (isSectionItem(position)) {
            return R.layout.pe_section_evaluate_list;
        } else {
            return R.layout.pe_statistic_info_item;
        }
    }

    public PERecordViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        return new PERecordViewHolder(LayoutInflater.from(context)
                .inflate(viewType, parent, false), viewType);
    }

    /**
     * Holds the toggle that most recently changed state.
     */
    CheckedImageView lastCheckedView;
    /**
     * Stays -1 until a header is checked, and is updated only on check, so unchecking a header
     * leaves the earlier position in place.
     */
    private int lastCheckedPosition = -1;


    public void bindView(final PERecordViewHolder holder, final int position) {
        // The branch follows the view type stored when the holder was created, which is also the
        // set of views the holder looked up.
        switch (holder.viewType) {
            case R.layout.pe_section_evaluate_list:
                final Section section = (Section) items.get(position);
                // A section whose extra is not a RecordBean leaves the holder as it was last
                // bound.
                if(section.getExtra() instanceof PERecordListBean.RecordBean){
                    final PERecordListBean.RecordBean bean = (PERecordListBean.RecordBean)section.getExtra();
                    StringBuilder builder = new StringBuilder();
                    List<PERecordListBean.RecordPointBean> points = bean.getPoints();
                    List list = new ArrayList<>();
                    // Builds "name + score + unit" for each point, joined by ";". Points A with 2
                    // and B with -1 give "A2分;B-1分". In star mode each unit is the "[icon_star]"
                    // placeholder instead, and its start index is saved:
                    // "A2[icon_star];B-1[icon_star]" records 2 and 17.
                    for(int i=0;i<points.size();i++){
                        builder.append(TextUtils.isEmpty(points.get(i).getName())?"":points.get(i).getName());
                        builder.append(points.get(i).getChangeScore());
                        if(PeConstants.scoreTypeC==1){
                            list.add(builder.length());
                            builder.append("[icon_star]");
                        }else{
                            builder.append("分");
                        }
                        if(i!=points.size()-1){
                            builder.append(";");
                        }
                    }
                    // The comment gets a ";" separator only when point text comes before it, so a
                    // record with just a comment shows no leading separator.
                    if(!TextUtils.isEmpty(bean.getComment())){
                        if(!TextUtils.isEmpty(builder.toString())){
                            builder.append(";");
                        }
                        builder.append(bean.getComment());
                    }
                    // An expanded header shows all lines and wraps the time line. Its divider
                    // stays only when the record has no pictures and no voice, which leaves
                    // nothing below it to show. A collapsed header is capped at four lines and one
                    // time line and always shows its divider.
                    if (section.expanded) {
                        holder.nameView.setMaxLines(Integer.MAX_VALUE);
                        holder.positionView.setSingleLine(false);
                        List<String> pics = bean.getPics();
                        if ((pics==null||pics.size()<=0)&&TextUtils.isEmpty(bean.getVoice())) {
                            holder.sectionDivideLine.setVisibility(View.VISIBLE);
                        }else{
                            holder.sectionDivideLine.setVisibility(View.GONE);
                        }
                    }else{
                        holder.nameView.setMaxLines(4);
                        holder.positionView.setSingleLine(true);
                        holder.sectionDivideLine.setVisibility(View.VISIBLE);
                    }

                    // A record with no points and no comment shows the "点击展开" prompt instead of
                    // empty text.
                    if (TextUtils.isEmpty(builder.toString().trim())){
                        holder.nameView.setText("点击展开");
                    }else if(PeConstants.scoreTypeC==1){
                        DensityUtil.setTextSize(context,14.0f);
                        SpannableString spannable = new SpannableString(builder.toString());
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.star_fill_rect);
                        // Bounds come from the drawable's own size, which the image span needs in
                        // order to measure and draw it.
                        if(drawable!=null){
                            drawable.setBounds(0,0,drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }
                        // each "[icon_star]" placeholder (11 chars) is replaced by the star image
                        for(int i=list.size()-1;i>=0;i--){
                            // With the saved indices 2 and 17, the spans cover 2 to 13 and 17 to
                            // 28. Spans do not change the text, so earlier indices stay valid
                            // while each one is applied.
                            spannable.setSpan(new QMUIAlignMiddleImageSpan(drawable,QMUIAlignMiddleImageSpan.ALIGN_MIDDLE,1.0f), (Integer) list.get(i), (Integer) list.get(i) + 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        holder.nameView.setText(spannable);
                    }else{
                        holder.nameView.setText(builder.toString());
                    }
                    // The header icon is chosen by row position, so a record's icon can change
                    // when rows above it are inserted or removed.
                    Glide.with(context)
                            .load(Integer.valueOf(pointIcons[position%pointIcons.length]))
                            .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate())
                            .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200))
                            .into(holder.headImage);
                    holder.positionView.setText(bean.getCreateTime() + " " + bean.getBriefIntro());
                    // A tap on the row flips the toggle, ignoring taps that repeat within 300 ms.
                    // The toggle's change listener then does the work.
                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickThrottle.isRepeatWithin(300)) {
                                return;
                            }
                            holder.checkButton.toggle();
                        }
                    });
                    // The listener captures this bind's section and position. If the list shifts
                    // without a rebind, the recorded position can point at a different entry.
                    holder.checkButton.setOnCheckedChangeListener(new CheckedImageView.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CheckedImageView checkedView,
                                                     boolean isChecked) {
                            lastCheckedView = checkedView;
                            // section.expanded is not changed here, but bind reads it for layout
                            // and for the toggle state, so the listener has to update it.
                            checkListener.onExpandChanged(section, isChecked);
                            if (isChecked) {
                                lastCheckedPosition = position;
                            }

                        }
                    });
                    // The toggle is restored from the section on each bind, so a recycled holder
                    // does not keep the previous section's state.
                    holder.checkButton.setChecked(section.expanded);

                    // Only deletable records are reported. Returning false leaves the long press
                    // unconsumed, so Android still delivers the click on release and the toggle
                    // flips as well.
                    holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if(bean.isCanDelete()){
                                if (deleteListener!=null){
                                    deleteListener.onSectionClick(section);
                                }
                            }
                            return false;
                        }
                    });
                }

                break;
            case R.layout.pe_statistic_info_item:
                // Detail rows expect a bare RecordBean; any other entry here leaves the holder as
                // it was last bound.
                if (items.get(position) instanceof PERecordListBean.RecordBean) {
                    PERecordListBean.RecordBean bean = (PERecordListBean.RecordBean) items.get(position);
                    List<String> pics = bean.getPics();
                    // Copies the picture paths so the same ArrayList can be handed to the viewer
                    // below.
                    final List list = new ArrayList<>();
                    // A null picture list leaves the list empty, as for a record with only voice.
                    if (pics != null) {
                        list.addAll(pics);
                    }

                    long lastRecordId = -1;
                    // The last checked entry may be a Section wrapping a RecordBean or a bare
                    // RecordBean; in both cases its record id is read for the comparison below. An
                    // entry of any other type leaves the id at -1.
                    if (items.get(lastCheckedPosition) instanceof Section) {
                        lastRecordId = ((PERecordListBean.RecordBean) ((Section) items.get(lastCheckedPosition)).getExtra()).getRecordId();
                    } else if (items.get(lastCheckedPosition) instanceof PERecordListBean.RecordBean) {
                        lastRecordId = ((PERecordListBean.RecordBean) items.get(lastCheckedPosition)).getRecordId();
                    }
                    // The divider starts hidden and is turned on only when pictures or voice
                    // follow.
                    holder.divideLine.setVisibility(View.GONE);
                    // details are only shown for the record that was last expanded
                    if (lastRecordId!=bean.getRecordId()){
                        // A non-matching row is cleared and emptied before returning, so a
                        // recycled holder does not show another record's media.
                        holder.picsContainer.setVisibility(View.GONE);
                        holder.picsContainer.removeAllViews();
                        holder.audioView.setVisibility(View.GONE);
                        return;
                    }
                    if (list.size()>0){
                        holder.picsContainer.setVisibility(View.VISIBLE);
                        // Thumbnails are rebuilt on every bind: old children are removed and one
                        // is inflated per picture, so child i always matches picture i.
                        holder.picsContainer.removeAllViews();

                        for (int i=0;i<list.size();i++) {
                            View addView = View.inflate(context, R.layout.item_style_add_photo, null);
                            holder.picsContainer.addView(addView);

                        }
                        for (int i = 0; i < holder.picsContainer.getFlexItemCount(); i++) {
                            View childAt = holder.picsContainer.getFlexItemAt(i);
                            ImageView iconImage = childAt.findViewById(R.id.photo_temp);
                            ImageView iconDelete = childAt.findViewById(R.id.iv_delete);
                            iconDelete.setVisibility(View.GONE);
                            // Each thumbnail is tagged with its picture path.
                            childAt.setTag(list.get(i));
                            Glide.with(context).load(list.get(i)).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.homepage_default).error(R.drawable.homepage_default).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop()))
                                    .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200)).into(iconImage);
                            final int finalI = i;
                            iconImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (ClickThrottle.isRepeatWithin(200)) {
                                        return;
                                    }
                                    if (finalI == -1) {
                                        return;
                                    }
                                    // Opens the image viewer with the whole list, the tapped index
                                    // and the thumbnail's screen position and size. The cast holds
                                    // because list was created as an ArrayList.
                                    Intent intent = new Intent(context, SpaceImageDetailActivity.class);
                                    intent.putExtra("images", (ArrayList<String>)list);
                                    intent.putExtra("position", finalI);
                                    int[] location = new int[2];
                                    iconImage.getLocationOnScreen(location);
                                    intent.putExtra("locationX", location[0]);
                                    intent.putExtra("locationY", location[1]);

                                    intent.putExtra("width", iconImage.getWidth());
                                    intent.putExtra("height", iconImage.getHeight());
                                    context.startActivity(intent);

                                }
                            });
                        }

                        holder.divideLine.setVisibility(View.VISIBLE);
                    }else{
                        holder.picsContainer.setVisibility(View.GONE);
                        holder.picsContainer.removeAllViews();
                    }
                    // The voice label is shown and given its path and duration only when the
                    // record has voice; the divider then appears even without pictures.
                    if (TextUtils.isEmpty(bean.getVoice())){
                        holder.audioView.setVisibility(View.GONE);
                    }else{
                        holder.audioView.setVisibility(View.VISIBLE);
                        holder.divideLine.setVisibility(View.VISIBLE);
                        holder.audioView.setAudioPathWithTime(bean.getVoice(),bean.getVoiceTime());
                    }
                }
                break;
        }
    }


    /**
     * Only the views of its own view type are looked up; the other type's fields stay null, so
     * each holder may be used only in the matching bindView branch.
     */
    protected static class PERecordViewHolder extends RecyclerView.ViewHolder {
        int viewType;
        TextView nameView;
        TextView positionView;
        CircleImageView headImage;
        CheckedImageView checkButton;
        View rootView;
        View sectionDivideLine;

        FlexboxLayout picsContainer;
        PEAudioLabel audioView;
        View divideLine;


        public PERecordViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            this.rootView = itemView;
            if (viewType == R.layout.pe_statistic_info_item) {
                picsContainer = (FlexboxLayout) itemView.findViewById(R.id.flexbox_layout);
                audioView = (PEAudioLabel) itemView.findViewById(R.id.recycler_view_audio);
                divideLine = itemView.findViewById(R.id.pe_item_divide_line);
            } else {
                checkButton = itemView.findViewById(R.id.toggle_button_section);
                nameView = (TextView) itemView.findViewById(R.id.friendname);
                positionView = (TextView) itemView.findViewById(R.id.friend_position);
                headImage = (CircleImageView) itemView.findViewById(R.id.image_head);
                sectionDivideLine = itemView.findViewById(R.id.pe_section_divide_line);
            }
        }


    }



}
