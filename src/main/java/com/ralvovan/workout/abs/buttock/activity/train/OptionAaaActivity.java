/*
 * Shows what one plan holds. OptionLauncher.start puts the part and level in the intent, and
 * onCreate reads them into fields. setDefault then fills the title, picture, action count, total
 * minutes, calories and the split between training and rest days, all taken from ActionResources.
 * Every figure is read once, at creation, and nothing updates it afterwards.
 */
package com.ralvovan.workout.abs.buttock.activity.train;

import app.util.Intrinsics;
import app.util.NotNull;
import app.util.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;
import com.ruffian.library.widget.RImageView;

import common.base.BaseActivity;
import common.view.MediumTextView;
import common.view.RegularTextView;

/** The plan explanation: what the chosen plan (part + level) holds, its actions, time, calories and 30-day cycle. */
public final class OptionAaaActivity extends BaseActivity implements View.OnClickListener {
   private static final String EXTRA_PART = TrainPart.class.getName();
   private static final String EXTRA_LEVEL = TrainLevel.class.getName();
   public static final OptionAaaActivity.OptionLauncher launcher = new OptionAaaActivity.OptionLauncher();
   /**
    * Both names point to one launcher object, so callers may use either.
    */
   public static final OptionAaaActivity.OptionLauncher Companion = launcher;
   /**
    * Set only in onCreate, from the extras that start writes; setDefault reads these fields, so it
    * must run after they are set.
    */
   private TrainPart part;
   private TrainLevel level;

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_option);
      this.part = (TrainPart)this.getIntent().getSerializableExtra(EXTRA_PART);
      this.level = (TrainLevel)this.getIntent().getSerializableExtra(EXTRA_LEVEL);
      this.setDefault();
   }

   private final void setDefault() {
      ActionResources resources = ActionResources.INSTANCE;
      ((MediumTextView)this.findCachedView(R.id.titleTv)).setText(resources.getTitle(this.part, this.level));
      ((RImageView)this.findCachedView(R.id.levelBgIv)).setImageResource(resources.getLevelImage(this.part, this.level));
      ((RegularTextView)this.findCachedView(R.id.actionCountTv)).setText(this.getString(R.string.home_option_actions, resources.getActionCount(this.part, this.level)));
      ((RegularTextView)this.findCachedView(R.id.totalTimeTv)).setText(this.getString(R.string.home_option_time, resources.getTotalTime(this.part, this.level) / 60000));
      ((RegularTextView)this.findCachedView(R.id.totalCalorieTv)).setText(this.getString(R.string.home_option_calorie, resources.getTotalCalorie(this.part, this.level)));
      // Each true flag is a training day and the remaining flags are rest days, so a 30-flag cycle
      // with 22 true shows 22 and 8.
      int trainDays = 0;
      // This is the saved cycle, or else the default cycle of the part held in SettingsStore,
      // which need not be this screen's part.
      boolean[] flags = resources.getDayFlags();
      for (boolean flag : flags) {
         if (flag) {
            ++trainDays;
         }
      }
      ((RegularTextView)this.findCachedView(R.id.daysTv)).setText(this.getString(R.string.home_option_days, trainDays, flags.length - trainDays));
   }

   @Override
   public void onClick(@NotNull View v) {
      Intrinsics.checkParameterIsNotNull(v, CipherUtil.encrypt(""));
      // Compares the view object with the cached back button rather than comparing ids.
      if (Intrinsics.areEqual(v, this.findCachedView(R.id.backBtn))) {
         this.onBackPressed();
      }
   }

   public static final class OptionLauncher {
      private OptionLauncher() {
      }

      public final void start(@NotNull Activity activity, @NotNull TrainPart part, @NotNull TrainLevel level) {
         Intrinsics.checkParameterIsNotNull(activity, CipherUtil.encrypt(""));
         Intrinsics.checkParameterIsNotNull(part, CipherUtil.encrypt(""));
         Intrinsics.checkParameterIsNotNull(level, CipherUtil.encrypt(""));
         // Started from the given activity, so it joins that activity's task without extra flags.
         Intent intent = new Intent(activity, OptionAaaActivity.class);
         intent.putExtra(EXTRA_PART, part);
         intent.putExtra(EXTRA_LEVEL, level);
         activity.startActivity(intent);
      }
   }
}
