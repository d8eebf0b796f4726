// Stand-in for SuspensionIndexBar com.mcxtzhang.indexlib.IndexBar.widget.IndexBar: a vertical A-Z# letter bar. Given
// the data, it tags each item with the first letter of its target's pinyin and sorts the list by tag and pinyin (in
// place, items that need no pinyin first); touching a letter shows it in the hint view and scrolls the list to its group.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.promeg.pinyinhelper.Pinyin;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IndexBar extends View {
    private static final String OTHER_TAG = "#";
    private static final List<String> ALL_INDEXES = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", OTHER_TAG);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexes = ALL_INDEXES;
    private List<? extends BaseIndexPinyinBean> sourceDatas = new ArrayList<>();
    private TextView pressedShowTextView;
    private boolean needRealIndex;
    private LinearLayoutManager layoutManager;
    private int headerViewCount;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
    }

    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        this.pressedShowTextView = pressedShowTextView;
        return this;
    }

    /** True: show only the letters that occur in the data. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    /** The bar draws no pointer arrow: accepted and not kept. */
    public IndexBar isNeedArrowhead(boolean needArrowhead) {
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Adapter positions before the data (headers), skipped when scrolling to a group. */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
        for (BaseIndexPinyinBean bean : sourceDatas) {
            if (bean.isNeedToPinyin()) {
                String pinyin = Pinyin.toPinyin(bean.getTarget() == null ? "" : bean.getTarget(), "").toUpperCase();
                bean.setBaseIndexPinyin(pinyin);
                String first = pinyin.isEmpty() ? OTHER_TAG : pinyin.substring(0, 1);
                bean.setBaseIndexTag(ALL_INDEXES.contains(first) ? first : OTHER_TAG);
            }
        }
        Collections.sort(sourceDatas, (left, right) -> {
            if (!left.isNeedToPinyin() || !right.isNeedToPinyin()) {
                return Boolean.compare(left.isNeedToPinyin(), right.isNeedToPinyin());
            }
            int byTag = Integer.compare(ALL_INDEXES.indexOf(left.getBaseIndexTag()), ALL_INDEXES.indexOf(right.getBaseIndexTag()));
            return byTag != 0 ? byTag : left.getBaseIndexPinyin().compareTo(right.getBaseIndexPinyin());
        });
        if (needRealIndex) {
            List<String> real = new ArrayList<>();
            for (BaseIndexPinyinBean bean : sourceDatas) {
                if (bean.isNeedToPinyin() && !real.contains(bean.getBaseIndexTag())) {
                    real.add(bean.getBaseIndexTag());
                }
            }
            indexes = real;
        } else {
            indexes = ALL_INDEXES;
        }
        invalidate();
        return this;
    }

    /**
     * There is no onMeasure override, so wrap_content gets the default View size. The library's
     * IndexBar measures its letters to size itself.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) {
            return;
        }
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < indexes.size(); i++) {
            float baseline = getPaddingTop() + cell * i + (cell - metrics.bottom - metrics.top) / 2f;
            canvas.drawText(indexes.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // The bar's background does not change on press, unlike the library's IndexBar, which
            // tints the bar while it is touched.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (indexes.isEmpty()) {
                    return true;
                }
                int height = getHeight() - getPaddingTop() - getPaddingBottom();
                int index = height <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) * indexes.size() / height);
                String tag = indexes.get(Math.max(0, Math.min(index, indexes.size() - 1)));
                if (pressedShowTextView != null) {
                    pressedShowTextView.setText(tag);
                    pressedShowTextView.setVisibility(VISIBLE);
                }
                scrollToTag(tag);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollToTag(String tag) {
        if (layoutManager == null) {
            return;
        }
        for (int i = 0; i < sourceDatas.size(); i++) {
            BaseIndexPinyinBean bean = sourceDatas.get(i);
            if (bean.isNeedToPinyin() && tag.equals(bean.getBaseIndexTag())) {
                layoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                return;
            }
        }
    }
}
