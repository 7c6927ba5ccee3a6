/*
 * Turns a Realty into a RealtyDisplay. Numbers are formatted with the pt-BR locale, and the title,
 * area and count texts come from string and plural resources of the given Context.
 */
package br.com.cynorel.realty;

import android.content.Context;

import br.com.cynorel.lib.R;

import com.google.common.base.Function;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats a realty for the lists: "Apartamento - Centro", "R$ 450.000,00", "80 m²", "2 quartos".
 */
public class ToRealtyDisplay implements Function<Realty, RealtyDisplay> {

    /**
     * Brazilian formatting: a comma for decimals, a dot for thousands, and the real as the
     * currency.
     */
    private static final Locale BRAZIL = new Locale("pt", "BR");

    private final Context mContext;

    public ToRealtyDisplay(Context context) {
        mContext = context;
    }

    @Override
    public RealtyDisplay apply(Realty realty) {
        // Formatters are created on each call. For example, a price of 450000 formats as "R$
        // 450.000,00". The integer format rounds the area, so 80.4 gives "80". A missing price or
        // area shows as 0, because the getters map null to 0. The plural form is picked by the
        // same count that is inserted into the text.
        return new RealtyDisplay(realty.getId(),
                mContext.getString(R.string.realty_title, realty.getType(), realty.getNeighborhood()),
                NumberFormat.getCurrencyInstance(BRAZIL).format(realty.getPrice()),
                mContext.getString(R.string.realty_area, NumberFormat.getIntegerInstance(BRAZIL).format(realty.getArea())),
                mContext.getResources().getQuantityString(R.plurals.realty_bedrooms, realty.getBedrooms(), realty.getBedrooms()),
                mContext.getResources().getQuantityString(R.plurals.realty_vacancies, realty.getVacancies(), realty.getVacancies()));
    }
}
