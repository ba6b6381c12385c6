/*
 * Serves plan data to the screens from one shared instance. getConfig loads a part's JSON from
 * assets on first use and keeps it in configs, so later calls for that part read memory.
 * findAction looks up an action by file name across all three parts. The level methods pick the
 * lesson list by the level's ordinal. Callers get cloned actions and a cloned cycle, so changing
 * them leaves the cached config intact, and totals are worked out again on each call.
 */
package com.ralvovan.workout.abs.buttock.app;

import app.util.CalendarUtil;
import app.util.Intrinsics;
import app.util.JsonEncoder;
import app.util.NotNull;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;
import com.ralvovan.workout.abs.buttock.model.UserInfo;
import com.ralvovan.workout.abs.buttock.model.action.Action;
import com.ralvovan.workout.abs.buttock.model.action.TrainConfig;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;

import kotlin.io.ByteStreamsKt;

/**
 * The workout plans: for each part a TrainConfig read from assets/plans/{part}.json, with the part's actions,
 * its 30-day cycle (true = training day), the action list of each level and the plan's titles.
 */
public final class ActionResources {
   public static final ActionResources INSTANCE = new ActionResources();
   public static final ActionResources instance = INSTANCE;
   /**
    * Three names for the one instance.
    */
   public static final ActionResources Companion = INSTANCE;
   /**
    * The order in which findAction searches the parts.
    */
   private static final TrainPart[] PLAN_PARTS = {TrainPart.Hip, TrainPart.Abs, TrainPart.Body};
   /**
    * Filled lazily, with one entry per part the first time that part is asked for; an entry is
    * never replaced.
    */
   private final EnumMap<TrainPart, TrainConfig> configs = new EnumMap<>(TrainPart.class);

   private ActionResources() {
   }

   @NotNull
   private final TrainConfig getConfig(@NotNull TrainPart part) {
      TrainConfig config = this.configs.get(part);
      if (config == null) {
         // The path is "plans/" plus the part's value plus ".json". try-with-resources closes the
         // stream even if decoding throws.
         try (InputStream input = VApp.Companion.getContext().getAssets().open("plans/" + part.getValue() + ".json")) {
            config = new JsonEncoder().decode(new String(ByteStreamsKt.readBytes(input), StandardCharsets.UTF_8), TrainConfig.class);
         } catch (IOException e) {
            // A missing or unreadable file becomes an unchecked IllegalStateException, so callers
            // need no catch.
            throw new IllegalStateException(e);
         }
         this.configs.put(part, config);
      }
      return config;
   }

   @NotNull
   private final Action findAction(@NotNull String filename) {
      // Searches Hip, then Abs, then Body, loading each config it passes, and returns the first
      // match. A file name present in two parts resolves to the earlier one.
      for (TrainPart part : PLAN_PARTS) {
         for (Action action : this.getConfig(part).getActions()) {
            if (action.getFilename().equals(filename)) {
               return action;
            }
         }
      }
      // An unknown name is thrown as the exception message.
      throw new IllegalArgumentException(filename);
   }

   @NotNull
   public final ArrayList<Action> getActions(@NotNull TrainPart part, @NotNull TrainLevel level) {
      Intrinsics.checkParameterIsNotNull(part, CipherUtil.encrypt(""));
      Intrinsics.checkParameterIsNotNull(level, CipherUtil.encrypt(""));
      ArrayList<Action> actions = new ArrayList<>();
      // Lessons are indexed by ordinal (Easy 0, Mid 1, Hard 2), so each JSON lessons list must
      // follow the enum's order.
      for (String filename : this.getConfig(part).getLessons().get(level.ordinal())) {
         // Cloned so that callers can change counts without touching the cached action.
         actions.add(this.findAction(filename).clone());
      }
      return actions;
   }

   @NotNull
   public final String getTitle(@NotNull TrainPart part, @NotNull TrainLevel level) {
      return this.getConfig(part).getPlan().getTitle(level);
   }

   /** The picture of a plan's level. */
   public final int getLevelBackground(@NotNull TrainPart part, @NotNull TrainLevel level) {
      // Only the part chooses the picture and the level is ignored; any part other than Abs or
      // Body gets the hip picture.
      switch (part) {
         case Abs:
            return R.drawable.plan_abs;
         case Body:
            return R.drawable.plan_body;
         default:
            return R.drawable.plan_hip;
      }
   }

   public final int getLevelImage(@NotNull TrainPart part, @NotNull TrainLevel level) {
      return this.getLevelBackground(part, level);
   }

   public final int getBackgroundRes(@NotNull TrainPart part, @NotNull TrainLevel level) {
      return this.getLevelBackground(part, level);
   }

   public final int getActionCount(@NotNull TrainPart part, @NotNull TrainLevel level) {
      // Counts the lesson's file names, the same number getActions returns, but without cloning.
      return this.getConfig(part).getLessons().get(level.ordinal()).size();
   }

   /** The time of a whole workout, in ms. */
   public final long getTotalTime(@NotNull TrainPart part, @NotNull TrainLevel level) {
      long total = 0L;
      // Example: actions of 12 counts at 3000 ms and 10 counts at 4000 ms sum to 76000 ms.
      for (Action action : this.getActions(part, level)) {
         total += action.getCurCost(level);
      }
      return total;
   }

   public final long getTotalCalorie(@NotNull TrainPart part, @NotNull TrainLevel level) {
      long total = 0L;
      for (Action action : this.getActions(part, level)) {
         // Each action's calories are cut to a whole number before adding, so 6.7 and 6.7 give 12,
         // not 13.
         total += (long) action.getCurCalorie(level);
      }
      return total;
   }

   @NotNull
   public final String getActionName(@NotNull String filename) {
      return this.findAction(filename).getName();
   }

   @NotNull
   public final String getTitle(@NotNull String filename) {
      return this.getActionName(filename);
   }

   @NotNull
   public final String getDescription(@NotNull String filename) {
      return this.findAction(filename).getDescription();
   }

   @NotNull
   public final String getImage(@NotNull String filename) {
      return this.findAction(filename).getImage();
   }

   @NotNull
   public final String getThumbnail(@NotNull String filename) {
      return this.findAction(filename).getThumbnail();
   }

   /** The plan's days, true for a training day: the ones saved by SettingsStore, else the current part's cycle. */
   @NotNull
   public final boolean[] getDayFlags() {
      boolean[] saved = SettingsStore.instance.getDayFlags();
      // An empty saved array means nothing is saved. The default is cloned so callers cannot
      // change the cached config's cycle, and it comes from the part held in SettingsStore.
      return saved.length > 0 ? saved : this.getConfig(SettingsStore.instance.getTrainPart()).getCycles().clone();
   }

   @NotNull
   public final boolean[] getActionFlags() {
      return this.getDayFlags();
   }

   public final boolean isRestDay(@NotNull CalendarInfo date) {
      // The answer comes wholly from CalendarUtil.isDateEnabled for that date.
      return CalendarUtil.INSTANCE.isDateEnabled(date);
   }

   /** The profile a reset starts from. */
   @NotNull
   public final UserInfo getUserInfo() {
      // A new object on each call, so changes made during one reset never carry into the next.
      return new UserInfo();
   }
}
