/*
 * The launcher activity saves the current date, shows activity_home and places a HomeFragment in
 * its container. Its Companion opens this screen from another activity, and requestPermissions
 * also closes the caller.
 */
package com.ralvovan.workout.abs.buttock.activity.base;

import app.util.HomeFragment;
import app.util.Intrinsics;
import app.util.NotNull;
import app.util.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;

import common.base.BaseActivity;
import common.base.BaseFragmentActivity;

/** The launcher: the home screen, which hosts HomeFragment. */
public final class HomeAaaActivity extends BaseFragmentActivity {
   public static final HomeAaaActivity.Companion Companion = new HomeAaaActivity.Companion();

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The date is saved on every creation, before the fragment is set up.
      SettingsStore.instance.saveCurrentDate();
      this.setContentView(R.layout.activity_home);
      // replace runs on each onCreate, so after recreation a new HomeFragment takes the place of
      // any restored one.
      this.getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
   }

   public static final class Companion {
      private Companion() {
      }

      public final void start(@NotNull Activity activity) {
         Intrinsics.checkParameterIsNotNull(activity, CipherUtil.encrypt(""));
         Intent intent = new Intent(activity, HomeAaaActivity.class);
         // With CLEAR_TOP, if a HomeAaaActivity is already in the task, the activities above it
         // are finished instead of another copy being stacked.
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         activity.startActivity(intent);
      }

      /** Ends the first-launch guide: the home screen opens and the guide screen closes. */
      public final void requestPermissions(@NotNull BaseActivity activity) {
         Intrinsics.checkParameterIsNotNull(activity, CipherUtil.encrypt(""));
         this.start(activity);
         // Finishing after start keeps the caller off the back stack.
         activity.finish();
      }
   }
}
