package br.com.cynorel.favoriterealty;

import static br.com.cynorel.TestSupport.snackbarAction;
import static br.com.cynorel.TestSupport.snackbarText;
import static br.com.cynorel.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import backend.Backend;
import br.com.cynorel.TestSupport;
import br.com.cynorel.lib.R;

import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    private final Backend backend = TestSupport.backend();

    private FavoriteActivity open(long id, boolean signedIn) {
        // The favourite is stored even for the signed-out test; the form later shows notes "Sala
        // ampla", rating 3 and visited unchecked.
        backend.putFavorite("ana-token", id, 2, 3, "Sala ampla", false);
        // Signs in company 1 with the very token the favourite is stored under; without it loading
        // fails, as the last test shows.
        if (signedIn) TestSupport.signIn(RuntimeEnvironment.getApplication(), 1, "ana-token", "MOVING");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavoriteActivity.class)
                .putExtra("realtyId", id).putExtra("entity", 2);
        return Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
    }

    private Map<String, Object> stored(long id) {
        // Favourites are keyed per token and then by "entity:id", e.g. "2:201".
        return backend.favorites.get("ana-token").get("2:" + id);
    }

    /**
     * Waits for any snackbar, checks its text and presses its action; the tests then expect a
     * finishing activity or a set result code.
     */
    private void okOnSnackbar(FavoriteActivity activity, int message) {
        waitUntil(() -> snackbarText(activity) != null);
        assertEquals(activity.getString(message), snackbarText(activity));
        snackbarAction(activity).performClick();
    }

    @Test
    public void loadsThenSavesTheEditedFavourite() {
        FavoriteActivity activity = open(201, true);
        EditText notes = activity.findViewById(R.id.editNotes);
        // The form fills asynchronously, so the notes field must have text before it is read or
        // edited.
        waitUntil(() -> notes.getText().length() > 0);
        assertEquals("Sala ampla", notes.getText().toString());
        assertEquals(3f, ((RatingBar) activity.findViewById(R.id.editRatingBar)).getRating(), 0);
        assertFalse(((CheckBox) activity.findViewById(R.id.editVisitedCheck)).isChecked());

        notes.setText("Visitar de novo");
        ((RatingBar) activity.findViewById(R.id.editRatingBar)).setRating(5);
        ((CheckBox) activity.findViewById(R.id.editVisitedCheck)).setChecked(true);
        activity.fabButton.performClick();
        okOnSnackbar(activity, R.string.favorite_updated);

        assertEquals(5, stored(201).get("rating"));
        assertEquals("Visitar de novo", stored(201).get("observation"));
        assertEquals(true, stored(201).get("visited"));
        // A saved update ends with result code 3, whereas a delete or a failed load ends with 4.
        assertEquals(3, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedSaveOffersRetry() {
        FavoriteActivity activity = open(202, true);
        EditText notes = activity.findViewById(R.id.editNotes);
        waitUntil(() -> notes.getText().length() > 0);
        // Removing the stored record makes the save fail; putting it back before pressing the
        // snackbar's retry action lets the second attempt succeed.
        Map<String, Object> favorite = backend.favorites.get("ana-token").remove("2:202");

        activity.findViewById(R.id.bottomSaveButton).performClick();
        waitUntil(() -> snackbarText(activity) != null);
        assertEquals(activity.getString(R.string.error_favorite_updated), snackbarText(activity));

        backend.favorites.get("ana-token").put("2:202", favorite);
        snackbarAction(activity).performClick();
        waitUntil(() -> activity.getString(R.string.favorite_updated).equals(snackbarText(activity)));
    }

    @Test
    @Config(qualifiers = "large")
    public void onALargeScreenTheBottomButtonShowsAndSaves() {
        FavoriteActivity activity = open(206, true);
        EditText notes = activity.findViewById(R.id.editNotes);
        waitUntil(() -> notes.getText().length() > 0);
        // The large qualifier swaps the save control: the fab is gone and the bottom button is
        // visible and saves the same way.
        assertEquals(View.GONE, activity.fabButton.getVisibility());
        View save = activity.findViewById(R.id.bottomSaveButton);
        assertEquals(View.VISIBLE, save.getVisibility());

        notes.setText("Ampla e clara");
        save.performClick();
        okOnSnackbar(activity, R.string.favorite_updated);
        assertEquals("Ampla e clara", stored(206).get("observation"));
    }

    @Test
    public void deleteAfterYesFinishesWithResult4() {
        FavoriteActivity activity = open(203, true);
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        okOnSnackbar(activity, R.string.favorite_deleted);

        assertEquals(null, stored(203));
        assertEquals(4, shadowOf(activity).getResultCode());
    }

    @Test
    public void todayIsAnInvalidVisitDateButTomorrowIsShown() {
        FavoriteActivity activity = open(204, true);
        activity.findViewById(R.id.buttonSchedule).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Accepting the picker unchanged submits today, which is refused; tomorrow is accepted and
        // the schedule text no longer shows the no-visit message.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.visit_date_invalid), snackbarText(activity));

        activity.findViewById(R.id.buttonSchedule).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.getString(R.string.favorite_no_visit).equals(
                ((android.widget.TextView) activity.findViewById(R.id.textSchedule)).getText().toString()));
    }

    @Test
    public void withoutATokenTheLoadErrorFinishesWithResult4() {
        // Without a token the load fails, and the snackbar's action leaves result code 4.
        FavoriteActivity activity = open(205, false);
        okOnSnackbar(activity, R.string.load_favorite_error);
        assertEquals(4, shadowOf(activity).getResultCode());
    }
}
