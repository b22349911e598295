package com.melmerio.agent.activity.genjin

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.entity.GetIntentPayResult
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay

class TrackListCpActivity : BaseCpActivity() {

    //当前源id
    var source_id: Int = 0

    //带看列表数据
    private  val listItemsD: MutableList<GetIntentPayResult.Data> = mutableListOf()

    /**
     * The page is 0 until the first refresh sets it to 1.
     */
    var currentPageD = 0
    var isEndD=false


    @Composable
    fun DaikanScreen(navController: NavController,setSelectedTabIndex: (Int) -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 观察列表数据
            val mDataBeanD = mModel.mDataBeanD.observeAsState()
            //数据
            mDataBeanD.value?.data?.let {
                // Page 1 replaces the list and resets isEndD; later pages append. An empty result
                // on page 1 still clears the old rows.
                if(it.isNotEmpty()){
                    if (currentPageD==1){
                        //第一页时清空旧数据
                        isEndD=false
                        listItemsD.clear()
                    }

                    listItemsD.addAll(it);
                }
                else{
                    //第一页时清空旧数据
                    if (currentPageD==1){
                        isEndD=false
                        listItemsD.clear()
                    }
                }
            }



            //当前布局状态
            val state =
                rememberSwipeRefreshState(getIsrefreshingD()!!)

            //列表顶部空白高度
            val headView = 80.dp
            val headViewDh = remember { mutableStateOf(headView) }
            val headViewDuration = remember { mutableStateOf(10) }
            // Takes the float of the Dp (80.dp gives 80f), which is turned back into Dp for the
            // animation target.
            val yOffset = headViewDh.value.value
            val duration=headViewDuration.value;
            // 用于动画过渡的 yOffset 值
            val yOffsetAnim = animateDpAsState(
                targetValue = yOffset.dp,
                animationSpec = tween(durationMillis = duration),
                 label = "contentYOffset"
            )

            //滚动变量
            val listSonScrollTo = rememberLazyListState()




            // 刷新状态变化时，延迟后重新加载第一页
            LaunchedEffect(getIsrefreshingD()) {
                // Reloading page 1 waits 200 ms while the refreshing flag is still true. Clearing
                // the flag restarts this effect, but the check then skips the reload.
                if (getIsrefreshingD()!!){
                    delay(200)
                    setIsrefreshingD(false)
                    currentPageD=1
                    isEndD=false
                    mModel.getDkList(source_id,currentPageD)

                }

            }
            // 子列表是否滚动到顶部
            val isTop = remember { mutableStateOf(0) }

            //监听列表是否在顶部
            LaunchedEffect(listSonScrollTo) {
                snapshotFlow {
                    // isTop is 0 only when the first item is fully shown, and 1 otherwise.
                    if (listSonScrollTo.firstVisibleItemIndex == 0 && listSonScrollTo.firstVisibleItemScrollOffset == 0) {
                         0 // 当第0个Item可见且顶部没有被遮挡时，列表在顶部
                    } else {
                         1 // 列表不在顶部
                    }
                }.collect { top ->
                    isTop.value = top
                }
            }

            Column(
                modifier = Modifier

                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    SwipeRefresh(state = state,


                        onRefresh = {
                            //刷新
                         setIsrefreshingD(true)

                        },
                        refreshTriggerDistance = headView, // 触发刷新的距离
                        // 自定义指示器
                        indicator = { s, refreshTriggerDistance ->
                            AnimationIndicator2(s,refreshTriggerDistance)

                        }) {

                        LazyColumn(
                            state = listSonScrollTo,
                            modifier = Modifier
                                .fillMaxSize(). padding(horizontal = 0.dp, vertical = 10.dp)
                                .offset { IntOffset(0, yOffsetAnim.value.toPx().toInt()) },
                            verticalArrangement = Arrangement.spacedBy(10.dp), // 在 Item 之间添加 10dp 的间距
                        ) {

                           // listItemsD is a plain list, not Compose state, so editing it alone
                           // does not redraw the list; it only shows up when the observed
                           // mDataBeanD recomposes this screen.
                           itemsIndexed(listItemsD) { index, item ->

                               CollectCard(
                                   item,
                                   "daikan",
                                   index,
                                   this@TrackListCpActivity,
                                   1
                               )
                            }

                            item {
                                if (listItemsD.size==0){
                                    CustomEmptyScreen()
                                }

                            }
                            // The footer is drawn only when rows exist. Its second argument is
                            // true only at the top of a list with more than two rows.
                            item {
                                if (listItemsD.size>0){
                                    if(isEndD){
                                         RenderFooter("没有更多数据",(isTop.value==0&&listItemsD.size>2))
                                     }else{
                                             RenderFooter("加载中...",(isTop.value==0&&listItemsD.size>2))


                                     }
                                }

                            }
                        }


                        LaunchedEffect(Triggered) {
                            snapshotFlow { listSonScrollTo.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                                .collect { lastVisibleIndex ->
                                    log("任务处理 setOnScrollListener ${listItemsD.size} ${isTop.value} ${isTop.value == 0 && lastVisibleIndex == listItemsD.size +1} ${lastVisibleIndex<=listItemsD.size}")

                                    // The list holds listItemsD.size data rows plus two fixed
                                    // items, the empty view at index size and the footer at
                                    // size+1. With 12 rows, the footer is index 13, so the next
                                    // page is requested only when index 13 is the last one
                                    // visible, the list sits at its top, and at least two items
                                    // exist.
                                    if (isTop.value == 0 && lastVisibleIndex == listItemsD.size +1&& lastVisibleIndex>1) {

                                        // Paging continues only while isEndD is false and more
                                        // than nine rows are loaded, so a first page of nine or
                                        // fewer never asks for page 2.
                                        if(isEndD==false&&listItemsD.size>9){
                                             currentGj=1
                                             currentPageD = currentPageD + 1

                                            mModel.getDkList(source_id,currentPageD)
                                        }


                                    }



                                }
                        }


                    }

                }
            }
        }
    }




}
