// Stand-in for the NetEase NIM SDK (not served): keeps the registered auth observers so a test can deliver events.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import java.util.ArrayList;
import java.util.List;

/**
 * The NIM SDK has this as an interface.
 */
public class AuthServiceObserver {
    public final List<Observer<StatusCode>> onlineStatusObservers = new ArrayList<>();
    public final List<Observer<LoginSyncStatus>> loginSyncObservers = new ArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) onlineStatusObservers.add(observer); else onlineStatusObservers.remove(observer);
    }

    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        if (register) loginSyncObservers.add(observer); else loginSyncObservers.remove(observer);
    }
}
