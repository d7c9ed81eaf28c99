/*
 * Full-screen dialog that lets the signed-in user change their password. Pressing save runs local
 * checks on the three fields against the stored account password and the authentication provider.
 * Only if every check passes does it show the progress views, disable the save button and send an
 * update payload through the users repository. The repository's status callback re-enables the
 * button, reports the outcome by toast and closes the dialog on success. Meanwhile a text watcher
 * on the new-password field shows or hides a check mark as the user types.
 */
package com.norlelin.paladin.coinafrique.profile;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.apimodel.APIUpdatePasswordPayload;
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt;
import com.norlelin.paladin.coinafrique.postad.SimpleTextWatcher;
import com.norlelin.paladin.coinafrique.utils.InputValidator;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class UpdatePasswordDialog extends DialogFragment {

    public static final String TAG = LogUtils.makeLogTag(UpdatePasswordDialog.class);
    /**
     * Field wrappers assigned in onCreateView; they stay null until the view exists, and the click
     * handler that reads them is only set up there.
     */
    private TextInputLayout mNewPassword, mOldPassword, mNewRepeated;
    private ImageView validPassword;
    private ProgressBar progressBar;
    private Button submit;
    private TextView textView;
    private boolean isPasswordHidden = true;

    /**
     * Runs every check in one pass so each failing field gets its error at once, returning false
     * if any fails. Focus ends on the last view assigned in the order new-format, old-empty,
     * old-mismatch, old-equals-new; a confirmation mismatch sets an error but never moves focus.
     * Example: an empty old field plus a differing confirmation gives false with focus on the old
     * field.
     */
    private boolean isPasswordValid(EditText newRepeated,
                                    EditText newPassword,
                                    EditText oldPassord) {
        boolean result = true;
        String newPwd, oldPwd, cNewPwd;

        newPwd = newPassword.getText().toString();
        oldPwd = oldPassord.getText().toString();
        cNewPwd = newRepeated.getText().toString();

        View focusView = null;
        //check for valid password
        if (!InputValidator.INSTANCE.validatePassword(newPwd)) {
            String authProvider = CoinAfriqueApplication.instance.getMAccountUtils().getAuthenticationProvider();
            if (authProvider.equalsIgnoreCase("username")) {
                result = false;
                focusView = newPassword;
            }
        }
        // Check for old password valid field input.
        if (TextUtils.isEmpty(oldPwd)) {
            oldPassord.setError(getString(R.string.error_field_required));
            focusView = oldPassord;
            result = false;
        }
        //check for confirm password field matches the password field
        if (!cNewPwd.equals(newPwd)) {
            newRepeated.setError(getString(R.string.login_error_verify_password));
            result = false;
        }
        // The comparisons with the stored password run only when one is stored; with none stored,
        // any non-empty old password passes here and is left to the repository call.
        String currentUserPassword = CoinAfriqueApplication.instance.getMAccountUtils().getAccountPassword();
        if (!TextUtils.isEmpty(currentUserPassword)) {
            if (!TextUtils.isEmpty(oldPwd) && !oldPwd.equals(currentUserPassword)) {
                oldPassord.setError(getString(R.string.error_invalid_old_password));
                oldPassord.setError(getString(R.string.error_invalid_old_password));
                focusView = oldPassord;
                result = false;
            } else if (!TextUtils.isEmpty(oldPwd) && oldPwd.equals(currentUserPassword) && oldPwd.equals(newPwd)) {
                newPassword.setError(getString(R.string.error_password_different));
                focusView = newPassword;
                result = false;
            }
        }
        if (focusView != null) {
            focusView.requestFocus();
        }
        return result;
    }

    /**
     * Reads both passwords before validating, then starts the request only if validation succeeds;
     * otherwise a short toast asks the user to check the fields.
     */
    private void onChangePassword(TextInputLayout newPassword,
                                  TextInputLayout oldPassword,
                                  TextInputLayout repeatedPassword,
                                  final ProgressBar progressBar,
                                  final TextView textView) {
        String newPwd = newPassword.getEditText().getText().toString();
        String oldPwd = oldPassword.getEditText().getText().toString();

        if (isPasswordValid(repeatedPassword.getEditText(),
                newPassword.getEditText(),
                oldPassword.getEditText())) {
            progressBar.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            progressBar.getIndeterminateDrawable().setColorFilter(CoinAfriqueApplication.instance.getContext().getResources().getColor(R.color.dark_blue), PorterDuff.Mode.SRC_IN);
            // Disabling save stops a second request while one is pending; the repository callback
            // re-enables it for every status.
            submit.setEnabled(false);
            // The new password fills both of the last two constructor arguments, since the
            // confirmation field already had to equal it to get here.
            APIUpdatePasswordPayload payload = new APIUpdatePasswordPayload(oldPwd, newPwd, newPwd);
            requestChangePwd(payload);
        } else {
            Toast.makeText(getActivity(), CoinAfriqueApplication.instance.getContext().getString(R.string.error_verify_fields), Toast.LENGTH_SHORT).show();
        }
    }

    private void requestChangePwd(APIUpdatePasswordPayload payload) {
        // The repository is resolved from Koin on each call rather than kept in a field.
        UsersRepositoryInt userAccountRepository = KoinJavaComponent.<UsersRepositoryInt>get(UsersRepositoryInt.class);


        // The callback receives an integer status; each non-success branch hides the progress
        // views and picks a message, shown as a long toast after the switch.
        userAccountRepository.updateUserPassword(payload, (status) -> {

            submit.setEnabled(true);
            Context context = CoinAfriqueApplication.instance.getContext();
            String message = null;
            switch (status) {

                case 300: // password update failed
                    message = context.getString(R.string.error_password_change_faliure);
                    progressBar.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    break;
                case 100: // no network
                    message = context.getString(R.string.message_error_check_internet);
                    progressBar.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    break;
                case 12: // old password incorrect
                    message = context.getString(R.string.error_invalid_old_password);
                    progressBar.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    break;

                // Any status not listed lands here; its place among the cases does not change
                // which case matches.
                default:
                    message = context.getString(R.string.error_unknown);
                    progressBar.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    break;
                case 13: // unknown password edit failure
                    message = context.getString(R.string.error_unknown_password_change_failed);
                    progressBar.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    break;
                // Success shows its own short toast and leaves message null, so no second toast
                // follows; isAdded guards the dismiss in case the fragment was removed before the
                // callback arrived.
                case 0: // success
                    Toast.makeText(context, context.getString(R.string.toast_user_update_password_successful), Toast.LENGTH_SHORT).show();
                    if (isAdded()) this.dismiss();
                    break;
                case 200: // profile update failed
                    message = context.getString(R.string.message_error_update_user_profile);
                    progressBar.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    break;

            }
            if (message != null) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is created, so the full-screen theme applies to
        // it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_password, container, false);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp);
        toolbar.setNavigationOnClickListener((v) -> {
            this.dismiss();
        });
        toolbar.setTitle(CoinAfriqueApplication.instance.getContext().getString(R.string.dialog_title_change_password));
        mNewPassword = (TextInputLayout) view.findViewById(R.id.new_password);
        mOldPassword = (TextInputLayout) view.findViewById(R.id.old_password);
        mNewRepeated = (TextInputLayout) view.findViewById(R.id.repeated_password);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_update_password);
        textView = (TextView)  view.findViewById(R.id.label_updating_password);
        submit = (Button) view.findViewById(R.id.save_password);
        validPassword = (ImageView) view.findViewById(R.id.valid_password);

        if (mNewPassword.getEditText() != null) {
            mNewPassword.getEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // validatePassword takes a Kotlin callback that must return Unit; the callback
                    // puts the failed rule's message on the field, and the check mark is visible
                    // only while the text passes.
                    boolean isPasswordValid = InputValidator.INSTANCE.validatePassword(s.toString(), error -> {
                        mNewPassword.getEditText().setError(
                                getString(error.getErrorMessageRes()));
                        return Unit.INSTANCE;
                    });
                    validPassword.setVisibility(isPasswordValid ? View.VISIBLE : View.GONE);
                }
            });
        }
        submit.setOnClickListener((v) -> {
            onChangePassword(mNewPassword, mOldPassword, mNewRepeated, progressBar, textView);
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is used as a plain embedded fragment; otherwise the
        // window is stretched to fill the screen in both directions.
        if (this.getDialog() != null) {
            this.getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
