package br.com.cynorel.melhortaxa;

import static br.com.cynorel.TestSupport.snackbarText;
import static br.com.cynorel.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import backend.Backend;
import br.com.cynorel.TestSupport;
import br.com.cynorel.lib.R;
import br.com.cynorel.melhortaxa.details.MelhorTaxaSimulatorDetailsActivity;
import br.com.cynorel.melhortaxa.simulator.MelhorTaxaSimulatorActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MelhorTaxaSimulatorTest {
    private final Backend backend = TestSupport.backend();
    private MelhorTaxaSimulatorActivity activity;

    /**
     * Money is typed as digits whose last two are cents: "30000000" shows as "R$ 300.000,00" and
     * is sent as 300000.0; the realty costs 500000 and the revenue is 15000.
     */
    private void fill(String installments, boolean terms) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MelhorTaxaSimulatorActivity.class)
                .putExtra("br.com.cynorel.ids", 11).putExtra("br.com.cynorel.email", "ana@example.com")
                .putExtra("br.com.cynorel.name", "Ana").putExtra("br.com.cynorel.phone", "12988887777");
        activity = Robolectric.buildActivity(MelhorTaxaSimulatorActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edtRealtyPrice)).setText("50000000");
        ((EditText) activity.findViewById(R.id.edtFinancialPrice)).setText("30000000");
        ((EditText) activity.findViewById(R.id.edtInstallments)).setText(installments);
        ((EditText) activity.findViewById(R.id.edtRevenue)).setText("1500000");
        ((CheckBox) activity.findViewById(R.id.chkTerms)).setChecked(terms);
    }

    private void send() {
        activity.fabButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGoodFormShowsTheComputedOffers() {
        fill("360", true);
        ((Spinner) activity.findViewById(R.id.spinnerOrder)).setSelection(1);
        // The birthday picked as 5 March 1990 is passed on as "5/3/1990", day before month and
        // without zero padding.
        activity.findViewById(R.id.txtBirthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, Calendar.MARCH, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("R$ 300.000,00", ((EditText) activity.findViewById(R.id.edtFinancialPrice)).getText().toString());
        send();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MelhorTaxaSimulatorDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5/3/1990", next.getStringExtra("br.com.cynorel.birthday"));
        assertEquals("300000.0", backend.simulations.get(backend.simulations.size() - 1).get("financialPrice"));
        // Building the details activity from the forwarded intent shows the offers as the first
        // child of the content view, a ListView whose items are strings.
        MelhorTaxaSimulatorDetailsActivity details = Robolectric.buildActivity(MelhorTaxaSimulatorDetailsActivity.class, next).setup().get();
        ListView offers = (ListView) ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0);
        // 300000 in 360 installments: Beta 8.90% a.a. + 60 = 2378.73, Alfa 9.50% + 25 = 2462.62, Gama 10.20% = 2577.92
        assertEquals(3, offers.getAdapter().getCount());
        // Amounts use Brazilian formatting: a non-breaking space after R$, dots for thousands and
        // a comma for decimals.
        assertEquals("Caixa Gama: 10.20% a.a., parcela de R$\u00a02.577,92, total de R$\u00a0928.052,06", offers.getAdapter().getItem(2));
        assertEquals("Banco Beta", ((String) offers.getAdapter().getItem(0)).split(":")[0]);
    }

    @Test
    public void eachInvalidFormShowsItsSnackbarAndSendsNothing() {
        // Counting earlier simulations first lets the last check prove that none of the four bad
        // forms was posted.
        int sent = backend.simulations.size();
        fill("", true);
        send();
        assertEquals(activity.getString(R.string.error_all_fields_must_be_filled), snackbarText(activity));
        // 59 and 421 both fall outside the accepted instalment range, while 420 with the terms box
        // unchecked shows the privacy snackbar instead.
        fill("59", true);
        send();
        assertEquals(activity.getString(R.string.error_melhor_taxa_range), snackbarText(activity));
        fill("421", true);
        send();
        assertEquals(activity.getString(R.string.error_melhor_taxa_range), snackbarText(activity));
        fill("420", false);
        send();
        assertEquals(activity.getString(R.string.error_checked_privacy), snackbarText(activity));
        assertEquals(sent, backend.simulations.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thePrivacyLinkOpensItsUrl() {
        fill("360", true);
        activity.findViewById(R.id.txtPrivacy).performClick();
        // The privacy text opens an ACTION_VIEW intent for the URL held in the
        // melhor_taxa_privacy_url string.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.melhor_taxa_privacy_url), view.getDataString());
    }
}
