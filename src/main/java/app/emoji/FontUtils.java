/*
 * Turns font requests into Android Typeface objects and related values. Style numbers follow the
 * Typeface constants 0 normal, 1 bold, 2 italic and 3 bold italic; variation settings are applied
 * through a per-thread Paint, and resolveTypeface synthesizes the bold or italic a loaded font
 * lacks, with a separate path below API 28.
 */
package app.emoji;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;

public abstract class FontUtils {
   /**
    * Every entry built here has weight y2.c0_2.g; only the int argument varies.
    */
   public static y2.j0_2 createFontWithWeight(int i) {
      y2.c0_2 myFontWeight = y2.c0_2.g;
      s4_2.o(myFontWeight, "weight");
      return new y2.j0_2(i, myFontWeight, 0, new y2.b0_2(), 0);
   }

   public static final y2.s_2 createFontFamilyResolver(Context context) {
      i7.h_2 loader = new i7.h_2(context);
      int adjustment = 0;
      // fontWeightAdjustment exists only from API 31; older devices use an adjustment of 0.
      if (Build.VERSION.SDK_INT >= 31) {
         adjustment = context.getResources().getConfiguration().fontWeightAdjustment;
      }

      y2.c_2 adjustmentProvider = new y2.c_2(adjustment);
      return new y2.s_2(loader, adjustmentProvider);
   }

   public static final int resolveFontStyle(y2.c0_2 weight, int style) {
      s4_2.o(weight, "fontWeight");
      boolean isBold = weight.a(y2.c0_2.d) >= 0;
      boolean isItalic = y2.y_2.a(style, 1);
      // isBold holds when weight.a(y2.c0_2.d) is zero or more; bold and italic together give 3.
      return isItalic && isBold ? 3 : (isBold ? 1 : (isItalic ? 2 : 0));
   }

   public static final Typeface applyVariationSettings(Typeface typeface, y2.b0_2 variations, Context context) {
      s4_2.o(variations, "variationSettings");
      if (typeface != null && !variations.a.isEmpty()) {
         // One Paint per thread, created on first use; setting the variations on it yields the
         // returned typeface. A null typeface or empty variations skip the Paint and come back
         // unchanged.
         ThreadLocal local = y2.m0_2.a;
         Paint paint = (Paint)local.get();
         if (paint == null) {
            paint = new Paint();
            local.set(paint);
         }

         paint.setTypeface(typeface);
         paint.setFontVariationSettings(
            z9.m_2.g(variations.a, null, new i2.o0_2(ga.b_2.d(context), 8), 31)
         );
         return paint.getTypeface();
      } else {
         return typeface;
      }
   }

   public static final Object resolveTypeface(int synthesis, Object typeface, y2.p_2 font, y2.c0_2 requestedWeight, int style) {
      s4_2.o(typeface, "typeface");
      s4_2.o(font, "font");
      s4_2.o(requestedWeight, "requestedWeight");
      if (!(typeface instanceof Typeface)) {
         return typeface;
      } else {
         // Bold is synthesized only for synthesis 1 or 2, a font weight unlike the requested one,
         // and a request reaching y2.c0_2.d while the font's weight is below it.
         boolean applySyntheticBold = (y2.z_2.a(synthesis, 1) || y2.z_2.a(synthesis, 2))
            && !s4_2.g(((y2.j0_2)font).b, requestedWeight)
            && requestedWeight.a(y2.c0_2.d) >= 0
            && ((y2.j0_2)font).b.a(y2.c0_2.d) < 0;

         boolean applySyntheticItalic = (y2.z_2.a(synthesis, 1) || y2.z_2.a(synthesis, 3)) && !y2.y_2.a(style, ((y2.j0_2)font).c);
         if (applySyntheticItalic || applySyntheticBold) {
            Typeface result;
            int newStyle;
            if (Build.VERSION.SDK_INT < 28) {
               // Below API 28: synthetic italic with style 1 plus synthetic bold gives 3, italic
               // alone gives 2, bold alone gives 1.
               newStyle = applySyntheticItalic && y2.y_2.a(style, 1) ? 1 : 0;
               int textStyle = (newStyle == 0 || !applySyntheticBold) ? (applySyntheticBold ? 1: (newStyle != 0 ? 2 : 0)) : 3;
               result = Typeface.create((Typeface)typeface, textStyle);
            } else {
               // From API 28 the requested weight is used only when bold is synthesized; otherwise
               // the font keeps its own.
               int fontWeight = applySyntheticBold ? requestedWeight.a : ((y2.j0_2)font).b.a;
               boolean italic = applySyntheticItalic ? y2.y_2.a(style, 1) : y2.y_2.a(((y2.j0_2)font).c, 1);
               result = y2.n0_2.a.a(
                  (Typeface)typeface, fontWeight, italic
               );
            }

            s4_2.m(result, "if (Build.VERSION.SDK_IN\u2026ht, finalFontStyle)\n    }");
            return result;
         } else {
            return typeface;
         }
      }
   }
}
