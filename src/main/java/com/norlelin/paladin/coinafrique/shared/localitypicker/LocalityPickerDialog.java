/*
 * Full-screen dialog fragment that lets the user pick a locality of a country and hands the pick
 * to its parent fragment or activity when it closes. Once its view exists, it asks the presenter
 * obtained from Koin for the country's localities, turns the result into proxies through
 * LocalityWrapper and shows them with LocalityListAdapter. Picking a child builds a Locality from
 * the proxy at once, while picking a group asks the presenter to load that locality by id. Either
 * way selectedLocality is set before dismiss(), so onDismiss can report it. The presenter is
 * registered in onResume and unregistered in onPause, and load errors appear as snackbars with a
 * retry action.
 */
package com.norlelin.paladin.coinafrique.shared.localitypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.RepositoryStatus;
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Locality;
import com.norlelin.paladin.coinafrique.data.proxymodels.ProxyChildLocality;
import com.norlelin.paladin.coinafrique.data.proxymodels.ProxyLocality;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.widget.NonScrollExpandableListView;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.java.KoinJavaComponent;

public class LocalityPickerDialog extends DialogFragment implements LocalityPickerContract.View, LocalityClickListener {
    private static final String KEY_COUNTRY_ID = "country_id";
    private static final String logTag = LogUtils.makeLogTag(LocalityPickerDialog.class);
    /**
     * Set in onAttach; receives the result from onDismiss.
     */
    private LocalitySelectionInteraction selectionListener;
    private LocalityPickerContract.Interactions interactions;
    private LocalityListAdapter adapter;
    private ProgressBar progressBar;
    private ExpandableListView localityList;
    private View rootView;
    /**
     * Null until a pick is made, so a dialog closed without one reports null.
     */
    private LocalityAccessor selectedLocality;
    /**
     * Null when the dialog is created through the no-argument newInstance, and passed unchanged to
     * every load.
     */
    private String countryId;

    public static LocalityPickerDialog newInstance(String countryId) {
        Bundle args = new Bundle();
        args.putString(KEY_COUNTRY_ID, countryId);
        LocalityPickerDialog fragment = new LocalityPickerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves countryId unset, so loads are requested with a null country id.
     */
    public static LocalityPickerDialog newInstance() {
        Bundle args = new Bundle();
        LocalityPickerDialog fragment = new LocalityPickerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resolves the presenter from Koin and passes this dialog as a definition parameter; it must
     * run before onViewCreated and onResume, which use interactions without a null check.
     */
    private void setPresenter() {
        interactions = KoinJavaComponent.get(LocalityPickerContract.Interactions.class, null, this::createKoinParameters);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment takes precedence over the activity; attaching to neither fails at
        // once with a RuntimeException.
        if (getParentFragment() != null && getParentFragment() instanceof LocalitySelectionInteraction) {
            selectionListener = (LocalitySelectionInteraction) getParentFragment();
        } else if (getActivity() instanceof LocalitySelectionInteraction) {
            selectionListener = (LocalitySelectionInteraction) getActivity();
        } else {
            throw new RuntimeException("Caller must implement LocalitySelectionInteraction");
        }
    }

    @Override
    public void onChildLocalityClicked(ProxyChildLocality locality, int groupPosition) {
        // Child picks need no repository call: the Locality is built straight from the proxy and
        // the dialog closes.
        selectedLocality = new Locality(locality);
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing country_id key leaves countryId null.
        if (getArguments() != null) {
            countryId = getArguments().getString(KEY_COUNTRY_ID);
        }
        setPresenter();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LogUtils.LOGD(logTag, "onCreateDialog()");
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Android requires window features to be requested before content is added, which is why
        // this is done in onCreateDialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationRight;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_immo_locality, container, false);
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs both after dismiss() and after the close button cancels, so the listener is told on
        // every close, with null when nothing was picked.
        if (selectionListener != null) {
            selectionListener.onLocalityPicked(selectedLocality);
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onLoadLocalityFailed(int errCode) {

        // Codes 200 and 300 show a retry bar on the list. Code 100 shows an indefinite network bar
        // on the list. Any other code is ignored.
        switch (errCode) {
            case RepositoryStatus.NETWORK_ERROR:
            case RepositoryStatus.SERVER_RESPONSE_ERROR:
                // getString needs an attached fragment, so no snackbar is shown once the dialog
                // has been detached.
                if (getActivity() != null) {
                    // Long snackbar anchored on the list; its retry reloads the same country.
                    Snackbar.make(localityList,
                            (getString(R.string.snackbar_error_occured)),
                            Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.snackbar_action_retry),
                                    this::onRetryClicked).show();
                }
                break;
            case RepositoryStatus.NETWORK_NOT_AVAILABLE:
                if (getActivity() != null) {
                    // The indefinite snackbar stays until it is dismissed or retried.
                    Snackbar.make(localityList, (getString(R.string.snackbar_check_network)),
                            Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.snackbar_action_retry),
                                    this::onRetryNetworkClicked).show();
                }
                break;
        }
    }

    @Override
    public void onLocalitiesLoaded(List<? extends LocalityAccessor> localityList) {
        // The unchecked cast treats the elements as Locality; LocalityWrapper then builds one
        // group per top-level locality.
        List<ProxyLocality> localities = LocalityWrapper.getLocalityProxies((List<Locality>) localityList);
        // A new adapter replaces any previous one, so a successful retry simply redraws the list.
        adapter = new LocalityListAdapter(getActivity(), localities, this, this.localityList);
        this.localityList.setAdapter(adapter);
    }

    @Override
    public void onLocalityClicked(int localityId) {
        // A group pick is resolved through the presenter, which answers through onLocalityLoaded
        // with the full locality.
        if (interactions != null) {
            interactions.getLocality(localityId);

        }
    }

    @Override
    public void onLocalityLoaded(LocalityAccessor localityAccessor) {
        // Stored before dismiss() so that onDismiss reports this locality.
        this.selectedLocality = localityAccessor;
        dismiss();
    }

    @Override
    public void onPause() {
        // From here on, presenter callbacks are dropped until onResume registers the dialog again.
        interactions.unRegisterView();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        interactions.registerView(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Makes the window fill the screen with a white background instead of the default dialog
        // size.
        if (dialog != null && dialog.getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        NestedScrollView scrollView = view.findViewById(R.id.scrollView);
        progressBar = view.findViewById(R.id.progress);
        scrollView.setNestedScrollingEnabled(false);
        localityList = (NonScrollExpandableListView) view.findViewById(R.id.locality_list);
        // Row clicks are routed here, and radio button checks reach the same selection path
        // through LocalityClickListener.
        localityList.setOnGroupClickListener((parent, v, groupPosition, id) -> onGroupClicked(parent, v, groupPosition, id));
        localityList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> onChildClicked(parent, v, groupPosition, childPosition, id));

        // Loading starts as soon as the views exist, before onResume registers the dialog with the
        // presenter.
        interactions.getLocalities(countryId);
    }

    /**
     * A group with no children is picked by tapping it and the click is consumed; returning false
     * for a group with children lets the list expand or collapse it. Example: a city with 0
     * districts is picked at once, while one with 4 districts opens to show them.
     */
    private boolean onGroupClicked(ExpandableListView parent, View v, int groupPosition, long id) {
        ProxyLocality group = (ProxyLocality) adapter.getGroup(groupPosition);
        if (group.childs.size() == 0) {
            onLocalityClicked(group.id);
            return true;
        }
        return false;
    }

    /**
     * Every child click picks that child and is consumed.
     */
    private boolean onChildClicked(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ProxyChildLocality locality = (ProxyChildLocality) adapter.getChild(groupPosition, childPosition);
        LogUtils.LOGD(logTag, "setOnChildClickListener: locality name = " + locality.nom);
        onChildLocalityClicked(locality, groupPosition);
        return true;
    }

    @Override
    public void updateProgress(boolean isUpdating) {
        // Calls made before onViewCreated find no bar and are ignored.
        if (progressBar != null) {
            this.progressBar.setVisibility(isUpdating ? View.VISIBLE : View.GONE);
        }
    }

    private DefinitionParameters createKoinParameters() {
        return DefinitionParametersKt.parametersOf(this);
    }

    /**
     * Cancelling still passes through onDismiss, which reports null when nothing was picked.
     */
    private void onCloseClicked(View view) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Both retry actions repeat the same country load.
     */
    private void onRetryClicked(View view) {
        interactions.getLocalities(countryId);
    }

    private void onRetryNetworkClicked(View view) {
        interactions.getLocalities(countryId);
    }

    /**
     * Needs rootView from onCreateView, so it runs from onViewCreated.
     */
    private void setupToolbar() {
        View toolbar = rootView.findViewById(R.id.toolbar);

        ((ImageView) toolbar.findViewById(R.id.toolbar_close)).setOnClickListener(this::onCloseClicked);

        ((TextView) toolbar.findViewById(R.id.title)).setText("O\u00fa se situe le bien?");
    }

    /**
     * Implemented by the parent fragment or activity that shows the dialog; it receives the pick,
     * or null, when the dialog closes.
     */
    public interface LocalitySelectionInteraction {
        void onLocalityPicked(LocalityAccessor localityAccessor);
    }
}
