/*
 * Holds reusable composable lambdas that build an empty themed screen. themedContent wraps
 * backgroundSurface in MyApplicationTheme, so the Surface reads its color from that theme's
 * scheme. The Surface fills all available space and draws nothing inside.
 */
package com.melmerio.agent.activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melmerio.agent.activity.ui.theme.MyApplicationTheme

// Shared composable content used by BaseCpActivity
object ComposableSingletonsBaseCpActivityKt {
    /**
     * A no-op lambda, so the Surface shows only its color.
     */
    internal val emptyContent: @Composable () -> Unit = {}

    internal val backgroundSurface: @Composable () -> Unit = {
        // Full-size surface filled with the theme's background color
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            content = emptyContent
        )
    }

    /**
     * The theme must enclose the Surface for MaterialTheme.colorScheme to resolve to this app's
     * colors.
     */
    internal val themedContent: @Composable () -> Unit = {
        MyApplicationTheme(content = backgroundSurface)
    }
}
