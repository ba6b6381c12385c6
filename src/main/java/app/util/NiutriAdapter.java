/*
 * Lists foods in a RecyclerView and narrows them by a search text. allItems keeps the full list,
 * and rows are bound from shownItems. The filter builds a new list of matches off the UI thread,
 * and publishResults puts it into shownItems and redraws every row. Binding fills in the food and
 * energy of a row and gives it a click that opens the detail screen for that food.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.activity.settings.NiutriDetailActivity;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.model.Niutri;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The foods of NutriRepository with their energy. getFilter() keeps the foods whose name holds the search text
 * (any case; an empty text shows all). A tap opens the food's NiutriDetailActivity.
 */
public final class NiutriAdapter extends RecyclerView.Adapter<NiutriAdapter.ViewHolder> implements Filterable {
    /**
     * Never replaced; every filter pass starts again from this full list.
     */
    private final ArrayList<Niutri> allItems;
    /**
     * Starts as the same list object as allItems and becomes a separate list after the first
     * filter pass.
     */
    private List<Niutri> shownItems;

    public NiutriAdapter() {
        this(NutriRepository.getInstance(VApp.Companion.getAppContext()).getNutriList());
    }

    NiutriAdapter(ArrayList<Niutri> items) {
        // Takes the list without copying it, so changes to it show up in the adapter.
        this.allItems = items;
        this.shownItems = items;
    }

    @Override
    public int getItemCount() {
        return this.shownItems.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_niutri, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Niutri niutri = this.shownItems.get(position);
        holder.foodTv.setText(niutri.getFood());
        holder.kcalTv.setText(niutri.getKcal());
        // A new listener on each bind captures the Niutri of this position, so a recycled row
        // opens the food it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NiutriDetailActivity.launcher.start(niutri.getFood());
            }
        });
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter, so no filtering state is shared between callers.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint becomes "", which every name contains, so all foods match;
                // Locale.ROOT makes "EGG" and "egg" both compare as "egg" whatever the device
                // language.
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                ArrayList<Niutri> matches = new ArrayList<>();
                for (Niutri niutri : NiutriAdapter.this.allItems) {
                    // getFood must not return null here, or filtering throws.
                    if (niutri.getFood().toLowerCase(Locale.ROOT).contains(query)) {
                        matches.add(niutri);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the UI thread, so the list is swapped and rows are
                // notified there together.
                NiutriAdapter.this.shownItems = (List<Niutri>) results.values;
                NiutriAdapter.this.notifyDataSetChanged();
            }
        };
    }

    /**
     * Finds both text views once per holder, so binding does not search the layout again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView foodTv;
        final TextView kcalTv;

        ViewHolder(View view) {
            super(view);
            this.foodTv = view.findViewById(R.id.niutriFoodTv);
            this.kcalTv = view.findViewById(R.id.niutriKcalTv);
        }
    }
}
