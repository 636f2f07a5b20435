/*
 * Shows the user's cards from UserStore as a single-choice list and preselects the card passed in
 * under "limitChild". Tapping the right title text with a card selected returns that Card as
 * RESULT_OK under the same key. With no card selected it shows a toast instead. Both paths finish
 * the screen.
 */
package com.company.lepayTeacher.ui.activity.limit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.adapter.CardRadioAdapter;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class LimitChildActivity extends BasicActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_mid)
    TextView tvTitleMid;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.list_view)
    ListView listView;

    private CardRadioAdapter adapter;
    private List<Card> cards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit_child);
        ButterKnife.bind(this);
        initViews();
        loadCards();
    }

    /**
     * The adapter is attached before cards are set, so the list stays empty when the user has no
     * cards. The preselected card is matched by id, and when ids repeat the last match wins.
     */
    private void loadCards() {
        Card selectCard = (Card) getIntent().getSerializableExtra("limitChild");
        adapter = new CardRadioAdapter(this);
        cards = new ArrayList<>();
        listView.setAdapter(adapter);
        if (UserStore.getInstance(this).getUser().getCards() != null) {
            cards = UserStore.getInstance(this).getUser().getCards();
            for (int i = 0; i < cards.size(); i++) {
                // This comparison needs the "limitChild" extra to be present whenever the user has
                // cards.
                if (cards.get(i).getId().equals(selectCard.getId())) {
                    adapter.setSelectedPosition(i);
                }
            }
            adapter.setCards(cards);
        }
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitleMid.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleMid.setText(R.string.limit_child);
        tvTitleRight.setTextSize(15f);
        tvTitleRight.setText(R.string.confirm);
    }

    @OnClick({R.id.back_content, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_content:
                finish();
                break;
            case R.id.tv_title_right:
                if (adapter.getSelectedCard() != null) {
                    // Without a selection the screen finishes with no result set, so the caller's
                    // RESULT_OK branch does not run.
                    setResult(RESULT_OK,new Intent().putExtra("limitChild", adapter.getSelectedCard()));
                } else {
                    ToastHelper.getInstance(this).showBottomToast("您没有选择限制对象");
                }
                finish();
                break;
        }
    }
}
