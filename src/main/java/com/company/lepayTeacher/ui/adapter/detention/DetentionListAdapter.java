/*
 * Shows detention records in a RecyclerView with one extra footer row after them. The last
 * position is always the footer (view type 0) and all others are record rows (type 1). The
 * footer's text comes from loadState. replaceItems loads a first page and appendItems adds later
 * ones. Both store a status that every record row reads to choose its end-time label. Before
 * replaceItems the count is zero, so not even the footer appears.
 */
package com.company.lepayTeacher.ui.adapter.detention;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.DetentionItem;
import com.company.lepayTeacher.ui.viewholder.FooterViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DetentionListAdapter extends RecyclerView.Adapter {
	
	private Context context;
  private OnItemClickListener itemClickListener = null;
  private List<DetentionItem> items;
  private int loadState;   // 页脚状态：1 显示 load_more，2 显示 no_more
  
  private int status;  // 列表状态，0 表示已结束

  public DetentionListAdapter(Context context) {
      this.context = context;
  }

  public int getLoadState() {
      return loadState;
  }

  public void setLoadState(int loadState) {
      this.loadState = loadState;
      // Changing only the footer still redraws every row.
      notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
      this.itemClickListener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // A view type other than 0 or 1 would return null, but getItemViewType produces only those
      // two.
      RecyclerView.ViewHolder holder = null;
      LayoutInflater inflater = LayoutInflater.from(context);
      switch (viewType) {
          case 0:
              View footerView = inflater.inflate(R.layout.item_footer, parent, false);
              holder = new FooterViewHolder(footerView);
              break;
          case 1:
              View view = inflater.inflate(R.layout.item_detention, parent, false);
              holder = new ViewHolder(view);
              break;
          default:
              break;
      }
      return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
      // With 3 records the count is 4, so position 3 binds the footer and positions 0 to 2 bind
      // records.
      if (position == getItemCount() - 1) {
          FooterViewHolder footerViewHolder = (FooterViewHolder) holder_;
          String footerText = getFooterText();
          footerViewHolder.tvFooter.setText(footerText);
          return;
      }
      ViewHolder holder = ((ViewHolder) holder_);
      DetentionItem item = items.get(position);
      holder.bind(item);
  }

  @Override
  public int getItemCount() {
      // The +1 adds the footer row. A null list gives 0, so no footer is shown before the first
      // load.
      return items == null ? 0 : items.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
      if (position == getItemCount() - 1) {
          return 0;
      }
      return 1;
  }

  /**
   * 获取页脚显示的文字
   *
   * @return 页脚需要显示的文字
   */
  private String getFooterText() {
      // Any loadState other than 1 or 2, including the initial 0, leaves the footer blank.
      String footerText = "";
      switch (loadState) {
          case 1:
              footerText = context.getString(R.string.load_more);
              break;
          case 2:
              footerText = context.getString(R.string.no_more);
              break;
          default:
              break;
      }
      return footerText;
  }

  /**
   * The caller's records are copied into a kept list, replacing what was there. The status is
   * stored for all rows.
   */
  public void replaceItems(List<DetentionItem> list, int status) {
      if (items == null) {
          items = new ArrayList<>();
      } else {
          items.clear();
      }
      items.addAll(list);
      this.status = status;
      this.notifyDataSetChanged();
  }

  public void appendItems(List<DetentionItem> list, int status) {
      // This needs replaceItems to have run first, because the list is still null before that and
      // addAll would throw.
      this.items.addAll(list);
      // The status from the latest page replaces the earlier one, and after the refresh every row,
      // including earlier ones, uses it for its label.
      this.status = status;
      notifyDataSetChanged();
  }

  /**
   * Returns the live list once loaded, or a new detached empty list before that.
   */
  public List<DetentionItem> getItems(){
  	if(items != null){
  		return items;
  	}
  	return new ArrayList<>();
  }
  
  class ViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.layout_item)
      LinearLayout layoutItem;
      @BindView(R.id.tv_time)
      TextView tvTime;
      @BindView(R.id.tv_start_time)
      TextView tvStartTime;
      @BindView(R.id.tv_end_time)
      TextView tvEndTime;
      @BindView(R.id.image_head)
      CircleImageView imageHead;
      @BindView(R.id.tv_statement)
      TextView tvStatement;
      @BindView(R.id.tv_student)
      TextView tvStudent;
      @BindView(R.id.tv_teacher)
      TextView tvTeacher;
      @BindView(R.id.tv_head_txt)
      TextView tvTips;

      ViewHolder(View itemView) {
          super(itemView);
          ButterKnife.bind(this, itemView);
      }

      @OnClick(R.id.layout_item)
      public void onItemClick(View v) {
          // The footer uses a different holder, so a click here always comes from a record row. A
          // position of -1 means the row is being removed.
          int position = this.getAdapterPosition();
          if (itemClickListener != null && position != -1) {
              itemClickListener.onItemClick(v, position);
          }
      }

      public void bind(DetentionItem item) {
          tvTime.setText(item.getTime());
          tvStartTime.setText(item.getStartTime());
          
          // The label defaults to the expected end time. Only when the list status is 0 does it
          // switch to the actual end time, so with status 1 every row reads as expected.
          tvTips.setText("预计结束时间：");
          if(status == 0){
          	tvTips.setText("结束时间：");
          }
          
          tvEndTime.setText(item.getEndTime());
          // The portrait is loaded as a bitmap, and a default portrait shows while loading or on
          // error.
          Glide.with(context).asBitmap().load(item.getPortrait())
                  .apply(new RequestOptions()
                          .placeholder(R.drawable.detention_portrait)
                          .error(R.drawable.detention_portrait))
                  .into(imageHead);
          tvTeacher.setText(item.getTitle());
          tvStatement.setText(item.getRemark());
          tvStudent.setText(item.getStudents());
      }
  }


  public interface OnItemClickListener {
      void onItemClick(View view, int position);
  }
}
