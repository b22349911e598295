package com.melmerio.agent.activity.yixiangjin

import com.melmerio.agent.utils.LogUtil

/**
 * Logs a screen event of this package under [tag].
 */
fun logInfo(message: String, tag: String) {
    LogUtil.i(tag, message)
}
