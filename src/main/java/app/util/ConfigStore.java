/*
 * Holds a JSON config for one source. init loads the copy saved in preferences, or else an asset,
 * keeps it in store and saves it again. Reads and writes address values by a path split into
 * segments and walked through JsonWrapper children. When isRemoteEnabled is true, a background
 * handler loop fetches a Base64 config over HTTP at the interval kept in CacheStore and replaces
 * store when it passes a check. init uses context and the key getters, so those must be set before
 * it runs.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Base64;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigStore {

    protected Context context;

    protected JsonWrapper store;

    protected String primaryKey = "";

    protected String secondaryKey = "";

    protected String tagKey = "";

    protected NamedPrefsStore prefs;

    private Handler handler;

    /**
     * prefs must be created before readSaved. A saved copy wins over the asset, so a fetched
     * config survives restarts. When both are empty, store stays null and every getter returns its
     * default.
     */
    protected void init() {
        prefs = new NamedPrefsStore(context, getSecondaryKey());
        String config = readSaved();
        if (config.equals("")) {
            config = loadDefault();
        }
        if (config == null || config.equals("")) {
            LogUtil.verbose(CipherUtil.encrypt("") + getPrimaryKey());
            return;
        }
        // Saving even the copy just read keeps preferences equal to what store starts with,
        // including the asset on the first run.
        saveLocal(config);
        store = new JsonWrapper(config);
        // Polling starts on a new thread so init returns at once. isRemoteEnabled is false here,
        // so only a subclass that overrides it ever fetches.
        if (isRemoteEnabled()) {
            new Thread() {
                @Override
                public void run() {
                    LogUtil.verbose(CipherUtil.encrypt(""));
                    printSortedSample();
                    startPolling();
                }
            }.start();
        }
    }

    protected String loadDefault() {
        DeviceUtil.getPackageName(context);
        // Reads the asset named by the primary key.
        return NutriRepository.readAsset(context, getPrimaryKey());
    }

    private void saveLocal(String config) {
        prefs.put(getTagKey(), config);
    }

    private String readSaved() {
        return (String) prefs.get(getTagKey(), "");
    }

    /**
     * Reads the long at a fixed path and gives 0 when it is absent.
     */
    public long getLong() {
        return getLongAt(CipherUtil.encrypt(""));
    }

    /**
     * Walks the split path one child at a time. A missing segment anywhere returns 0, and the
     * value at the last segment is converted by JsonWrapper. For segments a and b, a must be a
     * child of store and b a child of a.
     */
    public synchronized int getInt(String path) {
        int r = 0;
        if (store == null) {
            return r;
        }
        String[] childs = path.split(CipherUtil.encrypt(""));
        JsonWrapper juse = store;
        for (int index = 0; index < childs.length; index++) {
            if (juse.getChild(childs[index]).isEmpty()) {
                return r;
            }
            if (index == childs.length - 1) {
                return juse.getChild(childs[index]).getInt();
            }
            juse = juse.getChild(childs[index]);
        }
        return r;
    }

    private String getSourceTag() {
        return CipherUtil.encrypt("");
    }

    /**
     * Walks the path the same way as getInt, with "" as the default.
     */
    public synchronized String getString(String path) {
        String r = "";
        if (store == null) {
            return r;
        }
        String[] childs = path.split(CipherUtil.encrypt(""));
        JsonWrapper juse = store;
        for (int index = 0; index < childs.length; index++) {
            if (juse.getChild(childs[index]).isEmpty()) {
                return r;
            }
            if (index == childs.length - 1) {
                return juse.getChild(childs[index]).getString();
            }
            juse = juse.getChild(childs[index]);
        }
        return r;
    }

    /**
     * Walks the path the same way as getInt and returns a boxed Long, 0 when the path is missing.
     */
    public synchronized Long getLongAt(String path) {
        Long r = 0L;
        if (store == null) {
            return r;
        }
        String[] childs = path.split(CipherUtil.encrypt(""));
        JsonWrapper juse = store;
        for (int index = 0; index < childs.length; index++) {
            if (juse.getChild(childs[index]).isEmpty()) {
                return r;
            }
            if (index == childs.length - 1) {
                return juse.getChild(childs[index]).getLong();
            }
            juse = juse.getChild(childs[index]);
        }
        return r;
    }

    /**
     * Returns a new empty JSONObject on a miss, so changing that default never touches store.
     */
    public synchronized JSONObject getObject(String path) {
        JSONObject r = new JSONObject();
        if (store == null) return r;
        String[] childs = path.split(CipherUtil.encrypt(""));
        JsonWrapper juse = store;
        for (int index = 0; index < childs.length; index++) {
            if (juse.getChild(childs[index]).isEmpty()) {
                return r;
            }
            if (index == childs.length - 1) {
                return juse.getChild(childs[index]).getJsonObject();
            }
            juse = juse.getChild(childs[index]);
        }
        return r;
    }

    /**
     * Returns a new empty JSONArray on a miss, the same way as getObject.
     */
    public synchronized JSONArray getArray(String path) {
        JSONArray r = new JSONArray();
        if (store == null) return r;
        String[] childs = path.split(CipherUtil.encrypt(""));
        JsonWrapper juse = store;
        for (int index = 0; index < childs.length; index++) {
            if (juse.getChild(childs[index]).isEmpty()) {
                return r;
            }
            if (index == childs.length - 1) {
                return juse.getChild(childs[index]).getJsonArray();
            }
            juse = juse.getChild(childs[index]);
        }
        return r;
    }

    protected String getExtraParam() {
        return "";
    }

    /**
     * Runs on the polling thread. The request string joins the device id, source tag, extra param,
     * source tag again and package name. A blank response leaves the current config untouched.
     */
    private void fetchRemote() {
        HashMap<String, String> headers = new HashMap<String, String>();
        String packageName = DeviceUtil.getPackageName(context);
        String id = getExtraParam();
        String id2 = DeviceUtil.getDeviceId();
        String requestUrl = id2 + getSourceTag() + id +
                getSourceTag()
                + packageName;
        String encryptedConfig = HttpUtil.httpGet(requestUrl,
                headers, CipherUtil.encrypt(""));
        LogUtil.debugVerbose(CipherUtil.encrypt("") + encryptedConfig);
        if (encryptedConfig.trim().equals("")) {
            return;
        }
        loadConfig(encryptedConfig);
    }

    /**
     * Expects Base64 text; a decode failure logs and returns with store unchanged. The decoded
     * JSON replaces store only when a marker child has a value. It is then saved locally, its
     * interval field (in seconds) and a fetch time keyed by getExtraParam go to CacheStore, and an
     * event is sent. The lock is reentrant, so getLongAt and getString here read the new store.
     */
    protected synchronized void loadConfig(String config) {
        LogUtil.verbose(CipherUtil.encrypt(""));
        String content;
        try {
            content = new String(Base64.decode(config, Base64.DEFAULT));
        } catch (Exception e) {
            LogUtil.debugVerbose(CipherUtil.encrypt("") +  e.getMessage());
            return;
        } // base64decode
        JsonWrapper wrap = new JsonWrapper(content);
        if (wrap.getChild(CipherUtil.encrypt("")).hasValue()) {
            LogUtil.verbose(CipherUtil.encrypt("") + content);
            store = wrap;
            saveLocal(content);
            CacheStore.getInstance(context)
                    .putCycle(getLongAt(CipherUtil.encrypt(""))  * 1);
            CacheStore.getInstance(context).putTimestamp(getExtraParam());
            AppUtils.sendEvent(context, CipherUtil.encrypt("") +
                    getExtraParam() + CipherUtil.encrypt("") + getString(CipherUtil.encrypt("")));
        } else {
            LogUtil.verbose(CipherUtil.encrypt(""));
        }
        LogUtil.verbose(CipherUtil.encrypt(""));
    }

    protected String getTagKey() {
        return tagKey;
    }

    protected String getPrimaryKey() {
        return primaryKey;
    }

    protected String getSecondaryKey() {
        return secondaryKey;
    }

    /**
     * Sends the package name, version code, computed device id and both arguments as parameters in
     * one GET; the response is only logged.
     */
    protected void reportEvent(String sourceTag, String requestUrl) {
        Map<String, String> param = new HashMap<String, String>();
        param.put(CipherUtil.encrypt(""), DeviceUtil.getPackageName(context));
        param.put(CipherUtil.encrypt(""), DeviceUtil.getVersionCode(context) + "");
        param.put(CipherUtil.encrypt(""), DeviceUtil.computeDeviceId(context));
        param.put(CipherUtil.encrypt(""), sourceTag);
        param.put(CipherUtil.encrypt(""), requestUrl);
        String response = HttpUtil.httpGet(
                CipherUtil.encrypt(""), param, CipherUtil.encrypt(""));
        LogUtil.verbose(CipherUtil.encrypt("") + response);
    }

    /**
     * Creates an empty store when none exists and walks to the parent of the last segment through
     * getChild. It sets the value there and saves the whole store as text.
     */
    public synchronized void putString(String path, String value) {
        String[] childs = path.split(CipherUtil.encrypt(""));

        if (store == null) store = new JsonWrapper(new JSONObject());
        JsonWrapper juse = store;
        for (int index = 0; index < childs.length; index++) {
            if (index == childs.length - 1) {
                juse.put(childs[index], value);
                continue;
            }

            // Segments before the last only move the cursor; the last one is written in the branch
            // above.
            juse = juse.getChild(childs[index]);
        }

        saveLocal(store.toString());
    }

    /**
     * Passes the whole path to JsonWrapper.putLong without splitting it, unlike putString.
     */
    public synchronized void putLong(String path, long value) {
        if (store == null) store = new JsonWrapper(new JSONObject());
        store.putLong(path, value);
        saveLocal(store.toString());
    }

    /**
     * Sends the saved config text, under the primary key, in the requestUrl slot of reportEvent.
     */
    public void syncSaved() {
        reportEvent(getPrimaryKey(), readSaved());
    }

    protected boolean isRemoteEnabled() {
        return false;
    }

    /**
     * Sorts a fixed sample and prints it; the output is always [1, 2, 3, 3, 4, 5].
     */
    public void printSortedSample() {
        int[] a = {4, 5, 1, 2, 3, 3};
        this.quickSort(a, 0, a.length - 1);
        System.out.println(Arrays.toString(a));
    }

    /**
     * Starts a dedicated HandlerThread whose looper runs every poll and every post. handler is
     * assigned before the first message is sent.
     */
    public void startPolling() {
        printSortedSample();
        final HandlerThread handlerThread = new HandlerThread(CipherUtil.encrypt("") + getExtraParam());
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Both values are read fresh on each poll, so a newly fetched cycle takes effect
                // from the next one.
                final long cycle = CacheStore.getInstance(context).getCycle();
                final long last = CacheStore.getInstance(context).getTimestamp(getExtraParam());
                printSortedSample();
                long current = System.currentTimeMillis();
                LogUtil.verbose(CipherUtil.encrypt("")
                        + current + " " + last
                        + " " + cycle);
                // Fetches only when no cycle is set or the cycle has elapsed. With cycle 3600 and
                // the last fetch 600000 ms ago, 600000 < 3600000, so the fetch is skipped.
                if (cycle > 0 &&
                        current - last < cycle  * 1000) {
                    LogUtil.verbose(CipherUtil.encrypt(""));
                } else {
                    LogUtil.verbose(CipherUtil.encrypt(""));
                    fetchRemote();
                }
                // Schedules the next poll after cycle seconds, or after 600 seconds when no cycle
                // is stored; cycle 3600 gives a delay of 3600000 ms.
                long next = cycle == 0 ? 600 * 1 : cycle * 1;
                handler.sendEmptyMessageDelayed(1,
                        next  * 1000);
            }
        };
        // The first poll runs as soon as the looper takes the message.
        handler.sendEmptyMessageDelayed(1, 0);
    }

    /**
     * 快速排序算法 数组版本
     *
     * @param a     要排序的数组
     * @param start 起始数组下标
     * @param end   终止数组小标
     */
    public void quickSort(int[] a, int start, int end) {
        // Needs start <= end within the array. It partitions around a[end], then recurses only
        // into sides with at least two elements. For [4,5,1,2,3,3] the pivot 3 lands at index 2,
        // giving [1,2,3,5,3,4], then [1,2] and [5,3,4] are sorted.
        int position = partition(a, start, end);
        if (position - 1 > start) {
            quickSort(a, start, position - 1);
        }
        if (position + 1 < end) {
            quickSort(a, position + 1, end);
        }
    }

    /**
     * Dropped silently when startPolling has not run or r is null; otherwise r runs on the polling
     * thread.
     */
    protected void post(Runnable r) {
        if (handler != null && r != null) {
            handler.post(r);
        }
    }

    /**
     * 快速排序的划分步骤 数组版本
     *
     * @param a     要排序的数组
     * @param start 起始数组下标
     * @param end   终止数组小标
     * @return 基准记录的最终下标
     */
    public int partition(int[] a, int start, int end) {
        // index is the next slot for a value smaller than the pivot. Values equal to the pivot
        // stay on the right. In [4,5,1,2,3,3], 1 and 2 are swapped to the front, leaving
        // [1,2,4,5,3,3] with index 2.
        int index = start;

        //用数组的最后一个记录作为比较的基准记录
        int keyWord = a[end];
        //从前往后进行比较
        for (int i = start; i < end; i++) {
            if (a[i] < keyWord) {
                int temp = a[index];
                a[index] = a[i];
                a[i] = temp;
                index++;
            }
        }
        // Swaps the pivot into index and moves the value that was there to end, then returns the
        // pivot's final position: [1,2,3,5,3,4] and 2 in the example.
        int temp = a[index];
        a[index] = keyWord;
        a[end]= temp;
        return index;
    }

}
