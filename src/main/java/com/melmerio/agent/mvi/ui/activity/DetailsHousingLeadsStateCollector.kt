/*
 * Turns each DetailsHousingLeadsState from the view model into UI work on
 * DetailsHousingLeadsActivity. Loading shows the progress dialog, and the two success states and
 * Error hide it. A details success stores the model on the activity and refreshes its views. An
 * accept success shows a dialog whose callback requests the details again.
 */
package com.melmerio.agent.mvi.ui.activity

import com.melmerio.agent.mvi.state.DetailsHousingLeadsState
import com.melmerio.agent.mvi.ui.dialog.RemindDialog
import kotlinx.coroutines.flow.FlowCollector

internal class DetailsHousingLeadsStateCollector(
    private val activity: DetailsHousingLeadsActivity
) : FlowCollector<DetailsHousingLeadsState> {

    override suspend fun emit(state: DetailsHousingLeadsState) {
        when (state) {
            is DetailsHousingLeadsState.Idle -> Unit
            is DetailsHousingLeadsState.Loading -> activity.showProgressDialog()
            is DetailsHousingLeadsState.ClientSourceReportParticularsSuccess -> {
                activity.hideProgressDialog()
                // This must happen before updateViewData, because updateViewData reads this field
                // and does nothing while it is null.
                activity.mClientSourceReportParticularsModel = state.clientSourceReportParticularsModel
                activity.updateViewData()
            }
            is DetailsHousingLeadsState.AcceptSourceReportSuccess -> {
                activity.hideProgressDialog()
                val dialog = RemindDialog(
                    "受理成功，请及时联系该线索进行维护。",
                    "我知道了",
                    ""
                ) {
                    // Reloading after acceptance refreshes the status and the visible buttons.
                    activity.clientSourceReportParticulars()
                }
                dialog.show(activity.supportFragmentManager, RemindDialog::class.java.name)
            }
            is DetailsHousingLeadsState.Error -> {
                activity.hideProgressDialog()
                // The error text from the state is shown to the user as a toast.
                activity.AlertToast(state.error)
            }
        }
    }
}
