/*
 * Implements a fixed-capacity least-recently-used cache from int keys to int values. LruCache
 * keeps a HashMap from key to Node for lookup and a doubly linked list of the same Nodes, ordered
 * from the most recently used at head to the least at tail. get and put each unlink the touched
 * node and relink it at the head, and put drops the tail node when the map is full. The outer
 * class holds only a shared instance and no cache state.
 */
package com.ralvovan.workout.abs.buttock.base.receiver;

import app.util.Intrinsics;
import app.util.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class LruCaches {

    /**
     * The private constructor stops other instances being made, and this object holds no cache
     * itself.
     */
    public static final LruCaches instance = new LruCaches();

    private LruCaches() {
    }

    // Least-recently-used cache: a hash map for lookup plus a doubly linked list ordered by use.
    public static final class LruCache {

        /**
         * Checked only when a new key is inserted; lowering it later evicts nothing at once, and
         * each following insert removes just one tail node.
         */
        private int capacity;

        /**
         * Must stay in step with the list: each key in the map has exactly one Node linked between
         * head and tail.
         */
        @Nullable
        private HashMap<Integer, Node> map;

        @Nullable
        private Node tail;

        /**
         * Most recently used node, or null while the cache is empty; only addToHead and removeNode
         * move it.
         */
        private Node head;

        public LruCache(int capacity) {
            this.capacity = capacity;
            this.map = new HashMap<>();
        }

        public final int getCapacity() {
            return this.capacity;
        }

        public final void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        @Nullable
        public final Node getTail() {
            return this.tail;
        }

        /**
         * Puts node in front of the current head and clears its prev; on an empty list the node
         * also becomes the tail. The node must be unlinked first, or its old neighbours would
         * still point at it.
         */
        private final void addToHead(Node node) {
            if (this.head != null) {
                Node oldHead = this.head;
                if (this.head == null) {
                    Intrinsics.throwNpe();
                }
                oldHead.setPrev(node);
            }

            node.setNext(this.head);
            node.setPrev(null);
            this.head = node;
            if (this.tail == null) {
                this.tail = this.head;
            }
        }

        public final void setMap(@Nullable HashMap<Integer, Node> map) {
            this.map = map;
        }

        @Nullable
        public final HashMap<Integer, Node> getMap() {
            return this.map;
        }

        /**
         * Bridges the node's neighbours to each other; a node with no prev was the head and one
         * with no next was the tail, so those ends move instead. The node keeps its own links,
         * which addToHead later overwrites.
         */
        private final void removeNode(Node node) {
            if (node.getPrev() != null) {
                Node prev = node.getPrev();
                if (prev == null) {
                    Intrinsics.throwNpe();
                }

                prev.setNext(node.getNext());
            } else {
                this.head = node.getNext();
            }

            if (node.getNext() != null) {
                Node next = node.getNext();
                if (next == null) {
                    Intrinsics.throwNpe();
                }

                next.setPrev(node.getPrev());
            } else {
                this.tail = node.getPrev();
            }
        }

        public final void setTail(@Nullable Node tail) {
            this.tail = tail;
        }

        /**
         * A miss returns -1, so a stored value of -1 cannot be told apart from an absent key. A
         * hit moves the node to the head, making it the last to be evicted.
         */
        public final int get(int key) {
            if (this.map == null) {
                Intrinsics.throwNpe();
            }

            int ret;
            if (!this.map.containsKey(key)) {
                ret = -1;
            } else {
                Map nodes = this.map;
                if (this.map == null) {
                    Intrinsics.throwNpe();
                }

                Object found = nodes.get(key);
                if (found == null) {
                    Intrinsics.throwNpe();
                }

                Node node = (Node) found;
                this.removeNode(node);
                this.addToHead(node);
                ret = node.getValue();
            }

            return ret;
        }

        /**
         * Updating an existing key counts as a use and moves it to the head without changing the
         * size.
         */
        public final void put(int key, int value) {
            if (this.map == null) {
                Intrinsics.throwNpe();
            }

            if (this.map.containsKey(key)) {
                Map nodes = this.map;
                if (this.map == null) {
                    Intrinsics.throwNpe();
                }

                Object found = nodes.get(key);
                if (found == null) {
                    Intrinsics.throwNpe();
                }

                Node node = (Node) found;
                node.setValue(value);
                this.removeNode(node);
                this.addToHead(node);
            } else {
                if (this.map == null) {
                    Intrinsics.throwNpe();
                }

                // Example with capacity 2: put 1, put 2, then get 1 leaves the order 1, 2; put 3
                // finds size 2, evicts key 2 from the tail and leaves 3, 1.
                if (this.map.size() >= this.capacity) {
                    // Evict the least recently used entry.
                    Map nodes = this.map;
                    if (this.map == null) {
                        Intrinsics.throwNpe();
                    }

                    Node lastNode = this.tail;
                    if (this.tail == null) {
                        Intrinsics.throwNpe();
                    }

                    // The key is read from the tail node before unlinking, because removeNode
                    // moves tail back to the previous node.
                    nodes.remove(lastNode.getKey());
                    Node evicted = this.tail;
                    if (this.tail == null) {
                        Intrinsics.throwNpe();
                    }

                    this.removeNode(evicted);
                }

                // The new node enters both the list and the map, so the two stay in step when put
                // returns.
                Node node = new Node(key, value);
                this.addToHead(node);
                Map targetMap = this.map;
                if (this.map == null) {
                    Intrinsics.throwNpe();
                }

                targetMap.put(key, node);
            }
        }
    }

    /**
     * List entry that holds its own key so that eviction, which starts from the tail node, can
     * also remove the matching map entry.
     */
    public static final class Node {

        private int key;
        @Nullable
        private Node next;

        @Nullable
        private Node prev;
        private int value;

        public Node(int key, int value) {
            this.key = key;
            this.value = value;
        }

        public final int getKey() {
            return this.key;
        }

        public final void setValue(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        @Nullable
        public final Node getPrev() {
            return this.prev;
        }

        public final void setKey(int key) {
            this.key = key;
        }

        public final void setPrev(@Nullable Node prev) {
            this.prev = prev;
        }

        public final void setNext(@Nullable Node next) {
            this.next = next;
        }

        @Nullable
        public final Node getNext() {
            return this.next;
        }
    }
}
