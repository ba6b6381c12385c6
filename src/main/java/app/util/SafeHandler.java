/*
 * A Handler that can be switched off. After release() it drops pending callbacks and messages,
 * refuses new ones and skips dispatch. While active, dispatch catches any Exception from the
 * handling code, logs it through Logger and then resets the message's fields.
 */
package app.util;

import android.os.Message;

import common.base.log.Logger;

import static com.ralvovan.workout.abs.buttock.CipherUtil.encrypt;

public final class SafeHandler extends android.os.Handler {
   
   private boolean released;
   
   public SafeHandler() {
      super();
   }
   
   public SafeHandler(@NonNullArg android.os.Looper looper,
                      @NonNullArg android.os.Handler.Callback callback) {
      super(looper, callback);
      NullChecks.checkParameter(looper, encrypt(""));
      NullChecks.checkParameter(callback, encrypt(""));
   }
   
   public SafeHandler(@NonNullArg android.os.Looper looper) {
      super(looper);
      NullChecks.checkParameter(looper, encrypt(""));
   }
   
   public SafeHandler(@NonNullArg android.os.Handler.Callback callback) {
      super(callback);
      NullChecks.checkParameter(callback, encrypt(""));
   }
   
   /**
    * Zeroes what, arg1 and arg2 and clears obj, replyTo and the target, so a handled message holds
    * no payload or handler reference.
    */
   public final void clearMessage(@NonNullArg Message msg) {
      NullChecks.checkParameter(msg, encrypt(""));
      msg.arg2 = 0;
      msg.arg1 = msg.arg2;
      msg.what = msg.arg1;
      msg.obj = null;
      msg.replyTo = null;
      msg.setTarget(null);
   }
   
   @Override
   public void dispatchMessage(@NonNullArg Message msg) {
      NullChecks.checkParameter(msg, encrypt(""));
      if(!released) {
         try {
            super.dispatchMessage(msg);
         } catch (Exception e) {
            Logger.e(encrypt(""), "" + e.toString());
         }

         clearMessage(msg);
      }
   }
   
   /**
    * Passing null removes every pending callback and message; setting the flag afterwards makes
    * dispatchMessage skip anything still in flight.
    */
   public final void release() {
      removeCallbacksAndMessages(null);
      released = true;
   }
   
   @Override
   public boolean sendMessageAtTime(@NonNullArg Message msg, long uptimeMillis) {
      NullChecks.checkParameter(msg, encrypt(""));
      // Handler's post and sendMessage variants route through this method, so once the handler is
      // released they return false and nothing is queued.
      return !released && super.sendMessageAtTime(msg, uptimeMillis);
   }
}
