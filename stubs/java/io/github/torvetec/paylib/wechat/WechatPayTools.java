// Stand-in for paylib's WechatPayTools (WeChat Pay, not served; billing host): answers "not paid" unless a test set nextPaid.
package io.github.torvetec.paylib.wechat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import io.github.torvetec.paylib.interfaces.OnRequestListener;

public final class WechatPayTools {
    public static boolean nextPaid;
    public static String lastPrepayId;

    private WechatPayTools() {
    }

    // 成功码 0 与 RechargeDialogFragment 的判断一致; nextPaid 只对下一次支付有效
    public static void wechatPayApp(Activity activity, String appid, String noncestr, String partnerid, String prepayid,
                                    String timestamp, String sign, OnRequestListener listener) {
        lastPrepayId = prepayid;
        boolean paid = nextPaid;
        nextPaid = false;
        new Handler(Looper.getMainLooper()).post(() -> listener.onCallback(paid ? 0 : -2, paid ? "支付成功" : "支付未完成"));
    }
}
