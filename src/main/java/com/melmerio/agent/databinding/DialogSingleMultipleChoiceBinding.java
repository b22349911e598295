package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * dialog_single_multiple_choice.xml 的 ViewBinding 类。
 * <p>
 * 提供类型安全的方式访问布局中的视图，避免 findViewById 的冗长代码和潜在错误。
 * 
 * 对应的布局文件位于 res/layout/dialog_single_multiple_choice.xml
 */
public final class DialogSingleMultipleChoiceBinding implements ViewBinding {
  /**
   * This is the same object as reReturn. bind requires the root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout liMultiChoice;

  /**
   * It is not looked up by ID, so it needs no missing-view check and always equals getRoot().
   */
  @NonNull
  public final RelativeLayout reReturn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. tvCancel and tvTitle are both TextView and positional, so swapping them in the call
   * still compiles.
   */
  private DialogSingleMultipleChoiceBinding(@NonNull RelativeLayout rootView,
                                            @NonNull LinearLayout liMultiChoice,
                                            @NonNull RelativeLayout reReturn,
                                            @NonNull RecyclerView recyclerView,
                                            @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.liMultiChoice = liMultiChoice;
    this.reReturn = reReturn;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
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
   * @return 返回绑定后的 DialogSingleMultipleChoiceBinding 实例
   */
  @NonNull
  public static DialogSingleMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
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
   * @return 返回绑定后的 DialogSingleMultipleChoiceBinding 实例
   */
  @NonNull
  public static DialogSingleMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below, so true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_single_multiple_choice, parent, false);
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
   * @return 返回绑定后的 DialogSingleMultipleChoiceBinding 实例
   * @throws NullPointerException 如果任何必需的视图缺失，抛出异常并指明视图 ID
   */
  @NonNull
  public static DialogSingleMultipleChoiceBinding bind(@NonNull View rootView) {
    // 依次检查每个必需的视图
    // 如果任何一个视图缺失，记录其 ID 并跳出代码块
    int id;
    // id is assigned before every break, so it is always set when it is read after the block.
    missingId: {
      // 查找 li_multi_choice 视图（布局结构中的容器）
      id = R.id.li_multi_choice;
      // The root is cast to RelativeLayout right after this check, so a root of another type
      // throws ClassCastException before recyclerView, tv_cancel and tv_title are checked.
      LinearLayout liMultiChoice = ViewBindings.findChildViewById(rootView, id);
      if (liMultiChoice == null) {
        break missingId;
      }

      // reReturn 就是根视图本身
      RelativeLayout reReturn = (RelativeLayout) rootView;

      // 查找 recyclerView 视图（显示选项列表）
      id = R.id.recyclerView;
      // The reReturn step sets no id, so id is reassigned here. A miss from here on reports this
      // ID, not li_multi_choice.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // 查找 tv_cancel 视图（取消按钮）
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // 查找 tv_title 视图（弹窗标题）
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // 所有视图都找到，返回绑定的 ViewBinding 实例
      return new DialogSingleMultipleChoiceBinding((RelativeLayout) rootView, liMultiChoice,
          reReturn, recyclerView, tvCancel, tvTitle);
    }
    // 跳出代码块说明缺少某个必需的视图，抛出异常
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
