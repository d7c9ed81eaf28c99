package com.norlelin.paladin.coinafrique;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start, as the README's start command runs it: the manifest's launcher activity,
 * created with the real application against the stand-in backend. On a first run it opens the
 * intro, the chosen country is kept, and the home then lists that country's ads. Prints what the
 * home screen shows and saves it as target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void firstRunPicksACountryThenTheHomeListsItsAds() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        // the first country of the seed is Senegal: its ads are listed, another country's are not
        assertTrue(AppTestSupport.feedTitles(home).contains("Hyundai Tucson 2019 diesel"));
        assertFalse(AppTestSupport.feedTitles(home).contains("Salon complet en bois massif"));

        View screen = home.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        System.out.println("Home screen shows: " + String.join(" | ", texts));
        assertTrue(texts.size() > 3);
        savePng(screen, new File("target/home.png"));
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void savePng(View view, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("Saved " + file.getAbsolutePath());
        } catch (Exception | LinkageError e) {
            System.out.println("No PNG: native graphics did not render here (" + e + ")");
        }
    }
}
