/*
 * Binds the views of the activity_newhouse_addbargain layout to typed fields so callers can reach
 * them without their own findViewById calls. One of the two inflate overloads inflates the layout
 * and passes its root to bind, or a caller hands bind a root it already has. bind looks up each
 * required child by resource id in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names it. If every lookup succeeds, the private constructor stores
 * all the found views in final fields, and getRoot returns the root they were found under.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

/**
 * Instances exist only through bind, so every public field refers to a view that was present in
 * the tree when the binding was made.
 */
public final class ActivityNewhouseAddbargainBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. getRoot returns it, and every other field lies
   * somewhere beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor. It keeps pointing at the same view
   * object for the life of the binding, even if that view is later removed from the hierarchy.
   */
  @NonNull
  public final TextView back1;

  @NonNull
  public final TextView back2;

  @NonNull
  public final TextView cjdj;

  /**
   * Declared as EditText, so the view found under R.id.cjfh must be an EditText or a subclass.
   * Another type makes the assignment in bind fail with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final EditText cjfh;

  @NonNull
  public final TextView cjhx;

  @NonNull
  public final EditText cjje;

  @NonNull
  public final TextView cjlp;

  @NonNull
  public final EditText ehtbh;

  /**
   * first, second and third are typed only as View, so callers get just the base View API on them
   * without casting.
   */
  @NonNull
  public final View first;

  @NonNull
  public final TextView fkfs;

  @NonNull
  public final EditText fwmj;

  @NonNull
  public final TextView htbh;

  @NonNull
  public final EditText jzdz;

  @NonNull
  public final TextView khbh;

  @NonNull
  public final EditText khdh;

  @NonNull
  public final EditText khxm;

  /**
   * khzlgrid and qtgrid must be NoScrollGridView instances in the layout. A plain GridView under
   * either id would fail the cast in bind.
   */
  @NonNull
  public final NoScrollGridView khzlgrid;

  @NonNull
  public final View l1;

  @NonNull
  public final View l2;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout linen1;

  @NonNull
  public final LinearLayout linen2;

  @NonNull
  public final LinearLayout llHetongbianhao;

  @NonNull
  public final TextView next1;

  @NonNull
  public final TextView next2;

  @NonNull
  public final NoScrollGridView qtgrid;

  @NonNull
  public final TextView qyfs;

  @NonNull
  public final TextView qyr;

  @NonNull
  public final TextView qyrq;

  @NonNull
  public final TextView save;

  @NonNull
  public final View second;

  @NonNull
  public final ImageView shengcheng;

  @NonNull
  public final View third;

  @NonNull
  public final View vcjje;

  @NonNull
  public final View vfkfs;

  @NonNull
  public final View vhtbh;

  @NonNull
  public final View vjzdz;

  @NonNull
  public final View vkhbh;

  @NonNull
  public final View vkhdh;

  @NonNull
  public final View vkhxm;

  @NonNull
  public final View vkhzj;

  @NonNull
  public final View vlp;

  @NonNull
  public final View vmj;

  @NonNull
  public final View vqyr;

  @NonNull
  public final View vqyrq;

  @NonNull
  public final TextView xwtxy;

  @NonNull
  public final EditText zjhm;

  @NonNull
  public final TextView zjlx;

  /**
   * Private, and reached only from the return in bind. Its parameter order must match that call
   * exactly, because many arguments share a type and a swap would still compile while binding the
   * wrong views.
   */
  private ActivityNewhouseAddbargainBinding(@NonNull LinearLayout rootView, @NonNull TextView back1,
      @NonNull TextView back2, @NonNull TextView cjdj, @NonNull EditText cjfh, @NonNull TextView cjhx,
      @NonNull EditText cjje, @NonNull TextView cjlp, @NonNull EditText ehtbh, @NonNull View first,
      @NonNull TextView fkfs, @NonNull EditText fwmj, @NonNull TextView htbh, @NonNull EditText jzdz,
      @NonNull TextView khbh, @NonNull EditText khdh, @NonNull EditText khxm,
      @NonNull NoScrollGridView khzlgrid, @NonNull View l1, @NonNull View l2,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout line3,
      @NonNull LinearLayout linen1, @NonNull LinearLayout linen2,
      @NonNull LinearLayout llHetongbianhao, @NonNull TextView next1, @NonNull TextView next2,
      @NonNull NoScrollGridView qtgrid, @NonNull TextView qyfs, @NonNull TextView qyr,
      @NonNull TextView qyrq, @NonNull TextView save, @NonNull View second,
      @NonNull ImageView shengcheng, @NonNull View third, @NonNull View vcjje, @NonNull View vfkfs,
      @NonNull View vhtbh, @NonNull View vjzdz, @NonNull View vkhbh, @NonNull View vkhdh,
      @NonNull View vkhxm, @NonNull View vkhzj, @NonNull View vlp, @NonNull View vmj,
      @NonNull View vqyr, @NonNull View vqyrq, @NonNull TextView xwtxy, @NonNull EditText zjhm,
      @NonNull TextView zjlx) {
    // Stores the references as given. Nothing is copied, so changes made through these fields act
    // on the live views.
    this.rootView = rootView;
    this.back1 = back1;
    this.back2 = back2;
    this.cjdj = cjdj;
    this.cjfh = cjfh;
    this.cjhx = cjhx;
    this.cjje = cjje;
    this.cjlp = cjlp;
    this.ehtbh = ehtbh;
    this.first = first;
    this.fkfs = fkfs;
    this.fwmj = fwmj;
    this.htbh = htbh;
    this.jzdz = jzdz;
    this.khbh = khbh;
    this.khdh = khdh;
    this.khxm = khxm;
    this.khzlgrid = khzlgrid;
    this.l1 = l1;
    this.l2 = l2;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.linen1 = linen1;
    this.linen2 = linen2;
    this.llHetongbianhao = llHetongbianhao;
    this.next1 = next1;
    this.next2 = next2;
    this.qtgrid = qtgrid;
    this.qyfs = qyfs;
    this.qyr = qyr;
    this.qyrq = qyrq;
    this.save = save;
    this.second = second;
    this.shengcheng = shengcheng;
    this.third = third;
    this.vcjje = vcjje;
    this.vfkfs = vfkfs;
    this.vhtbh = vhtbh;
    this.vjzdz = vjzdz;
    this.vkhbh = vkhbh;
    this.vkhdh = vkhdh;
    this.vkhxm = vkhxm;
    this.vkhzj = vkhzj;
    this.vlp = vlp;
    this.vmj = vmj;
    this.vqyr = vqyr;
    this.vqyrq = vqyrq;
    this.xwtxy = xwtxy;
    this.zjhm = zjhm;
    this.zjlx = zjlx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, not a new inflation, so it can be passed to
    // setContentView or added to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityNewhouseAddbargainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout params from a container.
    // The caller must size it when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhouseAddbargainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, then adds the root by hand below. Passing parent
    // here still lets the inflater build layout params suited to it, and bind below always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_newhouse_addbargain, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws, the half-built view stays in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewhouseAddbargainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it is the id of the first missing
    // view, which the code after the block turns into a name.
    int id;
    // A labeled block used as an early exit. Every failed lookup breaks out past the return to the
    // throw, and a full pass through it returns a binding.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first in this
      // sequence is reported; for example, if both cjdj and zjlx are absent, the error names cjdj.
      id = R.id.back1;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. A root that is not a ViewGroup yields null here and fails at this
      // first lookup.
      TextView back1 = ViewBindings.findChildViewById(rootView, id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.back2;
      TextView back2 = ViewBindings.findChildViewById(rootView, id);
      if (back2 == null) {
        break missingId;
      }

      id = R.id.cjdj;
      TextView cjdj = ViewBindings.findChildViewById(rootView, id);
      if (cjdj == null) {
        break missingId;
      }

      id = R.id.cjfh;
      EditText cjfh = ViewBindings.findChildViewById(rootView, id);
      if (cjfh == null) {
        break missingId;
      }

      id = R.id.cjhx;
      TextView cjhx = ViewBindings.findChildViewById(rootView, id);
      if (cjhx == null) {
        break missingId;
      }

      id = R.id.cjje;
      EditText cjje = ViewBindings.findChildViewById(rootView, id);
      if (cjje == null) {
        break missingId;
      }

      id = R.id.cjlp;
      TextView cjlp = ViewBindings.findChildViewById(rootView, id);
      if (cjlp == null) {
        break missingId;
      }

      id = R.id.ehtbh;
      EditText ehtbh = ViewBindings.findChildViewById(rootView, id);
      if (ehtbh == null) {
        break missingId;
      }

      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fkfs;
      TextView fkfs = ViewBindings.findChildViewById(rootView, id);
      if (fkfs == null) {
        break missingId;
      }

      id = R.id.fwmj;
      EditText fwmj = ViewBindings.findChildViewById(rootView, id);
      if (fwmj == null) {
        break missingId;
      }

      id = R.id.htbh;
      TextView htbh = ViewBindings.findChildViewById(rootView, id);
      if (htbh == null) {
        break missingId;
      }

      id = R.id.jzdz;
      EditText jzdz = ViewBindings.findChildViewById(rootView, id);
      if (jzdz == null) {
        break missingId;
      }

      id = R.id.khbh;
      TextView khbh = ViewBindings.findChildViewById(rootView, id);
      if (khbh == null) {
        break missingId;
      }

      id = R.id.khdh;
      EditText khdh = ViewBindings.findChildViewById(rootView, id);
      if (khdh == null) {
        break missingId;
      }

      id = R.id.khxm;
      EditText khxm = ViewBindings.findChildViewById(rootView, id);
      if (khxm == null) {
        break missingId;
      }

      id = R.id.khzlgrid;
      NoScrollGridView khzlgrid = ViewBindings.findChildViewById(rootView, id);
      if (khzlgrid == null) {
        break missingId;
      }

      id = R.id.l1;
      View l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      View l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.linen1;
      LinearLayout linen1 = ViewBindings.findChildViewById(rootView, id);
      if (linen1 == null) {
        break missingId;
      }

      id = R.id.linen2;
      LinearLayout linen2 = ViewBindings.findChildViewById(rootView, id);
      if (linen2 == null) {
        break missingId;
      }

      // The resource id is written in underscore form while the field uses camelCase. A rename
      // must update the R.id reference here and the field name separately.
      id = R.id.ll_hetongbianhao;
      LinearLayout llHetongbianhao = ViewBindings.findChildViewById(rootView, id);
      if (llHetongbianhao == null) {
        break missingId;
      }

      id = R.id.next1;
      TextView next1 = ViewBindings.findChildViewById(rootView, id);
      if (next1 == null) {
        break missingId;
      }

      id = R.id.next2;
      TextView next2 = ViewBindings.findChildViewById(rootView, id);
      if (next2 == null) {
        break missingId;
      }

      id = R.id.qtgrid;
      NoScrollGridView qtgrid = ViewBindings.findChildViewById(rootView, id);
      if (qtgrid == null) {
        break missingId;
      }

      id = R.id.qyfs;
      TextView qyfs = ViewBindings.findChildViewById(rootView, id);
      if (qyfs == null) {
        break missingId;
      }

      id = R.id.qyr;
      TextView qyr = ViewBindings.findChildViewById(rootView, id);
      if (qyr == null) {
        break missingId;
      }

      id = R.id.qyrq;
      TextView qyrq = ViewBindings.findChildViewById(rootView, id);
      if (qyrq == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.shengcheng;
      // Declared ImageView, so the view under R.id.shengcheng must be an ImageView or a subclass
      // of it.
      ImageView shengcheng = ViewBindings.findChildViewById(rootView, id);
      if (shengcheng == null) {
        break missingId;
      }

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.vcjje;
      View vcjje = ViewBindings.findChildViewById(rootView, id);
      if (vcjje == null) {
        break missingId;
      }

      id = R.id.vfkfs;
      View vfkfs = ViewBindings.findChildViewById(rootView, id);
      if (vfkfs == null) {
        break missingId;
      }

      id = R.id.vhtbh;
      View vhtbh = ViewBindings.findChildViewById(rootView, id);
      if (vhtbh == null) {
        break missingId;
      }

      id = R.id.vjzdz;
      View vjzdz = ViewBindings.findChildViewById(rootView, id);
      if (vjzdz == null) {
        break missingId;
      }

      id = R.id.vkhbh;
      View vkhbh = ViewBindings.findChildViewById(rootView, id);
      if (vkhbh == null) {
        break missingId;
      }

      id = R.id.vkhdh;
      View vkhdh = ViewBindings.findChildViewById(rootView, id);
      if (vkhdh == null) {
        break missingId;
      }

      id = R.id.vkhxm;
      View vkhxm = ViewBindings.findChildViewById(rootView, id);
      if (vkhxm == null) {
        break missingId;
      }

      id = R.id.vkhzj;
      View vkhzj = ViewBindings.findChildViewById(rootView, id);
      if (vkhzj == null) {
        break missingId;
      }

      id = R.id.vlp;
      View vlp = ViewBindings.findChildViewById(rootView, id);
      if (vlp == null) {
        break missingId;
      }

      id = R.id.vmj;
      View vmj = ViewBindings.findChildViewById(rootView, id);
      if (vmj == null) {
        break missingId;
      }

      id = R.id.vqyr;
      View vqyr = ViewBindings.findChildViewById(rootView, id);
      if (vqyr == null) {
        break missingId;
      }

      id = R.id.vqyrq;
      View vqyrq = ViewBindings.findChildViewById(rootView, id);
      if (vqyrq == null) {
        break missingId;
      }

      id = R.id.xwtxy;
      TextView xwtxy = ViewBindings.findChildViewById(rootView, id);
      if (xwtxy == null) {
        break missingId;
      }

      id = R.id.zjhm;
      EditText zjhm = ViewBindings.findChildViewById(rootView, id);
      if (zjhm == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all the required ids resolved to
      // views of the expected types.
      id = R.id.zjlx;
      TextView zjlx = ViewBindings.findChildViewById(rootView, id);
      if (zjlx == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A root of another type throws
      // ClassCastException here even though every child was found.
      return new ActivityNewhouseAddbargainBinding((LinearLayout) rootView, back1, back2, cjdj,
          cjfh, cjhx, cjje, cjlp, ehtbh, first, fkfs, fwmj, htbh, jzdz, khbh, khdh, khxm, khzlgrid,
          l1, l2, line1, line2, line3, linen1, linen2, llHetongbianhao, next1, next2, qtgrid, qyfs,
          qyr, qyrq, save, second, shengcheng, third, vcjje, vfkfs, vhtbh, vjzdz, vkhbh, vkhdh,
          vkhxm, vkhzj, vlp, vmj, vqyr, vqyrq, xwtxy, zjhm, zjlx);
    }
    // Reached only through a break, so id is never left unset here. getResourceName turns the int
    // into a package:type/entry string. For example, a missing cjfh gives a name ending in
    // ":id/cjfh", and the message becomes "Missing required view with ID: " followed by that name.
    // An id unknown to these resources would make getResourceName throw first.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used rather than returning null, so callers never receive a
    // binding with a null field and need no null checks on any of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
