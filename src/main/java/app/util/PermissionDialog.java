/*
 * Shows a centered permission dialog of 296 by 314 dp. Its verify button opens the app settings
 * through DeviceEnvironment and then dismisses, and its cancel button only dismisses. Alongside
 * the dialog sit standalone algorithms: replaceWords builds a trie of Node objects from a
 * dictionary and shortens each word of a sentence to its shortest dictionary prefix.
 * preorderTraversal and inorderTraversal walk a tree of TreeNode objects with an explicit stack
 * instead of recursion. The outer class holds no fields, so the dialog code and the algorithms
 * share no state.
 */
package app.util;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/dialog/PermissionDialog;",
        "Lcom/terry/common/base/AbsDialog;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V",
        "call2Preorder", "", "canBack", "", "inorderTraversal", "", "", "root",
        "Lcom/ralvovan/workout/abs/buttock/dialog/PermissionDialog$TreeNode;", "onInflateLayoutId", "oninitUI",
        "preorderTraversal", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "replaceWords", "", "dict",
        "sentence", "setSize", "Node", "TreeNode", "app_release"}, k = 1, mv = {1, 1, 15})
public final class PermissionDialog extends AbsDialog {
    
    // Fixes the content view at 296 by 314 dp, converted to pixels for this dialog's context and
    // centered through FrameLayout gravity; the WRAP_CONTENT values given to the constructor are
    // overwritten at once.
    private final void setSize() {
        android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.WRAP_CONTENT, android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = app.util.DisplayUtil.INSTANCE.dpToPx(getContext(), 296.0F);
        layoutParams.height = app.util.DisplayUtil.INSTANCE.dpToPx(getContext(), 314.0F);
        layoutParams.gravity = android.view.Gravity.CENTER;
        android.view.View contentView = getContentView();
        // Without a content view the computed params are dropped and the size stays unchanged.
        if (contentView != null) {
            contentView.setLayoutParams(layoutParams);
        }
    }
    
    // Replaces each space-separated word with the shortest dictionary word that is its prefix,
    // keeps words that have no such prefix whole, and follows each output word with one space,
    // trimming the last space at the end. Example: dict [cat, bat, rat] and "the cattle was
    // rattled by the battery" give "the cat was rat by the bat".
    @app.util.NotNull
    public final java.lang.String replaceWords(@app.util.NotNull
    java.util.List<java.lang.String> dict, @app.util.NotNull
    java.lang.String sentence) {
        if (dict.isEmpty()) {
            return "";
        }
        // The trie is built anew on each call; a dictionary word containing a character above 'z'
        // is never marked as a word end, so it never matches.
        app.util.PermissionDialog.Node root = new app.util.PermissionDialog.Node();
        for (java.lang.String word : dict) {
            root.insert(word);
        }
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        int length = sentence.length();
        // i scans characters, node is the trie position within the current word, and wordStart is
        // the index where that word began.
        int i = 0;
        app.util.PermissionDialog.Node node = root;
        int wordStart = 0;
        // The loop also ends at any character above 'z', because its index falls outside the 26
        // child slots, and the rest of the sentence is then not appended. Spaces and other
        // characters below 'a' give a negative index and pass this check.
        while (i < length && sentence.charAt(i) - 'a' < node.getChildren().size()) {
            // A character below 'a' (a space included) or a missing child means no dictionary word
            // is a prefix, so the whole word is copied. At a run of spaces this appends an empty
            // word, which keeps each extra space in the output.
            if (sentence.charAt(i) < 'a' || node.getChildren().get(sentence.charAt(i) - 'a') == null) {
                // No prefix matches: keep the whole word
                for (; i < length && sentence.charAt(i) != ' '; i++) {
                }
                java.lang.String word = sentence.substring(wordStart, i);
                builder.append(word);
                builder.append(" ");
                wordStart = i + 1;
                node = root;
                // Restart at the first character after the space; unlike the match branch, this
                // path skips the i++ at the loop end.
                i = wordStart;
                continue;
            }
            node = node.getChildren().get(sentence.charAt(i) - 'a');
            int next = i + 1;
            // Close the word when it ends or as soon as a dictionary word ends here. Example with
            // dict [cat]: "cattle" reaches node t, which has endOfWord set, so it gives "cat";
            // "ca" reaches the sentence end first and stays "ca".
            if (next == length || sentence.charAt(next) == ' ' || node.getEndOfWord()) {
                java.lang.String word = sentence.substring(wordStart, next);
                builder.append(word);
                builder.append(" ");
                // Skip the rest of the current word
                for (; i < length && sentence.charAt(i) != ' '; i++) {
                }
                // i now sits on the space or at length; the i++ below moves it onto the next
                // word's first character, matching wordStart.
                wordStart = i + 1;
                node = root;
            }
            i++;
        }
        // Nothing was appended, for example for an empty sentence or one that starts with a
        // character above 'z'.
        if (builder.length() < 1) {
            return "";
        }
        // Drop the single trailing space that the last appended word brought.
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }
    
    // Visits each node before its subtrees, left before right. Example: root 1 with left child 2
    // and right child 3 yields [1, 2, 3]; a null root yields an empty list.
    @app.util.NotNull
    public final java.util.ArrayList<java.lang.Integer> preorderTraversal(@app.util.Nullable
    app.util.PermissionDialog.TreeNode root) {
        java.util.ArrayList<java.lang.Integer> result = new java.util.ArrayList<java.lang.Integer>();
        if (root == null) {
            return result;
        }
        java.util.Stack<app.util.PermissionDialog.TreeNode> stack = new java.util.Stack<app.util.PermissionDialog.TreeNode>();
        stack.push(root);
        while (!stack.empty()) {
            app.util.PermissionDialog.TreeNode n = stack.pop();
            result.add(n.getValue());
            // The right child is pushed first, so the left one is popped and visited first.
            if (n.getRight() != null) {
                stack.push(n.getRight());
            }
            if (n.getLeft() != null) {
                stack.push(n.getLeft());
            }
        }
        return result;
    }
    
    // Returns values in left, node, right order, keeping the pending path on a stack. Example:
    // root 1 with left child 2 and right child 3 yields [2, 1, 3]. A null root skips both loops
    // and yields an empty list.
    @app.util.NotNull
    public final java.util.List<java.lang.Integer> inorderTraversal(@app.util.NotNull
    app.util.PermissionDialog.TreeNode root) {
        java.util.ArrayList<java.lang.Integer> result = new java.util.ArrayList<java.lang.Integer>();
        java.util.Stack<app.util.PermissionDialog.TreeNode> stack = new java.util.Stack<app.util.PermissionDialog.TreeNode>();
        replaceWords(new java.util.ArrayList<java.lang.String>(), com.ralvovan.workout.abs.buttock.CipherUtil.decode(""));
        // Push the root and its whole left chain, so the leftmost node ends up on top.
        while ((root != null)) {
            stack.push(root);
            root = root.getLeft();
        }
        while (!stack.isEmpty()) {
            app.util.PermissionDialog.TreeNode n = stack.pop();
            result.add(n.getValue());
            // After a node is visited, the left chain of its right subtree is pushed, so the next
            // value in order is popped next.
            for (app.util.PermissionDialog.TreeNode child = n.getRight(); child != null; child = child.getLeft()) {
                stack.push(child);
            }
        }
        return result;
    }
    
    // Applies the fixed size before wiring the two buttons.
    @java.lang.Override
    protected void oninitUI() {
        setSize();
        findViewById(com.ralvovan.workout.abs.buttock.R.id.tv_verify).setOnClickListener(new android.view.View.OnClickListener() {
            @java.lang.Override
            public void onClick(@app.util.Nullable
            android.view.View it) {
                app.util.DeviceEnvironment.openAppSettings(getContext());
                dismiss();
            }
        });
        findViewById(com.ralvovan.workout.abs.buttock.R.id.tv_cancle).setOnClickListener(new android.view.View.OnClickListener() {
            @java.lang.Override
            public void onClick(@app.util.Nullable
            android.view.View it) {
                dismiss();
            }
        });
    }
    
    @java.lang.Override
    protected int onInflateLayoutId() {
        return com.ralvovan.workout.abs.buttock.R.layout.dialog_permission;
    }
    
    @java.lang.Override
    protected boolean canBack() {
        return true;
    }
    
    // Runs both traversals on a one-node tree of value 3; each returns [3].
    public final void call2Preorder() {
        preorderTraversal(new app.util.PermissionDialog.TreeNode(3));
        inorderTraversal(new app.util.PermissionDialog.TreeNode(3));
    }
    
    // Passes the popup_dialog style to AbsDialog along with the context.
    public PermissionDialog(@app.util.NotNull
    android.content.Context context) {
        super(context, com.ralvovan.workout.abs.buttock.R.style.popup_dialog);
    }
    
    // Binary tree node holding an int value. left and right start null and are linked through the
    // setters.
    public static final class TreeNode {
        private int val;
        @app.util.Nullable
        private app.util.PermissionDialog.TreeNode left;
        @app.util.Nullable
        private app.util.PermissionDialog.TreeNode right;
        
        public final int getValue() {
            return val;
        }
        
        public final void setValue(int value) {
            val = value;
        }
        
        @app.util.Nullable
        public final app.util.PermissionDialog.TreeNode getLeft() {
            return left;
        }
        
        public final void setLeft(@app.util.Nullable
        app.util.PermissionDialog.TreeNode left) {
            this.left = left;
        }
        
        @app.util.Nullable
        public final app.util.PermissionDialog.TreeNode getRight() {
            return right;
        }
        
        public final void setRight(@app.util.Nullable
        app.util.PermissionDialog.TreeNode right) {
            this.right = right;
        }
        
        public TreeNode(int value) {
            super();
            val = value;
        }
    }
    
    // Trie node for the letters a to z: slot k of children stands for the letter 'a' + k and stays
    // null until a word passes through it, and endOfWord marks that a dictionary word ends here.
    public static final class Node {
        private boolean endOfWord;
        @app.util.NotNull
        private java.util.ArrayList<app.util.PermissionDialog.Node> children = new java.util.ArrayList<app.util.PermissionDialog.Node>(java.util.Collections.nCopies(26, null));
        
        @app.util.NotNull
        public final java.util.ArrayList<app.util.PermissionDialog.Node> getChildren() {
            return children;
        }
        
        public final boolean getEndOfWord() {
            return endOfWord;
        }
        
        public final void setChildren(@app.util.NotNull
        java.util.ArrayList<app.util.PermissionDialog.Node> children) {
            this.children = children;
        }
        
        public final void setEndOfWord(boolean endOfWord) {
            this.endOfWord = endOfWord;
        }
        
        /**
         * Walks or creates one child per character from this node and marks the last node as a
         * word end. Inserting the same word twice adds nothing, and an empty word marks this node
         * itself. A character above 'z' stops early without marking, leaving the nodes created so
         * far as a path where no word ends. A character below 'a' gives a negative index, which
         * ArrayList.get rejects with IndexOutOfBoundsException.
         */
        public final void insert(@app.util.NotNull
        java.lang.String word) {
            char[] chars = word.toCharArray();
            int length = chars.length;
            app.util.PermissionDialog.Node node = this;
            for (int i = 0; i < length; i++) {
                int index = chars[i] - 'a';
                if (index >= node.children.size()) {
                    return;
                }
                if (node.children.get(index) == null) {
                    node.children.set(index, new app.util.PermissionDialog.Node());
                }
                node = node.children.get(index);
            }
            node.endOfWord = true;
        }
        
        public Node() {
            super();
        }
    }
}
