package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * dialog_time_selection.xml 的 ViewBinding 类。
 * <p>
 * 提供类型安全的方式访问布局中的视图，避免 findViewById 的冗长代码和潜在错误。
 * 
 * 对应的布局文件位于 res/layout/dialog_time_selection.xml
 */
public final class DialogTimeSelectionBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout only after all eight views are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final TextView tvBlank;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so instances come only from bind. Five TextViews are positional here, so swapping two
   * in the call still compiles but binds the wrong views.
   */
  private DialogTimeSelectionBinding(@NonNull RelativeLayout rootView,
                                     @NonNull CalendarLayout calendarLayout,
                                     @NonNull CalendarView calendarView,
                                     @NonNull RelativeLayout reTitle, @NonNull TextView tvBlank,
                                     @NonNull TextView tvCurrentDay, @NonNull TextView tvLunar,
                                     @NonNull TextView tvMonthDay, @NonNull TextView tvYear) {
    // These are assignments only. The views are not checked again here, so their being non-null
    // depends on bind.
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.reTitle = reTitle;
    this.tvBlank = tvBlank;
    this.tvCurrentDay = tvCurrentDay;
    this.tvLunar = tvLunar;
    this.tvMonthDay = tvMonthDay;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * 膨胀布局文件并创建 ViewBinding 实例，父视图默认为 null。
   * <p>
   * 此方法会创建视图但不将其附加到父视图上，适用于需要手动管理视图层次结构的场景。
   *
   * @param inflater 布局膨胀器，用于从布局文件创建视图
   * @return 返回绑定后的 DialogTimeSelectionBinding 实例
   */
  @NonNull
  public static DialogTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * 膨胀布局文件并创建 ViewBinding 实例。
   *
   * @param inflater 布局膨胀器，用于从布局文件创建视图
   * @param parent 要附加到的父视图，可能为 null
   * @param attachToParent 是否将视图附加到父视图上
   *                      如果为 true，视图会自动添加到 parent 中；
   *                      如果为 false，只创建视图但不添加到父视图
   * @return 返回绑定后的 DialogTimeSelectionBinding 实例
   */
  @NonNull
  public static DialogTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below, so true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_time_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将根视图绑定到 ViewBinding 类。
   * <p>
   * 通过 findViewById 获取所有带有 ID 的子视图，如果任何必需的子视图缺失，
   * 会抛出 NullPointerException 并指明缺失的视图 ID。
   *
   * @param rootView 已经膨胀的根视图
   * @return 返回绑定后的 DialogTimeSelectionBinding 实例
   * @throws NullPointerException 如果任何必需的视图缺失，抛出异常并指明视图 ID
   */
  @NonNull
  public static DialogTimeSelectionBinding bind(@NonNull View rootView) {
    // 依次检查每个必需的视图
    // 如果任何一个视图缺失，记录其 ID 并跳出代码块
    int id;
    // id is assigned before every break, so it is always set when it is read after the block.
    missingId: {
      // 查找 calendarLayout 视图（日历布局容器）
      id = R.id.calendarLayout;
      // A view with this ID but of another class throws ClassCastException here, not the
      // missing-view error.
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      // 查找 calendarView 视图（日历视图，显示日期选择器）
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // 查找 re_title 视图（标题区域容器）
      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      // 查找 tv_blank 视图（空白区域）
      id = R.id.tv_blank;
      TextView tvBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvBlank == null) {
        break missingId;
      }

      // 查找 tv_current_day 视图
      id = R.id.tv_current_day;
      TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      // 查找 tv_lunar 视图（显示农历信息）
      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      // 查找 tv_month_day 视图（显示月份和日期）
      id = R.id.tv_month_day;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      // 查找 tv_year 视图（显示年份）
      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // 所有视图都找到，返回绑定的 ViewBinding 实例
      return new DialogTimeSelectionBinding((RelativeLayout) rootView, calendarLayout, calendarView,
          reTitle, tvBlank, tvCurrentDay, tvLunar, tvMonthDay, tvYear);
    }
    // 跳出代码块说明缺少某个必需的视图，抛出异常
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in the order above is named. Later ones may be missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
