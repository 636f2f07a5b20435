/*
 * Drives an editing list with a title row at position 0, content rows in between and a submit row
 * at the end. Each content row holds text and up to three pictures for one section type.
 * getItemViewType picks the row kind, and convert binds only content rows, whose bind method
 * writes edits back into the shared data list and inserts or removes rows in it. Picture uploads
 * and submission go to listeners the caller sets; both are read at click time and skipped while
 * null.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.api.UrlConfig;
import com.company.lepayTeacher.model.entity.technologyMuseumEditModel;
import com.company.lepayTeacher.ui.adapter.style.StylePicAdapter;
import com.company.lepayTeacher.ui.util.TextValidator;

import java.util.ArrayList;

/**
 * 动态编辑适配器
 */

public class technologyMuseumEditAdapter extends BaseRecyclerAdapter<technologyMuseumEditModel.contentsBean.contentBean> {

    /**
     * 标题的View Holder(用于初始化标题布局子view的内容)
     */
    public class ViewHolderTitle extends RecyclerView.ViewHolder {

        @BindView(R.id.technologymuseum_edit_title_activityname)
        public EditText technologymuseum_edit_title_activityname;//活动名称
        @BindView(R.id.technologymuseum_edit_title_activitytype)
        public TextView technologymuseum_edit_title_activitytype;//活动类型
        @BindView(R.id.technologymuseum_edit_title_leader)
        public TextView technologymuseum_edit_title_leader;//负责人
        @BindView(R.id.technologymuseum_edit_title_groupname)
        public TextView technologymuseum_edit_title_groupname;//小组名称
        @BindView(R.id.technologymuseum_edit_title_group)
        public RadioGroup technologymuseum_edit_title_group;

        public ViewHolderTitle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 让活动类型TextView获取焦点
         */
        public void requestActivityTypeFocus() {
            // The type view is made focusable first, also in touch mode, because requestFocus has
            // no effect on a view that cannot take focus.
            technologymuseum_edit_title_activitytype.setFocusable(true);
            technologymuseum_edit_title_activitytype.setFocusableInTouchMode(true);
            technologymuseum_edit_title_activitytype.requestFocus();
        }

    }


    /**
     * 提交按钮的View Holder(用于初始化底部布局子view的内容)
     */
    public class ViewHolderFooter extends RecyclerView.ViewHolder {

        @BindView(R.id.technologymuseum_editdetail_footer_submit)
        Button technologymuseum_editdetail_footer_submit;

        public ViewHolderFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 提交按钮点击监听
         */
        public void bindSubmitClick() {
            technologymuseum_editdetail_footer_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the button is clicked, so a listener set
                    // after binding still receives the call.
                    if (null != submitListener) {
                        submitListener.onSubmit();
                    }
                }
            });
        }
    }

    //属性
    private final Activity activity;
    /**
     * Called by the footer's submit button. While it is null, clicks do nothing.
     */
    private technologyMuseumEditAdapter.OnSubmitListener submitListener;
    /**
     * Receives upload clicks from content rows, together with the row's picture adapter and bean.
     */
    private technologyMuseumEditAdapter.OnImageActionListener imageActionListener;//照片列表对外接口

    public technologyMuseumEditAdapter(Activity activity) {
        super(activity, 4);
        this.activity = activity;
    }

    /**
     * 不同item的标签
     *
     * @param position item序号
     * @return 标签
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the title row, even when it is also the last row.
        if (position == 0) return -1;//标题
        // The last position is the footer: with 5 rows, position 4 gives -3 and positions 1 to 3
        // give content type 1.
        if (position + 1 == getItemCount()) return -3;//底部
        return 1;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder v = null;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Only content rows are inflated here, with parent's layout params but not attached to it.
        if (viewType == 1) {
            v = new technologyMuseumEditAdapter.ViewHolderEdittext(layoutInflater.inflate(R.layout.technologymuseum_editdetail_content, parent, false));
        }
        return v;
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, technologyMuseumEditModel.contentsBean.contentBean contentBean, int position) {
        // Any holder other than a content row gets no data here.
        if (holder instanceof technologyMuseumEditAdapter.ViewHolderEdittext) {
            technologyMuseumEditAdapter.ViewHolderEdittext viewHolder = (technologyMuseumEditAdapter.ViewHolderEdittext) holder;
            viewHolder.bind(contentBean, position);
        }
    }

    /**
     * 动态内容编辑item
     */
    class ViewHolderEdittext extends RecyclerView.ViewHolder {

        @BindView(R.id.technologymuseum_editdetail_title_layout)
        RelativeLayout technologymuseum_editdetail_title_layout;//标题栏
        @BindView(R.id.technologymuseum_editdetail_title)
        TextView technologymuseum_editdetail_title;//标题
        @BindView(R.id.technologymuseum_editdetail_add)
        ImageView technologymuseum_editdetail_add;//添加
        @BindView(R.id.technologymuseum_editdetail_delete)
        TextView technologymuseum_editdetail_delete;//删除
        @BindView(R.id.technologymuseum_editdetail_upimg)
        ImageView technologymuseum_editdetail_upimg;//上传照片
        @BindView(R.id.technologymuseum_editdetail_imglist_layout)
        LinearLayout technologymuseum_editdetail_imglist_layout;//照片列表布局
        @BindView(R.id.technologymuseum_editdetail_imglist)
        RecyclerView technologymuseum_editdetail_imglist;

        @BindView(R.id.technologymuseum_editdetail_edittext)
        EditText technologymuseum_editdetail_edittext;

        ViewHolderEdittext(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * @param bean     内容bean
         * @param position 序号
         */
        public void bind(technologyMuseumEditModel.contentsBean.contentBean bean, int position) {
            // A new picture adapter is made on every bind, so a recycled row never keeps another
            // bean's pictures or listeners.
            final StylePicAdapter picAdapter = new StylePicAdapter(activity, true, 70, true);
            picAdapter.setMaxCount(3);//最多可以上传3张图片
            // The grid lays out pictures four per row and does not scroll on its own inside the
            // outer list.
            technologymuseum_editdetail_imglist.setLayoutManager(new GridLayoutManager(activity, 4));
            technologymuseum_editdetail_imglist.setNestedScrollingEnabled(false);
            technologymuseum_editdetail_imglist.setAdapter(picAdapter);
            ArrayList<String> list = new ArrayList<>();

            //本地图片上传数据整合
            if (bean.getImages() != null && bean.getImages().size() > 0) {
                for (int i = 0; i < bean.getImages().size(); i++) {
                    // Stored paths are reduced by removing the image base URL, so the bean keeps
                    // relative paths and a rebind doesn't add the prefix twice. For example, an
                    // entry of base + "a.jpg" becomes "a.jpg" in the bean and base + "a.jpg" on
                    // screen.
                    if (bean.getImages().get(i).contains(UrlConfig.imageBaseUrl)) {
                        bean.getImages().set(i, bean.getImages().get(i).replace(UrlConfig.imageBaseUrl, ""));
                    }
                    list.add(UrlConfig.imageBaseUrl + bean.getImages().get(i));//拼接完整图片地址
                }
            }
            picAdapter.setPhotos(list);//设置图片
            // A bean with null or empty images hides the whole picture block.
            technologymuseum_editdetail_imglist_layout.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);//有图片时显示图片列表
            technologymuseum_editdetail_upimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this row's picture adapter, its position as bound and its bean to the
                    // outside listener, with request code 3.
                    if (null != imageActionListener)
                        imageActionListener.onImageAction(picAdapter, position, bean, 3);
                }
            });
            picAdapter.setOnPhotoActionListener(new StylePicAdapter.OnPhotoActionListener() {
                @Override
                public void onAddClick(View v, int position) {

                }

                @Override
                public void onDeleteClick(int position) {//删除图片
                    // Deleting a picture removes the same index from the bean. The indexes line up
                    // because the display list was built from the bean's images in order.
                    bean.getImages().remove(position);
                }
            });

            //添加删除按钮处理
            technologymuseum_editdetail_add.setVisibility(bean.isIsfirst() ? View.VISIBLE : View.INVISIBLE);//添加按钮隐藏
            // Rows with isfirst true show the section header and the add icon; other rows hide the
            // header and show delete. Rows made by the add button are created with isfirst false,
            // so they appear without a header and can be deleted.
            technologymuseum_editdetail_delete.setVisibility(!bean.isIsfirst() ? View.VISIBLE : View.INVISIBLE);//删除按钮隐藏
            technologymuseum_editdetail_title_layout.setVisibility(!bean.isIsfirst() ? View.GONE : View.VISIBLE);


            //设置title文字
            switch (bean.getType()) {
                // Types 1 to 6 each set a fixed section heading; any other type sets no heading
                // text.
                case 1:
                    technologymuseum_editdetail_title.setText("活动背景");
                    break;
                case 2:
                    technologymuseum_editdetail_title.setText("活动目的");
                    break;
                case 3:
                    technologymuseum_editdetail_title.setText("活动准备");
                    break;
                case 4:
                    technologymuseum_editdetail_title.setText("活动计划");
                    break;
                case 5:
                    technologymuseum_editdetail_title.setText("活动过程");
                    break;
                case 6:
                    technologymuseum_editdetail_title.setText("活动报告");
                    break;
            }

            //设置默认输入框内容
            technologymuseum_editdetail_edittext.setText(bean.getTitle());//显示text内容

            //失去焦点时记录输入内容
            technologymuseum_editdetail_edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {// 此处为失去焦点时的处理内容
                        // Typed text reaches the bean only when the field loses focus, so text
                        // still being edited is not yet in the data list.
                        String title_temp = TextValidator.create(technologymuseum_editdetail_edittext).getOriginalText();//获取输入的内容
                        bean.setTitle(title_temp);//输入内容记录
                    }
                }
            });
            technologymuseum_editdetail_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scans from the end so the new row goes after the last row of this type. With
                    // types [1, 1, 2] and a click on a type-1 row, index 1 matches and the new row
                    // is inserted at index 2.
                    int length = getDataList().size() - 1;//列表长度
                    for (int i = length; i >= 0; i--) {//从后往前查找列表
                        if (getDataList().get(i).getType() == bean.getType()) {//在同类型最后一项后插入新项
                            technologyMuseumEditModel model = new technologyMuseumEditModel();
                            // The outer model and contentsBean exist only because the inner
                            // classes need an enclosing instance. The new row is a non-first row
                            // of the same type, with empty text and empty lists.
                            technologyMuseumEditModel.contentsBean bean1 = model.new contentsBean(bean.getType(), new ArrayList<>());
                            technologyMuseumEditModel.contentsBean.contentBean bean2 = bean1.new contentBean(false, bean.getType(), "", new ArrayList<>(), new ArrayList<>());
                            getDataList().add((i + 1), bean2);
                            // Rebinding every row also refreshes the positions captured by each
                            // row's click listeners, which shift after an insert.
                            notifyDataSetChanged();
                            return;
                        }
                    }
                }
            });

            technologymuseum_editdetail_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adapter position 0 is the title row, so the data index is the position minus
                    // 1: the row at position 3 removes item 2.
                    getDataList().remove((position - 1));//删除列表
                    notifyDataSetChanged();//刷新布局
                }
            });
        }
    }

    /**
     * 图片上传事件
     */
    public interface OnImageActionListener {
        /**
         * Content rows call this with their picture adapter, position, bean and request code 3.
         */
        void onImageAction(StylePicAdapter adapter, int position, technologyMuseumEditModel.contentsBean.contentBean bean, int requestCode);
    }

    public void setImageActionListener(technologyMuseumEditAdapter.OnImageActionListener listener) {
        // Read on each upload click, so it may be set or replaced at any time before a click.
        this.imageActionListener = listener;
    }

    //提交动态内容监听
    public interface OnSubmitListener {
        void onSubmit();
    }

    public void setSubmitListener(technologyMuseumEditAdapter.OnSubmitListener listener) {
        this.submitListener = listener;
    }
}
