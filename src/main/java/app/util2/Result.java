/*
 * Pulls the exception out of a Failure-wrapped value; any other value yields null.
 */
package app.util2;

import java.io.Serializable;

public abstract class Result implements Serializable {
   public static final Throwable exceptionOrNull(Object value) {
      return value instanceof Failure ? ((Failure)value).exception : null;
   }
}
