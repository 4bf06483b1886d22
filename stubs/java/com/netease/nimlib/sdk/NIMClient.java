// Stand-in for the NetEase NIM SDK (not served; an IM host). It records how the app configured it.
package com.netease.nimlib.sdk;

import android.content.Context;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {
    public static Context context;
    public static LoginInfo loginInfo;
    public static SDKOptions options;

    private NIMClient() {
    }

    public static void config(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.context = context;
        NIMClient.loginInfo = info;
        NIMClient.options = options;
    }
}
