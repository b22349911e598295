package com.melmerio.agent.activity.yixiangjin

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseCpActivity
import com.melmerio.agent.adapter.BaseListAdapter
import com.melmerio.agent.entity.BaseObject
import com.melmerio.agent.entity.IntentPayInfo
import com.melmerio.agent.entity.StartEntity
import com.melmerio.agent.http.ContractRequest
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import java.io.IOException
import okhttp3.Call
import org.xutils.view.annotation.ViewInject
import org.xutils.x

class IntentCpDatailActivity : BaseCpActivity(){
  var id: Int=0

  private var contractRequest: ContractRequest? = null
  private var typeAdapter: TypeAdapter? = null

  private var popWindowOper: PopupWindow? = null


  private var intentPayInfo:IntentPayInfo.Data?=null



  /**
   * Takes one of four paths after the contract is started. With an investor it goes on by
   * sign_info_id, otherwise by customer_id, and each path splits again on whether contract_type is
   * "合同".
   */
  private fun startContract(){
    contractRequest!!.startContractp2(
      intentPayInfo?.contract_id,StartEntity::class.java, object : OkHttpCallback<StartEntity>() {
        override fun onResponse(response: HttpResponse<StartEntity>) {
          // The toast is shown before the status is checked, so the server message appears even on
          // a non-200 reply. A null result throws here.
          AlertToast(response.result!!.message)
          if (response.response.code() == 200) {
            if (response.result!!.has_investor) {
              if ("合同" == intentPayInfo?.contract_type){
                second21(response.result!!.sign_info_id)
              }else{
                second2(response.result!!.sign_info_id)
              }
            } else {
              if ("合同" == intentPayInfo?.contract_type){
                third1(response.result!!.customer_id)
              }else{
                third(response.result!!.customer_id)
              }
            }
          }
        }

        // A network failure is ignored, so the screen stays as it was.
        override fun onFailure(call: Call, e: IOException) {

        }
      }
    )
  }


  /**
   * The reference is cleared only when the window was showing. A window that is not showing keeps
   * its reference.
   */
  private fun dissmissOperWindow() {
    if (popWindowOper != null) {
      if (popWindowOper!!.isShowing) {
        popWindowOper!!.dismiss()
        popWindowOper = null
      }
    }
  }
  /**
   * Any open menu is closed first, so only one popup exists at a time.
   */
  fun moreOperate1() {
    dissmissOperWindow()
    val contentView = View.inflate(
      this@IntentCpDatailActivity,
      R.layout.dialog_bargain_op, null
    )

    val gridView = contentView.findViewById<GridView>(R.id.gridview)
    val cancle = contentView.findViewById<ImageView>(R.id.cancle)
    val blank = contentView.findViewById<View>(R.id.blank)

    val models = ArrayList<BaseObject>()
    // the last two buttons are left out of the grid
    val i = intentPayInfo?.buttons?.size?.minus(2)
    for (index in 0 until i!!) {
      val s = intentPayInfo!!.buttons[index]
      models.add(BaseObject(0, s, ""))
    }
    contentView.measure(0, 0)
    typeAdapter = TypeAdapter(this@IntentCpDatailActivity, models)
    gridView.adapter = typeAdapter
    cancle.setOnClickListener{dissmissOperWindow()}
    blank.setOnClickListener{dissmissOperWindow()}
    popWindowOper = PopupWindow(
      contentView,
      LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
      true
    )
    popWindowOper!!.animationStyle = R.style.AnimationPop
    // Along with isFocusable, a non-null background lets a tap outside or the back key dismiss the
    // popup.
    popWindowOper!!.setBackgroundDrawable(BitmapDrawable())
    popWindowOper!!.isFocusable = true
    // Anchored to the bottom of the whole window, centred horizontally.
    popWindowOper!!.showAtLocation(
      window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0,
      0
    )
  }

   inner class TypeAdapter(context: Context?, data: List<BaseObject?>?) :
    BaseListAdapter<BaseObject?>(context, data) {
    var viewHolder: ViewHolder? = null
    /**
     * -1 means no row has been selected yet.
     */
    private var mUpdatePos = -1
    override fun updateUI(position: Int) {
      mUpdatePos = position
      notifyDataSetChanged()
    }

    /**
     * Returns null until updateUI has selected a position.
     */
    val select: BaseObject?
      get() = if (mUpdatePos == -1) {
        null
      } else mDatas[mUpdatePos]
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      var view: View? = convertView
      // The holder is stored in the row's tag, so recycled rows skip inflation and injection.
      if (view == null) {
        view = LayoutInflater.from(mContext).inflate(R.layout.item_home_type, null)
        viewHolder = ViewHolder()
        x.view().inject(viewHolder, view)
        view.tag = viewHolder
      } else {
        viewHolder = view.tag as ViewHolder
      }
      val baseObject: BaseObject = mDatas[position]!!
      viewHolder!!.type!!.text = baseObject.name
      if ("编辑" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.bianji)
      } else if ("通过" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.queren)
      }else if ("驳回" == baseObject.name) {
          viewHolder!!.img!!.setImageResource(R.mipmap.bohui)
      }else if ("删除" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.shanchu2)
      }else if ("发起确认" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.fqqr)
      }else if ("反审" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.tibao)
      }else if ("签署电子票据" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opscdzpj)
      }else if ("编辑电子票据" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opbianji)
      }else if ("编辑电子合同" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opbianji)
      }else if ("预览电子票据" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opckqs)
      }else if ("预览电子合同" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opckqs)
      }else if ("下载电子合同" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opxiazai)
      }else if ("下载电子票据" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opxiazai)
      }else if ("查看电子票据" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opckqs)
      }else if ("到账" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opintent)
      }else if ("退款" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opzrss)
      }else if ("查看签署" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opckqs)
      }else if ("签署记录" == baseObject.name) {
        viewHolder!!.img!!.setImageResource(R.mipmap.opckqs)
      }
      // The action runs first, then the menu closes.
      viewHolder!!.ll_content!!.setOnClickListener {
        caozuo(baseObject.name)
        dissmissOperWindow()
      }
      return view!!
    }

     inner class ViewHolder {
        @ViewInject(R.id.scheduleBadge)
        var scheduleBadge: TextView? = null

        @ViewInject(R.id.type)
        var type: TextView? = null

        @ViewInject(R.id.img)
        var img: ImageView? = null

        @ViewInject(R.id.ll_content)
        var ll_content: LinearLayout? = null

    }
  }

}
