/*
 * Shows a dialog in which the user names a saved search, chooses push and email alerts and enters
 * an email address, then hands those values to a presenter. onCreate reads the arguments written
 * by newInstance and builds the presenter with this fragment as its view. onCreateView then binds
 * the widgets and wires listeners in setupViews, and only after that calls
 * presenter.initializeView, so the presenter's callbacks find bound widgets. When the presenter
 * asks for authentication, an AuthenticationFragment is shown with this fragment as its callback,
 * and a successful login stores the user's email, fills the field and turns email alerts on.
 */
package com.norlelin.paladin.coinafrique.searchalert;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norlelin.paladin.coinafrique.ExtensionsKt;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.authentication.AuthFragmentCallback;
import com.norlelin.paladin.coinafrique.authentication.AuthenticationFragment;
import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor;
import com.norlelin.paladin.coinafrique.data.debounce.DebounceRepository;
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertRepositoryContract;
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter;
import com.norlelin.paladin.coinafrique.searchads.searchresults.SearchResultFragment;
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2;
import com.norlelin.paladin.coinafrique.service.DebounceApiService;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.INetworkUtils;
import com.google.android.material.snackbar.Snackbar;

import org.jetbrains.annotations.Nullable;
import org.koin.java.KoinJavaComponent;

public class SearchAlertFragment extends DialogFragment implements View.OnClickListener, SearchAlertContract.View, AuthFragmentCallback {

    /**
     * Read from the "search_filter" argument and passed unchanged to the presenter, both on setup
     * and on every save.
     */
    private Filter filter;
    /**
     * Resolved from Koin in initDependencies; each save reads the user's country code from it.
     */
    IAccountUtils accountUtils;
    private INetworkUtils networkUtils;
    /**
     * Read from the "search_title" argument; it is the default alert label and appears quoted in
     * the description.
     */
    private String searchTitle;
    private EditText emailEditText;
    private TextView descriptionTextView;
    private EditText labelEditText;
    private SwitchCompat emailAlertSwitch;
    private SwitchCompat pushNotificationSwitch;
    private View emailSection;
    private View overlayView;
    private Button saveButton;

    /**
     * Built in onCreate, so it already exists when onCreateView calls initializeView.
     */
    private SearchAlertPresenter presenter;
    /**
     * Stays null until launchAuthentication shows the login dialog. Keeping the reference lets
     * dismissAuthFragment close that dialog and lets onClick forward clicks to it.
     */
    private AuthenticationFragment authFragment;
    /**
     * Starts as the "user_email" argument and is replaced by the logged-in user's email in
     * onAuthSuccessful.
     */
    private String userEmail;


    /**
     * Does nothing if authentication was never launched.
     */
    private void dismissAuthFragment() {
        if (authFragment != null) {
            authFragment.dismissAllowingStateLoss();
        }
    }


    private void setupViews() {


        // Raises the overlay so that, when the presenter makes it visible, it draws above the
        // form.
        ViewCompat.setElevation(overlayView, 2.0f);

        prefillEmail();

        // The description is the localized message followed by the title in guillemets; a title
        // "Voitures" gives "<message> de «Voitures»".
        descriptionTextView.setText(getString(R.string.alert_description_message) + " " + "de" + " " + "«" + searchTitle + "»");
        labelEditText.setText(searchTitle);

        // The listener is attached before the switch is checked below, so the initial check
        // already reveals the email section.
        emailAlertSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    emailSection.setVisibility(View.VISIBLE);
                } else {
                    emailSection.setVisibility(View.GONE);
                }
            }
        });

        // Email alerts default to on. The presenter can change this later through
        // toggleEmailState.
        emailAlertSwitch.setChecked(true);

        labelEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the description in step with the label as the user types. An empty label
                // drops the quoted part and leaves only the message.
                if (s.length() > 0) {
                    descriptionTextView.setText(getString(R.string.alert_description_message)
                            + " " + "de" + " " + "«" + s.toString() + "»");
                } else {
                    descriptionTextView.setText(getString(R.string.alert_description_message));
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text and switch states at click time, so the presenter gets the
                // current form values together with the account's country code.
                if (accountUtils.isAuthenticated()) {
                    presenter.saveSearchAlert(filter,
                            labelEditText.getText().toString(),
                            pushNotificationSwitch.isChecked(),
                            emailAlertSwitch.isChecked(),
                            emailEditText.getText().toString(),
                            accountUtils.getUserCountry().getCode());

                } else {
                    presenter.saveSearchAlert(filter,
                            labelEditText.getText().toString(),
                            pushNotificationSwitch.isChecked(),
                            emailAlertSwitch.isChecked(),
                            emailEditText.getText().toString(),
                            accountUtils.getUserCountry().getCode());
                }
            }
        });

    }

    private void prefillEmail() {
        // A null or empty email leaves the field untouched, so text the user has typed is never
        // cleared here.
        if (userEmail != null && !userEmail.isEmpty())
            emailEditText.setText(userEmail);
    }

    /**
     * Gets the account helper, the network helper and the alert repository from Koin, and builds a
     * debounce repository from the network helper and a debounce API service. It then gives the
     * presenter this fragment as its view. CoinAfriqueAPIServiceV2.Factory.create runs before the
     * debounce service is created.
     */
    private void initDependencies() {
        accountUtils = KoinJavaComponent.get(IAccountUtils.class);
        networkUtils = KoinJavaComponent.get(INetworkUtils.class);
        CoinAfriqueAPIServiceV2.Factory.create(accountUtils, false);
        DebounceApiService debounceApiService = CoinAfriqueAPIServiceV2.Factory.createDebounceService();
        SearchAlertRepositoryContract repositoryContract = KoinJavaComponent.get(SearchAlertRepositoryContract.class);
        DebounceRepository debounceRepository = new DebounceRepository(networkUtils, debounceApiService);
        presenter = new SearchAlertPresenter(this, repositoryContract, accountUtils, debounceRepository);
    }

    /**
     * The keys written here must match the ones onCreate reads. Because the values travel as
     * arguments, they are available again when the system recreates the fragment.
     */
    public static SearchAlertFragment newInstance(Filter filter, String title, String userEmail) {
        SearchAlertFragment fragment = new SearchAlertFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("search_filter", filter);
        arguments.putString("search_title", title);
        arguments.putString("user_email", userEmail);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public Activity getParentActivity() {
        return getActivity();
    }

    @Override
    public void launchAuthentication() {
        // The login dialog is shown through the parent fragment manager, next to this dialog
        // rather than inside it.
        FragmentManager fragmentManager = getParentFragmentManager();

        // Prompt the user to login or sign in before continuing
        String authTitleText = getString(R.string.alert_auth_title);
        String authDescText = getString(R.string.alert_auth_desc);
        String forwardsTo = "other";
        // The instance is stored so dismissAuthFragment and onClick can reach it. Registering this
        // fragment as its callback routes a successful login to onAuthSuccessful.
        authFragment = AuthenticationFragment.Companion.getInstance(authTitleText, authDescText, forwardsTo);
        authFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        authFragment.setAuthCallback(this);
        ExtensionsKt.showAllowingStateLoss(authFragment, fragmentManager, "auth_fragment");
        String toastText = getString(R.string.alert_auth_message);
        Toast.makeText(getActivity(), toastText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void promptUserToVerifyEmailAddress() {
        View rootView = requireView();
        // The OK action has an empty handler, so tapping it only dismisses the snackbar.
        Snackbar.make(rootView, getString(R.string.alert_message_create_success_verify_mail), Snackbar.LENGTH_LONG).setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    @Override
    public void promptUserToVerifyHisProfile() {

    }

    @Override
    public void showCreatedAlertSuccessfullyMessage() {
        String toastText = getString(R.string.alert_message_create_success);
        Toast.makeText(getContext(), toastText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmailErrorMessage(String errorMessage) {
        emailEditText.setError(errorMessage);
    }

    @Override
    public void showEmailNotValid() {
        String toastText = getString(R.string.alert_email_not_valid);
        Toast.makeText(getContext(), toastText, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showErrorMessage() {
        String toastText = getString(R.string.alert_message_create_error);
        Toast.makeText(getContext(), toastText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTitleErrorMessage(String errorMessage) {
        labelEditText.setError(errorMessage);
    }

    @Override
    public void showVerificationEmailFailedMessage() {
        Toast.makeText(getContext(), R.string.alert_email_verification_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showVerificationEmailFailedOrAbortedMessage() {
        Toast.makeText(getContext(), R.string.alert_email_veirfication_failed_or_aborted, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toggleCreateAlertButtonVisibilityState(boolean allowed) {
        // The state is forwarded only when the target fragment is a SearchResultFragment. With any
        // other target, or none, the call does nothing.
        Fragment fragment = getTargetFragment();
        if (fragment instanceof SearchResultFragment) {
            ((SearchResultFragment) getTargetFragment()).toggleSearchAlertVisibility(allowed);
        }

    }

    @Override
    public void toggleEmailState(boolean newState) {
        emailAlertSwitch.setChecked(newState);
    }

    @Override
    public void toggleOverlayVisibility(boolean visible) {
        if (visible) {
            overlayView.setVisibility(View.VISIBLE);
        } else {
            overlayView.setVisibility(View.GONE);
        }
    }

    @Override
    public void togglePushNotificationState(boolean newState) {
        pushNotificationSwitch.setChecked(newState);
    }

    @Override
    public void onAuthDismiss() {

    }

    @Override
    public void onAuthSuccessful(@Nullable UserAccessor user) {
        // Closes the login dialog before the form is updated.
        dismissAuthFragment();
        String toastText = getString(R.string.snack_bar_auth_successful);
        Toast.makeText(getContext(), toastText, Toast.LENGTH_SHORT).show();
        userEmail = user.getEmail();
        // Only a known email fills the field and switches email alerts back on; without one the
        // form keeps its current state.
        if (userEmail != null) {
            prefillEmail();
            emailAlertSwitch.setChecked(true);
        }

    }

    @Override
    public void onClick(View view) {
        // Clicks reach the login dialog only while it is visible; otherwise they are ignored.
        if (authFragment != null && authFragment.isVisible()) {
            authFragment.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, the filter, title and email stay null.
        if (getArguments() != null) {
            filter = getArguments().getParcelable("search_filter");
            searchTitle = getArguments().getString("search_title");
            userEmail = getArguments().getString("user_email");
        }
        // Runs after the arguments are read and before onCreateView, which needs the presenter.
        initDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_alert, container, false);

        saveButton = (Button) view.findViewById(R.id.save_search);
        emailAlertSwitch = (SwitchCompat) view.findViewById(R.id.email_alert);
        pushNotificationSwitch = (SwitchCompat) view.findViewById(R.id.push_notif_alert);
        emailEditText = (EditText) view.findViewById(R.id.alert_email_edit);
        labelEditText = (EditText) view.findViewById(R.id.alert_label_edit);
        descriptionTextView = (TextView) view.findViewById(R.id.alert_desc);
        emailSection = view.findViewById(R.id.alert_email_section);
        overlayView = view.findViewById(R.id.alert_overlay);

        // Defaults are set before the presenter initializes. Any switch state the presenter sets
        // afterwards is applied last and takes effect.
        setupViews();
        presenter.initializeView(filter);

        return view;
    }

    @Override
    public void onDestroy() {
        // Notifies the presenter before the fragment's own destruction.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        // Copies the window's current attributes so that only the size changes: full screen width,
        // and a height that fits the content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(params);
    }
}
