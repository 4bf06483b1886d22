// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served; a host): a plain view recording the url and play calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    public String url, title, playTag;
    public int playPosition;
    public boolean cacheWithPlay, touchWiget = true, needOrientationUtils = true, playing;
    public GSYSampleCallBack videoAllCallBack;
    protected TextView mTitleTextView;
    protected ImageView mBackButton, mFullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // 子类(如 EmptyControlVideo)返回自己的布局, 则不显示标准控件
    public int getLayoutId() {
        // Zero means no layout, so init adds bare views by hand; the real player returns its
        // standard layout resource and finds these controls in it.
        return 0;
    }

    private void init(Context context) {
        mTitleTextView = new TextView(context);
        mBackButton = new ImageView(context);
        mFullscreenButton = new ImageView(context);
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
            return;
        }
        addView(mBackButton, new LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        addView(mTitleTextView, new LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(mFullscreenButton, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        // This only records that playback started and which player is current, then reports
        // onStartPrepared; unlike the real player, no media is loaded or played.
        playing = true;
        GSYVideoManager.current = this;
        if (videoAllCallBack != null) videoAllCallBack.onStartPrepared(url, title, this);
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        this.needOrientationUtils = needOrientationUtils;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        touchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        videoAllCallBack = callBack;
    }
}
