/*
 * Runs a three-panel dialog that draws a random set of students, or groups when
 * PeConstants.enabled is set, from a list passed in its arguments. The first panel sets how many
 * to draw. Pressing OK picks that many distinct indexes, then a Handler walks the list in order,
 * showing each entry's avatar and name and collecting the entries whose index was picked. When all
 * picked entries are collected, the result panel lists them in a three-column grid, and the
 * evaluate button opens an appraisal screen with them and closes the dialog. Retry returns to the
 * first panel, and every dismiss path clears pending messages.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.ui.activity.process_evaluation.adapter.PEHomeAdapter;
import com.company.lepayTeacher.ui.activity.process_evaluation.group.PEGroupAppraiseActivity;
import com.company.lepayTeacher.ui.widget.AddSubView;
import com.company.lepayTeacher.util.DisplayUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 随机抽选学生/小组对话框
 */
public class PERandomChoiceDialogFragment extends DialogFragment implements Handler.Callback, View.OnClickListener {

    RelativeLayout rootLayout;
    RelativeLayout numberLayout;
    RelativeLayout beingLayout;
    RelativeLayout resultLayout;
    AddSubView addSub;
    AppCompatTextView okButton;
    CircleImageView itemHeader;
    AppCompatTextView itemName;
    AppCompatTextView retryButton;
    RecyclerView recyclerView;
    AppCompatTextView evaNumberButton;
    AppCompatTextView goingTips;
    AppCompatTextView willDoingText;
    AppCompatTextView willDoneText;

    ResultRecyclerAdapter resultAdapter;
    private List<PEHomeDetails.ListBean> students = new ArrayList<>();
    /**
     * Set from the number picker when OK is pressed; the default applies only before that.
     */
    private int choiceCount = 3;
    /**
     * Entries collected while stepping, in list order rather than draw order; handed to the
     * appraisal screen.
     */
    private List<PEHomeDetails.ListBean> result = new ArrayList<>();
    /**
     * Stepping ends once selectedCount reaches the size of this list.
     */
    List<Integer> selectedIndexes = new ArrayList<>();
    private int selectedCount = 0;
    /**
     * Created with this fragment as its callback, so message 100 is delivered to handleMessage.
     */
    Handler handler = new Handler(this);
    /**
     * Position in students of the next entry to show; reset to 0 for each draw.
     */
    int index = 0;
    /**
     * Read from the arguments and forwarded unchanged to the appraisal screen.
     */
    ClassName className;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.pe_random_choice_dialog_fragment, container);
        numberLayout = (RelativeLayout) rootLayout.findViewById(R.id.random_choice_number_layout);
        beingLayout = (RelativeLayout) rootLayout.findViewById(R.id.random_choice_being_layout);
        resultLayout = (RelativeLayout) rootLayout.findViewById(R.id.random_choice_result_layout);
        addSub = (AddSubView) rootLayout.findViewById(R.id.random_choice_add_sub);
        okButton = (AppCompatTextView) rootLayout.findViewById(R.id.random_choice_ok_btn);
        itemHeader = (CircleImageView) rootLayout.findViewById(R.id.random_choice_item_header);
        itemName = (AppCompatTextView) rootLayout.findViewById(R.id.random_choice_item_name);
        retryButton = (AppCompatTextView) rootLayout.findViewById(R.id.random_choice_item_retry);
        recyclerView = (RecyclerView) rootLayout.findViewById(R.id.random_choice_recycler);
        evaNumberButton = (AppCompatTextView) rootLayout.findViewById(R.id.random_choice_eva_number);
        goingTips = (AppCompatTextView) rootLayout.findViewById(R.id.random_choice_going_tips);
        willDoingText = (AppCompatTextView) rootLayout.findViewById(R.id.random_choice_will_doing);
        willDoneText = (AppCompatTextView) rootLayout.findViewById(R.id.random_choice_will_done);

        //初始布局显示
        numberLayout.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        evaNumberButton.setOnClickListener(this);
        addSub.setShowNumberBg(true);
        addSub.setNumberPadding(16);
        // Group mode only changes labels here; the drawing logic is the same for both modes.
        if(PeConstants.enabled) {
            goingTips.setText("正在随机抽选小组");
            okButton.setText("抽选小组");
            willDoingText.setText("确定分组");
            willDoneText.setText("确定分组");
        }

        // Cleared first so a recreated view does not append the argument list a second time.
        students.clear();
        Bundle bundle = getArguments();
        if (null != bundle) {
            List<PEHomeDetails.ListBean> students = bundle.getParcelableArrayList("students");
            className = (ClassName) bundle.getSerializable("class");
            // A missing or empty list leaves students empty, which makes the picker's maximum 0.
            if (null != students && students.size() > 0) {
                this.students.addAll(students);
            }
        }
        addSub.setMaxValue(this.students.size());
        addSub.setMinValue(1);
        // The default count is 5, capped at the list size: 12 students give 5, while 3 students
        // give 3.
        if (this.students.size() > 5) {
            addSub.setCurrentValue(5);
        } else {
            addSub.setCurrentValue(this.students.size());
        }

        //recyclerView
        resultAdapter = new ResultRecyclerAdapter(getActivity());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(resultAdapter);
        resultAdapter.notifyDataSetChanged();
        return rootLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.8F;
        // The dialog is 80% of the screen width, for example 864 px on a 1080 px screen.
        layoutParams.width = (int) (DisplayUtil.getScreenWidth(getActivity()) * 0.8f);
        layoutParams.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.random_choice_ok_btn) {
            choiceCount = addSub.getCurrentValue();
            //随机抽取几个点
            numberLayout.setVisibility(View.GONE);
            beingLayout.setVisibility(View.VISIBLE);
            // The set is copied into a list; its order does not matter because stepping goes by
            // list position.
            Set<Integer> rns = pickRandomIndexes();
            selectedIndexes.clear();
            Iterator<Integer> iterator = rns.iterator();
            while (iterator.hasNext()) {
                int index = iterator.next();
                selectedIndexes.add(index);
            }
            //开始按照抽取的位置实时更换
            index = 0;
            selectedCount = 0;
            result.clear();
            // Pending steps from an earlier draw are removed before this run starts, so two runs
            // never advance index together; the first step comes after 100 ms.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(100, 100);
            resultAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.random_choice_item_retry) {
            // 重新挑选
            result.clear();
            selectedCount = 0;
            selectedIndexes.clear();
            beingLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            numberLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.random_choice_eva_number) {
            if(PeConstants.enabled) {
                Intent intent = new Intent();
                // The cast holds because result is always created as an ArrayList.
                intent.putParcelableArrayListExtra("result", (ArrayList<? extends Parcelable>) result);
                intent.putExtra("class", className);
                startActivityByName(PEGroupAppraiseActivity.class.getName(), intent);
            } else {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("result", (ArrayList<? extends Parcelable>) result);
                intent.putExtra("class", className);
                startActivityByName(PEAppraiseActivity.class.getName(), intent);
            }
            // The dialog closes even if the target activity could not be started.
            dismiss();
        }
    }

    /**
     * Loads the class by name and starts it with the given Intent; if the class is not found, the
     * exception is swallowed and nothing starts.
     */
    public void startActivityByName(String classname, Intent intent) {
        Class<?> c;
        try {
            c = Class.forName(classname);
            if (null != c) {
                intent.setClass(getActivity(), c);
                startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
        }
    }

    /**
     * 随机取choiceCount个不重复的下标
     */
    private Set<Integer> pickRandomIndexes() {
        // Seeded with the current time. The set absorbs repeats: with 4 students and choiceCount
        // 2, draws 3, 3, 1 give {1, 3}. The loop ends only when the set holds choiceCount indexes,
        // so it needs 1 ≤ choiceCount ≤ students.size(). nextInt also throws on an empty list.
        Random rand = new Random(System.currentTimeMillis());
        Set<Integer> rns = new HashSet<>();
        int size = students.size();
        while (true) {
            int index = rand.nextInt(size);
            rns.add(index);
            if (rns.size() < choiceCount) {
                continue;
            } else {
                break;
            }
        }
        return rns;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // All three dismiss paths clear pending messages, so no step touches the views after the
        // dialog is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (100 == msg.what) {
            // Example: with 10 students and picked {2, 7}, entries 0 through 7 are shown at 100,
            // 600 … 3600 ms, and the step after that, at 4100 ms, finds both collected and
            // switches to the result panel.
            if (selectedIndexes.size() > selectedCount) {
                // At the end of the list the step returns without scheduling another, so stepping
                // stops.
                if (students.size() <= index) {
                    return false;
                }
                PEHomeDetails.ListBean item = students.get(index);
                // The int is boxed, so contains compares by Integer value.
                if (selectedIndexes.contains(index)) {
                    result.add(item);
                    selectedCount++;
                }
                // Shows the entry's portrait, or the default portrait when it has none, at
                // 150×150.
                if (!TextUtils.isEmpty(item.getPortrait())) {
                    Glide.with(getActivity()).load(item.getPortrait())
                            .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.mine_default_portrait)
                                    .override(150, 150)
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                    .dontAnimate())
                            .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200))
                            .into(itemHeader);
                } else {
                    Glide.with(getActivity())
                            .load(Integer.valueOf(R.drawable.mine_default_portrait))
                            .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.mine_default_portrait).override(150, 150))
                            .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200))
                            .into(itemHeader);
                }
                itemName.setText(TextUtils.isEmpty(item.getName()) ? "": item.getName());
                index++;
                // Each following step runs 500 ms after this one.
                handler.sendEmptyMessageDelayed(100, 500);
            } else {
                // All picked entries have been collected: stepping stops and the result panel
                // shows the count and the grid.
                handler.removeCallbacksAndMessages(null);
                beingLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                if(PeConstants.enabled) {
                    evaNumberButton.setText("评价分组(" + result.size() + ")");
                } else {
                    evaNumberButton.setText("评价学生(" + result.size() + ")");
                }
                resultAdapter.setData(result);
            }
        }
        return false;
    }

    /**
     * Grid adapter for the drawn entries; inflater and context come from BaseRecyclerAdapter.
     */
    class ResultRecyclerAdapter extends BaseRecyclerAdapter<PEHomeDetails.ListBean> {
        public ResultRecyclerAdapter(Context context) {
            super(context, 0);
        }

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // Reuses PEHomeAdapter's holder with the random-student item layout, and convert casts
            // back to that same type.
            return new PEHomeAdapter.PEHomeViewHolder(inflater.inflate(R.layout.adapter_pe_random_students_item, parent, false));
        }

        @Override
        protected void convert(RecyclerView.ViewHolder holder, PEHomeDetails.ListBean bean, int position) {
            PEHomeAdapter.PEHomeViewHolder viewHolder = (PEHomeAdapter.PEHomeViewHolder) holder;
            // An empty portrait loads the default drawable; otherwise the URL is loaded with the
            // default as placeholder and on error.
            if (TextUtils.isEmpty(bean.getPortrait())) {
                Glide.with(context).load(Integer.valueOf(R.drawable.mine_default_portrait))
                        .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.mine_default_portrait))
                        .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200))
                        .into(viewHolder.avatar);
            } else {
                Glide.with(context).load(bean.getPortrait())
                        .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.mine_default_portrait).error(R.drawable.mine_default_portrait).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).dontAnimate())
                        .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200)).into(viewHolder.avatar);
            }
            viewHolder.nameView.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        }

        /**
         * Its two fields are filled by the matching ViewHolder_ViewBinding class when a root view
         * is bound.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.pe_user_header)
            public CircleImageView pe_user_header;
            @BindView(R.id.pe_user_name)
            public AppCompatTextView pe_user_name;

            protected ViewHolder() {
                super(null);
            }
        }
    }
}
