/*
 * Loads one Android resource by id and returns it as an Object whose runtime type depends on the
 * ResType given, so callers must cast the result; a null context, an id below 1 or an unmatched
 * type yields null.
 */
package com.cynelio.worldplay.utils.view;

import android.content.Context;
import android.view.animation.AnimationUtils;

/**
 * 资源加载工具
 */

public class ResLoader {
    /**
     * Suppresses warnings for the older single-argument Resources getters such as getColor and
     * getDrawable, which take no theme.
     */
    @SuppressWarnings("deprecation")
    public static Object loadRes(ResType type, Context context, int id) {
        Object res = null;
        // Resource ids are positive, so 0 or a negative id is treated as no resource rather than
        // passed to Resources, which throws for an unknown id.
        if (context == null || id < 1) {
            return res;
        }
        switch (type) {
            case Animation:
                res = AnimationUtils.loadAnimation(context, id);
                break;
            case Boolean:
                res = context.getResources().getBoolean(id);
                break;
            case Color:
                // Primitive results such as this color int are boxed, here into an Integer, as are
                // the Boolean and Float cases.
                res = context.getResources().getColor(id);
                break;
            case ColorStateList:
                res = context.getResources().getColorStateList(id);
                break;
            case Dimension:
                res = context.getResources().getDimension(id);
                break;
            case DimensionPixelOffset:
                res = context.getResources().getDimensionPixelOffset(id);
                break;
            case DimensionPixelSize:
                res = context.getResources().getDimensionPixelSize(id);
                break;
            case Drawable:
                res = context.getResources().getDrawable(id);
                break;
            case Integer:
                res = context.getResources().getInteger(id);
                break;
            case IntArray:
                res = context.getResources().getIntArray(id);
                break;
            case Movie:
                res = context.getResources().getMovie(id);
                break;
            case String:
                res = context.getResources().getString(id);
                break;
            case StringArray:
                res = context.getResources().getStringArray(id);
                break;
            case Text:
                res = context.getResources().getText(id);
                break;
            case TextArray:
                res = context.getResources().getTextArray(id);
                break;
            case Xml:
                res = context.getResources().getXml(id);
                break;
        }
        return res;
    }
}
