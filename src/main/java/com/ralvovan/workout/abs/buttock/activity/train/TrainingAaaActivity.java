/*
 * Runs one workout session. It reads a body part and level from the launching intent, loads that
 * session's actions, and shows a ready countdown fragment that the training fragment replaces once
 * the countdown's tick callback fires. The training fragment's start and stop callbacks move
 * currentIndex up or down, and the top progress grid is redrawn from that index. An option panel
 * shows the current action's images, title and description, and pauses any registered CallBack
 * while it is open. A mute toggle sets the music stream to zero and restores the last tracked
 * volume on unmute and on destroy.
 */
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
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * Activity that handles clicks for its own views and listens for music volume changes; onCreate
 * must build the views before onInitData fills them.
 */
@Metadata(bv={1, 0, 3}, d1={""}, d2={"Lcom/ralvovan/workout/abs/buttock/activity/train/TrainingAaaActivity;", "Lcommon/base/BaseFragmentActivity;", "Landroid/view/View$OnClickListener;", "Lcom/ralvovan/workout/abs/buttock/base/utils/VolumeChangeObserver$VolumeChangeListener;", "()V", "actionList", "", "Lcom/ralvovan/workout/abs/buttock/model/action/Action;", "adapter", "Lcom/ralvovan/workout/abs/buttock/adapter/TopProgressBarAdapter;", "callBack", "Lcom/ralvovan/workout/abs/buttock/activity/train/TrainingAaaActivity$CallBack;", "currentIndex", "", "currentVolume", "data", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "isSilent", "", "mAudioManager", "Landroid/media/AudioManager;", "mLevel", "Lcom/ralvovan/workout/abs/buttock/model/action/TrainLevel;", "mPart", "Lcom/ralvovan/workout/abs/buttock/model/action/TrainPart;", "mVolumeChangeObserver", "Lcom/ralvovan/workout/abs/buttock/base/utils/VolumeChangeObserver;", "optionContainer", "Landroid/widget/RelativeLayout;", "recyclerView", "Landroidx/recyclerview/widget/RecyclerView;", "trainingFragment", "Lcom/ralvovan/workout/abs/buttock/fragment/TrainingFragment;", "tvOptionConfirm", "Landroid/view/View;", "tvOptionContent", "Landroid/widget/TextView;", "tvOptionTitle", "call2Preorder", "", "dismissOption", "hideShadow", "initListener", "initRecyclerView", "inorderTraversal", "root", "Lcom/ralvovan/workout/abs/buttock/activity/train/TrainingAaaActivity$TreeNode;", "onBackPressed", "onClick", "v", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onInitData", "onInitUI", "onPause", "onResume", "onVolumeChanged", "volume", "preorderTraversal", "setCallBack", "setRowAndColumn", "firstRowZero", "firstColumnZero", "matrix", "", "", "(ZZ[[I)V", "setZeroes", "([[I)V", "showOption", "showQuitDialog", "showShadow", "CallBack", "Companion", "TreeNode", "app_release"}, k=1, mv={1, 1, 15})
public final class TrainingAaaActivity
  extends BaseFragmentActivity
  implements View.OnClickListener, VolumeMonitor.OnVolumeChangedListener
{
  // Companion instance through which other screens start this activity with start(activity, part,
  // level).
  public static final TrainingAaaActivity.Companion INSTANCE = new TrainingAaaActivity.Companion(null);
  // Actions of the current session, replaced in onInitData by the list for mPart and mLevel; its
  // size sets how many progress segments are drawn.
  private List<Action> actionList = new ArrayList();
  // Adapter of the top progress grid; it stays null until initRecyclerView runs.
  private WordSuggestionAdapter adapter;
  private TrainingAaaActivity.CallBack callBack;
  // Index into actionList of the action in progress; the training callbacks keep it between 0 and
  // actionList.size() - 1.
  private int currentIndex;
  // Music stream volume to restore on unmute and in onDestroy; it starts as the volume read in
  // onInitData and follows onVolumeChanged only while not muted.
  private int currentVolume;
  // Segment positions 0 to n - 1 handed to the progress adapter, one per action.
  private final ArrayList<Integer> data = new ArrayList();
  // True while the mute toggle holds the music stream at zero.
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
  // Lazily created map from view id to found view, filled by findCachedView and emptied by
  // clearViewCache.
  private HashMap viewCache;
  
  // Static accessors like this one let the anonymous callbacks in onInitData read and write the
  // activity's private state.
  public static final List getActionList(TrainingAaaActivity activity)
  {
    return activity.actionList;
  }
  
  public static final WordSuggestionAdapter getAdapter(TrainingAaaActivity activity)
  {
    return activity.adapter;
  }
  
  // Checks that the fragment is set before returning it; it is created in onInitData, so the quit
  // dialog callbacks rely on that having run.
  public static final TrainingFragment getTrainingFragment(TrainingAaaActivity activity)
  {
    TrainingFragment trainingFragment = activity.trainingFragment;
    if (trainingFragment == null) {
      Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
    }
    return trainingFragment;
  }
  
  public static final int getCurrentIndex(TrainingAaaActivity activity)
  {
    return activity.currentIndex;
  }
  
  public static final void setActionList(TrainingAaaActivity activity, List actionList)
  {
    activity.actionList = actionList;
  }
  
  public static final void setAdapter(TrainingAaaActivity activity, WordSuggestionAdapter adapter)
  {
    activity.adapter = adapter;
  }
  
  public static final void setCurrentIndex(TrainingAaaActivity activity, int index)
  {
    activity.currentIndex = index;
  }
  
  public static final void setTrainingFragment(TrainingAaaActivity activity, TrainingFragment trainingFragment)
  {
    activity.trainingFragment = trainingFragment;
  }
  
  // Sends clicks on the option panel's confirm view to onClick, which closes the panel.
  private final void initListener()
  {
    View view = this.tvOptionConfirm;
    if (view == null) {
      Intrinsics.throwNpe();
    }
    view.setOnClickListener(this);
  }
  
  // Builds a one-row progress bar: the grid's span count equals the number of actions, so each
  // action gets one cell in the same row. Must run after actionList and currentIndex are set; with
  // 5 actions the span count is 5 and data becomes [0, 1, 2, 3, 4]. GridLayoutManager rejects a
  // span count below one, so actionList must not be empty here.
  private final void initRecyclerView()
  {
    Object localObject1 = new GridItemDecoration.Builder(this);
    GridItemDecoration decoration = ((GridItemDecoration.Builder)localObject1).setHorizontalSpan(R.dimen.top_progress_bar_width).setVerticalSpan(R.dimen.top_progress_bar_height).setColorResource(R.color.share_bg).setShowLastLine(false).build();
    localObject1 = this.recyclerView;
    if (localObject1 == null) {
      Intrinsics.throwNpe();
    }
    ((RecyclerView)localObject1).addItemDecoration(decoration);
    localObject1 = this.recyclerView;
    if (localObject1 == null) {
      Intrinsics.throwNpe();
    }
    ((RecyclerView)localObject1).setLayoutManager(new GridLayoutManager(this, this.actionList.size(), GridLayoutManager.VERTICAL, false));
    // data is appended to, not cleared, so this fill runs once per activity.
    int j = 0;
    int k = this.actionList.size();
    while (j < k)
    {
      this.data.add(Integer.valueOf(j));
      j++;
    }
    // setProgress receives currentIndex so the grid starts at the action in progress.
    this.adapter = new WordSuggestionAdapter(this, this.data);
    localObject1 = this.adapter;
    if (localObject1 == null) {
      Intrinsics.throwNpe();
    }
    ((WordSuggestionAdapter)localObject1).setProgress(this.currentIndex);
    localObject1 = this.recyclerView;
    if (localObject1 == null) {
      Intrinsics.throwNpe();
    }
    ((RecyclerView)localObject1).setAdapter(this.adapter);
  }
  
  // Opens the option panel for the action at currentIndex. The image, thumbnail, description and
  // title are all looked up by the action's filename. A registered CallBack is told to pause while
  // the panel is shown, and dismissOption resumes it later.
  private final void showOption()
  {
    Action action = this.actionList.get(this.currentIndex);
    Object localObject = this.optionContainer;
    if (localObject == null) {
      Intrinsics.throwNpe();
    }
    ((RelativeLayout)localObject).setVisibility(View.VISIBLE);
    localObject = (ActionViewPager)findCachedView(R.id.actionViewPager);
    ActionResources resources = ActionResources.INSTANCE;
    ((ActionViewPager)localObject).setImage(resources.getImage(action.getFilename()), ActionResources.INSTANCE.getThumbnail(action.getFilename()));
    localObject = this.tvOptionContent;
    if (localObject == null) {
      Intrinsics.throwNpe();
    }
    ((TextView)localObject).setText(ActionResources.INSTANCE.getDescription(action.getFilename()));
    localObject = this.tvOptionTitle;
    if (localObject == null) {
      Intrinsics.throwNpe();
    }
    ((TextView)localObject).setText(ActionResources.INSTANCE.getTitle(action.getFilename()));
    // callBack is optional; without one, the panel opens without pausing anything.
    localObject = this.callBack;
    if (localObject != null)
    {
      if (localObject == null) {
        Intrinsics.throwNpe();
      }
      ((TrainingAaaActivity.CallBack)localObject).onPause();
    }
  }
  
  // Shows a confirm dialog, then pauses the training fragment. Cancelling dismisses the dialog and
  // resumes training; confirming dismisses it and finishes the activity.
  private final void showQuitDialog()
  {
    final ConfirmDialog dialog = new ConfirmDialog(this);
    dialog.setCallback(new PauseResumeCallback()
    {
      @Override
      public void onCancel()
      {
        dialog.dismiss();
        TrainingAaaActivity.getTrainingFragment(TrainingAaaActivity.this).doResume();
      }
      
      @Override
      public void onConfirm()
      {
        dialog.dismiss();
        TrainingAaaActivity.this.finish();
        TrainingAaaActivity.getTrainingFragment(TrainingAaaActivity.this).doResume();
        CipherUtil.encrypt("");
      }
    });
    dialog.show();
    TrainingFragment trainingFragment = this.trainingFragment;
    if (trainingFragment == null) {
      Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
    }
    trainingFragment.doPause();
  }
  
  public final void call2Preorder()
  {
    preorderTraversal(new TrainingAaaActivity.TreeNode(3));
    inorderTraversal(new TrainingAaaActivity.TreeNode(3));
  }
  
  // Empties the view cache so later findCachedView calls look views up again; the map itself is
  // kept. Does nothing if no lookup has happened yet.
  @Override
  public void clearViewCache()
  {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }
  
  // Hides the option panel and, if a CallBack is registered, resumes what showOption paused.
  private final void dismissOption()
  {
    RelativeLayout container = this.optionContainer;
    if (container == null) {
      Intrinsics.throwNpe();
    }
    container.setVisibility(View.GONE);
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
  
  // Returns the view with this id, calling findViewById only on the first request for that id. A
  // lookup that finds no view stores null, and because a null entry counts as a miss, that id is
  // looked up again on the next call.
  @Override
  public View findCachedView(int id)
  {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View cached = (View)this.viewCache.get(Integer.valueOf(id));
    View view = cached;
    if (cached == null)
    {
      view = findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
  
  // Hides the top shadow view, found through the view cache.
  public final void hideShadow()
  {
    View view = findCachedView(R.id.topShadow);
    Intrinsics.checkExpressionValueIsNotNull(view, CipherUtil.encrypt(""));
    view.setVisibility(View.GONE);
  }
  
  // Iterative in-order walk: push the left spine, then repeatedly pop a node, record its value and
  // push the left spine of its right child. For a root 2 with left child 1 and right child 3, the
  // result is [1, 2, 3].
  @NotNull
  public final List<Integer> inorderTraversal(@NotNull TrainingAaaActivity.TreeNode node)
  {
    Intrinsics.checkParameterIsNotNull(node, CipherUtil.encrypt(""));
    List values = new ArrayList();
    Stack stack = new Stack();
    // Every node on the path to the leftmost node goes on the stack, with the leftmost on top.
    while (node != null)
    {
      stack.push(node);
      node = node.getLeft();
    }
    while (!stack.isEmpty())
    {
      node = (TrainingAaaActivity.TreeNode)stack.pop();
      if (node == null) {
        Intrinsics.throwNpe();
      }
      values.add(Integer.valueOf(node.getValue()));
      // After a node is visited, the left spine of its right subtree is stacked so that subtree is
      // emitted before the node's ancestors.
      for (node = node.getRight(); node != null; node = node.getLeft()) {
        stack.push(node);
      }
    }
    return values;
  }
  
  // Back first closes an open option panel; only when the panel is not visible does it ask whether
  // to quit.
  @Override
  public void onBackPressed()
  {
    RelativeLayout container = this.optionContainer;
    if (container == null) {
      Intrinsics.throwNpe();
    }
    if (container.getVisibility() == View.VISIBLE) {
      dismissOption();
    } else {
      showQuitDialog();
    }
  }
  
  // Routes clicks by view id. The rest and pause rows open ActionDeeActivity for the next and the
  // current action respectively. The voice icon toggles mute, and the option and back icons open
  // the option panel and the quit dialog.
  @Override
  public void onClick(@NotNull View view)
  {
    Intrinsics.checkParameterIsNotNull(view, CipherUtil.encrypt(""));
    switch (view.getId())
    {
    default: 
      break;
    case R.id.tv_confirm: 
      dismissOption();
      break;
    case R.id.restActionRoot: 
      ActionDeeActivity.Companion.start(this.actionList.get(this.currentIndex + 1).getFilename());
      break;
    case R.id.pauseActionRoot: 
      ActionDeeActivity.Companion.start(this.actionList.get(this.currentIndex).getFilename());
      break;
    // Muting leaves currentVolume untouched, so unmuting restores the level from before muting; at
    // volume 7, mute sets 0 and a later unmute sets 7 again. Flag 0 changes the volume without
    // showing the system volume UI.
    case R.id.iv_voice: 
      AudioManager audioManager;
      if (this.isSilent)
      {
        this.isSilent = false;
        audioManager = this.mAudioManager;
        if (audioManager == null) {
          Intrinsics.throwNpe();
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.currentVolume, 0);
        ((ImageView)view).setImageResource(R.mipmap.icon_sound_on);
      }
      else
      {
        // isSilent is set before the volume drops to zero, so the resulting change reported to
        // onVolumeChanged does not overwrite currentVolume.
        this.isSilent = true;
        audioManager = this.mAudioManager;
        if (audioManager == null) {
          Intrinsics.throwNpe();
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        ((ImageView)view).setImageResource(R.mipmap.icon_sound_off);
      }
      break;
    case R.id.iv_option: 
      showOption();
      break;
    case R.id.iv_back: 
      showQuitDialog();
    }
  }
  
  // Sets a transparent, light status bar, then builds the views, then loads the data;
  // initRecyclerView inside onInitData needs the views from onInitUI. The screen is kept on for
  // the whole session.
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    StatusBarUtil statusBarUtil = StatusBarUtil.INSTANCE;
    statusBarUtil.setTransparent(this);
    statusBarUtil.setLightMode(this);
    onInitUI();
    onInitData();
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }
  
  // Puts the music stream back to currentVolume, so leaving while muted does not leave the stream
  // silent.
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    AudioManager audioManager = this.mAudioManager;
    if (audioManager == null) {
      Intrinsics.throwNpe();
    }
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.currentVolume, 0);
  }
  
  // Reads the level and then the part from the intent, throwing ViewNotFoundException when either
  // extra is missing, and loads the session's actions. It records the current music volume and
  // creates the volume monitor, which onResume registers. It then wires both fragments: the ready
  // fragment's tick swaps in the training fragment, and the training fragment's start and stop
  // move the progress index. The progress grid is built last because it needs actionList.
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
    ActionResources resources = ActionResources.INSTANCE;
    localObject1 = this.mPart;
    if (localObject1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
    }
    Object localObject2 = this.mLevel;
    if (localObject2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
    }
    this.actionList = resources.getActions((TrainPart)localObject1, (TrainLevel)localObject2);
    // The system service is cast to AudioManager; a null service ends in ViewNotFoundException.
    localObject1 = getSystemService(CipherUtil.encrypt(""));
    if (localObject1 == null) {
      throw new ViewNotFoundException(CipherUtil.encrypt(""));
    }
    this.mAudioManager = ((AudioManager)localObject1);
    localObject1 = this.mAudioManager;
    if (localObject1 == null) {
      Intrinsics.throwNpe();
    }
    // Starting volume, kept so mute can be undone and the level restored in onDestroy.
    this.currentVolume = ((AudioManager)localObject1).getStreamVolume(AudioManager.STREAM_MUSIC);
    this.mVolumeChangeObserver = new VolumeMonitor(this);
    localObject1 = this.mVolumeChangeObserver;
    if (localObject1 == null) {
      Intrinsics.throwNpe();
    }
    ((VolumeMonitor)localObject1).setListener(this);
    // ReadyTrainFragment and TrainingFragment both receive the same level and part.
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
        // Advancing stops at the last action: with 3 actions and index 2, 2 >= 2, so nothing
        // changes.
        if (TrainingAaaActivity.getCurrentIndex(TrainingAaaActivity.this) >= TrainingAaaActivity.getActionList(TrainingAaaActivity.this).size() - 1) {
          return;
        }
        TrainingAaaActivity activity = TrainingAaaActivity.this;
        TrainingAaaActivity.setCurrentIndex(activity, TrainingAaaActivity.getCurrentIndex(activity) + 1);
        WordSuggestionAdapter progressAdapter = TrainingAaaActivity.getAdapter(TrainingAaaActivity.this);
        if (progressAdapter == null) {
          Intrinsics.throwNpe();
        }
        // setProgress stores the new index, and notifyDataSetChanged rebinds every segment from
        // it.
        progressAdapter.setProgress(TrainingAaaActivity.getCurrentIndex(TrainingAaaActivity.this));
        RecyclerView.Adapter adapter = TrainingAaaActivity.getAdapter(TrainingAaaActivity.this);
        if (adapter == null) {
          Intrinsics.throwNpe();
        }
        adapter.notifyDataSetChanged();
      }
      
      @Override
      public void onStop()
      {
        // Going back stops at the first action, so the index never drops below 0.
        if (TrainingAaaActivity.getCurrentIndex(TrainingAaaActivity.this) <= 0) {
          return;
        }
        TrainingAaaActivity activity = TrainingAaaActivity.this;
        TrainingAaaActivity.setCurrentIndex(activity, TrainingAaaActivity.getCurrentIndex(activity) - 1);
        WordSuggestionAdapter progressAdapter = TrainingAaaActivity.getAdapter(TrainingAaaActivity.this);
        if (progressAdapter == null) {
          Intrinsics.throwNpe();
        }
        progressAdapter.setProgress(TrainingAaaActivity.getCurrentIndex(TrainingAaaActivity.this));
        RecyclerView.Adapter adapter = TrainingAaaActivity.getAdapter(TrainingAaaActivity.this);
        if (adapter == null) {
          Intrinsics.throwNpe();
        }
        adapter.notifyDataSetChanged();
      }
    });
    // The ready fragment is the first content of fragment_container; the training fragment arrives
    // only through the tick callback.
    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, (ReadyTrainFragment)localObject1).commit();
    initRecyclerView();
  }
  
  // Inflates the training layout and keeps references to the progress grid and option panel views
  // that later steps use.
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
  
  // Pauses the registered CallBack and stops listening for volume changes while the activity is
  // not in front; onResume undoes both.
  @Override
  protected void onPause()
  {
    super.onPause();
    TrainingAaaActivity.CallBack callBack = this.callBack;
    if (callBack != null)
    {
      if (callBack == null) {
        Intrinsics.throwNpe();
      }
      callBack.onPause();
    }
    VolumeMonitor volumeMonitor = this.mVolumeChangeObserver;
    if (volumeMonitor == null) {
      Intrinsics.throwNpe();
    }
    volumeMonitor.unregister();
  }
  
  // Resumes the CallBack and registers the volume monitor again; the monitor exists because
  // onCreate runs first and creates it.
  @Override
  protected void onResume()
  {
    super.onResume();
    TrainingAaaActivity.CallBack callBack = this.callBack;
    if (callBack != null)
    {
      if (callBack == null) {
        Intrinsics.throwNpe();
      }
      callBack.onResume();
    }
    VolumeMonitor volumeMonitor = this.mVolumeChangeObserver;
    if (volumeMonitor == null) {
      Intrinsics.throwNpe();
    }
    volumeMonitor.register();
  }
  
  // While not muted, records volume changes so that unmute and onDestroy restore the latest level;
  // while muted, changes are ignored.
  @Override
  public void onVolumeChanged(int volume)
  {
    if (!this.isSilent) {
      this.currentVolume = volume;
    }
  }
  
  // Iterative pre-order walk that returns an empty list for a null root. The right child is pushed
  // before the left, so the left is popped and visited first; for a root 2 with left 1 and right
  // 3, the result is [2, 1, 3].
  @NotNull
  public final ArrayList<Integer> preorderTraversal(@Nullable TrainingAaaActivity.TreeNode node)
  {
    ArrayList values = new ArrayList();
    if (node == null) {
      return values;
    }
    Stack stack = new Stack();
    stack.push(node);
    while (!stack.empty())
    {
      node = (TrainingAaaActivity.TreeNode)stack.pop();
      values.add(Integer.valueOf(node.getValue()));
      if (node.getRight() != null) {
        stack.push(node.getRight());
      }
      if (node.getLeft() != null) {
        stack.push(node.getLeft());
      }
    }
    return values;
  }
  
  // Sets the listener told about activity pause and resume and about the option panel opening and
  // closing; a new call replaces the old listener.
  public final void setCallBack(@NotNull TrainingAaaActivity.CallBack callBack)
  {
    Intrinsics.checkParameterIsNotNull(callBack, CipherUtil.encrypt(""));
    this.callBack = callBack;
  }
  
  // Final step of setZeroes: writes zeros down the first column and along the first row when each
  // held a zero before marking. Column zeroing returns at the first empty row, which also skips
  // the row step.
  public final void setRowAndColumn(boolean firstRowZero, boolean firstColumnZero, @NotNull int[][] matrix)
  {
    Intrinsics.checkParameterIsNotNull(matrix, CipherUtil.encrypt(""));
    int i;
    if (firstColumnZero)
    {
      i = matrix.length;
      for (int j = 0; j < i; j++)
      {
        if (matrix[j].length == 0) {
          return;
        }
        matrix[j][0] = 0;
      }
    }
    if (firstRowZero)
    {
      i = matrix[0].length;
      for (int j = 0; j < i; j++)
      {
        if (matrix[0].length < j + 1) {
          return;
        }
        matrix[0][j] = 0;
      }
    }
  }
  
  // Marks zero cells in the first row and column, zeroes the inner cells of marked rows and columns, then the first row and column if they held a zero
  public final void setZeroes(@NotNull int[][] matrix)
  {
    Intrinsics.checkParameterIsNotNull(matrix, CipherUtil.encrypt(""));
    // Checks whether column 0 holds a zero; the scan returns early if it meets an empty row first.
    int m = matrix.length;
    int j = 0;
    while (j < m)
    {
      if (matrix[j].length <= 0) {
        return;
      }
      if (matrix[j][0] == 0) {
        break;
      }
      j++;
    }
    // bool2 records a zero in the first column and bool1 a zero in the first row; both are read
    // before the marking pass overwrites those cells.
    boolean bool2 = j < m;
    int n = matrix[0].length;
    j = 0;
    while (j < n)
    {
      if (matrix[0].length <= 0) {
        return;
      }
      if (matrix[0][j] == 0) {
        break;
      }
      j++;
    }
    boolean bool1 = j < n;
    if (matrix.length < 1) {
      return;
    }
    // Marking pass over the inner cells: a zero at [r][c] sets [r][0] and [0][c] to zero. The
    // column count comes from row 0 for every row, so the matrix is treated as rectangular.
    m = matrix.length;
    for (j = 1; j < m; j++)
    {
      n = matrix[0].length;
      for (int i1 = 1; i1 < n; i1++) {
        if (matrix[j][i1] == 0)
        {
          matrix[j][0] = 0;
          matrix[0][i1] = 0;
        }
      }
    }
    if (matrix.length < 1) {
      return;
    }
    j = matrix.length;
    // Zeroing pass: an inner cell becomes zero when its row marker or column marker is zero. With
    // [[1,1,1],[1,0,1],[1,1,1]], the markers become [1][0] and [0][1], this pass zeroes [1][2] and
    // [2][1], and the result is [[1,0,1],[0,0,0],[1,0,1]].
    for (m = 1; m < j; m++)
    {
      n = matrix[0].length;
      for (int i1 = 1; i1 < n; i1++) {
        if ((matrix[m][0] == 0) || (matrix[0][i1] == 0)) {
          matrix[m][i1] = 0;
        }
      }
    }
    // Argument order matters: the first-row flag goes first and the first-column flag second.
    setRowAndColumn(bool1, bool2, matrix);
  }
  
  // Shows the top shadow view, found through the view cache.
  public final void showShadow()
  {
    View view = findCachedView(R.id.topShadow);
    Intrinsics.checkExpressionValueIsNotNull(view, CipherUtil.encrypt(""));
    view.setVisibility(View.VISIBLE);
  }
  
  // Listener set through setCallBack and told to pause and resume along with the activity and with
  // the option panel.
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
    
    /**
     * Starts this activity with the level and part as serializable extras, the same pair
     * onInitData reads back. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
     * instance in the task instead of stacking a new one.
     */
    public final void start(@NotNull Activity activity, @NotNull TrainPart part, @NotNull TrainLevel level)
    {
      Intrinsics.checkParameterIsNotNull(activity, CipherUtil.encrypt(""));
      Intrinsics.checkParameterIsNotNull(part, CipherUtil.encrypt(""));
      Intrinsics.checkParameterIsNotNull(level, CipherUtil.encrypt(""));
      Intent intent = new Intent(activity, TrainingAaaActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra(CipherUtil.encrypt(""), level);
      intent.putExtra(CipherUtil.encrypt(""), part);
      activity.startActivity(intent);
    }
  }
  
  // Mutable binary tree node used by the traversal methods; left and right are null until set.
  public static final class TreeNode
  {
    @Nullable
    private TreeNode left;
    @Nullable
    private TreeNode right;
    private int value;
    
    public TreeNode(int value)
    {
      this.value = value;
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
    
    public final void setLeft(@Nullable TreeNode left)
    {
      this.left = left;
    }
    
    public final void setRight(@Nullable TreeNode right)
    {
      this.right = right;
    }
    
    public final void setValue(int value)
    {
      this.value = value;
    }
  }
}
