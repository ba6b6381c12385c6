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
import android.content.Context;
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

import java.io.Serializable;

/**
 * The finish screen, started by the training when its last action ends: the summary of the actions done
 * (TrainFinishActionAdapter), the share posters (SharePagerAdapter: next poster, own photo, share) and the way home.
 */
public final class TrainFiiActivity extends BaseFragmentActivity implements View.OnClickListener {
  public static final TrainFiiActivity.Companion Companion = new TrainFiiActivity.Companion();
  private static final int REQUEST_PHOTO = 1;
  private static final String EXTRA_PART = TrainPart.class.getName();
  private static final String EXTRA_LEVEL = TrainLevel.class.getName();
  private TrainLevel mLevel;
  private TrainPart mPart;
  private SharePagerAdapter shareAdapter;
  private NoScrollViewPager sharePager;

  @Override
  protected void onCreate(@Nullable Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    StatusBarUtil.INSTANCE.setTransparent(this);
    setContentView(R.layout.activity_train_finish);
    StatusBarUtil.INSTANCE.setClickListeners(this, findViewById(R.id.nextPosterBtn), findViewById(R.id.addPhotoBtn), findViewById(R.id.shareBtn), findViewById(R.id.homeBtn));
    onInitData();
  }

  protected final void onInitData()
  {
    Object localObject = getIntent().getSerializableExtra(EXTRA_PART);
    if (localObject == null) {
      throw new ViewNotFoundException(CipherUtil.encrypt(""));
    }
    this.mPart = ((TrainPart)localObject);
    localObject = getIntent().getSerializableExtra(EXTRA_LEVEL);
    if (localObject == null) {
      throw new ViewNotFoundException(CipherUtil.encrypt(""));
    }
    this.mLevel = ((TrainLevel)localObject);
    RecyclerView localRecyclerView = (RecyclerView)findViewById(R.id.finishActionList);
    localRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    localRecyclerView.setAdapter(new TrainFinishActionAdapter(this.mPart, this.mLevel));
    this.sharePager = ((NoScrollViewPager)findViewById(R.id.sharePager));
    this.shareAdapter = new SharePagerAdapter(this.mPart, this.mLevel);
    this.shareAdapter.attachRoot(this.sharePager);
    this.sharePager.setAdapter(this.shareAdapter);
  }

  private final void share()
  {
    Bitmap localBitmap = this.shareAdapter.getShareImage();
    String localString = MediaStore.Images.Media.insertImage(getContentResolver(), localBitmap, getString(R.string.app_name), null);
    Intent localIntent = new Intent(Intent.ACTION_SEND);
    localIntent.setType("image/png");
    localIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(localString));
    startActivity(Intent.createChooser(localIntent, null));
  }

  @Override
  public void onClick(@NotNull View paramView)
  {
    Intrinsics.checkParameterIsNotNull(paramView, CipherUtil.encrypt(""));
    switch (paramView.getId())
    {
    default: 
      break;
    case R.id.nextPosterBtn: 
      this.shareAdapter.showNext();
      break;
    case R.id.addPhotoBtn: 
      startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PHOTO);
      break;
    case R.id.shareBtn: 
      share();
      break;
    case R.id.homeBtn: 
      HomeAaaActivity.Companion.start(this);
      finish();
    }
  }

  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, @Nullable Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    if ((paramInt1 != REQUEST_PHOTO) || (paramInt2 != Activity.RESULT_OK) || (paramIntent == null) || (paramIntent.getData() == null)) {
      return;
    }
    String localString = UriPathResolver.INSTANCE.getPath((Context)this, paramIntent.getData());
    Bitmap localBitmap = BitmapFactory.decodeFile(localString);
    if (localBitmap == null) {
      return;
    }
    this.shareAdapter.addOne(BitmapScaler.INSTANCE.scale(localBitmap, this.sharePager.getWidth(), this.sharePager.getHeight()));
  }

  public static final class Companion
  {
    private Companion() {}

    public final void start(@NotNull Activity paramActivity, @NotNull TrainPart paramTrainPart, @NotNull TrainLevel paramTrainLevel)
    {
      Intrinsics.checkParameterIsNotNull(paramActivity, CipherUtil.encrypt(""));
      Intrinsics.checkParameterIsNotNull(paramTrainPart, CipherUtil.encrypt(""));
      Intrinsics.checkParameterIsNotNull(paramTrainLevel, CipherUtil.encrypt(""));
      Intent localIntent = new Intent((Context)paramActivity, TrainFiiActivity.class);
      localIntent.putExtra(EXTRA_PART, (Serializable)paramTrainPart);
      localIntent.putExtra(EXTRA_LEVEL, (Serializable)paramTrainLevel);
      paramActivity.startActivity(localIntent);
    }
  }
}
