/*
 * Declares an empty view model with no state or behaviour.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel

class CollectionLetterEstablishViewModel: ViewModel() {
}
