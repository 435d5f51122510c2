/*
 * Shows a list of clients, each a map of string fields, in a RecyclerView and passes taps on a
 * row, its call icon or its direction icon to a listener supplied by the caller. The adapter keeps
 * the list and the context. Each view holder looks up its views once and registers itself as the
 * click handler for three of them. It fills them from the map in bind, and on a click it maps its
 * current adapter position back to an entry in the shared list.
 */
package com.ralrazo.apps.androidapp.activities.clients;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;

import java.util.List;
import java.util.Map;

public class ClientsAdapter extends RecyclerView.Adapter<ClientsAdapter.ClientViewHolder> {

    /**
     * Instance fields because the inner ClientViewHolder reads clients, context and
     * onItemClickListener directly from the adapter that created it.
     */
    public List<Map<String, String>> clients;
    public Context context;
    public OnItemClickListener onItemClickListener;
    public Location currentLocation;

    /**
     * Keeps the given list itself rather than a copy, so onBindViewHolder and onClick read
     * whatever it holds at the time they run.
     */
    ClientsAdapter(List<Map<String, String>> clients, Location currentLocation, Context ctx,
                   OnItemClickListener onItemClickListener) {
        this.clients = clients;
        this.currentLocation = currentLocation;
        this.context = ctx;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ClientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent so the layout params are resolved, but with attachToRoot
        // false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.clients_list_item, parent, false);
        return new ClientViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ClientViewHolder holder, int position) {
        Map<String, String> client = clients.get(position);
        holder.bind(client);
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    /**
     * onClick picks one of these callbacks by the id of the tapped view, and each callback
     * receives that row's client map from the list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Map<String, String> client);

        void onPhoneIconClick(View view, Map<String, String> client);

        void onDirectionClick(View view, Map<String, String> client);
    }

    class ClientViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView clientNameTextView;
        TextView physicalAddressTextView;
        TextView clientCodeTextView;
        TextView distanceTextview;
        LinearLayout distanceLayout;
        LinearLayout clientLayout;
        ImageView imgCode;
        ConstraintLayout constraintLayout;
        private final ImageView imgCall, direction;

        ClientViewHolder(@NonNull View itemView) {
            super(itemView);
            clientNameTextView = itemView.findViewById(R.id.clientName);
            physicalAddressTextView = itemView.findViewById(R.id.physicalAddress);
            distanceTextview = itemView.findViewById(R.id.tvDistance);
            clientCodeTextView = itemView.findViewById(R.id.clientCode);
            distanceLayout = itemView.findViewById(R.id.distanceLayout);
            clientLayout = itemView.findViewById(R.id.clientLayout);
            imgCode = itemView.findViewById(R.id.imgCode);
            imgCall = itemView.findViewById(R.id.imgCall);
            direction = itemView.findViewById(R.id.imgDirection);
            constraintLayout = itemView.findViewById(R.id.cLayout);
            // The holder is the listener for all three views, and onClick tells them apart by view
            // id.
            constraintLayout.setOnClickListener(this);
            direction.setOnClickListener(this);
            imgCall.setOnClickListener(this);
        }

        public void bind(Map<String, String> client) {
            String clientCode = client.get("clientCode");
            // A missing or blank distance leaves distance at 0.0, which hides the distance box
            // below.
            String distanceString = client.get("distance");
            Double distance = 0.0;
            if (distanceString != null && !distanceString.isBlank()) {
                // Accepts a comma as the decimal separator, so "1,5" becomes "1.5" and parses to
                // 1.5. If parsing fails, the value stays 0.0 and only a debug log entry is
                // written.
                String replaced = distanceString.replace(",", ".");
                try {
                    distance = Double.parseDouble(replaced);
                } catch (NumberFormatException numberFormatException) {
                    Log.d("ClientsAdapter", "bind: Unparsable double string", numberFormatException);
                }

            }

            if (clientCode == null || clientCode.isEmpty()) {
               // INVISIBLE rather than GONE keeps the space for the code, so rows line up whether
               // or not a code is present.
               clientCodeTextView.setVisibility(View.INVISIBLE);
               imgCode.setVisibility(View.INVISIBLE);
            } else {
                clientCodeTextView.setVisibility(View.VISIBLE);
                imgCode.setVisibility(View.VISIBLE);
                clientCodeTextView.setText(clientCode);
            }

            // Zero covers an actual zero as well as missing or unparsable input. The colour bands
            // are red above 2, green below 0.03 and cyan otherwise, so 1.5 gives cyan and 0.02
            // gives green.
            if (distance == 0) {
                distanceLayout.setVisibility(View.GONE);
            } else {
                distanceLayout.setVisibility(View.VISIBLE);
                // Shows the original string, not the parsed number, so "1,5" appears as "1,5 km".
                distanceTextview.setText(client.get("distance") + " km");
                if (distance > 2) {
                    distanceLayout.setBackgroundColor(Color.RED);
                } else if (distance < 0.03) {
                    distanceLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
                } else {
                    distanceLayout.setBackgroundColor(Color.CYAN);
                }
            }

            clientNameTextView.setText(client.get("name"));

            // Expects a physicalAddress entry in the map. An empty address shows only the city;
            // otherwise the text is "address,city" with no space after the comma.
            if (client.get("physicalAddress").equals("")) {
                physicalAddressTextView.setText(client.get("city"));
            } else {
                physicalAddressTextView.setText(client.get("physicalAddress") + "," + client.get("city"));
            }
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The position is read at click time rather than captured in bind, so a holder
                // reused for another row reports the right client. NO_POSITION, for example during
                // a pending update, drops the tap.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Clicks from any view other than these three ids are ignored.
                    if (v.getId() == R.id.cLayout) {
                        onItemClickListener.onItemClick(v, clients.get(position));
                    } else if (v.getId() == R.id.imgDirection) {
                        onItemClickListener.onDirectionClick(v, clients.get(position));
                    } else if (v.getId() == R.id.imgCall) {
                        onItemClickListener.onPhoneIconClick(v, clients.get(position));
                    }
                }
            }
        }
    }
}
