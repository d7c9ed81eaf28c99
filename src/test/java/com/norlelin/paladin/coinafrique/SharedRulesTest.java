/*
 * Unit tests for helpers the app code shares: password checks through InputValidator and its error
 * callback, phone and file-name cleaning extensions, timestamp parsing to UTC milliseconds, and
 * turning a Gson-decoded ads answer into Ad entities.
 */
package com.norlelin.paladin.coinafrique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.norlelin.paladin.coinafrique.data.apimodel.ApiAd;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.utils.InputValidator;
import com.norlelin.paladin.coinafrique.utils.ValidationError;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/** Rules the sign-up, posting and profile jobs rest on. */
public class SharedRulesTest {

    /**
     * Collects each error the validator passes to its callback. It checks that the boolean result
     * agrees with whether any error arrived, then returns the first error, or null when the
     * password passes. The lambda returns Unit.INSTANCE because it stands for a Kotlin function
     * type.
     */
    private static ValidationError passwordError(String password) {
        List<ValidationError> errors = new ArrayList<>();
        boolean valid = InputValidator.INSTANCE.validatePassword(password, e -> {
            errors.add(e);
            return Unit.INSTANCE;
        });
        assertEquals(valid, errors.isEmpty());
        return errors.isEmpty() ? null : errors.get(0);
    }

    @Test
    public void passwordRuleReportsTheFirstFailingCheck() {
        // Each input passes the earlier checks and fails just one later check, so the expected
        // errors fix the order: empty, then length, then digit, then letter.
        assertEquals(ValidationError.PASSWORD_EMPTY, passwordError(""));
        assertEquals(ValidationError.PASSWORD_TOO_SHORT, passwordError("ab1"));
        assertEquals(ValidationError.PASSWORD_NO_DIGIT, passwordError("abcdefg"));
        assertEquals(ValidationError.PASSWORD_NO_LETTER, passwordError("1234567"));
        assertNull(passwordError("motdepasse1"));
        assertTrue(InputValidator.INSTANCE.isPasswordsMatch("abc123", "abc123"));
        assertFalse(InputValidator.INSTANCE.isPasswordsMatch("abc123", "abc124"));
    }

    @Test
    public void phoneNumbersAreSentWithoutSeparators() {
        // Spaces, hyphens, dots, parentheses and slashes all go, but the leading plus stays.
        assertEquals("+221771234567", ExtensionsKt.block("+221 77-123.45 67"));
        assertEquals("0102030405", ExtensionsKt.block("(01) 02/03/04/05"));
    }

    @Test
    public void uploadedFileNamesLoseAccentsEmojisAndQuotes() {
        String name = ExtensionsKt.removeQuotes(ExtensionsKt.removeEmojis(
                ExtensionsKt.removeNonSpacingMarks("Élé\u2764phant \uD83D\uDE00\"d'or\".jpg")));
        // Double quotes and the apostrophe are both removed, while the space left in front of the
        // removed emoji stays.
        assertEquals("Elephant dor.jpg", name);
    }

    @Test
    public void apiTimestampsParseInUtcOrGiveNull() {
        // Both strings name 14:32:10 UTC, so both give 1678631530000 ms. The fraction of a second
        // in the first is not kept.
        assertEquals(1678631530000L, ExtensionsKt.toDate("2023-03-12T14:32:10.123456Z").getTime());
        assertEquals(1678631530000L, ExtensionsKt.toDate("2023-03-12T15:32:10+01:00").getTime());
        assertNull(ExtensionsKt.toDate("not a date"));
        assertNull(ExtensionsKt.toDate(null));
    }

    @Test
    public void listedAdsKeepPhotosFromWhicheverFieldCarriesThem() {
        ApiAd answer = new Gson().fromJson("{\"results\": [{\"id\": 1, \"title\": \"Sans photo\"},"
                + " {\"id\": 2, \"title\": \"Photos en images\", \"images\": [{\"normal\": \"a.jpg\"}]}]}", ApiAd.class);
        List<String> titles = new ArrayList<>();
        // mapToAdList leaves out the ad with no image field and keeps only the one whose photos
        // come under "images".
        for (Ad ad : answer.mapToAdList()) titles.add(ad.getTitle());
        assertEquals(Collections.singletonList("Photos en images"), titles);
    }
}
