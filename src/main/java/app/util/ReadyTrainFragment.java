/*
 * Shows the ready screen before a workout: it takes the first action for the chosen part and
 * level, shows that action's title, loads its image through ImageLoader, plays a countdown sound
 * and starts a countdown view half a second after setup. setPart and setLevel must be called
 * before initViews runs, because initView dereferences both fields. When the count player finishes
 * it starts the go player. When the go player finishes it frees the count player and calls the
 * callback's onTick if the fragment is still attached. Tapping the skip label calls onTick at
 * once. The class also holds two edit-distance routines and two binary-tree traversals over its
 * nested TreeNode.
 */
package app.util;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.model.action.Action;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;
import com.ralvovan.workout.abs.buttock.view.ReadyCountTextView;
import common.base.BaseViewFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Lcom/ralvovan/workout/abs/buttock/fragment/ReadyTrainFragment;", "Lcommon/base/BaseFragment;", "()V", "callback", "Lcom/ralvovan/workout/abs/buttock/callback/ReadyCallback;", "ivGif", "Landroid/widget/ImageView;", "layoutId", "", "getLayoutId", "()I", "level", "Lcom/ralvovan/workout/abs/buttock/model/action/TrainLevel;", "mpCount", "Landroid/media/MediaPlayer;", "mpGo", "part", "Lcom/ralvovan/workout/abs/buttock/model/action/TrainPart;", "safeHandler", "Lcom/ralvovan/workout/abs/buttock/base/utils/SafeHandler;", "tvSkip", "Landroid/widget/TextView;", "tvTitle", "calDistance", "word1", "", "word2", "mem", "", "", "i", "j", "(Ljava/lang/String;Ljava/lang/String;[[III)I", "call2Preorder", "", "callMinDistance", "initData", "initListener", "initView", "inorderTraversal", "", "root", "Lcom/ralvovan/workout/abs/buttock/fragment/ReadyTrainFragment$TreeNode;", "minDistance", "minDistance2", "onDestroy", "onInitUI", "onPause", "onResume", "playCountAudio", "playGoAudio", "preorderTraversal", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "setCallback", "setLevel", "setPart", "TreeNode", "app_release"}, k = 1, mv = {1, 1, 15})
public final class ReadyTrainFragment extends BaseViewFragment {
    private ImageView ivGif;
    private TextView tvTitle;
    private TextView tvSkip;
    private TrainPart part;
    private TrainLevel level;
    // Receives onTick when the ready phase ends, either from the skip label or from the go sound
    // finishing; it stays null unless setCallback is called.
    private TickCallback callback;
    // The go sound player is created only after the countdown sound completes, so it stays null
    // until then.
    private MediaPlayer mpGo;
    private MediaPlayer mpCount;
    // Posts the delayed start of the countdown view; it is created at the top of initView.
    private SafeHandler safeHandler;
    // Maps view ids to views found under the root view, so repeated lookups skip findViewById; it
    // is created lazily and emptied when the view is destroyed.
    private HashMap viewCache;

    // Must run after initView has bound tvSkip, otherwise throwNpe fires.
    private final void initListener() {
        TextView skipView = this.tvSkip;
        if (skipView == null) {
            Intrinsics.throwNpe();
        }

        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // With no callback set, tapping skip does nothing.
                if (ReadyTrainFragment.this.callback != null) {
                    TickCallback tickCallback = ReadyTrainFragment.this.callback;
                    if (tickCallback == null) {
                        Intrinsics.throwNpe();
                    }

                    tickCallback.onTick();
                }

            }
        });
    }

    // Builds a fresh player from the raw go resource each time; it is reached only from the count
    // player's completion listener.
    private final void playGoAudio() {
        this.mpGo = MediaPlayer.create(VApp.Companion.getContext(), R.raw.go);
        MediaPlayer player = this.mpGo;
        if (player == null) {
            Intrinsics.throwNpe();
        }

        player.start();
        player = this.mpGo;
        if (player == null) {
            Intrinsics.throwNpe();
        }

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer it) {
                // The countdown is over by now, so its player is freed here
                if (ReadyTrainFragment.this.mpCount != null) {
                    MediaPlayer countPlayer = ReadyTrainFragment.this.mpCount;
                    if (countPlayer == null) {
                        Intrinsics.throwNpe();
                    }

                    countPlayer.stop();
                    countPlayer = ReadyTrainFragment.this.mpCount;
                    if (countPlayer == null) {
                        Intrinsics.throwNpe();
                    }

                    countPlayer.release();
                    ReadyTrainFragment.this.mpCount = null;
                }

                // isFragmentAlive stops onTick from being delivered once the fragment is removed
                // or its activity is finishing.
                if (ReadyTrainFragment.this.callback != null && ReadyTrainFragment.this.isFragmentAlive()) {
                    TickCallback tickCallback = ReadyTrainFragment.this.callback;
                    if (tickCallback == null) {
                        Intrinsics.throwNpe();
                    }

                    tickCallback.onTick();
                }

            }
        });
    }

    // Starts the first link of the sound chain; its completion listener hands off to playGoAudio.
    private final void playCountAudio() {
        this.mpCount = MediaPlayer.create(VApp.Companion.getContext(), R.raw.countbackwords);
        MediaPlayer player = this.mpCount;
        if (player == null) {
            Intrinsics.throwNpe();
        }

        player.start();
        player = this.mpCount;
        if (player == null) {
            Intrinsics.throwNpe();
        }

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer it) {
                // Chains the go sound directly after the countdown sound ends.
                ReadyTrainFragment.this.playGoAudio();
            }
        });
    }

    // Stops and releases both players and nulls the fields, so the null checks in onPause,
    // onResume and the go completion listener skip them afterwards.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mpCount != null) {
            MediaPlayer countPlayer = this.mpCount;
            if (countPlayer == null) {
                Intrinsics.throwNpe();
            }

            countPlayer.stop();
            countPlayer = this.mpCount;
            if (countPlayer == null) {
                Intrinsics.throwNpe();
            }

            countPlayer.release();
            this.mpCount = null;
        }

        if (this.mpGo != null) {
            MediaPlayer goPlayer = this.mpGo;
            if (goPlayer == null) {
                Intrinsics.throwNpe();
            }

            goPlayer.stop();
            goPlayer = this.mpGo;
            if (goPlayer == null) {
                Intrinsics.throwNpe();
            }

            goPlayer.release();
            this.mpGo = null;
        }

    }

    // Only the count player is resumed; the go player is not paused or resumed by the lifecycle
    // methods.
    @Override
    public void onResume() {
        super.onResume();
        if (this.mpCount != null) {
            MediaPlayer countPlayer = this.mpCount;
            if (countPlayer == null) {
                Intrinsics.throwNpe();
            }

            countPlayer.start();
        }

    }

    // Pauses the count player only while it is actually playing, so a finished or stopped player
    // is left alone.
    @Override
    public void onPause() {
        super.onPause();
        if (this.mpCount != null) {
            MediaPlayer countPlayer = this.mpCount;
            if (countPlayer == null) {
                Intrinsics.throwNpe();
            }

            boolean playing = countPlayer.isPlaying();
            if (playing) {
                countPlayer = this.mpCount;
                if (countPlayer == null) {
                    Intrinsics.throwNpe();
                }

                countPlayer.pause();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ready_train;
    }

    @Override
    protected void initViews() {
        this.initView();
    }

    @Override
    protected void loadData() {
    }

    // True only when the fragment is added, not being removed, and has an activity that is not
    // finishing.
    private final boolean isFragmentAlive() {
        return this.isAdded() && !this.isRemoving() && this.getActivity() != null && !this.getActivity().isFinishing();
    }

    public final void initData() {
        this.minDistance(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
    }

    // Each traversal runs on a fresh single-node tree holding 3, so each yields the list [3]; both
    // lists are discarded.
    public final void call2Preorder() {
        this.preorderTraversal(new TreeNode(3));
        this.inorderTraversal(new TreeNode(3));
    }

    // Binds the views, fills the title and image, wires the skip listener, starts the countdown
    // sound, and then schedules the countdown view, in that order.
    public final void initView() {
        this.safeHandler = new SafeHandler();
        ActionResources res = ActionResources.INSTANCE;
        TrainPart currentPart = this.part;
        if (currentPart == null) {
            Intrinsics.throwNpe();
        }

        TrainLevel currentLevel = this.level;
        if (currentLevel == null) {
            Intrinsics.throwNpe();
        }

        // An empty action list for this part and level makes get(0) throw.
        Object first = res.getActions(currentPart, currentLevel).get(0);
        Intrinsics.checkExpressionValueIsNotNull(first, CipherUtil.encrypt(""));
        Action action = (Action)first;
        this.call2Preorder();
        // Each required view missing from the root raises TypeCastException before any later view
        // is bound.
        View view = this.findViewInRoot(R.id.iv_gif);
        if (view == null) {
            throw new TypeCastException(CipherUtil.encrypt(""));
        } else {
            this.ivGif = (ImageView)view;
            view = this.findViewInRoot(R.id.tv_title);
            if (view == null) {
                throw new TypeCastException(CipherUtil.encrypt(""));
            } else {
                this.tvTitle = (TextView)view;
                view = this.findViewInRoot(R.id.tv_skip);
                if (view == null) {
                    throw new TypeCastException(CipherUtil.encrypt(""));
                } else {
                    this.tvSkip = (TextView)view;
                    String title = ActionResources.INSTANCE.getTitle(action.getFilename());
                    TextView titleView = this.tvTitle;
                    if (titleView == null) {
                        Intrinsics.throwNpe();
                    }

                    titleView.setText(title);
                    ImageLoader.displayCachedImage(VApp.Companion.getContext(), this.ivGif, action.getFilename());
                    this.initListener();
                    // The sound starts at once, while the countdown view below starts 500 ms
                    // later.
                    this.playCountAudio();
                    Handler handler = this.safeHandler;
                    if (handler == null) {
                        Intrinsics.throwNpe();
                    }

                    handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // Looked up through findCachedView when the delay fires; a missing
                            // view triggers throwNpe.
                            ReadyCountTextView readyView = (ReadyCountTextView)ReadyTrainFragment.this.findCachedView(R.id.readyView);
                            if (readyView == null) {
                                Intrinsics.throwNpe();
                            }

                            readyView.start();
                        }
                    }, 500L);
                }
            }
        }
    }

    // Edit distance by memoized recursion
    public final int minDistance2(@NotNull String word1, @NotNull String word2) {
        Intrinsics.checkParameterIsNotNull(word1, CipherUtil.encrypt(""));
        Intrinsics.checkParameterIsNotNull(word2, CipherUtil.encrypt(""));
        int m = word1.length();
        int n = word2.length();
        this.call2Preorder();
        // Holds one entry per index pair rather than per prefix length, because calDistance
        // handles the empty-prefix cases through negative indices. For m = 0 the array has no rows
        // and the first call returns n directly.
        int[][] mem = new int[m][];

        for (int i = 0; i < m; ++i) {
            mem[i] = new int[n];
        }

        // -1 marks an entry as not yet computed; real distances are never negative, so it cannot
        // clash with a result.
        for (int[] row : mem) {
            Arrays.fill(row, -1);
        }

        // Starts from the last character indices, so the result covers the whole of both words.
        return this.calDistance(word1, word2, mem, m - 1, n - 1);
    }

    // Edit distance by a bottom-up table
    public final int minDistance(@NotNull String word1, @NotNull String word2) {
        Intrinsics.checkParameterIsNotNull(word1, CipherUtil.encrypt(""));
        Intrinsics.checkParameterIsNotNull(word2, CipherUtil.encrypt(""));
        int m = word1.length();
        int n = word2.length();
        this.call2Preorder();
        // Row i, column j holds the distance between the first i characters of word1 and the first
        // j characters of word2, so the table has one extra row and column for empty prefixes.
        int[][] dp = new int[m + 1][];

        for (int i = 0; i < m + 1; ++i) {
            dp[i] = new int[n + 1];
        }

        // Turning an i-character prefix into the empty string costs i deletions, and building a
        // j-character prefix from nothing costs j insertions. For example, dp[2][0] = 2 and
        // dp[0][3] = 3.
        if (0 <= m) {
            int i = 0;

            while (true) {
                dp[i][0] = i;
                if (i == m) {
                    break;
                }

                ++i;
            }
        }

        if (0 <= n) {
            int j = 0;

            while (true) {
                dp[0][j] = j;
                if (j == n) {
                    break;
                }

                ++j;
            }
        }

        for (int i = 0; i < m; ++i) {
            char c1 = word1.charAt(i);

            for (int j = 0; j < n; ++j) {
                char c2 = word2.charAt(j);
                // Equal characters add no cost, so the distance carries over from both prefixes
                // without them.
                if (c1 == c2) {
                    dp[i + 1][j + 1] = dp[i][j];
                } else {
                    int replace = dp[i][j] + 1;
                    int delete = dp[i][j + 1] + 1;
                    int insert = dp[i + 1][j] + 1;
                    // replace and insert are reused as running minimums; after these two lines
                    // insert holds min(replace, delete, insert). Trace for "ab" against "b": cell
                    // [1][1] is min(1, 2, 2) = 1, then 'b' == 'b' copies dp[1][0] = 1 into
                    // dp[2][1], giving 1.
                    replace = delete <= replace ? delete : replace;
                    insert = insert <= replace ? insert : replace;
                    dp[i + 1][j + 1] = insert;
                }
            }
        }

        return dp[m][n];
    }

    // Returns the distance between word1[0..i] and word2[0..j], memoising into mem. The recursion
    // depth can reach m + n frames.
    private final int calDistance(String word1, String word2, int[][] mem, int i, int j) {
        // A negative i means the word1 prefix is empty, so j + 1 insertions remain; the j < 0
        // branch is the mirror case.
        if (i < 0) {
            return j + 1;
        } else if (j < 0) {
            return i + 1;
        } else if (mem[i][j] != -1) {
            return mem[i][j];
        } else {
            int match;
            if (word1.charAt(i) == word2.charAt(j)) {
                match = this.calDistance(word1, word2, mem, i - 1, j - 1);
                mem[i][j] = match;
            } else {
                // match takes the insert branch (j - 1), up the delete branch (i - 1), and
                // diagonal the replace branch (both - 1). The two comparisons below leave the
                // smallest in diagonal before one edit is added.
                match = this.calDistance(word1, word2, mem, i, j - 1);
                int up = this.calDistance(word1, word2, mem, i - 1, j);
                int diagonal = this.calDistance(word1, word2, mem, i - 1, j - 1);
                if (match > up) {
                    match = up;
                }

                if (diagonal > match) {
                    diagonal = match;
                }

                mem[i][j] = diagonal + 1;
            }

            return mem[i][j];
        }
    }

    // Walks the tree left, node, right with an explicit stack; for a root 1 with left child 2 and
    // right child 3 it returns [2, 1, 3].
    @NotNull
    public final List<Integer> inorderTraversal(@NotNull TreeNode root) {
        Intrinsics.checkParameterIsNotNull(root, CipherUtil.encrypt(""));
        ArrayList<Integer> res = new ArrayList<>();
        Stack stack = new Stack();
        TreeNode currNode = root;

        // Pushes the whole leftmost chain so the smallest-in-order node is on top.
        while (currNode != null) {
            stack.push(currNode);
            currNode = currNode.getLeft();
        }

        while (true) {
            TreeNode curr;
            // Pops and records nodes until one with a right child appears; an empty stack ends the
            // walk.
            do {
                if (stack.isEmpty()) {
                    return res;
                }

                curr = (TreeNode)stack.pop();
                if (curr == null) {
                    Intrinsics.throwNpe();
                }

                res.add(curr.getValue());
            } while (curr.getRight() == null);

            // The right child's leftmost chain is pushed next, so its subtree is visited before
            // the nodes still below it on the stack.
            for (currNode = curr.getRight(); currNode != null; currNode = currNode.getLeft()) {
                stack.push(currNode);
            }
        }
    }

    // Visits node, left, right; a null root returns an empty list, and the tree 1(2, 3) gives [1,
    // 2, 3].
    @NotNull
    public final ArrayList<Integer> preorderTraversal(@Nullable TreeNode root) {
        ArrayList<Integer> res = new ArrayList<>();
        if (root == null) {
            return res;
        } else {
            Stack stack = new Stack();
            stack.push(root);

            while (!stack.empty()) {
                TreeNode curr = (TreeNode)stack.pop();
                res.add(curr.getValue());
                // The right child is pushed before the left so the left child is popped and
                // visited first.
                if (curr.getRight() != null) {
                    stack.push(curr.getRight());
                }

                if (curr.getLeft() != null) {
                    stack.push(curr.getLeft());
                }
            }

            return res;
        }
    }

    // Must be called before initViews runs, since initView throws without a part.
    public final void setPart(@NotNull TrainPart part) {
        Intrinsics.checkParameterIsNotNull(part, CipherUtil.encrypt(""));
        this.part = part;
    }

    // Must be called before initViews runs, along with setPart.
    public final void setLevel(@NotNull TrainLevel level) {
        Intrinsics.checkParameterIsNotNull(level, CipherUtil.encrypt(""));
        this.level = level;
        this.call2Preorder();
    }

    // Replaces any earlier callback; only the latest one receives onTick.
    public final void setCallback(@NotNull TickCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, CipherUtil.encrypt(""));
        this.callback = callback;
        this.call2Preorder();
    }

    // Returns null without caching when there is no root view yet.
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A null cache hit repeats the findViewById search, and its result, which may be null, is
        // stored under the id.
        if (view == null) {
            View root = this.getRootView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    // Clearing here stops the cache from handing out views from a destroyed view hierarchy after
    // the view is recreated.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    // A binary tree node with an int value and nullable children; the children start as null and
    // are set through the setters.
    public static final class TreeNode {
        @Nullable
        private TreeNode left;
        @Nullable
        private TreeNode right;
        private int value;

        @Nullable
        public final TreeNode getLeft() {
            return this.left;
        }

        public final void setLeft(@Nullable TreeNode left) {
            this.left = left;
        }

        @Nullable
        public final TreeNode getRight() {
            return this.right;
        }

        public final void setRight(@Nullable TreeNode right) {
            this.right = right;
        }

        public final int getValue() {
            return this.value;
        }

        public final void setValue(int value) {
            this.value = value;
        }

        public TreeNode(int value) {
            this.value = value;
        }
    }
}
