/*
 * Shows a list of cards as single-choice radio buttons. The chosen row is tracked only by
 * selectedPosition, which starts at 0, so the first card counts as chosen until that changes.
 * Checking a button, or calling setSelectedPosition, updates the position and redraws the list.
 * getView then checks only the row at that position and records its card as selectedCard. setCards
 * supplies the list and getSelectedCard reads the result.
 */
package com.company.lepayTeacher.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Card;

import java.util.List;

public class CardRadioAdapter extends BaseAdapter {
    private Context context;
    private List<Card> cards;
    /**
     * Holds a row index, not a card, so it keeps pointing at the same index after setCards
     * replaces the list.
     */
    private int selectedPosition;
    private Card selectedCard;

    public CardRadioAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (cards != null)
            return cards.size();
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        if (cards == null) {
            return null;
        }
        if (position >= 0 && position < cards.size()) {
            return cards.get(position);
        } else {
            return null;
        }
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CardRadioHolder holder;
        if (convertView == null) {
            holder = new CardRadioHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.limit_child_item, parent, false);
            holder.radio = (RadioButton) convertView.findViewById(R.id.text_userName);
            convertView.setTag(holder);
        } else {
            holder = (CardRadioHolder) convertView.getTag();
        }
        Card card = cards.get(position);
        if (!TextUtils.isEmpty(card.getName())) {
            holder.radio.setText(card.getName());
        }

        // Replaced on every bind so a recycled button reports this row's position. It is set
        // before setChecked below, so any change that setChecked fires also refers to this row.
        holder.radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
        // selectedCard is refreshed only here, so it is recorded only when the selected row is
        // actually drawn.
        if (selectedPosition == position) {
            holder.radio.setChecked(true);
            selectedCard = cards.get(position);
        } else {
            holder.radio.setChecked(false);
        }
        return convertView;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    /**
     * Returns the card last drawn in the selected position, or null if no selected row has been
     * drawn yet.
     */
    public Card getSelectedCard() {
        if (selectedCard != null) {
            return selectedCard;
        }
        return null;
    }

    private class CardRadioHolder {
        RadioButton radio;
    }

    /**
     * For example, setSelectedPosition(2) unchecks the old row and checks the third card on the
     * next redraw. That redraw also makes the third card the one getSelectedCard returns.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
