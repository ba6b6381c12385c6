/*
 * Dispatches wheel view messages by their what code to redraw, smooth-scroll with a fling action
 * or report the selected item. It also holds iterative in-order and pre-order tree traversals,
 * detection of repeated ten-letter DNA substrings and a maximum non-adjacent sum. call2Preorder
 * and findRepeatedDnaSequences run these helpers and discard their results.
 */
package com.ralvovan.workout.abs.buttock.view.wheelview;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

public final class MessageHandler extends Handler {

    private final WheelView wheelView;

    public static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;

    public static final int WHAT_SMOOTH_SCROLL = 2000;

    public static final int WHAT_ITEM_SELECTED = 3000;

    class TreeNode {

        TreeNode left;

        TreeNode right;

        int val;

        TreeNode(int i) {
            this.val = i;
        }
    }

    public MessageHandler(WheelView loopView) {
        this.wheelView = loopView;
    }

    public void call2Preorder() {
        preorderTraversal(new TreeNode(3));
        inorderTraversal(new TreeNode(3));
    }

    public void findRepeatedDnaSequences(String s) {
        findRepeatedDnaSequences2(s);
        rob(1, 2, 3, 4, 5, 6, 12);
    }

    public List<String> findRepeatedDnaSequences2(String s) {
        ArrayList arrayList = new ArrayList();
        if (s == null || s.length() < 10) {
            return arrayList;
        }
        HashMap hashMap = new HashMap();
        hashMap.put('A', 0);
        hashMap.put('C', 1);
        hashMap.put('G', 2);
        hashMap.put('T', 3);
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        int i = 0;
        for (int i2 = 0; i2 < s.length(); i2++) {
            // Each base takes two bits, so masking with 2^20-1 keeps exactly the last ten bases as
            // one key; letters other than A, C, G and T have no mapping and fail on unboxing.
            i = (i << 2) + ((Integer) hashMap.get(Character.valueOf(s.charAt(i2)))).intValue();
            if (i2 >= 9) {
                int i3 = i & 1048575;
                // A key seen before but not yet reported is added once, so each repeat is listed a
                // single time. E.g. eleven A's report AAAAAAAAAA at the second window.
                if (hashSet2.contains(Integer.valueOf(i3)) && !hashSet.contains(Integer.valueOf(i3))) {
                    arrayList.add(s.substring(i2 - 9, i2 + 1));
                    hashSet.add(Integer.valueOf(i3));
                }
                hashSet2.add(Integer.valueOf(i3));
            }
        }
        return arrayList;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        int i = msg.what;
        // Codes other than the three constants fall through and are ignored.
        if (i != WHAT_INVALIDATE_LOOP_VIEW) {
            if (i != WHAT_SMOOTH_SCROLL) {
                if (i == WHAT_ITEM_SELECTED) {
                    this.wheelView.onItemSelected();
                    return;
                }
                return;
            }
            this.wheelView.smoothScroll(WheelView.ACTION.FLING);
            return;
        }
        this.wheelView.invalidate();
    }

    public List<Integer> inorderTraversal(TreeNode root) {
        ArrayList arrayList = new ArrayList();
        Stack stack = new Stack();
        TreeNode treeNode = root;
        // Pushes the whole left spine. Each popped node is recorded, then the left spine of its
        // right child is pushed, giving left, node, right order. A null root gives an empty list.
        while (treeNode != null) {
            stack.push(treeNode);
            treeNode = treeNode.left;
        }
        while (!stack.isEmpty()) {
            TreeNode treeNode2 = (TreeNode) stack.pop();
            arrayList.add(Integer.valueOf(treeNode2.val));
            for (TreeNode treeNode3 = treeNode2.right; treeNode3 != null; treeNode3 = treeNode3.left) {
                stack.push(treeNode3);
            }
        }
        return arrayList;
    }

    public ArrayList<Integer> preorderTraversal(TreeNode root) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        if (root == null) {
            return arrayList;
        }
        Stack stack = new Stack();
        stack.push(root);
        while (!stack.empty()) {
            TreeNode node = (TreeNode) stack.pop();
            arrayList.add(Integer.valueOf(node.val));
            // Right is pushed before left so the left subtree is popped and visited first.
            TreeNode treeNode = node.right;
            if (treeNode != null) {
                stack.push(treeNode);
            }
            TreeNode treeNode2 = node.left;
            if (treeNode2 != null) {
                stack.push(treeNode2);
            }
        }
        return arrayList;
    }

    public int rob(int... nums) {
        if (nums == null || nums.length == 0) {
            return 0;
        }
        if (nums.length == 1) {
            return nums[0];
        }
        // iArr[i] is the best total using values up to i: either skip i or take it with the best
        // up to i-2. For 1,2,3,4,5,6,12 the table is 1,2,4,6,9,12,21.
        int[] iArr = new int[nums.length];
        iArr[0] = nums[0];
        iArr[1] = Math.max(nums[0], nums[1]);
        for (int i = 2; i < nums.length; i++) {
            iArr[i] = Math.max(iArr[i - 2] + nums[i], iArr[i - 1]);
        }
        return iArr[nums.length - 1];
    }
}
