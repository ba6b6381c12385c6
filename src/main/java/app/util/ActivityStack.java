/*
 * Keeps a process-wide list of activities through the single INSTANCE: recordPage appends each
 * activity it is given, and finishAll finishes every recorded one and empties the list. The class
 * also carries digit-counting and letter-case variant helpers. It also holds a nested LRUCache
 * whose Node entries sit both in a HashMap for lookup and in a doubly linked list for recency
 * order. The map and the list must hold the same nodes; get and put keep them in step by moving or
 * evicting nodes in both.
 */
package app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ActivityStack {

   /**
    * Private, so INSTANCE is the only instance; it must not read activities, because INSTANCE is
    * built before the static block assigns that list.
    */
   private ActivityStack() {}

   public final void recordPage(Activity activity) {
      // The same activity recorded twice is stored twice, and finishAll then calls finish on it
      // twice.
      activities.add(activity);
      countRotatedDigits(126);
   }

   public final void finishAll() {
      for (Activity activity: activities) {
         activity.finish();
         // Passing 0 for both animations suppresses the exit transition of the activity just
         // finished.
         activity.overridePendingTransition(0,0);

      }
      // Cleared only after the loop, since removing entries while the for-each iterates would
      // throw ConcurrentModificationException; clearing also drops the references to finished
      // activities.
      activities.clear();
   }

   // Counts the numbers in 1..N that contain no 3, 4 or 7 and at least one of 2, 5, 6 or 9.
   public final int countRotatedDigits(int N) {
      int res = 0;
      // Example N = 10: 2, 5, 6 and 9 qualify, while 1, 8 and 10 have no qualifying digit, so the
      // result is 4.
      for (int i = 1; i <= N; ++i) {
         boolean good = false, bad = false;
         // Peels off the lowest digit each pass and stops at the first 3, 4 or 7, since one such
         // digit already rules the number out.
         for (int j = i; j > 0; j /= 10) {
            int digit = j % 10;
            if (digit == 3 || digit == 4 || digit == 7) {
               bad = true; break;
            }
            else if (digit == 6 || digit == 9 || digit == 2 || digit == 5) {
               good = true;
            }
         }
         if (bad == false && good == true) {
            res++;
         }
      }
      String s = String.valueOf(N);
      letterCasePermutation2(s);

      letterCasePermutation(String.valueOf(N));
      return res;
   }

   // Builds every upper/lower case variant of the letters in s, one bit mask per variant.
   public final ArrayList<String> letterCasePermutation(String s) {
      ArrayList<String> list = new ArrayList<>()
      ;
      char[] hp = s.toCharArray();

      // temp is reused for every variant: non-letters are copied into it once here, and only
      // letter slots are rewritten for each mask.
      char[] temp = new char[hp.length];

      ArrayList<Integer> letterIndex = new ArrayList<>()
      ;
      int count = 0;

      int i = 0;
      for(int n = hp.length; i < n; ++i) {
         if (Character.isLetter(hp[i])) {
            ++count;
            letterIndex.add(i);
         } else {
            temp[i] = hp[i];
         }
      }

      // One mask per variant, so 2 letters give 4 variants; with 31 or more letters the shift
      // wraps (1 << 31 is negative) and no variant is added.
      int length = 1 << count;

      for(int index = 0; index < length; ++index) {
         int letters = count;

         for(int bit = 0; bit < letters; ++bit) {
            Object boxed = letterIndex.get(bit);
            int pos = ((Number)boxed).intValue();
            // Bit b of the mask picks the case of the b-th letter. Example "a1b", letters at 0 and
            // 2: mask 0 gives "a1b", 1 gives "A1b", 2 gives "a1B", 3 gives "A1B".
            if (((1 << bit) & index) > 0) {
               temp[pos] = Character.toUpperCase(hp[pos]);
            } else {
               temp[pos] = Character.toLowerCase(hp[pos]);
            }
         }

         // new String copies temp, so later masks rewriting temp leave strings already added
         // unchanged.
         list.add(new String(temp));
      }

      return list;
   }

   // Builds every upper/lower case variant of the non-digit characters in s by backtracking.
   public final ArrayList<String> letterCasePermutation2(String s) {
      ArrayList<String> list = new ArrayList<>()
      ;
      char[] chars = s.toCharArray();

      // cur is shared by every recursion level; each level overwrites only its own slot before
      // descending, so nothing needs undoing on return.
      char[] cur = new char[s.length()];

      backtrack(chars, list, cur, 0);
      return list;
   }

   /**
    * Depth-first over positions: a digit keeps its one form, any other character branches
    * lowercase first, then uppercase, so "a1" yields "a1" then "A1". A character with no case,
    * such as '-', gives the same string on both branches, so it appears twice.
    */
   private final void backtrack(char[] chars, List<String> res, char[] cur, int i) {
      if (i == chars.length) {
         res.add(new String(cur));
      } else if (Character.isDigit(chars[i])) {
         cur[i] = chars[i];
         backtrack(chars, res, cur, i + 1);
      } else {
         cur[i] = Character.toLowerCase(chars[i]);
         backtrack(chars, res, cur, i + 1);
         cur[i] = Character.toUpperCase(chars[i]);
         backtrack(chars, res, cur, i + 1);
      }

   }

   /**
    * Shared through the single instance; holds a reference to each recorded activity until
    * finishAll clears it.
    */
   private static final ArrayList<Activity> activities;
   public static final ActivityStack INSTANCE = new ActivityStack();

   static {
      activities = new ArrayList<>();
   }

   // Least-recently-used cache: the oldest entry sits at head, the newest at tail.
   public static final class LRUCache {

      /**
       * Key-to-node map for constant-time lookup; it must contain exactly the nodes linked between
       * head and tail.
       */
      private HashMap<Integer, Node> cache;
      private Node head;
      /**
       * put expects at least 1, as eviction reads head, which is null while the list is empty.
       * Lowering it below the current size does not shrink the cache, because each later insert
       * evicts one entry (size 5, capacity 3: evict to 4, insert back to 5).
       */
      private int capacity;
      private Node tail;

      public LRUCache(int capacity) {
         this.capacity = capacity;
         cache = new HashMap<>();
      }

      public final int getCapacity() {
         return capacity;
      }

      public final void setCapacity(int capacity) {
         this.capacity = capacity;
      }

      public final Node getHead() {
         return head;
      }

      /**
       * next is reset to null because x may be a node just unlinked by removeNode, which leaves
       * its old links set.
       */
      private final void addLast(Node x) {
         if (tail != null) {
            tail.setNext(x);
         }
         x.setPrev(tail);
         x.setNext(null);
         tail = x;
         if (head == null) {
            head = tail;
         }
      }

      /**
       * Replacing head or cache from outside must keep list and map holding the same nodes, or get
       * and put will relink nodes the map no longer tracks.
       */
      public final void setHead(Node head) {
         this.head = head;
      }

      public final void setCache(HashMap<Integer, Node> cache) {
         this.cache = cache;
      }

      public final HashMap<Integer, Node> getCache() {
         return cache;
      }

      /**
       * Bridges the neighbours and moves tail or head when node sits at an end; node keeps its own
       * prev and next, so it must be re-added with addLast or dropped.
       */
      private final void removeNode(Node node) {
         if (node.getNext() != null) {
            node.getNext().setPrev(node.getPrev());
         } else {
            tail = node.getPrev();
         }
         if (node.getPrev() != null) {
            node.getPrev().setNext(node.getNext());
         } else {
            head = node.getNext();
         }
      }

      // Returns the value stored for key and marks it most recently used, or -1 when absent.
      public final int get(int key) {
         if (!cache.containsKey(key)) {
            return -1;
         }
         Node t = cache.get(key);
         // Every read moves the node to the tail. Example, capacity 2: put(1), put(2), get(1)
         // leaves order 2, 1, so the next new key evicts 2.
         removeNode(t);
         addLast(t);
         return (t.getValue());
      }

      // Stores value for key; when full, the least recently used entry is evicted first.
      public final void put(int key, int value) {
         // An existing key never evicts anything; it only updates the value and marks the entry
         // newest.
         if (cache.containsKey(key)) {
            Node t = cache.get(key);
            t.setValue(value);
            removeNode(t);
            addLast(t);
         } else {
            if (cache.size() >= capacity) {
               // head is the least recently used node; it leaves the map by its stored key before
               // being unlinked from the list.
               Node oldest = head;
               cache.remove(oldest.getKey());
               Node evicted = head;
               removeNode(evicted);
            }
            Node node = new Node(key, value);
            addLast(node);
            cache.put(key, node);
         }
      }

   }


   /**
    * The node carries its key so eviction can remove it from the map; setKey on a node already in
    * the map leaves the map's key unchanged.
    */
   public static final class Node {
      public final int getKey() {
         return key;
      }

      public final void setValue(int value) {
         this.value = value;
      }

      private int key;

      public final int getValue() {
         return value;
      }

      private int value;
      private Node prev;

      public final Node getPrev() {
         return prev;
      }

      public final void setKey(int key) {
         this.key = key;
      }

      public final void setPrev(Node prev) {
         this.prev = prev;
      }

      public final void setNext(Node next) {
         this.next = next;
      }

      public final Node getNext() {
         return next;
      }

      public Node(int key, int value) {
         this.key = key;
         this.value = value;
      }

      private Node next;

   }
}
