/*
 * Gives typed access to the views of the fragment_pay layout, whose top element is a
 * NestedScrollView. The inflate overloads create the tree from that layout and pass its root to
 * bind; bind resolves each required child by id in a fixed sequence and either returns a binding
 * holding all of them or throws naming the first absent id. Nothing is cached between instances,
 * so each inflate call yields an independent tree and binding.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class FragmentPayBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView because bind casts its argument to that type;
   * getRoot is the only way out.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView acceptDate;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final TextView content;

  /**
   * copy1 and copy2 are bound as ImageView, so any TextView method calls on them will not compile;
   * the lookup in bind throws ClassCastException if the layout puts another class under these ids.
   */
  @NonNull
  public final ImageView copy1;

  @NonNull
  public final ImageView copy2;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final TextView houseNum;

  @NonNull
  public final TextView intentDate;

  @NonNull
  public final TextView intentMoney;

  @NonNull
  public final TextView intentPrice;

  @NonNull
  public final TextView intentType;

  /**
   * The LinearLayout fields give direct handles on row containers, letting a caller change a whole
   * row at once instead of each text view inside it.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout llDaozhangTime;

  @NonNull
  public final LinearLayout llDaozhangren;

  @NonNull
  public final LinearLayout llSheheren;

  @NonNull
  public final LinearLayout llShenhe;

  @NonNull
  public final LinearLayout llTuikuanjine;

  @NonNull
  public final TextView pay;

  /**
   * pics uses the project's NoScrollGridView type; a view of another class with this id fails in
   * bind, not later.
   */
  @NonNull
  public final NoScrollGridView pics;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tickNum;

  @NonNull
  public final TextView tvDaozhangTime;

  @NonNull
  public final TextView tvDaozhangren;

  @NonNull
  public final TextView tvSheheren;

  @NonNull
  public final TextView tvShenheTime;

  @NonNull
  public final TextView tvTuikuanjine;

  @NonNull
  public final TextView unit;

  /**
   * Private, so every instance comes from bind and all twenty-eight references are non-null by
   * construction.
   */
  private FragmentPayBinding(@NonNull NestedScrollView rootView, @NonNull TextView acceptDate,
      @NonNull TextView agentName, @NonNull TextView content, @NonNull ImageView copy1,
      @NonNull ImageView copy2, @NonNull TextView houseName, @NonNull TextView houseNum,
      @NonNull TextView intentDate, @NonNull TextView intentMoney, @NonNull TextView intentPrice,
      @NonNull TextView intentType, @NonNull LinearLayout line1,
      @NonNull LinearLayout llDaozhangTime, @NonNull LinearLayout llDaozhangren,
      @NonNull LinearLayout llSheheren, @NonNull LinearLayout llShenhe,
      @NonNull LinearLayout llTuikuanjine, @NonNull TextView pay, @NonNull NoScrollGridView pics,
      @NonNull TextView status, @NonNull TextView tickNum, @NonNull TextView tvDaozhangTime,
      @NonNull TextView tvDaozhangren, @NonNull TextView tvSheheren, @NonNull TextView tvShenheTime,
      @NonNull TextView tvTuikuanjine, @NonNull TextView unit) {
    // No validation here; correctness rests on bind passing arguments in exactly this order, which
    // the type system only partly enforces since most are TextView.
    this.rootView = rootView;
    this.acceptDate = acceptDate;
    this.agentName = agentName;
    this.content = content;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.houseName = houseName;
    this.houseNum = houseNum;
    this.intentDate = intentDate;
    this.intentMoney = intentMoney;
    this.intentPrice = intentPrice;
    this.intentType = intentType;
    this.line1 = line1;
    this.llDaozhangTime = llDaozhangTime;
    this.llDaozhangren = llDaozhangren;
    this.llSheheren = llSheheren;
    this.llShenhe = llShenhe;
    this.llTuikuanjine = llTuikuanjine;
    this.pay = pay;
    this.pics = pics;
    this.status = status;
    this.tickNum = tickNum;
    this.tvDaozhangTime = tvDaozhangTime;
    this.tvDaozhangren = tvDaozhangren;
    this.tvSheheren = tvSheheren;
    this.tvShenheTime = tvShenheTime;
    this.tvTuikuanjine = tvTuikuanjine;
    this.unit = unit;
  }

  /**
   * Returns the NestedScrollView given to bind, which is the view to insert into a container when
   * inflate was called without attaching.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null since addView is called on it directly.
   */
  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater derive layout params from
    // parent, while the explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind surfaces here as an exception, after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose type and children match the layout, so it can also bind a tree inflated
   * elsewhere.
   */
  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path below always knows which id was being sought
    // when the search stopped.
    int id;
    // A break from any lookup leaves this block and skips the return, sending control to the
    // exception; falling through to the end means all twenty-seven views were found.
    missingId: {
      id = R.id.acceptDate;
      // findChildViewById looks only among the root's descendants and returns null when the id is
      // not present.
      TextView acceptDate = ViewBindings.findChildViewById(rootView, id);
      if (acceptDate == null) {
        break missingId;
      }

      id = R.id.agentName;
      TextView agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copy1;
      ImageView copy1 = ViewBindings.findChildViewById(rootView, id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.copy2;
      ImageView copy2 = ViewBindings.findChildViewById(rootView, id);
      if (copy2 == null) {
        break missingId;
      }

      id = R.id.houseName;
      TextView houseName = ViewBindings.findChildViewById(rootView, id);
      if (houseName == null) {
        break missingId;
      }

      id = R.id.houseNum;
      TextView houseNum = ViewBindings.findChildViewById(rootView, id);
      if (houseNum == null) {
        break missingId;
      }

      id = R.id.intentDate;
      TextView intentDate = ViewBindings.findChildViewById(rootView, id);
      if (intentDate == null) {
        break missingId;
      }

      id = R.id.intentMoney;
      TextView intentMoney = ViewBindings.findChildViewById(rootView, id);
      if (intentMoney == null) {
        break missingId;
      }

      id = R.id.intentPrice;
      TextView intentPrice = ViewBindings.findChildViewById(rootView, id);
      if (intentPrice == null) {
        break missingId;
      }

      id = R.id.intentType;
      TextView intentType = ViewBindings.findChildViewById(rootView, id);
      if (intentType == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern; since they run in this order, a layout
      // missing both line1 and unit reports line1.
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_daozhang_time;
      LinearLayout llDaozhangTime = ViewBindings.findChildViewById(rootView, id);
      if (llDaozhangTime == null) {
        break missingId;
      }

      id = R.id.ll_daozhangren;
      LinearLayout llDaozhangren = ViewBindings.findChildViewById(rootView, id);
      if (llDaozhangren == null) {
        break missingId;
      }

      id = R.id.ll_sheheren;
      LinearLayout llSheheren = ViewBindings.findChildViewById(rootView, id);
      if (llSheheren == null) {
        break missingId;
      }

      id = R.id.ll_shenhe;
      LinearLayout llShenhe = ViewBindings.findChildViewById(rootView, id);
      if (llShenhe == null) {
        break missingId;
      }

      id = R.id.ll_tuikuanjine;
      LinearLayout llTuikuanjine = ViewBindings.findChildViewById(rootView, id);
      if (llTuikuanjine == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pics;
      NoScrollGridView pics = ViewBindings.findChildViewById(rootView, id);
      if (pics == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tickNum;
      TextView tickNum = ViewBindings.findChildViewById(rootView, id);
      if (tickNum == null) {
        break missingId;
      }

      id = R.id.tv_daozhang_time;
      TextView tvDaozhangTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDaozhangTime == null) {
        break missingId;
      }

      id = R.id.tv_daozhangren;
      TextView tvDaozhangren = ViewBindings.findChildViewById(rootView, id);
      if (tvDaozhangren == null) {
        break missingId;
      }

      id = R.id.tv_sheheren;
      TextView tvSheheren = ViewBindings.findChildViewById(rootView, id);
      if (tvSheheren == null) {
        break missingId;
      }

      id = R.id.tv_shenhe_time;
      TextView tvShenheTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShenheTime == null) {
        break missingId;
      }

      id = R.id.tv_tuikuanjine;
      TextView tvTuikuanjine = ViewBindings.findChildViewById(rootView, id);
      if (tvTuikuanjine == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The NestedScrollView cast is applied only after every child was found, so a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new FragmentPayBinding((NestedScrollView) rootView, acceptDate, agentName, content,
          copy1, copy2, houseName, houseNum, intentDate, intentMoney, intentPrice, intentType,
          line1, llDaozhangTime, llDaozhangren, llSheheren, llShenhe, llTuikuanjine, pay, pics,
          status, tickNum, tvDaozhangTime, tvDaozhangren, tvSheheren, tvShenheTime, tvTuikuanjine,
          unit);
    }
    // Turns the numeric id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
