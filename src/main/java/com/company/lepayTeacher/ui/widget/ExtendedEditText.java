/*
 * Extends an EditText so that every TextWatcher added through it is also recorded in a private
 * list, which lets clearTextChangedListeners detach all of them at once.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

public class ExtendedEditText extends AppCompatEditText {
    private ArrayList<TextWatcher> mListeners;

    public ExtendedEditText(Context context) {
        super(context);
        mListeners = new ArrayList<>();
    }

    public ExtendedEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mListeners = new ArrayList<>();
    }

    public ExtendedEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mListeners = new ArrayList<>();
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // The list is null after clearTextChangedListeners, so it is recreated here.
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        // Watchers are recorded before being registered with the superclass, and duplicates are
        // kept.
        mListeners.add(watcher);

        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (mListeners != null) {
            // Only the first matching entry is dropped, which pairs with one removal on the
            // superclass; the superclass call still runs for watchers not in the list.
            int i = mListeners.indexOf(watcher);

            if (i >= 0) {
                mListeners.remove(i);
            }
        }

        super.removeTextChangedListener(watcher);
    }

    public void clearTextChangedListeners() {
        if (mListeners != null) {
            for (TextWatcher watcher : mListeners) {
                // super is called directly so the override does not modify mListeners while the
                // list is being iterated.
                super.removeTextChangedListener(watcher);
            }

            mListeners.clear();
            mListeners = null;
        }
    }
}
