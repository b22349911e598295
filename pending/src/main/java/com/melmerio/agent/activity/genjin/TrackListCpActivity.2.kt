package com.melmerio.agent.activity.genjin

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity

class TrackListCpActivity : BaseCpActivity() {

    /**
     * Assigned only inside MyNavHost. Reading it before that composable has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    // Header row with the back button and the two tabs, followed by the navigation host for the two screens.
    @OptIn(ExperimentalMaterial3Api::class)
    @SuppressLint("CoroutineCreationDuringComposition")
    @Composable
    fun MyNavHost() {
        // Starts at 0 so the highlighted tab matches the NavHost start destination "genjin".
        val (selectedTab, setSelectedTab) = remember { mutableStateOf(0) } // 选中的标签索引
        val tabs = listOf("跟进记录", "带看记录")
        // rememberNavController keeps the same instance across recompositions. The activity-level
        // property therefore points at the controller this NavHost uses, and the back-button
        // handler reads it.
        navController = rememberNavController()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.back2),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.Center,
                    modifier = Modifier
                        .padding(start = 12.dp, top = 3.dp, end = 30.dp)
                        .height(18.dp)
                        .width(26.dp)
                        .pointerInput(Unit) {
                            // Popping the back stack and then calling finish() closes the whole
                            // activity, whichever tab screen is showing.
                            detectTapGestures(
                                onTap = {
                                    navController.popBackStack()
                                    finish()
                                }
                            )
                        }
                )
                TabRow(
                    selectedTabIndex = selectedTab,
                    modifier = Modifier
                        .padding(end = 66.dp)
                        .fillMaxWidth(),
                    containerColor = colorResource(id = R.color.white),
                    contentColor = colorResource(id = R.color.white),
                    indicator = { tabPositions: List<TabPosition> ->
                        with(TabRowDefaults) {
                            // tabPositions is indexed by selectedTab, so the index must stay
                            // between 0 and tabs.size - 1 (0 or 1 here).
                            SecondaryIndicator(
                                modifier = Modifier
                                    .tabIndicatorOffset(tabPositions[selectedTab])
                                    .padding(start = 23.dp, top = 0.dp, end = 23.dp, bottom = 0.dp),
                                color =colorResource(id = R.color.dhzjcolor)
                            )
                        }
                    },
                    divider = {}
                ) {
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = selectedTab == index,
                            onClick = {
                                setSelectedTab(index)
                                navController.navigate(if (index == 0) "genjin" else "daikan")
                            },
                            text = {
                                Text(
                                    text = title,
                                    color = if (selectedTab == index){
                                        colorResource(id = R.color.dhzjcolor)}else{ colorResource(id = R.color.black)
                                    },
                                    fontSize = 18.sp
                                )
                            }
                        )
                    }
                }
            }
            // rememberNavController returns a NavHostController, so this cast always succeeds on
            // the instance assigned above.
            NavHost(navController = navController as NavHostController, startDestination = "genjin") {
                composable("genjin") {
                    // Each screen receives the tab setter, so it can change which tab is
                    // highlighted without a tab click.
                    GenjinScreen(navController,setSelectedTab)
                }
                composable("daikan") {
                    DaikanScreen(navController,setSelectedTab)
                }
            }
        }
    }

}
