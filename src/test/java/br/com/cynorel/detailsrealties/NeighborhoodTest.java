package br.com.cynorel.detailsrealties;

import static br.com.cynorel.TestSupport.snackbarText;
import static br.com.cynorel.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.cynorel.AbstractMapFragment;
import br.com.cynorel.TestSupport;
import br.com.cynorel.detailsrealties.details.DetailsRealtiesActivity;
import br.com.cynorel.detailsrealties.neighborhood.InfoMapAdapter;
import br.com.cynorel.lib.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NeighborhoodTest {

    private DetailsRealtiesActivity open(double latitude) {
        TestSupport.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsRealtiesActivity.class)
                .putExtra("latitude", latitude).putExtra("longitude", -45.8872);
        return Robolectric.buildActivity(DetailsRealtiesActivity.class, intent).setup().get();
    }

    private static GoogleMap map(DetailsRealtiesActivity activity) throws Exception {
        // getDeclaredField finds the field only on AbstractMapFragment itself, so the fragment in
        // contentFrame must be that class or a subclass of it.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        Field field = AbstractMapFragment.class.getDeclaredField("mGoogleMap");
        field.setAccessible(true);
        return (GoogleMap) field.get(fragment);
    }

    /**
     * Each title gets a trailing ';', so the result depends on marker order and an empty list
     * gives "".
     */
    private static String titles(List<Marker> markers) {
        StringBuilder titles = new StringBuilder();
        for (Marker marker : markers) titles.append(marker.getTitle()).append(';');
        return titles.toString();
    }

    @Test
    public void aNewCategoryReplacesThePlacesOnTheMap() throws Exception {
        DetailsRealtiesActivity activity = open(-23.1791);
        GoogleMap map = map(activity);
        InfoMapAdapter adapter = (InfoMapAdapter) map.getInfoWindowAdapter();
        // The first category loads two schools; the test then checks their titles, one info-window
        // address and a camera centred on the realty's latitude.
        waitUntil(() -> adapter.getMarkers().size() == 2);
        List<Marker> schools = new ArrayList<>(adapter.getMarkers().keySet());
        assertEquals("Escola Estadual Central;Colégio Vale;", titles(schools));
        assertTrue(map.getMarkers().containsAll(schools));
        TextView address = adapter.getInfoContents(schools.get(0)).findViewById(R.id.infoAddress);
        assertEquals("Rua Sete de Setembro, 100", address.getText().toString());
        assertEquals(-23.1791, map.getCameraPosition().target.latitude, 0);

        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        // After selecting position 1, both the adapter and the map hold only the single new place,
        // with no school markers left over.
        waitUntil(() -> titles(new ArrayList<>(adapter.getMarkers().keySet())).equals("Cantina Bella;"));
        assertEquals("Cantina Bella;", titles(map.getMarkers()));
    }

    @Test
    public void noPlacesShowsTheEmptySnackbar() {
        DetailsRealtiesActivity activity = open(-23.1791);
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(3);
        // Category 3 brings back no places, so the empty-result snackbar appears instead of
        // markers.
        waitUntil(() -> activity.getString(R.string.error_foursquare_empty).equals(snackbarText(activity)));
    }

    @Test
    public void aRefusedSearchShowsTheErrorSnackbar() {
        DetailsRealtiesActivity activity = open(95);
        waitUntil(() -> activity.getString(R.string.error_neighborhood).equals(snackbarText(activity)));
    }
}
