/*
 * Feeds a RecyclerView of home page cards in four layouts, chosen per card from its show style and
 * type, and groups consecutive cards under section headers. setCards copies a list into the
 * adapter's own list and triggers a full rebind. getItemViewType maps each card to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder works out whether the card
 * starts its section before calling the holder's bind. Each holder fills its texts, some truncated
 * with a trailing icon through appendIconToText, and reports taps to the single
 * OnItemClickListener together with the card at the holder's current position.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.HomepageCard;
import com.company.lepayTeacher.ui.widget.CenterAlignImageSpan;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.RoundedCornersTransformation;
import com.company.lepayTeacher.util.TextCounter;

import java.util.ArrayList;
import java.util.List;

/**
 * The SectionIndexer lookups use each card's integer section as its section index, and the header
 * logic in onBindViewHolder is built on them.
 */
public class HomepageCardAdapter extends RecyclerView.Adapter implements SectionIndexer {

    /**
     * 数据
     */
    private List<HomepageCard> cards;
    /**
     * Overwritten from the parent on every onCreateViewHolder call.
     */
    private RecyclerView recyclerView;
    /**
     * Supplies the layout inflater, the icon drawables and the Glide requests.
     */
    private Context context;
    /**
     * 窗口点击事件
     */
    private OnItemClickListener onItemClickListener = null;

    public HomepageCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * No section objects are exposed; only the two lookups below carry data.
     */
    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Scans from the start and returns the first card whose section equals i, or -1 when none
     * does. With sections [1, 1, 2], section 2 gives 2 and section 3 gives -1. The scan runs on
     * every bind, so its cost grows with the list.
     */
    @Override
    public int getPositionForSection(int i) {
        for (int j = 0; j < cards.size(); j++) {
            if (cards.get(j).getSection() == i) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Returns the card's own section number as stored in the data, not a count of sections.
     */
    @Override
    public int getSectionForPosition(int i) {
        return cards.get(i).getSection();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Any view type other than 0, 2 or 3 falls into the last branch and gets the plain no-image
     * layout. The parent is cast to RecyclerView, so this adapter must be attached to one.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.recyclerView = (RecyclerView) parent;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder o = null;
        if (viewType == 2) {
            View view = layoutInflater.inflate(R.layout.homepage_card_big_img, parent, false);
            o = new BigImageViewHolder(view);
        } else if (viewType == 3) {
            View view = layoutInflater.inflate(R.layout.homepage_card_small_img, parent, false);
            o = new SmallImageViewHolder(view);
        } else if (viewType == 0) {
            View view = layoutInflater.inflate(R.layout.homepage_card_no_img_notice, parent, false);
            o = new NoImageNoticeViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.homepage_card_no_img, parent, false);
            o = new NoImageViewHolder(view);
        }
        return o;
    }

    @Override
    public int getItemViewType(int position) {
        // 视图类型：0 通知无图，1 无图，2 大图，3 小图
        HomepageCard card = cards.get(position);
        // Type 2 changes the layout only for the no-image style; a type 2 card with style 2 or 3
        // still gets an image layout.
        if (card.getShowStyle() == 1) { // 不带图
            if (card.getType() == 2) {
                return 0;
            }
            return 1;
        } else if (card.getShowStyle() == 2) { // 大图
            return 2;
        } else if (card.getShowStyle() == 3) { // 小图
            return 3;
        }

        // Show styles other than 1, 2 and 3 fall back to the no-image layout.
        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final HomepageCard card = cards.get(position);
        boolean isFirst;
        // A card starts its section when the first index holding its section number is its own
        // position. For sections [1, 1, 2], positions 0 and 2 show the header and position 1 hides
        // it. Because the search stops at the first match, a section number that reappears later,
        // as in [1, 2, 1], shows no header at position 2.
        if (position == getPositionForSection(getSectionForPosition(position)))
            isFirst = true;
        else
            isFirst = false;
        // Dispatch is by holder class, which onCreateViewHolder fixed from the view type.
        if (holder instanceof BigImageViewHolder) {
            // 绑定数据
            ((BigImageViewHolder) holder).bind(card, isFirst);
        } else if (holder instanceof SmallImageViewHolder) {
            // 绑定数据
            ((SmallImageViewHolder) holder).bind(card, isFirst);
        } else if (holder instanceof NoImageViewHolder) {
            // 绑定数据
            ((NoImageViewHolder) holder).bind(card, isFirst);
        } else if (holder instanceof NoImageNoticeViewHolder) {
            // 绑定数据
            ((NoImageNoticeViewHolder) holder).bind(card, isFirst);
        }
    }

    @Override
    public int getItemCount() {
        // Zero before setCards is first called, because the list is only created there.
        return cards == null ? 0 : cards.size();
    }

    /**
     * The entries are copied into a list the adapter owns, so later changes to the caller's list
     * do not reach the adapter. That list object is created once and then reused.
     * notifyDataSetChanged rebinds every row, which also recomputes every section header.
     */
    public void setCards(List<HomepageCard> list) {
        if (cards != null) {
            cards.clear();
        } else {
            cards = new ArrayList<>();
        }
        cards.addAll(list);
        notifyDataSetChanged();
    }

    public List<HomepageCard> getCards() {
        // An empty or absent list yields a fresh empty list. A non-empty one is returned directly,
        // so the caller's edits change the adapter's data without any notify call.
        if (cards == null || cards.size() <= 0) return new ArrayList<>();
        return cards;
    }

    /**
     * Card with one large image; only the title is shortened, using the homepage_ellipsis_white
     * drawable.
     */
    class BigImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_section)
        TextView tvSection;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;
        @BindView(R.id.tv_view_time)
        TextView tvViewTime;
        @BindView(R.id.layout_card)
        RelativeLayout layoutCard;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        @BindView(R.id.layout_section)
        RelativeLayout layout_section;
        @BindView(R.id.tv_view_faburen)
        TextView tv_view_faburen;

        BigImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both the more label and the card container report here. The card is read at the current
         * adapter position, not the position at bind time. Taps while the position is NO_POSITION,
         * such as during pending layout changes, are dropped.
         */
        @OnClick({R.id.tv_more, R.id.layout_card})
        public void onItemClick(View view) {
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, cards.get(getAdapterPosition()));
            }
        }

        public void bind(final HomepageCard card, boolean isFirst) {
            // Only the first card of a section shows the header, but the section text below is
            // still set on every bind, so a recycled holder gets fresh text.
            if (isFirst) {
                layout_section.setVisibility(View.VISIBLE);
            } else {
                layout_section.setVisibility(View.GONE);
            }
            tvSection.setText(card.getTopTitle());
            // Highlights the second half of the section title. For a 5-character title the span
            // runs from 5 / 2 = 2 to 5, covering the last three characters.
            if (!TextUtils.isEmpty(tvSection.getText())) {
                TextCounter.setTextSpan(tvSection.getText().toString(), new ForegroundColorSpan(Color.parseColor("#3492e9")), tvSection.getText().toString().length() / 2, tvSection.getText().toString().length(), tvSection);
            }
            tvTitle.setText(card.getTitle());
            Drawable pic = context.getResources().getDrawable(R.drawable.homepage_ellipsis_white);
            // The title is cut to 18 characters and given the icon only when longer; shorter
            // titles stay unchanged because isAppend is false.
            appendIconToText(pic, tvTitle, 18, false);
            tvViewCount.setText(card.getFormatClicksNum());
            tvViewTime.setText(DateUtils2.formatDate(card.getCreateTime() * 1000));
            if (card.getType() == 2) {
                // The publisher line is shown only for type 2 cards with a non-empty publisher
                // name. Its text is prefixed with one space.
                tv_view_faburen.setVisibility(TextUtils.isEmpty(card.getPublisherName()) ? View.GONE : View.VISIBLE);
                tv_view_faburen.setText(" " + card.getPublisherName());
            } else {
                tv_view_faburen.setVisibility(View.GONE);
            }
            // Shows the default card drawable while loading and on failure. It center-crops before
            // rounding the corners, since MultiTransformation applies them in order, and
            // cross-fades the result in over 200 ms.
            Glide.with(context).load(card.getImg()).apply(new RequestOptions().error(R.drawable.homepage_card_default).placeholder(R.drawable.homepage_card_default).transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(context, 10)))).transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200)).into(ivImage);
        }

    }

    /**
     * Card with a small image, a title and an intro; both texts may be shortened.
     */
    class SmallImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_section)
        TextView tvSection;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;
        @BindView(R.id.tv_view_time)
        TextView tvViewTime;
        @BindView(R.id.layout_item)
        RelativeLayout layoutItem;
        @BindView(R.id.layout_section)
        RelativeLayout layout_section;
        @BindView(R.id.tv_view_faburen)
        TextView tv_view_faburen;

        SmallImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Here the whole item container is clickable, alongside the more label.
         */
        @OnClick({R.id.tv_more, R.id.layout_item})
        public void onItemClick(View view) {
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, cards.get(getAdapterPosition()));
            }
        }

        public void bind(final HomepageCard card, boolean isFirst) {
            if (isFirst) {
                layout_section.setVisibility(View.VISIBLE);
            } else {
                layout_section.setVisibility(View.GONE);
            }
            tvSection.setText(card.getTopTitle());
            if (!TextUtils.isEmpty(tvSection.getText())) {
                TextCounter.setTextSpan(tvSection.getText().toString(), new ForegroundColorSpan(Color.parseColor("#3492e9")), tvSection.getText().toString().length() / 2, tvSection.getText().toString().length(), tvSection);
            }
            tvTitle.setText(card.getTitle());
            Drawable pic = context.getResources().getDrawable(R.drawable.homepage_ellipsis_black);
            appendIconToText(pic, tvTitle, 18, false);
            tvContent.setText(card.getIntro());
            Drawable pic2 = context.getResources().getDrawable(R.drawable.homepage_ellipsis_blue);
            // The intro is cut at 52 characters and always ends with the icon, even when short or
            // empty, because isAppend is true.
            appendIconToText(pic2, tvContent, 52, true);
            tvViewCount.setText(card.getFormatClicksNum());
            tvViewTime.setText(DateUtils2.formatDate(card.getCreateTime() * 1000));
            if (card.getType() == 2) {
                tv_view_faburen.setVisibility(TextUtils.isEmpty(card.getPublisherName()) ? View.GONE : View.VISIBLE);
                tv_view_faburen.setText(" " + card.getPublisherName());
            } else {
                tv_view_faburen.setVisibility(View.GONE);
            }
            // Same loading pipeline as the big card, but with the small default drawable and a
            // corner value of 5 instead of 10.
            Glide.with(context).load(card.getImg()).apply(new RequestOptions().error(R.drawable.small_image_default).placeholder(R.drawable.small_image_default).transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(context, 5)))).transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(200)).into(ivImage);
        }

    }

    /**
     * Card without an image; the title limit is 18 and the intro limit is 68.
     */
    class NoImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_section)
        TextView tvSection;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.vvv)
        View vvv;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;
        @BindView(R.id.tv_view_time)
        TextView tvViewTime;
        @BindView(R.id.layout_card)
        RelativeLayout layoutCard;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        @BindView(R.id.layout_section)
        RelativeLayout layout_section;
        @BindView(R.id.tv_view_faburen)
        TextView tv_view_faburen;

        NoImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_more, R.id.layout_card})
        public void onItemClick(View view) {
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, cards.get(getAdapterPosition()));
            }
        }

        public void bind(final HomepageCard card, boolean isFirst) {
            if (isFirst) {
                layout_section.setVisibility(View.VISIBLE);
            } else {
                layout_section.setVisibility(View.GONE);
            }
            tvSection.setText(card.getTopTitle());
            if (!TextUtils.isEmpty(tvSection.getText())) {
                TextCounter.setTextSpan(tvSection.getText().toString(), new ForegroundColorSpan(Color.parseColor("#3492e9")), tvSection.getText().toString().length() / 2, tvSection.getText().toString().length(), tvSection);
            }
            tvTitle.setText(card.getTitle());
            Drawable pic = context.getResources().getDrawable(R.drawable.homepage_ellipsis_black);
            appendIconToText(pic, tvTitle, 18, false);
            tvIntro.setText(card.getIntro());
            Drawable pic2 = context.getResources().getDrawable(R.drawable.homepage_ellipsis_blue);
            // With isAppend true, the intro always ends with the icon. An intro of 70 characters
            // becomes its first 68 plus the icon.
            appendIconToText(pic2, tvIntro, 68, true);
            tvViewCount.setText(card.getFormatClicksNum());
            tvViewTime.setText(DateUtils2.formatDate(card.getCreateTime() * 1000));
            if (card.getType() == 2) {
                tv_view_faburen.setVisibility(TextUtils.isEmpty(card.getPublisherName()) ? View.GONE : View.VISIBLE);
                tv_view_faburen.setText(" " + card.getPublisherName());
            } else {
                tv_view_faburen.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Notice card: title and intro are shown in full, without icons, and no image is loaded.
     */
    class NoImageNoticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_section)
        TextView tvSection;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;
        @BindView(R.id.tv_view_time)
        TextView tvViewTime;
        @BindView(R.id.layout_card)
        RelativeLayout layoutCard;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        @BindView(R.id.layout_section)
        RelativeLayout layout_section;
        @BindView(R.id.tv_view_faburen)
        TextView tv_view_faburen;

        NoImageNoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_more, R.id.layout_card})
        public void onItemClick(View view) {
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, cards.get(getAdapterPosition()));
            }
        }

        public void bind(final HomepageCard card, boolean isFirst) {
            if (isFirst) {
                layout_section.setVisibility(View.VISIBLE);
            } else {
                layout_section.setVisibility(View.GONE);
            }
            tvSection.setText(card.getTopTitle());
            if (!TextUtils.isEmpty(tvSection.getText())) {
                TextCounter.setTextSpan(tvSection.getText().toString(), new ForegroundColorSpan(Color.parseColor("#3492e9")), tvSection.getText().toString().length() / 2, tvSection.getText().toString().length(), tvSection);
            }
            if (card.getType() == 2) {
                tv_view_faburen.setVisibility(TextUtils.isEmpty(card.getPublisherName()) ? View.GONE : View.VISIBLE);
                tv_view_faburen.setText(" " + card.getPublisherName());
            } else {
                tv_view_faburen.setVisibility(View.GONE);
            }
            tvTitle.setText(card.getTitle());
            tvIntro.setText(card.getIntro());
            tvViewCount.setText(card.getFormatClicksNum());
            tvViewTime.setText(DateUtils2.formatDate(card.getCreateTime() * 1000));
        }
    }

    /**
     * 窗口点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped view, so one listener can tell the more label from the card body,
         * along with the card at the tapped position.
         */
        void onItemClick(View view, HomepageCard card);
    }

    /**
     * Rewrites textView's text. Text longer than length is cut to its first length characters and
     * always ends with pic. Text within the limit gets pic only when isAppend is true. Empty text
     * becomes the icon alone when isAppend is true, and otherwise stays unchanged. For length 18,
     * a 25-character title becomes its first 18 characters plus the icon, while a 10-character one
     * with isAppend false is left as is.
     */
    private void appendIconToText(Drawable pic, TextView textView, int length, boolean isAppend) {
        if (!TextUtils.isEmpty(textView.getText())) {
            String content = textView.getText().toString();
            if (content.length() > length) {
                content = TextUtils.substring(content, 0, length);
                // A trailing space is added and the image span covers only that character, so the
                // icon hides no text.
                SpannableString sp = new SpannableString(content + " ");
                // The span draws the drawable within its bounds, so they are set to the drawable's
                // own size first.
                pic.setBounds(0, 0, pic.getIntrinsicWidth(), pic.getIntrinsicHeight());
                CenterAlignImageSpan span = new CenterAlignImageSpan(pic);
                sp.setSpan(span, sp.length() - 1, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(sp);
            } else {
                // Text within the limit keeps its full length; the icon is appended only on
                // request.
                if (isAppend) {
                    SpannableString sp = new SpannableString(content + " ");
                    pic.setBounds(0, 0, pic.getIntrinsicWidth(), pic.getIntrinsicHeight());
                    CenterAlignImageSpan span = new CenterAlignImageSpan(pic);
                    sp.setSpan(span, sp.length() - 1, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(sp);
                }
            }
        } else {
            // Empty text gets a lone icon only on request.
            if (isAppend) {
                SpannableString sp = new SpannableString(" ");
                pic.setBounds(0, 0, pic.getIntrinsicWidth(), pic.getIntrinsicHeight());
                CenterAlignImageSpan span = new CenterAlignImageSpan(pic);
                sp.setSpan(span, sp.length() - 1, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(sp);
            }
        }
    }
}
