/*
 * Picks a random placeholder color or drawable resource and tints drawables. Both lists hold
 * resource IDs, not color values, and each pick draws a uniform index using a new Random.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.norlelin.paladin.coinafrique.R;

import java.util.ArrayList;
import java.util.Random;

public class ColorUtils
{
    /**
     * Nineteen color resource IDs, added through a double-brace initializer on a raw ArrayList;
     * getRandomColor picks an index from 0 to 18.
     */
    public static final ArrayList<Integer> sColorRessources = new ArrayList()
    {
        {
            add(R.color.pallete_grey_300);
            add(R.color.palette_amber_300);
            add(R.color.palette_blue_grey_300);
            add(R.color.palette_brown_300);
            add(R.color.palette_deep_orange_300);
            add(R.color.palette_green_300);
            add(R.color.palette_lime_300);
            add(R.color.palette_light_green_300);
            add(R.color.palette_yellow_300);
            add(R.color.palette_orange_300);
            add(R.color.palette_red_300);
            add(R.color.palette_pink_300);
            add(R.color.palette_purple_300);
            add(R.color.palette_deep_purple_300);
            add(R.color.palette_indigo_300);
            add(R.color.palette_blue_300);
            add(R.color.palette_light_blue_300);
            add(R.color.palette_cyan_300);
            add(R.color.palette_teal_300);
        }
    };

    /**
     * Four placeholder drawable IDs, from which getRandomColoredDrawable picks an index from 0 to
     * 3.
     */
    public static final ArrayList<Integer> coloredDrawable = new ArrayList()
    {
        {
            add(R.drawable.placeholder_ad_color_1);
            add(R.drawable.placeholder_ad_color_2);
            add(R.drawable.placeholder_ad_color_3);
            add(R.drawable.placeholder_ad_color_4);
        }
    };

    /**
     * Returns a resource ID, not a color value, so resolve it through the resources first if it is
     * meant for supportTintDrawable, whose color argument is the color value itself.
     */
    public static int getRandomColor()
    {
        Random random = new Random();

        int pos = random.nextInt(sColorRessources.size());

        return sColorRessources.get(pos);
    }

    public static int getRandomColoredDrawable()
    {
        Random random = new Random();

        int pos = random.nextInt(coloredDrawable.size());

        return coloredDrawable.get(pos);
    }

    /**
     * Resolves icon_dark_color through context's resources and sets it as the tint of the given
     * icon.
     */
    public static void supportTintDefaultMenuIcon(Drawable icon, Context context)
    {
        DrawableCompat.setTint(icon, context.getResources().getColor(R.color.icon_dark_color));
    }

    public static void supportTintDrawable(Drawable drawable, int color)
    {
        DrawableCompat.setTint(drawable, color);
    }
}
