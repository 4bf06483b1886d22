// Stand-in for the NetEase NIM SDK (not served): process check; the host runs the app in one process.
package com.netease.nimlib.sdk.util;

import android.content.Context;

public final class NIMUtil {
    private NIMUtil() {
    }

    public static boolean isMainProcess(Context context) {
        return true;
    }
}
