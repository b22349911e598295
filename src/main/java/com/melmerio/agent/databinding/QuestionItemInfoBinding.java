/*
 * Holds typed references to the views of the question_item_info layout: a RelativeLayout root with
 * one LinearLayout child and four TextView children. Callers either use one of the two inflate
 * methods, which both end in bind, or hand an already inflated root straight to bind. bind builds
 * the instance only when all five children are found, and otherwise throws with the first absent
 * id.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class QuestionItemInfoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout opera;

  public final TextView questionId;

  public final TextView questionInfo;

  public final TextView sendAnswer;

  public final TextView sendQuestion;

  private QuestionItemInfoBinding(RelativeLayout rootView, LinearLayout opera,
      TextView questionId, TextView questionInfo, TextView sendAnswer, TextView sendQuestion) {
    this.rootView = rootView;
    this.opera = opera;
    this.questionId = questionId;
    this.questionInfo = questionInfo;
    this.sendAnswer = sendAnswer;
    this.sendQuestion = sendQuestion;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static QuestionItemInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is still passed to inflate with attach set to false, so the root gets layout params
   * from that parent while addView does the attaching. If attachToParent is true, parent must be
   * non-null.
   */
  public static QuestionItemInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuestionItemInfoBinding bind(View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // Children are checked in a fixed order, and the first one missing ends the search. For
    // example, if opera is found but question_id is absent, id holds R.id.question_id at the break
    // and the later ids are never looked up.
    missingId: {
      id = R.id.opera;
      LinearLayout opera = ViewBindings.findChildViewById(rootView, id);
      if (opera == null) {
        break missingId;
      }

      id = R.id.question_id;
      TextView questionId = ViewBindings.findChildViewById(rootView, id);
      if (questionId == null) {
        break missingId;
      }

      id = R.id.question_info;
      TextView questionInfo = ViewBindings.findChildViewById(rootView, id);
      if (questionInfo == null) {
        break missingId;
      }

      id = R.id.send_answer;
      TextView sendAnswer = ViewBindings.findChildViewById(rootView, id);
      if (sendAnswer == null) {
        break missingId;
      }

      id = R.id.send_question;
      TextView sendQuestion = ViewBindings.findChildViewById(rootView, id);
      if (sendQuestion == null) {
        break missingId;
      }

      // The inflated root must be a RelativeLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new QuestionItemInfoBinding((RelativeLayout) rootView, opera, questionId, questionInfo,
          sendAnswer, sendQuestion);
    }
    // getResourceName returns package:type/entry, e.g. "com.melmerio.agent:id/send_answer", so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
