// Stand-in for paylib's AliPayTools (Alipay, not served; billing host): answers "not paid" unless a test set nextPaid.
package io.github.torvetec.paylib.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import io.github.torvetec.paylib.interfaces.OnRequestListener;

public final class AliPayTools {
    public static boolean nextPaid;
    public static String lastOrderInfo;
    private static Handler pending;

    private AliPayTools() {
    }

    // 成功码 900 与 RechargeDialogFragment 的判断一致; nextPaid 只对下一次支付有效
    public static void aliPay(Activity activity, String orderInfo, OnRequestListener listener) {
        lastOrderInfo = orderInfo;
        boolean paid = nextPaid;
        nextPaid = false;
        pending = new Handler(Looper.getMainLooper());
        pending.post(() -> listener.onCallback(paid ? 900 : 6001, paid ? "支付成功" : "支付未完成"));
    }

    public static void detach() {
        if (pending != null) pending.removeCallbacksAndMessages(null);
        pending = null;
    }
}
