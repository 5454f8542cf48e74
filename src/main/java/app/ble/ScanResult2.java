/*
 * Scan results come from a small free list guarded by poolLock: obtain() pops a recycled instance
 * or allocates one and fills it, and recycle() clears it and pushes it back while fewer than 20
 * are pooled. The byte array is copied on the way in and out, so callers never share it with a
 * pooled object.
 */
package app.ble;

import java.util.Arrays;

public class ScanResult2 {
   private String address;
   private byte[] data;
   /**
    * Link to the next free instance while this object sits in the pool; obtain() resets it to
    * null.
    */
   public ScanResult2 nextInPool;
   private boolean recycled;
   private int rssi;
   private long timestamp;
   private static ScanResult2 poolHead = null;
   private static int poolSize = 0;
   private static final Object poolLock = new Object();
   private static final int poolLimit = 20;

   private ScanResult2() {
   }

   public static ScanResult2 obtain(String address, int rssi, byte[] data, long timestamp) {
      ScanResult2 result = null;
      synchronized(poolLock) {
         if(poolHead != null) {
            result = poolHead;
            poolHead = poolHead.nextInPool;
            result.nextInPool = null;
            result.recycled = false;
            --poolSize;
         } else {
            result = new ScanResult2();
         }
      }

      result.address = address;
      result.rssi = rssi;
      // data must be non-null; the copy keeps the caller's later writes out of this result.
      result.data = Arrays.copyOf(data, data.length);
      result.timestamp = timestamp;
      return result;
   }

   public String getAddress() {
      return this.address;
   }

   public byte[] getData() {
      return Arrays.copyOf(this.data, this.data.length);
   }

   public int getRssi() {
      return this.rssi;
   }

   public long getTimestamp() {
      return this.timestamp;
   }

   public boolean isRecycled() {
      return this.recycled;
   }

   public void recycle() {
      synchronized(poolLock) {
         // The recycled flag makes a second recycle() a no-op, so an instance cannot be linked
         // into the list twice.
         if(!this.recycled) {
            this.data = null;
            this.rssi = 0;
            this.address = null;
            this.recycled = true;
            // Once 20 instances are pooled, this one is not linked and is left for garbage
            // collection.
            if(poolSize < poolLimit) {
               this.nextInPool = poolHead;
               poolHead = this;
               ++poolSize;
            }
         }

      }
   }
}
