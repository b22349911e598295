/*
 * Lists communities, each with one rate shown as text and as a progress bar. The type string
 * passed in picks which community field (sale circulation, lease circulation or permeate) is shown
 * and which label it gets. Rows are recycled through a ViewHolder stored as the view's tag, and
 * getProgress turns the percent text into an integer for the bar.
 */
package com.melmerio.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.entity.Community;

import java.util.List;

public class BuildingWarningAdapter extends BaseListAdapter<Community> {
  /**
   * Must equal one of the three case labels in getView for the progress views to be filled.
   */
  private String type;

  public BuildingWarningAdapter(Context context, List<Community> data, String type) {
    super(context, data);
    this.type = type;
  }

  @Override
  public void updateUI(int position) {

  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      // Inflated with no parent, so the layout root's own layout params are not applied.
      convertView = LayoutInflater.from(mContext).inflate(R.layout.item_buildingwarning, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    Community community = mDatas.get(position);
    // Any other type matches no case and leaves the three progress views as they were.
    switch (type) {
      case "sale_circulate":
        holder.progressName.setText("出售流通率");
        holder.progressBarPercent.setText(community.sale_circulate);
        holder.progressBar.setProgress(getProgress(community.sale_circulate));
        break;
      case "lease_circulate":
        holder.progressName.setText("出租流通率");
        holder.progressBarPercent.setText(community.lease_circulate);
        holder.progressBar.setProgress(getProgress(community.lease_circulate));
        break;
      case "permeate":
        holder.progressName.setText("渗透率");
        holder.progressBarPercent.setText(community.permeate);
        holder.progressBar.setProgress(getProgress(community.permeate));
        break;
    }
    holder.name.setText(community.getTitle());
    holder.ridgeCount.setText("共" + community.ridgepole_count + "栋");
    holder.doorCount.setText(community.doorCount + "户");
    return convertView;
  }

  // 取百分比的整数部分，非零小数至少显示为1
  private int getProgress(String percent) {
    // Null or empty text gives 0.
    if (TextUtils.isEmpty(percent)) return 0;
    if (percent.contains(".")) {
      String substring = percent.substring(0, percent.indexOf("."));
      // With a decimal point, the digits before it are the value, so "12.5%" gives 12. "0.35%" has
      // 0 before the point but contains a nonzero digit, so it gives 1, while "0.00%" gives 0.
      return Integer.valueOf(substring) == 0 ? (percent.matches(".*[1-9].*") ? 1 : 0) : Integer.valueOf(substring);
    }
    // Without a point, the digits before the percent sign are used, so "50%" gives 50.
    return Integer.valueOf(percent.substring(0, percent.indexOf("%")));
  }

  public static class ViewHolder {
    public View rootView;
    public TextView name;
    public TextView ridgeCount;
    public TextView doorCount;
    public ProgressBar progressBar;
    public TextView progressBarPercent;
    public TextView progressName;

    /**
     * Looks up each child view once, so recycled rows skip findViewById.
     */
    public ViewHolder(View rootView) {
      this.rootView = rootView;
      this.name = (TextView) rootView.findViewById(R.id.name);
      this.ridgeCount = (TextView) rootView.findViewById(R.id.ridgeCount);
      this.doorCount = (TextView) rootView.findViewById(R.id.doorCount);
      this.progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
      this.progressBarPercent = (TextView) rootView.findViewById(R.id.progressBarPercent);
      this.progressName = (TextView) rootView.findViewById(R.id.progressName);
    }
  }
}
