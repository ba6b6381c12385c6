package common.base;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 单词替换
 */
@Metadata(
        bv = {1, 0, 3},
        d2 = {"Lcommon/base/yfsowofouniwj;", "", "()V", "replaceWords", "", "dict", "", "sentence", "Node", "common_release"},
        k = 1,
        d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010 \n\u0002\b\u0003\u0018\u00002\u00020\u0001:\u0001\bB\u0005\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u0003\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00040\u00062\u0006\u0010\u0007\u001a\u00020\u0004\u00a8\u0006\t",
        mv = {1, 1, 15}
)
public final class WordReplacer {

    @NotNull
    public final String replaceWords(@NotNull List<String> dict, @NotNull String sentence) {
        Intrinsics.checkParameterIsNotNull(dict, "dict");
        Intrinsics.checkParameterIsNotNull(sentence, "sentence");
        if (dict.isEmpty())
            return "";

        WordReplacer.TrieNode root = new WordReplacer.TrieNode();
        Iterator iter = dict.iterator();

        while (iter.hasNext()) {
            String s = (String) iter.next();
            root.insert(s);
        }

        StringBuilder res = new StringBuilder();
        int n = sentence.length();
        WordReplacer.TrieNode cur = root;
        int startIndex = 0;

        for (int i = 0; i < n && sentence.charAt(i) - 97 < cur.getChildren().size(); ++i) {

            if (sentence.charAt(i) < 97 || cur.getChildren().get(sentence.charAt(i) - 97) == null) {

                while (i < n && sentence.charAt(i) != ' ')
                    ++i;

                String word = sentence.substring(startIndex, i);
                Intrinsics.checkExpressionValueIsNotNull(word, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                res.append(word);
                res.append(" ");
                startIndex = i + 1;
                cur = root;
            } else {
                cur = cur.getChildren().get(sentence.charAt(i) - 97);
                if (i + 1 == n || sentence.charAt(i + 1) == ' ' || cur.isEnd()) {

                    String prefix = sentence.substring(startIndex, i + 1);
                    Intrinsics.checkExpressionValueIsNotNull(prefix, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    res.append(prefix);
                    res.append(" ");

                    while (i < n && sentence.charAt(i) != ' ')
                        ++i;

                    startIndex = i + 1;
                    cur = root;
                }
            }
        }

        if (res.length() < 1)
            return "";
        else {
            res.deleteCharAt(res.length() - 1);
            String result = res.toString();
            Intrinsics.checkExpressionValueIsNotNull(result, "res.toString()");
            return result;
        }
    }

    public static final class TrieNode {

        @NotNull
        private ArrayList<WordReplacer.TrieNode> children = new ArrayList(Collections.nCopies(26, null));
        private boolean end;

        @NotNull
        public final ArrayList<WordReplacer.TrieNode> getChildren() {
            return this.children;
        }

        public final void setChildren(@NotNull ArrayList<WordReplacer.TrieNode> children) {
            Intrinsics.checkParameterIsNotNull(children, "<set-?>");
            this.children = children;
        }

        public final boolean isEnd() {
            return this.end;
        }

        public final void setEnd(boolean end) {
            this.end = end;
        }

        public final void insert(@NotNull String s) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            char[] chars = s.toCharArray();
            Intrinsics.checkExpressionValueIsNotNull(chars, "(this as java.lang.String).toCharArray()");
            int length = chars.length;
            WordReplacer.TrieNode cur = this;
            for (int i = 0; i < length; ++i) {
                int ch = chars[i];
                ch -= 97;
                if (ch >= cur.children.size())
                    return;
                if (cur.children.get(ch) == null)
                    cur.children.set(ch, new WordReplacer.TrieNode());
                Object child = cur.children.get(ch);
                Intrinsics.checkExpressionValueIsNotNull(child, "cur.child[ch - 'a']");
                cur = (WordReplacer.TrieNode) child;
            }
            cur.end = true;
        }
    }
}
