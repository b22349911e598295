/*
 * Binds the barginbaseinfo layout to typed view references. The inflate overloads turn the layout
 * resource into a view tree, optionally under a parent, and hand the root to bind. bind finds each
 * required child by resource id and builds an instance that holds them as public final fields.
 * bind can also be called directly on a view tree that is already inflated. The root must be a
 * LinearLayout and every listed id must be present under it; otherwise bind throws instead of
 * returning a partial binding.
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
 * Holds one reference per required view in the layout, plus the root. All fields are final and
 * assigned once in the private constructor, so a binding keeps pointing at the views it was built
 * from even if the tree changes later.
 */
public final class BarginbaseinfoBinding implements ViewBinding {
  /**
   * The view passed to bind, already cast to LinearLayout; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field from here down is non-null once the constructor runs, because bind reaches
   * the constructor only after finding each of them, so callers need no null checks.
   */
  @NonNull
  public final TextView bargainpricetype;

  @NonNull
  public final TextView barginUnitPrice;

  @NonNull
  public final TextView barginUnitPricexing;

  /**
   * Typed as EditText rather than TextView, so callers get EditText methods such as getText
   * returning an Editable without a cast; the same holds for the other EditText fields.
   */
  @NonNull
  public final EditText barginprice;

  @NonNull
  public final TextView barginpricexing;

  @NonNull
  public final TextView bargintype;

  @NonNull
  public final EditText clientAddress;

  @NonNull
  public final TextView clientAddressxing;

  @NonNull
  public final EditText clientCard;

  @NonNull
  public final TextView clientCardxing;

  /**
   * Filled from resource id client_mobile_see. Fields whose ids contain underscores get camel-case
   * names, as with gridTablePhoto, houseMobileSee, llDkje and llPaytype.
   */
  @NonNull
  public final ImageView clientMobileSee;

  @NonNull
  public final EditText clientName;

  @NonNull
  public final TextView clientNamexing;

  @NonNull
  public final TextView clientNum;

  @NonNull
  public final TextView clientNumxing;

  @NonNull
  public final TextView clientPhone;

  @NonNull
  public final TextView clientPhonexing;

  @NonNull
  public final TextView clientfrom;

  @NonNull
  public final TextView clientfromxing;

  @NonNull
  public final EditText contractNum;

  @NonNull
  public final TextView contractNumxing;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView datexing;

  @NonNull
  public final TextView dkje;

  @NonNull
  public final EditText dkjeprice;

  @NonNull
  public final NoScrollGridView gridTablePhoto;

  @NonNull
  public final EditText houseArea;

  @NonNull
  public final TextView houseAreaxing;

  @NonNull
  public final TextView houseFrom;

  @NonNull
  public final TextView houseFromxing;

  @NonNull
  public final ImageView houseMobileSee;

  @NonNull
  public final TextView houseNum;

  @NonNull
  public final TextView houseNumxing;

  /**
   * Container views such as linerent and linetransfer are held as LinearLayout, so a caller can
   * work on the whole group through one reference.
   */
  @NonNull
  public final LinearLayout linerent;

  @NonNull
  public final LinearLayout linetransfer;

  @NonNull
  public final LinearLayout llDkje;

  @NonNull
  public final LinearLayout llPaytype;

  @NonNull
  public final EditText ownerAddress;

  @NonNull
  public final TextView ownerAddressxing;

  @NonNull
  public final EditText ownerCard;

  @NonNull
  public final TextView ownerCardxing;

  @NonNull
  public final EditText ownerName;

  @NonNull
  public final TextView ownerNamexing;

  @NonNull
  public final TextView ownerPhone;

  @NonNull
  public final TextView ownerPhonexing;

  @NonNull
  public final TextView paytype;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView personxing;

  @NonNull
  public final EditText propertyAdress;

  @NonNull
  public final TextView propertyAdressxing;

  @NonNull
  public final EditText propertyNum;

  @NonNull
  public final TextView propertyNumxing;

  @NonNull
  public final TextView rentenddate;

  @NonNull
  public final TextView rentstartdate;

  @NonNull
  public final TextView transferDate;

  @NonNull
  public final TextView transferDatexing;

  @NonNull
  public final TextView xieyixing;

  /**
   * Private, so an instance can only come from bind or from the inflate methods that call it.
   * There are 57 child parameters after rootView, and bind passes them positionally.
   */
  private BarginbaseinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bargainpricetype,
      @NonNull TextView barginUnitPrice,
      @NonNull TextView barginUnitPricexing,
      @NonNull EditText barginprice,
      @NonNull TextView barginpricexing,
      @NonNull TextView bargintype,
      @NonNull EditText clientAddress,
      @NonNull TextView clientAddressxing,
      @NonNull EditText clientCard,
      @NonNull TextView clientCardxing,
      @NonNull ImageView clientMobileSee,
      @NonNull EditText clientName,
      @NonNull TextView clientNamexing,
      @NonNull TextView clientNum,
      @NonNull TextView clientNumxing,
      @NonNull TextView clientPhone,
      @NonNull TextView clientPhonexing,
      @NonNull TextView clientfrom,
      @NonNull TextView clientfromxing,
      @NonNull EditText contractNum,
      @NonNull TextView contractNumxing,
      @NonNull TextView date,
      @NonNull TextView datexing,
      @NonNull TextView dkje,
      @NonNull EditText dkjeprice,
      @NonNull NoScrollGridView gridTablePhoto,
      @NonNull EditText houseArea,
      @NonNull TextView houseAreaxing,
      @NonNull TextView houseFrom,
      @NonNull TextView houseFromxing,
      @NonNull ImageView houseMobileSee,
      @NonNull TextView houseNum,
      @NonNull TextView houseNumxing,
      @NonNull LinearLayout linerent,
      @NonNull LinearLayout linetransfer,
      @NonNull LinearLayout llDkje,
      @NonNull LinearLayout llPaytype,
      @NonNull EditText ownerAddress,
      @NonNull TextView ownerAddressxing,
      @NonNull EditText ownerCard,
      @NonNull TextView ownerCardxing,
      @NonNull EditText ownerName,
      @NonNull TextView ownerNamexing,
      @NonNull TextView ownerPhone,
      @NonNull TextView ownerPhonexing,
      @NonNull TextView paytype,
      @NonNull TextView person,
      @NonNull TextView personxing,
      @NonNull EditText propertyAdress,
      @NonNull TextView propertyAdressxing,
      @NonNull EditText propertyNum,
      @NonNull TextView propertyNumxing,
      @NonNull TextView rentenddate,
      @NonNull TextView rentstartdate,
      @NonNull TextView transferDate,
      @NonNull TextView transferDatexing,
      @NonNull TextView xieyixing) {
    // Each argument is stored unchanged; there are no null checks here because bind calls this
    // only after every lookup has returned a view.
    this.rootView = rootView;
    this.bargainpricetype = bargainpricetype;
    this.barginUnitPrice = barginUnitPrice;
    this.barginUnitPricexing = barginUnitPricexing;
    this.barginprice = barginprice;
    this.barginpricexing = barginpricexing;
    this.bargintype = bargintype;
    this.clientAddress = clientAddress;
    this.clientAddressxing = clientAddressxing;
    this.clientCard = clientCard;
    this.clientCardxing = clientCardxing;
    this.clientMobileSee = clientMobileSee;
    this.clientName = clientName;
    this.clientNamexing = clientNamexing;
    this.clientNum = clientNum;
    this.clientNumxing = clientNumxing;
    this.clientPhone = clientPhone;
    this.clientPhonexing = clientPhonexing;
    this.clientfrom = clientfrom;
    this.clientfromxing = clientfromxing;
    this.contractNum = contractNum;
    this.contractNumxing = contractNumxing;
    this.date = date;
    this.datexing = datexing;
    this.dkje = dkje;
    this.dkjeprice = dkjeprice;
    this.gridTablePhoto = gridTablePhoto;
    this.houseArea = houseArea;
    this.houseAreaxing = houseAreaxing;
    this.houseFrom = houseFrom;
    this.houseFromxing = houseFromxing;
    this.houseMobileSee = houseMobileSee;
    this.houseNum = houseNum;
    this.houseNumxing = houseNumxing;
    this.linerent = linerent;
    this.linetransfer = linetransfer;
    this.llDkje = llDkje;
    this.llPaytype = llPaytype;
    this.ownerAddress = ownerAddress;
    this.ownerAddressxing = ownerAddressxing;
    this.ownerCard = ownerCard;
    this.ownerCardxing = ownerCardxing;
    this.ownerName = ownerName;
    this.ownerNamexing = ownerNamexing;
    this.ownerPhone = ownerPhone;
    this.ownerPhonexing = ownerPhonexing;
    this.paytype = paytype;
    this.person = person;
    this.personxing = personxing;
    this.propertyAdress = propertyAdress;
    this.propertyAdressxing = propertyAdressxing;
    this.propertyNum = propertyNum;
    this.propertyNumxing = propertyNumxing;
    this.rentenddate = rentenddate;
    this.rentstartdate = rentstartdate;
    this.transferDate = transferDate;
    this.transferDatexing = transferDatexing;
    this.xieyixing = xieyixing;
  }

  /**
   * Implements ViewBinding, so generic code can get the root without knowing this layout's fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call; adding it to a second parent while it still has one
    // makes ViewGroup throw IllegalStateException.
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attach, so the root's layout attributes are not
   * turned into layout params and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BarginbaseinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.barginbaseinfo and binds it. When attachToParent is true, parent must be
   * non-null, since the new view is then added to it directly.
   */
  @NonNull
  public static BarginbaseinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params matching its type, but
    // attachToRoot is always false. Attaching through inflate would return the parent instead of
    // the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.barginbaseinfo, parent, false);
    // Attachment is done by hand after inflation so root stays the layout's own view; addView
    // appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id fails here with the exception from bind, which this method
    // does not catch.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the layout's ids, not only one produced by inflate. The
   * view itself must be a LinearLayout, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static BarginbaseinfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; leaves the block at the first one missing.
    int id;
    // A labeled block instead of nested ifs. Each failed lookup breaks out with id still holding
    // the id it tried, and the code after the block, reached only that way, reports it.
    missingId: {
      // Assigning id before each lookup is what makes the error name the right view; if the
      // assignment came after the lookup, the message would report the previous id.
      id = R.id.bargainpricetype;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails with ClassCastException here instead of reaching the missing-id report.
      TextView bargainpricetype = ViewBindings.findChildViewById(rootView, id);
      if (bargainpricetype == null) {
        break missingId;
      }

      id = R.id.barginUnitPrice;
      TextView barginUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (barginUnitPrice == null) {
        break missingId;
      }

      id = R.id.barginUnitPricexing;
      TextView barginUnitPricexing = ViewBindings.findChildViewById(rootView, id);
      if (barginUnitPricexing == null) {
        break missingId;
      }

      id = R.id.barginprice;
      EditText barginprice = ViewBindings.findChildViewById(rootView, id);
      if (barginprice == null) {
        break missingId;
      }

      id = R.id.barginpricexing;
      TextView barginpricexing = ViewBindings.findChildViewById(rootView, id);
      if (barginpricexing == null) {
        break missingId;
      }

      id = R.id.bargintype;
      TextView bargintype = ViewBindings.findChildViewById(rootView, id);
      if (bargintype == null) {
        break missingId;
      }

      id = R.id.clientAddress;
      EditText clientAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientAddress == null) {
        break missingId;
      }

      id = R.id.clientAddressxing;
      TextView clientAddressxing = ViewBindings.findChildViewById(rootView, id);
      if (clientAddressxing == null) {
        break missingId;
      }

      id = R.id.clientCard;
      EditText clientCard = ViewBindings.findChildViewById(rootView, id);
      if (clientCard == null) {
        break missingId;
      }

      id = R.id.clientCardxing;
      TextView clientCardxing = ViewBindings.findChildViewById(rootView, id);
      if (clientCardxing == null) {
        break missingId;
      }

      // Resource id client_mobile_see maps to the field clientMobileSee; the id names, not the
      // field names, are what must exist in the layout.
      id = R.id.client_mobile_see;
      ImageView clientMobileSee = ViewBindings.findChildViewById(rootView, id);
      if (clientMobileSee == null) {
        break missingId;
      }

      id = R.id.clientName;
      EditText clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.clientNamexing;
      TextView clientNamexing = ViewBindings.findChildViewById(rootView, id);
      if (clientNamexing == null) {
        break missingId;
      }

      id = R.id.clientNum;
      TextView clientNum = ViewBindings.findChildViewById(rootView, id);
      if (clientNum == null) {
        break missingId;
      }

      id = R.id.clientNumxing;
      TextView clientNumxing = ViewBindings.findChildViewById(rootView, id);
      if (clientNumxing == null) {
        break missingId;
      }

      id = R.id.clientPhone;
      TextView clientPhone = ViewBindings.findChildViewById(rootView, id);
      if (clientPhone == null) {
        break missingId;
      }

      id = R.id.clientPhonexing;
      TextView clientPhonexing = ViewBindings.findChildViewById(rootView, id);
      if (clientPhonexing == null) {
        break missingId;
      }

      id = R.id.clientfrom;
      TextView clientfrom = ViewBindings.findChildViewById(rootView, id);
      if (clientfrom == null) {
        break missingId;
      }

      id = R.id.clientfromxing;
      TextView clientfromxing = ViewBindings.findChildViewById(rootView, id);
      if (clientfromxing == null) {
        break missingId;
      }

      id = R.id.contractNum;
      EditText contractNum = ViewBindings.findChildViewById(rootView, id);
      if (contractNum == null) {
        break missingId;
      }

      id = R.id.contractNumxing;
      TextView contractNumxing = ViewBindings.findChildViewById(rootView, id);
      if (contractNumxing == null) {
        break missingId;
      }

      // If an id appears more than once under rootView, the lookup returns only the first match it
      // finds, and the other views with that id are never bound.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.datexing;
      TextView datexing = ViewBindings.findChildViewById(rootView, id);
      if (datexing == null) {
        break missingId;
      }

      id = R.id.dkje;
      TextView dkje = ViewBindings.findChildViewById(rootView, id);
      if (dkje == null) {
        break missingId;
      }

      id = R.id.dkjeprice;
      EditText dkjeprice = ViewBindings.findChildViewById(rootView, id);
      if (dkjeprice == null) {
        break missingId;
      }

      // The found view must be a NoScrollGridView or a subclass; any other view class under
      // grid_table_photo fails the inferred cast.
      id = R.id.grid_table_photo;
      NoScrollGridView gridTablePhoto = ViewBindings.findChildViewById(rootView, id);
      if (gridTablePhoto == null) {
        break missingId;
      }

      id = R.id.houseArea;
      EditText houseArea = ViewBindings.findChildViewById(rootView, id);
      if (houseArea == null) {
        break missingId;
      }

      id = R.id.houseAreaxing;
      TextView houseAreaxing = ViewBindings.findChildViewById(rootView, id);
      if (houseAreaxing == null) {
        break missingId;
      }

      id = R.id.houseFrom;
      TextView houseFrom = ViewBindings.findChildViewById(rootView, id);
      if (houseFrom == null) {
        break missingId;
      }

      id = R.id.houseFromxing;
      TextView houseFromxing = ViewBindings.findChildViewById(rootView, id);
      if (houseFromxing == null) {
        break missingId;
      }

      id = R.id.house_mobile_see;
      ImageView houseMobileSee = ViewBindings.findChildViewById(rootView, id);
      if (houseMobileSee == null) {
        break missingId;
      }

      id = R.id.houseNum;
      TextView houseNum = ViewBindings.findChildViewById(rootView, id);
      if (houseNum == null) {
        break missingId;
      }

      id = R.id.houseNumxing;
      TextView houseNumxing = ViewBindings.findChildViewById(rootView, id);
      if (houseNumxing == null) {
        break missingId;
      }

      id = R.id.linerent;
      LinearLayout linerent = ViewBindings.findChildViewById(rootView, id);
      if (linerent == null) {
        break missingId;
      }

      id = R.id.linetransfer;
      LinearLayout linetransfer = ViewBindings.findChildViewById(rootView, id);
      if (linetransfer == null) {
        break missingId;
      }

      // ll_dkje and ll_paytype return the containers, while dkje, dkjeprice and paytype are looked
      // up separately, so each needs its own id in the layout.
      id = R.id.ll_dkje;
      LinearLayout llDkje = ViewBindings.findChildViewById(rootView, id);
      if (llDkje == null) {
        break missingId;
      }

      id = R.id.ll_paytype;
      LinearLayout llPaytype = ViewBindings.findChildViewById(rootView, id);
      if (llPaytype == null) {
        break missingId;
      }

      id = R.id.ownerAddress;
      EditText ownerAddress = ViewBindings.findChildViewById(rootView, id);
      if (ownerAddress == null) {
        break missingId;
      }

      id = R.id.ownerAddressxing;
      TextView ownerAddressxing = ViewBindings.findChildViewById(rootView, id);
      if (ownerAddressxing == null) {
        break missingId;
      }

      id = R.id.ownerCard;
      EditText ownerCard = ViewBindings.findChildViewById(rootView, id);
      if (ownerCard == null) {
        break missingId;
      }

      id = R.id.ownerCardxing;
      TextView ownerCardxing = ViewBindings.findChildViewById(rootView, id);
      if (ownerCardxing == null) {
        break missingId;
      }

      id = R.id.ownerName;
      EditText ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.ownerNamexing;
      TextView ownerNamexing = ViewBindings.findChildViewById(rootView, id);
      if (ownerNamexing == null) {
        break missingId;
      }

      id = R.id.ownerPhone;
      TextView ownerPhone = ViewBindings.findChildViewById(rootView, id);
      if (ownerPhone == null) {
        break missingId;
      }

      id = R.id.ownerPhonexing;
      TextView ownerPhonexing = ViewBindings.findChildViewById(rootView, id);
      if (ownerPhonexing == null) {
        break missingId;
      }

      id = R.id.paytype;
      TextView paytype = ViewBindings.findChildViewById(rootView, id);
      if (paytype == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.personxing;
      TextView personxing = ViewBindings.findChildViewById(rootView, id);
      if (personxing == null) {
        break missingId;
      }

      id = R.id.propertyAdress;
      EditText propertyAdress = ViewBindings.findChildViewById(rootView, id);
      if (propertyAdress == null) {
        break missingId;
      }

      id = R.id.propertyAdressxing;
      TextView propertyAdressxing = ViewBindings.findChildViewById(rootView, id);
      if (propertyAdressxing == null) {
        break missingId;
      }

      id = R.id.propertyNum;
      EditText propertyNum = ViewBindings.findChildViewById(rootView, id);
      if (propertyNum == null) {
        break missingId;
      }

      id = R.id.propertyNumxing;
      TextView propertyNumxing = ViewBindings.findChildViewById(rootView, id);
      if (propertyNumxing == null) {
        break missingId;
      }

      id = R.id.rentenddate;
      TextView rentenddate = ViewBindings.findChildViewById(rootView, id);
      if (rentenddate == null) {
        break missingId;
      }

      id = R.id.rentstartdate;
      TextView rentstartdate = ViewBindings.findChildViewById(rootView, id);
      if (rentstartdate == null) {
        break missingId;
      }

      id = R.id.transferDate;
      TextView transferDate = ViewBindings.findChildViewById(rootView, id);
      if (transferDate == null) {
        break missingId;
      }

      id = R.id.transferDatexing;
      TextView transferDatexing = ViewBindings.findChildViewById(rootView, id);
      if (transferDatexing == null) {
        break missingId;
      }

      // Last of the 57 lookups. The order matters only when several ids are missing: the first
      // absent one in this sequence is the one reported.
      id = R.id.xieyixing;
      TextView xieyixing = ViewBindings.findChildViewById(rootView, id);
      if (xieyixing == null) {
        break missingId;
      }

      // Reached only when all 57 lookups succeeded. Arguments must follow the constructor's
      // parameter order exactly; many are TextViews, so swapping two of them still compiles but
      // binds each field to the wrong view.
      return new BarginbaseinfoBinding((LinearLayout) rootView, bargainpricetype, barginUnitPrice,
          barginUnitPricexing, barginprice, barginpricexing, bargintype, clientAddress,
          clientAddressxing, clientCard, clientCardxing, clientMobileSee, clientName, clientNamexing,
          clientNum, clientNumxing, clientPhone, clientPhonexing, clientfrom, clientfromxing,
          contractNum, contractNumxing, date, datexing, dkje, dkjeprice, gridTablePhoto, houseArea,
          houseAreaxing, houseFrom, houseFromxing, houseMobileSee, houseNum, houseNumxing, linerent,
          linetransfer, llDkje, llPaytype, ownerAddress, ownerAddressxing, ownerCard,
          ownerCardxing, ownerName, ownerNamexing, ownerPhone, ownerPhonexing, paytype, person,
          personxing, propertyAdress, propertyAdressxing, propertyNum, propertyNumxing, rentenddate,
          rentstartdate, transferDate, transferDatexing, xieyixing);
    }
    // Labels and variables live in separate namespaces, so reusing missingId as a String is legal.
    // getResourceName returns the full package:type/entry form; for a missing clientName, the name
    // ends in id/clientName.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate never receive a partial
    // binding; a caller that wants to recover must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
