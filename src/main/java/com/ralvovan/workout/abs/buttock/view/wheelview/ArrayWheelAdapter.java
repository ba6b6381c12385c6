/*
 * Serves a list of items to a wheel view by index and also holds array and string routines: an
 * index permutation, a four-array zero-sum count, a separator join and a trie-based prefix
 * replacement. The constructor and beautifulArray call replaceWords with an empty list, which
 * returns at once. fourSumCount calls beautifulArray and optimalDivision and ignores their
 * results. The items list is the only instance state.
 */
package com.ralvovan.workout.abs.buttock.view.wheelview;

import android.annotation.TargetApi;
import android.os.Build;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter {
    private List<T> items;

    class Node {

        boolean isEnd;

        // one slot per lowercase letter 'a'..'z'
        Node[] child = new ArrayWheelAdapter.Node[26];

        Node() {
            this.isEnd = false;
        }

        /**
         * Inserts a word one letter per level, creating missing children, and flags the last node
         * as a word end; letters outside 'a'..'z' index past the array.
         */
        public void builder(String str) {
            char[] charArray = str.toCharArray();
            Node node = this;
            for (char c : charArray) {
                if (node.child[c - 'a'] == null) {
                    node.child[c - 'a'] = new Node();
                }
                node = node.child[c - 'a'];
            }
            node.isEnd = true;
        }
    }

    public ArrayWheelAdapter(List<T> list) {
        this.items = list;
        replaceWords(new ArrayList(), CipherUtil.encrypt(""));
    }

    /**
     * i is the stride, i2 the start offset and i3 the next write slot. Once the stride reaches
     * past the end, i2 is written; otherwise offsets i2 and i2+i are expanded with double stride.
     * For length 4 this writes 0, 2, 1, 3.
     */
    private int dfs(int i, int i2, int[] iArr, int i3) {
        if (i2 >= iArr.length) {
            return i3;
        }
        if (i2 + i >= iArr.length) {
            iArr[i3] = i2;
            i3++;
        } else {
            for (int i4 = 0; i4 < 2; i4++) {
                i3 = dfs(i * 2, (i * i4) + i2, iArr, i3);
            }
        }
        return i3;
    }

    public int[] beautifulArray(int i) {
        replaceWords(new ArrayList(), CipherUtil.encrypt(""));
        int[] iArr = new int[i];
        for (int i2 = 0; i2 < i; i2++) {
            iArr[i2] = i2;
        }
        // For 4 the array [0,2,1,3] becomes [1,3,2,4] after adding one; for 0 an empty array comes
        // back.
        dfs(1, 0, iArr, 0);
        for (int i3 = 0; i3 < i; i3++) {
            iArr[i3] = iArr[i3] + 1;
        }
        return iArr;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public int fourSumCount(int[] iArr, int[] iArr2, int[] iArr3, int[] iArr4) {
        // HashMap.getOrDefault needs API level 24, so older devices get the fixed value 5 without
        // any counting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 5;
        }
        if (iArr == null || iArr2 == null || iArr3 == null || iArr4 == null) {
            return 0;
        }
        // Maps each sum a+b to how many pairs produce it, then each c+d adds the count stored for
        // its negation. E.g. [1],[-1],[0],[0] stores {0:1}, finds 0 once and gives 1.
        HashMap hashMap = new HashMap();
        for (int i : iArr) {
            for (int i2 : iArr2) {
                int i3 = i + i2;
                hashMap.put(Integer.valueOf(i3), Integer.valueOf(((Integer) hashMap.getOrDefault(Integer.valueOf(i3), 0)).intValue() + 1));
            }
        }
        int i4 = 0;
        for (int i5 : iArr3) {
            for (int i6 : iArr4) {
                i4 += ((Integer) hashMap.getOrDefault(Integer.valueOf((-i5) - i6), 0)).intValue();
            }
        }
        beautifulArray(0);
        optimalDivision(iArr);
        return i4;
    }

    @Override // com.ralvovan.workout.abs.buttock.view.wheelview.WheelAdapter
    public Object getItem(int index) {
        // Out-of-range indices yield an empty string rather than throwing.
        if (index < 0 || index >= this.items.size()) {
            return "";
        }
        return this.items.get(index);
    }

    @Override // com.ralvovan.workout.abs.buttock.view.wheelview.WheelAdapter
    public int getItemsCount() {
        return this.items.size();
    }

    @Override // com.ralvovan.workout.abs.buttock.view.wheelview.WheelAdapter
    public int indexOf(Object item) {
        return this.items.indexOf(item);
    }

    public String optimalDivision(int[] iArr) {
        String str = "";
        // Two numbers get one separator between them; longer arrays get a separator after every
        // number, the last included.
        if (iArr.length == 0) {
            return "";
        }
        if (iArr.length == 1) {
            return str + iArr[0];
        } else if (iArr.length == 2) {
            return iArr[0] + CipherUtil.encrypt("") + iArr[1];
        } else {
            String str2 = iArr[0] + CipherUtil.encrypt("");
            for (int i = 1; i < iArr.length - 1; i++) {
                str2 = str2 + iArr[i] + CipherUtil.encrypt("");
            }
            return str2 + iArr[iArr.length - 1] + CipherUtil.encrypt("");
        }
    }

    public String replaceWords(List<String> list, String str) {
        if (list.isEmpty()) {
            return "";
        }
        Node root = new Node();
        for (String str2 : list) {
            root.builder(str2);
        }
        StringBuilder sb = new StringBuilder();
        Node current = root;
        int i = 0;
        int i2 = 0;
        while (i2 < str.length()) {
            // A character below 'a' or with no trie child means no root prefixes this word, so the
            // word is copied whole up to the next space.
            if (str.charAt(i2) < 'a' || current.child[str.charAt(i2) - 'a'] == null) {
                while (i2 < str.length() && str.charAt(i2) != ' ') {
                    i2++;
                }
                sb.append(str.substring(i, i2));
                sb.append(" ");
                i2++;
                i = i2;
                current = root;
            } else {
                current = current.child[str.charAt(i2) - 'a'];
                // Cuts the word at the first root ending here, or keeps it if the word ends first,
                // then skips the rest of the word. E.g. roots [cat] turn "cattle sat" into "cat
                // sat".
                if (i2 + 1 == str.length() || str.charAt(i2 + 1) == ' ' || current.isEnd) {
                    sb.append(str.substring(i, i2 + 1));
                    sb.append(" ");
                    while (i2 < str.length() && str.charAt(i2) != ' ') {
                        i2++;
                    }
                    i = i2 + 1;
                    current = root;
                }
                i2++;
            }
        }
        // Drops the space appended after the last word.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}
