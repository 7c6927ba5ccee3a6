/*
 * Matches each selected display item to the full Realty with the same id, finds the best realty
 * for each compared value, and passes the result to the view together with the per-realty ids and
 * entities. The winners and all four lists are indexed by selection order, which the detail
 * columns rely on.
 */
package br.com.cynorel.comparerealties;

import br.com.cynorel.comparerealties.source.CompareList;
import br.com.cynorel.lib.R;
import br.com.cynorel.realty.Realty;
import br.com.cynorel.realty.RealtyDisplay;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares the selected realties among those the screen holds, in the selection's order.
 */
public class ComparePresenter implements Compare.Presenter {

    private final Compare.View mView;

    public ComparePresenter(Compare.View view) {
        mView = view;
    }

    @Override
    public void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void compare(List<RealtyDisplay> selected, ArrayList<Realty> realties, int entity) {
        List<Realty> compared = new ArrayList<>();
        List<Integer> entities = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        List<Integer> realtiesEntities = new ArrayList<>();
        // The outer loop runs over the selection, which keeps its order, and the break takes only
        // the first realty with a given id.
        for (RealtyDisplay display : selected) {
            for (Realty realty : realties) {
                if (realty.getId().equals(display.getId())) {
                    compared.add(realty);
                    // The screen's entity, repeated once for each compared realty.
                    entities.add(entity);
                    ids.add(realty.getId());
                    realtiesEntities.add(realty.getEntity());
                    break;
                }
            }
        }

        // Fails when a selected id has no realty in the list or when fewer than two are compared.
        // For example, 3 selected but only 2 found fails, and so does a single selection.
        if (compared.size() != selected.size() || compared.size() < 2) {
            mView.showCompareError(R.string.compare_minimum);
            return;
        }

        // Each winner starts at position 0 and moves only on a strictly better value, so ties keep
        // the earlier realty; with prices 500, 300 and 300, price ends at 1.
        int price = 0, area = 0, bedrooms = 0, vacancies = 0;
        for (int i = 1; i < compared.size(); i++) {
            Realty realty = compared.get(i);
            if (realty.getPrice() < compared.get(price).getPrice()) price = i;
            if (realty.getArea() > compared.get(area).getArea()) area = i;
            if (realty.getBedrooms() > compared.get(bedrooms).getBedrooms()) bedrooms = i;
            if (realty.getVacancies() > compared.get(vacancies).getVacancies()) vacancies = i;
        }
        mView.showCompare(new CompareList(price, area, bedrooms, vacancies), selected, entities, ids, realtiesEntities);
    }
}
