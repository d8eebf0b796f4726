/*
 * Draws a horizontal playback time scale: one tick item per TimeBean, placed between a head spacer
 * and a foot spacer. A big, labelled tick appears every ScaleRecyclerView.divideNum positions and
 * small ticks fill the gaps between them, with all widths following ScaleRecyclerView.isHour. For
 * each tick, setItemUI overlays background segments and warning markers at offsets taken from its
 * TimeBean, and taps on visible markers go to the OnWarningClickListener. The head item shifts
 * every adapter position one past its mList index, and refresh swaps the list and rebinds
 * everything.
 */
package com.torsaro.weibao.lib_base.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.bean.SegmentInfo;
import com.torsaro.weibao.lib_base.bean.TimeBean;
import com.torsaro.weibao.lib_base.databinding.ItemPalybackBigBinding;
import com.torsaro.weibao.lib_base.databinding.ItemPlaybakSmallBinding;
import com.torsaro.weibao.lib_base.widget.ScaleRecyclerView;

import java.util.List;

public class ScaleAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<TimeBean> mList;
    private List<SegmentInfo>mData;
    private final int TYPE_HEAD = 0;
    private final int TYPE_BIG = 1;
    private final int TYPE_SMALL = 2;
    private final int TYPE_FOOT = 3;
    /**
     * Read once at construction from the default display; it sizes the head and foot spacers.
     */
    private int mScreenWidth;//屏幕宽度
    private OnWarningClickListener mOnWarningClickListener;

    public ScaleAdapter(Context context, List<TimeBean> list,List<SegmentInfo> data) {
        this.mContext = context;
        this.mList = list;
        this.mData = data;
        mScreenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BIG) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_palyback_big, parent, false);
            BigHolder bigHolder = new BigHolder(view);
            return bigHolder;
        } else if (viewType == TYPE_SMALL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_playbak_small, parent, false);
            SmallHolder smallHolder = new SmallHolder(view);
            return smallHolder;
        } else if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_playback_head, parent, false);
            // Pads the start of the scale by half the screen width.
            view.getLayoutParams().width = mScreenWidth / 2;
            HeadHolder headHolder = new HeadHolder(view);
            return headHolder;
        } else { //最后一个与第一个格式不一样
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_playback_head, parent, false);
            // The foot is narrower than the head by exactly one tick width; for example, a 1080px
            // screen and an itemWidth of 40 give a 540px head and a 500px foot.
            view.getLayoutParams().width = mScreenWidth / 2 - ScaleRecyclerView.itemWidth;
            HeadHolder footHolder = new HeadHolder(view);
            return footHolder;
        }
    }

    class BigHolder extends RecyclerView.ViewHolder {
        private final ItemPalybackBigBinding binding;

        BigHolder(View view) {
            super(view);
            binding = ItemPalybackBigBinding.bind(view);
        }
    }

    class SmallHolder extends RecyclerView.ViewHolder {
        private final ItemPlaybakSmallBinding binding;

        SmallHolder(View view) {
            super(view);
            binding = ItemPlaybakSmallBinding.bind(view);
        }
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        HeadHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Head and foot spacers carry no data, so binding them does nothing.
        if (position == 0 || position == getItemCount() - 1) return;
        // Must agree with getItemViewType, since the holder is cast to the type chosen there; with
        // a divideNum of 6, positions 1, 7 and 13 are big.
        if ((position - 1) % ScaleRecyclerView.divideNum == 0) {
            BigHolder bigHolder = (BigHolder) holder;
            ViewGroup.LayoutParams params = bigHolder.binding.flItemRootBig.getLayoutParams();
            // Re-applied on every bind so recycled holders pick up the current isHour setting.
            params.width = dp2px(ScaleRecyclerView.isHour ? 26 : 14);
            bigHolder.binding.flItemRootBig.setLayoutParams(params);
            // Only big ticks get a time label.
            bigHolder.binding.tvItem.setText(mList.get(position - 1).getTime());
            setItemUI(position, bigHolder.binding.flIvWarnItemBig, bigHolder.binding.flBgItemBig);
        } else {
            SmallHolder smallHolder = (SmallHolder) holder;
            ViewGroup.LayoutParams params = smallHolder.binding.flItemRootSmall.getLayoutParams();
            params.width = dp2px(ScaleRecyclerView.isHour ? 26 : 14);
            smallHolder.binding.flItemRootSmall.setLayoutParams(params);
            setItemUI(position, smallHolder.binding.flIvWarnItemSmall, smallHolder.binding.flBgItemSmall);
        }
    }

    /**
     * position is an adapter position, so every lookup subtracts one to reach the TimeBean. Both
     * containers are emptied before refilling because recycled holders would otherwise keep a
     * previous tick's segments and markers.
     */
    public void setItemUI(final int position,FrameLayout flWarnIvItem , FrameLayout flBgBlue){
        // A non-empty background list or a non-empty warning list is enough to show both
        // containers; when both are null or empty, the else branch hides them.
        if ((mList.get(position-1).getBgList()!=null&&mList.get(position-1).getBgList().size()>0) || (mList.get(position-1).getWarnList()!= null && mList.get(position-1).getWarnList().size()>0)) {
            flWarnIvItem.removeAllViews();
            flBgBlue.removeAllViews();

            if(mList.get(position-1).getBgList() !=null) {
                for (int i = 0; i < mList.get(position - 1).getBgList().size(); i++) {
                    View bgView = LayoutInflater.from(mContext).inflate(R.layout.view_bg_palyback_item, flBgBlue, false);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bgView.getLayoutParams();
                    // Offset and width are used as raw pixel values, unlike the dp sizes used
                    // elsewhere.
                    params.leftMargin = mList.get(position - 1).getBgList().get(i).getOffset();
                    params.width = mList.get(position - 1).getBgList().get(i).getBgWidth();
                    bgView.setLayoutParams(params);
                    flBgBlue.addView(bgView);
                }
            }

            //最大化 只绘制 on 的warn
            if(mList.get(position-1).getWarnList()!= null && mList.get(position-1).getWarnList().size()>0){
                final List<TimeBean.warnBean> warnList = mList.get(position-1).getWarnList();
                for (int i= 0 ;i<warnList.size();i++) {
                    FrameLayout warnView = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.fl_warn_playback_item, flWarnIvItem, false);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) warnView.getLayoutParams();
                    // Shifts the marker 16dp left of its offset; an offset of 100 at density 2
                    // gives a left margin of 68.
                    params.leftMargin = warnList.get(i).getWarnOffset() - dp2px(16);
                    Log.e("tag21","scaleAdapter haswarn pos =  "+(position - 1) +" leftMargin = "+ params.leftMargin + " type = "+ warnList.get(i).getWarnType());
                    warnView.setLayoutParams(params);
                    ImageView iv = warnView.findViewById(R.id.iv_fl_item);
                    // A marker whose hasWarn is false still takes its place in the layout, but it
                    // is hidden and gets no click listener.
                    if(!warnList.get(i).isHasWarn()){ //这里只绘制 开关 status on的warn
                        iv.setVisibility(View.GONE);
                    }else {
                        Log.e("tag21","setwarnClick");
                        // Markers that cannot be fixed show the dot drawable mapped from their
                        // warn type.
                        if(!warnList.get(i).isCanFix()) { //==false 代表unknow 。不能点击
                            iv.setImageResource(getImgType(warnList.get(i).getWarnType()));
                        }
                        // finalI, position and warnList are captured at bind time, so a tap
                        // reports the values from this holder's last bind.
                        int finalI = i;
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.e("tag21","onwarnClick");
                                // Taps do nothing until a listener has been set.
                                if(mOnWarningClickListener != null){
                                    mOnWarningClickListener.OnWarningClick(position,warnList.get(finalI).getIndexOfDataList(),warnList.get(finalI).getWarnOffset(),warnList.get(finalI).getIndexOfWarnList());
                                }
                            }
                        });
                    }
                    flWarnIvItem.addView(warnView);
                }
            }
            flWarnIvItem.setVisibility(View.VISIBLE);
            flBgBlue.setVisibility(View.VISIBLE);
        } else {
            // Only the warning container is emptied here; background views stay in place but are
            // hidden.
            flWarnIvItem.removeAllViews();
            flWarnIvItem.setVisibility(View.GONE);
            flBgBlue.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 24 TimeBeans give 26 items, with the head at 0 and the foot at 25.
        return mList.size() + 2; //头尾用独立的item
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        } else {
            // Position 1, which is mList index 0, is always big, since 0 % divideNum is 0.
            if ((position - 1) % ScaleRecyclerView.divideNum == 0) {
                return TYPE_BIG;
            } else {
                return TYPE_SMALL;
            }
        }
    }

    /**
     * Uses the system display density rather than a Context and rounds to the nearest pixel; 16dp
     * at density 2.75 gives (int)(44.0 + 0.5) = 44.
     */
    static public int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public int getImgType(int warnType){
        // Unmatched types, including 0, keep the red dot.
        int Ivtype = R.drawable.status_dot_red;
        switch (warnType) {
            case 0:
                break;
            case 1: //warn
                Ivtype = R.drawable.status_dot_red;
                break;
            case 2:
                Ivtype = R.drawable.status_dot_green;
                break;
            case 3:  //unknown
                Ivtype = R.drawable.status_dot_blue;
                break;
            case 4:  //fault
                Ivtype = R.drawable.status_dot_yellow;
                break;
        }
        return Ivtype;
    }

    /**
     * Replaces the list reference without copying, then rebinds every item.
     */
    public void refresh(List<TimeBean> list){
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnWarningClickListener( OnWarningClickListener onWarningClickListener){
        mOnWarningClickListener = onWarningClickListener;
    }

    public interface OnWarningClickListener{
        void OnWarningClick(int position ,int indexOfDataList , int warnOffset , int WarnIndex);
    }
}
