package com.melmerio.agent.activity.hkbn

import androidx.lifecycle.Observer

/** 用函数构造 [Observer]；两个这样的观察者按所包装的函数判断是否相等。 */
internal fun hkbNetClientListActivitySamObserver(block: (Any?) -> Unit): Observer<Any?> =
    Observer(block)
