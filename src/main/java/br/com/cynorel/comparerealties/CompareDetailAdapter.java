/*
 * Shows the compared realties as columns, each with a header and four value rows in the order
 * price, area, bedrooms, vacancies. That order matches both CompareList's indexes and the holder's
 * TextView array. Colouring asks CompareList whether the column's position is best for each row,
 * so mRealties must be in the order the comparison used and setCompare must run before the first
 * bind.
 */
package br.com.cynorel.comparerealties;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.cynorel.comparerealties.source.CompareList;
import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.lib.R;
import br.com.cynorel.realty.RealtyDisplay;

import java.util.List;

/**
 * The comparison: one column per realty, the best value of each row in the company's colour. A
 * tap on a column's header opens that realty.
 */
public class CompareDetailAdapter extends RecyclerView.Adapter<CompareDetailAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private final Compare.CompareDetailsListener mListener;
    private final CompanyPreferencesManager mManager;
    private List<RealtyDisplay> mRealties;
    /**
     * Null until setCompare runs; onBindViewHolder reads it for every column.
     */
    private CompareList mCompare;

    public CompareDetailAdapter(Context context, Compare.CompareDetailsListener listener, CompanyPreferencesManager manager) {
        mInflater = LayoutInflater.from(context);
        mListener = listener;
        mManager = manager;
    }

    public void setDataSource(List<RealtyDisplay> realties) {
        mRealties = realties;
    }

    public void setCompare(CompareList compare) {
        mCompare = compare;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.compare_column, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RealtyDisplay realty = mRealties.get(position);
        holder.header.setText(realty.getTitle());
        holder.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays
                // correct if columns move.
                mListener.compareHeaderClick(holder.getAdapterPosition(), realty.getId());
            }
        });
        // The array index is also the CompareList value index: 0 price, 1 area, 2 bedrooms, 3
        // vacancies.
        String[] values = {realty.getPrice(), realty.getArea(), realty.getBedrooms(), realty.getVacancies()};
        for (int value = 0; value < values.length; value++) {
            holder.values[value].setText(values[value]);
            // With the best price at position 1, column 1 shows its price in the secondary colour
            // and columns 0 and 2 show theirs in the header's colour.
            if (mCompare.isBest(value, position)) {
                holder.values[value].setTextColor(mManager.getSecondaryColor());
            } else {
                // Resetting is needed because a recycled holder may still carry another column's
                // highlight.
                holder.values[value].setTextColor(holder.header.getCurrentTextColor());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mRealties == null ? 0 : mRealties.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView header;
        /**
         * Same order as the values array in onBindViewHolder.
         */
        final TextView[] values;

        ViewHolder(View view) {
            super(view);
            header = view.findViewById(R.id.compareHeader);
            values = new TextView[]{view.findViewById(R.id.comparePrice),
                    view.findViewById(R.id.compareArea),
                    view.findViewById(R.id.compareBedrooms),
                    view.findViewById(R.id.compareVacancies)};
        }
    }
}
