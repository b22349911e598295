/*
 * Gives typed access to the item_announcementlist layout: a LinearLayout root with three TextViews
 * and two ImageViews. Creation runs inflate and then bind. bind finds the five children in a fixed
 * order and throws a NullPointerException naming the first absent id; the private constructor then
 * stores them, and getRoot returns the root as a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;

/**
 * Every field is final and set once in the constructor, so each binding stays tied to one inflated
 * tree.
 */
public final class ItemAnnouncementlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView imgIfRead;

  @NonNull
  public final ImageView isTop;

  @NonNull
  public final TextView type;

  private ItemAnnouncementlistBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView detail, @NonNull ImageView imgIfRead, @NonNull ImageView isTop,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.date = date;
    this.detail = detail;
    this.imgIfRead = imgIfRead;
    this.isTop = isTop;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the item root itself. attachToParent true then
    // adds that root to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_announcementlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementlistBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The id img_if_read is bound to the field imgIfRead, while isTop is looked up under an id
      // of the same spelling.
      id = R.id.img_if_read;
      ImageView imgIfRead = ViewBindings.findChildViewById(rootView, id);
      if (imgIfRead == null) {
        break missingId;
      }

      id = R.id.isTop;
      ImageView isTop = ViewBindings.findChildViewById(rootView, id);
      if (isTop == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException when bind receives any other view
      // type.
      return new ItemAnnouncementlistBinding((LinearLayout) rootView, date, detail, imgIfRead,
          isTop, type);
    }
    // If date and type were both missing, only date is reported, since it is checked first; the
    // name takes the form package:id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
