/*
 * A value label paired with either a score text or a star icon. setLabelValue decides which of the
 * two is visible and which star image is shown, and it writes the value rounded to one decimal.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.company.lepayTeacher.R;

public class PELabel extends RelativeLayout {
    private final String TAG = this.getClass().getSimpleName();

    TextView valueView;
    ImageView starView;
    TextView scoreView;

    public PELabel(Context context) {
        super(context);
        init (context, null, 0);
    }

    public PELabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PELabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        initViews(context);
        readAttrs(context, attrs, defStyleAttr);
        setup(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pe_type_view_label, this);
        valueView=(TextView) findViewById(R.id.pe_view_label_name);
        starView=(ImageView)findViewById(R.id.pe_view_label_star);
        scoreView=(TextView)findViewById(R.id.pe_view_label_score);
    }

    private void readAttrs(Context context, AttributeSet attrs, int defStyle) {
        if (isInEditMode()) {
        }
    }

    /**
     * 设置显示内容
     * @param type    type=0只显示分数，否则只显示星
     * @param isLeft  true代表 task或type的星，false代表子项数据
     */
    public void setLabelValue(int type, float value, boolean isLeft){
        // Visibility is changed only when it differs from the wanted state; type 0 shows the score
        // text, and any other type shows the star.
        if(type==0){
            if(starView.getVisibility()!=GONE){
                starView.setVisibility(GONE);
            }
            if(scoreView.getVisibility()!=VISIBLE){
                scoreView.setVisibility(VISIBLE);
            }
        }else{
            Log.e("setLabelValue","value===="+value+"===isLeft=="+isLeft);
            if(starView.getVisibility()!=VISIBLE){
                starView.setVisibility(VISIBLE);
            }
            if(scoreView.getVisibility()!=GONE){
                scoreView.setVisibility(GONE);
            }

            if(isLeft){ // task与type的star
                starView.setImageResource(R.mipmap.pe_type_star);
            }else{ // 子项数据的star
                starView.setImageResource(R.mipmap.pe_sub_star);
            }
        }

        // Math.round on value*10 gives an int, which is then divided back. For example, 2.46
        // becomes round(24.6) = 25, which is 2.5, and -1.24 becomes -12, which is -1.2.
        float v = Math.round(value*10)/10f;
        if(isLeft){
            // Nonzero values get a "+" prefix, so 3 shows as "+3.0" and 0 shows as "0.0".
            valueView.setText((v!=0?"+":"")+v);
        }else{
            // Sub-item values are written without any sign prefix.
            valueView.setText(""+v);
        }
    }

    private void setup(Context context) {

    }
}
