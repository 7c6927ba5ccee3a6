/*
 * Binds the simulation form's views into MelhorTaxaSimulatorFragment's fields and clears them
 * again. The constructor resolves every id in source and assigns the typed view; unbind nulls the
 * same eleven fields and the target, after which a further unbind throws.
 */
package br.com.cynorel.melhortaxa.simulator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.cynorel.lib.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MelhorTaxaSimulatorFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private MelhorTaxaSimulatorFragment target;

  @UiThread
  public MelhorTaxaSimulatorFragment_ViewBinding(MelhorTaxaSimulatorFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is absent from source or
    // the view is not of the given class, so the layout must contain all eleven ids.
    target.mEditRealtyPrice = Utils.findRequiredViewAsType(source, R.id.edtRealtyPrice, "field 'mEditRealtyPrice'", EditText.class);
    target.mEditFinancialPrice = Utils.findRequiredViewAsType(source, R.id.edtFinancialPrice, "field 'mEditFinancialPrice'", EditText.class);
    target.mEditInstallments = Utils.findRequiredViewAsType(source, R.id.edtInstallments, "field 'mEditInstallments'", EditText.class);
    target.mEditRevenue = Utils.findRequiredViewAsType(source, R.id.edtRevenue, "field 'mEditRevenue'", EditText.class);
    target.mSpinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'mSpinnerState'", Spinner.class);
    target.mSpinnerOrder = Utils.findRequiredViewAsType(source, R.id.spinnerOrder, "field 'mSpinnerOrder'", Spinner.class);
    target.mChkTerms = Utils.findRequiredViewAsType(source, R.id.chkTerms, "field 'mChkTerms'", CheckBox.class);
    target.mTxtBirthday = Utils.findRequiredViewAsType(source, R.id.txtBirthday, "field 'mTxtBirthday'", TextView.class);
    target.mTxtPrivacy = Utils.findRequiredViewAsType(source, R.id.txtPrivacy, "field 'mTxtPrivacy'", TextView.class);
    target.mTxtTerms = Utils.findRequiredViewAsType(source, R.id.txtTerms, "field 'mTxtTerms'", TextView.class);
    target.companyImageView = Utils.findRequiredViewAsType(source, R.id.companyImageView, "field 'companyImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MelhorTaxaSimulatorFragment target = this.target;
    // Checking before clearing makes a repeated unbind fail loudly rather than pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks the binding as cleared before its fields are nulled.
    this.target = null;

    // Nulling every field lets the fragment outlive its view without holding on to the old views.
    target.mEditRealtyPrice = null;
    target.mEditFinancialPrice = null;
    target.mEditInstallments = null;
    target.mEditRevenue = null;
    target.mSpinnerState = null;
    target.mSpinnerOrder = null;
    target.mChkTerms = null;
    target.mTxtBirthday = null;
    target.mTxtPrivacy = null;
    target.mTxtTerms = null;
    target.companyImageView = null;
  }
}
