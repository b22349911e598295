package com.melmerio.agent.activity.ui.theme

import androidx.compose.ui.graphics.Color

/** Body text colour of the Compose screens. */
val Black = Color(0xFF333333)

/** The app's accent (the "dhzj" blue of tabs and links). */
val Dhzj = Color(0xFF2B7CF6)

@get:JvmName("blackAlias")
val black = Black

@get:JvmName("dhzjAlias")
val dhzj = Dhzj
