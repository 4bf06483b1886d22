/*
 * Stateless no-op that fits the onStart callback shape, which takes no arguments.
 */
package com.project.yaonight.community

object PublishActivityUploadImageStartClosure : () -> Unit {
    // 全部上传完成后由成功回调提交
    override fun invoke() {
    }
}
