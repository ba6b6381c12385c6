package com.ralvovan.workout.abs.buttock.activity.train;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;
import util.Nullable;
import app.util.PauseResumeCallback;
import app.util.ConfirmDialog;
import app.util.ReadyTrainFragment;
import app.util.StartStopCallback;
import app.util.StatusBarUtil;
import app.util.TickCallback;
import app.util.TrainingFragment;
import app.util.ViewNotFoundException;
import app.util.VolumeMonitor;
import app.util.WordSuggestionAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.model.action.Action;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;
import com.ralvovan.workout.abs.buttock.view.ActionViewPager;
import com.ralvovan.workout.abs.buttock.view.GridItemDecoration;

import common.base.BaseFragmentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

@Metadata(bv={1, 0, 3}, d1={""}, d2={"Lcom/ralvovan/workout/abs/buttock/activity/train/TrainingAaaActivity;", "Lcommon/base/BaseFragmentActivity;", "Landroid/view/View$OnClickListener;", "Lcom/ralvovan/workout/abs/buttock/base/utils/VolumeChangeObserver$VolumeChangeListener;", "()V", "actionList", "", "Lcom/ralvovan/workout/abs/buttock/model/action/Action;", "adapter", "Lcom/ralvovan/workout/abs/buttock/adapter/TopProgressBarAdapter;", "callBack", "Lcom/ralvovan/workout/abs/buttock/activity/train/TrainingAaaActivity$CallBack;", "currentIndex", "", "currentVolume", "data", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "isSilent", "", "mAudioManager", "Landroid/media/AudioManager;", "mLevel", "Lcom/ralvovan/workout/abs/buttock/model/action/TrainLevel;", "mPart", "Lcom/ralvovan/workout/abs/buttock/model/action/TrainPart;", "mVolumeChangeObserver", "Lcom/ralvovan/workout/abs/buttock/base/utils/VolumeChangeObserver;", "optionContainer", "Landroid/widget/RelativeLayout;", "recyclerView", "Landroidx/recyclerview/widget/RecyclerView;", "trainingFragment", "Lcom/ralvovan/workout/abs/buttock/fragment/TrainingFragment;", "tvOptionConfirm", "Landroid/view/View;", "tvOptionContent", "Landroid/widget/TextView;", "tvOptionTitle", "call2Preorder", "", "dismissOption", "hideShadow", "initListener", "initRecyclerView", "inorderTraversal", "root", "Lcom/ralvovan/workout/abs/buttock/activity/train/TrainingAaaActivity$TreeNode;", "onBackPressed", "onClick", "v", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onInitData", "onInitUI", "onPause", "onResume", "onVolumeChanged", "volume", "preorderTraversal", "setCallBack", "setRowAndColumn", "firstRowZero", "firstColumnZero", "matrix", "", "", "(ZZ[[I)V", "setZeroes", "([[I)V", "showOption", "showQuitDialog", "showShadow", "CallBack", "Companion", "TreeNode", "app_release"}, k=1, mv={1, 1, 15})
public final class TrainingAaaActivity
  extends BaseFragmentActivity
  implements View.OnClickListener, VolumeMonitor.OnVolumeChangedListener
{
  public static final TrainingAaaActivity.Companion INSTANCE = new TrainingAaaActivity.Companion(null);
  private List<Action> actionList = (List)new ArrayList();
  private WordSuggestionAdapter adapter;
  private TrainingAaaActivity.CallBack callBack;
  private int currentIndex;
  private int currentVolume;
  private final ArrayList<Integer> data = new ArrayList();
  private boolean isSilent;
  private AudioManager mAudioManager;
  private TrainLevel mLevel;
  private TrainPart mPart;
  private VolumeMonitor mVolumeChangeObserver;
  private RelativeLayout optionContainer;
  private RecyclerView recyclerView;
  private TrainingFragment trainingFragment;
  private View tvOptionConfirm;
  private TextView tvOptionContent;
  private TextView tvOptionTitle;
  private HashMap viewCache;
  
  public static final List getActionList(TrainingAaaActivity paramTrainingAaaActivity)
  {
    return paramTrainingAaaActivity.actionList;
  }
  
  public static final WordSuggestionAdapter getAdapter(TrainingAaaActivity paramTrainingAaaActivity)
  {
    return paramTrainingAaaActivity.adapter;
  }
  
  public static final TrainingFragment getTrainingFragment(TrainingAaaActivity paramTrainingAaaActivity)
  {
    TrainingFragment localTrainingFragment = paramTrainingAaaActivity.trainingFragment;
    if (localTrainingFragment == null) {
      Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
    }
    return localTrainingFragment;
  }
  
  public static final int getCurrentIndex(TrainingAaaActivity paramTrainingAaaActivity)
  {
    return paramTrainingAaaActivity.currentIndex;
  }
  
  public static final void setActionList(TrainingAaaActivity paramTrainingAaaActivity, List paramList)
  {
    paramTrainingAaaActivity.actionList = paramList;
  }
  
  public static final void setAdapter(TrainingAaaActivity paramTrainingAaaActivity, WordSuggestionAdapter paramWordSuggestionAdapter)
  {
    paramTrainingAaaActivity.adapter = paramWordSuggestionAdapter;
  }
  
  public static final void setCurrentIndex(TrainingAaaActivity paramTrainingAaaActivity, int paramInt)
  {
    paramTrainingAaaActivity.currentIndex = paramInt;
  }
  
  public static final void setTrainingFragment(TrainingAaaActivity paramTrainingAaaActivity, TrainingFragment paramTrainingFragment)
  {
    paramTrainingAaaActivity.trainingFragment = paramTrainingFragment;
  }
  
  private final void initListener()
  {
    View localView = this.tvOptionConfirm;
    if (localView == null) {
      Intrinsics.throwNpe();
    }
    localView.setOnClickListener((View.OnClickListener)this);
  }
  
  private final void initRecyclerView()
  {
    Object localObject1 = new GridItemDecoration.Builder(this);
    GridItemDecoration localGridItemDecoration = ((GridItemDecoration.Builder)localObject1).setHorizontalSpan(R.dimen.top_progress_bar_width).setVerticalSpan(R.dimen.top_progress_bar_height).setColorResource(R.color.share_bg).setShowLastLine(false).build();
    localObject1 = this.recyclerView;
    if (localObject1 == null) {
      Intrinsics.throwNpe();
    }
    ((RecyclerView)localObject1).addItemDecoration(localGridItemDecoration);
    localObject1 = this.recyclerView;
    if (localObject1 == null) {
      Intrinsics.throwNpe();
    }
    ((RecyclerView)localObject1).setLayoutManager((RecyclerView.LayoutManager)new GridLayoutManager((Context)this, this.actionList.size(), 1, false));
    int j = 0;
    int k = this.actionList.size();
    while (j < k)
    {
      this.data.add(Integer.valueOf(j));
      j++;
    }
    this.adapter = new WordSuggestionAdapter((Context)this, this.data);
    localObject1 = this.adapter;
    if (localObject1 == null) {
      Intrinsics.throwNpe();
    }
    ((WordSuggestionAdapter)localObject1).setProgress(this.currentIndex);
    localObject1 = this.recyclerView;
    if (localObject1 == null) {
      Intrinsics.throwNpe();
    }
    ((RecyclerView)localObject1).setAdapter((RecyclerView.Adapter)this.adapter);
  }
  
  private final void showOption()
  {
    Action localAction = (Action)this.actionList.get(this.currentIndex);
    Object localObject = this.optionContainer;
    if (localObject == null) {
      Intrinsics.throwNpe();
    }
    ((RelativeLayout)localObject).setVisibility(0);
    localObject = (ActionViewPager)findCachedView(R.id.actionViewPager);
    ActionResources localActionResources = ActionResources.INSTANCE;
    ((ActionViewPager)localObject).setImage(localActionResources.getImage(localAction.getFilename()), ActionResources.INSTANCE.getThumbnail(localAction.getFilename()));
    localObject = this.tvOptionContent;
    if (localObject == null) {
      Intrinsics.throwNpe();
    }
    ((TextView)localObject).setText((CharSequence)ActionResources.INSTANCE.getDescription(localAction.getFilename()));
    localObject = this.tvOptionTitle;
    if (localObject == null) {
      Intrinsics.throwNpe();
    }
    ((TextView)localObject).setText((CharSequence)ActionResources.INSTANCE.getTitle(localAction.getFilename()));
    localObject = this.callBack;
    if (localObject != null)
    {
      if (localObject == null) {
        Intrinsics.throwNpe();
      }
      ((TrainingAaaActivity.CallBack)localObject).onPause();
    }
  }
  
  private final void showQuitDialog()
  {
    final ConfirmDialog localConfirmDialog = new ConfirmDialog((Context)this);
    localConfirmDialog.setCallback(new PauseResumeCallback()
    {
      @Override
      public void onCancel()
      {
        localConfirmDialog.dismiss();
        TrainingAaaActivity.getTrainingFragment(TrainingAaaActivity.this).doResume();
      }
      
      @Override
      public void onConfirm()
      {
        localConfirmDialog.dismiss();
        TrainingAaaActivity.this.finish();
        TrainingAaaActivity.getTrainingFragment(TrainingAaaActivity.this).doResume();
        CipherUtil.encrypt("");
      }
    });
    localConfirmDialog.show();
    TrainingFragment localTrainingFragment = this.trainingFragment;
    if (localTrainingFragment == null) {
      Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
    }
    localTrainingFragment.doPause();
  }
  
  public final void call2Preorder()
  {
    preorderTraversal(new TrainingAaaActivity.TreeNode(3));
    inorderTraversal(new TrainingAaaActivity.TreeNode(3));
  }
  
  @Override
  public void clearViewCache()
  {
    HashMap localHashMap = this.viewCache;
    if (localHashMap != null) {
      localHashMap.clear();
    }
  }
  
  private final void dismissOption()
  {
    RelativeLayout localRelativeLayout = this.optionContainer;
    if (localRelativeLayout == null) {
      Intrinsics.throwNpe();
    }
    localRelativeLayout.setVisibility(8);
    call2Preorder();
    Object localObject = this.callBack;
    if (localObject != null)
    {
      if (localObject == null) {
        Intrinsics.throwNpe();
      }
      ((TrainingAaaActivity.CallBack)localObject).onResume();
    }
  }
  
  @Override
  public View findCachedView(int paramInt)
  {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View localView2 = (View)this.viewCache.get(Integer.valueOf(paramInt));
    View localView1 = localView2;
    if (localView2 == null)
    {
      localView1 = findViewById(paramInt);
      this.viewCache.put(Integer.valueOf(paramInt), localView1);
    }
    return localView1;
  }
  
  public final void hideShadow()
  {
    View localView = findCachedView(R.id.topShadow);
    Intrinsics.checkExpressionValueIsNotNull(localView, CipherUtil.encrypt(""));
    localView.setVisibility(8);
  }
  
  @NotNull
  public final List<Integer> inorderTraversal(@NotNull TrainingAaaActivity.TreeNode paramTreeNode)
  {
    Intrinsics.checkParameterIsNotNull(paramTreeNode, CipherUtil.encrypt(""));
    List localList = (List)new ArrayList();
    Object localObject = (Stack)new Stack();
    while (paramTreeNode != null)
    {
      ((Stack)localObject).push(paramTreeNode);
      paramTreeNode = paramTreeNode.getLeft();
    }
    while (!((Stack)localObject).isEmpty())
    {
      paramTreeNode = (TrainingAaaActivity.TreeNode)((Stack)localObject).pop();
      if (paramTreeNode == null) {
        Intrinsics.throwNpe();
      }
      localList.add(Integer.valueOf(paramTreeNode.getValue()));
      for (paramTreeNode = paramTreeNode.getRight(); paramTreeNode != null; paramTreeNode = paramTreeNode.getLeft()) {
        ((Stack)localObject).push(paramTreeNode);
      }
    }
    return localList;
  }
  
  @Override
  public void onBackPressed()
  {
    RelativeLayout localRelativeLayout = this.optionContainer;
    if (localRelativeLayout == null) {
      Intrinsics.throwNpe();
    }
    if (localRelativeLayout.getVisibility() == 0) {
      dismissOption();
    } else {
      showQuitDialog();
    }
  }
  
  @Override
  public void onClick(@NotNull View paramView)
  {
    Intrinsics.checkParameterIsNotNull(paramView, CipherUtil.encrypt(""));
    switch (paramView.getId())
    {
    default: 
      break;
    case R.id.tv_confirm: 
      dismissOption();
      break;
    case R.id.restActionRoot: 
      ActionDeeActivity.Companion.start(((Action)this.actionList.get(this.currentIndex + 1)).getFilename());
      break;
    case R.id.pauseActionRoot: 
      ActionDeeActivity.Companion.start(((Action)this.actionList.get(this.currentIndex)).getFilename());
      break;
    case R.id.iv_voice: 
      AudioManager localAudioManager;
      if (this.isSilent)
      {
        this.isSilent = false;
        localAudioManager = this.mAudioManager;
        if (localAudioManager == null) {
          Intrinsics.throwNpe();
        }
        localAudioManager.setStreamVolume(3, this.currentVolume, 0);
        ((ImageView)paramView).setImageResource(R.mipmap.icon_sound_on);
      }
      else
      {
        this.isSilent = true;
        localAudioManager = this.mAudioManager;
        if (localAudioManager == null) {
          Intrinsics.throwNpe();
        }
        localAudioManager.setStreamVolume(3, 0, 0);
        ((ImageView)paramView).setImageResource(R.mipmap.icon_sound_off);
      }
      break;
    case R.id.iv_option: 
      showOption();
      break;
    case R.id.iv_back: 
      showQuitDialog();
    }
  }
  
  @Override
  protected void onCreate(@Nullable Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    StatusBarUtil localStatusBarUtil = StatusBarUtil.INSTANCE;
    localStatusBarUtil.setTransparent((Activity)this);
    localStatusBarUtil.setLightMode((Activity)this);
    onInitUI();
    onInitData();
    getWindow().addFlags(128);
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    AudioManager localAudioManager = this.mAudioManager;
    if (localAudioManager == null) {
      Intrinsics.throwNpe();
    }
    localAudioManager.setStreamVolume(3, this.currentVolume, 0);
  }
  
  protected final void onInitData()
  {
    Object localObject1 = getIntent().getSerializableExtra(CipherUtil.encrypt(""));
    if (localObject1 == null) {
      throw new ViewNotFoundException(CipherUtil.encrypt(""));
    }
    this.mLevel = ((TrainLevel)localObject1);
    localObject1 = getIntent().getSerializableExtra(CipherUtil.encrypt(""));
    if (localObject1 == null) {
      throw new ViewNotFoundException(CipherUtil.encrypt(""));
    }
    this.mPart = ((TrainPart)localObject1);
    call2Preorder();
    ActionResources localActionResources = ActionResources.INSTANCE;
    localObject1 = this.mPart;
    if (localObject1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
    }
    Object localObject2 = this.mLevel;
    if (localObject2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
    }
    this.actionList = localActionResources.getActions((TrainPart)localObject1, (TrainLevel)localObject2);
    localObject1 = getSystemService(CipherUtil.encrypt(""));
    if (localObject1 == null) {
      throw new ViewNotFoundException(CipherUtil.encrypt(""));
    }
    this.mAudioManager = ((AudioManager)localObject1);
    localObject1 = this.mAudioManager;
    if (localObject1 == null) {
      Intrinsics.throwNpe();
    }
    this.currentVolume = ((AudioManager)localObject1).getStreamVolume(3);
    this.mVolumeChangeObserver = new VolumeMonitor((Context)this);
    localObject1 = this.mVolumeChangeObserver;
    if (localObject1 == null) {
      Intrinsics.throwNpe();
    }
    ((VolumeMonitor)localObject1).setListener((VolumeMonitor.OnVolumeChangedListener)this);
    localObject1 = new ReadyTrainFragment();
    localObject2 = this.mLevel;
    if (localObject2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
    }
    ((ReadyTrainFragment)localObject1).setLevel((TrainLevel)localObject2);
    localObject2 = this.mPart;
    if (localObject2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
    }
    ((ReadyTrainFragment)localObject1).setPart((TrainPart)localObject2);
    this.trainingFragment = new TrainingFragment();
    localObject2 = this.trainingFragment;
    if (localObject2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
    }
    Object localObject3 = this.mLevel;
    if (localObject3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
    }
    ((TrainingFragment)localObject2).setLevel((TrainLevel)localObject3);
    localObject2 = this.trainingFragment;
    if (localObject2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
    }
    localObject3 = this.mPart;
    if (localObject3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
    }
    ((TrainingFragment)localObject2).setPart((TrainPart)localObject3);
    // When the ready countdown ends, the training fragment takes its place
    ((ReadyTrainFragment)localObject1).setCallback(new TickCallback()
    {
      @Override
      public final void onTick()
      {
        TrainingAaaActivity.this.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, TrainingAaaActivity.getTrainingFragment(TrainingAaaActivity.this)).commit();
      }
    });
    localObject2 = this.trainingFragment;
    if (localObject2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
    }
    // Moves the top progress bar forward or back as the training advances
    ((TrainingFragment)localObject2).setCallback(new StartStopCallback()
    {
      @Override
      public void onStart()
      {
        if (TrainingAaaActivity.getCurrentIndex(TrainingAaaActivity.this) >= TrainingAaaActivity.getActionList(TrainingAaaActivity.this).size() - 1) {
          return;
        }
        TrainingAaaActivity localTrainingAaaActivity = TrainingAaaActivity.this;
        TrainingAaaActivity.setCurrentIndex(localTrainingAaaActivity, TrainingAaaActivity.getCurrentIndex(localTrainingAaaActivity) + 1);
        WordSuggestionAdapter localWordSuggestionAdapter = TrainingAaaActivity.getAdapter(TrainingAaaActivity.this);
        if (localWordSuggestionAdapter == null) {
          Intrinsics.throwNpe();
        }
        localWordSuggestionAdapter.setProgress(TrainingAaaActivity.getCurrentIndex(TrainingAaaActivity.this));
        RecyclerView.Adapter localAdapter = TrainingAaaActivity.getAdapter(TrainingAaaActivity.this);
        if (localAdapter == null) {
          Intrinsics.throwNpe();
        }
        localAdapter.notifyDataSetChanged();
      }
      
      @Override
      public void onStop()
      {
        if (TrainingAaaActivity.getCurrentIndex(TrainingAaaActivity.this) <= 0) {
          return;
        }
        TrainingAaaActivity localTrainingAaaActivity = TrainingAaaActivity.this;
        TrainingAaaActivity.setCurrentIndex(localTrainingAaaActivity, TrainingAaaActivity.getCurrentIndex(localTrainingAaaActivity) - 1);
        WordSuggestionAdapter localWordSuggestionAdapter = TrainingAaaActivity.getAdapter(TrainingAaaActivity.this);
        if (localWordSuggestionAdapter == null) {
          Intrinsics.throwNpe();
        }
        localWordSuggestionAdapter.setProgress(TrainingAaaActivity.getCurrentIndex(TrainingAaaActivity.this));
        RecyclerView.Adapter localAdapter = TrainingAaaActivity.getAdapter(TrainingAaaActivity.this);
        if (localAdapter == null) {
          Intrinsics.throwNpe();
        }
        localAdapter.notifyDataSetChanged();
      }
    });
    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, (ReadyTrainFragment)localObject1).commit();
    initRecyclerView();
  }
  
  protected final void onInitUI()
  {
    setContentView(R.layout.activity_training);
    this.recyclerView = ((RecyclerView)findViewById(R.id.rcv_progress));
    this.optionContainer = ((RelativeLayout)findViewById(R.id.option_container));
    this.tvOptionTitle = ((TextView)findViewById(R.id.tv_option_title));
    this.tvOptionContent = ((TextView)findViewById(R.id.tv_option_content));
    this.tvOptionConfirm = findViewById(R.id.tv_confirm);
    initListener();
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    TrainingAaaActivity.CallBack localCallBack = this.callBack;
    if (localCallBack != null)
    {
      if (localCallBack == null) {
        Intrinsics.throwNpe();
      }
      localCallBack.onPause();
    }
    VolumeMonitor localVolumeMonitor = this.mVolumeChangeObserver;
    if (localVolumeMonitor == null) {
      Intrinsics.throwNpe();
    }
    localVolumeMonitor.unregister();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    TrainingAaaActivity.CallBack localCallBack = this.callBack;
    if (localCallBack != null)
    {
      if (localCallBack == null) {
        Intrinsics.throwNpe();
      }
      localCallBack.onResume();
    }
    VolumeMonitor localVolumeMonitor = this.mVolumeChangeObserver;
    if (localVolumeMonitor == null) {
      Intrinsics.throwNpe();
    }
    localVolumeMonitor.register();
  }
  
  @Override
  public void onVolumeChanged(int paramInt)
  {
    if (!this.isSilent) {
      this.currentVolume = paramInt;
    }
  }
  
  @NotNull
  public final ArrayList<Integer> preorderTraversal(@Nullable TrainingAaaActivity.TreeNode paramTreeNode)
  {
    ArrayList localArrayList = new ArrayList();
    if (paramTreeNode == null) {
      return localArrayList;
    }
    Stack localStack = new Stack();
    localStack.push(paramTreeNode);
    while (!localStack.empty())
    {
      paramTreeNode = (TrainingAaaActivity.TreeNode)localStack.pop();
      localArrayList.add(Integer.valueOf(paramTreeNode.getValue()));
      if (paramTreeNode.getRight() != null) {
        localStack.push(paramTreeNode.getRight());
      }
      if (paramTreeNode.getLeft() != null) {
        localStack.push(paramTreeNode.getLeft());
      }
    }
    return localArrayList;
  }
  
  public final void setCallBack(@NotNull TrainingAaaActivity.CallBack paramCallBack)
  {
    Intrinsics.checkParameterIsNotNull(paramCallBack, CipherUtil.encrypt(""));
    this.callBack = paramCallBack;
  }
  
  public final void setRowAndColumn(boolean paramBoolean1, boolean paramBoolean2, @NotNull int[][] paramArrayOfInt)
  {
    Intrinsics.checkParameterIsNotNull(paramArrayOfInt, CipherUtil.encrypt(""));
    int i;
    if (paramBoolean2)
    {
      i = paramArrayOfInt.length;
      for (int j = 0; j < i; j++)
      {
        if (paramArrayOfInt[j].length == 0) {
          return;
        }
        paramArrayOfInt[j][0] = 0;
      }
    }
    if (paramBoolean1)
    {
      i = paramArrayOfInt[0].length;
      for (int j = 0; j < i; j++)
      {
        if (paramArrayOfInt[0].length < j + 1) {
          return;
        }
        paramArrayOfInt[0][j] = 0;
      }
    }
  }
  
  // Marks zero cells in the first row and column, zeroes the inner cells of marked rows and columns, then the first row and column if they held a zero
  public final void setZeroes(@NotNull int[][] paramArrayOfInt)
  {
    Intrinsics.checkParameterIsNotNull(paramArrayOfInt, CipherUtil.encrypt(""));
    int m = paramArrayOfInt.length;
    int j = 0;
    while (j < m)
    {
      if (paramArrayOfInt[j].length <= 0) {
        return;
      }
      if (paramArrayOfInt[j][0] == 0) {
        break;
      }
      j++;
    }
    boolean bool2 = j < m;
    int n = paramArrayOfInt[0].length;
    j = 0;
    while (j < n)
    {
      if (paramArrayOfInt[0].length <= 0) {
        return;
      }
      if (paramArrayOfInt[0][j] == 0) {
        break;
      }
      j++;
    }
    boolean bool1 = j < n;
    if (paramArrayOfInt.length < 1) {
      return;
    }
    m = paramArrayOfInt.length;
    for (j = 1; j < m; j++)
    {
      n = paramArrayOfInt[0].length;
      for (int i1 = 1; i1 < n; i1++) {
        if (paramArrayOfInt[j][i1] == 0)
        {
          paramArrayOfInt[j][0] = 0;
          paramArrayOfInt[0][i1] = 0;
        }
      }
    }
    if (paramArrayOfInt.length < 1) {
      return;
    }
    j = paramArrayOfInt.length;
    for (m = 1; m < j; m++)
    {
      n = paramArrayOfInt[0].length;
      for (int i1 = 1; i1 < n; i1++) {
        if ((paramArrayOfInt[m][0] == 0) || (paramArrayOfInt[0][i1] == 0)) {
          paramArrayOfInt[m][i1] = 0;
        }
      }
    }
    setRowAndColumn(bool1, bool2, paramArrayOfInt);
  }
  
  public final void showShadow()
  {
    View localView = findCachedView(R.id.topShadow);
    Intrinsics.checkExpressionValueIsNotNull(localView, CipherUtil.encrypt(""));
    localView.setVisibility(0);
  }
  
  public static abstract interface CallBack
  {
    public abstract void onPause();
    
    public abstract void onResume();
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
    
    public final void start(@NotNull Activity paramActivity, @NotNull TrainPart paramTrainPart, @NotNull TrainLevel paramTrainLevel)
    {
      Intrinsics.checkParameterIsNotNull(paramActivity, CipherUtil.encrypt(""));
      Intrinsics.checkParameterIsNotNull(paramTrainPart, CipherUtil.encrypt(""));
      Intrinsics.checkParameterIsNotNull(paramTrainLevel, CipherUtil.encrypt(""));
      Intent localIntent = new Intent((Context)paramActivity, TrainingAaaActivity.class);
      localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      localIntent.putExtra(CipherUtil.encrypt(""), (Serializable)paramTrainLevel);
      localIntent.putExtra(CipherUtil.encrypt(""), (Serializable)paramTrainPart);
      paramActivity.startActivity(localIntent);
    }
  }
  
  public static final class TreeNode
  {
    @Nullable
    private TreeNode left;
    @Nullable
    private TreeNode right;
    private int value;
    
    public TreeNode(int paramInt)
    {
      this.value = paramInt;
    }
    
    @Nullable
    public final TreeNode getLeft()
    {
      return this.left;
    }
    
    public final int getValue()
    {
      return this.value;
    }
    
    @Nullable
    public final TreeNode getRight()
    {
      return this.right;
    }
    
    public final void setLeft(@Nullable TreeNode paramTreeNode)
    {
      this.left = paramTreeNode;
    }
    
    public final void setRight(@Nullable TreeNode paramTreeNode)
    {
      this.right = paramTreeNode;
    }
    
    public final void setValue(int paramInt)
    {
      this.value = paramInt;
    }
  }
}
