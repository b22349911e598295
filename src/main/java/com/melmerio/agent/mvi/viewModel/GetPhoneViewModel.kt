/*
 * An empty ViewModel with no state, intents or logic of its own.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel

class GetPhoneViewModel : ViewModel() {

}
