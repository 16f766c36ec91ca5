/*
 * Holds one mutable Rect that callers read and replace through a getter and setter; the reference
 * passed in is stored as is.
 */
package org.bratanex.midni.lib.mrz;

import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;

public final class MRZBox {
   @NotNull
   private Rect rect;

   public MRZBox(@NotNull Rect rect) {
      super();
      this.rect = rect;
   }

   @NotNull
   public final Rect getRect() {
      return this.rect;
   }

   public final void setRect(@NotNull Rect rect) {
      this.rect = rect;
   }
}
