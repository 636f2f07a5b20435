/*
 * Binds a list of Card entries to RecyclerView rows inflated from item_card. Each row shows the
 * holder's name and school, a background chosen from the card's status and background URL, and a
 * logo loaded with Glide that falls back to showing the name text when loading fails. setCards
 * replaces the list and refreshes every row; until it is called the adapter reports zero items.
 * Row taps go to the listener set with setOnItemClickListener, which is read at tap time, so it
 * may be set after rows are bound.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Card;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, not copied; later changes to the list show only after another setCards
     * call or a notify call.
     */
    private List<Card> setCards ;
    private RecyclerView recyclerView;
    private OnItemClickListener listener = null;

    /**
     * Constructor
     *
     * @param context context
     */
    public CardListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast needs the parent to be the RecyclerView itself, which is what RecyclerView
        // passes when creating holders.
        this.recyclerView = (RecyclerView) parent;
        View view = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final CardListAdapter.ViewHolder holder = (CardListAdapter.ViewHolder) viewHolder;

        // Only reached for positions below getItemCount, so by now setCards has supplied a
        // non-null list.
        Card item = setCards.get(position);
        if (item != null) {
            holder.tvUserName.setText(item.getName());
            holder.tvSchoolName.setText(item.getSchoolName());

            // 通过icCardStatus判断是否使用异常背景
            Glide.with(context).clear(holder.iv_bg);
            // The Glide clear just above cancels any load still pending for this recycled
            // ImageView, so an earlier card's background cannot arrive after setImageResource.
            // Status 0 picks the error background; any other value goes on to the URL check.
            if (item.getIcCardStatus() == 0) {
                holder.iv_bg.setImageResource(R.drawable.mycard_error_background);
            }else {
                // A null or empty URL skips Glide and shows the default background directly.
                if (TextUtils.isEmpty(item.getIcCardBackground())) {
                    holder.iv_bg.setImageResource(R.drawable.mycard_backgrud_default);
                } else {
                    // The default background doubles as the placeholder during the 200 ms
                    // cross-fade load and as the image shown on load error.
                    Glide.with(context)
                            .load(item.getIcCardBackground())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.mycard_backgrud_default)
                                    .error(R.drawable.mycard_backgrud_default))
                            .transition(new DrawableTransitionOptions().crossFade(200))
                            .into(holder.iv_bg);
                }
            }

            holder.tv_name_head.setText(item.getName());
            // All three views are reset to visible on every bind, because a recycled holder may
            // still carry the GONE state left by a previous card's load result.
            holder.tv_school_logo.setVisibility(View.VISIBLE);
            holder.tv_school_logo_default.setVisibility(View.VISIBLE);
            holder.tv_name_head.setVisibility(View.VISIBLE);
            // 显示学校LOGO；加载失败时改为显示姓名
            Glide.with(context)
                    .load(item.getPortrait())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.card_shcool_logo))
                    .transition(new DrawableTransitionOptions().crossFade(200))
                    .listener(new RequestListener() {
                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                            // This raw RequestListener receives Object, so the resource is cast to
                            // Drawable before it is handed to showLogo.
                            return showLogo((Drawable) resource, model, target, dataSource, isFirstResource);
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            // On failure the logo view is hidden and the name text shown in its
                            // place. Returning false lets Glide go on updating the target as
                            // usual.
                            holder.tv_school_logo.setVisibility(View.GONE);
                            holder.tv_name_head.setVisibility(View.VISIBLE);
                            return false;
                        }

                        public boolean showLogo(Drawable drawable, Object model,
                                                 Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Hides the name text once a logo arrives. Returning false also lets
                            // Glide set the same drawable on the target itself.
                            holder.tv_name_head.setVisibility(View.GONE);
                            holder.tv_school_logo.setImageDrawable(drawable);
                            return false;
                        }
                    })
                    .into(holder.tv_school_logo);

            // A new listener is set on every bind, replacing the one left from the holder's
            // previous card.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at tap time rather than captured at bind, so it
                        // follows later moves. RecyclerView returns NO_POSITION (-1) for a row
                        // that was removed and is awaiting layout.
                        int pos = holder.getAdapterPosition();
                        // This adapter passes null as the path argument at every call.
                        listener.onItemClick(holder.itemView, pos,null);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (setCards == null)
            return 0;
        return setCards.size();
    }


    /**
     * The fields are non-private because the binding class in the same package assigns them
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.tv_school_logo)
        CircleImageView tv_school_logo;
        @BindView(R.id.iv_bg_more)
        ImageView iv_bg_more;
        @BindView(R.id.tv_name_head)
        TextView tv_name_head;
        @BindView(R.id.tv_school_logo_default)
        CircleImageView tv_school_logo_default;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setCards(List<Card> set) {
        setCards = set;
        // Every row is rebound because no finer change information is computed; passing null makes
        // getItemCount return 0.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View clickedView, int position, List<String> path);
    }
}
