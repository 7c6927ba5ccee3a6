/*
 * Checks FilterPreferencesManager on the Robolectric application: setPreferences switches among
 * three separately stored filter sets, and the getters turn stored choices into query values, such
 * as type flags summed, null when nothing is set, and prices and areas parsed from typed text.
 * setUp selects the main set at the start of every test.
 */
package br.com.cynorel.content.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterPreferencesManagerTest {
    /**
     * TYPES and TYPE_VALUES pair by index and the values are powers of two, so a selection reads
     * as their sum: apartment alone gives 2, house plus land gives 1 + 4 = 5.
     */
    private static final String[] TYPES = {"house", "apartment", "land"};
    private static final int[] TYPE_VALUES = {1, 2, 4};
    private static final String[] ORDERS = {"price", "area", "date"};

    private final FilterPreferencesManager manager = new FilterPreferencesManager(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        manager.setPreferences(FilterPreferencesManager.PREF_NAME);
    }

    @Test
    public void theThreeFilterSetsStayApart() {
        // The main set gets order 2 and apartment, the favourite set order 1; the release set,
        // never written, must still read order 0 and all types.
        manager.setOrders(2);
        manager.setType(TYPES, new boolean[]{false, true, false});
        manager.setPreferences(FilterPreferencesManager.PREF_NAME_FAVORITE);
        manager.setOrders(1);
        manager.setPreferences(FilterPreferencesManager.PREF_NAME_RELEASE);
        assertEquals(0, manager.getOrders());
        assertEquals(Integer.valueOf(4095), manager.getType(TYPES, TYPE_VALUES));

        manager.setPreferences(FilterPreferencesManager.PREF_NAME);
        assertEquals("date", manager.getOrder(ORDERS));
        assertEquals(Integer.valueOf(2), manager.getType(TYPES, TYPE_VALUES));
        manager.setPreferences(FilterPreferencesManager.PREF_NAME_FAVORITE);
        assertEquals("area", manager.getOrder(ORDERS));
    }

    @Test
    public void typesAddUpAndNoneMeansAllWhileNoStatusMeansNull() {
        // With no type chosen, or a null selection, getType returns 4095 rather than a sum, while
        // getStatus stays null until a status is set.
        assertEquals(Integer.valueOf(4095), manager.getType(TYPES, TYPE_VALUES));
        manager.setType(TYPES, new boolean[]{true, false, true});
        assertEquals(Integer.valueOf(5), manager.getType(TYPES, TYPE_VALUES));
        manager.setType(TYPES, null);
        assertEquals(Integer.valueOf(4095), manager.getType(TYPES, TYPE_VALUES));

        String[] status = {"launch", "ready"};
        assertNull(manager.getStatus(status, new int[]{1, 2}));
        manager.setStatus(status, new boolean[]{true, true});
        assertEquals(Integer.valueOf(3), manager.getStatus(status, new int[]{1, 2}));
    }

    @Test
    public void condominiumValueIsNullThenZeroForTwoAndOneOtherwise() {
        assertNull(manager.getCondominiumValue());
        manager.setCondominium(2);
        assertEquals(Integer.valueOf(0), manager.getCondominiumValue());
        manager.setCondominium(1);
        assertEquals(Integer.valueOf(1), manager.getCondominiumValue());
    }

    @Test
    public void pricesAndAreasKeepTheirTextAndBadTextRemovesThem() {
        // The first argument becomes the maximum and the second the minimum, each losing its last
        // two digits: "50000099" gives 500000, "150099" gives 1500, and getPrice keeps the typed
        // text.
        manager.setPrice("50000099", "150099");
        assertEquals(Long.valueOf(1500), manager.getPriceMin());
        assertEquals(Long.valueOf(500000), manager.getPriceMax());
        assertEquals("150099", manager.getPrice()[1]);
        // "150099.5" still gives a maximum of 1500 and area "85.5" gives 85, whereas unparsable
        // text such as "abc" clears both price bounds and leaves empty text.
        manager.setPrice("150099.5", "0");
        assertEquals(Long.valueOf(1500), manager.getPriceMax());
        manager.setArea("85.5", "40");
        assertEquals(Integer.valueOf(85), manager.getAreaMax());
        assertEquals(Integer.valueOf(40), manager.getAreaMin());

        manager.setPrice("abc", "0");
        assertNull(manager.getPriceMin());
        assertNull(manager.getPriceMax());
        assertEquals("", manager.getPrice()[0]);
    }

    @Test
    public void heatMapOrderFallsBackToTheSecondEntryAndOrderToTheFirst() {
        assertEquals("area", manager.getHeatMapOrder(ORDERS));
        assertEquals("price", manager.getOrder(ORDERS));
        manager.setHeatMapOrders(2);
        assertEquals("date", manager.getHeatMapOrder(ORDERS));
    }
}
