/*
 * Lists the candidate realties with a checkbox each and keeps the selection in the list the caller
 * passes to setSelected. Both lists must be set before the first bind and tap; setDataSource alone
 * only makes getItemCount nonzero. Membership is decided by realty id, not by object identity, so
 * a selection built from other objects still shows as checked.
 */
package br.com.cynorel.comparerealties;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.lib.R;
import br.com.cynorel.realty.RealtyDisplay;

import java.util.List;

/**
 * The realties to pick from: a tap selects or unselects one, up to MAX_SELECTED.
 */
public class CompareAdapter extends RecyclerView.Adapter<CompareAdapter.ViewHolder> {

    /**
     * A tap that would select a fourth realty is refused with compare_limit.
     */
    public static final int MAX_SELECTED = 3;

    private final LayoutInflater mInflater;
    private final Compare.CompareAdapterListener mListener;
    private final CompanyPreferencesManager mManager;
    private List<RealtyDisplay> mRealties;
    /**
     * Held by reference, not copied: taps change the caller's list in place.
     */
    private List<RealtyDisplay> mSelected;

    public CompareAdapter(Context context, Compare.CompareAdapterListener listener, CompanyPreferencesManager manager) {
        mInflater = LayoutInflater.from(context);
        mListener = listener;
        mManager = manager;
    }

    public void setDataSource(List<RealtyDisplay> realties) {
        mRealties = realties;
    }

    public void setSelected(List<RealtyDisplay> selected) {
        mSelected = selected;
    }

    /** The selected realties, in the order they were picked. */
    public List<RealtyDisplay> getSelected() {
        return mSelected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.compare_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RealtyDisplay realty = mRealties.get(position);
        holder.title.setText(realty.getTitle());
        holder.price.setText(realty.getPrice());
        holder.price.setTextColor(mManager.getSecondaryColor());
        // Set on every bind, because a recycled holder keeps the state of the row it showed
        // before.
        holder.check.setChecked(indexOf(realty) >= 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With selected [A, B, C], a tap on D finds no index and a size of 3, so only the
                // listener fires. A tap on B removes it, leaving [A, C], and a later tap on D adds
                // D at the end.
                int index = indexOf(realty);
                if (index >= 0) {
                    mSelected.remove(index);
                } else if (mSelected.size() < MAX_SELECTED) {
                    mSelected.add(realty);
                } else {
                    mListener.compareLimit(R.string.compare_limit);
                }
                // Read again from the selection, so a refused tap leaves the box unchecked.
                holder.check.setChecked(indexOf(realty) >= 0);
            }
        });
    }

    /**
     * Linear search by id that returns -1 when the realty is absent, which the callers treat as
     * unselected.
     */
    private int indexOf(RealtyDisplay realty) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).getId().equals(realty.getId())) return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Zero until setDataSource has run, so an adapter attached early shows nothing.
        return mRealties == null ? 0 : mRealties.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView title;
        final TextView price;

        ViewHolder(View view) {
            super(view);
            check = view.findViewById(R.id.compareCheck);
            title = view.findViewById(R.id.compareTitle);
            price = view.findViewById(R.id.comparePrice);
        }
    }
}
