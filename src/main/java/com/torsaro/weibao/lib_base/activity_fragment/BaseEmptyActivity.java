/*
 * Base activity that wraps every subclass layout in a shared frame from R.layout.activity_base,
 * holding a title bar, a reload panel and the content container mRoot. onCreate inflates that
 * frame and captures its views. From then on, the overridden setContentView methods place subclass
 * layouts inside mRoot instead of replacing the window content. The reload panel and mRoot are
 * shown and hidden by callers such as ActivityInitDataLoadHelper, and taps on the panel go to
 * onRefreshView. Flags set before onCreate decide whether the status bar is tinted and whether the
 * top strip grows by the status bar height.
 */
package com.torsaro.weibao.lib_base.activity_fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.utils.Utils;

public class BaseEmptyActivity extends BaseActivity {

    /**
     * 当前显示的布局
     */
    protected ViewGroup mRoot;
    /**
     * Read only in onCreate, so setTranslucentStatus has an effect only when called before
     * super.onCreate.
     */
    private boolean isTranslucentStatus = false;
    protected View titlebar;
    protected View topLine;
    /**
     * Also read only in onCreate; it must be set before super.onCreate to enlarge topLine.
     */
    private boolean addHeightTitleBar = false;
    private TextView title;
    private ImageView back;
    private TextView rightBtn;
    private TextView rightBtn2;
    private ImageView rightImg;
    private TextView titleBarDividLine;
    protected LayoutInflater mInflater;
    protected View refreshView;
    protected TextView refreshLayoutTextView;
    protected ImageView refreshLayoutImageView;
    /**
     * Showing is unconditional. Hiding happens only when the panel exists and is currently
     * visible.
     */
    public IShowRefreshViewListener showRefreshViewListener = new IShowRefreshViewListener() {
        @Override
        public void onPreShowRefreshView() {
            showRefreshView();
        }

        @Override
        public void onPreHideRefreshView() {
            if(!(refreshView == null || refreshView.getVisibility() != View.VISIBLE)){
                hideRefreshView();
            }
        }
    };

    /**
     * Created at field initialisation with no Looper argument, so it posts to the thread that
     * constructs the activity; the show and hide helpers use it when called off the main thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(this);
        // mRoot is still null here, so the override passes the frame to super and it becomes the
        // window content. Once mRoot is assigned below, later calls nest inside it.
        setContentView(R.layout.activity_base);
        titlebar = findViewById(R.id.titleBar);
        topLine = findViewById(R.id.top_line);
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        titleBarDividLine = (TextView) findViewById(R.id.titleBarDividLine);
        mRoot = (ViewGroup) findViewById(R.id.parent_layout);
        rightBtn = (TextView) findViewById(R.id.rightBtn);
        rightBtn2 = (TextView) findViewById(R.id.rightBtn2);
        rightImg = (ImageView) findViewById(R.id.rightImg);
        refreshView = findViewById(R.id.reloadView);
        refreshLayoutTextView = (TextView) refreshView.findViewById(R.id.refreshTxt);
        refreshLayoutImageView = (ImageView)refreshView.findViewById(R.id.placeholder);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshView();
            }
        });
        // The status bar is tinted only when the activity has not opted into a translucent status
        // bar.
        if(!isTranslucentStatus){
            handleStatusBar();
        }
        // topLine grows by the status bar height. For example, a height of 10 plus a status bar of
        // 72 gives 82, so the title bar content sits below the status bar.
        if(addHeightTitleBar){
            int statusBarHeight = Utils.getStatusBarHeight(this);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topLine.getLayoutParams();
            layoutParams.height += statusBarHeight;
            topLine.setLayoutParams(layoutParams);
        }
    }

    public void setTranslucentStatus(boolean translucentStatus) {
        isTranslucentStatus = translucentStatus;
    }

    public boolean isAddHeightTitleBar() {
        return addHeightTitleBar;
    }

    public void setAddHeightTitleBar(boolean addHeightTitleBar) {
        this.addHeightTitleBar = addHeightTitleBar;
    }

    protected String TAG = getClass().getSimpleName();

    /**
     * 设置右边按钮的文字
     */

    public void setRightBtnContent(String content) {
        // A null text is ignored and the button keeps its current visibility, so this method can
        // show the button but never hide it.
        if (content != null && rightBtn != null) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText(content);
        }
    }

    public void setRightBtn2Content(String content) {
        if (content != null && rightBtn2 != null) {
            rightBtn2.setVisibility(View.VISIBLE);
            rightBtn2.setText(content);
        }
    }

    /**
     * 设置右边第一个按钮的文字颜色
     */

    public void setRightBtnTextColor(int color) {
        if (rightBtn != null) {
            rightBtn.setTextColor(color);
        }
    }

    public void setRightBtn2TextColor(int color) {
        if (rightBtn2 != null) {
            rightBtn2.setTextColor(color);
        }
    }

    /**
     * 设置右边图标
     */

    public void setRightImg(int drawableResource) {
        if (rightImg != null) {
            rightImg.setVisibility(View.VISIBLE);
            rightImg.setImageResource(drawableResource);
        }
    }


    /**
     * These click hooks are empty by default; subclasses override them to react.
     */
    public void onClickRightBtn(View v) {

    }

    public void onClickRightBtn2(View v) {

    }

    public void onClickRightImg(View v) {

    }

    /**
     * 设置标题
     *
     */
    protected void setTitle(String titleContent) {
        if (title != null) {
            title.setText(titleContent);
        }
    }

    protected void setTitleFontColor(int color) {
        if (title != null) {
            title.setTextColor(color);
        }
    }

    public void setTitlebarVisible(int visible) {
        if (titlebar != null) {
            titlebar.setVisibility(visible);
        }
    }

    /**
     * The same color goes on topLine so the strip above the title bar matches it.
     */
    public void setTitleBarBg(int color) {
        if (titlebar != null) {
            titlebar.setBackgroundColor(color);
            topLine.setBackgroundColor(color);
        }
    }

    protected void setTitleBarDividLineVisislbe(int visislbe) {
        if (titleBarDividLine != null) {
            titleBarDividLine.setVisibility(visislbe);
        }
    }

    protected void setBackDrawable(int redId) {
        if (back != null) {
            back.setBackgroundResource(redId);
        }
    }

    protected void setBackDrawableVisible(int visible) {
        if (back != null) {
            back.setVisibility(visible);
        }
    }
    protected void handleStatusBar() {
        handleStatusBar(initStatusBarColor());
    }

    protected void handleStatusBar(int color) {
        handleStatusBar(this, color);
    }

    /**
     * Clears the translucent flag and, on API 21 and up, draws the status bar background in the
     * given color. It then marks the first child of the window content to fit system windows so it
     * is padded below the status bar. If no content has been set yet, there is no child and only
     * the color is applied.
     */
    public static void handleStatusBar(Activity activity, int color){
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //5.0以上系统才支持, 状态栏着色
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        //顶部为状态栏留出空间
        ViewGroup mContentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if(null != mChildView){
            // 设置在系统栏上面
            ViewCompat.setFitsSystemWindows(mChildView, true);
        }
    }

    /**
     * Default tint used by onCreate; override to change the status bar color for a screen.
     */
    protected int initStatusBarColor(){
        return getResources().getColor(R.color.default_title_bar_bg_color);
    }

    /**
     * Inflates the layout directly into mRoot, attached, and returns its binding.
     */
    public ViewDataBinding setDataBindingContentView(int layoutResID) {
        return DataBindingUtil.inflate(LayoutInflater.from(this), layoutResID, mRoot, true);
    }

    @Override
    public void setContentView(int layoutResID) {
        // After userOwnContentView clears mRoot, this falls back to replacing the whole window
        // content.
        if (mRoot == null) {
            super.setContentView(layoutResID);
        } else {
            getLayoutInflater().inflate(layoutResID, mRoot, true);
        }
    }

    @Override
    public void setContentView(View view) {
        if (mRoot == null) {
            super.setContentView(view);
        } else {
            mRoot.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 如果自己控制一切UI，则通知BaseActivity不需要处理
     */
    public void userOwnContentView() {
        // With mRoot null, later setContentView calls replace the window content, and
        // hideContentView and showContentView do nothing.
        mRoot = null;
    }

    /**
     * 点击左上角返回按钮
     */
    public void onClickBack(View view) {
        finish();
    }

    protected void onRefreshView(){}

    public void showRefreshView(){
        // On the main thread the panel changes at once. From any other thread the change is posted
        // to the handler and applied later, with a null check at that time.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            refreshView.setVisibility(View.VISIBLE);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (refreshView != null) {
                        refreshView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public void hideRefreshView() {
        if(Thread.currentThread() == Looper.getMainLooper().getThread()){
            refreshView.setVisibility(View.GONE);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (refreshView != null) {
                        refreshView.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * 内容区域是否显示
     */
    public boolean isContentShown() {
        return mRoot.getVisibility() == View.VISIBLE;
    }

    public void hideContentView() {
        if (mRoot != null) {
            mRoot.setVisibility(View.GONE);
        }
    }

    public void showContentView() {
        if (mRoot != null) {
            mRoot.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(colorResId);
        }
    }

    /**
     * Lets other code ask the activity to show or hide its reload panel.
     */
    public interface IShowRefreshViewListener{
        public void onPreShowRefreshView();
        public void onPreHideRefreshView();
    }
}
