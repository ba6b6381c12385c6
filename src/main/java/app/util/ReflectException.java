/*
 * Unchecked exception that Reflector throws to wrap reflection failures, with or without a
 * message.
 */
package app.util;

public class ReflectException extends RuntimeException {
   public ReflectException(String message, Throwable cause) {
      super(message, cause);
   }

   public ReflectException(Throwable cause) {
      super(cause);
   }
}
