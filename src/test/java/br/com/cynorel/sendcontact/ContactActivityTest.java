/*
 * Robolectric tests of ContactActivity. open() starts the activity with a Realty in the REALTY
 * extra, type() fills fields, and sendAndWait() clicks fabButton and returns what the backend
 * recorded, so open() must come first. MovingPreferences values set before open() decide whether a
 * rating screen follows a send.
 */
package br.com.cynorel.sendcontact;

import static br.com.cynorel.TestSupport.snackbarAction;
import static br.com.cynorel.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import backend.Backend;
import br.com.cynorel.TestSupport;
import br.com.cynorel.content.preferences.MovingPreferences;
import br.com.cynorel.lib.R;
import br.com.cynorel.realty.Realty;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    private final Backend backend = TestSupport.backend();
    private final MovingPreferences preferences = MovingPreferences.getInstance(RuntimeEnvironment.getApplication());
    private ActivityController<ContactActivity> controller;
    private ContactActivity activity;

    /**
     * The controller is kept so a test can recreate the same activity later.
     */
    private void open(long realtyId) {
        Realty realty = new Gson().fromJson("{id:" + realtyId + ",entity:3,reference:'AP-12',company:{id:1}}", Realty.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class).putExtra("REALTY", realty);
        controller = Robolectric.buildActivity(ContactActivity.class, intent).setup();
        activity = controller.get();
    }

    /**
     * setText fires the field's text watchers, so phone digits are reformatted as they are set.
     */
    private void type(int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * Remembers the count before clicking so the new entry is the one at that index. It also waits
     * for a toast, so the activity has reacted to the answer before any assert.
     */
    private Map<String, String> sendAndWait() {
        int sent = backend.contacts.size();
        activity.fabButton.performClick();
        waitUntil(() -> backend.contacts.size() > sent && ShadowToast.getTextOfLatestToast() != null);
        return backend.contacts.get(sent);
    }

    @Test
    public void aCompleteFormIsSentAndTheActivityFinishes() {
        // With the contact marked sent and no openings counted, no rating screen is expected and
        // the activity finishes right after sending.
        preferences.setContactSent();
        preferences.setOpenedTimes(0);
        open(11);
        type(R.id.mail_name, "Ana Souza");
        type(R.id.mail_email, "ana@example.com");
        type(R.id.mail_cellphone, "12988887777");
        Map<String, String> contact = sendAndWait();

        assertEquals("Ana Souza", contact.get("name"));
        // Eleven digits come out as (12) 98888-7777, and the untouched phone field is sent as an
        // empty string.
        assertEquals("(12) 98888-7777", contact.get("cellphone"));
        assertEquals("", contact.get("phone"));
        // Realty id 11 and entity 3 from open() are sent as strings.
        assertEquals("11", contact.get("entityId"));
        assertEquals("3", contact.get("entity"));
        assertEquals(activity.getString(R.string.message_send_contact), contact.get("message"));
        assertEquals("Obrigado, Ana Souza! Um corretor responderá em breve.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void anEmptyNameAndABadEmailShowTheirErrorsAndSendNothing() {
        open(11);
        type(R.id.mail_email, "ana@");
        type(R.id.mail_telephone, "1233334444");
        int sent = backend.contacts.size();
        // Nothing is awaited: validation is expected to refuse the form at once and add no backend
        // entry.
        activity.fabButton.performClick();

        assertEquals("Preencha o campo Nome", ((TextInputLayout) activity.findViewById(R.id.mail_name_lay)).getError().toString());
        assertEquals("E-mail inválido", ((TextInputLayout) activity.findViewById(R.id.mail_email_lay)).getError().toString());
        // The ten-digit telephone is formatted even though the send was refused.
        assertEquals("(12) 3333-4444", ((EditText) activity.findViewById(R.id.mail_telephone)).getText().toString());
        assertEquals(sent, backend.contacts.size());
    }

    /**
     * Counts five openings and leaves the contact-sent flag alone, the state in which a send is
     * expected to bring up the rating screen.
     */
    private void sendAFirstContact() {
        preferences.setOpenedTimes(5);
        open(11);
        type(R.id.mail_name, "Ana Souza");
        type(R.id.mail_email, "ana@example.com");
        type(R.id.mail_telephone, "1233334444");
        sendAndWait();
    }

    @Test
    public void aFirstSendAsksToRateTheAppThenFinishes() {
        sendAFirstContact();
        ((Button) activity.findViewById(R.id.rateNo)).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(preferences.getContactSent());
    }

    @Test
    public void theRateAppScreenOutlivesARecreation() {
        sendAFirstContact();
        // recreate() destroys and rebuilds the activity, and the rating screen must come back with
        // fabButton hidden.
        activity = controller.recreate().get();
        assertEquals(View.GONE, activity.fabButton.getVisibility());
        ((Button) activity.findViewById(R.id.rateYes)).performClick();
        // rateYes is expected to start an ACTION_VIEW intent and then finish with RESULT_OK.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aFailedSendOffersRetry() {
        // Realty id -1 makes the send fail, so a retry action is expected on the snackbar.
        open(-1);
        type(R.id.mail_name, "Ana Souza");
        type(R.id.mail_email, "ana@example.com");
        type(R.id.mail_telephone, "1233334444");
        activity.fabButton.performClick();
        waitUntil(() -> snackbarAction(activity) != null);
        // idleFor advances Robolectric's clock by a second, running tasks posted with delays up to
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.retry), ((Button) snackbarAction(activity)).getText().toString());
    }

    @Test
    @Config(qualifiers = "sw720dp")
    public void onA10InchTabletTheSelectedAgentsGetTheContact() {
        preferences.setContactSent();
        preferences.setOpenedTimes(0);
        open(11);
        RecyclerView agents = activity.findViewById(R.id.mail_agents);
        // Agents arrive asynchronously, so the test waits until the adapter is set and rows are
        // laid out.
        waitUntil(() -> agents.getAdapter() != null && agents.getChildCount() > 0);
        assertEquals(2, agents.getAdapter().getItemCount());
        agents.getChildAt(0).performClick();
        type(R.id.mail_name, "Ana Souza");
        type(R.id.mail_email, "ana@example.com");
        type(R.id.mail_telephone, "1233334444");

        // Each selected agent's e-mail is sent followed by a semicolon, so one selected agent
        // gives one address and one semicolon.
        assertEquals("carlos@example.com;", sendAndWait().get("emails"));
    }
}
