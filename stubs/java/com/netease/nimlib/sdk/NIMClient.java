// Stand-in for the NetEase NIM SDK (not served; an IM host). It records how the app configured it.
package com.netease.nimlib.sdk;

import android.content.Context;
import com.netease.nimlib.sdk.auth.LoginInfo;
import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
    public static Context context;
    public static LoginInfo loginInfo;
    public static SDKOptions options;
    public static boolean initialized;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private NIMClient() {
    }

    public static void config(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.context = context;
        NIMClient.loginInfo = info;
        NIMClient.options = options;
    }

    public static void initSDK() {
        // Only sets the flag; the real initSDK starts the SDK's services at this point.
        initialized = true;
    }

    // 每个服务一个实例，测试可取同一实例投递事件
    public static <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
