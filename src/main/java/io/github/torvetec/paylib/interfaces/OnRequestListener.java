package io.github.torvetec.paylib.interfaces;

/**
 * 对结果的处理回调方法
 */
public interface OnRequestListener {
    /**
     * 回调方法
     *
     * @param status 状态
     * @param desc 信息
     */
    void onCallback(int status, String desc);
}
