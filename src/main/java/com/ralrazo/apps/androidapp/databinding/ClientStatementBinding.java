/*
 * Holds typed references to the views of the client_statement layout: a CardView root and sixteen
 * TextViews. A caller either inflates the layout through one of the two inflate methods, which
 * both end in bind, or passes an already inflated root straight to bind. bind looks up each child
 * by id and throws on the first one that is absent. Only when all are found does it call the
 * private constructor, so any instance a caller receives has every field filled. The fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.ralrazo.apps.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrazo.apps.androidapp.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ClientStatementBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as CardView rather than as
   * a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView creditlimit;

  @NonNull
  public final TextView debit;

  @NonNull
  public final TextView invoicenumber;

  @NonNull
  public final TextView refdate;

  @NonNull
  public final TextView runtotal;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView trxType;

  @NonNull
  public final TextView txtIv;

  @NonNull
  public final TextView txtRefDate;

  /**
   * Takes views that bind has already found and checked for null; it stores them without any check
   * of its own.
   */
  private ClientStatementBinding(@NonNull CardView rootView, @NonNull TextView balance,
      @NonNull TextView credit, @NonNull TextView creditlimit, @NonNull TextView debit,
      @NonNull TextView invoicenumber, @NonNull TextView refdate, @NonNull TextView runtotal,
      @NonNull TextView textView22, @NonNull TextView textView31, @NonNull TextView textView32,
      @NonNull TextView textView33, @NonNull TextView textView35, @NonNull TextView textView36,
      @NonNull TextView trxType, @NonNull TextView txtIv, @NonNull TextView txtRefDate) {
    this.rootView = rootView;
    this.balance = balance;
    this.credit = credit;
    this.creditlimit = creditlimit;
    this.debit = debit;
    this.invoicenumber = invoicenumber;
    this.refdate = refdate;
    this.runtotal = runtotal;
    this.textView22 = textView22;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.trxType = trxType;
    this.txtIv = txtIv;
    this.txtRefDate = txtRefDate;
  }

  /**
   * The covariant CardView return type lets callers use card-specific methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the layout_ attributes of the root
    // view against, so those attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes false so that it returns the layout's own root, which is what
    // bind expects. Passing parent still lets the inflater build the root's layout params from
    // that parent.
    View root = inflater.inflate(R.layout.client_statement, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientStatementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so when a break leaves the block, id holds
    // the first missing view. For example, if balance is found and credit is not, the break
    // happens with id equal to R.id.credit, and the message names credit.
    missingId: {
      id = R.id.balance;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to
      // TextView on assignment, so a view with this id but another type throws ClassCastException
      // instead of reaching the null check.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.creditlimit;
      TextView creditlimit = ViewBindings.findChildViewById(rootView, id);
      if (creditlimit == null) {
        break missingId;
      }

      id = R.id.debit;
      TextView debit = ViewBindings.findChildViewById(rootView, id);
      if (debit == null) {
        break missingId;
      }

      id = R.id.invoicenumber;
      TextView invoicenumber = ViewBindings.findChildViewById(rootView, id);
      if (invoicenumber == null) {
        break missingId;
      }

      id = R.id.refdate;
      TextView refdate = ViewBindings.findChildViewById(rootView, id);
      if (refdate == null) {
        break missingId;
      }

      id = R.id.runtotal;
      TextView runtotal = ViewBindings.findChildViewById(rootView, id);
      if (runtotal == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.trxType;
      TextView trxType = ViewBindings.findChildViewById(rootView, id);
      if (trxType == null) {
        break missingId;
      }

      id = R.id.txtIv;
      TextView txtIv = ViewBindings.findChildViewById(rootView, id);
      if (txtIv == null) {
        break missingId;
      }

      id = R.id.txtRefDate;
      TextView txtRefDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRefDate == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root itself must be a CardView, or
      // this cast throws ClassCastException.
      return new ClientStatementBinding((CardView) rootView, balance, credit, creditlimit, debit,
          invoicenumber, refdate, runtotal, textView22, textView31, textView32, textView33,
          textView35, textView36, trxType, txtIv, txtRefDate);
    }
    // Reached only through a break. getResourceName gives the full name, such as
    // "com.ralrazo.apps.androidapp:id/balance", so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate methods call bind, so they can also throw this NullPointerException when the
    // layout lacks any of the ids above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
