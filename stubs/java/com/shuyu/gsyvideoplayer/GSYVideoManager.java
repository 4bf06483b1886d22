// Stand-in for GSYVideoPlayer's GSYVideoManager (not served): pauses, resumes and releases the player that last started.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class GSYVideoManager {
    public static StandardGSYVideoPlayer current;

    private GSYVideoManager() {
    }

    public static void onPause() {
        if (current != null) current.playing = false;
    }

    public static void onResume() {
        if (current != null) current.playing = true;
    }

    public static void releaseAllVideos() {
        onPause();
        current = null;
    }
}
