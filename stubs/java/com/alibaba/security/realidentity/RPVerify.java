// Stand-in for Alibaba RPVerify (face verification, not served; a host): answers "not verified" unless a test set nextResult.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class RPVerify {
    public static Context context;
    public static RPResult nextResult;
    public static String lastToken;

    private RPVerify() {
    }

    public static void init(Context context) {
        RPVerify.context = context;
    }

    // nextResult 只对下一次认证有效
    public static void start(Context context, String token, RPEventListener listener) {
        lastToken = token;
        RPResult result = nextResult != null ? nextResult : RPResult.AUDIT_NOT;
        nextResult = null;
        String[] codes = {"1", "2", "-1"}, messages = {"认证通过", "认证不通过", "未认证"};
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(result, codes[result.ordinal()], messages[result.ordinal()]));
    }
}
