package app.support

import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.util.Timer

/**
 * 各種画面のトレースログを保存するデータクラス。
 */
data class PagePerf(
    val trace: Trace, // トレースに記録するオブジェクト
    var createdTimer: Timer? = null,
    var apiCallStartTimer: Timer? = null,
    var apiCallEndTimer: Timer? = null,
    var dataRenderStartTimer: Timer? = null,
    var hasFirstRenderEnd: Boolean = false,
    var hasApiCallStart: Boolean = false,
    var hasApiCallEnd: Boolean = false,
)
