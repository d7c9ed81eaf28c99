package com.norlelin.paladin.coinafrique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norlelin.paladin.coinafrique.utils.IAccountUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.backend();
    }

    @After
    public void stopKoin() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void firstRunPicksACountryThenTheHomeListsItsAds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();

        Intent intro = nextExplicit(launcher);
        assertEquals(IntroCoinAfrique.class.getName(), intro.getComponent().getClassName());
        Activity introActivity = Robolectric.buildActivity(IntroCoinAfrique.class, intro).setup().get();
        ViewPager slides = find(introActivity.getWindow().getDecorView(), ViewPager.class);
        slides.setCurrentItem(slides.getAdapter().getCount() - 1);
        RecyclerView countries = introActivity.findViewById(R.id.list_countries);
        AppTestSupport.waitUntil("the country list", () -> countries.getChildCount() > 0);
        View firstCountry = countries.getChildAt(0);
        String countryName = ((TextView) firstCountry.findViewById(R.id.name)).getText().toString();
        firstCountry.performClick();
        introActivity.findViewById(R.id.next).performClick();

        IAccountUtils account = KoinJavaComponent.get(IAccountUtils.class);
        assertEquals(countryName, account.getUserCountry().getName());
        Intent home = nextExplicit(introActivity);
        Activity homeActivity = Robolectric.buildActivity(Class.forName(home.getComponent().getClassName())
                .asSubclass(Activity.class), home).setup().get();
        RecyclerView ads = homeActivity.findViewById(R.id.rv_ads);
        AppTestSupport.waitUntil("the home feed", () -> ads.getAdapter() != null && ads.getAdapter().getItemCount() > 1);

        View screen = homeActivity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        System.out.println("Home screen shows: " + String.join(" | ", texts));
        assertTrue(texts.size() > 3);
        savePng(screen, new File("target/home.png"));
    }

    /** The next activity the screen started within the app (intents to other apps skipped). */
    private static Intent nextExplicit(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
