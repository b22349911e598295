/*
 * Binds the views of the activity_addupdate_clientmobiles layout to final fields. inflate builds
 * the tree under a LinearLayout root and passes it to bind, which looks up each required id in
 * order and throws with the name of the first one that is absent. One entry differs from the rest:
 * the view under commn_title is wrapped in a CommonTitleBinding, so its field exposes that binding
 * rather than the raw view.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

public final class ActivityAddupdateClientmobilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientContactsRelation;

  @NonNull
  public final EditText clientIphoneNum;

  @NonNull
  public final EditText clientMobileName;

  /**
   * Holds the nested binding built from the view found under commn_title, not that view itself.
   */
  @NonNull
  public final CommonTitleBinding commnTitle;

  @NonNull
  public final TextView gender;

  @NonNull
  public final LinearLayout linegx;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText weixin;

  private ActivityAddupdateClientmobilesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clientContactsRelation, @NonNull EditText clientIphoneNum,
      @NonNull EditText clientMobileName, @NonNull CommonTitleBinding commnTitle,
      @NonNull TextView gender, @NonNull LinearLayout linegx, @NonNull Button saveButton,
      @NonNull EditText weixin) {
    this.rootView = rootView;
    this.clientContactsRelation = clientContactsRelation;
    this.clientIphoneNum = clientIphoneNum;
    this.clientMobileName = clientMobileName;
    this.commnTitle = commnTitle;
    this.gender = gender;
    this.linegx = linegx;
    this.saveButton = saveButton;
    this.weixin = weixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddupdateClientmobilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddupdateClientmobilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below, so bind receives this
    // layout's root and not parent. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_addupdate_clientmobiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddupdateClientmobilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are snake_case and map to camelCase fields, for example client_iphone_num to
      // clientIphoneNum and save_button to saveButton.
      id = R.id.client_contacts_relation;
      TextView clientContactsRelation = ViewBindings.findChildViewById(rootView, id);
      if (clientContactsRelation == null) {
        break missingId;
      }

      id = R.id.client_iphone_num;
      EditText clientIphoneNum = ViewBindings.findChildViewById(rootView, id);
      if (clientIphoneNum == null) {
        break missingId;
      }

      id = R.id.client_mobile_name;
      EditText clientMobileName = ViewBindings.findChildViewById(rootView, id);
      if (clientMobileName == null) {
        break missingId;
      }

      id = R.id.commn_title;
      // Looked up as plain View, so the view under commn_title may be of any class here.
      View commnTitle = ViewBindings.findChildViewById(rootView, id);
      if (commnTitle == null) {
        break missingId;
      }
      // Called only after the null check, so CommonTitleBinding.bind never receives null. Nothing
      // here catches an exception thrown inside it, so such an exception propagates instead of
      // going through the missingId path.
      CommonTitleBinding binding_commnTitle = CommonTitleBinding.bind(commnTitle);

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.linegx;
      LinearLayout linegx = ViewBindings.findChildViewById(rootView, id);
      if (linegx == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.weixin;
      EditText weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      // binding_commnTitle fills the commnTitle slot; the raw view from the lookup is not stored.
      return new ActivityAddupdateClientmobilesBinding((LinearLayout) rootView,
          clientContactsRelation, clientIphoneNum, clientMobileName, binding_commnTitle, gender,
          linegx, saveButton, weixin);
    }
    // id still holds the id whose lookup failed, such as R.id.gender if that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
