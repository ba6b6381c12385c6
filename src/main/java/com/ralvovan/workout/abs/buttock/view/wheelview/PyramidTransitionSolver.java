/*
 * Decides whether a pyramid can be stacked on a bottom row, where each allowed string's first two
 * characters name a pair of adjacent blocks and its third a block that may sit on them.
 * pyramidTransition groups the allowed strings into a map from pair to candidate tops, and
 * searchPyramid then looks up each adjacent pair of the current row. help expands those per-pair
 * candidates into every possible next row, and searchPyramid recurses on each one. The search
 * returns true at the first branch that narrows to one block, and a pair with no entry in the map
 * ends that branch.
 */
package com.ralvovan.workout.abs.buttock.view.wheelview;

import kotlin.TypeCastException;
import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/view/wheelview/kufddccpowv;", "", "()V", "dfs", "", "bottom", "", "map", "Ljava/util/HashMap;", "Ljava/util/ArrayList;", "", "Lkotlin/collections/HashMap;", "Lkotlin/collections/ArrayList;", "help", "", "list", "bottoms", "", "index", "", "s", "pyramidTransition", "allowed", "app_release"}, k = 1, mv = {1, 1, 15})
public final class PyramidTransitionSolver {

    // Builds every possible next row from the adjacent pairs of word and recurses until one block remains.
    private final boolean searchPyramid(String word, HashMap<String, ArrayList<Character>> map) {
        if (word.length() == 1)
            return true;
        ArrayList<ArrayList<Character>> list = new ArrayList();
        // Pairs overlap by one character, so "ABC" yields "AB" then "BC" and the next row is one
        // block shorter.
        for (int i = 1; i < word.length(); i++) {
            if (word == null) {
                throw new TypeCastException(CipherUtil.encrypt(""));
            }
            String subStr = word.substring(i - 1, i + 1);
            Intrinsics.checkExpressionValueIsNotNull(subStr, CipherUtil.encrypt(""));
            // A pair with no allowed top means no row can be built above this one.
            if (!map.containsKey(subStr))
                return false;
            ArrayList<Character> arrayList = map.get(subStr);
            if (arrayList == null) {
                throw new TypeCastException(CipherUtil.encrypt(""));
            }
            list.add(arrayList);
        }
        List<String> candidates = new ArrayList();
        // With list [[X, Y], [Z]], help fills candidates with "XZ" and "YZ", in list order.
        help(list, candidates, 0, "");
        for (String str : candidates) {
            Intrinsics.checkExpressionValueIsNotNull(str, CipherUtil.encrypt(""));
            if (searchPyramid(str, map))
                return true;
        }
        return false;
    }

    // Collects every combination that takes one character from each list position.
    private final void help(ArrayList<ArrayList<Character>> list, List<String> list1, int index, String s) {
        // Reaching list.size() means one character has been picked for every pair, so s is a full
        // candidate row.
        if (index == list.size()) {
            list1.add(s);
            return;
        }
        for (Character s1 : (ArrayList < Character >) list.get(index)) {
            help(list, list1, index + 1, s + s1);
        }
    }

    public final boolean pyramidTransition(@NotNull String bottom, @NotNull ArrayList<String> allowed) {
        Intrinsics.checkParameterIsNotNull(bottom, CipherUtil.encrypt(""));
        Intrinsics.checkParameterIsNotNull(allowed, CipherUtil.encrypt(""));
        HashMap<String, ArrayList<Character>> map = new HashMap();
        for (String s : allowed) {
            // A single string shorter than three characters makes the whole answer false, before
            // any search.
            if (s.length() < 3)
                return false;
            Intrinsics.checkExpressionValueIsNotNull(s, CipherUtil.encrypt(""));
            if (s == null) {
                throw new TypeCastException(CipherUtil.encrypt(""));
            }
            String substring = s.substring(0, 2);
            Intrinsics.checkExpressionValueIsNotNull(substring, CipherUtil.encrypt(""));
            // Only the first three characters of a rule are read, and any further characters are
            // ignored.
            char charAt = s.charAt(2);
            if (!map.containsKey(substring)) {
                map.put(substring, new ArrayList());
            }
            ArrayList<Character> arrayList = (ArrayList) map.get(substring);
            if (arrayList == null) {
                return false;
            }
            // A repeated rule adds its top character again, so help builds the same candidate row
            // more than once.
            arrayList.add(Character.valueOf(charAt));
        }
        return searchPyramid(bottom, map);
    }
}
