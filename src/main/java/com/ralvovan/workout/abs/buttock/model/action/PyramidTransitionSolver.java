/*
 * Decides whether blocks can be stacked from a bottom row down to a single top block. Each allowed
 * triple says its third character may sit on the pair formed by its first two. pyramidTransition
 * groups the triples into a map from pair to allowed top characters. dfs then gathers the options
 * for each adjacent pair of the current row, has help enumerate every combination as a candidate
 * next row, and recurses until some row has length 1. Results are not memoized, so the candidates
 * per row grow as the product of the option counts.
 */
package com.ralvovan.workout.abs.buttock.model.action;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;
import app.util.ViewNotFoundException;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/model/action/erlzljiksmzg;", "", "()V", "dfs", "", "bottom", "", "map", "Ljava/util/HashMap;", "Ljava/util/ArrayList;", "", "Lkotlin/collections/HashMap;", "Lkotlin/collections/ArrayList;", "help", "", "list", "bottoms", "", "index", "", "s", "pyramidTransition", "allowed", "app_release"}, k = 1, mv = {1, 1, 15})
public final class PyramidTransitionSolver {

    public static final PyramidTransitionSolver INSTANCE = new PyramidTransitionSolver();

    private PyramidTransitionSolver() {
    }

    private final boolean dfs(String str, HashMap<String, ArrayList<Character>> hashMap) {
        // A one-character row is the apex, so the stack succeeded.
        if (str.length() == 1) {
            return true;
        }
        ArrayList<ArrayList<Character>> arrayList = new ArrayList<>();
        int length = str.length();
        // Each window from i-1 to i+1 is one adjacent pair. A pair with no entry fails this row
        // immediately.
        for (int i = 1; i < length; i++) {
            int i2 = i - 1;
            int i3 = i + 1;
            if (str != null) {
                String substring = str.substring(i2, i3);
                Intrinsics.checkNotNullExpressionValue(substring, CipherUtil.encrypt(""));
                if (!hashMap.containsKey(substring)) {
                    return false;
                }
                Object obj = hashMap.get(substring);
                if (obj != null) {
                    arrayList.add((ArrayList) obj);
                } else {
                    throw new ViewNotFoundException(CipherUtil.encrypt(""));
                }
            } else {
                throw new ViewNotFoundException(CipherUtil.encrypt(""));
            }
        }
        // Example: with bottom "BCD" and triples BCG, CDE and GEA, the options [[G],[E]] give the
        // row "GE". That row's options [[A]] give "A", which returns true.
        ArrayList<String> arrayList2 = new ArrayList<>();
        help(arrayList, arrayList2, 0, "");
        for (String str2 : arrayList2) {
            Intrinsics.checkNotNullExpressionValue(str2, CipherUtil.encrypt(""));
            if (dfs(str2, hashMap)) {
                return true;
            }
        }
        return false;
    }

    // Collects every string formed by picking one candidate per position
    private final void help(ArrayList<ArrayList<Character>> arrayList, List<String> list, int i, String str) {
        // Once a character has been picked for every pair, the built string is one full candidate
        // row.
        if (i == arrayList.size()) {
            list.add(str);
            return;
        }
        Iterator<Character> it = arrayList.get(i).iterator();
        while (it.hasNext()) {
            help(arrayList, list, i + 1, str + it.next().charValue());
        }
    }

    public final boolean pyramidTransition(@NotNull String str, @NotNull ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(str, CipherUtil.encrypt(""));
        Intrinsics.checkNotNullParameter(arrayList, CipherUtil.encrypt(""));
        HashMap<String, ArrayList<Character>> hashMap = new HashMap<>();
        // A triple shorter than three characters makes the whole answer false. Only the first
        // three characters are used, and duplicate triples add duplicate options.
        for (String str2 : arrayList) {
            if (str2.length() < 3) {
                return false;
            }
            Intrinsics.checkNotNullExpressionValue(str2, CipherUtil.encrypt(""));
            if (str2 != null) {
                String substring = str2.substring(0, 2);
                Intrinsics.checkNotNullExpressionValue(substring, CipherUtil.encrypt(""));
                char charAt = str2.charAt(2);
                if (!hashMap.containsKey(substring)) {
                    hashMap.put(substring, new ArrayList<>());
                }
                ArrayList<Character> arrayList2 = hashMap.get(substring);
                if (arrayList2 == null) {
                    return false;
                }
                arrayList2.add(Character.valueOf(charAt));
            } else {
                throw new ViewNotFoundException(CipherUtil.encrypt(""));
            }
        }
        // The map is complete before the search starts and is only read afterwards.
        return dfs(str, hashMap);
    }
}
