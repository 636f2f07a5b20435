/*
 * Drives a teacher contact list that mixes Section headers, whose extra carries a ParentsBean,
 * with ParentsBean rows that have message and call buttons. Headers show the name twice, an avatar
 * on a palette background and an optional mark. getItemViewType returns a layout id, which is
 * inflated as is and stored in the ViewHolder to pick the views to find and the bindHolder branch.
 * Button clicks report the bean to the SectionCallback with 1 for message and 2 for call. Header
 * clicks pass through ClickThrottle and toggle the arrow, and that change goes to the
 * SectionExpandListener with the Section.
 */
package com.company.lepayTeacher.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.section.Section;
import com.company.lepayTeacher.base.section.SectionCallback;
import com.company.lepayTeacher.base.section.SectionExpandListener;
import com.company.lepayTeacher.model.entity.ParentsBean;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ColorPalette;
import com.company.lepayTeacher.ui.widget.praise.CheckedImageView;
import com.nineoldandroids.view.ViewHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * DEC : 通讯录  列表 的适配器
 */
public class ContactTeacherAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final SectionCallback callListener;
    private final SectionExpandListener checkListener;
    /**
     * Shared mixed list of Section headers and ParentsBean rows.
     */
    private ArrayList<Object> items;

    public ContactTeacherAdapter(Context context, ArrayList<Object> items, SectionCallback contactListener, SectionExpandListener checkListener) {
        this.context = context;
        this.callListener = contactListener;
        this.checkListener = checkListener;
        this.items = items;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    /**
     * Items that are not a Section fall to the teacher-info layout.
     */
    private boolean isSection(int position) {
        return items.get(position) instanceof Section;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false), viewType);
    }

    /**
     * Set by the header listener to the arrow view whose checked state changed last.
     */
    CheckedImageView lastCheckedView;

    public void bindHolder(ViewHolder holder, int position) {
        switch (holder.viewType) {
            case R.layout.new_teacher_info_item:
                if (items.get(position) instanceof ParentsBean) {
                    ParentsBean bean = (ParentsBean) items.get(position);
                    // Tagged so the click handlers read the bean that is bound when the click
                    // happens.
                    holder.rootView.setTag(bean);
                    // Messaging is offered only with a non-empty chat id and a registered account,
                    // and the same test runs again on the tagged bean at click time.
                    if (!TextUtils.isEmpty(bean.getChatId()) && bean.getIsRegister()) {
                        holder.sendMsgView.setBackgroundResource(R.mipmap.contact_icon_massage);
                        holder.sendMsgView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ParentsBean b = (ParentsBean) holder.rootView.getTag();
                                if (!TextUtils.isEmpty(b.getChatId()) && b.getIsRegister() && callListener != null) {
                                    // 1 marks the message button to the listener; the call button
                                    // below uses 2.
                                    callListener.onChildClickAt(b, 1);
                                }

                            }
                        });
                    } else {
                        // No listener is set here; a handler left from an earlier bind re-tests
                        // the tagged bean, so it calls nothing for this one.
                        holder.sendMsgView.setBackgroundResource(R.mipmap.contact_icon_massage_no);
                    }
                    // Calling needs a non-empty mobile number and a registered account, and then
                    // reports code 2.
                    if (!TextUtils.isEmpty(bean.getMobile()) && bean.getIsRegister()) {
                        holder.callView.setBackgroundResource(R.mipmap.contact_icon_call);
                        holder.callView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ParentsBean b = (ParentsBean) holder.rootView.getTag();
                                if (!TextUtils.isEmpty(b.getMobile()) && b.getIsRegister() && callListener != null) {
                                    callListener.onChildClickAt(b, 2);
                                }
                            }
                        });
                    } else {
                        holder.callView.setBackgroundResource(R.mipmap.contact_icon_call_no);
                    }
                    // The animation and the light background apply on every bind of a teacher row.
                    Animation animation = AnimationUtils.loadAnimation(holder.rootView.getContext(), R.anim.item_animation_fall_down);
                    holder.rootView.startAnimation(animation);
                    holder.rootView.setBackgroundColor(0xfff8f8fd);
                }

                break;
            case R.layout.section_contact_teacher_list:

                // Only Sections reach this layout through getItemViewType; a header whose extra
                // isn't a ParentsBean stays unbound.
                final Section section = (Section) items.get(position);

                if (section.getExtra() instanceof ParentsBean) {
                    final ParentsBean bean = (ParentsBean) section.getExtra();

                    holder.nameText.setText(bean.getName());
                    holder.headText.setText(bean.getName());

                    // Expanded headers get the same light background as teacher rows and a
                    // 90-degree arrow; collapsed ones go back to white and 0 degrees.
                    if (section.expanded) {
                        holder.rootView.setBackgroundColor(0xfff8f8fd);
                        ViewHelper.setRotation(holder.toggleButton, 90F);
                    } else {
                        holder.rootView.setBackgroundColor(0xffffffff);
                        ViewHelper.setRotation(holder.toggleButton, 0F);
                    }

                    // The palette index cycles with position; with 4 drawables, position 9 gets
                    // index 9 % 4 = 1.
                    Drawable drawable = ColorPalette.lightColorDrawables[position % ColorPalette.lightColorDrawables.length];
                    holder.imageBg.setImageDrawable(drawable);

                    // dontAnimate skips Glide's transition when the portrait is set.
                    Glide.with(context)
                            .asBitmap()
                            .load(bean.getPortrait())
                            .apply(new RequestOptions().dontAnimate())
                            .into(holder.headImage);


                    // The mark label shows only when the mark has non-whitespace text; the empty
                    // check comes first, so trim is never called on null.
                    if (TextUtils.isEmpty(bean.getMark())) {
                        holder.positionText.setVisibility(View.GONE);
                    } else {
                        holder.positionText.setVisibility(TextUtils.isEmpty(bean.getMark().trim()) ? View.GONE : View.VISIBLE);
                    }

                    holder.positionText.setText(bean.getMark());

                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicks repeated within the ClickThrottle window are dropped before
                            // the arrow is toggled.
                            if (ClickThrottle.isRepeatWithin(300)) return;
                            holder.toggleButton.toggle();
                        }
                    });

                    // This replaces the listener from any earlier bind of this holder before the
                    // checked state is restored below.
                    holder.toggleButton.setOnCheckedChangeListener(new CheckedImageView.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CheckedImageView view, boolean isChecked) {
                            Log.e("", "onCheckedChanged=============bean==" + bean.getName() + "==isChecked==" + isChecked + "===");
                            lastCheckedView = view;
                            checkListener.onExpandChanged(section, isChecked);
                        }
                    });
                    // Restores the arrow state from section.expanded for this header.
                    holder.toggleButton.setChecked(section.expanded);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isSection(position)) {
            return R.layout.section_contact_teacher_list;
        } else {
            return R.layout.new_teacher_info_item;
        }
    }

    /**
     * One holder serves both layouts; only the fields for its viewType are looked up and the
     * others stay null.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {


        int viewType;
        /**
         * The message and call buttons are TextViews here, and their icons are set as backgrounds.
         */
        TextView sendMsgView;
        TextView callView;

        View rootView;
        CircleImageView imageBg;
        CircleImageView headImage;

        CheckedImageView toggleButton;
        TextView nameText;
        TextView positionText;


        TextView headText;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            rootView = itemView;


            if (viewType == R.layout.new_teacher_info_item) {
                sendMsgView = (TextView) itemView.findViewById(R.id.text_send_msg);
                callView = (TextView) itemView.findViewById(R.id.text_call);
            } else {
                toggleButton = (CheckedImageView) itemView.findViewById(R.id.toggle_button_section);
                nameText = (TextView) itemView.findViewById(R.id.friendname);
                positionText = (TextView) itemView.findViewById(R.id.friend_position);

                imageBg = (CircleImageView) itemView.findViewById(R.id.image_bg);
                headImage = (CircleImageView) itemView.findViewById(R.id.image_head);

                headText = (TextView) itemView.findViewById(R.id.tv_head);
            }
        }
    }

}
