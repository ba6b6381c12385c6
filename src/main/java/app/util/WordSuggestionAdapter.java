/*
 * A RecyclerView adapter whose rows are progress segments: each bound row gets one of two
 * background colors, depending on whether its position is at or below the stored progress.
 * Alongside it sit string helpers. segmentWords cuts input words down to dictionary prefixes found
 * through a trie of TrieNode objects. Two edit-distance routines follow: computeDistance fills a
 * table bottom-up, and levenshteinDistance fills one lazily through memoizedDistance.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WordSuggestionAdapter extends RecyclerView.Adapter<WordSuggestionAdapter.ViewHolder> {

    /**
     * Position up to which rows take the first background color, set through setProgress.
     */
    private int progress;
    private Context context;
    private List<Integer> items;

    public WordSuggestionAdapter(Context context, List<Integer> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Only stores the value; rows use it when they are next bound.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        segmentWords(new ArrayList<String>(), CipherUtil.encrypt(""));
    }

    /**
     * Top-down edit distance. The matrix has one cell per character pair, with -1 meaning not yet
     * computed, and the search starts from the last characters of both strings. An empty source
     * gives a zero-width matrix, and memoizedDistance then returns the target length at once.
     */
    public int levenshteinDistance(String source, String target) {
        int matrixWidth = source.length();
        int matrixHeight = target.length();
        segmentWords(new ArrayList<String>(), CipherUtil.encrypt(""));
        int[][] matrix = new int[matrixWidth][matrixHeight];
        // -1 marks entries not computed yet
        for (int[] row : matrix) {
            Arrays.fill(row, -1);
        }
        return memoizedDistance(source, target, matrix, matrixWidth - 1, matrixHeight - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.adapter_top_progress_bar, parent, false);
        segmentWords(new ArrayList<String>(), CipherUtil.encrypt(""));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions 0 through progress inclusive take the first color and later positions the
        // second. For example, progress 2 gives rows 0, 1 and 2 the first color.
        if (progress >= position) {
            holder.background.setBackgroundColor(Color.parseColor(CipherUtil.encrypt("")));
        } else {
            holder.background.setBackgroundColor(Color.parseColor(CipherUtil.encrypt("")));
        }
    }

    /**
     * Replaces each space-separated input word with its shortest prefix that is a dictionary word,
     * or keeps the word whole when no such prefix exists. Example with dictionary go and good on
     * goods x: g and o walk the trie and o ends the word go, so go is emitted and ods skipped; x
     * has no child, so x is copied; the result is go x.
     */
    public String segmentWords(List<String> dictionary, String s) {
        if (dictionary.isEmpty()) {
            return "";
        }
        // Step 1: Load all words in the dictionary into a Trie
        TrieNode root = new TrieNode();
        for (String word : dictionary) {
            root.insert(word);
        }
        // Step 2: Start scanning the input string
        StringBuilder result = new StringBuilder();
        int start = 0, end = 0;
        int length = s.length();
        TrieNode curr = root;
        while (end < length) {
            char c = s.charAt(end);
            // Characters below 'a' count as no match, so spaces, digits and uppercase letters end
            // the walk.
            TrieNode next = c < 'a' ? null : curr.children[c - 'a'];
            if (next == null) {
                // No dictionary prefix continues here: copy the rest of this input word as is.
                // Move to next word in the input
                while (end < length && s.charAt(end) != ' ') {
                    ++end;
                }
                result.append(s.substring(start, end));
                result.append(" ");
                // start skips the separating space. A word that reaches the end of input leaves
                // start past length, which ends the loop.
                start = end + 1;
                end = start;
                curr = root;
                continue;
            }
            // We have a valid match.
            curr = next;
            ++end;
            // Stopping at the first isWord node makes the shortest dictionary prefix win even when
            // a longer one also matches.
            if (end == length || s.charAt(end) == ' ' || curr.isWord) {
                // End of the input word or a dictionary word reached. Append this to the result string
                result.append(s.substring(start, end));
                result.append(" ");
                // Move end to the next word
                while (end < length && s.charAt(end) != ' ') {
                    ++end;
                }
                start = end + 1;
                end = start;
                curr = root;
            }
        }
        if (result.length() > 0) {
            // Drops the single trailing space added after the last word.
            result.deleteCharAt(result.length() - 1);
        }
        return result.toString();
    }

    public void refresh() {
        String word = CipherUtil.encrypt("");
        String firstWord = CipherUtil.encrypt("");
        computeDistance(word, firstWord);
    }

    /**
     * Bottom-up edit distance: matrix[x][y] is the cost of turning the first x source characters
     * into the first y target characters, with unit cost for insert, delete and substitute.
     * Example: cat to cut ends with matrix[3][3] = 1 from the one substitution of a by u.
     */
    public int computeDistance(String source, String target) {
        int matrixWidth = source.length();
        segmentWords(new ArrayList<String>(), CipherUtil.encrypt(""));
        int matrixHeight = target.length();
        int[][] matrix = new int[matrixWidth + 1][matrixHeight + 1];
        // The first column and first row hold the cost of deleting or inserting every character
        // against an empty string.
        for (int x = 0; x <= matrixWidth; ++x) {
            matrix[x][0] = x;
        }
        for (int y = 0; y <= matrixHeight; ++y) {
            matrix[0][y] = y;
        }
        for (int x = 0; x < matrixWidth; ++x) {
            char sourceElement = source.charAt(x);
            for (int y = 0; y < matrixHeight; ++y) {
                char targetElement = target.charAt(y);
                if (sourceElement == targetElement) {
                    matrix[x + 1][y + 1] = matrix[x][y];
                } else {
                    int min1 = Math.min(matrix[x][y + 1] + 1, matrix[x + 1][y] + 1);
                    matrix[x + 1][y + 1] = Math.min(min1, matrix[x][y] + 1);
                }
            }
        }

        return matrix[matrixWidth][matrixHeight];
    }

    private int memoizedDistance(String source, String target, int[][] matrix, int srcIndex, int tgtIndex) {
        // Running out of source characters leaves tgtIndex + 1 target characters to insert; the
        // next check does the same for deletions.
        if (srcIndex < 0) {
            return tgtIndex + 1;
        }
        if (tgtIndex < 0) {
            return srcIndex + 1;
        }
        if (matrix[srcIndex][tgtIndex] != -1) {
            return matrix[srcIndex][tgtIndex];
        }
        char sourceElement = source.charAt(srcIndex);
        char targetElement = target.charAt(tgtIndex);
        if (sourceElement == targetElement) {
            // Matching characters cost nothing, so the cell takes the distance of both shorter
            // prefixes.
            matrix[srcIndex][tgtIndex] = memoizedDistance(source, target, matrix, srcIndex - 1, tgtIndex - 1);
        } else {
            int min1 = Math.min(memoizedDistance(source, target, matrix, srcIndex, tgtIndex - 1),
                           memoizedDistance(source, target, matrix, srcIndex - 1, tgtIndex));
            // Otherwise one is added to the cheapest of insert, delete and substitute. Recursion
            // depth can reach the sum of both string lengths.
            matrix[srcIndex][tgtIndex] = Math.min(min1, memoizedDistance(source, target, matrix, srcIndex - 1, tgtIndex - 1)) + 1;
        }
        return matrix[srcIndex][tgtIndex];
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View background;

        public ViewHolder(View itemView) {
            super(itemView);
            // Caches the row's background view so binding does not search the layout again.
            background = itemView.findViewById(R.id.bg);
        }
    }

    class TrieNode {

        TrieNode[] children;
        boolean isWord;

        public TrieNode() {
            // One slot per lowercase letter a to z, indexed by c - 'a'.
            children = new TrieNode[26];
            isWord = false;
        }

        /**
         * Walks or creates one node per character and marks the last node as a word end. Every
         * character must be a lowercase letter a to z for the index to be in range.
         */
        public void insert(String word) {
            char[] charArray = word.toCharArray();
            int length = charArray.length;
            TrieNode curr = this;
            for (int i = 0; i < length; ++i) {
                char c = charArray[i];
                if (curr.children[c - 'a'] == null) {
                    curr.children[c - 'a'] = new TrieNode();
                }
                curr = curr.children[c - 'a'];
            }
            curr.isWord = true;
        }
    }
}
