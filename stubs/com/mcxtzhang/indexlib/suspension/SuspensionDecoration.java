// Stand-in for SuspensionIndexBar com.mcxtzhang.indexlib.suspension.SuspensionDecoration: draws a title bar with the
// group tag above the first item of each group, and the current group's title pinned at the top of the list.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private static final int TITLE_BACKGROUND = 0xFFEEEEEE;
    private static final int TITLE_TEXT = 0xFF999999;

    private List<? extends ISuspensionInterface> datas;
    private int headerViewCount;
    private final int titleHeight;
    private final int titlePadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        this.datas = datas;
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        titlePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        this.datas = datas;
        return this;
    }

    /** Adapter positions before the data (headers) carry no title. */
    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    private ISuspensionInterface itemAt(int position) {
        return datas != null && position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    private boolean isGroupStart(int position) {
        ISuspensionInterface item = itemAt(position);
        if (item == null || !item.isShowSuspension() || item.getSuspensionTag() == null) {
            return false;
        }
        ISuspensionInterface previous = itemAt(position - 1);
        return previous == null || !item.getSuspensionTag().equals(previous.getSuspensionTag());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isGroupStart(parent.getChildAdapterPosition(view) - headerViewCount)) {
            outRect.set(0, titleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child) - headerViewCount;
            if (isGroupStart(position)) {
                drawTitle(c, parent, child.getTop() - titleHeight, itemAt(position).getSuspensionTag());
            }
        }
    }

    /**
     * The pinned title stays fixed here, while the library's decoration pushes it up as the next
     * group's title arrives.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        ISuspensionInterface item = itemAt(parent.getChildAdapterPosition(parent.getChildAt(0)) - headerViewCount);
        if (item != null && item.isShowSuspension() && item.getSuspensionTag() != null) {
            drawTitle(c, parent, parent.getPaddingTop(), item.getSuspensionTag());
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        paint.setColor(TITLE_BACKGROUND);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        paint.setColor(TITLE_TEXT);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = top + (titleHeight - metrics.bottom - metrics.top) / 2f;
        c.drawText(tag, parent.getPaddingLeft() + titlePadding, baseline, paint);
    }
}
