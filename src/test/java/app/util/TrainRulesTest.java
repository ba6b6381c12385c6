/*
 * Checks the timed pieces of a workout: the ready countdown before training, the rest countdown
 * with pause, resume and added time, the rest that follows an action, the quit question and the
 * finish summary list. Sounds are faked so that each media source reports a 500 ms duration. Time
 * moves only when idle advances the main looper, so every count below is traced against explicit
 * milliseconds. The fragment tests attach to a fresh FragmentActivity, and every callback appends
 * to one list whose content and order are asserted.
 */
package app.util;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.activity.train.TrainingAaaActivity;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;
import com.ralvovan.workout.abs.buttock.view.CountBackwardsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import kotlin.UninitializedPropertyAccessException;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the workout and its finish screen rest on: ready countdown, rest countdown, quit answers, summary. */
@RunWith(RobolectricTestRunner.class)
public class TrainRulesTest {
    private FragmentActivity host;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // Every media source reports a 500 ms duration and no preparation delay, so each sound
        // ends at a known point on the looper clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static void idle(long ms) {
        // Runs all main-looper work that falls due within the span, advancing the fake clock by
        // exactly that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private ReadyTrainFragment showReady() {
        ReadyTrainFragment ready = new ReadyTrainFragment();
        ready.setPart(TrainPart.Abs);
        ready.setLevel(TrainLevel.Easy);
        ready.setCallback(() -> calls.add("ready"));
        // commitNow attaches the fragment at once, so its view can be read right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ready).commitNow();
        return ready;
    }

    @Test
    public void readyCountdownEndsAfterTheCountAndGoSounds() {
        ReadyTrainFragment ready = showReady();
        assertEquals("Abs 1", ((TextView) ready.getView().findViewById(R.id.tv_title)).getText().toString());
        // At 400 ms the countdown has not ended, so there is no callback yet.
        idle(400);
        assertTrue(calls.isEmpty());
        idle(700);
        // By 1100 ms in total the countdown has ended showing "3", and the callback has run once.
        assertEquals("3", ((TextView) ready.getView().findViewById(R.id.readyView)).getText().toString());
        assertEquals(List.of("ready"), calls);
    }

    @Test
    public void readySkipEndsAtOnce() {
        ReadyTrainFragment ready = showReady();
        // Skip ends the countdown without any looper time passing.
        ready.getView().findViewById(R.id.tv_skip).performClick();
        assertEquals(List.of("ready"), calls);
    }

    @Test
    public void restCountdownPausesResumesAndFinishesAtZero() {
        CountBackwardsView rest = new CountBackwardsView(host, null);
        rest.setListener(() -> calls.add("rest over"));
        rest.setMaxValue(3);
        // setmDestroy is called as named, before starting; the destroyed case below shows what
        // destroy does to a started count.
        rest.setmDestroy(false);
        rest.startBackwards();
        // After one second the count drops from 3 to 2, and the 5 s paused spell leaves it there.
        idle(1000);
        rest.pause();
        idle(5000);
        assertEquals(2, rest.getSec());
        rest.resume();
        // Adding 30 after resume makes 32, and 31 s of ticks bring it down to 1 without the
        // listener firing.
        rest.add30Sec();
        idle(31000);
        assertEquals(1, rest.getSec());
        assertTrue(calls.isEmpty());
        // The final second reaches zero and fires the listener exactly once.
        idle(1000);
        assertEquals(List.of("rest over"), calls);
    }

    /**
     * The rest after an action lasts that action's time: Abs 1 at Easy is 11 counts of 1.5 s, so 16 s.
     * The training screen stops in onCreate where its two extras share a hidden key; the test then adds the
     * training fragment to it as the ready countdown's end does. The rest then saves the action into today's record,
     * which the fragment reads on resume from the record store, whose database name is hidden: it is not there.
     */
    @Test
    public void restAfterAnActionLastsThatActionsTimeInSeconds() {
        TrainingAaaActivity.INSTANCE.start(host, TrainPart.Abs, TrainLevel.Easy);
        // The start helper only queues an intent, so the screen is built from that intent by hand.
        Intent start = shadowOf(host).getNextStartedActivity();
        ActivityController<TrainingAaaActivity> screen = Robolectric.buildActivity(TrainingAaaActivity.class, start);
        // create stops with a ClassCastException, yet the activity instance still exists, so its
        // fragment manager is used below.
        assertThrows(ClassCastException.class, screen::create);
        TrainingFragment training = new TrainingFragment();
        training.setPart(TrainPart.Abs);
        training.setLevel(TrainLevel.Easy);
        // Replacing into fragment_container does what the ready countdown's end does.
        screen.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, training).commitNow();
        screen.start();
        // 16500 ms covers the action's 11 counts of 1.5 s, and 1050 ms more passes the first
        // second of rest; the exception escapes from the looper within that span.
        assertThrows(UninitializedPropertyAccessException.class, () -> idle(16500 + 1050));
        CountBackwardsView rest = training.getView().findViewById(R.id.cbv_rest);
        assertEquals(View.VISIBLE, training.getView().findViewById(R.id.rest_container).getVisibility());
        // The count shows 16 where the looper stopped: 16.5 s of action time counted in whole
        // seconds.
        assertEquals(16, rest.getSec());
    }

    @Test
    public void destroyedRestNeverFinishes() {
        CountBackwardsView rest = new CountBackwardsView(host, null);
        rest.setListener(() -> calls.add("rest over"));
        rest.setMaxValue(2);
        // The count starts without setmDestroy(false) and is destroyed at once; 5 s of idle, well
        // past its 2 s, fires nothing.
        rest.startBackwards();
        rest.destroy();
        idle(5000);
        assertTrue(calls.isEmpty());
    }

    /** The quit question as the training screen answers it (onCancel/onConfirm): no goes on, yes quits. */
    @Test
    public void quitDialogAnswersNoAndYes() {
        // setCallback returns the dialog, so creating it and wiring the callback chain into one
        // expression.
        ConfirmDialog dialog = new ConfirmDialog(host).setCallback(new PauseResumeCallback() {
            @Override
            public void onCancel() {
                calls.add("go on");
            }

            @Override
            public void onConfirm() {
                calls.add("quit");
            }
        });
        dialog.show();
        // The latest shown dialog is looked up again for each click, No is answered before Yes,
        // and the list keeps that order.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertEquals(List.of("go on", "quit"), calls);
    }

    @Test
    public void finishSummaryListsTheWorkoutsActions() {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        TrainFinishActionAdapter adapter = new TrainFinishActionAdapter(TrainPart.Abs, TrainLevel.Easy);
        list.setAdapter(adapter);
        host.setContentView(list);
        // A zero-length idle lets the posted layout pass run, so the list has child rows to read.
        idle(0);
        // Abs at Easy has 15 actions, and the first is the same 11-count Abs 1 that the rest test
        // uses.
        assertEquals(15, adapter.getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Abs 1", ((TextView) first.findViewById(R.id.nameTv)).getText().toString());
        assertEquals("11", ((TextView) first.findViewById(R.id.repeatTv)).getText().toString());
        // The first row shows its line view.
        assertEquals(View.VISIBLE, first.findViewById(R.id.lineView).getVisibility());
    }
}
