/*
 * Shows a full-screen dialog listing one maker's models, filtered as the user types, and passes
 * the chosen or typed model name on to the host's step flow. Each view creation rebuilds a
 * VehiclePayload from the arguments, carrying the maker id and, in edit mode, the other stored
 * vehicle details. loadData then asks an AutoInfoStepsPresenter for that maker's models by ad
 * type, and the presenter answers through setLoading, onVehicleInfoLoaded and onCarMakerFailed. A
 * search with no hits adds a row holding the typed text, and the customModel fields remember it so
 * a tap on that row uses the free text. An event-bus registration between onStart and onStop lets
 * a DismissEvent close the dialog.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.EventRepository;
import com.norlelin.paladin.coinafrique.InjectionV2;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider;
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker;
import com.norlelin.paladin.coinafrique.data.data_accessors.VehicleModelAccessor;
import com.norlelin.paladin.coinafrique.data.entity.VehicleModel;
import com.norlelin.paladin.coinafrique.postad.autosteps.SearchHelper;
import com.norlelin.paladin.coinafrique.postad.autosteps.VehiclePayload;
import com.norlelin.paladin.coinafrique.utils.EndlessRecyclerViewScrollListener;
import com.norlelin.paladin.coinafrique.utils.UIUtils;
import com.google.firebase.database.annotations.NotNull;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the presenter's view and as the adapter's click listener, so loaded data and row
 * taps both call back into this one instance.
 */
public class AutoModelListFragment extends DialogFragment implements AutoInfoStepsContract.View,
        AutoInfolListAdapter.VehicleClickListener {

    public final static String TAG = AutoModelListFragment.class.getSimpleName().toUpperCase();
    /**
     * Argument keys shared by both factories, by onCreate and by the step calls in
     * onVehiculeSelected.
     */
    public final static String SPECIALIZED_AD = "specialized_ad";
    public final static String CATEGORY_ID = "category_id";
    EditText modelFilterInput;
    ProgressBar progressBar;
    RecyclerView modelList;
    NestedScrollView scrollContainer;
    AutoInfolListAdapter adapter;
    VehiclePayload payload;
    /**
     * Empty until the presenter answers; onVehicleInfoLoaded then replaces it with the loaded
     * list, which both the filter and the tap lookup search.
     */
    List<VehicleModel> models;
    private VehiclePayload.VehicleStepInteraction stepListener;
    private int specializedAdType;
    private AutoInfoStepsContract.Interactions interactions;
    /**
     * Holds the row made from the typed text when a search finds nothing, and customModelEntered
     * marks that this row is on show; new data, a non-empty result or an empty field resets both.
     */
    private VehicleModel customModel;
    private boolean customModelEntered = false;

    /**
     * Assumes arguments exist, which both factories ensure. Outside edit mode only the maker key
     * is present, so the strings read null and year, seats and mileage read 0.
     */
    private void initPayloadFromArguments(){
        payload = new VehiclePayload();
        Bundle bundle = getArguments();
        payload.modelMakeId = bundle.getString("maker");
        payload.modelName = bundle.getString("model");
        payload.modelYear = bundle.getInt("year");
        payload.mileage = bundle.getFloat("milage");
        payload.modelEngineFuel = bundle.getString("fuel");
        payload.modelTransmissionType = bundle.getString("transmission");
        payload.modelSeats = bundle.getInt("seats");
        payload.modelTrim = bundle.getString("version");
    }

    /**
     * Throws if the fragment has no arguments; returns false when the flag was never stored, as
     * with newInstance.
     */
    private boolean isEditMode() {
        return getArguments().getBoolean("edit_mode");
    }

    /**
     * A non-empty query is searched asynchronously over models under the filter_param_model key;
     * an empty or null query restores the full list.
     */
    private void filterModels(@Nullable String query) {
        if (!TextUtils.isEmpty(query)) {
            SearchHelper.Companion.getInstance().performAsync(models, query, new SearchHelper.SearchVehicleResultCallback() {
                @Override
                public void onError(String errorText) {
                    Toast.makeText(getActivity(), getString(R.string.toast_error_auto_model_filtering), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(@NotNull ArrayList<VehicleModel> filteredList) {
                    // Results that arrive after the field was cleared are ignored, so a late
                    // answer cannot replace the full list the empty branch restored.
                    if (adapter != null && !TextUtils.isEmpty(modelFilterInput.getText())) {
                        // No hits turns the query itself into a selectable row: typing "Corolla X"
                        // with no match shows a single row named "Corolla X".
                        if (filteredList.isEmpty()){
                            customModel = new VehicleModel();
                            customModel.setModelName(query);
                            filteredList.add(customModel);
                            customModelEntered = true;
                        }
                        else {
                            customModelEntered = false;
                            customModel = null;
                        }
                        adapter.displayFilteredList(filteredList);
                    }
                }
            }, "filter_param_model");
        } else {
            customModelEntered = false;
            customModel = null;
            if (adapter != null)
                adapter.displayFilteredList(models);
        }
    }

    private void setupList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        modelList.setLayoutManager(linearLayoutManager);
        modelList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // No paging: the whole list comes from loadData()
            }
        });
        // The adapter starts on the empty models list in MODEL mode with 100 passed as given;
        // loadData runs only after the adapter is set.
        adapter = new AutoInfolListAdapter(models, getActivity(), this, 100, AutoInfolListAdapter.MODEL);
        modelList.setAdapter(adapter);
        loadData();
    }

    private void setupFilterWatcher() {
        modelFilterInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterModels(s.toString());
            }
        });
    }

    private void bindViews(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        scrollContainer = view.findViewById(R.id.scrollView);
        TextView title = view.findViewById(R.id.title);
        title.setText("Modèle du véhicule");
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel rather than dismiss, so a cancel listener on the dialog also fires before
                // it closes.
                getDialog().cancel();
            }
        });
        modelFilterInput = view.findViewById(R.id.query_filter);
        modelFilterInput.setHint(getString(R.string.publish_ad_model_type));
        modelList = view.findViewById(R.id.maker_list);
        setupFilterWatcher();
        setupList();
    }

    /**
     * The payload's maker id decides whose models are fetched; 100, 102 and 101 pick cars,
     * motorbikes and lorries, and any other type only hides the spinner.
     */
    private void loadData() {
        interactions = new AutoInfoStepsPresenter(InjectionV2.INSTANCE.provideVehicleRepository(), this);
        if (specializedAdType == 100) {
            interactions.getCarModelsByMaker(payload.modelMakeId);
        } else if (specializedAdType == 102) {
            interactions.getMotorbikeModelsByMaker(payload.modelMakeId);
        } else if (specializedAdType == 101) {
            interactions.getLorryModelsByMaker(payload.modelMakeId);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public AutoModelListFragment() {
    }

    /**
     * Only the maker id is taken from the payload, so selection starts without any of the
     * edit-mode details.
     */
    public static AutoModelListFragment newInstance(VehiclePayload payload, String categoryId, int specializedAdType) {
        AutoModelListFragment fragment = new AutoModelListFragment();
        Bundle args = new Bundle();
        args.putString("maker", payload.modelMakeId);
        args.putString(CATEGORY_ID, categoryId);
        args.putInt(SPECIALIZED_AD, specializedAdType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The edit flag is set even for a null payload, which leaves the maker null. All the values
     * stored here are read back by initPayloadFromArguments.
     */
    public static AutoModelListFragment newInstanceInEditMode(VehiclePayload payload, String categoryId, int specializedAdType) {
        AutoModelListFragment fragment = new AutoModelListFragment();
        Bundle args = new Bundle();
        if (payload != null) {
            args.putString("model", payload.modelName);
            args.putString("maker", payload.modelMakeId);
            args.putInt("year", payload.modelYear);
            args.putFloat("milage", payload.mileage);
            args.putString("fuel", payload.modelEngineFuel);
            args.putString("transmission", payload.modelTransmissionType);
            args.putInt("seats", payload.modelSeats);
            args.putString("version", payload.modelTrim);
        }
        args.putBoolean("edit_mode", true);
        args.putString(CATEGORY_ID, categoryId);
        args.putInt(SPECIALIZED_AD, specializedAdType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delivered only while registered between onStart and onStop; any non-null event closes the
     * dialog.
     */
    @Subscribe
    public void onDismissEvent(EventRepository.DismissEvent dismissEvent) {
        if (dismissEvent != null) {
            dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment takes precedence over the activity; if neither implements the
        // interface, attaching fails at once instead of on the first tap.
        if (getParentFragment() != null && getParentFragment() instanceof VehiclePayload.VehicleStepInteraction) {
            stepListener = (VehiclePayload.VehicleStepInteraction) getParentFragment();
        } else if (getActivity() instanceof VehiclePayload.VehicleStepInteraction) {
            stepListener = (VehiclePayload.VehicleStepInteraction) getActivity();
        } else {
            throw new RuntimeException("Caller must implement VehicleStepInteraction");
        }
    }

    @Override
    public void onCarMakerFailed(int code) {
        // Skips the toast when the fragment is detached or its views are not bound yet.
        if (getActivity() != null && progressBar != null) {
            Toast.makeText(getActivity(), CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.toast_error_edit_model_manually), Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalyticsTracker.getInstance().logPageViewEvent("publication_auto_modele_liste");
        // Arguments must be present here; a missing type reads as 0, which loadData treats as
        // nothing to load.
        specializedAdType = getArguments().getInt(SPECIALIZED_AD);
        UIUtils.showKeyboard(getActivity());
        // Must be non-null before setupList builds the adapter over it.
        models = new ArrayList<>();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature is requested before DialogFragment sets the content, which happens
        // after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationRight;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_car_model, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        //Get the window of the dialog fragment
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window exists only by onStart, so it is stretched here to make the dialog a
            // full-screen white page.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onVehicleInfoLoaded(List<? extends VehicleModelAccessor> infos) {
        Logger.e("MODEL LIST SIZE : " + infos.size());
        progressBar.setVisibility(View.GONE);
        // The loaded list is kept as given, without label rows, and any typed-in row is forgotten
        // because the list it replaced is gone.
        models = (List<VehicleModel>) infos;
        customModelEntered = false;
        customModel = null;
        adapter.setData(infos);

        // In edit mode the stored model name is typed into the filter, so the list opens narrowed
        // to it, or to a typed-in row when the name is not among the loaded models.
        if (isEditMode()) {
            Logger.e("in edit mode");
            modelFilterInput.setText(payload.modelName);
            filterModels(payload.modelName);
        }
    }

    @Override
    public void onVehiculeSelected(String model, int type) {
        if (type == AutoInfolListAdapter.MODEL) {
            // A typed-in row wins over the tapped name, since its text is not a loaded model.
            if (customModelEntered && customModel != null){
                // If customModel is not null, it's a new model the user entered
                payload.modelName = customModel.getModelName();
            }
            else {
                // The tapped name must match a loaded model exactly, case included; with no match
                // the payload keeps its previous model name, which is null outside edit mode.
                for (VehicleModel vehicleModel : models) {
                    if (vehicleModel.getModelName().equals(model)) {
                        payload.modelName = vehicleModel.getModelName();
                        break;
                    }
                }
            }
            // The payload still holds every field read from the arguments, so in edit mode
            // mileage, fuel, seats and the rest go on unchanged with step code 102.
            if (!isEditMode()) {
                if (payload != null) {
                    stepListener.showSteps(102, getArguments().getString(CATEGORY_ID), payload);
                }
            } else {
                if (payload != null)
                    stepListener.showStepsInEditMode(102, getArguments().getString(CATEGORY_ID), payload);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before bindViews, because setupList calls loadData, which reads
        // payload.modelMakeId.
        initPayloadFromArguments();
        bindViews(view);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
