package app.util;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.Nullable;

import java.util.HashMap;
import java.util.Map;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005", d2 = {"Lcom/ralvovan/workout/abs/buttock/base/twxibqwmshkhik;",
        "", "()V", "LRUCache", "Node", "app_release"}, k = 1, mv = {1, 1, 15})
public final class LruCaches {

   public static final class Node {

      private int key;
      private int value;
      @Nullable
      private Node prev;
      @Nullable
      private Node next;

      public Node(int key, int value) {
         this.key = key;
         this.value = value;
      }

      public final int getKey() {
         return key;
      }

      public final void setValue(int value) {
         this.value = value;
      }

      public final int getValue() {
         return value;
      }

      @Nullable
      public final Node getPrev() {
         return prev;
      }

      public final void setKey(int value) {
         key = value;
      }

      public final void setNext(@Nullable Node value) {
         next = value;
      }

      @Nullable
      public final Node getNext() {
         return next;
      }

      public final void setPrev(@Nullable Node value) {
         prev = value;
      }
   }

   public static final class LRUCache {

      private int capacity;
      @Nullable
      private HashMap<Integer, Node> map;
      private Node head;
      @Nullable
      private Node tail;

      public LRUCache(int capacity) {
         this.capacity = capacity;
         this.map = new HashMap();
      }

      public final int getCapacity() {
         return capacity;
      }

      public final void setCapacity(int value) {
         capacity = value;
      }

      @Nullable
      public final Node getTail() {
         return tail;
      }

      public final void setMap(@Nullable HashMap<Integer, Node> value) {
         map = value;
      }

      @Nullable
      public final HashMap<Integer, Node> getMap() {
         return map;
      }

      public final void setTail(@Nullable Node value) {
         tail = value;
      }

      public final int get(int key) {
         HashMap<Integer, Node> nodes = map;
         if(nodes == null) {
            Intrinsics.throwNpe();
         }

         if(!nodes.containsKey(key)) {
            return -1;
         } else {
            nodes = map;
            if(nodes == null) {
               Intrinsics.throwNpe();
            }

            Node node = nodes.get(key);
            if(node == null) {
               Intrinsics.throwNpe();
            }

            this.removeNode(node);
            this.addToFront(node);
            return node.getValue();
         }
      }

      public final void put(int key, int value) {
         HashMap<Integer, Node> nodes = map;
         if(nodes == null) {
            Intrinsics.throwNpe();
         }

         if(nodes.containsKey(key)) {
            nodes = map;
            if(nodes == null) {
               Intrinsics.throwNpe();
            }

            Node node = nodes.get(key);
            if(node == null) {
               Intrinsics.throwNpe();
            }

            node.setValue(value);
            this.removeNode(node);
            this.addToFront(node);
         } else {
            nodes = map;
            if(nodes == null) {
               Intrinsics.throwNpe();
            }

            // evict the least recently used entry when full
            if(nodes.size() >= capacity) {
               nodes = map;
               if(nodes == null) {
                  Intrinsics.throwNpe();
               }

               Node last = tail;
               if(last == null) {
                  Intrinsics.throwNpe();
               }

               nodes.remove(Integer.valueOf(last.getKey()));
               last = tail;
               if(last == null) {
                  Intrinsics.throwNpe();
               }

               this.removeNode(last);
            }

            Node node = new Node(key, value);
            this.addToFront(node);
            Map entries = map;
            if(entries == null) {
               Intrinsics.throwNpe();
            }

            entries.put(Integer.valueOf(key), node);
         }

      }

      private final void removeNode(Node node) {
         if(node.getPrev() != null) {
            Node before = node.getPrev();
            if(before == null) {
               Intrinsics.throwNpe();
            }

            before.setNext(node.getNext());
         } else {
            head = node.getNext();
         }

         if(node.getNext() != null) {
            Node after = node.getNext();
            if(after == null) {
               Intrinsics.throwNpe();
            }

            after.setPrev(node.getPrev());
         } else {
            tail = node.getPrev();
         }

      }

      private final void addToFront(Node node) {
         Node first = head;
         if(first != null) {
            if(first == null) {
               Intrinsics.throwNpe();
            }

            first.setPrev(node);
         }

         node.setNext(head);
         node.setPrev(null);
         head = node;
         if(tail == null) {
            tail = head;
         }

      }
   }
}
