/*
 * Binds key-list entries to rows of item_key_list1 in a quick adapter that supports load-more.
 * convert fills each text field and uses safe to put an empty string where a value is missing. It
 * shortens the store name with initDateTime and colours the approval status by the words the
 * status contains.
 */
package com.melmerio.agent.activity.key.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.melmerio.agent.R
import com.melmerio.agent.entity.GetKeyListResult
import com.melmerio.agent.utils.safe
import com.melmerio.agent.widget.BaseQuickViewHolder

class KeyListAdapter : BaseQuickAdapter<GetKeyListResult.DataBean, BaseQuickViewHolder>, LoadMoreModule {

    constructor() : super(R.layout.item_key_list1)

    override fun convert(holder: BaseQuickViewHolder, item: GetKeyListResult.DataBean) {
        holder.setText(R.id.txt_hint_house, safe(item.community_name, ""))
        holder.setText(R.id.key_person, safe(item.agent_name, ""))
        holder.setText(R.id.key_status, safe(item.status, ""))
        holder.setText(R.id.input_time, safe(item.created_at, ""))
        holder.setText(R.id.keytype, safe(item.key_type, ""))
        // initDateTime is only reached with a non-empty name. A store name that is empty or
        // missing clears the field, which keeps a recycled row from showing an old value.
        if (!TextUtils.isEmpty(item.place_org_name)) {
            holder.setText(R.id.store, initDateTime(item.place_org_name))
        } else {
            holder.setText(R.id.store, "")
        }
        holder.setText(R.id.current_status, safe(item.approve_status, ""))
        // The checks run in order and the first match wins. Three of the four matched statuses use
        // redfont1, and any other non-null status uses grayfont3. A null status leaves the current
        // text colour unchanged.
        if (item.approve_status != null && item.approve_status.contains("未通过")) {
            holder.setTextColor(R.id.current_status, context.resources.getColor(R.color.redfont1))
        } else if (item.approve_status != null && item.approve_status.contains("已审核")) {
            holder.setTextColor(R.id.current_status, context.resources.getColor(R.color.yishenhe))
        } else if (item.approve_status != null && item.approve_status.contains("未审核")) {
            holder.setTextColor(R.id.current_status, context.resources.getColor(R.color.redfont1))
        } else if (item.approve_status != null && item.approve_status.contains("已驳回")) {
            holder.setTextColor(R.id.current_status, context.resources.getColor(R.color.redfont1))
        } else if (item.approve_status != null) {
            holder.setTextColor(R.id.current_status, context.resources.getColor(R.color.grayfont3))
        }
    }

    /**
     * Keeps only the first 10 characters. For example, "abcdefghijkl" (12 characters) becomes
     * "abcdefghij", and strings that are empty or 10 characters or shorter come back unchanged.
     */
    fun initDateTime(date: String): String {
        var date = date
        if (!TextUtils.isEmpty(date) && date.length > 10) {
            date = date.substring(0, 10)
        }
        return date
    }
}
