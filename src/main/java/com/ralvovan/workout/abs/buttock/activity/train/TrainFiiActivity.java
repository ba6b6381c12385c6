/*
 * Ends a workout. Companion.start passes the part and level, and onInitData checks and reads them.
 * It then fills a list of the actions done and a pager of share posters, both built from that part
 * and level. Taps move to the next poster, pick a gallery photo, share the current poster or go
 * home. A picked photo returns through onActivityResult, where it is decoded, scaled to the
 * pager's size and added as a poster. shareAdapter and sharePager are set once in onInitData and
 * used by every later handler.
 */
package com.ralvovan.workout.abs.buttock.activity.train;

import app.util.BitmapScaler;
import app.util.Intrinsics;
import app.util.NotNull;
import app.util.SharePagerAdapter;
import app.util.StatusBarUtil;
import app.util.TrainFinishActionAdapter;
import app.util.UriPathResolver;
import app.util.ViewNotFoundException;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.activity.base.HomeAaaActivity;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;
import com.ralvovan.workout.abs.buttock.view.NoScrollViewPager;

import common.base.BaseFragmentActivity;
import util.Nullable;

/**
 * The finish screen, started by the training when its last action ends: the summary of the actions done
 * (TrainFinishActionAdapter), the share posters (SharePagerAdapter: next poster, own photo, share) and the way home.
 */
public final class TrainFiiActivity extends BaseFragmentActivity implements View.OnClickListener {
  public static final TrainFiiActivity.Companion Companion = new TrainFiiActivity.Companion();
  /**
   * The request code that onActivityResult matches to recognise the photo pick.
   */
  private static final int REQUEST_PHOTO = 1;
  private static final String EXTRA_PART = TrainPart.class.getName();
  private static final String EXTRA_LEVEL = TrainLevel.class.getName();
  private TrainLevel mLevel;
  private TrainPart mPart;
  private SharePagerAdapter shareAdapter;
  private NoScrollViewPager sharePager;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    StatusBarUtil.INSTANCE.setTransparent(this);
    setContentView(R.layout.activity_train_finish);
    // One call makes this activity the listener of all four buttons, and onClick tells them apart
    // by id.
    StatusBarUtil.INSTANCE.setClickListeners(this, findViewById(R.id.nextPosterBtn), findViewById(R.id.addPhotoBtn), findViewById(R.id.shareBtn), findViewById(R.id.homeBtn));
    onInitData();
  }

  protected final void onInitData()
  {
    Object extra = getIntent().getSerializableExtra(EXTRA_PART);
    // A missing part or level stops the screen with an exception, since both adapters need them.
    if (extra == null) {
      throw new ViewNotFoundException(CipherUtil.encrypt(""));
    }
    this.mPart = ((TrainPart)extra);
    extra = getIntent().getSerializableExtra(EXTRA_LEVEL);
    if (extra == null) {
      throw new ViewNotFoundException(CipherUtil.encrypt(""));
    }
    this.mLevel = ((TrainLevel)extra);
    RecyclerView actionListView = (RecyclerView)findViewById(R.id.finishActionList);
    actionListView.setLayoutManager(new LinearLayoutManager(this));
    actionListView.setAdapter(new TrainFinishActionAdapter(this.mPart, this.mLevel));
    this.sharePager = ((NoScrollViewPager)findViewById(R.id.sharePager));
    this.shareAdapter = new SharePagerAdapter(this.mPart, this.mLevel);
    // The adapter is given its pager before it becomes that pager's adapter.
    this.shareAdapter.attachRoot(this.sharePager);
    this.sharePager.setAdapter(this.shareAdapter);
  }

  private final void share()
  {
    Bitmap poster = this.shareAdapter.getShareImage();
    // Saves the poster to the shared image store, titled with the app's name, and returns its
    // content URI as a string; the receiving app reads that URI through EXTRA_STREAM.
    String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(), poster, getString(R.string.app_name), null);
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("image/png");
    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
    // A null title leaves the chooser with its default heading.
    startActivity(Intent.createChooser(intent, null));
  }

  @Override
  public void onClick(@NotNull View view)
  {
    Intrinsics.checkParameterIsNotNull(view, CipherUtil.encrypt(""));
    switch (view.getId())
    {
    default: 
      break;
    case R.id.nextPosterBtn: 
      this.shareAdapter.showNext();
      break;
    case R.id.addPhotoBtn: 
      // Opens the gallery picker, whose choice comes back to onActivityResult under REQUEST_PHOTO.
      startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PHOTO);
      break;
    case R.id.shareBtn: 
      share();
      break;
    case R.id.homeBtn: 
      // Finishing after starting home keeps back from home from returning to this screen.
      HomeAaaActivity.Companion.start(this);
      finish();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Ignores other requests, a cancelled pick and a result that carries no URI.
    if ((requestCode != REQUEST_PHOTO) || (resultCode != Activity.RESULT_OK) || (data == null) || (data.getData() == null)) {
      return;
    }
    String path = UriPathResolver.INSTANCE.getPath(this, data.getData());
    // decodeFile gives null when the path cannot be read as an image, and the photo is then
    // dropped.
    Bitmap photo = BitmapFactory.decodeFile(path);
    if (photo == null) {
      return;
    }
    // Scaling to the pager's current size makes the photo poster fill the same area as the others.
    this.shareAdapter.addOne(BitmapScaler.INSTANCE.scale(photo, this.sharePager.getWidth(), this.sharePager.getHeight()));
  }

  public static final class Companion
  {
    private Companion() {}

    public final void start(@NotNull Activity activity, @NotNull TrainPart part, @NotNull TrainLevel level)
    {
      Intrinsics.checkParameterIsNotNull(activity, CipherUtil.encrypt(""));
      Intrinsics.checkParameterIsNotNull(part, CipherUtil.encrypt(""));
      Intrinsics.checkParameterIsNotNull(level, CipherUtil.encrypt(""));
      Intent intent = new Intent(activity, TrainFiiActivity.class);
      intent.putExtra(EXTRA_PART, part);
      intent.putExtra(EXTRA_LEVEL, level);
      activity.startActivity(intent);
    }
  }
}
