/*
 * Key selector that ignores its item and always returns null.
 */
package com.melmerio.agent.activity.loupan

internal object TransactionRecordsItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?) : Nothing? = null
}
