// Stand-in for NetEase NIM UIKit (never published; an IM host): records the login, the location provider and the P2P sessions opened.
package com.netease.nim.uikit.api;

import android.content.Context;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.session.SessionOpenListener;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import java.util.ArrayList;
import java.util.List;

public final class NimUIKit {
    public static Context context;
    public static UIKitOptions options;
    public static LocationProvider locationProvider;
    public static SessionOpenListener sessionOpenListener;
    public static String account;
    public static final List<String> p2pSessions = new ArrayList<>();

    private NimUIKit() {
    }

    public static void init(Context context, UIKitOptions options) {
        NimUIKit.context = context;
        NimUIKit.options = options;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static void setSessionOpenListener(SessionOpenListener listener) {
        sessionOpenListener = listener;
    }

    /**
     * In this stub any non-null LoginInfo succeeds at once, with no server check. The UIKit
     * instead logs in with the NIM server and calls back asynchronously.
     */
    public static void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        if (info == null) {
            callback.onFailed(302);
            return;
        }
        account = info.getAccount();
        callback.onSuccess(info);
    }

    public static void logout() {
        account = null;
    }

    public static void startP2PSession(Context context, String account) {
        p2pSessions.add(account);
        if (sessionOpenListener != null) sessionOpenListener.onSessionOpened(account);
    }
}
