/*
 * Robolectric tests that drive the account screens through their real views against a test
 * backend, then check both the UI and the server's record. Each test starts from
 * AppTestSupport.firstRunHome() and moves screen to screen by taking the intent the last screen
 * recorded and building that activity from it, because Robolectric records started activities but
 * does not launch them. Server checks go through AppTestSupport.backendCall, usually with a token
 * freshly issued for the user id that IAccountUtils holds. Steps that wait on network or
 * background work go through AppTestSupport.waitUntil, while purely local form checks are asserted
 * right after the click.
 */
package com.norlelin.paladin.coinafrique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norlelin.paladin.coinafrique.addetail.AdDetailsActivity;
import com.norlelin.paladin.coinafrique.infobip.view.activity.InfobipAuthActivity;
import com.norlelin.paladin.coinafrique.infobip.view.fragment.InfoBipPasswordResetMethodsFragment;
import com.norlelin.paladin.coinafrique.postad.ChoosePostAdCategoryActivity;
import com.norlelin.paladin.coinafrique.postad.PostAdActivity;
import com.norlelin.paladin.coinafrique.proinfoform.ProInfoFormActivity;
import com.norlelin.paladin.coinafrique.profile.PublicProfileActivity;
import com.norlelin.paladin.coinafrique.profile.following.FollowersActivity;
import com.norlelin.paladin.coinafrique.profile.updateprofile.NotificationsActivity;
import com.norlelin.paladin.coinafrique.profile.updateprofile.UpdateUserProfileActivity;
import com.norlelin.paladin.coinafrique.profile.updateprofile.accountkit.CompleteProfileActivity;
import com.norlelin.paladin.coinafrique.service.ActivateEmailAccountIntentService;
import com.norlelin.paladin.coinafrique.shared.AdRecyclerViewAdapterV2;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The account's jobs: sign-up and sign-in, the e-mail check, the profile forms, following, notification preferences. */
public class AccountTest extends AppTest {

    /**
     * Looks the account helper up in the Koin container on every call, so each check reads the
     * sign-in state as it is at that moment, not as it was when the test started.
     */
    private static IAccountUtils account() {
        return KoinJavaComponent.get(IAccountUtils.class);
    }

    /**
     * Fails the test unless the backend answers 200, with the body as the assertion message so the
     * server's complaint shows up. It then returns the body as a JSON object, so an array or
     * primitive body throws here.
     */
    private static JsonObject answer(String token, String method, String path, String json) throws Exception {
        Map.Entry<Integer, JsonElement> answer = AppTestSupport.backendCall(token, method, path, json);
        assertEquals(answer.getValue().toString(), 200, (int) answer.getKey());
        return answer.getValue().getAsJsonObject();
    }

    /** The signed-in user as the server has it. */
    private static JsonObject serverUser() throws Exception {
        // Issues its own token for the current user id instead of reusing the app's JWT, so the
        // server's view of the user can be read even if the app's stored token has changed.
        return answer(AppTestSupport.backend().issueToken(account().getUserId(), 600), "GET", "auth/user", null).getAsJsonObject("user");
    }

    /**
     * Opening the profile tab while signed out must bring up the dialog tagged "auth_fragment".
     * The assertion fails if it is absent or hidden.
     */
    private static DialogFragment authDialog(Activity home) {
        AppTestSupport.openTab(home, R.id.home_menu_profile);
        DialogFragment auth = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("auth_fragment");
        assertTrue(auth != null && auth.isVisible());
        return auth;
    }

    /**
     * Fields are either TextInputLayout wrappers, whose inner EditText gets the text, or the
     * EditText itself. Any other view type throws ClassCastException.
     */
    private static void type(View root, int id, String text) {
        View field = root.findViewById(id);
        ((EditText) (field instanceof TextInputLayout ? ((TextInputLayout) field).getEditText() : field)).setText(text);
    }

    /**
     * Returns null when no error is set, which is why callers inside waitUntil check for null
     * before calling toString().
     */
    private static CharSequence error(View root, int id) {
        View field = root.findViewById(id);
        return field instanceof TextInputLayout ? ((TextInputLayout) field).getError() : ((TextView) field).getError();
    }

    /**
     * The main looper is idled first so a dialog posted by the click is actually shown before
     * being fetched. The latest dialog must be an androidx AlertDialog, or the cast fails.
     */
    private static void clickPositive() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * False when there is no dialog yet, when it is dismissed, or when its views hold no matching
     * text. This makes it safe to poll repeatedly.
     */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && AppTestSupport.findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Starts the activity the screen started last, as Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // The recorded intent is reused to build the activity, so its extras reach the new screen.
        // setup() takes it through create, start and resume before it is returned.
        Intent intent = AppTestSupport.nextExplicit(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The activity the screen started last for a result, of the expected class. */
    private static Intent nextForResult(Activity from, Class<? extends Activity> expected) {
        // Drains the for-result queue one intent at a time, skipping implicit intents (null
        // component) and activities of other classes. If nothing matches, the queue empties and
        // reading .intent from the null result throws.
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivityForResult().intent;
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(expected.getName()));
        return intent;
    }

    /** The settings screen once it shows the signed-in user's own data: their name, and their country locked in. */
    private static Activity settings(Activity home) throws Exception {
        // The settings button lives in the profile tab's fragment view, not in the activity's own
        // layout.
        AppTestSupport.openTab(home, R.id.home_menu_profile).requireView().findViewById(R.id.profile_settings_button).performClick();
        Activity settings = next(home, UpdateUserProfileActivity.class);
        // The name is read from the server before waiting, so the wait below only ends once the
        // form shows the server's value rather than a placeholder.
        String name = serverUser().get("name").getAsString();
        // Requires three conditions together: the logout button is visible, the username field
        // equals the server name, and the country field is disabled.
        AppTestSupport.waitUntil("the user's settings", () -> settings.findViewById(R.id.logout) != null && settings.findViewById(R.id.logout).isShown()
                && name.equals(AppTestSupport.text(settings.getWindow().getDecorView(), R.id.field_username)) && !settings.findViewById(R.id.field_country).isEnabled());
        return settings;
    }

    @Test
    public void signUpByEmailAfterPasswordsThatDifferAndATakenAddress() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        DialogFragment auth = authDialog(home);
        auth.requireView().findViewById(R.id.email_login).performClick();
        AppTestSupport.clickLink(auth.requireView().findViewById(R.id.auth_login_switch));
        View form = auth.requireView();
        // The confirm-password field only exists once the form has switched to sign-up mode, so
        // typing into it earlier would fail.
        AppTestSupport.waitUntil("the sign-up form", () -> form.findViewById(R.id.auth_password_confirm) != null);
        type(form, R.id.auth_name, "Mariama Ba");
        type(form, R.id.auth_email, "aminata@example.com");
        type(form, R.id.auth_password, "sesame2024");
        type(form, R.id.auth_password_confirm, "sesame2025");
        form.findViewById(R.id.auth_submit).performClick();
        // Asserted without waiting, so the mismatch must be caught locally, before any request is
        // sent.
        assertEquals(home.getString(R.string.login_error_verify_password), error(form, R.id.auth_password_confirm).toString());

        type(form, R.id.auth_password_confirm, "sesame2024");
        form.findViewById(R.id.auth_submit).performClick();
        // A taken address is only known after the server answers, hence the wait here, unlike the
        // password check above.
        AppTestSupport.waitUntil("the taken address", () -> error(form, R.id.auth_email) != null
                && error(form, R.id.auth_email).toString().equals(home.getString(R.string.error_message_mail_already_exist)));

        type(form, R.id.auth_email, "mariama@example.com");
        form.findViewById(R.id.auth_submit).performClick();
        // Sign-in state is read from IAccountUtils, which the app sets once sign-up succeeds.
        AppTestSupport.waitUntil("the sign-up", () -> account().isAuthenticated());
        // Signing in directly against the backend with the same password proves that the account
        // exists there and that it stored the typed name.
        JsonObject signIn = answer(null, "POST", "auth/signin", "{\"email\":\"mariama@example.com\",\"password\":\"sesame2024\"}");
        assertEquals("Mariama Ba", signIn.getAsJsonObject("user").get("name").getAsString());
    }

    /** Types the code into the activation dialog's six fields and sends it. */
    private static void enterActivationCode(Dialog activation, String code) {
        // The code must have at least six characters. Character i goes into field i, so "123456"
        // puts "1" in digit1 through "6" in digit6.
        int[] digits = {R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4, R.id.digit5, R.id.digit6};
        for (int i = 0; i < 6; i++) {
            ((EditText) activation.findViewById(digits[i])).setText(code.substring(i, i + 1));
        }
        activation.findViewById(R.id.send_confirmation_email).performClick();
        // The send button starts an IntentService, which Robolectric does not run by itself. It is
        // run here so the verification request actually reaches the server.
        AppTestSupport.runStartedService(ActivateEmailAccountIntentService.class);
    }

    @Test
    public void theEmailIsVerifiedWithTheCodeTheServerSent() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        DialogFragment auth = authDialog(home);
        auth.requireView().findViewById(R.id.email_login).performClick();
        AppTestSupport.clickLink(auth.requireView().findViewById(R.id.auth_login_switch));
        View form = auth.requireView();
        type(form, R.id.auth_name, "Moussa Fall");
        type(form, R.id.auth_email, "moussa@example.com");
        type(form, R.id.auth_password, "sesame2024");
        type(form, R.id.auth_password_confirm, "sesame2024");
        form.findViewById(R.id.auth_submit).performClick();
        AppTestSupport.waitUntil("the sign-up", () -> account().isAuthenticated());
        settings(home).findViewById(R.id.btn_confirm_email).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog activation = ShadowDialog.getLatestDialog();
        assertTrue(activation.isShowing());
        // Confirms the address starts out unverified, so the later true value is caused by this
        // test.
        assertFalse(serverUser().get("is_email_verified").getAsBoolean());

        AppTestSupport.clickLink(activation.findViewById(R.id.label_resend_code));
        // The resend link makes the backend record a code for this user. The test waits until one
        // exists before reading it.
        AppTestSupport.waitUntil("the code", () -> AppTestSupport.backend().lastActivationCode(account().getUserId()) != null);
        String code = AppTestSupport.backend().lastActivationCode(account().getUserId());
        // Picks a code guaranteed to differ from the real one. If the server sent "123456", the
        // test types "654321"; otherwise it types "123456".
        enterActivationCode(activation, code.equals("123456") ? "654321" : "123456");
        TextView status = activation.findViewById(R.id.label_enter_activation);
        // The refusal shows up in the dialog's own label, and the dialog stays open for another
        // try.
        AppTestSupport.waitUntil("the refused code", () -> status.getText().toString().equals(home.getString(R.string.email_account_activation_failure)));

        enterActivationCode(activation, code);
        // A correct code closes the activation dialog. That closing is the signal that
        // verification finished.
        AppTestSupport.waitUntil("the verified address", () -> !activation.isShowing());
        assertTrue(serverUser().get("is_email_verified").getAsBoolean());
    }

    @Test
    public void aPasswordResetIsSentForAKnownAddressOnly() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        DialogFragment auth = authDialog(home);
        auth.requireView().findViewById(R.id.email_login).performClick();
        View form = auth.requireView();
        // The forgot-password link only appears in the e-mail sign-in form, which is reached by
        // the click above.
        AppTestSupport.waitUntil("the e-mail form", () -> form.findViewById(R.id.forget_password) != null);
        type(form, R.id.auth_email, "personne@example.com");
        form.findViewById(R.id.forget_password).performClick();
        // The reset asks for confirmation in an AlertDialog. Its positive button sends the
        // request.
        clickPositive();
        // An address the server does not know comes back as an error on the e-mail field, not as a
        // dialog.
        AppTestSupport.waitUntil("the unknown address", () -> error(form, R.id.auth_email) != null
                && error(form, R.id.auth_email).toString().equals(home.getString(R.string.error_invalid_email_address)));

        type(form, R.id.auth_email, "koffi@example.com");
        form.findViewById(R.id.forget_password).performClick();
        clickPositive();
        // For a known address, success is shown as a dialog carrying the reset-sent text.
        AppTestSupport.waitUntil("the reset sent", () -> dialogShows(home.getString(R.string.snackbar_reset_pwd_successful)));
    }

    @Test
    public void facebookSignInEndsSignedInOnTheServer() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        DialogFragment auth = authDialog(home);
        auth.requireView().findViewById(R.id.facebook_login).performClick();
        // The SDK starts its own activity for a result. The test finds that intent instead of
        // letting the login run.
        Intent login = nextForResult(home, FacebookActivity.class);

        // the login's result as Facebook's activity hands it back
        Parcelable request = login.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // Builds an access token valid for one hour (3,600,000 ms from now), with the email and
        // public_profile permissions.
        AccessToken token = new AccessToken("jeton-facebook-awa", FacebookSdk.getApplicationId(), "fb-1001",
                Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3_600_000), new Date(), null);
        // createTokenResult is not public, so it is found by reflection and made accessible. Its
        // first parameter type is taken from the request's runtime class, so the lookup only
        // succeeds if that class is the declared parameter type.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token));
        // as the fragment host hands the result to the dialog that asked for it, under the SDK's login request code
        auth.onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), Activity.RESULT_OK, result);

        // Waits until the dialog has been removed and a user id is stored. Both are required,
        // since either alone could come from an unfinished sign-in.
        AppTestSupport.waitUntil("the sign-in", () -> !auth.isAdded() && account().getUserId() != null);
        // Posting the same Facebook token to the backend must return the same user uuid, which
        // proves the app signed into that server account.
        JsonObject again = answer(null, "POST", "auth/facebook", "{\"access_token\":\"jeton-facebook-awa\"}");
        assertEquals(account().getUserId(), again.getAsJsonObject("user").get("uuid").getAsString());

        // the profile tab, opened again, shows the profile, not the sign-in
        AppTestSupport.openTab(home, R.id.home_menu_recent);
        View profile = AppTestSupport.openTab(home, R.id.home_menu_profile).requireView();
        AppTestSupport.waitUntil("the profile", () -> profile.findViewById(R.id.profile_settings_button).isShown());
        assertFalse(profile.findViewById(R.id.profile_signed_out).isShown());
    }

    /** Signs up by phone from the sign-in dialog, with the code the server sent (after a wrong one). */
    private static void phoneSignUp(Activity home, String phone) throws Exception {
        // Phone sign-up starts from the phone button in the auth dialog, which launches the phone
        // sign-in activity for a result.
        DialogFragment auth = authDialog(home);
        auth.requireView().findViewById(R.id.phone_number_login).performClick();
        Intent start = nextForResult(home, InfobipAuthActivity.class);
        // Built by hand from the recorded intent, because the for-result launch was only recorded.
        InfobipAuthActivity phoneAuth = Robolectric.buildActivity(InfobipAuthActivity.class, start).setup().get();
        type(phoneAuth.getWindow().getDecorView(), R.id.id_infobip_checkphone_edt_phone, phone);
        phoneAuth.findViewById(R.id.id_infobip_checkphone_btn_check).performClick();
        AppTestSupport.waitUntil("the code form", () -> phoneAuth.findViewById(R.id.id_infobip_code_validation_edt_code) != null);
        // Reads the code the backend recorded for this number, so the test can type both a wrong
        // code and the right one.
        String code = AppTestSupport.backend().lastPhoneCode(phone);
        View page = phoneAuth.getWindow().getDecorView();
        // Same rule as for e-mail activation: if the real code is "123456", "654321" is typed;
        // otherwise "123456".
        type(page, R.id.id_infobip_code_validation_edt_code, code.equals("123456") ? "654321" : "123456");
        phoneAuth.findViewById(R.id.id_infobip_code_validation_btn_sign).performClick();
        AppTestSupport.waitUntil("the wrong code", () -> error(page, R.id.id_infobip_code_validation_edt_code) != null);
        // A wrong code must surface as an error on the code field, with the code-failed message.
        assertEquals(phoneAuth.getString(R.string.infobid_code_failed), error(page, R.id.id_infobip_code_validation_edt_code).toString());

        type(page, R.id.id_infobip_code_validation_edt_code, code);
        phoneAuth.findViewById(R.id.id_infobip_code_validation_btn_sign).performClick();
        AppTestSupport.waitUntil("the password form", () -> phoneAuth.findViewById(R.id.id_infobip_password_edt_second) != null);
        type(page, R.id.id_infobip_password_edt_first, "sesame2024");
        type(page, R.id.id_infobip_password_edt_second, "sesame2024");
        phoneAuth.findViewById(R.id.id_infobip_password_btn_proceed).performClick();
        // Waits for the phone activity to finish, which only happens once the password is
        // accepted.
        AppTestSupport.waitUntil("the phone sign-up", phoneAuth::isFinishing);
        // Hands the finished activity's result code and intent back to home under the original
        // intent, as Android would, so home completes the sign-in.
        shadowOf(home).receiveResult(start, shadowOf(phoneAuth).getResultCode(), shadowOf(phoneAuth).getResultIntent());
        AppTestSupport.waitUntil("the sign-in", () -> account().isAuthenticated());
    }

    @Test
    public void theForgottenPasswordChoicesSurviveARecreatedScreen() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        authDialog(home).requireView().findViewById(R.id.phone_number_login).performClick();
        ActivityController<InfobipAuthActivity> phoneAuth = Robolectric.buildActivity(InfobipAuthActivity.class,
                nextForResult(home, InfobipAuthActivity.class)).setup();
        type(phoneAuth.get().getWindow().getDecorView(), R.id.id_infobip_checkphone_edt_phone, "781112233");
        phoneAuth.get().findViewById(R.id.id_infobip_checkphone_btn_check).performClick();
        // For this number, the phone check leads to a password form that offers a reset link. The
        // wait holds until that link exists.
        AppTestSupport.waitUntil("the password form", () -> phoneAuth.get().findViewById(R.id.id_infobip_reset_password) != null);
        phoneAuth.get().findViewById(R.id.id_infobip_reset_password).performClick();
        AppTestSupport.waitUntil("the reset choices", () -> phoneAuth.get().getSupportFragmentManager()
                .findFragmentById(R.id.infobip_container) instanceof InfoBipPasswordResetMethodsFragment);

        // Recreating the activity simulates a configuration change. The fragment manager must
        // restore the reset-choices fragment into the same container.
        phoneAuth.recreate();
        assertTrue(phoneAuth.get().getSupportFragmentManager().findFragmentById(R.id.infobip_container) instanceof InfoBipPasswordResetMethodsFragment);
    }

    @Test
    public void phoneSignUpWithTheServersCode() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        phoneSignUp(home, "770001122");
        // The phone check is queried with the country code the app stored, so it hits the same
        // number the app registered.
        JsonObject check = answer(null, "GET", "auth/phone?country_code=" + account().getCountryCodeName() + "&phone_number=770001122", null);
        // An action of "login" means the server now knows the number as registered.
        assertEquals("login", check.get("action").getAsString());
    }

    @Test
    public void aPhoneAccountCompletesItsProfileWhenPostingAnAd() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        phoneSignUp(home, "770003344");
        // The floating button opens category choice. After choosing, the post-ad screen must
        // immediately hand off to profile completion, because this phone account has no name or
        // e-mail yet.
        home.findViewById(R.id.home_main_fab).performClick();
        ChoosePostAdCategoryActivity choose = next(home, ChoosePostAdCategoryActivity.class);
        choose.findViewById(R.id.others).performClick();
        PostAdActivity post = next(choose, PostAdActivity.class);
        CompleteProfileActivity complete = next(post, CompleteProfileActivity.class);
        View form = complete.getWindow().getDecorView();
        AppTestSupport.waitUntil("the profile form", () -> form.findViewById(R.id.full_name) != null && form.findViewById(R.id.full_name).isShown());
        type(form, R.id.full_name, "Ibrahima Sarr");
        form.findViewById(R.id.validate_complete_button).performClick();
        // Leaving the e-mail blank is rejected locally, with the blank-field message on the e-mail
        // field, before any request.
        assertEquals(complete.getString(R.string.error_message_blank), error(form, R.id.email).toString());

        type(form, R.id.email, "ibrahima@example.com");
        form.findViewById(R.id.validate_complete_button).performClick();
        // serverUser() throws checked exceptions, which this lambda cannot rethrow. A failed call
        // is treated as "not yet" and polled again.
        AppTestSupport.waitUntil("the completed profile", () -> {
            try {
                return "Ibrahima Sarr".equals(serverUser().get("name").getAsString());
            } catch (Exception e) {
                return false;
            }
        });
        // Both fields are checked on the server, so the profile form must send the e-mail along
        // with the name.
        assertEquals("ibrahima@example.com", serverUser().get("email").getAsString());
    }

    @Test
    public void theSettingsChangeTheNameThePasswordAndTheContacts() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        // This test and the ones after it sign in as accounts that already exist on the test
        // backend.
        AppTestSupport.signInByEmail(home, "jean@example.com", "motdepasse3");
        Activity settings = settings(home);

        // The username field sits directly in the settings layout. The save button sends the
        // change, and the wait confirms it on the server.
        type(settings.getWindow().getDecorView(), R.id.field_username, "Jean Mbarga Essomba");
        settings.findViewById(R.id.save_settings).performClick();
        AppTestSupport.waitUntil("the new name", () -> {
            try {
                return "Jean Mbarga Essomba".equals(serverUser().get("name").getAsString());
            } catch (Exception e) {
                return false;
            }
        });

        settings.findViewById(R.id.change_pwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The password change opens as a dialog, whose window holds the three password fields.
        View password = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(password, R.id.old_password, "motdepasse3");
        type(password, R.id.new_password, "nouveau2024");
        type(password, R.id.repeated_password, "nouveau2024");
        password.findViewById(R.id.save_password).performClick();
        // The only proof of the new password is that the backend accepts it at sign-in (status
        // 200). Exceptions count as not yet.
        AppTestSupport.waitUntil("the new password", () -> {
            try {
                return AppTestSupport.backendCall(null, "POST", "auth/signin",
                        "{\"email\":\"jean@example.com\",\"password\":\"nouveau2024\"}").getKey() == 200;
            } catch (Exception e) {
                return false;
            }
        });

        settings.findViewById(R.id.change_contact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View contacts = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The contacts dialog loads the stored number and its country prefix before it is edited.
        // The wait makes sure the fields are filled first, so the test's typing is not
        // overwritten.
        AppTestSupport.waitUntil("the stored contacts", () -> contacts.findViewById(R.id.field_phone) != null
                && "690112233".equals(AppTestSupport.text(contacts, R.id.field_phone)) && "+237".equals(AppTestSupport.text(contacts, R.id.country_zip_code)));
        type(contacts, R.id.field_phone, "0505");
        contacts.findViewById(R.id.save_contact_settings).performClick();
        // A too-short number is refused with the number-invalid error, after which the dialog
        // stays open for correction.
        AppTestSupport.waitUntil("the invalid number", () -> error(contacts, R.id.field_phone) != null);
        assertEquals(settings.getString(R.string.number_invalid), error(contacts, R.id.field_phone).toString());

        type(contacts, R.id.field_phone, "677889900");
        contacts.findViewById(R.id.save_contact_settings).performClick();
        // The server stores the prefix and the number joined: "+237" plus "677889900" gives
        // "+237677889900".
        AppTestSupport.waitUntil("the new number", () -> {
            try {
                return serverUser().get("phone").getAsString().equals("+237677889900");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void theContactEmailGivesTheUsersAddressAsContact() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.signInByEmail(home, "ndeye@example.com", "motdepasse8");
        // The e-mail contact entry sits in the "plus" tab. It must be both visible and enabled for
        // a signed-in user.
        View byEmail = AppTestSupport.openTab(home, R.id.home_menu_plus).requireView().findViewById(R.id.plus_contact_us_via_email);
        assertTrue(byEmail.isShown() && byEmail.isEnabled());
        byEmail.performClick();
        Intent chooser = AppTestSupport.nextStarted(home, Intent.ACTION_CHOOSER);
        // The e-mail intent is wrapped in a chooser under EXTRA_INTENT. Its data URI is decoded so
        // the message text can be searched as plain text.
        String body = Uri.decode(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString());
        // The body must carry a "Contact:" line with the signed-in user's address, followed by a
        // newline.
        assertTrue(body, body.contains("Contact: ndeye@example.com\n"));
    }

    @Test
    public void afterSignOutTheProfileTabAsksForSignIn() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.signInByEmail(home, "fatou@example.com", "motdepasse4");
        // The token is captured before sign-out so the test can later show the server rejects it.
        String token = account().getJWToken();
        Activity settings = settings(home);
        settings.findViewById(R.id.logout).performClick();
        clickPositive();
        AppTestSupport.waitUntil("the sign-out", () -> !account().isAuthenticated());
        // Sign-out must clear the stored password to an empty string and make the old token fail
        // with 401 on the server.
        assertEquals("", account().getAccountPassword());
        assertEquals(401, (int) AppTestSupport.backendCall(token, "GET", "auth/user", null).getKey());

        AppTestSupport.openTab(home, R.id.home_menu_recent);
        authDialog(home);
        // Opening the profile tab while signed out brings back the auth dialog and leaves the view
        // pager at item 0.
        assertEquals(0, ((ViewPager2) home.findViewById(R.id.home_view_pager)).getCurrentItem());
    }

    /** The seller row of the page of the ad of the title. */
    private static View sellerOf(ViewGroup pages, String title) {
        // Looks at each direct child of the ad-details pager. Only a page that shows the title is
        // searched, and only for a visible seller row. Returns null when no page matches yet,
        // which lets callers poll.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (AppTestSupport.findText(page, title) != null) {
                return AppTestSupport.find(page, view -> view.getId() == R.id.ad_details_seller && view.isShown());
            }
        }
        return null;
    }

    @Test
    public void aFollowedSellerIsInTheFollowingsList() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.signInByEmail(home, "fatou@example.com", "motdepasse4");
        AppTestSupport.openTab(home, R.id.home_menu_recent);
        RecyclerView feed = home.findViewById(R.id.rv_ads);
        AppTestSupport.waitUntil("the feed", () -> AppTestSupport.feedLoaded(home));
        // Takes the first ad in the adapter that has a title and is not the user's own, so the
        // seller is someone the user can follow. Throws if no such ad is loaded.
        String title = ((AdRecyclerViewAdapterV2) feed.getAdapter()).getItems().stream()
                .filter(ad -> ad.getTitle() != null && !ad.isUserAuthor()).findFirst().get().getTitle();
        AppTestSupport.clickAd(feed, title);
        AdDetailsActivity details = next(home, AdDetailsActivity.class);
        ViewGroup pages = details.findViewById(R.id.vp_ad_details);
        // Pages load asynchronously, so the seller row is looked up again each time the wait
        // polls.
        AppTestSupport.waitUntil("the ad's seller", () -> sellerOf(pages, title) != null);
        sellerOf(pages, title).performClick();
        PublicProfileActivity profile = next(details, PublicProfileActivity.class);
        TextView name = profile.findViewById(R.id.public_profile_name);
        AppTestSupport.waitUntil("the seller", () -> name.getText().length() > 0);
        String sellerName = name.getText().toString();
        profile.findViewById(R.id.public_profile_follow_button).performClick();
        TextView follow = profile.findViewById(R.id.public_profile_follow_button);
        // The follow button's text switching to the already-following label marks that the server
        // accepted the follow.
        AppTestSupport.waitUntil("the follow", () -> follow.getText().toString().equals(profile.getString(R.string.str_profile_already_follow_btn)));
        // The server's subscription list, read with a fresh token, must mention the seller's name.
        assertTrue(AppTestSupport.backendCall(AppTestSupport.backend().issueToken(account().getUserId(), 600), "GET", "user/subscriptions", null)
                .getValue().toString().contains(sellerName));

        View tab = AppTestSupport.openTab(home, R.id.home_menu_profile).requireView();
        tab.findViewById(R.id.profile_followings).performClick();
        FollowersActivity followings = next(home, FollowersActivity.class);
        // The followings list is matched case-insensitively, since its display may change the
        // name's case.
        AppTestSupport.waitUntil("the followings list", () -> AppTestSupport.find(followings.getWindow().getDecorView(),
                view -> view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equalsIgnoreCase(sellerName)) != null);
    }

    @Test
    public void theProShopFormIsSavedToTheServer() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.signInByEmail(home, "aminata@example.com", "motdepasse1");
        View profile = AppTestSupport.openTab(home, R.id.home_menu_profile).requireView();
        // The profile tab only shows the pro entry once the account's status has loaded.
        AppTestSupport.waitUntil("the pro status", () -> AppTestSupport.findText(profile, "Compte Pro") != null);
        AppTestSupport.clickText(profile, "Compte Pro");
        ProInfoFormActivity form = next(home, ProInfoFormActivity.class);
        View page = form.getWindow().getDecorView();
        // The wait checks the form's "later" button is visible, which shows the form has loaded
        // its content.
        AppTestSupport.waitUntil("the shop's profile", () -> page.findViewById(R.id.plusTard).isShown());
        type(page, R.id.description, "Vente et reprise de véhicules d'occasion, garantie trois mois.");
        type(page, R.id.address, "Route de Ouakam, Dakar");
        page.findViewById(R.id.saveButton).performClick();
        // Saving without a category fails locally, with the choose-one-category error on the
        // category field.
        assertEquals(form.getString(R.string.selection_one_category), error(page, R.id.categoryEmpty).toString());

        ((TextInputLayout) page.findViewById(R.id.categoryEmpty)).getEditText().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.waitUntil("the categories", () -> AppTestSupport.findText(picker, "Véhicules") != null);
        AppTestSupport.clickText(picker, "Véhicules");
        picker.findViewById(R.id.back_button).performClick();
        // Once a category is picked and the picker is closed, the chosen-category view is shown in
        // the form.
        AppTestSupport.waitUntil("the chosen category", () -> page.findViewById(R.id.category).isShown());
        page.findViewById(R.id.saveButton).performClick();
        // The form finishes only after a successful save. The server's vendor_info is then checked
        // for the address and the category.
        AppTestSupport.waitUntil("the saved shop", form::isFinishing);
        JsonObject shop = answer(AppTestSupport.backend().issueToken(account().getUserId(), 600), "GET", "auth/user", null).getAsJsonObject("vendor_info");
        assertEquals("Route de Ouakam, Dakar", shop.get("physical_address").getAsString());
        assertTrue(shop.get("categories").toString().contains("Véhicules"));
    }

    @Test
    public void theNotificationPreferenceSilencesThePushItNames() throws Exception {
        Activity home = AppTestSupport.firstRunHome();
        AppTestSupport.signInByEmail(home, "aminata@example.com", "motdepasse1");
        Activity settings = settings(home);
        settings.findViewById(R.id.change_notifications).performClick();
        NotificationsActivity preferences = next(settings, NotificationsActivity.class);
        View row = AppTestSupport.findText(preferences.getWindow().getDecorView(), "Nouveaux abonnés");
        Switch newFollowers = null;
        // Climbs one parent at a time from the label and searches each ancestor's whole subtree.
        // The first ancestor that contains any Switch decides, so this finds the switch nearest to
        // the label.
        while (newFollowers == null) {
            row = (View) row.getParent();
            newFollowers = (Switch) AppTestSupport.find(row, view -> view instanceof Switch);
        }
        // Turns off the new-followers preference before the two pushes arrive.
        newFollowers.performClick();

        // Payloads are fetched from the backend so the pushes carry real user and ad JSON.
        String follower = answer(null, "GET", "users/u-koffi", null).toString();
        AppTestSupport.push("new_subscription", follower, "Nouvel abonné");
        String followedSellersAd = answer(null, "GET", "ads/1003", null).toString();
        AppTestSupport.push("subscribe_new_post", followedSellersAd, "Nouvelle annonce");
        List<Notification> shown = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification must be shown: the new-post push gets through and the
        // new-follower push is silenced.
        assertEquals(1, shown.size());
        assertNotNull(shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE));
        // The one shown notification's title must not start with the follower's name, so it cannot
        // be the silenced new-follower notice.
        assertFalse(shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString().startsWith("Koffi Yao"));
    }
}
