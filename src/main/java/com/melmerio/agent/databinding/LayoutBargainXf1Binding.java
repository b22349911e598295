/*
 * Binds the views of the layout_bargain_xf1 resource to typed final fields, so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up all 29 required children by id under that root, casts each
 * one to its declared field type and passes them, with the root, to the private constructor. A
 * binding is therefore only created when every required child exists. The first missing child
 * stops bind with a NullPointerException that names its resource.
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

/**
 * Holds one inflated tree. All fields are final and set once by the private constructor, and only
 * bind calls that constructor, so a caller cannot build a binding with absent views.
 */
public final class LayoutBargainXf1Binding implements ViewBinding {
   /**
    * Typed LinearLayout because bind casts the given root to that class; a root of any other class
    * makes bind throw ClassCastException.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * Fields follow the order in which bind looks them up and the constructor takes them. The
    * declared type of each field is the class its view must have, because the generic lookup
    * result is cast to it on assignment.
    */
   @NonNull
   public final TextView bargaintimeXingxf;

   @NonNull
   public final TextView bargaintimexf;

   @NonNull
   public final ImageView clearbbxf;

   @NonNull
   public final TextView dkjeXingxf;

   /**
    * One of three EditText children, together with moneyxf and yjyjxf. The other children are
    * TextView, ImageView, LinearLayout or plain View types.
    */
   @NonNull
   public final EditText dkjexf;

   @NonNull
   public final TextView fukuanfangshiXingxf;

   @NonNull
   public final TextView fukuanfangshixf;

   @NonNull
   public final TextView glbbXingxf;

   @NonNull
   public final TextView glbbxf;

   @NonNull
   public final LinearLayout llBargaintimexf;

   @NonNull
   public final LinearLayout llDkjexf;

   @NonNull
   public final LinearLayout llFukuanfangshixf;

   @NonNull
   public final LinearLayout llGlbbxf;

   @NonNull
   public final LinearLayout llMoneyxf;

   @NonNull
   public final LinearLayout llPersonxf;

   @NonNull
   public final LinearLayout llYjyjxf;

   @NonNull
   public final TextView moneyXingxf;

   @NonNull
   public final EditText moneyxf;

   @NonNull
   public final TextView peronxf;

   @NonNull
   public final TextView personXingxf;

   /**
    * The seven children typed only as View put no class on the layout: any view with these ids
    * passes the assignment.
    */
   @NonNull
   public final View vcjjexf;

   @NonNull
   public final View vdkjexf;

   @NonNull
   public final View vfkfsxf;

   @NonNull
   public final View vglbbxf;

   @NonNull
   public final View vqyrqxf;

   @NonNull
   public final View vqyryxf;

   @NonNull
   public final View vyjyjxf;

   @NonNull
   public final TextView yjyjXingxf;

   @NonNull
   public final EditText yjyjxf;

   /**
    * Takes the root plus the 29 children in field order. Java has no named arguments, so swapping
    * two neighbouring parameters of the same type (for example two TextViews) would compile and
    * silently cross the fields.
    */
   private LayoutBargainXf1Binding(@NonNull LinearLayout rootView, @NonNull TextView bargaintimeXingxf,
         @NonNull TextView bargaintimexf, @NonNull ImageView clearbbxf, @NonNull TextView dkjeXingxf,
         @NonNull EditText dkjexf, @NonNull TextView fukuanfangshiXingxf, @NonNull TextView fukuanfangshixf,
         @NonNull TextView glbbXingxf, @NonNull TextView glbbxf, @NonNull LinearLayout llBargaintimexf,
         @NonNull LinearLayout llDkjexf, @NonNull LinearLayout llFukuanfangshixf, @NonNull LinearLayout llGlbbxf,
         @NonNull LinearLayout llMoneyxf, @NonNull LinearLayout llPersonxf, @NonNull LinearLayout llYjyjxf,
         @NonNull TextView moneyXingxf, @NonNull EditText moneyxf, @NonNull TextView peronxf,
         @NonNull TextView personXingxf, @NonNull View vcjjexf, @NonNull View vdkjexf, @NonNull View vfkfsxf,
         @NonNull View vglbbxf, @NonNull View vqyrqxf, @NonNull View vqyryxf, @NonNull View vyjyjxf,
         @NonNull TextView yjyjXingxf, @NonNull EditText yjyjxf) {
      this.rootView = rootView;
      this.bargaintimeXingxf = bargaintimeXingxf;
      this.bargaintimexf = bargaintimexf;
      this.clearbbxf = clearbbxf;
      this.dkjeXingxf = dkjeXingxf;
      this.dkjexf = dkjexf;
      this.fukuanfangshiXingxf = fukuanfangshiXingxf;
      this.fukuanfangshixf = fukuanfangshixf;
      this.glbbXingxf = glbbXingxf;
      this.glbbxf = glbbxf;
      this.llBargaintimexf = llBargaintimexf;
      this.llDkjexf = llDkjexf;
      this.llFukuanfangshixf = llFukuanfangshixf;
      this.llGlbbxf = llGlbbxf;
      this.llMoneyxf = llMoneyxf;
      this.llPersonxf = llPersonxf;
      this.llYjyjxf = llYjyjxf;
      this.moneyXingxf = moneyXingxf;
      this.moneyxf = moneyxf;
      this.peronxf = peronxf;
      this.personXingxf = personXingxf;
      this.vcjjexf = vcjjexf;
      this.vdkjexf = vdkjexf;
      this.vfkfsxf = vfkfsxf;
      this.vglbbxf = vglbbxf;
      this.vqyrqxf = vqyrqxf;
      this.vqyryxf = vqyryxf;
      this.vyjyjxf = vyjyjxf;
      this.yjyjXingxf = yjyjXingxf;
      this.yjyjxf = yjyjxf;
   }

   /**
    * Returns the LinearLayout passed to the constructor, which is the view inflate created or the
    * view bind was given.
    */
   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Inflates with no parent, so the layout attributes on the root have no parent from which to
    * build layout params; the container that later adds the view must supply them.
    */
   @NonNull
   public static LayoutBargainXf1Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent may be null only when attachToParent is false. With true and a null parent, the
    * addView call throws a NullPointerException after inflation has already happened.
    */
   @NonNull
   public static LayoutBargainXf1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Passing parent while forcing the inflater's attach flag to false gives the root layout
      // params built for parent, and still returns the layout's own root rather than parent. bind
      // therefore always receives the right view, and the add below happens only on request.
      View root = inflater.inflate(R.layout.layout_bargain_xf1, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Never returns null: it either yields a complete binding or throws. rootView may come from any
    * source, not only from inflate, as long as its children carry the required ids and classes.
    */
   @NonNull
   public static LayoutBargainXf1Binding bind(@NonNull View rootView) {
      // Each lookup leaves the block with the id of the first missing view.
      int id;
      // Lookups run in field order. If both clearbbxf and moneyxf are missing, the message names
      // only clearbbxf, the third one checked; once that view exists, the next run reports
      // moneyxf.
      missingId: {
         id = R.id.bargaintimeXingxf;
         // findChildViewById searches the subtrees of rootView's children, never rootView itself.
         // It returns null when rootView is not a ViewGroup, so a leaf root fails here on the
         // first id.
         TextView bargaintimeXingxf = ViewBindings.findChildViewById(rootView, id);
         if (bargaintimeXingxf == null) {
            break missingId;
         }

         id = R.id.bargaintimexf;
         TextView bargaintimexf = ViewBindings.findChildViewById(rootView, id);
         if (bargaintimexf == null) {
            break missingId;
         }

         id = R.id.clearbbxf;
         ImageView clearbbxf = ViewBindings.findChildViewById(rootView, id);
         if (clearbbxf == null) {
            break missingId;
         }

         id = R.id.dkjeXingxf;
         TextView dkjeXingxf = ViewBindings.findChildViewById(rootView, id);
         if (dkjeXingxf == null) {
            break missingId;
         }

         id = R.id.dkjexf;
         EditText dkjexf = ViewBindings.findChildViewById(rootView, id);
         if (dkjexf == null) {
            break missingId;
         }

         id = R.id.fukuanfangshiXingxf;
         TextView fukuanfangshiXingxf = ViewBindings.findChildViewById(rootView, id);
         if (fukuanfangshiXingxf == null) {
            break missingId;
         }

         id = R.id.fukuanfangshixf;
         TextView fukuanfangshixf = ViewBindings.findChildViewById(rootView, id);
         if (fukuanfangshixf == null) {
            break missingId;
         }

         id = R.id.glbbXingxf;
         TextView glbbXingxf = ViewBindings.findChildViewById(rootView, id);
         if (glbbXingxf == null) {
            break missingId;
         }

         id = R.id.glbbxf;
         TextView glbbxf = ViewBindings.findChildViewById(rootView, id);
         if (glbbxf == null) {
            break missingId;
         }

         id = R.id.ll_bargaintimexf;
         LinearLayout llBargaintimexf = ViewBindings.findChildViewById(rootView, id);
         if (llBargaintimexf == null) {
            break missingId;
         }

         id = R.id.ll_dkjexf;
         LinearLayout llDkjexf = ViewBindings.findChildViewById(rootView, id);
         if (llDkjexf == null) {
            break missingId;
         }

         id = R.id.ll_fukuanfangshixf;
         LinearLayout llFukuanfangshixf = ViewBindings.findChildViewById(rootView, id);
         if (llFukuanfangshixf == null) {
            break missingId;
         }

         id = R.id.ll_glbbxf;
         LinearLayout llGlbbxf = ViewBindings.findChildViewById(rootView, id);
         if (llGlbbxf == null) {
            break missingId;
         }

         id = R.id.ll_moneyxf;
         LinearLayout llMoneyxf = ViewBindings.findChildViewById(rootView, id);
         if (llMoneyxf == null) {
            break missingId;
         }

         id = R.id.ll_personxf;
         LinearLayout llPersonxf = ViewBindings.findChildViewById(rootView, id);
         if (llPersonxf == null) {
            break missingId;
         }

         id = R.id.ll_yjyjxf;
         LinearLayout llYjyjxf = ViewBindings.findChildViewById(rootView, id);
         if (llYjyjxf == null) {
            break missingId;
         }

         id = R.id.moneyXingxf;
         TextView moneyXingxf = ViewBindings.findChildViewById(rootView, id);
         if (moneyXingxf == null) {
            break missingId;
         }

         id = R.id.moneyxf;
         EditText moneyxf = ViewBindings.findChildViewById(rootView, id);
         if (moneyxf == null) {
            break missingId;
         }

         id = R.id.peronxf;
         TextView peronxf = ViewBindings.findChildViewById(rootView, id);
         if (peronxf == null) {
            break missingId;
         }

         id = R.id.personXingxf;
         TextView personXingxf = ViewBindings.findChildViewById(rootView, id);
         if (personXingxf == null) {
            break missingId;
         }

         id = R.id.vcjjexf;
         View vcjjexf = ViewBindings.findChildViewById(rootView, id);
         if (vcjjexf == null) {
            break missingId;
         }

         id = R.id.vdkjexf;
         View vdkjexf = ViewBindings.findChildViewById(rootView, id);
         if (vdkjexf == null) {
            break missingId;
         }

         id = R.id.vfkfsxf;
         View vfkfsxf = ViewBindings.findChildViewById(rootView, id);
         if (vfkfsxf == null) {
            break missingId;
         }

         id = R.id.vglbbxf;
         View vglbbxf = ViewBindings.findChildViewById(rootView, id);
         if (vglbbxf == null) {
            break missingId;
         }

         id = R.id.vqyrqxf;
         View vqyrqxf = ViewBindings.findChildViewById(rootView, id);
         if (vqyrqxf == null) {
            break missingId;
         }

         id = R.id.vqyryxf;
         View vqyryxf = ViewBindings.findChildViewById(rootView, id);
         if (vqyryxf == null) {
            break missingId;
         }

         id = R.id.vyjyjxf;
         View vyjyjxf = ViewBindings.findChildViewById(rootView, id);
         if (vyjyjxf == null) {
            break missingId;
         }

         id = R.id.yjyjXingxf;
         TextView yjyjXingxf = ViewBindings.findChildViewById(rootView, id);
         if (yjyjXingxf == null) {
            break missingId;
         }

         id = R.id.yjyjxf;
         EditText yjyjxf = ViewBindings.findChildViewById(rootView, id);
         if (yjyjxf == null) {
            break missingId;
         }

         // Reached only when all 29 lookups succeed. The LinearLayout cast runs only now, so a
         // root of another class whose children are all present throws ClassCastException instead
         // of the missing-view error.
         return new LayoutBargainXf1Binding((LinearLayout) rootView, bargaintimeXingxf, bargaintimexf, clearbbxf,
               dkjeXingxf, dkjexf, fukuanfangshiXingxf, fukuanfangshixf, glbbXingxf, glbbxf, llBargaintimexf,
               llDkjexf, llFukuanfangshixf, llGlbbxf, llMoneyxf, llPersonxf, llYjyjxf, moneyXingxf, moneyxf,
               peronxf, personXingxf, vcjjexf, vdkjexf, vfkfsxf, vglbbxf, vqyrqxf, vqyryxf, vyjyjxf, yjyjXingxf,
               yjyjxf);
      }
      // Reached only through a break, with id holding the first absent view. getResourceName turns
      // that number into the package-qualified type/entry name used in the message.
      String missingId = rootView.getResources().getResourceName(id);
      // An unchecked exception, so callers need no try block, but an incomplete layout fails here
      // at bind time, before any field could be read as null.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
