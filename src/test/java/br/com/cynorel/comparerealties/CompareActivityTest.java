/*
 * Drives CompareActivity under Robolectric with four realties parsed from JSON: picking rows,
 * pressing compare, and checking the snackbars for too few or too many picks, the switch to a
 * horizontal side-by-side list, the share intent, back navigation and the details intent opened
 * from a header. Each test calls open first, and every click is followed by idling the main looper
 * so posted work finishes before the assertions.
 */
package br.com.cynorel.comparerealties;

import static br.com.cynorel.TestSupport.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.detailsrealties.details.DetailsRealtiesActivity;
import br.com.cynorel.lib.R;
import br.com.cynorel.realty.Realty;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompareActivityTest {
    /**
     * All four realties carry entity 3 while the intent passes entity 1; the share links use each
     * realty's own entity, but the details intent carries 1.
     */
    private static final String[] REALTIES = {
            "{id:11,entity:3,type:'Casa',neighborhood:'Centro',price:500000,area:120,bedrooms:3,vacancies:2,latitude:-23.18,longitude:-45.88}",
            "{id:12,entity:3,type:'Apartamento',neighborhood:'Aquarius',price:420000,area:90,bedrooms:2,vacancies:1,latitude:-23.21,longitude:-45.91}",
            "{id:13,entity:3,type:'Sobrado',neighborhood:'Urbanova',price:800000,area:200,bedrooms:4,vacancies:3,latitude:-23.19,longitude:-45.95}",
            "{id:14,entity:3,type:'Casa',neighborhood:'Jardim',price:300000,area:70,bedrooms:2,vacancies:1,latitude:-23.17,longitude:-45.86}"};

    private CompareActivity activity;
    private RecyclerView list;

    private void open() {
        ArrayList<Realty> realties = new ArrayList<>();
        for (String json : REALTIES) realties.add(new Gson().fromJson(json, Realty.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompareActivity.class)
                .putExtra(CompareActivity.KEY_LIST_REALTIES, realties).putExtra(CompareActivity.KEY_ENTITY, 1);
        activity = Robolectric.buildActivity(CompareActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.compareList);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so every
        // position clicked must be on screen; aFourthPickHitsTheLimit needs all four.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private void compare() {
        activity.findViewById(R.id.compareButtonLG).performClick();
        idle();
    }

    @Test
    public void comparingOneRealtyAsksForTwo() {
        open();
        click(0);
        compare();
        // A single pick is refused with the minimum snackbar, and the picking adapter stays in
        // place.
        assertEquals(activity.getString(R.string.compare_minimum), snackbarText(activity));
        assertTrue(list.getAdapter() instanceof CompareAdapter);
    }

    @Test
    public void aFourthPickHitsTheLimit() {
        open();
        for (int i = 0; i < 4; i++) click(i);
        // The fourth click is refused with the limit snackbar, and only the first three picks stay
        // selected.
        assertEquals(activity.getString(R.string.compare_limit), snackbarText(activity));
        assertEquals(3, ((CompareAdapter) list.getAdapter()).getSelected().size());
    }

    @Test
    public void twoRealtiesSideBySideThenShareAndBack() {
        open();
        // Index 2 is picked before index 1; position 0 of the detail list is then Sobrado, whose
        // header joins type and neighbourhood with " - ".
        click(2);
        click(1);
        compare();

        assertTrue(list.getAdapter() instanceof CompareDetailAdapter);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        assertEquals(View.GONE, activity.findViewById(R.id.buttonsBar).getVisibility());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Sobrado - Urbanova", ((TextView) first.findViewById(R.id.compareHeader)).getText().toString());
        // The company's secondary colour marks the better value per row: price in the second
        // column (420000 against 800000), area in the first (200 against 90).
        int best = new CompanyPreferencesManager(activity).getSecondaryColor();
        assertEquals(best, ((TextView) second.findViewById(R.id.comparePrice)).getCurrentTextColor());
        assertEquals(best, ((TextView) first.findViewById(R.id.compareArea)).getCurrentTextColor());

        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_share).isVisible());
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT; its text must hold a link with
        // id and entity for each picked realty.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("id=13&entity=3") && text.contains("id=12&entity=3"));

        // The first home press returns to picking with both selections kept and the share item
        // hidden; only the second press finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(list.getAdapter() instanceof CompareAdapter);
        assertEquals(2, ((CompareAdapter) list.getAdapter()).getSelected().size());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_share).isVisible());
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aHeaderOpensThatRealtysDetails() {
        open();
        click(0);
        click(3);
        compare();
        // Position 1 is index 3 (id 14); its details intent carries the activity's entity 1, the
        // realty id as listing_id and its coordinates.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.compareHeader).performClick();

        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsRealtiesActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("entity", 0));
        assertEquals(14, details.getIntExtra("listing_id", 0));
        assertEquals(-23.17, details.getDoubleExtra("latitude", 0), 0);
        assertEquals(-45.86, details.getDoubleExtra("longitude", 0), 0);
    }
}
