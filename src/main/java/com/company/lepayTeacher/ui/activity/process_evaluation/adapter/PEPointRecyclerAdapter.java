/*
 * Lists point entries by name and gives each row one of six bundled images chosen by its position.
 * createItemViewHolder inflates the point row, and convert writes the name, falling back to an
 * empty string, and sets the image.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.PEPointsBean;

import java.util.Random;

public class PEPointRecyclerAdapter extends BaseRecyclerAdapter<PEPointsBean.ListBean> {

  /**
   * Six images indexed in convert by position % 6: position 7 gives 1, so rows 1 and 7 share the
   * second image. Adding or removing an entry needs that divisor changed too.
   */
  public int[] randomImages = {
    R.mipmap.pe_point_random_img_1,
    R.mipmap.pe_point_random_img_2,
    R.mipmap.pe_point_random_img_3,
    R.mipmap.pe_point_random_img_4,
    R.mipmap.pe_point_random_img_5,
    R.mipmap.pe_point_random_img_6,
  };

  Random random = new Random();

  public boolean enableClick = false;

  public PEPointRecyclerAdapter(Context context) {
    super(context, 0);
  }

  @Override
  protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    Log.e("mAdapter", "mAdapter=======NODATA_ENABLE_CLICK===onCreateDefaultViewHolder==");
    // The view type is ignored; every row uses the same layout.
    View view = inflater.inflate(R.layout.pe_view_points_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  protected void convert(RecyclerView.ViewHolder holder, PEPointsBean.ListBean item, int position) {
    final ViewHolder viewHolder = (ViewHolder) holder;

    Log.e("mAdapter", "mAdapter=======NODATA_ENABLE_CLICK===item==" + item);
    // A null or empty name is shown as an empty string.
    String name = "";
    if (!TextUtils.isEmpty(item.getName())) {
      name = item.getName();
    }
    viewHolder.tvUserName.setText(name);

    // 按位置循环选择头像资源
    viewHolder.imageHead.setImageResource(randomImages[position % 6]);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.friendname)
    TextView tvUserName;
    @BindView(R.id.image_head) //头像
            AppCompatImageView imageHead;

    public ViewHolder(View itemView) {
      super(itemView);
      // ButterKnife.bind fills both fields through PEPointRecyclerAdapter$ViewHolder_ViewBinding.
      ButterKnife.bind(this, itemView);
    }
  }
}
