/*
 * Attaches the views of HomeworkSubmitDetailActivity's layout to its fields and routes taps on the
 * check button to onViewClicked, then undoes both in unbind. The constructor looks up each of
 * sixteen views by resource id under the given root and checks its type. Only the check button
 * gets a listener, and its view is also kept here so that unbind can detach it. unbind must follow
 * the constructor and may run only once; a second call throws.
 */
package com.company.lepayTeacher.ui.activity.homework;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.activity.classEvaluation.view.MyRecyclerView;
import com.company.lepayTeacher.ui.activity.process_evaluation.widget.PEAudioLabel;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

/**
 * The target is non-null only from construction until unbind, and unbind uses null as the
 * already-cleared mark.
 */
public class HomeworkSubmitDetailActivity_ViewBinding implements Unbinder {
    private HomeworkSubmitDetailActivity target;

    /**
     * This reference is kept apart from target.homeworksubmitdetail_check because unbind nulls
     * that field before removing the listener.
     */
    private View checkView;

    /**
     * Every lookup throws an IllegalStateException naming the quoted field if the id is missing
     * under source or the view has the wrong type. So a layout that drops or changes one of these
     * views fails while binding. The media list must be a MyRecyclerView and the audio view a
     * PEAudioLabel.
     */
    public HomeworkSubmitDetailActivity_ViewBinding(final HomeworkSubmitDetailActivity target, View source) {
        this.target = target;

        target.homeworksubmitdetail_layout = Utils.findRequiredViewAsType(source, R.id.homeworksubmitdetail_layout, "field 'homeworksubmitdetail_layout'", RelativeLayout.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
        target.homeworksubmitdetail_studenticon = Utils.findRequiredViewAsType(source, R.id.homeworksubmitdetail_studenticon, "field 'homeworksubmitdetail_studenticon'", ImageView.class);
        target.homeworksubmitdetail_studentname = Utils.findRequiredViewAsType(source, R.id.homeworksubmitdetail_studentname, "field 'homeworksubmitdetail_studentname'", TextView.class);
        target.homeworksubmitdetail_studentdate = Utils.findRequiredViewAsType(source, R.id.homeworksubmitdetail_studentdate, "field 'homeworksubmitdetail_studentdate'", TextView.class);
        target.homeworksubmitdetail_content = Utils.findRequiredViewAsType(source, R.id.homeworksubmitdetail_content, "field 'homeworksubmitdetail_content'", TextView.class);
        target.homeworksubmitdetail_media_list = Utils.findRequiredViewAsType(source, R.id.homeworksubmitdetail_media_list, "field 'homeworksubmitdetail_media_list'", MyRecyclerView.class);
        target.homeworksubmitdetail_media_layout = Utils.findRequiredViewAsType(source, R.id.homeworksubmitdetail_media_layout, "field 'homeworksubmitdetail_media_layout'", LinearLayout.class);
        target.homeworksubmitdetail_audio_layout = Utils.findRequiredViewAsType(source, R.id.homeworksubmitdetail_audio_layout, "field 'homeworksubmitdetail_audio_layout'", RelativeLayout.class);
        target.homeworksubmitdetail_audio = Utils.findRequiredViewAsType(source, R.id.homeworksubmitdetail_audio, "field 'homeworksubmitdetail_audio'", PEAudioLabel.class);
        target.homeworksubmitdetail_teacher_contentlayout = Utils.findRequiredViewAsType(source, R.id.homeworksubmitdetail_teacher_contentlayout, "field 'homeworksubmitdetail_teacher_contentlayout'", LinearLayout.class);
        target.homeworksubmitdetail_teachericon = Utils.findRequiredViewAsType(source, R.id.homeworksubmitdetail_teachericon, "field 'homeworksubmitdetail_teachericon'", ImageView.class);
        target.homeworksubmitdetail_teachername = Utils.findRequiredViewAsType(source, R.id.homeworksubmitdetail_teachername, "field 'homeworksubmitdetail_teachername'", TextView.class);
        target.homeworksubmitdetail_teacherdate = Utils.findRequiredViewAsType(source, R.id.homeworksubmitdetail_teacherdate, "field 'homeworksubmitdetail_teacherdate'", TextView.class);
        target.homeworksubmitdetail_teachercontent = Utils.findRequiredViewAsType(source, R.id.homeworksubmitdetail_teachercontent, "field 'homeworksubmitdetail_teachercontent'", TextView.class);
        // The check button is first found as a plain View, so that the same object can be cast
        // into the field and also given the listener.
        View view = Utils.findRequiredView(source, R.id.homeworksubmitdetail_check, "field 'homeworksubmitdetail_check' and method 'onViewClicked'");
        target.homeworksubmitdetail_check = Utils.castView(view, R.id.homeworksubmitdetail_check, "field 'homeworksubmitdetail_check'", Button.class);
        checkView = view;
        // Taps pass through the debouncing listener, which ignores a click that comes too soon
        // after another. They then reach onViewClicked with the tapped view, whose id selects the
        // check case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target to a local and clearing this.target first makes a repeat call stop at
        // the null check.
        HomeworkSubmitDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All sixteen fields are nulled, so the activity holds no views from this layout after
        // unbind.
        target.homeworksubmitdetail_layout = null;
        target.mErrorLayout = null;
        target.homeworksubmitdetail_studenticon = null;
        target.homeworksubmitdetail_studentname = null;
        target.homeworksubmitdetail_studentdate = null;
        target.homeworksubmitdetail_content = null;
        target.homeworksubmitdetail_media_list = null;
        target.homeworksubmitdetail_media_layout = null;
        target.homeworksubmitdetail_audio_layout = null;
        target.homeworksubmitdetail_audio = null;
        target.homeworksubmitdetail_teacher_contentlayout = null;
        target.homeworksubmitdetail_teachericon = null;
        target.homeworksubmitdetail_teachername = null;
        target.homeworksubmitdetail_teacherdate = null;
        target.homeworksubmitdetail_teachercontent = null;
        target.homeworksubmitdetail_check = null;

        // The listener is removed through the saved reference, breaking the link from the button
        // back to the activity through the anonymous listener.
        checkView.setOnClickListener(null);
        checkView = null;
    }
}
