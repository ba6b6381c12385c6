/*
 * Shows the guide screen for picking a training level: onCreate loads the layout and marks the
 * button of the level held in SettingsStore, and each click on the easy, mid or hard button writes
 * that level back to SettingsStore and marks the buttons again. The next button opens
 * GuideActionListActivity with the stored part and level, and the back button closes the screen.
 * View lookups go through a per-activity cache keyed by view id. Alongside the screen logic the
 * class holds a lowercase trie (Node) that replaceWords uses to shorten words to dictionary
 * prefixes, and a binary tree (TreeNode) with stack-based preorder and inorder traversals.
 */
package com.ralvovan.workout.abs.buttock.activity.guide;

import app.util.CasePermutations;
import util.OnItemClickHandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;

import common.base.BaseActivity;
import common.view.MediumTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public final class GuideChooTimesActivity extends BaseActivity implements OnItemClickHandler {
   /**
    * Companion and companion refer to the same single instance, so start calls through either one
    * behave alike.
    */
   public static final GuideChooTimesActivity.Companion Companion = new GuideChooTimesActivity.Companion();
   public static final GuideChooTimesActivity.Companion companion = Companion;
   /**
    * Maps Integer view ids to looked-up views; it is created on the first lookup and emptied by
    * _$_clearFindViewByIdCache.
    */
   private HashMap viewCache;

   @Override
   public View _$_findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(Integer.valueOf(id));
      View view = cached;
      // A miss calls findViewById and stores the result; a null result is stored too but reads as
      // a miss, so that id is searched again on the next call.
      if(cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   private final void updateSelected(TrainLevel level) {
      // Each button is selected only when its level matches, so at most one of the three appears
      // selected at a time.
      TextView button = (MediumTextView)this._$_findCachedViewById(com.ralvovan.workout.abs.buttock.R.id.easyBtn);
      button.setSelected(level == TrainLevel.Easy);
      button = (MediumTextView)this._$_findCachedViewById(com.ralvovan.workout.abs.buttock.R.id.midBtn);
      button.setSelected(level == TrainLevel.Mid);
      TextView hardButton = (MediumTextView)this._$_findCachedViewById(com.ralvovan.workout.abs.buttock.R.id.hardBtn);
      hardButton.setSelected(level == TrainLevel.Hard);
   }

   private final void setDefault() {
      this.updateSelected(SettingsStore.INSTANCE.getTrainLevel());
   }

   // Builds a trie from dict and rebuilds the sentence word by word while walking it.
   public final String replaceWords(List<String> dict, String sentence) {
      // An empty dictionary returns an empty string without reading the sentence at all.
      if(dict.isEmpty()) {
         return "";
      } else {
         // Every dictionary word is inserted into a fresh trie on each call.
         GuideChooTimesActivity.Node root = new GuideChooTimesActivity.Node();
         Iterator iterator = dict.iterator();

         while(iterator.hasNext()) {
            String key = (String)iterator.next();
            root.insert(key);
         }

         StringBuilder builder = new StringBuilder();
         // index walks the sentence, start marks the first character of the current word, and node
         // is the trie position reached so far within that word.
         int length = sentence.length();
         int index = 0;
         GuideChooTimesActivity.Node node = root;
         int start = 0;

         // The walk ends at the end of the sentence or at the first character whose code minus 97
         // is not below 26, that is, one beyond 'z'; text from the current word onward is then not
         // appended.
         while(index < length && sentence.charAt(index) - 97 < node.getChildren().size()) {
            // A character below 'a' or with no trie child means no dictionary prefix matches, so
            // the rest of the word is copied unchanged and the walk restarts at the root just
            // after the next space; with dictionary [ca], the 'b' of "bat" has no child and "bat"
            // is appended whole.
            if(sentence.charAt(index) < 97 || node.getChildren().get(sentence.charAt(index) - 97) == null) {
               while(index < length && sentence.charAt(index) != ' ') {
                  ++index;
               }

               String word = sentence.substring(start, index);
               builder.append(word);
               builder.append(" ");
               start = index + 1;
               node = root;
               index = start;
            } else {
               Object child = node.getChildren().get(sentence.charAt(index) - 97);
               node = (GuideChooTimesActivity.Node)child;
               int next = index + 1;
               // The word is cut here when the sentence or the word ends or when a dictionary word
               // ends at this node, so the shortest matching prefix wins; with [ca] and "cat bat",
               // reaching 'a' hits an end-of-word node, "ca" is appended, index skips to the space
               // at 3 and start becomes 4.
               if(next == length || sentence.charAt(next) == ' ' || node.getEndOfWord()) {
                  String word = sentence.substring(start, next);
                  builder.append(word);
                  builder.append(" ");

                  // Skipping to the space drops the rest of the matched word; the ++index below
                  // then moves past the space to where start points.
                  while(index < length && sentence.charAt(index) != ' ') {
                     ++index;
                  }

                  start = index + 1;
                  node = root;
               }

               ++index;
            }
         }

         // Each appended word carries a trailing space, so the last one is deleted; for "cat bat"
         // with [ca] this yields "ca bat".
         if(builder.length() < 1) {
            return "";
         } else {
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
         }
      }
   }

   public final void call2Preorder() {
      // Each call runs on a single node or an empty dictionary, and every result is discarded.
      this.preorderTraversal(new GuideChooTimesActivity.TreeNode(3));
      this.replaceWords(new ArrayList(), CipherUtil.deux(""));
      this.inorderTraversal(new GuideChooTimesActivity.TreeNode(3));
   }

   @Override
   public void onClick(View view) {
      OnItemClickHandler.DefaultImpls.onItemClick(this, view);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      CasePermutations.INSTANCE.applyWindowStyle(this, false);
      // The layout must be set before setDefault, because updateSelected looks up the level
      // buttons in it.
      this.setContentView(R.layout.activity_guide_choice_level);
      this.setDefault();
   }

   @Override
   public void onSingleClick(View view) {
      // Views are matched by equals against the cached views; a view matching none of the five ids
      // does nothing.
      if(view.equals((MediumTextView)this._$_findCachedViewById(com.ralvovan.workout.abs.buttock.R.id.easyBtn))) {
         this.onSelected(TrainLevel.Easy);
      } else if(view.equals((MediumTextView)this._$_findCachedViewById(com.ralvovan.workout.abs.buttock.R.id.midBtn))) {
         this.onSelected(TrainLevel.Mid);
      } else if(view.equals((MediumTextView)this._$_findCachedViewById(com.ralvovan.workout.abs.buttock.R.id.hardBtn))) {
         this.onSelected(TrainLevel.Hard);
      } else if(view.equals((MediumTextView)this._$_findCachedViewById(com.ralvovan.workout.abs.buttock.R.id.nextBtn))) {
         // Part and level are read from SettingsStore, so the level last chosen through
         // onSelected, or the stored one if none was clicked, is passed on.
         GuideActionListActivity.Companion.start(this, SettingsStore.INSTANCE.getTrainPart(), SettingsStore.INSTANCE.getTrainLevel());
      } else if(view.equals(this._$_findCachedViewById(com.ralvovan.workout.abs.buttock.R.id.backBtn))) {
         this.finish();
      }

   }

   public final ArrayList<Integer> preorderTraversal(GuideChooTimesActivity.TreeNode root) {
      ArrayList<Integer> result = new ArrayList<>();
      if(root == null) {
         return result;
      } else {
         // Right is pushed before left so the left child pops first, giving root-left-right order;
         // for root 1 with left 2 and right 3 the result is [1, 2, 3].
         Stack stack = new Stack();
         stack.push(root);

         while(!stack.empty()) {
            GuideChooTimesActivity.TreeNode node = (GuideChooTimesActivity.TreeNode)stack.pop();
            result.add(node.getValue());
            if(node.getRight() != null) {
               stack.push(node.getRight());
            }

            if(node.getLeft() != null) {
               stack.push(node.getLeft());
            }
         }

         return result;
      }
   }

   private final void onSelected(TrainLevel level) {
      // The level is stored before the buttons update, so the next button later reads the same
      // choice.
      SettingsStore.INSTANCE.setTrainLevel(level);
      this.updateSelected(level);
   }

   public final List<Integer> inorderTraversal(GuideChooTimesActivity.TreeNode root) {
      ArrayList<Integer> result = new ArrayList<>();
      // With an empty list replaceWords returns at once, so this call only evaluates its argument
      // and its result is discarded.
      this.replaceWords(new ArrayList(), CipherUtil.deux(""));
      Stack stack = new Stack();

      // Pushing the whole left spine first means each pop yields the leftmost node not yet
      // recorded.
      while(root != null) {
         stack.push(root);
         root = root.getLeft();
      }

      while(!stack.isEmpty()) {
         GuideChooTimesActivity.TreeNode node = (GuideChooTimesActivity.TreeNode)stack.pop();
         result.add(node.getValue());

         // After a node is recorded, the left spine of its right child is pushed; for root 2 with
         // left 1 and right 3 the stack starts [2, 1], pops 1, pops 2 and pushes 3, then pops 3,
         // giving [1, 2, 3].
         for(root = node.getRight(); root != null; root = root.getLeft()) {
            stack.push(root);
         }
      }

      return result;
   }

   /**
    * Trie node with 26 child slots, one per letter a–z at index char minus 97; endOfWord marks
    * that a dictionary word ends at this node.
    */
   public static final class Node {
      private boolean endOfWord;
      private ArrayList<GuideChooTimesActivity.Node> children;

      public Node() {
         // All 26 slots start as null and insert fills them as words are added.
         this.children = new ArrayList<>(Collections.nCopies(26, null));
      }

      public final ArrayList<GuideChooTimesActivity.Node> getChildren() {
         return this.children;
      }

      public final boolean getEndOfWord() {
         return this.endOfWord;
      }

      public final void insert(String key) {
         char[] chars = key.toCharArray();
         int length = chars.length;
         GuideChooTimesActivity.Node node = this;

         for(int i = 0; i < length; ++i) {
            int index = chars[i] - 97;
            // A character past 'z' stops the insert early, leaving the nodes already created in
            // place but unmarked, so such a key never counts as a word.
            if(index >= node.children.size()) {
               return;
            }

            if(node.children.get(index) == null) {
               node.children.set(index, new GuideChooTimesActivity.Node());
            }
            Object child = node.children.get(index);
            node = (GuideChooTimesActivity.Node)child;
         }

         // Inserting the same key twice just sets the mark again; an empty key marks the receiving
         // node itself.
         node.endOfWord = true;
      }

      public final void setChildren(ArrayList<GuideChooTimesActivity.Node> children) {
         this.children = children;
      }

      public final void setEndOfWord(boolean endOfWord) {
         this.endOfWord = endOfWord;
      }
   }

   /**
    * Binary tree node holding an int value and optional left and right children, walked by the two
    * traversals.
    */
   public static final class TreeNode {
      private GuideChooTimesActivity.TreeNode left;
      private GuideChooTimesActivity.TreeNode right;
      private int value;

      public TreeNode(int value) {
         this.value = value;
      }

      public final GuideChooTimesActivity.TreeNode getLeft() {
         return this.left;
      }

      public final GuideChooTimesActivity.TreeNode getRight() {
         return this.right;
      }

      public final int getValue() {
         return this.value;
      }

      public final void setLeft(GuideChooTimesActivity.TreeNode left) {
         this.left = left;
      }

      public final void setRight(GuideChooTimesActivity.TreeNode right) {
         this.right = right;
      }

      public final void setValue(int value) {
         this.value = value;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public final void start(Activity activity) {
         activity.startActivity(new Intent(activity, GuideChooTimesActivity.class));
      }

      /** The level step for a part chosen elsewhere (settings): the part and the preselected level are stored first. */
      public final void start(Activity activity, TrainPart part, TrainLevel level) {
         SettingsStore.INSTANCE.setTrainPart(part);
         SettingsStore.INSTANCE.setTrainLevel(level);
         this.start(activity);
      }

      public static void startWithDefaults(GuideChooTimesActivity.Companion companion, Activity activity, TrainPart part, TrainLevel level, int mask, Object marker) {
         // Bit 4 of mask replaces the given level with Easy: with mask 4 any level passed in
         // becomes Easy, and with mask 0 it is kept.
         if ((mask & 4) != 0) {
            level = TrainLevel.Easy;
         }
         companion.start(activity, part, level);
      }
   }
}
