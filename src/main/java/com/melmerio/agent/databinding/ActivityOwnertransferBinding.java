/*
 * Binds the activity_ownertransfer layout, which has an ImageView, three NoScrollGridViews, two
 * RelativeLayouts, an included title section, nine TextViews and a plain View under a LinearLayout
 * root. inflate builds the tree from the layout resource, optionally attaches it to a parent, and
 * hands the root to bind. bind resolves each id in field order and stops at the first one that is
 * missing. For the title, it wraps the found view in a nested CommonTitleBinding instead of
 * storing the view directly. On success, every reference lives in a public final field, and
 * getRoot() returns the LinearLayout that callers set as content or add to a container.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class ActivityOwnertransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final NoScrollGridView nslKehu;

  @NonNull
  public final NoScrollGridView nslOther;

  @NonNull
  public final NoScrollGridView nslYezhu;

  @NonNull
  public final RelativeLayout rlSplType;

  @NonNull
  public final RelativeLayout rlWarrantType;

  /**
   * This is a nested binding for the included title layout, not a View, so the title's own
   * children are reached through this object.
   */
  @NonNull
  public final CommonTitleBinding stausTitle;

  @NonNull
  public final TextView tvAll1;

  @NonNull
  public final TextView tvAll2;

  @NonNull
  public final TextView tvAll3;

  @NonNull
  public final TextView tvSpl;

  @NonNull
  public final TextView tvSplType;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvWarrantType;

  @NonNull
  public final TextView txtAgent;

  @NonNull
  public final TextView txtSubArea;

  /**
   * Typed only as View, so the layout may use any view class for this id without breaking the
   * binding.
   */
  @NonNull
  public final View vLine;

  private ActivityOwnertransferBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGo,
      @NonNull NoScrollGridView nslKehu, @NonNull NoScrollGridView nslOther,
      @NonNull NoScrollGridView nslYezhu, @NonNull RelativeLayout rlSplType,
      @NonNull RelativeLayout rlWarrantType, @NonNull CommonTitleBinding stausTitle,
      @NonNull TextView tvAll1, @NonNull TextView tvAll2, @NonNull TextView tvAll3,
      @NonNull TextView tvSpl, @NonNull TextView tvSplType, @NonNull TextView tvSubmit,
      @NonNull TextView tvText, @NonNull TextView tvWarrantType, @NonNull TextView txtAgent,
      @NonNull TextView txtSubArea, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.nslKehu = nslKehu;
    this.nslOther = nslOther;
    this.nslYezhu = nslYezhu;
    this.rlSplType = rlSplType;
    this.rlWarrantType = rlWarrantType;
    this.stausTitle = stausTitle;
    this.tvAll1 = tvAll1;
    this.tvAll2 = tvAll2;
    this.tvAll3 = tvAll3;
    this.tvSpl = tvSpl;
    this.tvSplType = tvSplType;
    this.tvSubmit = tvSubmit;
    this.tvText = tvText;
    this.tvWarrantType = tvWarrantType;
    this.txtAgent = txtAgent;
    this.txtSubArea = txtSubArea;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnertransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnertransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so root is the layout's own root and can
    // be passed to bind. parent still supplies layout params. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_ownertransfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnertransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. The first one that returns null breaks out with id still set,
      // so only that id is reported even if later ones are also missing.
      id = R.id.iv__go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.nsl_kehu;
      NoScrollGridView nslKehu = ViewBindings.findChildViewById(rootView, id);
      if (nslKehu == null) {
        break missingId;
      }

      id = R.id.nsl_other;
      NoScrollGridView nslOther = ViewBindings.findChildViewById(rootView, id);
      if (nslOther == null) {
        break missingId;
      }

      id = R.id.nsl_yezhu;
      NoScrollGridView nslYezhu = ViewBindings.findChildViewById(rootView, id);
      if (nslYezhu == null) {
        break missingId;
      }

      id = R.id.rl_spl_type;
      RelativeLayout rlSplType = ViewBindings.findChildViewById(rootView, id);
      if (rlSplType == null) {
        break missingId;
      }

      id = R.id.rl_warrant_type;
      RelativeLayout rlWarrantType = ViewBindings.findChildViewById(rootView, id);
      if (rlWarrantType == null) {
        break missingId;
      }

      id = R.id.staus_title;
      // Fetched as a plain View because only the include's root is needed here;
      // CommonTitleBinding.bind then builds the nested binding from it. This happens before the
      // remaining lookups, so any failure inside that call surfaces ahead of them.
      View stausTitle = ViewBindings.findChildViewById(rootView, id);
      if (stausTitle == null) {
        break missingId;
      }
      CommonTitleBinding binding_stausTitle = CommonTitleBinding.bind(stausTitle);

      id = R.id.tv_all1;
      TextView tvAll1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll1 == null) {
        break missingId;
      }

      id = R.id.tv_all2;
      TextView tvAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll2 == null) {
        break missingId;
      }

      id = R.id.tv_all3;
      TextView tvAll3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll3 == null) {
        break missingId;
      }

      id = R.id.tv_spl;
      TextView tvSpl = ViewBindings.findChildViewById(rootView, id);
      if (tvSpl == null) {
        break missingId;
      }

      id = R.id.tv_spl_type;
      TextView tvSplType = ViewBindings.findChildViewById(rootView, id);
      if (tvSplType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_warrant_type;
      TextView tvWarrantType = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantType == null) {
        break missingId;
      }

      id = R.id.txt_agent;
      TextView txtAgent = ViewBindings.findChildViewById(rootView, id);
      if (txtAgent == null) {
        break missingId;
      }

      id = R.id.txt_sub_area;
      TextView txtSubArea = ViewBindings.findChildViewById(rootView, id);
      if (txtSubArea == null) {
        break missingId;
      }

      id = R.id.v_line;
      // A plain View lookup: any view with this id satisfies the check.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout. The nested title binding is
      // passed in place of the raw view found for staus_title.
      return new ActivityOwnertransferBinding((LinearLayout) rootView, ivGo, nslKehu, nslOther,
          nslYezhu, rlSplType, rlWarrantType, binding_stausTitle, tvAll1, tvAll2, tvAll3, tvSpl,
          tvSplType, tvSubmit, tvText, tvWarrantType, txtAgent, txtSubArea, vLine);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
