/*
 * EditText that keeps its own list of the text watchers added through it, so that
 * clearTextChangedListeners can detach all of them in one call.
 */
package com.torsaro.weibao.lib_base.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

public class RecyclerViewEditText extends AppCompatEditText {

    private ArrayList<TextWatcher> mListeners = null;

    public RecyclerViewEditText(Context context) {
        super(context);
    }

    public RecyclerViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if(mListeners == null) {
            mListeners = new ArrayList<>();
        }
        // Duplicates are kept, so a watcher added twice is recorded twice.
        mListeners.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if(mListeners != null) {
            // Removes only the first matching entry per call, matching one removal from the
            // widget.
            int i = mListeners.indexOf(watcher);

            if(i >= 0) {
                mListeners.remove(i);
            }
        }
        super.removeTextChangedListener(watcher);
    }


    public void clearTextChangedListeners() {
        if (mListeners != null) {
            for (TextWatcher mListener : mListeners) {
                // Calls the superclass removal directly, because this class's override would
                // remove from mListeners while this loop iterates over it.
                super.removeTextChangedListener(mListener);
            }
            mListeners.clear();
            // Set to null so the next add starts a fresh list.
            mListeners=null;
        }

    }
}
