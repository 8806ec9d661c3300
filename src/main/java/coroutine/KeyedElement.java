/*
 * Element subtype with a constant DEFAULT_INDEX of 0.
 */
package coroutine;

public interface KeyedElement extends Element {
   int DEFAULT_INDEX = initDefaultIndex();

   static int initDefaultIndex() {
      return 0;
   }
}
