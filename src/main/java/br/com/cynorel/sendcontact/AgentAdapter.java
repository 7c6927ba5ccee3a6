/*
 * Lists the agents of a ListAgent as checkable rows and tracks which ones the user selected.
 * Selection lives in a boolean array parallel to the agent list. A tap on a row flips that row's
 * flag and its check mark, and the caller reads the final choice through getCellFlags together
 * with getAgents.
 */
package br.com.cynorel.sendcontact;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import br.com.cynorel.lib.R;
import br.com.cynorel.sendcontact.data.Agent;
import br.com.cynorel.sendcontact.data.ListAgent;

/**
 * The company's agents for the realty; a tap selects or unselects one to receive the contact.
 */
public class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.ViewHolder> {

    private final ListAgent mAgents;
    /**
     * Holds one flag per agent, sized from the list at construction. The agent list must not grow
     * afterwards, or binding a position past the array's end would fail.
     */
    private final boolean[] mCellFlags;
    private final LayoutInflater mInflater;

    public AgentAdapter(ListAgent agents, Context context) {
        mAgents = agents;
        mCellFlags = new boolean[agents.getData().size()];
        mInflater = LayoutInflater.from(context);
    }

    /** Which agents are selected, by position. */
    public boolean[] getCellFlags() {
        // Returns the array itself, so the caller sees the current selection and any change it
        // makes shows up here.
        return mCellFlags;
    }

    public ListAgent getAgents() {
        return mAgents;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((CheckedTextView) mInflater.inflate(R.layout.agent_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Agent agent = mAgents.getData().get(position);
        holder.agent.setText(agent.getName());
        // The check state comes from the flag array, not from the recycled view, so a reused row
        // shows its own agent's state.
        holder.agent.setChecked(mCellFlags[position]);
        holder.agent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, so the
                // click uses the holder's position at that moment.
                int current = holder.getAdapterPosition();
                // Each tap toggles the flag, so a second tap on the same row unselects the agent.
                mCellFlags[current] = !mCellFlags[current];
                holder.agent.setChecked(mCellFlags[current]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAgents.getData().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView agent;

        ViewHolder(CheckedTextView view) {
            super(view);
            agent = view;
        }
    }
}
