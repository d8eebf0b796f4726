/*
 * Implements a horizontally scrolling day timeline of equal-width items, each covering scaleSecond
 * seconds, with video segments drawn as background bars and their warnings as markers.
 * fillHourData or fillMinuteData builds the TimeBean list by walking segments in start-time order
 * through shared cursors, while addOneTimeBean, addOneVideoBean and addWarnListBean add bars,
 * warnings and extra beans for segments crossing item boundaries. Scroll offset and playback
 * seconds convert both ways through pixelSecond and headWidth. User drags are sent out through
 * seekTo, while setProcess and rebuilds scroll without reporting. setData rebuilds on a worker
 * thread and posts the result through mHandler.
 */
package com.torsaro.weibao.lib_base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.adapter.ScaleAdapter;
import com.torsaro.weibao.lib_base.bean.SegmentInfo;
import com.torsaro.weibao.lib_base.bean.TimeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @description: 时间轴封装
 */
public class ScaleRecyclerView extends RecyclerView {
    public static final int TYPE_KUNREN = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    /**
     * Static, so these are shared by every instance and by other classes; each new instance's init
     * sets isHour back to true and recomputes itemWidth.
     */
    public static int divideNum = 6;
    public static int itemWidth;
    public static boolean isHour = true;

    private Context mContext;
    private int mScreenWidth;

    private List<TimeBean> mList = new ArrayList<>();

    private List<SegmentInfo> mData = new ArrayList<>();

    private LinearLayoutManager mLayoutManager;
    private ScaleAdapter mAdapter;

    //当前播放进度
    private float curTime = 0;
    //当前正在播放的视频所对应的数据列表的下标
    private int curDataIndex = 0;

    /**
     * Replaced in init by half the screen width; the time conversions treat the first item as this
     * wide, so time zero lines up with the screen middle.
     */
    private int headWidth = 359;
    private float pixelSecond = 0;//1个像素点代表多少秒

    /**
     * Seconds covered by one item: 600 in hour mode and 10 in minute mode, set by changeScale;
     * bean i covers [scaleSecond*i, scaleSecond*(i+1)) in the fill methods.
     */
    private int scaleSecond = 600;

    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * True from the start of a drag until the scroll goes idle; setProcess ignores playback
     * progress meanwhile.
     */
    private boolean isScrolled = false;
    /**
     * Gates onScrolled reports: set on drag, cleared on idle and before every programmatic scroll,
     * so scrolls made by the code are not sent back out as seeks.
     */
    private boolean canCallBack = false;
    /**
     * Runs the setData rebuilds; being single-threaded, queued rebuilds run one after another.
     */
    private ExecutorService newSingleThreadPool = Executors.newSingleThreadExecutor();
    private Handler mHandler = new Handler();

    public ScaleRecyclerView(Context context) {
        this(context, null);
    }

    public ScaleRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        isHour = true;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        //noinspection deprecation
        mScreenWidth = wm.getDefaultDisplay().getWidth();
        itemWidth = dp2px(isHour? 26:14);

        resetScaleSecond();
        headWidth = (mScreenWidth) / 2;

        fillHourData(mList);

        mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
        mAdapter = new ScaleAdapter(mContext, mList, mData);
        setAdapter(mAdapter);

        if (mOnScrollListener == null) {
            mOnScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        //开始滑动
                        case RecyclerView.SCROLL_STATE_DRAGGING: {
                            isScrolled = true;
                            canCallBack = true;
                            break;
                        }

                        //滑动结束
                        case RecyclerView.SCROLL_STATE_IDLE: {
                            // Reports the final position once more and stores it as curTime, so a
                            // later scale switch keeps this time centred.
                            float time = getScollXDistanceToTime();
                            curTime = time;
                            canCallBack = false;
                            seekTo((int) time);
                            isScrolled = false;
                            break;
                        }

                        //滑动中
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            break;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (canCallBack) {
                        float time = getScollXDistanceToTime();
                        curTime = time;
                        seekTo((int) time);
                    }

                }
            };
        }

        addOnScrollListener(mOnScrollListener);
    }

    /**
     * Sets seconds per pixel so one item spans 3600/divideNum seconds in hour mode and
     * 60/divideNum in minute mode. Example: itemWidth 60 px and divideNum 6 give 3600/360 = 10 s
     * per pixel in hour mode, so an item is 600 s.
     */
    private void resetScaleSecond() {
        if (isHour) {
            pixelSecond = 3600f / (divideNum * itemWidth);
        } else {
            pixelSecond = 60f / (divideNum * itemWidth);
        }
    }

    /**
     * A layout manager that is not a LinearLayoutManager throws ClassCastException here; the time
     * math relies on its first-visible-position queries.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        mLayoutManager = (LinearLayoutManager) layout;
        mLayoutManager.setSmoothScrollbarEnabled(true);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        mAdapter = (ScaleAdapter) adapter;
        mAdapter.setOnWarningClickListener(new ScaleAdapter.OnWarningClickListener() {
            @Override
            public void OnWarningClick(int position, int dataIndex, int offset, int warnIndex) {
                curTime = mData.get(dataIndex).getList().get(warnIndex).getStartTime();
                curDataIndex = dataIndex;
                warnTo((int)curTime, dataIndex, warnIndex);
            }
        });
    }

    /**
     * Converts the scroll offset to seconds: pixels scrolled are rebuilt from the first visible
     * item, counting item 0 as headWidth wide and later items as itemWidth, plus how far that
     * item's left edge is off screen. Example: headWidth 540, itemWidth 60, first visible position
     * 3 with left -20 give 540 + 2*60 + 20 = 680 px, times 10 s/px = 6800 s. Returns 0 when
     * nothing is laid out.
     */
    public float getScollXDistanceToTime() {
        if (mLayoutManager == null) {
            return 0;
        }

        if (mLayoutManager.findViewByPosition(mLayoutManager.findFirstVisibleItemPosition()) == null) {
            return 0;
        }

        int position = mLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = mLayoutManager.findViewByPosition(position);

        // Falls back to the measured child width while itemWidth is not positive, which keeps
        // pixelSecond finite.
        if (itemWidth <= 0) {
            itemWidth = Math.max(0, firstVisiableChildView.getWidth());
        }

        resetScaleSecond();

        float distanceTime = 0;
        if (position == 0) {
            distanceTime = (position * itemWidth - ((float) firstVisiableChildView.getLeft())) * pixelSecond;
        } else {
            distanceTime = (headWidth + (position - 1) * itemWidth - ((float) firstVisiableChildView.getLeft())) * pixelSecond;
        }
        return distanceTime;
    }

    /**
     * Toggles between hour and minute scale, rebuilds the items at the new width and scrolls so
     * curTime stays at the screen middle.
     */
    public void resetTimeScale() {
        isHour = !isHour;
        itemWidth = dp2px(isHour? 26:14);

        resetScaleSecond();

        changeScale(isHour);
        if (mLayoutManager != null) {
            canCallBack = false;
        }
        // Inverse of getScollXDistanceToTime: the position is the whole items in curTime's pixel
        // distance plus one for the head item, placed so the leftover pixels end at headWidth.
        // Example: 1950 s at 10 s/px is 195 px, so position 3 + 1 = 4 with offset headWidth - 15.
        mLayoutManager.scrollToPositionWithOffset((int) (curTime / pixelSecond / itemWidth) + 1, (int) (headWidth - (curTime / pixelSecond) % itemWidth));
    }

    /**
     * Builds a fresh bean list for the chosen scale (hour mode when true), clearing the per-type
     * warning history so spacing restarts, then swaps it in and refreshes the adapter.
     */
    public void changeScale(boolean secondRule) {
        List<TimeBean> list = new ArrayList<>();
        resetScaleSecond();

        watnTypeMap.clear();
        tmpIndex = 0;
        if (secondRule) {

            scaleSecond = 600;
            fillHourData(list);

        } else {

            scaleSecond = 10;
            fillMinuteData(list);
        }



        mList.clear();
        mList = list;
        mAdapter.refresh(mList);

    }

    /**
     * Copies the segments into mData, with null treated as empty. The worker thread then trims
     * overlaps, rebuilds beans for the current mode, and posts the swap, refresh and a scroll back
     * to time zero to the main thread.
     */
    public <T extends SegmentInfo> void setData(List<T> data) {
        List<T> tmpList = data;
        if (tmpList == null) {
            tmpList = new ArrayList<>();
        }

        mData.clear();
        mData.addAll(tmpList);

        if (newSingleThreadPool != null) {
            newSingleThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // Trims a segment that starts inside the previous one and ends after it, so
                    // its start becomes the previous end; example: 100..300 followed by 250..500
                    // becomes 300..500. A segment lying wholly inside the previous one is left as
                    // is.
                    for (int i=0; i<mData.size(); i++) {
                        Log.e("tag21", "st = " + mData.get(i).getStartTime() + " et = " + mData.get(i).getEndTime());
                        if (i > 0 && mData.get(i-1).getEndTime() > mData.get(i).getStartTime() && mData.get(i).getEndTime() > mData.get(i-1).getEndTime()) {
                            mData.get(i).setStartTime(mData.get(i-1).getEndTime());
                        }
                    }
                    if (mData == null || mAdapter == null) {
                        return;
                    }

                    curTime = 0;

                    watnTypeMap.clear();
                    final List<TimeBean> list = new ArrayList<>();
                    if (isHour) {
                        fillHourData(list);
                    } else {
                        fillMinuteData(list);
                    }

                    if (mHandler != null) {
                        // Skipped once the view has been detached, since mHandler is then null;
                        // posting keeps the list swap and scroll on the main thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mList = list;
                                mAdapter.refresh(mList);
                                canCallBack = false;
                                mLayoutManager.scrollToPositionWithOffset((int) (curTime / pixelSecond / itemWidth) + 1, (int) (headWidth - (curTime / pixelSecond) % itemWidth));
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Fill cursors kept across calls: tmpIndex is the next segment in mData, subTmpIndex the next
     * warning within the current segment, and tmpI counts extra beans appended for
     * boundary-crossing segments. Being fields, they require that two fills never run at the same
     * time.
     */
    private int tmpIndex = 0;
    private int subTmpIndex = 0;
    private int tmpI = 0;
    /**
     * Builds 24*divideNum + 1 beans (145 with divideNum 6), one per scaleSecond seconds and
     * labelled by hour, and lets addOneTimeBean attach segments starting in each bean.
     */
    private void fillHourData(List<TimeBean> list) {
        //每10分钟一份数据10*60=600，如果视频在这段时间内，则显示在该数据上面
        for (int i=0; i<=24 * (divideNum); i++) {
            TimeBean timeBean = createHourTimeBean(i);
            list.add(timeBean);
            if (mData != null && mData.size() > 0) {

                tmpI = 0;
                addOneTimeBean(timeBean, i, list);
                // Skips the indices of beans addOneTimeBean already appended, keeping each list
                // index equal to its bean index.
                i += tmpI;

            }
        }
        tmpIndex = 0;
    }

    /**
     * Same walk at minute scale: 24*60*divideNum + 1 beans, 8641 with divideNum 6, each covering
     * scaleSecond seconds.
     */
    public void fillMinuteData(List<TimeBean> list) {

        for (int i=0; i<=24*60 * (divideNum); i++) {
            TimeBean timeBean = createMinuteTimeBean(i);
            list.add(timeBean);
            if (mData != null && mData.size() > 0) {

                tmpI = 0;
                addOneTimeBean(timeBean, i, list);
                i += tmpI;

            }

        }

        tmpIndex = 0;

    }

    /**
     * When the segment at tmpIndex starts inside bean i, adds it and any further segments starting
     * there. It then appends a bean for each later boundary the last added segment crosses, and
     * recurses on the last bean to catch a segment starting there. Does nothing when the cursor
     * segment starts elsewhere or none remain; relies on mData being ordered by start time, since
     * the cursor only moves forward.
     */
    public void addOneTimeBean(TimeBean timeBean, int i, List<TimeBean> list) {
        if (tmpIndex >= mData.size()) {
            return;
        }
        if (mData.get(tmpIndex).getStartTime() >= scaleSecond*i && mData.get(tmpIndex).getStartTime() < scaleSecond*(i+1)) {//视频片段的开始时间在这一分钟内

            subTmpIndex = 0;
            addOneVideoBean(timeBean, i, tmpIndex);
            tmpIndex ++;

            // Further segments share this bean only while it holds fewer than 4 warnings.
            while (tmpIndex < mData.size() && mData.get(tmpIndex).getStartTime() < scaleSecond*(i+1) && timeBean.getWarnList().size() < 4) {//循环设置这一分钟内更多的视频片段

                subTmpIndex = 0;
                addOneVideoBean(timeBean, i, tmpIndex);
                tmpIndex ++;

            }

            //跨时间段
            while ((tmpIndex-1) < mData.size() &&   mData.get(tmpIndex-1).getStartTime() < scaleSecond*(i+1) && mData.get(tmpIndex-1).getEndTime() > scaleSecond*(i+1)) {


                // Appends the next bean for the part of the segment past the current boundary; the
                // loop repeats for each boundary it spans.
                timeBean = isHour? createHourTimeBean(i + 1) : createMinuteTimeBean(i + 1);
                // Full item width if the segment reaches this bean's end, otherwise only the part
                // before the segment ends. Example at 10 s/px and itemWidth 60: segment 500..1900
                // s gives bars 10 (offset 50), 60, 60, then 60 - (2400 - 1900)/10 = 10.
                int thewidth = mData.get(tmpIndex-1).getEndTime() >= scaleSecond * (i+2) ?
                        itemWidth : itemWidth-(int)((scaleSecond * (i+2) - mData.get(tmpIndex-1).getEndTime()) / (pixelSecond));
                TimeBean.BgBean bgBean = new TimeBean.BgBean();
                bgBean.setBgWidth(thewidth <= 0 ? 0 : thewidth);
                timeBean.getBgList().add(bgBean);

                //跨越时间段添加报警信息
                if (list != null && list.size() > 0) {
                    List<TimeBean.warnBean> warnBeanList = list.get(list.size() - 1).getWarnList();
                    if (warnBeanList != null && warnBeanList.size() > 0) {
                        TimeBean.warnBean tmpWarnBean = warnBeanList.get(warnBeanList.size() - 1);
                        // A warning near the previous bean's right edge is repeated in the new
                        // bean so its marker continues across the boundary.
                        if (tmpWarnBean.isCanFix()) {
                            List<TimeBean.warnBean> warnBeanList2 = timeBean.getWarnList();
                            if (warnBeanList2 != null) {
                                TimeBean.warnBean warnBean = new TimeBean.warnBean();
                                warnBean.setHasWarn(true);
                                warnBean.setIndexOfWarnList(tmpWarnBean.getIndexOfWarnList());
                                warnBean.setIndexOfDataList(tmpWarnBean.getIndexOfDataList());
                                warnBean.setWarnType(tmpWarnBean.getWarnType());
                                // The negative offset places the copy left of the new bean's
                                // start; example: offset 57 with itemWidth 60 becomes -3.
                                warnBean.setWarnOffset(-(itemWidth - tmpWarnBean.getWarnOffset()));
                                warnBeanList2.add(warnBean);
                            }
                        }
                    }
                }

                addWarnListBean(timeBean, i + 1, tmpIndex - 1);
                list.add(timeBean);
                // Counted so the fill loop skips this index; i advances so later checks use the
                // new bean's range.
                tmpI ++;
                i += 1;

            }

            //递归增加其他的TimeBean
            addOneTimeBean(list.get(list.size()-1), i, list);

            subTmpIndex = 0;

        }

    }

    /**
     * Bar width in pixels is the duration over pixelSecond, and the offset is the start's pixel
     * position modulo itemWidth. A bar wider than one item is cut to itemWidth - offset, and the
     * spanning beans supply the rest. Example at 10 s/px and itemWidth 60: 500..1900 s gives width
     * 140, offset 50, bar 10.
     */
    public void addOneVideoBean(TimeBean timeBean, int i, int tmpIndex) {
        //添加页面显示bg视频条数
        int width = (int)((mData.get(tmpIndex).getEndTime() - mData.get(tmpIndex).getStartTime()) / (pixelSecond));
        int offset = (int)((mData.get(tmpIndex).getStartTime() / pixelSecond) % itemWidth);
        int bext = width > itemWidth ? itemWidth - offset : width;

        TimeBean.BgBean bgBean = new TimeBean.BgBean();
        bgBean.setBgWidth(bext);
        bgBean.setOffset(offset);
        timeBean.getBgList().add(bgBean);

        addWarnListBean(timeBean, i, tmpIndex);

    }

    //每种报警类型上一次显示的报警开始时间
    private HashMap<Integer, Integer> watnTypeMap = new HashMap<>();
    /**
     * Adds the segment's warnings from subTmpIndex onward until one starts at or after bean i's
     * end or the bean holds 4 warnings. In either case the cursor stays put, so the remaining
     * warnings carry into the segment's next bean.
     */
    public void addWarnListBean(TimeBean timeBean, int i, int tmpIndex) {
        //报警信息
        while (tmpIndex < mData.size() && subTmpIndex < mData.get(tmpIndex).getList().size() && timeBean.getWarnList().size() < 4) {

            if (mData.get(tmpIndex).getList().get(subTmpIndex).getStartTime() >= scaleSecond*(i+1)) {
                break;
            }

            TimeBean.warnBean eachWarnBean = new TimeBean.warnBean();

            eachWarnBean.setHasWarn(mData.get(tmpIndex).getList().get(subTmpIndex).getType() != -1);
            eachWarnBean.setWarnType(mData.get(tmpIndex).getList().get(subTmpIndex).getType());
            eachWarnBean.setWarnOffset((int) (mData.get(tmpIndex).getList().get(subTmpIndex).getStartTime() / pixelSecond % itemWidth));
            eachWarnBean.setIndexOfDataList(tmpIndex);
            eachWarnBean.setIndexOfWarnList(subTmpIndex);

            // Marks warnings within 6 dp of the bean's right edge, which the spanning-bean code
            // copies into the next bean.
            if ((scaleSecond*(i+1) - mData.get(tmpIndex).getList().get(subTmpIndex).getStartTime()) / pixelSecond <= dp2px(6)) {
                eachWarnBean.setCanFix(true);
            }

            //当前报警的开始时间
            int curWarnTimeStamp = mData.get(tmpIndex).getList().get(subTmpIndex).getStartTime();
            int type = mData.get(tmpIndex).getList().get(subTmpIndex).getType();
            Integer warnBeanTimeStamp = watnTypeMap.get(type);
            // Shows a warning only if it is the first of its type or starts at least 600 s (hour
            // mode) or 10 s (minute mode) after the last one shown of that type. Example in hour
            // mode: type 2 at 100, 400 and 800 shows 100 and 800, skipping 400.
            if (warnBeanTimeStamp == null || (curWarnTimeStamp - warnBeanTimeStamp) >= (isHour? 600:10)) {
                watnTypeMap.put(type, curWarnTimeStamp);
                timeBean.getWarnList().add(eachWarnBean);
            }
            // Advances past a skipped warning too, so it is not reconsidered.
            subTmpIndex++;
        }
    }

    /**
     * Labels bean i with its hour only, minutes always 00; e.g. i = 9 in hour mode is 5400 s,
     * giving "01:00".
     */
    private TimeBean createHourTimeBean(int i) {
        int h = i * SPACING_HOUR / 3600;
        String hourStr = h < 10 ? "0" + i * scaleSecond/ 3600 : "" + i * scaleSecond / 3600;

        TimeBean timeBean = new TimeBean();
        timeBean.setTime(hourStr + ":" + "00");
        return timeBean;
    }

    /**
     * Labels bean i as the hours and minutes of i*scaleSecond; e.g. i = 7 at 10 s per bean is 70
     * s, giving "00:01".
     */
    private TimeBean createMinuteTimeBean(int i) {
        int h = i * scaleSecond / 3600;
        String hourStr = h < 10 ? "0" + h : "" + h;
        int m = i * scaleSecond % 3600 / 60;
        String minStr = m < 10 ? "0" + m : "" + m;
        TimeBean timeBean = new TimeBean();
        timeBean.setTime(hourStr + ":" + minStr);
        return timeBean;
    }

    /**
     * Scrolls so the played second sits at the screen middle, using the same position and offset
     * math as resetTimeScale; ignored during a user drag so playback does not fight it.
     */
    public void setProcess(int process) {
        if (isScrolled) {
            return;
        }

        curTime = (float) process;

        canCallBack = false;
        mLayoutManager.scrollToPositionWithOffset((int) (curTime / pixelSecond / itemWidth) + 1, headWidth - (int) ((curTime / pixelSecond) % itemWidth));

    }

    /**
     * Finds the segment whose [start, end] holds the given second in a time-ordered, non-empty
     * list, or -1 if the second is before the first start or after the last end. For a second in a
     * gap, the index last probed is returned: with [0,100] and [200,300], 150 probes 0 then 1 and
     * returns 1.
     */
    public static int commonBinarySearch(List<SegmentInfo> list, float desTimeSecond) {
        if ((desTimeSecond < list.get(0).getStartTime()) || (desTimeSecond > list.get(list.size() - 1).getEndTime())) {
            return -1;
        }

        int start = 0;
        int end = list.size() - 1;
        int mid = 0;
        while (start <= end) {
            mid = (start + end) / 2;
            if (desTimeSecond < list.get(mid).getStartTime()) {
                end = mid - 1;
            } else if(desTimeSecond > list.get(mid).getEndTime()){
                start = mid + 1;
            } else {
                break;
            }
        }
        return mid;
    }

    /**
     * Converts dp to pixels with the system display density, rounding to nearest; e.g. 26 dp at
     * density 2 is 52 px.
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private static final int SPACING_HOUR = 10 * 60;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHandler == null) {
            mHandler = new Handler();
        }
    }

    /**
     * Drops any pending rebuild post and nulls the handler so a later worker post is skipped;
     * onAttachedToWindow creates a new handler on reattach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private OnWarnClickListener mOnWarnClickListener;
    public interface OnWarnClickListener {
        void onWarnClick(int offset, int dataIndex, int warnList);
    }

    public void setOnWarnClickListener(OnWarnClickListener listener) {
        mOnWarnClickListener = listener;
    }

    /**
     * Passes the tapped warning's start second, segment index and warning index to the registered
     * listener, if any.
     */
    public void warnTo(int offset, int dataIndex, int warnList) {
        if (mOnWarnClickListener != null) {
            mOnWarnClickListener.onWarnClick(offset, dataIndex, warnList);
        }
    }

    private OnSeekListener mOnSeekListener;
    public interface OnSeekListener {
        void seekTo(int offset);
    }

    public void setOnScrolledListener(OnSeekListener listener) {
        mOnSeekListener = listener;
    }

    /**
     * Forwards a scroll-derived time in seconds to the listener set by setOnScrolledListener; does
     * nothing without one.
     */
    public void seekTo(int offset) {
        if (mOnSeekListener != null) {
            mOnSeekListener.seekTo(offset);
        }
    }
}
