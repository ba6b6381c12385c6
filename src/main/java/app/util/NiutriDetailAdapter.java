/*
 * Shows one food's detail rows in a RecyclerView. The constructor fetches the list for a name and
 * type from NutriRepository once, and each bound row puts a NiutriDetail's name and value into two
 * text views.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.model.NiutriDetail;

import java.util.ArrayList;

/** One list of a food's values (its nutrients, vitamins or minerals, by type) from NutriRepository. */
public final class NiutriDetailAdapter extends RecyclerView.Adapter<NiutriDetailAdapter.ViewHolder> {
    private final ArrayList<NiutriDetail> items;

    public NiutriDetailAdapter(String name, String type) {
        // Fetched once with the application context, so later changes in the repository are not
        // seen unless a new adapter is built.
        this.items = NutriRepository.getInstance(VApp.Companion.getAppContext()).getNutriDetails(name, type);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the row's layout params apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_niutri_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NiutriDetail detail = this.items.get(position);
        holder.nameTv.setText(detail.getNuDetailName());
        holder.valueTv.setText(detail.getNuDetailValue());
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView valueTv;

        ViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder, not on every bind.
            this.nameTv = view.findViewById(R.id.niuDetailNameTv);
            this.valueTv = view.findViewById(R.id.niuDetailValueTv);
        }
    }
}
