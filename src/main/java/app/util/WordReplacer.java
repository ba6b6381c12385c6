/*
 * Rewrites a sentence so each space-separated word is cut to the shortest dictionary root it
 * begins with, using a trie over lowercase letters. replaceWords first loads every dictionary word
 * into a fresh TrieNode root. It then walks the sentence once, following child links letter by
 * letter and restarting at the root after each word. Words with no matching path are copied whole.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WordReplacer {
    //replaces each word of the sentence with the shortest dictionary root it starts with
    @NotNull
    public final String replaceWords(@NotNull List<String> dict, @NotNull String sentence) {
        Intrinsics.checkParameterIsNotNull(dict, CipherUtil.encrypt(""));
        Intrinsics.checkParameterIsNotNull(sentence, CipherUtil.encrypt(""));
        // An empty dictionary gives an empty string, not the unchanged sentence.
        if (dict.isEmpty()) {
            return "";
        } else {
            TrieNode root = new TrieNode();
            for (String word : dict) {
                root.addWord(word);
            }

            StringBuilder result = new StringBuilder();
            int i = 0;
            int sentenceLength = sentence.length();
            TrieNode currentNode = root;
            int j = 0;

            label74:
            while (true) {
                while (true) {
                    if (i >= sentenceLength) {
                        break label74;
                    }

                    // A character 26 or more past 'a' ends the scan, so it and the rest of the
                    // sentence are not emitted.
                    if (sentence.charAt(i) - 97 >= currentNode.getChildren().size()) {
                        break label74;
                    }

                    // A character below 'a' (uppercase, digit, space) or a missing child means no
                    // root fits: i runs to the next space, the whole word from j is copied, and j
                    // and i restart after that space. Two spaces in a row therefore emit an empty
                    // word.
                    if (sentence.charAt(i) < 97 || currentNode.getChildren().get(sentence.charAt(i) - 97) == null) {
                        while (i < sentenceLength && sentence.charAt(i) != 32) {
                            ++i;
                        }

                        String word = sentence.substring(j, i);
                        Intrinsics.checkExpressionValueIsNotNull(word, CipherUtil.encrypt(""));
                        result.append(word);
                        result.append(" ");
                        j = i + 1;
                        currentNode = root;
                        i = j;
                    } else {
                        Object child = currentNode.getChildren().get(sentence.charAt(i) - 97);
                        Intrinsics.checkExpressionValueIsNotNull(child, CipherUtil.encrypt(""));
                        currentNode = (TrieNode) child;
                        int next = i + 1;
                        // The prefix is emitted once it completes a dictionary word or the word
                        // itself ends; with roots cat and rat, "the cattle was rattled" becomes
                        // "the cat was rat".
                        if (next == sentenceLength || sentence.charAt(next) == 32 || currentNode.isEndOfWord()) {
                            String prefix = sentence.substring(j, next);
                            Intrinsics.checkExpressionValueIsNotNull(prefix, CipherUtil.encrypt(""));
                            result.append(prefix);
                            result.append(" ");

                            // After this skip i sits on the space, j is set just past it, and the
                            // ++i below brings i up to j.
                            while (i < sentenceLength && sentence.charAt(i) != 32) {
                                ++i;
                            }

                            j = i + 1;
                            currentNode = root;
                        }
                        ++i;
                    }
                }
            }

            if (result.length() < 1) {
                return "";
            } else {
                // Drops the space appended after the last word.
                result.deleteCharAt(result.length() - 1);
                String replaced = result.toString();
                Intrinsics.checkExpressionValueIsNotNull(replaced, CipherUtil.encrypt(""));
                return replaced;
            }
        }
    }

    //dictionary structured as trie nodes, one child slot per letter
    public static final class TrieNode {
        /**
         * Fixed 26 slots indexed by letter minus 'a'; a null slot means no added word continues
         * with that letter.
         */
        @NotNull
        private ArrayList<TrieNode> children = new ArrayList(Collections.nCopies(26, null));
        private boolean endOfWord;

        @NotNull
        public final ArrayList<TrieNode> getChildren() {
            return this.children;
        }

        public final boolean isEndOfWord() {
            return this.endOfWord;
        }

        public final void setChildren(@NotNull ArrayList<TrieNode> children) {
            Intrinsics.checkParameterIsNotNull(children, CipherUtil.encrypt(""));
            this.children = children;
        }

        public final void setEndOfWord(boolean endOfWord) {
            this.endOfWord = endOfWord;
        }

        //adds this word to the trie
        public final void addWord(@NotNull String word) {
            Intrinsics.checkParameterIsNotNull(word, CipherUtil.encrypt(""));
            char[] chars = word.toCharArray();
            Intrinsics.checkExpressionValueIsNotNull(chars, CipherUtil.encrypt(""));
            int length = chars.length;
            TrieNode currentNode = this;

            for (int i = 0; i < length; ++i) {
                //index of the letter in the alphabet
                int index = chars[i] - 97;
                // A letter past 'z' stops insertion without setting endOfWord, so that word never
                // acts as a root.
                if (index >= currentNode.children.size()) {
                    return;
                }

                //adding child
                if (currentNode.children.get(index) == null) {
                    currentNode.children.set(index, new TrieNode());
                }
                Object child = currentNode.children.get(index);
                Intrinsics.checkExpressionValueIsNotNull(child, CipherUtil.encrypt(""));
                currentNode = (TrieNode) child;
            }

            // Only the node of the final letter is marked; prefixes of the word stay unmarked
            // unless they are added themselves.
            currentNode.endOfWord = true;
        }
    }
}
