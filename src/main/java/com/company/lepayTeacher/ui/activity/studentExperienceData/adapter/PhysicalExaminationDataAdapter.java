/*
 * Lists a student's examination records by date with an evaluation text, and opens
 * AddRecordActivity in detail mode for the tapped record. The studentId given to the constructor
 * goes to every opened screen together with the record's date. The record's evaluate code sets
 * both the shown text and whether that screen is told the record is evaluated.
 */
package com.company.lepayTeacher.ui.activity.studentExperienceData.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.studentPhysicalExamination.TeacherBodyExaminationPersonSurveyEntity;
import com.company.lepayTeacher.ui.activity.studentExperienceData.AddRecordActivity;

public class PhysicalExaminationDataAdapter extends BaseRecyclerAdapter<TeacherBodyExaminationPersonSurveyEntity.Evaluates> {

    private Activity activity;
    private String studentId;
    private boolean evaluated;

    public PhysicalExaminationDataAdapter(Activity activity, String studentId) {
        super(activity, 0);
        this.activity = activity;
        this.studentId = studentId;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * Inflates against the parent without attaching, so the row gets the RecyclerView's layout
     * params; inflater comes from BaseRecyclerAdapter.
     */
    protected ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                inflater.inflate(R.layout.item_physical_examination_data, parent, false));
    }

    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, final TeacherBodyExaminationPersonSurveyEntity.Evaluates evaluates, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvIpedTime.setText("" + evaluates.getDate());
        int evaluate = evaluates.getEvaluate();
        // Codes 3, 2 and 1 show their fixed texts and set evaluated; 0 shows the pending text; any
        // other code sets no text.
        switch (evaluate) {
            case 3:
                holder.tvIpedEvaluation.setText("肥胖儿童");
                evaluated = true;
                break;
            case 2:
                holder.tvIpedEvaluation.setText("体弱儿童");
                evaluated = true;
                break;
            case 1:
                holder.tvIpedEvaluation.setText("体格发育正常");
                evaluated = true;
                break;
            case 0:
                holder.tvIpedEvaluation.setText("待评价");
                evaluated = false;
                break;
            default:
                evaluated = false;
                break;
        }
        // A fresh listener per bind captures this row's record, so a recycled row opens the record
        // it now shows.
        holder.tvIpedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AddRecordActivity.class);
                intent.putExtra("date", "" + evaluates.getDate());
                intent.putExtra("studentId", studentId);
                intent.putExtra("isDetail", true);
                // True for any non-zero code: 2 gives true and 0 gives false, and a code outside
                // the switch such as 7 also gives true.
                intent.putExtra("isEvaluation", evaluates.getEvaluate() != 0);
                activity.startActivity(intent);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_iped_time)
        TextView tvIpedTime;
        @BindView(R.id.tv_iped_evaluation)
        TextView tvIpedEvaluation;
        @BindView(R.id.tv_iped_view)
        TextView tvIpedView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
