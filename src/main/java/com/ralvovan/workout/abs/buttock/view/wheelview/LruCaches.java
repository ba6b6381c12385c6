package com.ralvovan.workout.abs.buttock.view.wheelview;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.Nullable;

import java.util.HashMap;
import java.util.Map;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005", d2 = {"Lcom/ralvovan/workout/abs/buttock/view/wheelview/qxjzmhjlotfjrxa;", "", "()V", "LRUCache", "Node", "app_release"}, k = 1, mv = {1, 1, 15})
public final class LruCaches {
    public static final LruCaches INSTANCE;

    @Metadata(bv = {1, 0, 3}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0010\u0002\n\u0002\b\u0005\b\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0011\u0010\u0016\u001a\u00020\u00032\u0006\u0010\u0017\u001a\u00020\u0003H\u0086\u0002J\u0016\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u0017\u001a\u00020\u00032\u0006\u0010\u001a\u001a\u00020\u0003J\u0010\u0010\u001b\u001a\u00020\u00192\u0006\u0010\u001c\u001a\u00020\tH\u0002J\u0010\u0010\u001d\u001a\u00020\u00192\u0006\u0010\u001c\u001a\u00020\tH\u0002R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R:\u0010\n\u001a\"\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\t\u0018\u00010\u000bj\u0010\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\t\u0018\u0001`\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001c\u0010\u0011\u001a\u0004\u0018\u00010\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015\u00a8\u0006\u001e", d2 = {"Lcom/ralvovan/workout/abs/buttock/view/wheelview/qxjzmhjlotfjrxa$LRUCache;", "", "cap", "", "(I)V", "getCap", "()I", "setCap", "head", "Lcom/ralvovan/workout/abs/buttock/view/wheelview/qxjzmhjlotfjrxa$Node;", "map", "Ljava/util/HashMap;", "Lkotlin/collections/HashMap;", "getMap", "()Ljava/util/HashMap;", "setMap", "(Ljava/util/HashMap;)V", "tail", "getTail", "()Lcom/ralvovan/workout/abs/buttock/view/wheelview/qxjzmhjlotfjrxa$Node;", "setTail", "(Lcom/ralvovan/workout/abs/buttock/view/wheelview/qxjzmhjlotfjrxa$Node;)V", "get", "key", "put", "", "value", "remove", "t", "setHead", "app_release"}, k = 1, mv = {1, 1, 15})
    public static final class LRUCache {
        private int cap;
        private Node head;
        @Nullable
        private HashMap<Integer, Node> map;
        @Nullable
        private Node tail;

        public LRUCache(int cap) {
            this.cap = cap;
            this.map = new HashMap();
        }

        // Unlinks the node from the list, moving head or tail when it sits at an end.
        private final void remove(Node node) {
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

        // Puts the node in front as the most recently used entry.
        private final void setHead(Node node) {
            if (this.head != null) {
                Node oldHead = this.head;
                if (oldHead == null) {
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

        public final int get(int key) {
            HashMap hashMap = this.map;
            if (hashMap == null) {
                Intrinsics.throwNpe();
            }
            if (!hashMap.containsKey(Integer.valueOf(key))) {
                return -1;
            }
            HashMap entries = this.map;
            if (entries == null) {
                Intrinsics.throwNpe();
            }
            Object found = entries.get(Integer.valueOf(key));
            if (found == null) {
                Intrinsics.throwNpe();
            }
            Node node = (Node) found;
            remove(node);
            setHead(node);
            return node.getValue();
        }

        public final int getCap() {
            return this.cap;
        }

        @Nullable
        public final HashMap<Integer, Node> getMap() {
            return this.map;
        }

        @Nullable
        public final Node getTail() {
            return this.tail;
        }

        public final void put(int key, int value) {
            HashMap hashMap = this.map;
            if (hashMap == null) {
                Intrinsics.throwNpe();
            }
            if (hashMap.containsKey(Integer.valueOf(key))) {
                hashMap = this.map;
                if (hashMap == null) {
                    Intrinsics.throwNpe();
                }
                Object found = hashMap.get(Integer.valueOf(key));
                if (found == null) {
                    Intrinsics.throwNpe();
                }
                Node node = (Node) found;
                node.setValue(value);
                remove(node);
                setHead(node);
            } else {
                HashMap entries = this.map;
                if (entries == null) {
                    Intrinsics.throwNpe();
                }
                // Evicts the least recently used entry once the capacity is reached.
                if (entries.size() >= this.cap) {
                    entries = this.map;
                    if (entries == null) {
                        Intrinsics.throwNpe();
                    }
                    Node oldTail = this.tail;
                    if (oldTail == null) {
                        Intrinsics.throwNpe();
                    }
                    entries.remove(Integer.valueOf(oldTail.getKey()));
                    Node lastNode = this.tail;
                    if (lastNode == null) {
                        Intrinsics.throwNpe();
                    }
                    remove(lastNode);
                }
                Node newNode = new Node(key, value);
                setHead(newNode);
                Map map = this.map;
                if (map == null) {
                    Intrinsics.throwNpe();
                }
                map.put(Integer.valueOf(key), newNode);
            }
        }

        public final void setCap(int cap) {
            this.cap = cap;
        }

        public final void setMap(@Nullable HashMap<Integer, Node> hashMap) {
            this.map = hashMap;
        }

        public final void setTail(@Nullable Node node) {
            this.tail = node;
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\u0002\b\u0011\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0005R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001c\u0010\n\u001a\u0004\u0018\u00010\0X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001c\u0010\u000f\u001a\u0004\u0018\u00010\0X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\f\"\u0004\b\u0011\u0010\u000eR\u001a\u0010\u0004\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0007\"\u0004\b\u0013\u0010\t\u00a8\u0006\u0014", d2 = {"Lcom/ralvovan/workout/abs/buttock/view/wheelview/qxjzmhjlotfjrxa$Node;", "", "key", "", "value", "(II)V", "getKey", "()I", "setKey", "(I)V", "next", "getNext", "()Lcom/ralvovan/workout/abs/buttock/view/wheelview/qxjzmhjlotfjrxa$Node;", "setNext", "(Lcom/ralvovan/workout/abs/buttock/view/wheelview/qxjzmhjlotfjrxa$Node;)V", "prev", "getPrev", "setPrev", "getValue", "setValue", "app_release"}, k = 1, mv = {1, 1, 15})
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

        @Nullable
        public final Node getNext() {
            return this.next;
        }

        @Nullable
        public final Node getPrev() {
            return this.prev;
        }

        public final int getValue() {
            return this.value;
        }

        public final void setKey(int key) {
            this.key = key;
        }

        public final void setNext(@Nullable Node node) {
            this.next = node;
        }

        public final void setPrev(@Nullable Node node) {
            this.prev = node;
        }

        public final void setValue(int value) {
            this.value = value;
        }
    }

    private LruCaches() {
    }

    static {
        INSTANCE = new LruCaches();
    }
}
