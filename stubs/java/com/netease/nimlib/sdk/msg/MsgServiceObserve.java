// Stand-in for the NetEase NIM SDK (not served): keeps the custom-notification observers so a test can deliver one.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import java.util.ArrayList;
import java.util.List;

public class MsgServiceObserve {
    public final List<Observer<CustomNotification>> customNotificationObservers = new ArrayList<>();

    /**
     * An interface in the NIM SDK.
     */
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        if (register) customNotificationObservers.add(observer); else customNotificationObservers.remove(observer);
    }
}
