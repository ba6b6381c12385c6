/*
 * Serves one shared configuration store built on ConfigStore, whose keys come from
 * CipherUtil.encrypt and whose default JSON is read from app assets through NutriRepository. The
 * getter overrides hand ConfigStore its key names, loadDefault supplies the fallback data, and the
 * typed accessors read longs, arrays and strings under fixed names or names built by resolveKey.
 * Each loadConfig call reloads through the base class, then posts a task that notifies registered
 * Callback listeners. segmentWords, backed by the inner TrieNode, is a standalone routine that
 * shortens words to their shortest dictionary prefix.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import org.json.JSONArray;

public class WordSegmenter extends ConfigStore {

    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    private static WordSegmenter instance;
    /**
     * Stays null until the first addListener call; loadConfig's posted task checks for null before
     * iterating.
     */
    private List<Callback> listeners;

    /**
     * Returned by the getter overrides below, so ConfigStore reads its key names through these
     * fields.
     */
    protected String primaryKey2   = CipherUtil.encrypt("");
    protected String secondaryKey2 = CipherUtil.encrypt("");
    protected String fallbackKey   = CipherUtil.encrypt("");
    protected String extraKey      = CipherUtil.encrypt("");

    private WordSegmenter(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to a short-lived Activity.
        this.context = context.getApplicationContext();
        init();
    }

    @Override
    protected String getPrimaryKey() {
        return primaryKey2;
    }

    @Override
    protected String loadDefault() {
        Log.d(CipherUtil.encrypt(""),CipherUtil.encrypt(""));
        // With a matching setting only the primary asset is used; otherwise two assets are merged
        // into one string.
        if(DeviceUtil.getSettingOrEmpty(context).equals(CipherUtil.encrypt(""))){
            return NutriRepository.readAsset(context, getPrimaryKey());
        }else{
            String json0 = NutriRepository.readAsset(context,CipherUtil.encrypt(""));
            String json1 = NutriRepository.readAsset(context, getPrimaryKey());
            // Drops the last '}' and everything after it so json1 can be appended in its place; if
            // json0 has no '}', lastIndexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException.
            json0 = json0.substring(0,json0.lastIndexOf('}'));
            json0 = json0 + json1.replaceFirst(CipherUtil.encrypt(""),CipherUtil.encrypt(""));
            Log.d(CipherUtil.encrypt(""),json1.replaceFirst(CipherUtil.encrypt(""),CipherUtil.encrypt("")));
            return json0;
        }
    }

    @Override
    protected String getTagKey() {
        return fallbackKey;
    }

    @Override
    protected String getSecondaryKey() {
        return secondaryKey2;
    }

    @Override
    protected String getExtraParam() {
        return extraKey;
    }

    // ── typed accessors ──────────────────────────────────────────────
    public JSONArray getPrimaryArray(String key)     { return getArray(resolveKey(key) + CipherUtil.encrypt("")); }
    /**
     * Each keyed accessor builds its name as resolveKey(key) plus a fixed suffix, so one key
     * selects between two families of stored entries.
     */
    public JSONArray getFallbackArray(String key)    { return getArray(resolveKey(key) + CipherUtil.encrypt("")); }
    public long      getSecondaryCount(String key)   { return getLongAt(resolveKey(key) + CipherUtil.encrypt("")); }
    public long      getExtraCount(String key)       { return getLongAt(resolveKey(key) + CipherUtil.encrypt("")); }
    public long      getListCount(String key)        { return getLongAt(resolveKey(key) + CipherUtil.encrypt("")); }
    public long      getCountAll()                   { return getLongAt(CipherUtil.encrypt("")); }
    public JSONArray getTertiaryArray(String key)    { return getArray(resolveKey(key) + CipherUtil.encrypt("")); }
    public long      getNamedCount(String key)       { return getLongAt(resolveKey(key) + CipherUtil.encrypt("")); }
    public long      getCountRecent()                { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountPending()               { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountTotal()                 { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountFailed()                { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountSkipped()               { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountMatched()               { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountPartial()               { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountUnique()                { return getLongAt(CipherUtil.encrypt("")); }

    public long getCountDeferred()   { return getLongAt(CipherUtil.encrypt("")); }

    public long getCountAtLeastOne()   {
        long value = getLongAt(CipherUtil.encrypt(""));
        // Clamps zero and negative stored values to 1, so a stored 0 or -5 both return 1.
        if (value <= 0)
            value = 1;

        segmentWords(new ArrayList<>(), CipherUtil.encrypt(""));
        return value;
    }

    public long      getCountWeekly()                { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountMonthly()               { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountYearly()                { return getLongAt(CipherUtil.encrypt("")); }
    public JSONArray getArrayDefault()               { return getArray(CipherUtil.encrypt("")); }
    public long      getCountHourly()                { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountDaily()                 { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountSession()               { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountLifetime()              { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountTemp()                  { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountCached()                { return getLongAt(CipherUtil.encrypt("")); }
    /**
     * Zero or negative counts report false.
     */
    public boolean   hasStoredValue()                { return getLongAt(CipherUtil.encrypt("")) > 0; }
    public boolean   isDefaultEmpty()                { return getString(CipherUtil.encrypt("")).equals(CipherUtil.encrypt("")); }
    public boolean   hasPendingValue()               { return getLongAt(CipherUtil.encrypt("")) > 0; }
    public boolean   isUnset()                       { return getString(CipherUtil.encrypt("")).equals(CipherUtil.encrypt("")); }
    public boolean   isBlank()                       { return getString(CipherUtil.encrypt("")).equals(CipherUtil.encrypt("")); }
    public long      getCountOffset()                { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountBase()                  { return getLongAt(CipherUtil.encrypt("")); }
    public long      getCountLimit()                 { return getLongAt(CipherUtil.encrypt("")); }

    /**
     * Picks one of two prefixes depending on whether param equals a given value; a null param
     * throws NullPointerException from equals.
     */
    private String resolveKey(String param) {
        return param.equals(CipherUtil.encrypt("")) ? CipherUtil.encrypt("") : CipherUtil.encrypt("");
    }

    // Cuts each space-separated word down to its shortest prefix found in the dictionary;
    // words without such a prefix stay whole.
    public String segmentWords(List<String> dictionary, String input) {
        // Returns an empty string for an empty dictionary whatever the input; a null dictionary
        // throws NullPointerException.
        if (dictionary.isEmpty())
            return "";

        // addWord indexes children by c - 'a', so dictionary words must be lowercase a to z or it
        // throws ArrayIndexOutOfBoundsException.
        TrieNode dictRoot = new TrieNode();
        for (String w : dictionary)
            dictRoot.addWord(w);

        StringBuilder sb = new StringBuilder();
        // left marks the start of the current word; node tracks how far the word has matched down
        // the trie.
        int left = 0, len = input.length();
        TrieNode node = dictRoot;

        int i = 0;
        while (i < len) {
            // A character outside a to z, or one with no trie child, ends matching, so the whole
            // word from left is kept; with dictionary cat, input cab matches c and a, fails on b
            // and keeps cab. A space reaching here appends an empty word, so doubled spaces yield
            // doubled spaces in the output.
            if (input.charAt(i) < 'a' || input.charAt(i) > 'z' || node.children[input.charAt(i) - 'a'] == null) {
                while (i < len && input.charAt(i) != ' ') i++;
                sb.append(input.substring(left, i)).append(" ");
                left = i + 1;
                node = dictRoot;
                i = left;  // Continue scanning from the next character
                continue;
            }

            // The root's isWordEnd is never checked, so an empty dictionary word has no effect.
            node = node.children[input.charAt(i) - 'a'];

            // Cuts at the first dictionary word end, or at the word's end if it is only a partial
            // prefix; with dictionary cat and bat, input cattle by battery becomes cat by bat.
            if (i + 1 == len || input.charAt(i + 1) == ' ' || node.isWordEnd) {
                sb.append(input.substring(left, i + 1)).append(" ");
                while (i < len && input.charAt(i) != ' ') i++;
                left = i + 1;
                node = dictRoot;
            }
            i++;
        }

        // Removes the trailing separator appended after the last word.
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    @Override
    protected synchronized void loadConfig(String extras) {
        super.loadConfig(extras);
        // super.loadConfig runs first, so listeners are only notified after the base class has
        // handled the extras; onComplete is called in the order listeners were added.
        post(new Runnable() {
            @Override
            public void run() {
                LogUtil.verbose(CipherUtil.encrypt(""));
                if(listeners != null && listeners.size() > 0){
                    for(Callback callback:listeners){
                        callback.onComplete();
                    }
                }
            }
        });
    }

    public long getWordCount(String input) {
        return getLongAt(resolveKey(input) + CipherUtil.encrypt(""));
    }

    public long getPhraseCount(String input) {
        return getLongAt(resolveKey(input) + CipherUtil.encrypt(""));
    }

    /**
     * The method is already synchronized, so the inner lock and null checks repeat a guarantee it
     * gives; the first caller's context is the one kept.
     */
    public static synchronized WordSegmenter getInstance(Context context) {
        if (instance == null) {
            synchronized (WordSegmenter.class) {
                if (instance == null) {
                    instance = new WordSegmenter(context);
                }
            }
        }
        return instance;
    }

    /**
     * Listeners are never removed, and a listener added twice is notified twice.
     */
    public void addListener(Callback listener){
        if(listeners == null){
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    protected boolean isRemoteEnabled() { return true; }
    public interface Callback{
        public void onComplete();
    }

    /**
     * Each node has 26 slots, one per letter a to z; isWordEnd marks that the path from the root
     * spells a dictionary word.
     */
    class TrieNode {
        TrieNode[] children;
        boolean isWordEnd;

        public TrieNode() {
            isWordEnd = false;
            children = new TrieNode[26];
        }

        /**
         * Walks from this node, creating missing children per character, then flags the last node;
         * duplicate words just set the same flag again.
         */
        public void addWord(String word) {
            TrieNode node = this;
            for (char c : word.toCharArray()) {
                if (node.children[c - 'a'] == null) {
                    node.children[c - 'a'] = new TrieNode();
                }
                node = node.children[c - 'a'];
            }
            node.isWordEnd = true;
        }
    }
}
