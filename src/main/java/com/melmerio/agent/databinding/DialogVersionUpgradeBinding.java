package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * dialog_version_upgrade.xml 的 ViewBinding 类。
 * <p>
 * 提供类型安全的方式访问布局中的视图，避免 findViewById 的冗长代码和潜在错误。
 * 
 * 对应的布局文件位于 res/layout/dialog_version_upgrade.xml
 */
public final class DialogVersionUpgradeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout. body is looked up under the root, so it is a separate
   * view from the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView version;

  /**
   * Typed as plain View, so any widget carrying view_blank passes the lookup. Only an absent ID
   * fails.
   */
  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewBlank1;

  /**
   * Private. Four TextViews and two Views are positional, so swapping two of a kind in the call
   * still compiles but binds the wrong views.
   */
  private DialogVersionUpgradeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
                                      @NonNull TextView cancel, @NonNull TextView content,
                                      @NonNull TextView update, @NonNull TextView version,
                                      @NonNull View viewBlank, @NonNull View viewBlank1) {
    this.rootView = rootView;
    this.body = body;
    this.cancel = cancel;
    this.content = content;
    this.update = update;
    this.version = version;
    this.viewBlank = viewBlank;
    this.viewBlank1 = viewBlank1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 膨胀布局文件并创建 ViewBinding 实例，父视图默认为 null。
   * <p>
   * 此方法会创建视图但不将其附加到父视图上，适用于需要手动管理视图层次结构的场景。
   *
   * @param inflater 布局膨胀器，用于从布局文件创建视图
   * @return 返回绑定后的 DialogVersionUpgradeBinding 实例
   */
  @NonNull
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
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
   * @return 返回绑定后的 DialogVersionUpgradeBinding 实例
   */
  @NonNull
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below, so true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_version_upgrade, parent, false);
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
   * @return 返回绑定后的 DialogVersionUpgradeBinding 实例
   * @throws NullPointerException 如果任何必需的视图缺失，抛出异常并指明视图 ID
   */
  @NonNull
  public static DialogVersionUpgradeBinding bind(@NonNull View rootView) {
    // 依次检查每个必需的视图
    // 如果任何一个视图缺失，记录其 ID 并跳出代码块
    int id;
    // id is assigned before every break, so it is always set when it is read after the block.
    missingId: {
      // 查找 body 视图（弹窗主体容器）
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // 查找 cancel 视图（取消按钮）
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // 查找 content 视图（版本更新说明内容）
      id = R.id.content;
      // A view with this ID that is not a TextView throws ClassCastException here, not the
      // missing-view error.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // 查找 update 视图（更新按钮）
      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // 查找 version 视图（版本号文本）
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // 查找 view_blank 视图（空白 View）
      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // 查找 view_blank1 视图（空白 View）
      id = R.id.view_blank1;
      View viewBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank1 == null) {
        break missingId;
      }

      // 所有视图都找到，返回绑定的 ViewBinding 实例
      return new DialogVersionUpgradeBinding((LinearLayout) rootView, body, cancel, content, update,
          version, viewBlank, viewBlank1);
    }
    // 跳出代码块说明缺少某个必需的视图，抛出异常
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in the order above is named. Later ones may be missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
