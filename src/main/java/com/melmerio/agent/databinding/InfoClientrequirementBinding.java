/*
 * Binds a ScrollView-rooted layout with thirty-three child views, held as typed final references:
 * nineteen EditText, eleven TextView and three NoScrollGridView. Eighteen of the EditText views
 * form Least and Most pairs for age, area, balcony, floor, hall, kitchen, price, room and toilet.
 * The inflate overloads build the tree and delegate to bind. bind looks up every child in
 * alphabetical order of the id names, stops at the first one missing and throws with its name, and
 * otherwise calls the private constructor. getRoot returns the ScrollView; the object keeps no
 * other state.
 */
package com.melmerio.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmerio.agent.R;
import com.melmerio.agent.widget.NoScrollGridView;

public final class InfoClientrequirementBinding implements ViewBinding {
  /**
   * rootView is private and reached only through getRoot, which returns it typed as ScrollView, so
   * callers can use scrolling methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The Least and Most fields sit next to each other in nine pairs. bind looks up the Least member
   * of each pair first, so when both are absent the error names the Least id.
   */
  @NonNull
  public final EditText clientAgeLeast;

  @NonNull
  public final EditText clientAgeMost;

  @NonNull
  public final EditText clientAreaLeast;

  @NonNull
  public final EditText clientAreaMost;

  @NonNull
  public final EditText clientBalconyLeast;

  @NonNull
  public final EditText clientBalconyMost;

  /**
   * These fields are typed TextView, so bind accepts any view under these ids that is a TextView,
   * including an EditText, since EditText extends TextView.
   */
  @NonNull
  public final TextView clientBusiness;

  @NonNull
  public final TextView clientCommunity;

  @NonNull
  public final TextView clientDecoration;

  /**
   * clientDescription is the only EditText here without a Least or Most partner.
   */
  @NonNull
  public final EditText clientDescription;

  @NonNull
  public final TextView clientDirection;

  @NonNull
  public final TextView clientDistrict;

  /**
   * The three NoScrollGridView fields are placed alphabetically among the others rather than
   * grouped, so their lookups happen at separate points in bind: clientFeatureGridview, then
   * clientInnerGridview, then clientSpecialGridview.
   */
  @NonNull
  public final NoScrollGridView clientFeatureGridview;

  @NonNull
  public final EditText clientFloorLeast;

  @NonNull
  public final EditText clientFloorMost;

  @NonNull
  public final EditText clientHallLeast;

  @NonNull
  public final EditText clientHallMost;

  @NonNull
  public final NoScrollGridView clientInnerGridview;

  @NonNull
  public final EditText clientKitchenLeast;

  @NonNull
  public final EditText clientKitchenMost;

  @NonNull
  public final TextView clientLevel;

  @NonNull
  public final TextView clientOwnerShipType;

  @NonNull
  public final EditText clientPriceLeast;

  @NonNull
  public final EditText clientPriceMost;

  @NonNull
  public final TextView clientPropertyType;

  @NonNull
  public final EditText clientRoomLeast;

  @NonNull
  public final EditText clientRoomMost;

  @NonNull
  public final NoScrollGridView clientSpecialGridview;

  @NonNull
  public final TextView clientStructureType;

  @NonNull
  public final TextView clientSupporting;

  @NonNull
  public final EditText clientToiletLeast;

  @NonNull
  public final EditText clientToiletMost;

  /**
   * clientUse is the last field and the last lookup, so the constructor is reached only once it
   * has been found too.
   */
  @NonNull
  public final TextView clientUse;

  /**
   * Thirty-three positional parameters, many of them EditText next to EditText, so swapping two
   * neighbours still compiles. Their order must match both the fields and the argument list in
   * bind.
   */
  private InfoClientrequirementBinding(@NonNull ScrollView rootView,
      @NonNull EditText clientAgeLeast, @NonNull EditText clientAgeMost,
      @NonNull EditText clientAreaLeast, @NonNull EditText clientAreaMost,
      @NonNull EditText clientBalconyLeast, @NonNull EditText clientBalconyMost,
      @NonNull TextView clientBusiness, @NonNull TextView clientCommunity,
      @NonNull TextView clientDecoration, @NonNull EditText clientDescription,
      @NonNull TextView clientDirection, @NonNull TextView clientDistrict,
      @NonNull NoScrollGridView clientFeatureGridview, @NonNull EditText clientFloorLeast,
      @NonNull EditText clientFloorMost, @NonNull EditText clientHallLeast,
      @NonNull EditText clientHallMost, @NonNull NoScrollGridView clientInnerGridview,
      @NonNull EditText clientKitchenLeast, @NonNull EditText clientKitchenMost,
      @NonNull TextView clientLevel, @NonNull TextView clientOwnerShipType,
      @NonNull EditText clientPriceLeast, @NonNull EditText clientPriceMost,
      @NonNull TextView clientPropertyType, @NonNull EditText clientRoomLeast,
      @NonNull EditText clientRoomMost, @NonNull NoScrollGridView clientSpecialGridview,
      @NonNull TextView clientStructureType, @NonNull TextView clientSupporting,
      @NonNull EditText clientToiletLeast, @NonNull EditText clientToiletMost,
      @NonNull TextView clientUse) {
    this.rootView = rootView;
    this.clientAgeLeast = clientAgeLeast;
    this.clientAgeMost = clientAgeMost;
    this.clientAreaLeast = clientAreaLeast;
    this.clientAreaMost = clientAreaMost;
    this.clientBalconyLeast = clientBalconyLeast;
    this.clientBalconyMost = clientBalconyMost;
    this.clientBusiness = clientBusiness;
    this.clientCommunity = clientCommunity;
    this.clientDecoration = clientDecoration;
    this.clientDescription = clientDescription;
    this.clientDirection = clientDirection;
    this.clientDistrict = clientDistrict;
    this.clientFeatureGridview = clientFeatureGridview;
    this.clientFloorLeast = clientFloorLeast;
    this.clientFloorMost = clientFloorMost;
    this.clientHallLeast = clientHallLeast;
    this.clientHallMost = clientHallMost;
    this.clientInnerGridview = clientInnerGridview;
    this.clientKitchenLeast = clientKitchenLeast;
    this.clientKitchenMost = clientKitchenMost;
    this.clientLevel = clientLevel;
    this.clientOwnerShipType = clientOwnerShipType;
    this.clientPriceLeast = clientPriceLeast;
    this.clientPriceMost = clientPriceMost;
    this.clientPropertyType = clientPropertyType;
    this.clientRoomLeast = clientRoomLeast;
    this.clientRoomMost = clientRoomMost;
    this.clientSpecialGridview = clientSpecialGridview;
    this.clientStructureType = clientStructureType;
    this.clientSupporting = clientSupporting;
    this.clientToiletLeast = clientToiletLeast;
    this.clientToiletMost = clientToiletMost;
    this.clientUse = clientUse;
  }

  /**
   * Overrides the ViewBinding method with the narrower ScrollView return type, which Java allows
   * as a covariant return.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoClientrequirementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated ScrollView gets no layout parameters from its own layout_
    // attributes, and it stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoClientrequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's ScrollView root
    // rather than the parent, which is what bind casts and searches.
    View root = inflater.inflate(R.layout.info_clientrequirement, parent, false);
    // attachToParent true requires a non-null parent; addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoClientrequirementBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its last value survives the break and can name
    // the missing view.
    int id;
    // Each lookup sets id first and breaks out on null. The return inside is the block's only
    // normal exit, so the code after it runs only on failure.
    missingId: {
      id = R.id.clientAgeLeast;
      // findChildViewById searches the views below rootView. Its generic result is cast to the
      // declared type at this assignment, so a view of the wrong class fails with
      // ClassCastException rather than taking the missing-view path.
      EditText clientAgeLeast = ViewBindings.findChildViewById(rootView, id);
      if (clientAgeLeast == null) {
        break missingId;
      }

      id = R.id.clientAgeMost;
      EditText clientAgeMost = ViewBindings.findChildViewById(rootView, id);
      if (clientAgeMost == null) {
        break missingId;
      }

      id = R.id.clientAreaLeast;
      EditText clientAreaLeast = ViewBindings.findChildViewById(rootView, id);
      if (clientAreaLeast == null) {
        break missingId;
      }

      id = R.id.clientAreaMost;
      EditText clientAreaMost = ViewBindings.findChildViewById(rootView, id);
      if (clientAreaMost == null) {
        break missingId;
      }

      id = R.id.clientBalconyLeast;
      EditText clientBalconyLeast = ViewBindings.findChildViewById(rootView, id);
      if (clientBalconyLeast == null) {
        break missingId;
      }

      id = R.id.clientBalconyMost;
      EditText clientBalconyMost = ViewBindings.findChildViewById(rootView, id);
      if (clientBalconyMost == null) {
        break missingId;
      }

      id = R.id.clientBusiness;
      TextView clientBusiness = ViewBindings.findChildViewById(rootView, id);
      if (clientBusiness == null) {
        break missingId;
      }

      id = R.id.clientCommunity;
      TextView clientCommunity = ViewBindings.findChildViewById(rootView, id);
      if (clientCommunity == null) {
        break missingId;
      }

      id = R.id.clientDecoration;
      TextView clientDecoration = ViewBindings.findChildViewById(rootView, id);
      if (clientDecoration == null) {
        break missingId;
      }

      id = R.id.clientDescription;
      EditText clientDescription = ViewBindings.findChildViewById(rootView, id);
      if (clientDescription == null) {
        break missingId;
      }

      id = R.id.clientDirection;
      TextView clientDirection = ViewBindings.findChildViewById(rootView, id);
      if (clientDirection == null) {
        break missingId;
      }

      id = R.id.clientDistrict;
      TextView clientDistrict = ViewBindings.findChildViewById(rootView, id);
      if (clientDistrict == null) {
        break missingId;
      }

      // First of the three grid lookups; a view under this id that is not a NoScrollGridView fails
      // at this assignment, not via the break.
      id = R.id.clientFeatureGridview;
      NoScrollGridView clientFeatureGridview = ViewBindings.findChildViewById(rootView, id);
      if (clientFeatureGridview == null) {
        break missingId;
      }

      id = R.id.clientFloorLeast;
      EditText clientFloorLeast = ViewBindings.findChildViewById(rootView, id);
      if (clientFloorLeast == null) {
        break missingId;
      }

      id = R.id.clientFloorMost;
      EditText clientFloorMost = ViewBindings.findChildViewById(rootView, id);
      if (clientFloorMost == null) {
        break missingId;
      }

      id = R.id.clientHallLeast;
      EditText clientHallLeast = ViewBindings.findChildViewById(rootView, id);
      if (clientHallLeast == null) {
        break missingId;
      }

      id = R.id.clientHallMost;
      EditText clientHallMost = ViewBindings.findChildViewById(rootView, id);
      if (clientHallMost == null) {
        break missingId;
      }

      id = R.id.clientInnerGridview;
      NoScrollGridView clientInnerGridview = ViewBindings.findChildViewById(rootView, id);
      if (clientInnerGridview == null) {
        break missingId;
      }

      id = R.id.clientKitchenLeast;
      EditText clientKitchenLeast = ViewBindings.findChildViewById(rootView, id);
      if (clientKitchenLeast == null) {
        break missingId;
      }

      id = R.id.clientKitchenMost;
      EditText clientKitchenMost = ViewBindings.findChildViewById(rootView, id);
      if (clientKitchenMost == null) {
        break missingId;
      }

      id = R.id.clientLevel;
      TextView clientLevel = ViewBindings.findChildViewById(rootView, id);
      if (clientLevel == null) {
        break missingId;
      }

      id = R.id.clientOwnerShipType;
      TextView clientOwnerShipType = ViewBindings.findChildViewById(rootView, id);
      if (clientOwnerShipType == null) {
        break missingId;
      }

      id = R.id.clientPriceLeast;
      EditText clientPriceLeast = ViewBindings.findChildViewById(rootView, id);
      if (clientPriceLeast == null) {
        break missingId;
      }

      id = R.id.clientPriceMost;
      EditText clientPriceMost = ViewBindings.findChildViewById(rootView, id);
      if (clientPriceMost == null) {
        break missingId;
      }

      id = R.id.clientPropertyType;
      TextView clientPropertyType = ViewBindings.findChildViewById(rootView, id);
      if (clientPropertyType == null) {
        break missingId;
      }

      id = R.id.clientRoomLeast;
      EditText clientRoomLeast = ViewBindings.findChildViewById(rootView, id);
      if (clientRoomLeast == null) {
        break missingId;
      }

      id = R.id.clientRoomMost;
      EditText clientRoomMost = ViewBindings.findChildViewById(rootView, id);
      if (clientRoomMost == null) {
        break missingId;
      }

      id = R.id.clientSpecialGridview;
      NoScrollGridView clientSpecialGridview = ViewBindings.findChildViewById(rootView, id);
      if (clientSpecialGridview == null) {
        break missingId;
      }

      id = R.id.clientStructureType;
      TextView clientStructureType = ViewBindings.findChildViewById(rootView, id);
      if (clientStructureType == null) {
        break missingId;
      }

      id = R.id.clientSupporting;
      TextView clientSupporting = ViewBindings.findChildViewById(rootView, id);
      if (clientSupporting == null) {
        break missingId;
      }

      id = R.id.clientToiletLeast;
      EditText clientToiletLeast = ViewBindings.findChildViewById(rootView, id);
      if (clientToiletLeast == null) {
        break missingId;
      }

      id = R.id.clientToiletMost;
      EditText clientToiletMost = ViewBindings.findChildViewById(rootView, id);
      if (clientToiletMost == null) {
        break missingId;
      }

      id = R.id.clientUse;
      TextView clientUse = ViewBindings.findChildViewById(rootView, id);
      if (clientUse == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all thirty-three lookups succeed, so a missing
      // child is always reported before a wrong root type.
      return new InfoClientrequirementBinding((ScrollView) rootView, clientAgeLeast, clientAgeMost,
          clientAreaLeast, clientAreaMost, clientBalconyLeast, clientBalconyMost, clientBusiness,
          clientCommunity, clientDecoration, clientDescription, clientDirection, clientDistrict,
          clientFeatureGridview, clientFloorLeast, clientFloorMost, clientHallLeast, clientHallMost,
          clientInnerGridview, clientKitchenLeast, clientKitchenMost, clientLevel,
          clientOwnerShipType, clientPriceLeast, clientPriceMost, clientPropertyType,
          clientRoomLeast, clientRoomMost, clientSpecialGridview, clientStructureType,
          clientSupporting, clientToiletLeast, clientToiletMost, clientUse);
    }
    // If clientFloorMost and clientUse are both absent, the name resolved here is clientFloorMost,
    // since it is looked up earlier. An id without a resource name would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, for example Missing
    // required view with ID: package:id/clientFloorMost, where package is the resource package.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
