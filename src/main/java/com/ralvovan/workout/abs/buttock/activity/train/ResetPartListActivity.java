/*
 * Hosts an Android screen that only inflates its layout, and carries a word shortener built on a
 * lowercase trie. replaceWords inserts every dictionary word into a fresh Node trie, then scans
 * the sentence one character at a time, following child links from the root and going back to the
 * root at each new word. A word is cut to the first dictionary entry that prefixes it, or copied
 * whole when none does. findCachedView and clearViewCache share a lazily created map of looked-up
 * views.
 */
package com.ralvovan.workout.abs.buttock.activity.train;

import util.ClassMetadata;
import util.MaybeNull;
import util.NeverNull;
import util.NullChecks;

import android.os.Bundle;
import android.view.View;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;

import common.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@ClassMetadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/activity/train/bmuvqkomxtbg;", "Lcommon/base/BaseActivity;", "()V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "replaceWords", "", "dict", "", "sentence", "Node", "app_release"}, k = 1, mv = {1, 1, 15})
public final class ResetPartListActivity extends BaseActivity {
    // Maps view ids to views; stays null until the first findCachedView call.
    private HashMap viewCache;

    @Override
    protected void onCreate(@MaybeNull Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_reset_part_list);
    }

    @NeverNull
    public final String replaceWords(@NeverNull List<String> dict, @NeverNull String sentence) {
        NullChecks.checkParameter(dict, CipherUtil.encrypt(""));
        NullChecks.checkParameter(sentence, CipherUtil.encrypt(""));
        // With no roots nothing can match, so the result is empty rather than the sentence
        // unchanged.
        if (dict.isEmpty()) {
            return "";
        }
        Node node = new Node();
        for (String str : dict) {
            node.insert(str);
        }
        StringBuilder sb = new StringBuilder();
        // i is the current character and i2 the start of the current word; node2 is the trie
        // position reached so far in that word.
        int length = sentence.length();
        int i = 0;
        int i2 = 0;
        Node node2 = node;
        // Walks the trie along each word and cuts the word at the first root found
        while (i < length) {
            int charAt = sentence.charAt(i) - 'a';
            if (charAt >= node2.getChildren().size()) {
                break;
            }
            // No child for this letter, so no root prefixes the word: copy it whole up to the next
            // space and restart the trie walk at the root.
            if (charAt < 0 || node2.getChildren().get(charAt) == null) {
                while (i < length && sentence.charAt(i) != ' ') {
                    i++;
                }
                String substring = sentence.substring(i2, i);
                NullChecks.checkValue(substring, CipherUtil.encrypt(""));
                sb.append(substring);
                sb.append(" ");
                i2 = i + 1;
                node2 = node;
            } else {
                Node node3 = node2.getChildren().get(sentence.charAt(i) - 'a');
                NullChecks.checkValue(node3, CipherUtil.encrypt(""));
                node2 = node3;
                int i3 = i + 1;
                // Stop at the first node marked as a word end, giving the shortest root, or at the
                // word's end when no root was reached. For example, with roots "cat" and "rat",
                // "the cattle rattled" yields "the cat rat", and "ca" stays "ca".
                if (i3 == length || sentence.charAt(i3) == ' ' || node2.isEndOfWord()) {
                    String substring2 = sentence.substring(i2, i3);
                    NullChecks.checkValue(substring2, CipherUtil.encrypt(""));
                    sb.append(substring2);
                    sb.append(" ");
                    // Skip the rest of the matched word so the following i++ lands past the space.
                    while (i < length && sentence.charAt(i) != ' ') {
                        i++;
                    }
                    i2 = i + 1;
                    node2 = node;
                }
            }
            i++;
        }
        if (sb.length() < 1) {
            return "";
        }
        // Every appended word is followed by a space, so the final one is dropped.
        sb.deleteCharAt(sb.length() - 1);
        String sb2 = sb.toString();
        NullChecks.checkValue(sb2, CipherUtil.encrypt(""));
        return sb2;
    }

    public static final class Node {
        @NeverNull
        private ArrayList<Node> children = new ArrayList<>(Collections.nCopies(26, null));
        private boolean endOfWord;

        @NeverNull
        public final ArrayList<Node> getChildren() {
            return this.children;
        }

        public final boolean isEndOfWord() {
            return this.endOfWord;
        }

        public final void setChildren(@NeverNull ArrayList<Node> list) {
            NullChecks.checkParameter(list, CipherUtil.encrypt(""));
            this.children = list;
        }

        public final void setEndOfWord(boolean z) {
            this.endOfWord = z;
        }

        public final void insert(@NeverNull String str) {
            NullChecks.checkParameter(str, CipherUtil.encrypt(""));
            char[] charArray = str.toCharArray();
            NullChecks.checkValue(charArray, CipherUtil.encrypt(""));
            int length = charArray.length;
            Node node = this;
            for (int i = 0; i < length; i++) {
                int i2 = charArray[i] - 'a';
                if (i2 >= node.children.size()) {
                    return;
                }
                if (node.children.get(i2) == null) {
                    node.children.set(i2, new Node());
                }
                Node node2 = node.children.get(i2);
                NullChecks.checkValue(node2, CipherUtil.encrypt(""));
                node = node2;
            }
            // Marks only the node of the last letter, so shorter prefixes of the word are not
            // roots.
            node.endOfWord = true;
        }
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            // Caches the lookup result so repeated requests for the same id skip findViewById.
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Emptying the map makes the next lookup query the view hierarchy again.
            hashMap.clear();
        }
    }
}
