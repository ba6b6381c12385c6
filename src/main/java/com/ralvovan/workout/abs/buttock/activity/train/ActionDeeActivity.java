/*
 * Shows one action's details, looked up by its file name. Companion.start puts the name in the
 * intent under EXTRA_FILENAME. onCreate reads it back and asks ActionResources for the name,
 * description, image and thumbnail that fill the title, text and picture pager. The back button is
 * the only click handled, and it closes the screen.
 */
package com.ralvovan.workout.abs.buttock.activity.train;

import app.util.Intrinsics;
import app.util.NotNull;
import app.util.StatusBarUtil;
import app.util.ViewNotFoundException;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.model.action.Action;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.view.ActionViewPager;

import common.base.BaseFragmentActivity;
import util.Nullable;

/** The detail of one action, opened from the training's rest and pause screens: its name, pictures and description. */
public final class ActionDeeActivity extends BaseFragmentActivity implements View.OnClickListener {
  /**
   * The intent key shared by start and onCreate; both must use it for the file name to arrive.
   */
  private static final String EXTRA_FILENAME = Action.class.getName();
  public static final ActionDeeActivity.Companion Companion = new ActionDeeActivity.Companion();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    StatusBarUtil.INSTANCE.setTransparent(this);
    setContentView(R.layout.activity_action_detail);
    findViewById(R.id.backBtn).setOnClickListener(this);
    String filename = getIntent().getStringExtra(EXTRA_FILENAME);
    // A launch without the extra stops here with an exception. A name that no plan holds fails
    // later, in ActionResources, with IllegalArgumentException.
    if (filename == null) {
      throw new ViewNotFoundException(CipherUtil.encrypt(""));
    }
    ((TextView)findViewById(R.id.titleTv)).setText(ActionResources.INSTANCE.getActionName(filename));
    ((TextView)findViewById(R.id.descriptionTv)).setText(ActionResources.INSTANCE.getDescription(filename));
    ((ActionViewPager)findViewById(R.id.actionViewPager)).setImage(ActionResources.INSTANCE.getImage(filename), ActionResources.INSTANCE.getThumbnail(filename));
  }

  @Override
  public void onClick(@NotNull View view)
  {
    Intrinsics.checkParameterIsNotNull(view, CipherUtil.encrypt(""));
    // Only backBtn is given this listener in onCreate, and the id check keeps any other view from
    // closing the screen.
    if (view.getId() == R.id.backBtn) {
      finish();
    }
  }

  public static final class Companion
  {
    private Companion() {}

    public final void start(@NotNull String filename)
    {
      Intrinsics.checkParameterIsNotNull(filename, CipherUtil.encrypt(""));
      // Built on the application context, so the caller needs no activity of its own.
      Intent intent = new Intent(VApp.Companion.getContext(), ActionDeeActivity.class);
      // Android refuses to start an activity from a non-activity context unless this flag asks for
      // a new task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra(EXTRA_FILENAME, filename);
      VApp.Companion.getContext().startActivity(intent);
    }
  }
}
