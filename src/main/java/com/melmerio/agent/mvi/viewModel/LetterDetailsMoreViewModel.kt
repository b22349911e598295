/*
 * An empty view model with no state, intents or members.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel

class LetterDetailsMoreViewModel : ViewModel()
