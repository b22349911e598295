package com.melmerio.agent.activity.yixiangjin

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmerio.agent.entity.IntentPayInfo

/**
 * State of the intent payment detail's collapsing screen: the loaded detail (its buttons feed the
 * "more" menu) and the operation records shown on the log page.
 */
class IntentCpDetailViewModel : ViewModel() {
    val detail = MutableLiveData<IntentPayInfo.Data>()
    val particularRecordList = mutableStateListOf<Record>()

    class Record(
        val log_id: String?,
        val description: String?,
        val important_name: String?,
        val update_time: String?
    )
}
