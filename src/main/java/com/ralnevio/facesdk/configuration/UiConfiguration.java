/*
 * Holds per-key UI customizations and applies them to buttons, images, labels and drawables. Each
 * apply or get method first looks for a ready-made object (a Drawable or Typeface) in one map,
 * then falls back to a resource id in the paired id map. A color id becomes a tint, and a drawable
 * id is loaded. A missing entry leaves the view as it is. The six maps are public and are not
 * created here, so they must be assigned before any method runs.
 */
package com.ralnevio.facesdk.configuration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import enums.UiButtonKey;
import enums.UiColorKey;
import enums.UiLabelKey;

import resources.DrawableLoader;
import resources.ResourceHelper;

import tint.DrawableTint;

public final class UiConfiguration {

    public HashMap<UiColorKey, Integer> resourceIds;
    public HashMap<UiColorKey, Drawable> drawables;
    public HashMap<UiButtonKey, Integer> imageResourceIds;
    public HashMap<UiButtonKey, Drawable> imageDrawables;
    public HashMap<UiLabelKey, Integer> fontResourceIds;
    public HashMap<UiLabelKey, Typeface> typefaces;

    public final int getColor(UiColorKey key, Resources res) {
        // A key with no entry gives 0.
        Integer colorResourceValue = resourceIds.get(key);
        if (colorResourceValue == null) {
            return 0;
        }
        try {
            // Only ids of resource type color are resolved to their color value. Any other type,
            // or an id the resources cannot find, returns the stored integer unchanged.
            if (res.getResourceTypeName(colorResourceValue).equals("color")) {
                colorResourceValue = res.getColor(colorResourceValue);
            }
        } catch (Resources.NotFoundException ignore) {
        }
        return colorResourceValue;
    }

    public final Drawable getDrawable(Drawable drawable, Resources res, UiColorKey key) {
        Drawable value;
        // Returns null when there is no base drawable or no resources to resolve against.
        if (drawable == null || res == null) {
            return null;
        }
        // A stored Drawable for the key wins over any resource id and replaces the base drawable
        // entirely.
        if ((value = drawables.get(key)) != null) {
            return value;
        } else {
            Integer resource = resourceIds.get(key);
            if (resource == null) {
                return drawable;
            }
            int tint = resource;
            try {
                String type = res.getResourceTypeName(resource);
                if (type.equals("color")) {
                    tint = res.getColor(resource.intValue());
                } else if (type.equals("drawable")) {
                    // A drawable-type id loads a new drawable in place of the base, so the base is
                    // not tinted.
                    return DrawableLoader.getDrawable(res, resource, null);
                }
            } catch (Resources.NotFoundException ignore) {
            }
            // Reached for color ids and for ids of any other type or unknown ids. The base is
            // tinted with the resolved color or the raw integer, and that same instance is
            // returned.
            DrawableTint.setTint(drawable, tint);
            return drawable;
        }
    }

    public final void applyButtonBackground(Button btn, Resources res, UiColorKey key) {
        Integer resource;
        if (btn == null || res == null) {
            return;
        }
        Drawable value = drawables.get(key);
        if (value != null) {
            btn.setBackground(value);
            return;
        }
        resource = resourceIds.get(key);
        // Unlike getDrawable, an id of 0 is also skipped here, so the button keeps its current
        // background.
        if (resource == null || resource == 0) {
            return;
        }
        String type;
        try {
            type = res.getResourceTypeName(resource);
            if (type.equals("color")) {
                resource = Integer.valueOf(res.getColor(resource));
            } else if (type.equals("drawable")) {
                btn.setBackground(DrawableLoader.getDrawable(res, resource.intValue(), null));
                return;
            }
        } catch (Resources.NotFoundException ignore) {
        }
        // The existing background is tinted with the color value, or with the raw integer when the
        // id is not a color or not found.
        DrawableTint.setTint(btn.getBackground(), resource);
    }

    public final void applyButtonFont(UiLabelKey key, Context context, Button btn) {
        if (btn == null || context == null) {
            return;
        }
        // A stored Typeface takes priority. Otherwise a non-zero font id is loaded, and exceptions
        // from ResourceHelper.getFont reach the caller here, while applyTextViewFont catches them.
        Typeface value = typefaces.get(key);
        if (value != null) {
            btn.setTypeface(value);
        } else {
            Integer fontResourceValue = fontResourceIds.get(key);
            if (fontResourceValue != null && fontResourceValue.intValue() != 0) {
                btn.setTypeface(ResourceHelper.getFont(context, fontResourceValue));
            }
        }
    }

    public final void applyImageButton(ImageButton btn, Resources res, UiButtonKey key) {
        Integer num;
        if (btn == null || res == null) {
            return;
        }
        Drawable value = imageDrawables.get(key);
        if (value != null) {
            btn.setImageDrawable(value);
            return;
        }
        Integer imageResourceValue = imageResourceIds.get(key);
        // A missing id is treated as 0, which means nothing to apply.
        if (imageResourceValue == null) {
            num = 0;
        } else {
            num = imageResourceValue;
        }
        int number = num.intValue();
        if (number != 0) {
            try {
                // If loading fails, the exception is dropped and the button keeps its current
                // image.
                btn.setImageDrawable(DrawableLoader.getDrawable(res, number, null));
            } catch (Exception ignore) {
            }
        }
    }

    public final void applyImageView(ImageView imageView, Resources res, UiButtonKey key) {
        Integer num;
        if (imageView == null || res == null) {
            return;
        }
        Drawable drawable = imageDrawables.get(key);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
            return;
        }
        Integer imageResourceValue = imageResourceIds.get(key);
        if (imageResourceValue == null) {
            num = 0;
        } else {
            num = imageResourceValue;
        }
        int number = num.intValue();
        if (number != 0) {
            try {
                // As in applyImageButton, a failed load leaves the current image in place.
                imageView.setImageDrawable(DrawableLoader.getDrawable(res, number, null));
            } catch (Exception ignore) {
            }
        }
    }


    public final void applyTextViewFont(UiLabelKey key, Context context, TextView label) {
        if (label == null || context == null) {
            return;
        }
        Typeface value = typefaces.get(key);
        if (value != null) {
            label.setTypeface(value);
        } else {
            Integer fontResource = this.fontResourceIds.get(key);
            if (fontResource != null && fontResource != 0) {
                try {
                    label.setTypeface(ResourceHelper.getFont(context, fontResource));
                } catch (Exception ignored) {
                }
            }
        }
    }

    public final void applyTextViewDrawables(TextView label, Resources res, UiButtonKey key) {
        Integer num;
        if (label == null || res == null) {
            return;
        }
        Drawable value = imageDrawables.get(key);
        if (value != null) {
            // The drawable goes on top with its intrinsic bounds. Passing null for start, end and
            // bottom clears any drawables on those sides.
            label.setCompoundDrawablesWithIntrinsicBounds(null, value, null, null);
            return;
        }
        Integer imageResourceValue = imageResourceIds.get(key);
        if (imageResourceValue == null) {
            num = 0;
        } else {
            num = imageResourceValue;
        }
        int number = num.intValue();
        if (number == 0) {
            return;
        }
        try {
            label.setCompoundDrawablesWithIntrinsicBounds(null, DrawableLoader.getDrawable(res, number, null), null, null);
        } catch (Exception ignore) {
        }
    }
}
