/*
 * Builds the Material 3 colour scheme for the Compose screens and wraps their content in it. With
 * both flags at their false defaults, the fixed light scheme is used. Wallpaper colours apply only
 * when they are asked for and the device runs Android 12 (API 31) or later; otherwise the choice
 * falls through to the fixed dark or light scheme.
 */
package com.melmerio.agent.activity.ui.theme

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

private val LightColors = lightColorScheme(
    primary = Dhzj,
    onPrimary = Color.White,
    background = Color.White,
    surface = Color.White,
    onBackground = Black,
    onSurface = Black,
)

/**
 * Only primary and onPrimary are set here; every other colour role keeps darkColorScheme's
 * defaults.
 */
private val DarkColors = darkColorScheme(primary = Dhzj, onPrimary = Color.White)

/**
 * The Material 3 theme every Compose screen of the app is drawn in: the app's colours, dark when
 * [darkTheme], or the wallpaper's colours (Android 12+) when [dynamicColor].
 */
@Composable
fun MyApplicationTheme(
    darkTheme: Boolean = false,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> DarkColors
        else -> LightColors
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
