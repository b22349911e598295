/*
 * Declares an empty suspend extension on CoroutineScope, so calling it does nothing.
 */
package com.melmerio.agent.activity.fenxianghaibao

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.getInfoCoroutine(){



}
