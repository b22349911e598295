/*
 * Gives typed access to the activity_house_ai_msg_r layout: its FrameLayout root and eleven
 * required child views, including a RecyclerView and an EditText. inflate builds the view tree and
 * passes its root to bind. bind checks the ids in a fixed order and returns a fully populated
 * object. Otherwise it throws, naming the first id not found.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityHouseAiMsgRBinding implements ViewBinding {
  /**
   * The root view given to bind, returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView airec;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView community;

  @NonNull
  public final EditText edAnswer;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout linetop;

  @NonNull
  public final LinearLayout reply;

  @NonNull
  public final TextView stop;

  @NonNull
  public final TextView txtbottom;

  @NonNull
  public final TextView txttop;

  @NonNull
  public final TextView warn;

  /**
   * Private, so bind is the only way to create an instance. Seven TextView-typed parameters sit
   * among the rest, and the compiler would not catch two of them passed in swapped order.
   */
  private ActivityHouseAiMsgRBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView airec,
      @NonNull TextView btnSend, @NonNull TextView community, @NonNull EditText edAnswer,
      @NonNull LinearLayout line, @NonNull LinearLayout linetop, @NonNull LinearLayout reply,
      @NonNull TextView stop, @NonNull TextView txtbottom, @NonNull TextView txttop,
      @NonNull TextView warn) {
    this.rootView = rootView;
    this.airec = airec;
    this.btnSend = btnSend;
    this.community = community;
    this.edAnswer = edAnswer;
    this.line = line;
    this.linetop = linetop;
    this.reply = reply;
    this.stop = stop;
    this.txtbottom = txtbottom;
    this.txttop = txttop;
    this.warn = warn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseAiMsgRBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to resolve against
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseAiMsgRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root. When attachToParent is true,
    // addView runs next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_house_ai_msg_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseAiMsgRBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Only a break leaves this block, because the last step inside it returns. For example, if
    // airec is found but btn_send is not, id is btn_send when the code after the block runs.
    missingId: {
      id = R.id.airec;
      RecyclerView airec = ViewBindings.findChildViewById(rootView, id);
      if (airec == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.community;
      TextView community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.ed_answer;
      // The generic lookup is assigned to EditText, so a view of another class under ed_answer
      // throws ClassCastException instead of counting as missing.
      EditText edAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edAnswer == null) {
        break missingId;
      }

      // The line id is also looked up by other bindings. Each bind searches only below its own
      // root, so the same id in another layout does not interfere.
      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linetop;
      LinearLayout linetop = ViewBindings.findChildViewById(rootView, id);
      if (linetop == null) {
        break missingId;
      }

      id = R.id.reply;
      LinearLayout reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.stop;
      TextView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.txtbottom;
      TextView txtbottom = ViewBindings.findChildViewById(rootView, id);
      if (txtbottom == null) {
        break missingId;
      }

      id = R.id.txttop;
      TextView txttop = ViewBindings.findChildViewById(rootView, id);
      if (txttop == null) {
        break missingId;
      }

      id = R.id.warn;
      TextView warn = ViewBindings.findChildViewById(rootView, id);
      if (warn == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Arguments must stay in the constructor's
      // parameter order.
      return new ActivityHouseAiMsgRBinding((FrameLayout) rootView, airec, btnSend, community,
          edAnswer, line, linetop, reply, stop, txtbottom, txttop, warn);
    }
    // The message uses the resource name of the id that was being looked up when the break fired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
