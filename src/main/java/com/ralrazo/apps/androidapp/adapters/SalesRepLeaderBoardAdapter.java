package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.LeaderBoardEntry;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewholders.SalesRepLeaderBoardCardViewHolder;

import java.util.List;

/**
 * Leaderboard Adapter, uses a list of lead entries to populate/bind to
 * the recyclerview.
 * The first three entries in the list are to be highlighted at list start
 * and the last three entries also to be highlighted at list end.
 */

public class SalesRepLeaderBoardAdapter extends RecyclerView.Adapter<SalesRepLeaderBoardCardViewHolder> {

    /**
     * Context to be used in card view functions.
     * list of leaders
     */
    Context context;
    /**
     * Rows are ranked by list order; position 0 is shown as rank 1, so the list must arrive
     * already sorted.
     */
    List<LeaderBoardEntry> entries;

    /**
     * @param context context
     * @param entries list of leaderboard entries
     */
    public SalesRepLeaderBoardAdapter(Context context, List<LeaderBoardEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    /**
     * Creates and returns cardview holder
     * @param viewGroup parent view group
     * @param i         view type
     * @return leaderboard card view holder
     */
    @Override
    public SalesRepLeaderBoardCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View item = inflater.inflate(R.layout.view_holder_leaderboard_card, viewGroup, false);
        return new SalesRepLeaderBoardCardViewHolder(item);
    }

    /**
     * Called for every card view to be bound to information
     *
     * @param holder UI views
     * @param i      position
     */
    @Override
    public void onBindViewHolder(SalesRepLeaderBoardCardViewHolder holder, int i) {
        LeaderBoardEntry entry = entries.get(i);
        holder.position.setText(String.valueOf(i + 1));
        holder.name.setText(entry.name);
        holder.orders.setText(entry.attendedAppointments);
        // salesAchieved must be a plain number string; anything else throws NumberFormatException
        // during bind.
        holder.sales.setText(Utility.formatCurrency(Double.parseDouble(entry.salesAchieved)));

        // The top-three check runs first, so in lists of four to six rows the overlap is green.
        // With four rows, positions 0–2 are green and only position 3 is red.
        if (isTop3(i)) {
            // Factor 3 - i fades down the list: position 0 gets full alpha, 1 gets 2/3 and 2 gets
            // 1/3.
            holder.parent.setCardBackgroundColor(adjustAlpha(context.getResources().getColor(android.R.color.holo_green_light), 3 - i));
        } else if (isLast3(i)) {
            // Factor 4 - (size - i) is 3 for the last row, 2 for the one before and 1 for the
            // third from last, so the last row is the strongest red.
            holder.parent.setCardBackgroundColor(adjustAlpha(context.getResources().getColor(android.R.color.holo_red_light), 4 - (entries.size() - i)));
        } else {
            holder.parent.setCardBackgroundColor(context.getResources().getColor(R.color.dandelion));
        }

    }

    /**
     * Helper util to determine if a card is within the last three of the list
     * @param position position of card
     * @return true if list size is more than three and card is within last three else false
     */
    private boolean isLast3(int position) {
        // position > size - 4 selects the final three positions. Lists of three or fewer never
        // count as bottom rows.
        return entries.size() > 3 && position > entries.size() - 4;
    }


    /**
     * Helper function that increases the transparency of certain colors
     * @param color color value
     * @param factor transparency
     * @return transparent color
     */
    public static int adjustAlpha(int color, float factor) {
        // Callers pass factors 1 to 3, scaling alpha to a third, two thirds or all of it. For
        // example, alpha 255 with factor 2 gives round(170) = 170.
        int alpha = Math.round(Color.alpha(color) * (factor / 3));
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * count of list
     * @return integer size
     */
    @Override
    public int getItemCount() {
        return entries.size();
    }

    /**
     * Determines if item is within the top three of the list
     *
     * @param position position of card int
     * @return boolean true if less than three or is false
     */
    private boolean isTop3(int position) {
        return position < 3;
    }
}
