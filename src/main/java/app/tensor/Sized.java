/*
 * Declares a single method that reports an object's size as a long byte count.
 */
package app.tensor;

public interface Sized {
   long byteSize();
}
