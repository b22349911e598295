/*
 * An empty ViewModel subclass holding no state or behavior.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel

class IntensiveCultivationMapDialogViewModel : ViewModel() {}
