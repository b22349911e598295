/*
 * Keeps the picture-type tabs of LoupanDetailActivity in step with its picture list once scrolling
 * stops. On idle, the first visible picture decides which entry in picturesListType is checked and
 * takes that picture's size. The type adapter is then refreshed and scrolled, and the page label
 * shows a one-based position over the total count.
 */
package com.melmerio.agent.activity.loupan

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmerio.agent.utils.LogUtil

class LoupanDetailActivityScrollListener(
  private val lm0: LinearLayoutManager,
  private val activity: LoupanDetailActivity
) :
  RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
  }

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    super.onScrollStateChanged(recyclerView, newState)
    LogUtil.i("devlog", "newState=$newState")
    // Work is done only when scrolling settles, not on every scroll frame.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      val firstPosition = lm0.findFirstVisibleItemPosition()
      if (activity.picturesList != null && activity.picturesList!!.size > 0) {
        val pos = activity.picturesList!![firstPosition].pos
        // Each type whose pos equals the visible picture's pos is checked and takes its size.
        // Every other type is unchecked and its size is set to "0".
        for (i in 0 until activity.picturesListType!!.size) {
          if (activity.picturesListType!![i].pos == pos) {
            activity.picturesListType!![i].isChecked = true
            activity.picturesListType!![i].size = activity.picturesList!![firstPosition].size
          } else {
            activity.picturesListType!![i].isChecked = false
            activity.picturesListType!![i].size = 0.toString() + ""
          }
        }
        activity.selectImageTypeAdapter!!.setData(activity.picturesListType)
        // The picture's pos is used directly as an adapter position in the type list.
        activity.binding!!.rvImageType.smoothScrollToPosition(pos)
        activity.picturesList!![firstPosition].isChecked = true
        // A single placeholder picture gets no page indicator
        if (activity.picturesList?.size == 1 && "11111111111" == activity.picturesList!![0].url) {
        } else {
          // Example: if the third picture is first visible, firstPosition is 2 and the label reads
          // "3/N", where N is the size of picturesList.
          val realCurrentPage = firstPosition + 1
          activity.binding!!.page
            .visibility = View.VISIBLE
          activity.binding!!.page
            .text =
            realCurrentPage.toString() + "/" + activity.picturesList!!.size
        }
      }
    }
  }
}
