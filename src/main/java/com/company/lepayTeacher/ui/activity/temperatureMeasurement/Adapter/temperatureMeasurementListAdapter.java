/*
 * Shows temperature records in a RecyclerView. setData replaces the adapter's own list and
 * redraws. onBindViewHolder fills each row with portrait, measuring time, a colour-coded
 * temperature and a marker that appears only when the record has a picture. Tapping the marker
 * opens SpaceImageDetailActivity with that record's picture.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.temperatureMeasurementListModel;
import com.company.lepayTeacher.ui.activity.teacher.SpaceImageDetailActivity;
import com.company.lepayTeacher.ui.widget.CircularImage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class temperatureMeasurementListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Owned by the adapter: setData copies entries in, so later edits to the caller's list do not
     * show until setData is called again.
     */
    private List<temperatureMeasurementListModel> models = new ArrayList<>();
    /**
     * Prints at most one decimal and drops a trailing zero, e.g. 36.47 gives "36.5" and 37.0 gives
     * "37".
     */
    private DecimalFormat decimalFormat =new DecimalFormat("##.#");

    public temperatureMeasurementListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.temperature_measurement_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        temperatureMeasurementListModel model = models.get(position);
        ViewHolder vh = (ViewHolder) holder;
        // The default portrait is shown both while loading and when the load fails.
        Glide.with(context)
                .asDrawable()
                .load(model.getPortrait())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.mine_default_portrait)
                        .error(R.drawable.mine_default_portrait))
                .into(vh.temperature_measurement_item_headicon);
        vh.temperature_measurement_item_time.setText(String.format("测量时间: %s",model.getMeasuringTime()));
        // The threshold is inclusive and checks the raw value, not the rounded text. For example,
        // 37.4 is red, while 37.36 prints as "37.4" but stays dark grey.
        vh.temperature_measurement_item_info.setTextColor(model.getTemperature()>=37.4 ?
                context.getResources().getColor(R.color.red_400):context.getResources().getColor(R.color.black_444444));
        vh.temperature_measurement_item_info.setText(String.format("测量温度: %s",decimalFormat.format(model.getTemperature())+"°C"));
        // INVISIBLE rather than GONE keeps the marker's space, so rows with and without a picture
        // line up.
        vh.temperature_measurement_item_img.setVisibility(TextUtils.isEmpty(model.getMeasuringPic())?View.INVISIBLE:View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * models must be non-null. The old rows are cleared before copying, and every row is redrawn.
     */
    public void setData(List<temperatureMeasurementListModel> models) {
        this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so the click handler can read the outer adapter's models and
     * context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.temperature_measurement_item_headicon)
        CircularImage temperature_measurement_item_headicon;
        @BindView(R.id.temperature_measurement_item_img)
        TextView temperature_measurement_item_img;
        @BindView(R.id.temperature_measurement_item_time)
        TextView temperature_measurement_item_time;
        @BindView(R.id.temperature_measurement_item_info)
        TextView temperature_measurement_item_info;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding also attaches the debounced click listener that calls onViewClicked.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.temperature_measurement_item_img})
        public void onViewClicked(View view) {
            switch (view.getId()){
                case R.id.temperature_measurement_item_img:
                    // Builds a one-element "images" list holding this row's picture and passes
                    // start index 0 under "position". The row is looked up through
                    // getAdapterPosition at click time, so it follows the row's current place in
                    // models.
                    Intent intent = new Intent(temperatureMeasurementListAdapter.this.context, SpaceImageDetailActivity.class);
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(models.get(getAdapterPosition()).getMeasuringPic());
                    intent.putExtra("images",imgs);
                    intent.putExtra("position",0);
                    temperatureMeasurementListAdapter.this.context.startActivity(intent);
                    break;
            }
        }
    }
}
