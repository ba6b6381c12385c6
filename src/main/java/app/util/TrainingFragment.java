/*
 * Runs one workout session screen. A list of actions chosen by part and level is stepped through
 * by index, and a shared CountDownTimer times each action: its ticks count repetitions, update a
 * progress bar and play a tick sound. When the timer finishes, a rest overlay with a backwards
 * countdown previews the next action and records the finished one; on the last action the session
 * is saved and a finish screen is started instead. Buttons, a pause overlay, a quit dialog and
 * lifecycle callbacks cancel and restart that timer, the rest countdown and the audio. setPart and
 * setLevel must run before the views are built, because initView and most later steps throw when
 * either is unset.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.activity.train.TrainFiiActivity;
import com.ralvovan.workout.abs.buttock.activity.train.TrainingAaaActivity;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.model.RecordAction;
import com.ralvovan.workout.abs.buttock.model.RecordInfo;
import com.ralvovan.workout.abs.buttock.model.action.Action;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;
import com.ralvovan.workout.abs.buttock.view.CountBackwardsView;
import com.ralvovan.workout.abs.buttock.xifs.XProxyAdInMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import common.base.BaseViewFragment;
import common.base.Logger;
import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

/**
 * Fragment that is its own OnClickListener for every button registered in initView and
 * initListener, so onClick dispatches on the clicked view's id.
 */
@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Lcom/ralvovan/workout/abs/buttock/fragment/TrainingFragment;", "Lcommon/base/BaseFragment;", "Landroid/view/View$OnClickListener;", "()V", "action", "Lcom/ralvovan/workout/abs/buttock/model/action/Action;", "actionIndex", "", "actionList", "", "callback", "Lcom/ralvovan/workout/abs/buttock/callback/OnNextCallback;", "cbvRest", "Lcom/ralvovan/workout/abs/buttock/view/CountBackwardsView;", "countDownTimer", "Lcom/ralvovan/workout/abs/buttock/fragment/TrainingFragment$MyCountDownTimer;", "currentIndex", "isBack", "", "ivGif", "Landroid/widget/ImageView;", "ivHome", "ivLast", "ivNext", "ivPlay", "ivRestGif", "ivStop", "ivStopGif", "layoutId", "getLayoutId", "()I", "level", "Lcom/ralvovan/workout/abs/buttock/model/action/TrainLevel;", "mRecordInfo", "Lcom/ralvovan/workout/abs/buttock/model/RecordInfo;", "mediaPlayer", "Landroid/media/MediaPlayer;", "mpDone", "part", "Lcom/ralvovan/workout/abs/buttock/model/action/TrainPart;", "progressBar", "Landroid/widget/ProgressBar;", "restContainer", "Landroid/widget/FrameLayout;", "restSp", "Landroid/media/SoundPool;", "startTime", "", "stopContainer", "tickSp", "title", "", "tvCurrent", "Landroid/widget/TextView;", "tvRestTitle", "tvSkip", "tvStopTitle", "tvTitle", "calDistance", "word1", "word2", "mem", "", "", "i", "j", "(Ljava/lang/String;Ljava/lang/String;[[III)I", "callMinDistance", "", "dismissRestContainer", "doLast", "doNext", "doPause", "doResume", "doSkip", "initData", "initListener", "initTimer", "initView", "minDistance", "minDistance2", "onClick", "v", "Landroid/view/View;", "onDestroy", "onInitUI", "onPause", "onResume", "onTrainFinish", "playRestAudio", "playTickAudio", "releaseMediaPlayer", "saveRecord", "setArrowStatus", "setCallback", "setLevel", "setPart", "showQuitDialog", "showRestContainer", "startingTimer", "subsetsWithDup", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "num", "test", "MyCountDownTimer", "app_release"}, k = 1, mv = {1, 1, 15})
 public final class TrainingFragment extends BaseViewFragment implements View.OnClickListener{
   private TextView tvTitle;
   private ImageView ivGif;
   private TextView tvCurrent;
   private ImageView ivLast;
   private ImageView ivStop;
   private ImageView ivNext;
   private ImageView ivPlay;
   private FrameLayout stopContainer;
   private ImageView ivStopGif;
   private ImageView ivHome;
   private TextView tvStopTitle;
   private TextView tvRestTitle;
   private TextView tvSkip;
   private ImageView ivRestGif;
   private FrameLayout restContainer;
   private ProgressBar progressBar;
   // Today's record, fetched again in every onResume; saveRecord appends to it, updates its totals
   // and stores it.
   private RecordInfo mRecordInfo;
   private Action action;
   // Zero-based position in actionList; doLast and doNext keep it within 0..size-1, and the rest
   // overlay reads the entry at currentIndex + 1.
   private int currentIndex;
   // Replaced in initView by the actions for the chosen part and level; loadData throws if it is
   // empty.
   private List<Action> actionList = new ArrayList<>();
   // The single timer for the current action. initTimer and the add-rest-time click both replace
   // it, and start() on the same instance counts its full duration again from the beginning.
   private TrainingFragment.MyCountDownTimer countDownTimer;
   // One-based number of the repetition about to tick; loadData resets it to 1 and onTick compares
   // it with the level's repeat count.
   private int actionIndex = 1;
   // Set in onPause and cleared when a rest countdown finishes; onResume restores timers and audio
   // only while it is true.
   private boolean isBack;
   private TrainPart part;
   private TrainLevel level;
   private MediaPlayer mediaPlayer;
   // Optional listener, told onStop when stepping back and onStart when stepping forward.
   private StartStopCallback callback;
   // Action name shown after the position in the title and in the pause overlay.
   private String title;
   // Length of the current action in milliseconds, taken from getCurCost in setStartTime;
   // initTimer adds 1050 to it.
   private long startTime = 30000L;
   // Recreated on each loadData; playTickAudio loads and plays the tick sound through it, and
   // onTick releases it when the last repetition is reached.
   private SoundPool restSp;
   private SoundPool tickSp;
   // Player for the completion sound, created on the tick that reaches the repeat count.
   private MediaPlayer mpDone;
   private CountBackwardsView cbvRest;
   // Maps view ids to views for findCachedView; it is created lazily and emptied in onDestroyView.
   private HashMap viewCache;

   // Ends the session: saves the last action into today's record, stores the day index, starts
   // TrainFiiActivity with the same part and level, and finishes the host activity. It throws if
   // the activity, part or level is missing.
   private final void onTrainFinish() {
      CipherUtil.encrypt("");
      saveRecord();

      int today;
      // Day index is the day count from the stored calendar date to today, plus one; if
      // daysBetween returns 2, setDayIndex receives 3.
      today = CalendarUtil.INSTANCE.daysBetween(SettingsStore.INSTANCE.getCalendarDate(), CalendarUtil.INSTANCE.getToday());
      SettingsStore.INSTANCE.setDayIndex(today + 1);

      TrainFiiActivity.Companion companion = TrainFiiActivity.Companion;

      FragmentActivity activity = this.getActivity();
      if (activity == null) {
         Intrinsics.throwNpe();
      }

      Intrinsics.checkExpressionValueIsNotNull(activity, CipherUtil.encrypt(""));
      TrainPart currentPart = this.part;
      if (currentPart == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      TrainLevel currentLevel = this.level;
      if (currentLevel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      companion.start(activity, currentPart, currentLevel);
      Activity current = this.getActivity();
      if (current != null) {
         current.finish();
      }

   }

   // Loads the count sound into restSp on every tick and plays it once loading completes, at
   // normal rate with no loop. Each call replaces the pool's load listener, and the new listener
   // plays the id returned by this load.
   private final void playTickAudio() {
      SoundPool pool = this.restSp;
      if (pool == null) {
         Intrinsics.throwNpe();
      }

      final int soundId = pool.load(VApp.instance.get(), R.raw.count, 1);
      SoundPool listenerPool = this.restSp;
      if (listenerPool == null) {
         Intrinsics.throwNpe();
      }

      listenerPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
         @Override
         public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            SoundPool current = TrainingFragment.this.restSp;
            if (current == null) {
               Intrinsics.throwNpe();
            }

            current.play(soundId, 10.0F, 10.0F, 0, 0, 1.0F);
         }
      });
   }

   // Creates a looping player for the rest sound each time the rest overlay opens.
   // MediaPlayer.create returns null if creation fails, which turns into a NullPointerException
   // here. releaseMediaPlayer stops the sound when the rest ends.
   private final void playRestAudio() {
      this.mediaPlayer = MediaPlayer.create(VApp.instance.get(), R.raw.rest);
      MediaPlayer player = this.mediaPlayer;
      if (player == null) {
         Intrinsics.throwNpe();
      }
      player.setLooping(true);
      player = this.mediaPlayer;
      if (player == null) {
         Intrinsics.throwNpe();
      }
      player.start();
   }

   // Stops and releases the rest player, then drops the reference, so onPause, onResume and later
   // calls skip it until playRestAudio creates a new one.
   private final void releaseMediaPlayer() {
      if (this.mediaPlayer != null) {
         MediaPlayer player = this.mediaPlayer;
         if (player == null) {
            Intrinsics.throwNpe();
         }

         player.stop();
         player = this.mediaPlayer;
         if (player == null) {
            Intrinsics.throwNpe();
         }

         player.release();
         this.mediaPlayer = null;
      }

   }

   // Records the action at currentIndex as completed: builds a RecordAction with its filename,
   // repeat count and cost for the level, and appends it to today's record. It then sets the
   // record's level and progress, adds the cost and calorie to the running totals, and saves it
   // through RecordUtils. Last, it updates the SettingsStore totals and the day's value. It is
   // called when a rest starts and when the session ends.
   private final void saveRecord() {
      Logger.INSTANCE.debug(CipherUtil.encrypt(""), CipherUtil.encrypt("") + this.currentIndex);
      Logger.INSTANCE.debug(CipherUtil.encrypt(""), CipherUtil.encrypt("") + this.actionIndex);
      Action action = this.actionList.get(this.currentIndex);
      RecordAction recordAction = new RecordAction();
      recordAction.setAction(action.getFilename());
      TrainLevel currentLevel = this.level;
      if (currentLevel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      recordAction.setCount(action.getCurRepeat(currentLevel));
      currentLevel = this.level;
      if (currentLevel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      recordAction.setTime(action.getCurCost(currentLevel));
      RecordInfo record = this.mRecordInfo;
      if (record == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      record.getActions().add(recordAction);

      record = this.mRecordInfo;
      if (record == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      currentLevel = this.level;
      if (currentLevel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      record.setLevel(currentLevel);
      record = this.mRecordInfo;
      if (record == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      // progress of the day's plan: the share of the workout's actions done
      record.setProgress((int) ((this.currentIndex + 1) / (float) this.actionList.size() * 100.0F));
      record = this.mRecordInfo;
      if (record == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      long time = record.getTime();
      currentLevel = this.level;
      if (currentLevel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      // Cost is in milliseconds, the unit setStartTime hands straight to the timer, so the
      // record's time grows by the action's duration.
      record.setTime(time + action.getCurCost(currentLevel));
      record = this.mRecordInfo;
      if (record == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      long calorie = record.getCalorie();
      currentLevel = this.level;
      if (currentLevel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      record.setCalorie(calorie + (long)action.getCurCalorie(currentLevel));
      RecordUtils recordUtils = RecordUtils.INSTANCE;
      record = this.mRecordInfo;
      if (record == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      recordUtils.saveRecord(record);
      SettingsStore settings = SettingsStore.INSTANCE;
      currentLevel = this.level;
      if (currentLevel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      settings.addTotalDuration(action.getCurCost(currentLevel));
      SettingsStore settings1 = SettingsStore.INSTANCE;
      currentLevel = this.level;
      if (currentLevel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      settings1.addTodayDuration((long)action.getCurCalorie(currentLevel));
      SettingsStore.INSTANCE.incrementCompletedCount();
      // Same day index as onTrainFinish. The value stored for that day is the share of actions
      // done: with currentIndex 2 of 8 actions, 3 / 8f * 100 = 37.5, truncated to 37. Without the
      // float cast, 3 / 8 would be 0.
      int dayIndex = CalendarUtil.INSTANCE.daysBetween(SettingsStore.INSTANCE.getCalendarDate(), CalendarUtil.INSTANCE.getToday()) + 1;
      SettingsStore.INSTANCE.setDayValue(dayIndex, (int) ((this.currentIndex + 1) / (float) this.actionList.size() * 100.0F));
   }

   // Hides the next arrow on the last action and the previous arrow on the first; with a single
   // action both are hidden. Views that are still null are skipped.
   private final void setArrowStatus() {

      if (this.currentIndex >= this.actionList.size() - 1) {
         ImageView arrow = this.ivNext;
         if (arrow != null) {
            arrow.setVisibility(View.GONE);
         }
      } else {
         ImageView arrow = this.ivNext;
         if (arrow != null) {
            arrow.setVisibility(View.VISIBLE);
         }
      }

      if (this.currentIndex <= 0) {
         ImageView arrow = this.ivLast;
         if (arrow != null) {
            arrow.setVisibility(View.GONE);
         }
      } else {
         ImageView arrow = this.ivLast;
         if (arrow != null) {
            arrow.setVisibility(View.VISIBLE);
         }
      }

   }

   // Does nothing on the first action. Otherwise it steps back and reloads through loadData, which
   // builds a new timer and new sound pools, tells the callback to stop, and refreshes the arrows.
   private final void doLast() {
      if (this.currentIndex <= 0) {
         return;
      }

      --this.currentIndex;
      this.loadData();
      if (this.callback != null) {
         StartStopCallback current = this.callback;
         if (current == null) {
            Intrinsics.throwNpe();
         }

         current.onStop();
      }

      this.setArrowStatus();
   }

   // Does nothing on the last action. Both sound pools are released before loadData replaces them
   // with fresh ones, and the callback is told to start.
   private final void doNext() {
      if (this.currentIndex >= this.actionList.size() - 1) {
         return;
      }

      if (this.restSp != null) {
         SoundPool pool = this.restSp;
         if (pool == null) {
            Intrinsics.throwNpe();
         }

         pool.release();
      }

      if (this.tickSp != null) {
         SoundPool pool = this.tickSp;
         if (pool == null) {
            Intrinsics.throwNpe();
         }

         pool.release();
      }

      ++this.currentIndex;
      CipherUtil.encrypt("");
      this.loadData();
      if (this.callback != null) {
         StartStopCallback current = this.callback;
         if (current == null) {
            Intrinsics.throwNpe();
         }

         current.onStart();
      }

      this.setArrowStatus();
   }

   // Ends the rest early: dismissRestContainer advances to the next action, then the host's shadow
   // is hidden. The host must be a TrainingAaaActivity; a null activity throws TypeCastException.
   private final void doSkip() {
      this.dismissRestContainer();
      FragmentActivity activity = this.getActivity();
      if (activity == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }

      ((TrainingAaaActivity)activity).hideShadow();
   }

   // Closes the rest overlay. It starts the current timer, hides the overlay, stops the countdown
   // view and then calls doNext. Because doNext reloads through initTimer, that timer is cancelled
   // and replaced by one for the next action. The looping rest sound is released last.
   private final void dismissRestContainer() {
      if (this.countDownTimer != null) {
         CountDownTimer timer = this.countDownTimer;
         if (timer == null) {
            Intrinsics.throwNpe();
         }

         timer.start();
      }

      FrameLayout container = this.restContainer;
      if (container == null) {
         Intrinsics.throwNpe();
      }

      container.setVisibility(View.GONE);
      CountBackwardsView rest = this.cbvRest;
      if (rest == null) {
         Intrinsics.throwNpe();
      }

      rest.destroy();
      this.doNext();
      this.releaseMediaPlayer();
   }

   // Loads the action list for part and level first, then looks up and casts each required view; a
   // missing view throws TypeCastException. The add-rest-time button is optional and only wired
   // when present. initListener runs after the lookups because it throws on any null button.
   private final void initView() {
      ActionResources resources = ActionResources.INSTANCE;
      TrainPart currentPart = this.part;
      if (currentPart == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      TrainLevel currentLevel = this.level;
      if (currentLevel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      this.actionList = resources.getActions(currentPart, currentLevel);
      View view = this.findView(R.id.tv_title);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.tvTitle = (TextView)view;

      view = this.findView(R.id.iv_gif);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.ivGif = (ImageView)view;
      view = this.findView(R.id.tv_current);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.tvCurrent = (TextView)view;
      view = this.findView(R.id.iv_last);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.ivLast = (ImageView)view;
      view = this.findView(R.id.iv_stop);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.ivStop = (ImageView)view;
      view = this.findView(R.id.iv_next);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.ivNext = (ImageView)view;
      view = this.findView(R.id.stop_container);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.stopContainer = (FrameLayout)view;
      view = this.findView(R.id.iv_stop_gif);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.ivStopGif = (ImageView)view;
      view = this.findView(R.id.iv_play);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.ivPlay = (ImageView)view;
      view = this.findView(R.id.iv_home);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.ivHome = (ImageView)view;
      view = this.findView(R.id.tv_stop_title);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.tvStopTitle = (TextView)view;

      view = this.findView(R.id.cbv_rest);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.cbvRest = (CountBackwardsView)view;
      view = this.findView(R.id.tv_rest_title);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.tvRestTitle = (TextView)view;

      view = this.findView(R.id.tv_rest_skip);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.tvSkip = (TextView)view;
      view = this.findView(R.id.iv_rest_gif);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.ivRestGif = (ImageView)view;
      view = this.findView(R.id.rest_container);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.restContainer = (FrameLayout)view;
      view = this.findView(com.adlib.R.id.progress_bar);
      if (view == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }
      this.progressBar = (ProgressBar)view;

      // Looked up without the required-view check, so layouts without this button still load.
      View addRestTimeButton = this.findView(R.id.addRestTimeBtn);
      if (addRestTimeButton != null) {
         addRestTimeButton.setOnClickListener(this);
      }

      this.initListener();
      FragmentActivity activity = this.getActivity();
      if (activity == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }

      ((TrainingAaaActivity)activity).setCallBack(new TrainingAaaActivity.CallBack() {
         @Override
         public void onPause() {
            TrainingFragment.this.doPause();
         }

         // The host's resume only restarts the timer when neither the pause overlay nor the rest
         // overlay is showing, so a user pause or a running rest stays as it is.
         @Override
         public void onResume() {
            FrameLayout container = TrainingFragment.this.stopContainer;
            if (container == null) {
               Intrinsics.throwNpe();
            }

            if (container.getVisibility() == View.GONE) {
               FrameLayout rest = TrainingFragment.this.restContainer;
               if (rest == null) {
                  Intrinsics.throwNpe();
               }

               if (rest.getVisibility() == View.GONE) {
                  TrainingFragment.this.doResume();
               }
            }

         }
      });

   }

   // Sets the timer length to the action's cost for the current level, then starts a new timer
   // through initTimer. It requires action and level to be set.
   private final void setStartTime() {
      Action current = this.action;
      if (current == null) {
         Intrinsics.throwNpe();
      }

      TrainLevel currentLevel = this.level;
      if (currentLevel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      this.startTime = (long)current.getCurCost(currentLevel);
      this.initTimer();
   }

   // Cancels and drops any previous timer, then starts one lasting startTime + 1050 ms that ticks
   // every action.getCost() ms, a value not tied to the level. Example: startTime 30000 and cost
   // 3000 give 31050 ms with ticks about 3000 ms apart.
   private final void initTimer() {
      if (this.countDownTimer != null) {
         CountDownTimer timer = this.countDownTimer;
         if (timer == null) {
            Intrinsics.throwNpe();
         }

         timer.cancel();
         this.countDownTimer = null;
      }

      long millisInFuture = 1050 + this.startTime;
      Action current = this.action;
      if (current == null) {
         Intrinsics.throwNpe();
      }

      long interval = current.getCost();
      this.countDownTimer = new MyCountDownTimer(millisInFuture, interval);
      CountDownTimer timer = this.countDownTimer;
      if (timer == null) {
         Intrinsics.throwNpe();
      }

      timer.start();
   }

   // Routes clicks from the previous, stop, next, home, play and skip controls to onClick. It
   // needs initView's lookups done first, or the null checks throw.
   private final void initListener() {
      ImageView button = this.ivLast;
      if (button == null) {
         Intrinsics.throwNpe();
      }

      button.setOnClickListener(this);
      button = this.ivStop;
      if (button == null) {
         Intrinsics.throwNpe();
      }

      button.setOnClickListener(this);
      button = this.ivNext;
      if (button == null) {
         Intrinsics.throwNpe();
      }

      button.setOnClickListener(this);
      button = this.ivHome;
      if (button == null) {
         Intrinsics.throwNpe();
      }

      button.setOnClickListener(this);
      button = this.ivPlay;
      if (button == null) {
         Intrinsics.throwNpe();
      }

      button.setOnClickListener(this);
      TextView skip = this.tvSkip;
      if (skip == null) {
         Intrinsics.throwNpe();
      }

      skip.setOnClickListener(this);
   }

   // Cancels the timer, stops the rest countdown, releases restSp and the rest player so none of
   // them keep running after the fragment is gone.
   @Override
   public void onDestroy() {
      super.onDestroy();
      if (this.countDownTimer != null) {
         CountDownTimer timer = this.countDownTimer;
         if (timer == null) {
            Intrinsics.throwNpe();
         }

         timer.cancel();
      }

      if (this.cbvRest != null) {
         CountBackwardsView rest = this.cbvRest;
         if (rest == null) {
            Intrinsics.throwNpe();
         }

         rest.destroy();
      }

      if (this.restSp != null) {
         SoundPool pool = this.restSp;
         if (pool == null) {
            Intrinsics.throwNpe();
         }

         pool.release();
         this.restSp = null;
      }

      this.releaseMediaPlayer();
   }

   // Fetches today's record on every resume, so saveRecord always appends to the stored record.
   // After a pause, and while the pause overlay is hidden, it restores what onPause stopped: the
   // action timer when no rest is shown, or the rest countdown when it is. The rest sound and the
   // sound pool are resumed as well.
   @Override
   public void onResume() {
      super.onResume();

      this.mRecordInfo = RecordUtils.INSTANCE.getRecord(CalendarUtil.INSTANCE.getToday());
      if (this.isBack) {
         FrameLayout container = this.stopContainer;
         if (container == null) {
            Intrinsics.throwNpe();
         }

         if (container.getVisibility() == View.GONE) {
            if (this.countDownTimer != null) {
               FrameLayout rest = this.restContainer;
               if (rest == null) {
                  Intrinsics.throwNpe();
               }

               if (rest.getVisibility() == View.GONE) {
                  CountDownTimer timer = this.countDownTimer;
                  if (timer == null) {
                     Intrinsics.throwNpe();
                  }

                  // Cancel, then start: the action's timing restarts from its full length, while
                  // actionIndex keeps its count.
                  timer.cancel();
                  timer.start();
               }
            }

            if (this.cbvRest != null) {
               FrameLayout rest = this.restContainer;
               if (rest == null) {
                  Intrinsics.throwNpe();
               }

               if (rest.getVisibility() == View.VISIBLE) {
                  CountBackwardsView restView = this.cbvRest;
                  if (restView == null) {
                     Intrinsics.throwNpe();
                  }

                  restView.resume();
               }
            }

            if (this.mediaPlayer != null) {
               MediaPlayer player = this.mediaPlayer;
               if (player == null) {
                  Intrinsics.throwNpe();
               }

               if (!player.isPlaying()) {
                  player = this.mediaPlayer;
                  if (player == null) {
                     Intrinsics.throwNpe();
                  }

                  player.start();
               }
            }

            if (this.restSp != null) {
               SoundPool pool = this.restSp;
               if (pool == null) {
                  Intrinsics.throwNpe();
               }

               pool.autoResume();
            }
         }
      }

   }

   // Marks that the fragment was in the background, then cancels the timer, pauses the rest
   // countdown, pauses the rest sound if it is playing, and pauses every stream in restSp.
   @Override
   public void onPause() {
      super.onPause();
      this.isBack = true;
      if (this.countDownTimer != null) {
         CountDownTimer timer = this.countDownTimer;
         if (timer == null) {
            Intrinsics.throwNpe();
         }

         timer.cancel();
      }

      if (this.cbvRest != null) {
         CountBackwardsView rest = this.cbvRest;
         if (rest == null) {
            Intrinsics.throwNpe();
         }

         rest.pause();
      }

      if (this.mediaPlayer != null) {
         MediaPlayer player = this.mediaPlayer;
         if (player == null) {
            Intrinsics.throwNpe();
         }

         if (player.isPlaying()) {
            player = this.mediaPlayer;
            if (player == null) {
               Intrinsics.throwNpe();
            }

            player.pause();
         }
      }

      if (this.restSp != null) {
         SoundPool pool = this.restSp;
         if (pool == null) {
            Intrinsics.throwNpe();
         }

         pool.autoPause();
      }

   }

   // Builds the views through initView; loadData then reads the views and list this sets up.
   @Override
   protected void initViews() {
      this.initView();
   }

   // Prepares the action at currentIndex. It creates two fresh sound pools (up to 10 streams each,
   // on the music stream), resets the repetition count, and shows the title and image.
   // setStartTime then starts a new timer, so every call restarts timing for that action. It
   // throws IndexOutOfBoundsException when the list is empty.
   @Override
   protected void loadData() {
      this.restSp = new SoundPool(10, AudioManager.STREAM_MUSIC, 10);
      this.tickSp = new SoundPool(10, AudioManager.STREAM_MUSIC, 10);
      this.action = this.actionList.get(this.currentIndex);
      if (this.actionIndex != 1) {
         this.actionIndex = 1;
      }

      ActionResources resources = ActionResources.INSTANCE;
      Action current = this.action;
      if (current == null) {
         Intrinsics.throwNpe();
      }

      this.title = resources.getActionName(current.getFilename());
      TextView titleView = this.tvTitle;
      if (titleView == null) {
         Intrinsics.throwNpe();
      }

      // Title is the one-based position, a separator, the total count, two spaces and the action
      // name; currentIndex 0 of 8 starts with "1" and then shows 8.
      titleView.setText(String.valueOf(this.currentIndex + 1) + CipherUtil.encrypt("") + this.actionList.size() + "  " + this.title);
      VApp app = VApp.instance.get();
      ImageView gifView = this.ivGif;
      Action gifAction = this.action;
      if (gifAction == null) {
         Intrinsics.throwNpe();
      }

      ImageLoader.displayCachedImage(app, gifView, gifAction.getFilename());
      this.setStartTime();
   }

   // Fills the pause overlay with the current action's image and title and cancels the timer.
   // Showing the overlay itself is left to the stop click.
   public final void doPause() {
      if (this.ivStopGif != null) {
         VApp app = VApp.instance.get();
         ImageView stopGif = this.ivStopGif;
         Action current = this.action;
         if (current == null) {
            Intrinsics.throwNpe();
         }

         ImageLoader.displayCachedImage(app, stopGif, current.getFilename());
      }

      TextView stopTitle = this.tvStopTitle;
      if (stopTitle != null) {
         stopTitle.setText(String.valueOf(this.currentIndex + 1) + CipherUtil.encrypt("") + this.actionList.size() + "  " + this.title);
      }

      CountDownTimer timer = this.countDownTimer;
      if (timer != null) {
         timer.cancel();
      }

   }

   // Runs minDistance2 on two fixed strings and discards the result; setPart calls it each time a
   // part is set.
   public final void calDistance() {
      this.minDistance2(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
   }

   // Restarts the current timer from its full length; it does nothing when no timer exists yet.
   public final void doResume() {
      CountDownTimer timer = this.countDownTimer;
      if (timer != null) {
         timer.start();
      }

   }

   // Sorted input is {0, 1, 3, 10, 25, 63}; all values are distinct, so subsetsWithDup returns 2^6
   // = 64 subsets, the empty one included.
   public final void test() {
      this.subsetsWithDup(new int[]{10, 25, 3, 0, 1, 63});
   }

   @Override
   public void onClick(@NotNull View v) {
      Intrinsics.checkParameterIsNotNull(v, CipherUtil.encrypt(""));

      switch(v.getId()) {
         // Adds 30 seconds to the rest countdown and replaces the timer with one matching the new
         // remaining time plus 1050 ms. Example: getSec() 45 gives 46050 ms. It throws if no timer
         // exists.
         case R.id.addRestTimeBtn : {
            CountBackwardsView rest = this.cbvRest;
            if (rest != null) {
               rest.add30Sec();
            }

            CountDownTimer timer = this.countDownTimer;
            if (timer == null) {
               Intrinsics.throwNpe();
            }

            timer.cancel();
            CountBackwardsView restView = this.cbvRest;
            if (restView == null) {
               Intrinsics.throwNpe();
            }

            long millisInFuture = 1050L + restView.getSec() * 1000L;
            Action current = this.action;
            if (current == null) {
               Intrinsics.throwNpe();
            }

            long interval = current.getCost();
            this.countDownTimer = new MyCountDownTimer(millisInFuture, interval);
            CountDownTimer newTimer = this.countDownTimer;
            if (newTimer == null) {
               Intrinsics.throwNpe();
            }

            newTimer.start();
            break;
         }
         case R.id.iv_home :
            this.showQuitDialog();
            break;
         // The previous, next, play, stop and home controls each first call XProxyAdInMgr.load and
         // then showAsync with one key on the application context, and throw if the application is
         // null.
         case R.id.iv_last : {
            String adKey = CipherUtil.encrypt("");
            Application application = VApp.instance.get();
            if (application == null) {
               Intrinsics.throwNpe();
            }

            XProxyAdInMgr.load(application.getApplicationContext(), adKey, null);
            Application application2 = VApp.instance.get();
            if (application2 == null) {
               Intrinsics.throwNpe();
            }

            XProxyAdInMgr.showAsync(application2.getApplicationContext(), adKey, null);
            this.doLast();
            break;
         }
         case R.id.iv_next : {
            String adKey = CipherUtil.encrypt("");
            Application application = VApp.instance.get();
            if (application == null) {
               Intrinsics.throwNpe();
            }

            XProxyAdInMgr.load(application.getApplicationContext(), adKey, null);
            Application application2 = VApp.instance.get();
            if (application2 == null) {
               Intrinsics.throwNpe();
            }

            XProxyAdInMgr.showAsync(application2.getApplicationContext(), adKey, null);
            this.doNext();
            break;
         }
         // Leaves the pause overlay: hides it, restarts the action timer and hides the host's
         // shadow.
         case  R.id.iv_play : {
            String adKey = CipherUtil.encrypt("");
            Application application = VApp.instance.get();
            if (application == null) {
               Intrinsics.throwNpe();
            }

            XProxyAdInMgr.load(application.getApplicationContext(), adKey, null);
            Application application2 = VApp.instance.get();
            if (application2 == null) {
               Intrinsics.throwNpe();
            }

            XProxyAdInMgr.showAsync(application2.getApplicationContext(), adKey, null);
            FrameLayout container = this.stopContainer;
            if (container == null) {
               Intrinsics.throwNpe();
            }

            container.setVisibility(View.GONE);
            this.doResume();
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
               throw new TypeCastException(CipherUtil.encrypt(""));
            }

            ((TrainingAaaActivity)activity).hideShadow();
            break;
         }
         // Pauses the timer, then shows the host's shadow and the pause overlay that doPause
         // filled in.
         case R.id.iv_stop : {
            this.doPause();
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
               throw new TypeCastException(CipherUtil.encrypt(""));
            }

            ((TrainingAaaActivity)activity).showShadow();
            FrameLayout container = this.stopContainer;
            if (container == null) {
               Intrinsics.throwNpe();
            }

            container.setVisibility(View.VISIBLE);
            String adKey = CipherUtil.encrypt("");
            Application application = VApp.instance.get();
            if (application == null) {
               Intrinsics.throwNpe();
            }

            XProxyAdInMgr.load(application.getApplicationContext(), adKey, null);
            Application application2 = VApp.instance.get();
            if (application2 == null) {
               Intrinsics.throwNpe();
            }

            XProxyAdInMgr.showAsync(application2.getApplicationContext(), adKey, null);
            break;
         }
         case R.id.tv_rest_skip :
            this.doSkip();
            break;
         default:
            break;
      }

   }

   // Starts the rest between actions. A visible overlay makes a repeated call return at once. It
   // cancels the action timer, shows the overlay and shadow, and runs a countdown as long as the
   // finished action. When the countdown ends, the next action loads. It also previews the next
   // action, records the finished one and starts the rest sound. It needs an entry at currentIndex
   // + 1, which holds because onFinish calls it only before the last action.
   private final void showRestContainer() {
      FrameLayout container = this.restContainer;
      if (container == null) {
         Intrinsics.throwNpe();
      }

      if (container.getVisibility() == View.VISIBLE) {
         return;
      }

      CountDownTimer timer = this.countDownTimer;
      if (timer != null) {
         timer.cancel();
      }

      container = this.restContainer;
      if (container == null) {
         Intrinsics.throwNpe();
      }

      container.setVisibility(View.VISIBLE);
      FragmentActivity activity = this.getActivity();
      if (activity == null) {
         throw new TypeCastException(CipherUtil.encrypt(""));
      }

      ((TrainingAaaActivity)activity).showShadow();
      CountBackwardsView rest = this.cbvRest;
      if (rest == null) {
         Intrinsics.throwNpe();
      }

      Action current = this.action;
      if (current == null) {
         Intrinsics.throwNpe();
      }

      TrainLevel currentLevel = this.level;
      if (currentLevel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
      }

      // Countdown length is the action's cost in whole seconds; 30000 ms gives 30.
      rest.setMaxValue((int)(current.getCurCost(currentLevel) / 1000));
      rest = this.cbvRest;
      if (rest == null) {
         Intrinsics.throwNpe();
      }

      rest.setmDestroy(false);
      rest = this.cbvRest;
      if (rest == null) {
         Intrinsics.throwNpe();
      }

      rest.startBackwards();
      rest = this.cbvRest;
      if (rest == null) {
         Intrinsics.throwNpe();
      }

      rest.setListener(new CountBackwardsView.CountBackwardsListener() {
         @Override
         public void onFinished() {
            // Cleared so that a later onResume without an onPause in between does not restart the
            // timer dismissRestContainer just created.
            TrainingFragment.this.isBack = false;
            TrainingFragment.this.dismissRestContainer();
            FragmentActivity currentActivity = TrainingFragment.this.getActivity();
            if (currentActivity == null) {
               throw new TypeCastException(CipherUtil.encrypt(""));
            }

            ((TrainingAaaActivity)currentActivity).hideShadow();
         }
      });

      ImageLoader.displayCachedImage(VApp.instance.get(), this.ivRestGif, this.actionList.get(this.currentIndex + 1).getFilename());
      TextView restTitle = this.tvRestTitle;
      if (restTitle == null) {
         Intrinsics.throwNpe();
      }

      // Shows the next action's one-based position, currentIndex + 2: from index 0 of 8 it shows
      // 2, then 8 and the next action's name.
      restTitle.setText(String.valueOf(this.currentIndex + 2) + CipherUtil.encrypt("") + this.actionList.size() + "  "
              + ActionResources.INSTANCE.getActionName(this.actionList.get(this.currentIndex + 1).getFilename()));
      this.saveRecord();
      this.playRestAudio();
   }

   // Computes the edit distance between the two words by memoised recursion from their last
   // characters. mem is n by m and filled with -1 so that any computed value, including 0, counts
   // as cached. An empty word1 gives n = 0 and i = -1, so the base case returns m without touching
   // mem.
   public final int callMinDistance(@NotNull String word1, @NotNull String word2) {
      Intrinsics.checkParameterIsNotNull(word1, CipherUtil.encrypt(""));
      Intrinsics.checkParameterIsNotNull(word2, CipherUtil.encrypt(""));
      int n = word1.length();
      int m = word2.length();

      int[][] mem = new int[n][];
      for (int i = 0; i < n; ++i) {
         mem[i] = new int[m];
      }

      // -1 marks an entry not computed yet
      for (int[] row : mem) {
         Arrays.fill(row, -1);
      }

      return this.minDistance(word1, word2, mem, n - 1, m - 1);
   }

   // Returns the edit distance between word1[0..i] and word2[0..j]. An empty prefix on one side
   // costs the other prefix's length. Equal last characters carry over the diagonal value;
   // otherwise the result is 1 plus the least of insert, delete and replace. Example: "ab" to "b"
   // matches 'b' and then reaches j = -1 with i = 0, giving 1.
   private final int minDistance(String word1, String word2, int[][] mem, int i, int j) {
      if (i < 0) {
         return j + 1;
      } else if (j < 0) {
         return i + 1;
      } else if (mem[i][j] != -1) {
         return mem[i][j];
      } else {
         if (word1.charAt(i) == word2.charAt(j)) {
            mem[i][j] = this.minDistance(word1, word2, mem, i - 1, j - 1);
         } else {
            int previousJ = j - 1;

            int insert = this.minDistance(word1, word2, mem, i, previousJ);
            int previousI = i - 1;

            int best = Math.min(Math.min(insert, this.minDistance(word1, word2, mem, previousI, j)),
                    this.minDistance(word1, word2, mem, previousI, previousJ));
            mem[i][j] = best + 1;
         }

         return mem[i][j];
      }
   }

   // Bottom-up edit distance, where dp[i][j] is the distance between the first i characters of
   // word1 and the first j of word2. Example: "cat" to "cut" differs only at 'a'/'u', so dp[3][3]
   // = 1.
   public final int minDistance2(@NotNull String word1, @NotNull String word2) {
      Intrinsics.checkParameterIsNotNull(word1, CipherUtil.encrypt(""));
      Intrinsics.checkParameterIsNotNull(word2, CipherUtil.encrypt(""));
      int n = word1.length();
      int m = word2.length();

      int[][] dp = new int[n + 1][];
      for (int i = 0; i < n + 1; ++i) {
         dp[i] = new int[m + 1];
      }

      // Turning a prefix into an empty string takes one deletion per character, and building a
      // prefix from empty takes one insertion per character.
      for (int i = 0; i <= n; ++i) {
         dp[i][0] = i;
      }

      for (int j = 0; j <= m; ++j) {
         dp[0][j] = j;
      }

      for (int i = 0; i < n; ++i) {
         char current = word1.charAt(i);

         for (int j = 0; j < m; ++j) {
            if (current == word2.charAt(j)) {
               dp[i + 1][j + 1] = dp[i][j];
            } else {
               int best = dp[i][j] + 1;
               int delete = dp[i][j + 1] + 1;
               int insert = dp[i + 1][j] + 1;
               if (best > delete) {
                  best = delete;
               }

               // On a tie the insert value replaces best; the stored minimum stays the same.
               if (insert <= best) {
                  best = insert;
               }

               dp[i + 1][j + 1] = best;
            }
         }
      }

      return dp[n][m];
   }

   // Must be called before the views are built; initView, saveRecord, setStartTime and onTick all
   // throw while level is unset.
   public final void setLevel(@NotNull TrainLevel level) {
      Intrinsics.checkParameterIsNotNull(level, CipherUtil.encrypt(""));
      this.level = level;
   }

   // Stores the part, which initView and onTrainFinish need, then runs calDistance.
   public final void setPart(@NotNull TrainPart part) {
      Intrinsics.checkParameterIsNotNull(part, CipherUtil.encrypt(""));
      this.part = part;
      this.calDistance();
   }

   // Runs the same load and showAsync pair as the buttons, then opens a confirmation dialog and
   // pauses the timer. The dialog's onPause dismisses it and restarts the timer. Its onResume
   // dismisses it, finishes the host activity and restarts the timer. A null context throws.
   private final void showQuitDialog() {
      String adKey = CipherUtil.encrypt("");
      Application application = VApp.instance.get();
      if (application == null) {
         Intrinsics.throwNpe();
      }

      XProxyAdInMgr.load(application.getApplicationContext(), adKey, null);
      Application application2 = VApp.instance.get();
      if (application2 == null) {
         Intrinsics.throwNpe();
      }

      XProxyAdInMgr.showAsync(application2.getApplicationContext(), adKey, null);
      Context context = this.getContext();
      if (context == null) {
         Intrinsics.throwNpe();
      }

      Intrinsics.checkExpressionValueIsNotNull(context, CipherUtil.encrypt(""));
      final ConfirmDialog dialog = new ConfirmDialog(context);
      dialog.setCallback(new PauseResumeCallback() {
         @Override
         public void onPause() {
            dialog.dismiss();
            TrainingFragment.this.doResume();
         }

         @Override
         public void onResume() {
            dialog.dismiss();
            Activity activity = TrainingFragment.this.getActivity();
            if (activity == null) {
               Intrinsics.throwNpe();
            }

            activity.finish();
            TrainingFragment.this.doResume();
            CipherUtil.encrypt("");
         }
      });
      dialog.show();
      this.doPause();
   }

   // Stores the listener that doLast and doNext notify; without one both skip the notification.
   public final void setCallback(@NotNull StartStopCallback callback) {
      Intrinsics.checkParameterIsNotNull(callback, CipherUtil.encrypt(""));
      this.callback = callback;
   }

   // Returns every distinct subset of num, sorting num in place first. It walks from the largest
   // value down, and result holds the non-empty subsets of the suffix seen so far. Example
   // [1,2,2]: the last 2 gives [[2]]; the repeated 2 extends only [2], adding [2,2]; then 1
   // prefixes copies of both and adds [1]. After the empty list is appended, that makes six
   // subsets.
   @Nullable
   public final ArrayList<ArrayList<Integer>> subsetsWithDup(@NotNull int... num) {
      Intrinsics.checkParameterIsNotNull(num, CipherUtil.encrypt(""));
      Arrays.sort(num);
      ArrayList result = new ArrayList<>();
      ArrayList tempList = new ArrayList<>();
      int i = num.length;

      while (--i >= 0) {
         // a repeated value only extends the subsets built in the previous step
         if (i == num.length - 1 || num[i] != num[i + 1] || tempList.size() == 0) {
            tempList = new ArrayList<>();
            int size = result.size();
            for (int j = 0; j < size; j++) {
               tempList.add(new ArrayList((Collection) result.get(j)));
            }
         }

         // Prepends the current value; when tempList was reused for a repeated value, its lists
         // change in place, while result keeps the earlier copies.
         for (ArrayList subset : (ArrayList<ArrayList>) tempList) {
            subset.add(0, Integer.valueOf(num[i]));
         }

         // A single-value subset is added only for the first occurrence of a value; for a repeat,
         // the same singleton is already in result.
         if (i == num.length - 1 || num[i] != num[i + 1]) {
            ArrayList single = new ArrayList<>();
            single.add(Integer.valueOf(num[i]));
            tempList.add(single);
         }

         for (ArrayList subset : (ArrayList<ArrayList>) tempList) {
            result.add(new ArrayList(subset));
         }
      }

      // Empty subset is added once at the end, so an empty num returns just [[]].
      result.add(new ArrayList());
      return result;
   }


   @Override
   protected int getLayoutId() {
      return R.layout.fragment_training;
   }

   // Caches lookups by id in a map created on first use; it returns null while the fragment has no
   // view. A null lookup result is stored, but a null entry reads as a miss, so it is looked up
   // again next time.
   @Override
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   // Empties the cache so views from the destroyed hierarchy are not handed out after the view is
   // recreated.
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   // Inner timer that reads and changes the fragment's fields directly; its ticks advance the
   // repetition count and its finish moves the session on.
   public final class MyCountDownTimer extends CountDownTimer {

      public MyCountDownTimer(long millisInFuture, long countDownInterval) {
         super(millisInFuture, countDownInterval);
      }

      /**
       * On the last action it cancels the fragment's timer and ends the session; otherwise it
       * opens the rest overlay, which records the action and previews the next.
       */
      @Override
      public void onFinish() {
         if (TrainingFragment.this.currentIndex >= TrainingFragment.this.actionList.size() - 1) {
            CountDownTimer timer = TrainingFragment.this.countDownTimer;
            if (timer == null) {
               Intrinsics.throwNpe();
            }

            timer.cancel();
            TrainingFragment.this.onTrainFinish();
         } else {
            TrainingFragment.this.showRestContainer();
         }

      }

      /**
       * Each tick first sets the progress bar to actionIndex / repeats, using float division
       * because index is a float; 3 of 10 gives 30. At the last repetition it releases restSp and
       * plays the done sound. Once the count passes the repeat total it finishes early through
       * onFinish. Otherwise it shows the remaining count, advances actionIndex and plays a tick.
       * With 10 repeats the first tick shows 9 and the tenth shows 0; the eleventh finishes.
       */
      @Override
      public void onTick(long millisUntilFinished) {
         Logger.INSTANCE.debug(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
         float index = TrainingFragment.this.actionIndex;
         Action current = TrainingFragment.this.action;
         if (current == null) {
            Intrinsics.throwNpe();
         }

         TrainLevel currentLevel = TrainingFragment.this.level;
         if (currentLevel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
         }

         int progress = (int)(index / current.getCurRepeat(currentLevel) * 100.0F);
         ProgressBar bar = TrainingFragment.this.progressBar;
         if (bar == null) {
            Intrinsics.throwNpe();
         }

         bar.setProgress(progress);
         int count = TrainingFragment.this.actionIndex;
         current = TrainingFragment.this.action;
         if (current == null) {
            Intrinsics.throwNpe();
         }

         currentLevel = TrainingFragment.this.level;
         if (currentLevel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
         }

         if (count == current.getCurRepeat(currentLevel)) {
            if (TrainingFragment.this.restSp != null) {
               SoundPool pool = TrainingFragment.this.restSp;
               if (pool == null) {
                  Intrinsics.throwNpe();
               }

               pool.release();
            }

            TrainingFragment.this.mpDone = MediaPlayer.create(VApp.instance.get(), R.raw.done);
            MediaPlayer done = TrainingFragment.this.mpDone;
            if (done != null) {
               done.start();
            }
         }

         count = TrainingFragment.this.actionIndex;
         current = TrainingFragment.this.action;
         if (current == null) {
            Intrinsics.throwNpe();
         }

         currentLevel = TrainingFragment.this.level;
         if (currentLevel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
         }

         // Finishes as soon as every repetition is counted, without waiting for the timer's full
         // length.
         if (count > current.getCurRepeat(currentLevel)) {
            this.onFinish();
            return;
         }

         TextView currentView = TrainingFragment.this.tvCurrent;
         if (currentView == null) {
            Intrinsics.throwNpe();
         }

         currentLevel = TrainingFragment.this.level;
         if (currentLevel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
         }

         // Remaining repetitions are read before the increment, so the first tick shows repeats -
         // 1.
         currentView.setText(String.valueOf(TrainingFragment.this.actionList.get(TrainingFragment.this.currentIndex).getCurRepeat(currentLevel) - TrainingFragment.this.actionIndex));
         ++TrainingFragment.this.actionIndex;
         Logger.INSTANCE.debug(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
         TrainingFragment.this.playTickAudio();

      }
   }
}
