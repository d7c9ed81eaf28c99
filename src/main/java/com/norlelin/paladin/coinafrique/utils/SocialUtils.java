/*
 * Opens external apps and pages for social links, support contact and invitations through Android
 * intents. Each open method builds an intent, starts it from the given activity, and on a failed
 * launch logs a non-fatal crash event, sometimes adding a toast. The two build methods only return
 * an intent, and the caller starts it. Texts come from the application singleton's context
 * resources and remote config, and the contacts invite resolves the account helper through Koin.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.analytics.CrashlyticsEvent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.appinvite.AppInviteInvitation;

import org.koin.java.KoinJavaComponent;

public class SocialUtils {

    /**
     * Starts a plain view intent, so whichever app claims the URL opens it. Any exception from the
     * launch, not only a missing handler, is logged and then swallowed.
     */
    static public void openFacebookPage(final Activity activity, String url){

        Intent facebookPageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        try {
            activity.startActivity(facebookPageIntent);
        } catch (Exception e) {
            CrashlyticsEvent.logNonFatalException(e);
        }
    }

    static public void openInstagramPage(final Activity activity, String url){

        Uri instagramPageUri = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, instagramPageUri);

        // Targets the Instagram app first; if it is not installed, the catch retries the same URI
        // with no package so a browser can open it. That retry is not inside a try block, so a
        // second ActivityNotFoundException reaches the caller.
        intent.setPackage("com.instagram.android");
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, instagramPageUri));
        }

    }

    static public void openMessengerApp(final Activity activity) {

        // The page id is read from remote config under this key and appended to the web Messenger
        // URL.
        String pageID = CoinAfriqueApplication.instance.getRemoteConfig().getString("messenger_support_page_id");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.messenger.com/t/" + pageID));
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            CrashlyticsEvent.logNonFatalException(e);
        }

    }

    static public void openProMessengerApp(final Activity activity, String pageId) {

        // pageId is parsed as a full URL, not an id. Only null falls back to the fixed page link;
        // an empty string is passed through unchanged.
        String pagePath = pageId;

        if (pageId == null)  {
            pagePath = "https://m.me/ExampleShopPage";
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(pagePath));
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            CrashlyticsEvent.logNonFatalException(e);
        }

    }

    static public void openEmailClientChooser(final Activity activity) {

        // ACTION_MAIN with the app-email category launches an email app itself rather than
        // composing a message. The chooser lets the user pick among the installed clients.
        Intent selectorIntent = new Intent(Intent.ACTION_MAIN);
        selectorIntent.addCategory(Intent.CATEGORY_APP_EMAIL);

        String selectClientStr = CoinAfriqueApplication.instance.getContext().getString(R.string.select_email_client);
        String emailClientNotFound = CoinAfriqueApplication.instance.getContext().getString(R.string.email_client_not_found);

        try {
            activity.startActivity(Intent.createChooser(selectorIntent, selectClientStr));
        } catch (android.content.ActivityNotFoundException e) {
            CrashlyticsEvent.logNonFatalException(e);
            Toast.makeText(CoinAfriqueApplication.instance.getContext(), emailClientNotFound, Toast.LENGTH_SHORT).show();
        }

    }

    static public void openEmailSenderClientApp(final Activity activity, String userName, String phoneNumber, String email) {

        String appVersion = "5.14.10";

        Intent intent = new Intent(Intent.ACTION_SENDTO);

        // Builds a French plain-text body separated by blank lines: user name, then one contact
        // line that prefers email over phone, then app version, OS release and device model.
        StringBuilder message = new StringBuilder();

        if (!TextUtils.isEmpty(userName)) {
            message.append("Utilisateur: " + userName + "\n\n");
        }

        if (!TextUtils.isEmpty(email)) {
            message.append("Contact: "+ email + "\n\n");
        }
        else if (!TextUtils.isEmpty(phoneNumber)) {
            message.append("Contact: " + phoneNumber + "\n\n");
        }

        message.append("Version de l'application: " + appVersion + "\n\n");
        message.append("Version du système: Android " + Build.VERSION.RELEASE + "\n\n");

        String deviceName = Build.MODEL;
        // Removes every character outside ASCII letters and digits, so a model such as "AB-12 X"
        // becomes "AB12X".
        deviceName = deviceName.replaceAll("[^a-zA-Z0-9]", "");

        message.append("Modèle du telephone: " + deviceName);

        String emailSupport = "contact@company.example";
        String emailSubject = "";
        String emailBody = message.toString();

        // Each part is percent-encoded, so spaces, newlines and accented letters survive inside
        // the mailto URI. With ACTION_SENDTO and the mailto scheme, only email apps should match.
        String uriString = "mailto:" + Uri.encode(emailSupport) +
                "?subject=" + Uri.encode(emailSubject) +
                "&body=" + Uri.encode(emailBody);

        intent.setData(Uri.parse(uriString));

        String contactViaStr = "Contactez-nous via:";

        String emailClientNotFound = CoinAfriqueApplication.instance.getContext().getString(R.string.email_client_not_found);

        // If nothing can handle the chooser, the failure is logged and a short toast says that no
        // email client was found.
        try {
            activity.startActivity(Intent.createChooser(intent, contactViaStr));
        } catch (android.content.ActivityNotFoundException e) {
            CrashlyticsEvent.logNonFatalException(e);
            Toast.makeText(CoinAfriqueApplication.instance.getContext(), emailClientNotFound, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Prepares a sales inquiry with a fixed subject. The body holds the app version and adds a
     * phone line only when phoneNumber is non-null and non-empty. The mailto URI and the launch
     * work as in the support email above.
     */
    static public void contactEmailPro(final Activity activity, String phoneNumber) {

        String appVersion = "5.14.10";

        Intent intent = new Intent(Intent.ACTION_SENDTO);

        StringBuilder message = new StringBuilder();
        message.append("Version de l'application: " + appVersion + "\n\n");

        if ((phoneNumber != null) && !phoneNumber.isEmpty()) {
            message.append("Numéro Téléphone: ");
            message.append(phoneNumber);
        }

        String emailSupport = "commercial@company.example";
        String emailSubject = "Renseignement sur les offres";
        String emailBody = message.toString();

        String uriString = "mailto:" + Uri.encode(emailSupport) +
                "?subject=" + Uri.encode(emailSubject) +
                "&body=" + Uri.encode(emailBody);

        intent.setData(Uri.parse(uriString));

        String contactViaStr = "Contactez-nous via:";

        String emailClientNotFound = CoinAfriqueApplication.instance.getContext().getString(R.string.email_client_not_found);

        try {
            activity.startActivity(Intent.createChooser(intent, contactViaStr));
        } catch (android.content.ActivityNotFoundException e) {
            CrashlyticsEvent.logNonFatalException(e);
            Toast.makeText(CoinAfriqueApplication.instance.getContext(), emailClientNotFound, Toast.LENGTH_SHORT).show();
        }

    }

    static public void launchFacebookInvite(final Activity activity) {

        // The share dialog is bound to the activity and shows a link-share sheet for the fixed
        // invite URL.
        ShareDialog shareDialog = new ShareDialog(activity);

        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://invite.example/share"))
                .build();

        shareDialog.show(content);

    }

    static public Intent buildContactsInviteIntent() {

        Context appContext = CoinAfriqueApplication.instance.getContext();

        // The account helper is resolved from Koin at call time, so Koin must already provide
        // IAccountUtils when this runs.
        IAccountUtils accountUtils = KoinJavaComponent.get(IAccountUtils.class);

        Uri deepLink = Uri.parse(appContext.getString(R.string.invitation_deep_link));

        // When a user id is present, the deep link gains a sender query parameter that carries it.
        // Otherwise the bare resource deep link is used.
        if (!TextUtils.isEmpty(accountUtils.getUserId())) {
            final String content = appContext.getString(R.string.invitation_deep_link) + "?sender=" + accountUtils.getUserId();
            deepLink = Uri.parse(content);
        }

        String inviteTitle = CoinAfriqueApplication.instance.getContext().getString(R.string.app_invite_message);

        String emailSubject = CoinAfriqueApplication.instance.getContext().getString(R.string.app_invite_email_subject);


        // Returns the invitation intent without starting it. The title, message and subject come
        // from resources, and the HTML body comes from UIUtils.
        return new AppInviteInvitation.IntentBuilder(CoinAfriqueApplication.instance.getContext().getString(R.string.app_invite_invite_friends))
                .setMessage(inviteTitle)
                .setDeepLink(deepLink)
                .setEmailHtmlContent(UIUtils.getInviteContent())
                .setEmailSubject(emailSubject)
                .build();


    }

    static public Intent buildWhatsappInviteIntent() {

        Intent whatsapAppIntent = new Intent();

        Context context = CoinAfriqueApplication.instance.getContext();

        whatsapAppIntent.setAction(Intent.ACTION_SEND);
        // Restricting the send intent to the WhatsApp package means no other app can receive it.
        // The caller starts it and must handle a device without WhatsApp.
        whatsapAppIntent.setPackage("com.whatsapp");

        String message = context.getString(R.string.invite_whatsapp) + "\n" + "https://play.google.com/store/apps/details?id=com.example.marketplace";

        whatsapAppIntent.putExtra(Intent.EXTRA_TEXT, message);
        whatsapAppIntent.setType("text/plain");

        return whatsapAppIntent;

    }
}
