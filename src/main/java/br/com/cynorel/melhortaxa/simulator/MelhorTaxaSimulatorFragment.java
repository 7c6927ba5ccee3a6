/*
 * Collects a mortgage-rate simulation form (property value, financed amount, installment count,
 * income, birth date, state and result order), validates it and hands the raw text to the
 * presenter. Listeners wired in onCustomCreateView drive the screen. The host activity's floating
 * button sends the form. The birthday text opens a date picker whose onDateSet fills mDay, mMonth
 * and mYear. The privacy and terms texts ask the presenter for a URL, which comes back through
 * openUrl. On showSuccess, the results, the form values and contact extras from the host
 * activity's intent go to the details screen.
 */
package br.com.cynorel.melhortaxa.simulator;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.cynorel.AbstractFragment;
import br.com.cynorel.lib.R;
import br.com.cynorel.melhortaxa.data.MelhorTaxaDisplay;
import br.com.cynorel.melhortaxa.details.MelhorTaxaSimulatorDetailsActivity;
import br.com.cynorel.text.NumberTextWatcher;
import br.com.cynorel.utils.ActivityUtils;
import br.com.cynorel.utils.LazyImageLoader;
import br.com.cynorel.utils.SnackbarHelper;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MelhorTaxaSimulatorFragment extends AbstractFragment<MelhorTaxaSimulator.Presenter>
        implements MelhorTaxaSimulator.View {


    @BindView(R.id.edtRealtyPrice)
    EditText mEditRealtyPrice;

    @BindView(R.id.edtFinancialPrice)
    EditText mEditFinancialPrice;

    @BindView(R.id.edtInstallments)
    EditText mEditInstallments;

    @BindView(R.id.edtRevenue)
    EditText mEditRevenue;

    @BindView(R.id.spinnerState)
    Spinner mSpinnerState;

    @BindView(R.id.spinnerOrder)
    Spinner mSpinnerOrder;

    @BindView(R.id.chkTerms)
    CheckBox mChkTerms;

    @BindView(R.id.txtBirthday)
    TextView mTxtBirthday;

    @BindView(R.id.txtPrivacy)
    TextView mTxtPrivacy;

    @BindView(R.id.txtTerms)
    TextView mTxtTerms;

    @BindView(R.id.companyImageView)
    ImageView companyImageView;

    /**
     * Birth date sent with the request. These defaults stay in use until a date is picked. After
     * onDateSet, mMonth is zero-based (0–11) as the picker delivers it; the request takes it
     * unchanged.
     */
    private int mDay = 1, mMonth = 1, mYear = 1969;

    public static MelhorTaxaSimulatorFragment newInstance() {
        return new MelhorTaxaSimulatorFragment();
    }

    /**
     * @return the layout resource for the view
     */
    @Override
    public int getLayoutRes() {
        return R.layout.melhor_taxa_simulator_frag;
    }

    @Override
    public int getMainView() {
        return R.id.melhorTaxaLayout;
    }

    @Override
    public void onCustomCreateView(View root, ViewGroup container) {
        // Spinner Drop down elements
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.state_options, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerState.setAdapter(adapter);
        ArrayAdapter<CharSequence> adapterOrder = ArrayAdapter.createFromResource(getActivity(),
                R.array.order_options, android.R.layout.simple_spinner_item);
        adapterOrder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerOrder.setAdapter(adapterOrder);
        // Casts the host activity, so this fragment works only inside MelhorTaxaSimulatorActivity;
        // any other host throws ClassCastException here.
        FloatingActionButton fabButton = ((MelhorTaxaSimulatorActivity) getActivity()).fabButton;
        fabButton.setImageResource(R.drawable.ic_action_send);
        fabButton.setVisibility(View.VISIBLE);
        fabButton.setOnClickListener(sendListener);

        mTxtBirthday.setOnClickListener(birthdayListener);
        mTxtPrivacy.setOnClickListener(privacyListener);
        mTxtTerms.setOnClickListener(termsListener);

        // The three money fields share one display pattern and one symbol set, so their text holds
        // currency formatting when it is read on send.
        mEditRealtyPrice.addTextChangedListener(new NumberTextWatcher(mEditRealtyPrice, "R$ #,##0.00",
                "[R$ ,.]", true, true));
        mEditFinancialPrice.addTextChangedListener(new NumberTextWatcher(mEditFinancialPrice, "R$ #,##0.00",
                "[R$ ,.]", true, true));
        mEditRevenue.addTextChangedListener(new NumberTextWatcher(mEditRevenue, "R$ #,##0.00",
                "[R$ ,.]", true, true));

        // Branding comes from mManager: its menu color fills the logo background while the logo
        // URL loads into the same view.
        companyImageView.setBackgroundColor(mManager.getBackgroundMenuColor());
        LazyImageLoader.getInstance(getContext()).displayImage(
                mManager.getLogoUrl(), companyImageView);
    }

    /**
     * Only a form that passes validateForm reaches the presenter. Amounts go as typed text, the
     * state as the selected item's text and the order as its position. The day is not sent.
     */
    private View.OnClickListener sendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (validateForm()) {
                mPresenter.request(
                        mEditRealtyPrice.getText().toString(), mEditFinancialPrice.getText().toString(),
                        mEditInstallments.getText().toString(), mEditRevenue.getText().toString(),
                        mMonth, mYear, (String) mSpinnerState.getSelectedItem(), mSpinnerOrder.getSelectedItemPosition());
            }
        }
    };

    private View.OnClickListener privacyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPresenter.requestUrlPrivacy();
        }
    };

    private View.OnClickListener termsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPresenter.requestUrlTerms();
        }
    };

    private View.OnClickListener birthdayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPickerDialog();
        }
    };


    /**
     * Builds a date dialog with this fragment as its date-set listener.
     */
    private void showPickerDialog() {
        final Calendar now = Calendar.getInstance();
        // These locals shadow the fields, so the dialog always opens on today's date and the
        // stored birth date changes only in onDateSet.
        int mYear = now.get(Calendar.YEAR), mMonth = now.get(Calendar.MONTH), mDay = now.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.AlertDialogTheme, this, mYear, mMonth, mDay);
        // Caps the picker at the current moment, so a future birth date cannot be chosen.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();

    }


    /**
     * Checks run in order and stop at the first failure, which shows its own snackbar and returns
     * false. Empty fields are checked first, then the installment range, then the terms box.
     */
    private boolean validateForm() {
        if (mEditRealtyPrice.getText().toString().isEmpty() || mEditFinancialPrice.getText().toString().isEmpty()
                || mEditInstallments.getText().toString().isEmpty() || mEditRevenue.getText().toString().isEmpty()) {
            SnackbarHelper.show(getActivity(), R.id.melhorTaxaLayout, R.string.error_all_fields_must_be_filled,
                    Snackbar.LENGTH_LONG, "Ok", null);
            return false;
        } else {
            // Installments must lie in 60–420 inclusive: 59 and 421 are rejected, 60, 360 and 420
            // pass.
            int installments = Integer.parseInt(mEditInstallments.getText().toString());
            if (installments < 60 || installments > 420) {
                SnackbarHelper.show(getActivity(), R.id.melhorTaxaLayout, R.string.error_melhor_taxa_range,
                        Snackbar.LENGTH_LONG, "Ok", null);
                return false;
            } else if (!mChkTerms.isChecked()) {
                SnackbarHelper.show(getActivity(), R.id.melhorTaxaLayout, R.string.error_checked_privacy,
                        Snackbar.LENGTH_LONG, "Ok", null);
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void openUrl(String url) {
        // Hands the URL from the presenter to whatever activity handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }


    @Override
    public void showSuccess(List<MelhorTaxaDisplay> data) {
        Intent simulatorResultIntent = new Intent(getActivity().getApplicationContext(), MelhorTaxaSimulatorDetailsActivity.class);
        // Wrapping the list in an ArrayList selects the Serializable overload of putExtra, since
        // ArrayList is Serializable.
        simulatorResultIntent.putExtra("br.com.cynorel.data", new ArrayList(data));
        // The user id, email, name and phone are not entered on this screen; they are copied from
        // the extras that started the host activity.
        simulatorResultIntent.putExtra("br.com.cynorel.ids", getActivity().getIntent().getExtras().getInt("br.com.cynorel.ids"));
        simulatorResultIntent.putExtra("br.com.cynorel.email", getActivity().getIntent().getExtras().getString("br.com.cynorel.email"));
        simulatorResultIntent.putExtra("br.com.cynorel.name", getActivity().getIntent().getExtras().getString("br.com.cynorel.name"));
        simulatorResultIntent.putExtra("br.com.cynorel.phone", getActivity().getIntent().getExtras().getString("br.com.cynorel.phone"));
        // No zero padding, and the zero-based picker month is counted from 1. Picking 5 March 1990
        // gives "5/3/1990".
        simulatorResultIntent.putExtra("br.com.cynorel.birthday", String.format("%d/%d/%d", mDay, mMonth + 1, mYear));
        // The form values are forwarded as displayed text, currency formatting included.
        simulatorResultIntent.putExtra("valorImovel", mEditRealtyPrice.getText().toString());
        simulatorResultIntent.putExtra("valorFinanciamento", mEditFinancialPrice.getText().toString());
        simulatorResultIntent.putExtra("parcelas", mEditInstallments.getText().toString());
        simulatorResultIntent.putExtra("renda", mEditRevenue.getText().toString());
        startActivity(simulatorResultIntent);
        ActivityUtils.setAnimationOnClosed(this);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The calendar starts at the current time, and only year, month and day are replaced. The
        // label is built from that instant, formatted for the device locale with the year shown.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        mYear = year;
        mMonth = month;
        mDay = day;
        String dateTime = DateUtils.formatDateTime(getActivity(), cal.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
        mTxtBirthday.setText(dateTime);
    }
}
