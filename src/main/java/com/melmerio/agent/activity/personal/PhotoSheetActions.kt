package com.melmerio.agent.activity.personal

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The choices of the profile photo sheet: each folds the sheet back, then runs the choice.

/**
 * 拍照: folds the sheet, then takes a photo (camera permission first).
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun takePhotoHandler(scope: CoroutineScope, sheetState: SheetState, current: PersonalCpActivity) {
    scope.launch {
        sheetState.partialExpand()
        current.showC()
    }
}

/**
 * 从图库选取: folds the sheet, then opens the picture picker.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun albumHandler(scope: CoroutineScope, sheetState: SheetState, current: PersonalCpActivity) {
    scope.launch {
        sheetState.partialExpand()
        current.showP()
    }
}

/**
 * 取消: only folds the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun cancelHandler(scope: CoroutineScope, sheetState: SheetState) {
    scope.launch {
        sheetState.partialExpand()
    }
}
