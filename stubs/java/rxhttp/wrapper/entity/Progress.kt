// Stand-in for RxHttp 2.x Progress (not served): download progress in percent and bytes.
package rxhttp.wrapper.entity

class Progress(val progress: Int, val currentSize: Long, val totalSize: Long)
