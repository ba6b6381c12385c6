/*
 * Builds a month calendar grid for a RecyclerView. The constructor loads one RecordInfo per grid
 * cell. onCreateViewHolder sizes each cell to a seventh of the usable width. onBindViewHolder then
 * picks the day's status view, highlights the selected date and tags the cell's root with its
 * record. The records list and selected date are set only in the constructor, and adapter
 * positions index the list directly. The class also carries a trie-based word replacer and a
 * routine that lists each distinct subset of an int array.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;
import com.ralvovan.workout.abs.buttock.model.RecordInfo;
import com.ralvovan.workout.abs.buttock.view.CalendarProgressView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RecordCalendarMonthAdapter extends RecyclerView.Adapter<RecordCalendarMonthAdapter.DayViewHolder> {
   /**
    * One record per grid cell, in grid order; getItemCount and onBindViewHolder rely on position N
    * being cell N.
    */
   private final ArrayList<RecordInfo> records;
   private CalendarInfo selectedDate;

   public RecordCalendarMonthAdapter(int offset) {
      super();
      // The selected date comes from CalendarUtil's today, while the grid is built from
      // SettingsStore's stored date, so the highlighted day and the month shown can come from
      // different dates.
      this.selectedDate = CalendarUtil.INSTANCE.getToday();
      CalendarInfo today = SettingsStore.instance.getCurrentDate();
      ArrayList<CalendarInfo> days = CalendarUtil.INSTANCE.getMonthGridOffset(today, offset);
      this.records = RecordUtils.INSTANCE.getRecords(days);
   }

   // Shows exactly one of date text, finish mark, rest mark or progress ring for the day.
   private final void applyStatusVisibility(RecordCalendarMonthAdapter.DayViewHolder holder, RecordInfo record) {
      int gone = View.GONE;
      // The rest-day test runs first, so a rest day shows the rest mark whatever its progress.
      if(ActionResources.INSTANCE.isRestDay(record.getDate())) {
         TextView dateText = holder.getDateText();
         dateText.setVisibility(gone);
         View finishView = holder.getFinishView();
         finishView.setVisibility(gone);
         View restView = holder.getRestView();
         restView.setVisibility(View.VISIBLE);
         View progressView = holder.getProgressView();
         progressView.setVisibility(gone);
      } else if(record.getProgress() < 100 && record.getProgress() > 0) {
         TextView dateText = holder.getDateText();
         dateText.setVisibility(gone);
         View finishView = holder.getFinishView();
         finishView.setVisibility(gone);
         View restView = holder.getRestView();
         restView.setVisibility(gone);
         View progressView = holder.getProgressView();
         progressView.setVisibility(View.VISIBLE);
      } else if(record.getProgress() >= 100) {
         TextView dateText = holder.getDateText();
         dateText.setVisibility(gone);
         View finishView = holder.getFinishView();
         finishView.setVisibility(View.VISIBLE);
         View restView = holder.getRestView();
         restView.setVisibility(gone);
         View progressView = holder.getProgressView();
         progressView.setVisibility(gone);
      } else {
         TextView dateText = holder.getDateText();
         dateText.setVisibility(View.VISIBLE);
         View finishView = holder.getFinishView();
         finishView.setVisibility(gone);
         View restView = holder.getRestView();
         restView.setVisibility(gone);
         View progressView = holder.getProgressView();
         progressView.setVisibility(gone);
      }

   }

   @Override
   public void onBindViewHolder(RecordCalendarMonthAdapter.DayViewHolder holder, int position) {
      RecordInfo record = (RecordInfo)this.records.get(position);
      this.applyStatusVisibility(holder, record);
      this.setSelected(holder, record);
      // Text and progress are set even when their views are hidden, so a reused holder always
      // carries this record's values whichever view is visible.
      TextView dateText = holder.getDateText();
      String dayText = String.valueOf(record.getDate().getDate());
      dateText.setText((CharSequence)dayText);
      CalendarProgressView progressView = holder.getProgressView();
      int progress = record.getProgress();
      progressView.setProgress(progress);
      View rootView = holder.getRootView();
      // Stores the bound record on the root, so code holding only the view can read it back with
      // getTag.
      rootView.setTag(record);
   }

   @Override
   public int getItemCount() {
      return this.records.size();
   }

   @Override
   public RecordCalendarMonthAdapter.DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      VApp app = VApp.Companion.getInstance();
      // Inflated with no parent, so the layout params below are set explicitly rather than taken
      // from the XML root.
      View view = View.inflate(app, R.layout.item_record_calendar_month, null);
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      int screenWidth = DeviceInfo.getScreenWidth(app);
      // Seven columns share the width left after 40dp. Example: a 1080px screen at 3x density
      // loses 120px, giving 960 / 7 = 137px per cell, since integer division drops the remainder.
      lp.width = (screenWidth - DensityUtils.dp2pxAppContext(40.0F)) / 7;
      lp.height = DensityUtils.dp2px(app, 38.0F);
      view.setLayoutParams(lp);
      return new RecordCalendarMonthAdapter.DayViewHolder(view);
   }

   public final void runDemo() {
      // Arrays.sort sorts this fresh array in place; with six distinct values the result holds all
      // 64 subsets, the empty one included.
      this.subsetsWithDup(new int[]{10, 25, 3, 0, 1, 63});
   }

   public final String replaceWords(List<String> dictionary, String sentence) {
      // An empty dictionary gives an empty string whatever the sentence.
      if(dictionary.isEmpty()) {
         return "";
      } else {
         RecordCalendarMonthAdapter.TrieNode root = new RecordCalendarMonthAdapter.TrieNode();
         Iterator<String> iterator = dictionary.iterator();

         while(iterator.hasNext()) {
            String word = iterator.next();
            root.insert(word);
         }

         StringBuilder builder = new StringBuilder();
         RecordCalendarMonthAdapter.TrieNode node = root;
         // wordStart marks the first character of the current sentence word; node walks the trie
         // one letter at a time and resets to root at each word boundary.
         int wordStart = 0;
         int length = sentence.length();
         int i = 0;

         while(true) {
            if(i < length) {
               // Characters below 'a', such as capitals, give a negative index that passes this
               // test but fails the check below, so that word is kept whole.
               if(sentence.charAt(i) - 97 < node.getChildren().size()) {
                  if(sentence.charAt(i) >= 97 && node.getChildren().get(sentence.charAt(i) - 97) != null) {
                     node = node.getChildren().get(sentence.charAt(i) - 97);
                     int end = i + 1;
                     // Descent continues until the word ends, a space follows, or the node closes
                     // a dictionary root, so the shortest matching root wins. Example: dictionary
                     // [cat, bat] and sentence "cattle bat": at 't' the node is a word and "cat "
                     // is appended, then "bat" matches at the end, giving "cat bat".
                     if(end != length && sentence.charAt(end) != 32 && !node.isWord()) {
                        ++i;
                        continue;
                     }

                     // If the word ended before any root completed, this prefix is the whole word.
                     String prefix = sentence.substring(wordStart, end);
                     builder.append(prefix);
                     builder.append(" ");

                     // Skips the rest of the replaced word; the ++i below then steps past the
                     // space.
                     while(i < length && sentence.charAt(i) != 32) {
                        ++i;
                     }

                     wordStart = i + 1;
                     node = root;
                     ++i;
                     continue;
                  }

                  // No root matches: keep the whole word.
                  while(i < length && sentence.charAt(i) != 32) {
                     ++i;
                  }

                  String word = sentence.substring(wordStart, i);
                  builder.append(word);
                  builder.append(" ");
                  wordStart = i + 1;
                  node = root;
                  // i jumps straight to wordStart, which is already past the space, so no further
                  // increment is needed.
                  i = wordStart;
                  continue;
               }
            }

            if(builder.length() > 0) {
               // Drops the single space appended after the last word.
               builder.deleteCharAt(builder.length() - 1);
            }

            return builder.toString();
         }
      }
   }

   public final ArrayList<ArrayList<Integer>> subsetsWithDup(int... nums) {
      // Sorting puts equal values next to each other, which the neighbour comparisons below depend
      // on.
      Arrays.sort(nums);
      ArrayList result = new ArrayList();
      ArrayList childlists = new ArrayList();

      // Walks from the largest value down, prepending each value to subsets built so far.
      for(int i = nums.length - 1; i >= 0; --i) {
         // For a new value, childlists becomes copies of every stored subset. For a repeat of the
         // previous value, it keeps only the lists extended last round, so equal values never
         // start the same subset twice.
         if(i == nums.length - 1 || nums[i] != nums[i + 1] || childlists.size() == 0) {
            childlists = new ArrayList();
            int size = result.size();

            for(int j = 0; j < size; ++j) {
               childlists.add(new ArrayList((Collection)result.get(j)));
            }
         }

         for(ArrayList chd : (ArrayList<ArrayList>)childlists) {
            chd.add(0, Integer.valueOf(nums[i]));
         }

         // A single-element subset is added only the first time a value appears.
         if(i == nums.length - 1 || nums[i] != nums[i + 1]) {
            ArrayList single = new ArrayList();
            single.add(Integer.valueOf(nums[i]));
            childlists.add(single);
         }

         for(ArrayList chd1 : (ArrayList<ArrayList>)childlists) {
            // Copies go into result, so the next repeat can keep prepending to childlists without
            // altering stored subsets.
            result.add(new ArrayList(chd1));
         }
      }

      // Trace for {1,2,2}: [2]; then [2,2]; then [1,2], [1,2,2], [1]; plus this empty list gives
      // six subsets.
      result.add(new ArrayList());
      return result;
   }

   private final void setSelected(RecordCalendarMonthAdapter.DayViewHolder holder, RecordInfo record) {
      if(this.isSelected(record)) {
         TextView dateText = holder.getDateText();
         dateText.setSelected(true);
      } else {
         TextView dateText = holder.getDateText();
         dateText.setSelected(false);
      }

   }

   /**
    * Compares year, month and day values rather than object identity, so an equal date held in a
    * different CalendarInfo instance still counts as selected.
    */
   private final boolean isSelected(RecordInfo record) {
      return record.getDate().getYear() == this.selectedDate.getYear() && record.getDate().getMonth() == this.selectedDate.getMonth() && record.getDate().getDate() == this.selectedDate.getDate();
   }

   /**
    * Caches the cell's views once, so binding does no lookups.
    */
   public final class DayViewHolder extends RecyclerView.ViewHolder {
      private final View rootView;
      private final TextView dateText;
      private final View finishView;
      private final View restView;
      private final CalendarProgressView progressView;

      public DayViewHolder(View itemView) {
         super(itemView);
         this.rootView = itemView.findViewById(R.id.root);
         this.dateText = (TextView)itemView.findViewById(R.id.dateTv);
         this.finishView = itemView.findViewById(R.id.finishView);
         this.restView = itemView.findViewById(R.id.restView);
         this.progressView = (CalendarProgressView)itemView.findViewById(2131296936);
      }

      public final TextView getDateText() {
         return this.dateText;
      }

      public final View getFinishView() {
         return this.finishView;
      }

      public final CalendarProgressView getProgressView() {
         return this.progressView;
      }

      public final View getRestView() {
         return this.restView;
      }

      public final View getRootView() {
         return this.rootView;
      }
   }

   public static final class TrieNode {
      // Child nodes indexed by the letter's offset from 'a'.
      private ArrayList<RecordCalendarMonthAdapter.TrieNode> children = new ArrayList<>(Collections.nCopies(26, null));
      /**
       * True when the path from the root to this node spells an inserted word.
       */
      private boolean isWord;

      public final ArrayList<RecordCalendarMonthAdapter.TrieNode> getChildren() {
         return this.children;
      }

      public final boolean isWord() {
         return this.isWord;
      }

      public final void setChildren(ArrayList<RecordCalendarMonthAdapter.TrieNode> children) {
         this.children = children;
      }

      public final void setWord(boolean word) {
         this.isWord = word;
      }

      public final void insert(String word) {
         char[] charArray = word.toCharArray();
         RecordCalendarMonthAdapter.TrieNode p = this;
         int length = charArray.length;

         for(int i = 0; i < length; ++i) {
            char c = charArray[i];
            int index = c - 97;
            // A character past 'z' ends insertion early, leaving the partial path unmarked as a
            // word.
            if(index >= p.children.size()) {
               return;
            }

            if(p.children.get(index) == null) {
               p.children.set(index, new RecordCalendarMonthAdapter.TrieNode());
            }
            Object child = p.children.get(index);
            p = (RecordCalendarMonthAdapter.TrieNode)child;
         }

         // Marks the final node; inserting the same word again only sets it again.
         p.isWord = true;
      }
   }
}
