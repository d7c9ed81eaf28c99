/*
 * Shows a full-screen dialog that loads the versions of one maker and model through a presenter,
 * lists them in a filterable list, and then walks the user through seats, fuel and gear screens
 * before handing the built VehiclePayload back. onAttach finds the receiver. onCreate reads the
 * arguments. onCreateView builds the scenes. onViewCreated binds the views, which sets up the
 * filter and list and starts loadData; the presenter answers through onVehicleInfoLoaded,
 * onCarMakerFailed and setLoading. A tap on a version, the toolbar's next action or the keyboard
 * action calls advanceStep, which uses the step counter and scene enter and exit actions to fill
 * the shared payload and report it to stepInteraction.
 */
package com.norlelin.paladin.coinafrique.postad.autosteps.autoinfosteps;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.InjectionV2;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider;
import com.norlelin.paladin.coinafrique.data.data_accessors.VehicleModelAccessor;
import com.norlelin.paladin.coinafrique.data.entity.VehicleModel;
import com.norlelin.paladin.coinafrique.postad.autosteps.SearchHelper;
import com.norlelin.paladin.coinafrique.postad.autosteps.VehiclePayload;
import com.norlelin.paladin.coinafrique.utils.EndlessRecyclerViewScrollListener;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.UIUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for picking a vehicle version, followed by seats, fuel and gear steps.
 * Use the {@link AutoVersionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AutoVersionFragment extends DialogFragment implements AutoInfoStepsContract.View, AutoInfolListAdapter.VehicleClickListener {

    public static final String TAG = LogUtils.makeLogTag(AutoVersionFragment.class);


    /**
     * Argument keys shared by both factory methods and onCreate; the other argument keys are
     * written as literal strings.
     */
    public static final String CATEGORY_ID = "category_id";
    public static final String SPECIALIZED_AD = "specialized_ad";

    /**
     * Read from the arguments in onCreate; loadData fetches versions only when it is 100 or 101.
     */
    private int specializedAd;

    /**
     * Shows version rows through adapter; its scroll listener only logs on load-more.
     */
    RecyclerView makerList;
    /**
     * Each text change runs filterVersions, and the async search result is thrown away if this
     * field is empty by then.
     */
    EditText queryFilter;

    /**
     * Created anew on each loadData call; it answers through this fragment's View callbacks.
     */
    private AutoInfoStepsContract.Interactions interactions;

    AutoInfolListAdapter adapter;

    private Toolbar toolbar;
    ProgressBar progressBar;
    NestedScrollView scrollView;

    /**
     * Full, unfiltered version list shared with the adapter and the search; it starts empty in
     * onCreate and gets only entries with a non-empty trim.
     */
    List<VehicleModel> vehicles;


    /**
     * Each scene inflates its layout into sceneRoot; TransitionManager.go runs the current scene's
     * exit action before the new scene's enter action.
     */
    Scene formQueryFilterScene;
    Scene seatsScene;
    Scene gearScene;
    Scene fuelScene;
    ViewGroup sceneRoot;


    /**
     * Looked up inside the scene enter actions, so these stay null until their scene has been
     * shown.
     */
    RadioGroup fuelGroup;
    RadioGroup gearGroup;
    EditText seatsInput;

    /**
     * Current stage, 0 to 3, as laid out in advanceStep's comment; reset to 0 in onCreate.
     */
    int step;

    /**
     * True only while a search returned no match and the typed query was offered as a custom row
     * held in customModel.
     */
    private boolean addedCustomVersion = false;

    private VehicleModel customModel;
    private String modelId;
    private String makerId;

    /**
     * Set in onAttach; it is given the payload after a version is picked, after the seats screen,
     * and on finish.
     */
    private VehiclePayload.VehicleStepInteraction stepInteraction;

    /**
     * Null until selectVersion runs, or set from the arguments in edit mode; each scene's exit
     * action writes into it.
     */
    VehiclePayload payload;

    /**
     * Copies only maker, model and year from the edit-mode arguments, so modelTrim stays empty
     * until a version is selected.
     */
    private void initPayloadFromArguments() {
        payload = new VehiclePayload();
        payload.modelMakeId = getArguments().getString("maker");
        payload.modelName = getArguments().getString("model");
        payload.modelYear = getArguments().getInt("year");
    }

    /**
     * Reports the final payload before closing, so the receiver has it even though the dialog is
     * gone.
     */
    private void finishSelection() {
        stepInteraction.onVersionSelected(payload);
        dismiss();
    }

    /**
     * Steps run in order: 0 version list to seats, 1 seats to fuel, 2 fuel to gear, 3 gear to
     * finish. The step counter moves only in each scene's enter action, so it changes only once
     * that scene is on screen. trim is used only at step 0.
     */
    final void advanceStep(String trim) {

        // The enter action calls selectVersion before the seats field is filled, so the field
        // shows the seat count of the chosen version, or the payload's current count if the
        // version had none.
        if (step == 0) {
            seatsScene.setEnterAction(new Runnable() {
                @Override
                public void run() {

                    selectVersion(trim);
                    seatsInput = sceneRoot.findViewById(R.id.form_seats);
                    // Keyboard search, next or done does the same as the toolbar's next action; by
                    // then step is 1, so trim is ignored.
                    seatsInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_SEARCH
                                    || actionId == EditorInfo.IME_ACTION_NEXT
                                    || actionId == EditorInfo.IME_ACTION_DONE) {
                                advanceStep(trim);
                                return true;
                            }
                            return false;
                        }
                    });
                    // For example, a payload with 5 seats shows "5" in the field.
                    seatsInput.setText(String.valueOf(payload.modelSeats));
                    step = 1;
                }
            });

            // Runs when the fuel scene replaces this one, so the typed seat count is read and
            // reported before fuel is shown.
            seatsScene.setExitAction(new Runnable() {
                @Override
                public void run() {
                    if (seatsInput != null) {
                        try {
                            payload.modelSeats = Integer.parseInt(seatsInput.getText().toString());
                        } catch (NumberFormatException e) {
                            // An empty or non-numeric field keeps the previous seat count.
                        }
                        stepInteraction.onVersionSelected(payload);
                    }
                }
            });
            TransitionManager.go(seatsScene);

        } else if (step == 1) {
            // The enter action preselects the radio button that matches the server fuel string;
            // the exit action writes the checked choice back.
            fuelScene.setEnterAction(new Runnable() {
                @Override
                public void run() {
                    fuelGroup = sceneRoot.findViewById(R.id.fuel_group);
                    if (VehiclePayload.Consts.SERVER_ESSENCE_STRING.equals(payload.modelEngineFuel)) {
                        fuelGroup.check(R.id.fuel_essence);
                    } else if (VehiclePayload.Consts.SERVER_GASOLINE_STRING.equals(payload.modelEngineFuel)) {
                        fuelGroup.check(R.id.fuel_gazoil);
                    }
                    step = 2;
                }
            });
            // With no radio button checked, the fuel value from the chosen version stays as it
            // was.
            fuelScene.setExitAction(new Runnable() {
                @Override
                public void run() {
                    if (fuelGroup.getCheckedRadioButtonId() == R.id.fuel_essence) {
                        payload.modelEngineFuel = VehiclePayload.Consts.SERVER_ESSENCE_STRING;
                    } else if (fuelGroup.getCheckedRadioButtonId() == R.id.fuel_gazoil) {
                        payload.modelEngineFuel = VehiclePayload.Consts.SERVER_GASOLINE_STRING;
                    }
                }
            });
            TransitionManager.go(fuelScene);

        } else if (step == 2) {

            // The step counter is set before the preselection, so a tap on next right away
            // finishes the flow.
            gearScene.setEnterAction(new Runnable() {
                @Override
                public void run() {
                    gearGroup = sceneRoot.findViewById(R.id.gear_group);
                    step = 3;
                    if (VehiclePayload.Consts.SERVER_AUTOMATIC_STRING.equals(payload.modelTransmissionType)) {
                        gearGroup.check(R.id.gear_automatique);
                    } else if (VehiclePayload.Consts.SERVER_MANUAL_STRING.equals(payload.modelTransmissionType)) {
                        gearGroup.check(R.id.gear_manuelle);
                    }
                }
            });
            // The flow ends from step 3 without another TransitionManager.go, so the step 3 branch
            // below reads the gear choice itself instead of relying on this action.
            gearScene.setExitAction(new Runnable() {
                @Override
                public void run() {
                    if (gearGroup.getCheckedRadioButtonId() == R.id.gear_automatique) {
                        payload.modelTransmissionType = VehiclePayload.Consts.SERVER_AUTOMATIC_STRING;
                    } else if (gearGroup.getCheckedRadioButtonId() == R.id.gear_manuelle) {
                        payload.modelTransmissionType = VehiclePayload.Consts.SERVER_MANUAL_STRING;
                    }
                }
            });
            TransitionManager.go(gearScene);

        } else if (step == 3) {
            // Same mapping as the gear exit action, done here because finishing happens without a
            // scene change.
            if (gearGroup.getCheckedRadioButtonId() == R.id.gear_automatique) {
                payload.modelTransmissionType = VehiclePayload.Consts.SERVER_AUTOMATIC_STRING;
            } else if (gearGroup.getCheckedRadioButtonId() == R.id.gear_manuelle) {
                payload.modelTransmissionType = VehiclePayload.Consts.SERVER_MANUAL_STRING;
            }
            finishSelection();
        }

    }

    /**
     * For other specializedAd values nothing is fetched; the progress bar is hidden and the list
     * stays empty.
     */
    private void loadData() {
        Logger.e("Load data called");
        interactions = new AutoInfoStepsPresenter(InjectionV2.INSTANCE.provideVehicleRepository(), this);
        if (specializedAd == 100 || specializedAd == 101) {
            interactions.getCarModelVersion(makerId, modelId);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * True only for instances made by newInstanceInEditMode; if the key is absent, getBoolean
     * returns false.
     */
    private boolean isEditMode() {
        return getArguments().getBoolean("edit_mode");
    }

    /**
     * An empty query clears the custom-version state and shows the full list at once; any other
     * query is searched asynchronously through SearchHelper.
     */
    private void filterVersions(@Nullable final String query) {

        if (TextUtils.isEmpty(query)) {
            addedCustomVersion = false;
            customModel = null;
            if (adapter != null) adapter.displayFilteredList(vehicles);
            return;
        }
        SearchHelper.Companion.getInstance().performAsync(vehicles, query, new SearchHelper.SearchVehicleResultCallback() {
            @Override
            public void onSuccess(ArrayList<VehicleModel> searchResultVersion) {
                // Results that arrive after the adapter is gone, or after the filter field was
                // cleared, are dropped.
                if (adapter != null && !TextUtils.isEmpty(queryFilter.getText())) {
                    // With no match, the typed query becomes a single custom row. For example,
                    // typing "GT Line" with no hits shows one "GT Line" row, and selectVersion
                    // then uses it as the trim.
                    if (searchResultVersion.isEmpty()) {
                        customModel = new VehicleModel();
                        customModel.setTrim(query);
                        searchResultVersion.add(customModel);
                        addedCustomVersion = true;
                    } else {
                        addedCustomVersion = false;
                        customModel = null;
                    }
                    adapter.displayFilteredList(searchResultVersion);
                }
            }

            @Override
            public void onError(String error) {
                // A failed search only shows a toast; the list keeps what it showed before.
                Toast.makeText(getActivity(), R.string.no_version_found, Toast.LENGTH_SHORT).show();
            }
        }, "filter_param_version");
    }

    /**
     * No edit_mode flag is set, so payload stays null until a version is picked.
     */
    public static AutoVersionFragment newInstance(String categoryId,
                                                  int specializedAd,
                                                  String makerId,
                                                  String modelId) {

        AutoVersionFragment fragment = new AutoVersionFragment();
        Bundle arguments = new Bundle();
        arguments.putString(CATEGORY_ID, categoryId);
        arguments.putInt(SPECIALIZED_AD, specializedAd);
        arguments.putString("ARG_MAKER_ID", makerId);
        arguments.putString("ARG_MODEL_ID", modelId);

        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Creates an instance in edit mode, prefilled from the given payload.
     *
     * @return A new instance of fragment AutoVersionFragment.
     */
    public static AutoVersionFragment newInstanceInEditMode(VehiclePayload payload, String categoryId, int specializedAd) {
        AutoVersionFragment fragment = new AutoVersionFragment();
        Bundle args = new Bundle();
        // With a null payload, only the mode, category and specializedAd arguments are set.
        if (payload != null) {
            args.putString("model", payload.modelName);
            args.putString("maker", payload.modelMakeId);
            // The model and maker ids take the names from the payload, and onCreate passes these
            // values on to the version fetch.
            args.putString("ARG_MODEL_ID", payload.modelName);
            args.putString("ARG_MAKER_ID", payload.modelMakeId);
            args.putInt("year", payload.modelYear);
            args.putFloat("milage", payload.mileage);
            args.putString("fuel", payload.modelEngineFuel);
            args.putString("transmission", payload.modelTransmissionType);
            args.putInt("seats", payload.modelSeats);
            args.putString("version", payload.modelTrim);

        }
        // Set whether or not payload was null, so isEditMode is true for every instance made here.
        args.putBoolean("edit_mode", true);
        args.putString(CATEGORY_ID, categoryId);
        args.putInt(SPECIALIZED_AD, specializedAd);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Otherwise the first vehicle whose trim equals trim wins, and only its non-empty fields are
     * copied. If nothing matches, payload stays as it was, which may be null, and that is still
     * reported.
     */
    final void selectVersion(String trim) {
        // A custom version takes its trim from customModel, whatever trim says.
        if (addedCustomVersion && customModel != null) {
            payload = new VehiclePayload();
            payload.modelTrim = customModel.getTrim();
        } else {

            for (VehicleModel vehicle : vehicles) {
                if (vehicle.getTrim().equals(trim)) {
                    payload = new VehiclePayload();
                    payload.modelTrim = vehicle.getTrim();
                    if (!TextUtils.isEmpty(vehicle.getBody())) {
                        payload.modelBody = vehicle.getBody();
                    }
                    if (!TextUtils.isEmpty(vehicle.getEngineFuel())) {
                        payload.modelEngineFuel = vehicle.getEngineFuel();
                    }
                    if (vehicle.getSeats() != null) {
                        payload.modelSeats = vehicle.getSeats();
                    }
                    if (!TextUtils.isEmpty(vehicle.getTransmissionType())) {
                        payload.modelTransmissionType = vehicle.getTransmissionType();
                    }

                    break;
                }
            }
        }
        stepInteraction.onVersionSelected(payload);


    }

    /**
     * The adapter wraps the same vehicles list that onVehicleInfoLoaded fills; loadData runs last,
     * so the fetch starts only once the list is bound.
     */
    private void setupList() {

        LinearLayoutManager linearLayoutManagerVertical =
                new LinearLayoutManager(getActivity());

        makerList.setLayoutManager(linearLayoutManagerVertical);

        makerList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManagerVertical) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Logger.e("load more called");
            }
        });

        LogUtils.LOGD(AutoVersionFragment.TAG, "!!!!!!!!!!!!!!!!!!!!! Load car models");
        // Built in VERSION mode, so taps come back to onVehiculeSelected with that mode.
        adapter = new AutoInfolListAdapter(vehicles, getActivity(), this, 101, AutoInfolListAdapter.VERSION);
        makerList.setAdapter(adapter);
        loadData();
    }

    /**
     * afterTextChanged also fires on setText, so filling the field from code filters too.
     */
    private void setupFilter() {

        queryFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterVersions(s.toString());
            }
        });
    }

    /**
     * queryFilter and makerList are looked up before setupFilter and setupList use them.
     */
    private void bindViews(View root) {
        progressBar = root.findViewById(R.id.progress_bar);
        scrollView = root.findViewById(R.id.scrollView);

        toolbar = root.findViewById(R.id.toolbar);
        toolbar.setTitle(getContext().getResources().getString(R.string.title_complementary_details));
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the dialog without sending a payload to stepInteraction.
                getDialog().cancel();
            }
        });
        toolbar.inflateMenu(R.menu.select_fragment_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_next) {
                    // In edit mode the payload from the arguments has no trim, so next shows this
                    // toast until a version is picked.
                    if (payload == null || TextUtils.isEmpty(payload.modelTrim)) {
                        Toast.makeText(getContext(),
                                getContext().getResources().getString(R.string.toast_pick_model_version),
                                Toast.LENGTH_SHORT
                        ).show();
                    } else {
                        // At step 0 this enters the seats scene and selects the same trim again;
                        // at later steps it moves on.
                        advanceStep(payload.modelTrim);
                    }
                    return true;
                }
                return false;
            }
        });

        queryFilter = root.findViewById(R.id.query_filter);
        queryFilter.setHint(getContext().getResources().getString(R.string.publish_ad_version));
        makerList = root.findViewById(R.id.maker_list);

        setupFilter();
        setupList();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment that implements the interface wins over the activity; if neither does,
        // attaching fails.
        if (getParentFragment() != null && getParentFragment() instanceof VehiclePayload.VehicleStepInteraction) {
            stepInteraction = (VehiclePayload.VehicleStepInteraction) getParentFragment();
        } else if (getActivity() instanceof VehiclePayload.VehicleStepInteraction) {
            stepInteraction = (VehiclePayload.VehicleStepInteraction) getActivity();
        } else {
            throw new RuntimeException("Caller must implement " +
                    "CategoryPickerInteraction");
        }
    }

    @Override
    public void onCarMakerFailed(int errorCode) {
        // Skips the toast and the progress update when the fragment has no activity or its views
        // are not bound.
        if (getActivity() != null && progressBar != null) {
            Toast.makeText(getActivity(),
                    CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.toast_error_edit_maker_manually),
                    Toast.LENGTH_SHORT
            ).show();
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These values feed loadData; step restarts at 0 for each new fragment.
        specializedAd = getArguments().getInt(SPECIALIZED_AD);
        modelId = getArguments().getString("ARG_MODEL_ID");
        makerId = getArguments().getString("ARG_MAKER_ID");
        step = 0;
        UIUtils.showKeyboard(getActivity());
        vehicles = new ArrayList<>();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must run before the dialog's content is set, which is why it sits in onCreateDialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationRight;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_car_maker, container, false);

        sceneRoot = root.findViewById(R.id.scene_root);

        formQueryFilterScene = Scene.getSceneForLayout(sceneRoot, R.layout.form_query_filter_scene, getActivity());
        seatsScene = Scene.getSceneForLayout(sceneRoot, R.layout.form_seats_scene, getActivity());
        gearScene = Scene.getSceneForLayout(sceneRoot, R.layout.form_gear_scene, getActivity());
        fuelScene = Scene.getSceneForLayout(sceneRoot, R.layout.form_fuel_scene, getActivity());

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Makes the dialog fill the screen with a white background.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        // Registered only between onStart and onStop, so bus events are not received while
        // stopped.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onVehicleInfoLoaded(List<? extends VehicleModelAccessor> vehicleModelAccessors) {
        // Entries are appended without clearing vehicles, and each one is cast to VehicleModel.
        progressBar.setVisibility(View.GONE);

        for (VehicleModelAccessor vehicle : vehicleModelAccessors) {
            if (!TextUtils.isEmpty(vehicle.getTrim())) {
                vehicles.add((VehicleModel) vehicle);
            }
        }
        adapter.setData(vehicles);
        // In edit mode, the filter is prefilled with the stored version. Setting the text also fires the
        // TextWatcher, so filtering runs on it as well as in the call below.
        if (isEditMode()) {
            String version = getArguments().getString("version");
            if (!TextUtils.isEmpty(version)) {
                queryFilter.setText(version);
                filterVersions(version);
            }
        }
    }

    @Override
    public void onVehiculeSelected(String vehicleItem, int vehicleMode) {

        // Only taps made in VERSION mode move the flow on.
        if (vehicleMode == AutoInfolListAdapter.VERSION) {
            advanceStep(vehicleItem);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the payload before the views are bound, so toolbar and scene code that reads it
        // can see maker, model and year.
        if (isEditMode()) {
            initPayloadFromArguments();
        }
        bindViews(view);
    }


    @Override
    public void setLoading(boolean isLoading) {
        // Called by the presenter to show or hide the loading indicator.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    interface MyScene {

    }

}
