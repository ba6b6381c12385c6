/*
 * Checks the food list adapter. Its filter keeps the items whose name contains the query,
 * regardless of case, and a tapped row opens the food's detail screen with that food's name. A
 * helper runs a query and waits for the asynchronous filter result on the main looper. It then
 * binds every remaining position into a fresh holder to read back the names on screen.
 */
package app.util;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.activity.settings.NiutriDetailActivity;
import com.ralvovan.workout.abs.buttock.model.Niutri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NiutriAdapterTest {
    /**
     * In these three foods "1" is a substring of two names, which shows matching by containment
     * rather than by equality.
     */
    private final NiutriAdapter adapter = new NiutriAdapter(new ArrayList<>(List.of(
            new Niutri("Food 1", "63kcal"), new Niutri("Food 2", "86kcal"), new Niutri("Food 12", "316kcal"))));

    private List<String> shownAfter(String query) throws InterruptedException {
        // A one-slot array lets the lambda bump a counter it cannot reassign.
        int[] done = {0};
        adapter.getFilter().filter(query, count -> done[0]++);
        // Android filters on a worker thread and posts the result to the main looper, so the loop
        // sleeps and drains the looper, giving up after 200 rounds of 10 ms, about 2 s.
        for (int i = 0; i < 200 && done[0] == 0; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        List<String> shown = new ArrayList<>();
        // Any parent works for inflation, and the rows are never attached to it.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NiutriAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            shown.add(((TextView) holder.itemView.findViewById(R.id.niutriFoodTv)).getText().toString());
        }
        return shown;
    }

    @Test
    public void searchKeepsTheFoodsWhoseNameHoldsTheText() throws Exception {
        assertEquals(List.of("Food 1", "Food 12"), shownAfter("1"));
        assertEquals(List.of("Food 2"), shownAfter("FOOD 2"));
        // Each query runs against the full list, so after "rice" empties it, the empty query
        // brings all three back in their original order.
        assertEquals(List.of(), shownAfter("rice"));
        assertEquals(List.of("Food 1", "Food 2", "Food 12"), shownAfter(""));
    }

    @Test
    public void tapOpensTheFoodsDetail() {
        NiutriAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Position 2 holds "Food 12", the name the detail intent must carry.
        adapter.onBindViewHolder(holder, 2);
        holder.itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NiutriDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Food 12", intent.getStringExtra(""));
    }
}
