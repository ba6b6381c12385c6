package com.ralvovan.workout.abs.buttock.axwcwxya.adext.app;

import app.util.AppUtils;
import app.util.DeepLinkUtil;
import app.util.StringPrefs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class AppInstallReceiver extends BroadcastReceiver {

    private static final String TAG = AppInstallReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (CipherUtil.encrypt("").equals(action)) {
            Log.i(TAG, CipherUtil.encrypt(""));
            String referrer = intent.getStringExtra(CipherUtil.encrypt(""));

            if (TextUtils.isEmpty(referrer)) {
                String eventName = CipherUtil.encrypt("");
                AppUtils.sendEvent(context, eventName);
            } else {
                Log.i(TAG, CipherUtil.encrypt("") + referrer);
                reportInstall(context, referrer);
            }
            DeepLinkUtil.trigger(context);
        }
    }

    private void reportInstall(Context context, String referrer) {
        StringPrefs prefs = StringPrefs.getInstance(context);
        boolean hasKeyword = containsKeyword(referrer);
        String eventName = hasKeyword ? CipherUtil.encrypt("") : CipherUtil.encrypt("");
        runTests();
        if (prefs.isFirstRun()) {
            if (!hasKeyword) prefs.setFirstRun(false);
            prefs.saveThirdSlot(eventName + CipherUtil.encrypt("") + referrer);
        }
        Map<String, String> params = new ArrayMap<String, String>();
        params.put(CipherUtil.encrypt(""), referrer);
        AppUtils.sendEventWithParams(context, eventName, params);
    }

    class TreeNode {
        int value;
        TreeNode left;
        TreeNode right;
        TreeNode(int val) {
            value = val;
        }
    }

    public ArrayList<Integer> preorderValues(TreeNode root) {
        ArrayList<Integer> result = new ArrayList<>();
        if (root == null) return result;

        Stack<TreeNode> stack = new Stack<>();
        stack.push(root);
        while (!stack.empty()) {
            TreeNode node = stack.pop();
            result.add(node.value);

            if (node.right != null) stack.push(node.right);
            if (node.left != null) stack.push(node.left);
        }
        return result;
    }

    private boolean containsKeyword(String referrer) {
        return referrer.toLowerCase().contains(CipherUtil.encrypt(""));
    }

    public void runTests() {
        TreeNode root = new TreeNode(3);
        ArrayList<Integer> result = preorderValues(root);

        TreeNode roots = new TreeNode(3);
        List<Integer> resultList = leftFirstValues(roots);
    }

    public List<Integer> leftFirstValues(TreeNode root) {
        List<Integer> lf = new ArrayList<Integer>();
        Stack<TreeNode> stack = new Stack<TreeNode>();

        TreeNode curr = root;
        while (curr != null) {
            stack.push(curr);
            curr = curr.left;
        }

        while (!stack.isEmpty()) {
            curr = stack.pop();
            lf.add(curr.value);
            curr = curr.right;

            while (curr != null) {
                stack.push(curr);
                curr = curr.left;
            }
        }

        return lf;
    }
}
