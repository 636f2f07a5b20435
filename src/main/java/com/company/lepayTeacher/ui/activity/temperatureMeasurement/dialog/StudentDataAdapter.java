/*
 * Binds each temperature record to a two-text row, showing the reading with one decimal place and
 * the measuring time. Readings above the fever threshold are drawn in red. StudentDataDialog
 * creates this adapter and fills it with addAll.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.temperatureMeasurementStudentDataModel;

import java.text.DecimalFormat;

/**
 * 学生数据适配器类
 */

public class StudentDataAdapter extends ArrayAdapter<temperatureMeasurementStudentDataModel> {
    /**
     * The integer digits are optional and one decimal is always printed, so 36 shows as "36.0" and
     * 0.5 shows as ".5".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("##.0");
    private Context context;
    /**
     * getView inflates its own row layout, so the resource id passed to ArrayAdapter does not
     * affect the rows. StudentDataDialog passes 0.
     */
    public StudentDataAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;
    }

    class ViewHolder {
        TextView temperatureText;  //体温数值
        TextView timeText;   //时间
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view. Recycled rows reuse the
        // ViewHolder stored in their tag, which avoids repeated findViewById lookups while
        // scrolling.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.studentdatadialog_item_layout, null);
            holder = new ViewHolder();
            holder.temperatureText = (TextView) convertView.findViewById(R.id.studentdatadialog_item_text1);
            holder.timeText = (TextView) convertView.findViewById(R.id.studentdatadialog_item_text2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        temperatureMeasurementStudentDataModel data = getItem(position);
        holder.temperatureText.setText(decimalFormat.format(data.getTemperature()));
        // The comparison is strict: 37.4 turns red, while exactly 37.3 keeps the normal text
        // colour.
        holder.temperatureText.setTextColor(data.getTemperature() > 37.3 ?
        context.getResources().getColor(R.color.red_400) : context.getResources().getColor(R.color.TextA_444444));
        holder.timeText.setText(data.getMeasuringTime());

        return convertView;
    }
}
