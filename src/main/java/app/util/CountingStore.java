/*
 * Keeps per-name counters for views, shares, saves and clicks, plus a stored timestamp, on top of
 * ConfigStore, whose store, context, init and long getters and putters it uses. getInstance builds
 * one shared instance, and every record method funnels through increment, which reads and rewrites
 * a long under the instance lock. checkDate stamps the time when none is stored, and otherwise may
 * swap in a fresh JsonWrapper, dropping all counters. A small LRU cache built from a map and a
 * linked list of Node objects is also defined.
 */
package app.util;

import android.content.Context;

import java.util.HashMap;

import com.ralvovan.workout.abs.buttock.CipherUtil;

public class CountingStore extends ConfigStore {

    private static CountingStore instance;

    protected String countKey = CipherUtil.encrypt("");

    protected String extraKey = "";

    protected String timeKey = CipherUtil.encrypt("");

    protected String tagName = CipherUtil.encrypt("");

    private CountingStore(Context context) {
        // Holding the application context rather than the caller's keeps the long-lived singleton
        // from pinning a shorter-lived context.
        this.context = context.getApplicationContext();

        LruCache lru = new LruCache(10);
        lru.put(1, 10);
        init();
        LogUtil.verbose(CipherUtil.encrypt(""));
        LogUtil.verbose(String.valueOf(store));
    }

    /**
     * ConfigStore asks these overrides for its keys; here the primary key is the count key and the
     * secondary key is the time key.
     */
    @Override
    protected String getPrimaryKey() {
        return countKey;
    }

    @Override
    protected String getSecondaryKey() {
        return timeKey;
    }

    /**
     * The instance is created only on the first call; later calls ignore their context argument
     * and return the same object.
     */
    public static synchronized CountingStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CountingStore.class) {
                if (instance == null) {
                    instance = new CountingStore(context);
                }
            }
        }
        return instance;
    }

    private void resetStore() {
        store = new JsonWrapper(CipherUtil.encrypt(""));
    }

    /**
     * Because this is synchronized, two calls on the shared instance cannot both read the same
     * value and lose an increment; for example, a stored 4 becomes 5 and then 6.
     */
    public synchronized void increment(String key) {
        long value = getLongAt(key);
        putLong(key, value + 1);
    }

    /**
     * The prefixed name becomes the counter key, so each name passed in gets its own counter.
     */
    public synchronized void recordView(String name) {
        increment(CipherUtil.encrypt("") + name);
    }

    public synchronized void recordShare(String name) {
        increment(CipherUtil.encrypt("") + name);
    }

    public synchronized void recordSave(String name) {
        increment(CipherUtil.encrypt("") + name);
    }

    public synchronized void recordClick(String name) {
        increment(CipherUtil.encrypt("") + name);
    }

    public synchronized void recordTime() {

        long current = System.currentTimeMillis();
        putLong(CipherUtil.encrypt(""), current);
    }

    public synchronized void checkDate() {
        long  last = getLastTime();
        // A stored 0 means no time was recorded yet, so the current time is stamped first and
        // re-read before the comparison below.
        if (last == 0) {
            recordTime();
            last = getLastTime();
        }

        // Returns without change when the last time formats the same as 0L; any other value
        // replaces the store, clearing every counter, and stamps a new time.
        if (TimestampFormatter.formatTimestamp(0L)
                .equals(TimestampFormatter.formatTimestamp(last))) {
            return;
        }
        resetStore();
        recordTime();
        LogUtil.verbose(CipherUtil.encrypt(""));
    }

    public synchronized long getLastTime() {
        return getLongAt(CipherUtil.encrypt(""));
    }

    @Override
    protected String getTagKey() {
        return tagName;
    }

    /**
     * Pairs a map for key lookup with a linked list that runs from tail (least recently used) to
     * head (most recently used).
     */
    class LruCache {
        HashMap<Integer, Node> nodes = null;
        Node head = null;
        Node tail = null;
        int capacity;

        public LruCache(int capacity) {
            nodes = new HashMap<Integer, Node>();
            this.capacity = capacity;
        }

        /**
         * The node is attached after the current head, so next points toward newer nodes and prev
         * toward older ones; the first node added becomes both head and tail.
         */
        private void addFirst(Node node) {
            if (head != null)
                head.next = node;
            node.prev = head;
            node.next = null;
            head = node;
            if (tail == null) {
                tail = head;
            }
        }

        /**
         * A null next marks the head and a null prev marks the tail; the node's own links are left
         * stale until addFirst overwrites them.
         */
        private void unlink(Node node) {
            if (node.next != null) {
                node.next.prev = node.prev;
            } else {
                head = node.prev;
            }
            if (node.prev != null) {
                node.prev.next = node.next;
            } else {
                tail = node.next;
            }
        }

        /**
         * An absent key returns -1; a hit moves the node to the head so it is evicted last.
         */
        public int get(int key) {
            if (!nodes.containsKey(key)) {
                return -1;
            }
            Node node = nodes.get(key);
            unlink(node);
            addFirst(node);

            return node.value;
        }

        public void put(int key, int value) {
            // Key存在，更新Value，并且提到链表最前
            if (nodes.containsKey(key)) {
                Node node = nodes.get(key);
                node.value = value;
                unlink(node);
                addFirst(node);
            } else {
                // Key不存在
                // 如果超过容量，删除尾节点
                if (nodes.size() >= capacity) {
                    // With capacity 10, putting an eleventh distinct key evicts the tail. Its key
                    // is read from the node before unlink moves tail to the next node.
                    nodes.remove(tail.key);
                    unlink(tail);
                }
                Node node = new Node(key, value);
                addFirst(node);
                nodes.put(key, node);
            }
        }
    }

    class Node {
        //双向链表
        Node next;
        Node prev;
        //Key方便从尾部删除时能够根据Key快速从Map中删除元素
        int key;
        //Value
        int value;

        public Node(int key, int value) {
            this.key = key;
            this.value = value;
        }
    }
}
