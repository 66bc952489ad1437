/*
 * Single-method contract for objects whose contents are reset through clear.
 */
package com.prironor.sdjk.dialog;

public interface Clearable {
   void clear();
}
