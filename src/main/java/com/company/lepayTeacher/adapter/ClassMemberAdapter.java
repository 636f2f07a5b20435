/*
 * Builds a class-member list that mixes Section headers, whose extra carries a ClassPersonBean,
 * with ParentsBean rows. getItemViewType returns a layout id. That id picks the inflated layout,
 * tells the ViewHolder which views to find and selects the bindHolder branch. Parent rows have
 * message and call buttons that report the bean to the SectionCallback with an action code, 1 for
 * message and 2 for call. A header click toggles the arrow, and the new expanded state goes to the
 * SectionExpandListener.
 */
package com.company.lepayTeacher.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.section.Section;
import com.company.lepayTeacher.base.section.SectionCallback;
import com.company.lepayTeacher.base.section.SectionExpandListener;
import com.company.lepayTeacher.model.entity.ClassPersonBean;
import com.company.lepayTeacher.model.entity.ParentsBean;
import com.company.lepayTeacher.ui.util.ColorPalette;
import com.company.lepayTeacher.ui.widget.praise.CheckedImageView;
import com.nineoldandroids.view.ViewHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * DEC : 班级成员列表适配器
 */
public class ClassMemberAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final SectionCallback contactListener;
    private final SectionExpandListener checkListener;
    /**
     * Shared with the caller; adapter positions count headers and parent rows together.
     */
    private ArrayList<Object> items;


    public ClassMemberAdapter(Context context, ArrayList<Object> items, SectionCallback contactListener, SectionExpandListener checkListener) {
        this.context = context;
        this.contactListener = contactListener;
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
     * Anything that isn't a Section gets the parent-row layout.
     */
    private boolean isSection(int position) {
        return items.get(position) instanceof Section;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false), viewType);
    }

    /**
     * holder.viewType is fixed when the holder is created, so a recycled holder always runs the
     * same branch.
     */
    public void bindHolder(final ViewHolder holder, final int position) {
        switch (holder.viewType) {
            case R.layout.class_room_family_info_item:
                if (items.get(position) instanceof ParentsBean) {
                    final ParentsBean bean = (ParentsBean) items.get(position);

                    // A bean with neither a name nor a chat id is shown as a centred placeholder
                    // row with the action buttons hidden; either one is enough for the full row.
                    if (TextUtils.isEmpty(bean.getName()) && TextUtils.isEmpty(bean.getChatId())) {
                        holder.nameText.setText("暂无相关信息");
                        holder.nameText.setCompoundDrawables(null, null, null, null);
                        holder.nameText.setGravity(Gravity.CENTER);

                        holder.infoLayout.setVisibility(View.GONE);
                    } else {

                        holder.infoLayout.setVisibility(View.VISIBLE);

                        // setCompoundDrawables uses the drawable's bounds, so the icon is sized to
                        // its minimum width and height before it goes left of the name.
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.authorization_icon_point);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                        holder.nameText.setCompoundDrawables(drawable, null, null, null);
                        holder.nameText.setGravity(Gravity.CENTER_VERTICAL);

                        holder.nameText.setText(bean.getName());
                        // The bean is kept as the row tag so the click handlers below read the
                        // bean bound at click time.
                        holder.rootView.setTag(bean);

                        // Messaging needs both a chat id and a registered account, and the click
                        // handler repeats this test on the tagged bean.
                        if (!TextUtils.isEmpty(bean.getChatId()) && bean.getIsRegister()) {
                            holder.sendMsgView.setImageResource(R.mipmap.contact_icon_massage_teacher);
                            holder.sendMsgView.setEnabled(true);
                            holder.sendMsgView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ParentsBean b = (ParentsBean) holder.rootView.getTag();
                                    // Action code 1 marks the message button; the call button
                                    // below uses 2.
                                    if (!TextUtils.isEmpty(b.getChatId()) && b.getIsRegister() && contactListener != null) {
                                        contactListener.onChildClickAt(b, 1);
                                    }

                                }
                            });
                        } else {
                            // A bean with no chat id or no registered account gets a disabled
                            // button and its _no icon.
                            holder.sendMsgView.setEnabled(false);
                            holder.sendMsgView.setImageResource(R.mipmap.contact_icon_massage_teacher_no);
                        }
                        // Calling needs a non-empty mobile number and a registered account; the
                        // click then reports code 2.
                        if (!TextUtils.isEmpty(bean.getMobile()) && bean.getIsRegister()) {
                            holder.callView.setImageResource(R.mipmap.contact_icon_call_teacher);
                            holder.callView.setEnabled(true);
                            holder.callView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ParentsBean b = (ParentsBean) holder.rootView.getTag();
                                    if (!TextUtils.isEmpty(b.getMobile()) && b.getIsRegister() && contactListener != null) {
                                        contactListener.onChildClickAt(b, 2);
                                    }
                                }
                            });
                        } else {
                            holder.callView.setEnabled(false);
                            holder.callView.setImageResource(R.mipmap.contact_icon_call_teacher_no);
                        }
                    }
                    // The animation and the fixed background apply to placeholder and full rows
                    // alike.
                    Animation animation = AnimationUtils.loadAnimation(holder.rootView.getContext(), R.anim.item_animation_fall_down);
                    holder.rootView.startAnimation(animation);
                    holder.rootView.setBackgroundColor(0xfff8f8fd);
                }
                break;
            case R.layout.new_class_person_layout_section:
                // getItemViewType picks this layout only for Section objects, so the cast holds; a
                // section whose extra is not a ClassPersonBean is left unbound.
                final Section section = (Section) items.get(position);
                if (section.getExtra() instanceof ClassPersonBean) {
                    ClassPersonBean bean = (ClassPersonBean) section.getExtra();
                    holder.className.setText(bean.getName());
                    // The avatar background cycles through the palette by position; with 3
                    // drawables, position 4 gets index 4 % 3 = 1.
                    Drawable drawable = ColorPalette.lightColorDrawables[position % ColorPalette.lightColorDrawables.length];
                    holder.background.setImageDrawable(drawable);
                    // Glide loads the portrait as a bitmap into the round icon, and the null
                    // placeholder leaves the view without a placeholder image while it loads.
                    Glide.with(context)
                            .asBitmap()
                            .load(bean.getPortrait())
                            .apply(new RequestOptions().placeholder((Drawable) null))
                            .into(holder.icon);


                    // The same name fills both the class-name and the person-name views.
                    holder.personName.setText(bean.getName());
                    // The checked state and the rotation (90 degrees expanded, 0 collapsed) are
                    // restored from section.expanded because holders are reused.
                    holder.toggleButton.setChecked(section.expanded);
                    // Row clicks only toggle the arrow; the listener below turns that change into
                    // an onExpandChanged call.
                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.toggleButton.toggle();
                        }
                    });

                    if (section.expanded)
                        ViewHelper.setRotation(holder.toggleButton, 90F);
                    else ViewHelper.setRotation(holder.toggleButton, 0F);

                    holder.toggleButton.setOnCheckedChangeListener(new CheckedImageView.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CheckedImageView view, boolean isChecked) {
                            checkListener.onExpandChanged(section, isChecked);
                        }
                    });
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
            return R.layout.new_class_person_layout_section;
        } else {
            return R.layout.class_room_family_info_item;
        }
    }

    /**
     * One holder serves both row types; the fields for the other type stay null, so they may only
     * be touched inside the matching bindHolder branch.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {


        int viewType;
        TextView nameText;
        ImageView sendMsgView;
        ImageView callView;
        View rootView;
        LinearLayout infoLayout;

        CircleImageView background;
        CircleImageView icon;
        TextView className;
        TextView personName;
        CheckedImageView toggleButton;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            rootView = itemView;
            if (viewType == R.layout.class_room_family_info_item) {
                nameText = (TextView) itemView.findViewById(R.id.class_person_name);

                sendMsgView = (ImageView) itemView.findViewById(R.id.text_send_msg);
                callView = (ImageView) itemView.findViewById(R.id.text_call);
                infoLayout = (LinearLayout) itemView.findViewById(R.id.class_room_family_info);
            } else {
                className = (TextView) itemView.findViewById(R.id.class_name);
                toggleButton = (CheckedImageView) itemView.findViewById(R.id.toggle_button_section);

                personName = (TextView) itemView.findViewById(R.id.class_room_person_name);
                background = (CircleImageView) itemView.findViewById(R.id.image_bg);
                icon = (CircleImageView) itemView.findViewById(R.id.image_icon);
            }
        }
    }

}
