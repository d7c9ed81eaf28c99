/*
 * Shows a full-screen list of model years for the maker and model passed in its arguments, lets
 * the user filter it by typing, and reports the chosen year. When its view is created it rebuilds
 * the payload from the arguments, wires the search box and list, and asks an AutoYearStepPresenter
 * for years by vehicle type. The presenter calls back setLoading, onModelYearsLoaded or
 * onModelYearFailed. A tapped year or the validate button hands the payload to the parent fragment
 * or activity found in onAttach, posts a DismissEvent and an EditBasicStepsEvent on the bus, and
 * closes the dialog.
 */
package com.norlelin.paladin.coinafrique.postad.autosteps.autoyearstep;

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
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.EventRepository;
import com.norlelin.paladin.coinafrique.InjectionV2;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider;
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker;
import com.norlelin.paladin.coinafrique.data.entity.ModelYear;
import com.norlelin.paladin.coinafrique.postad.autosteps.VehiclePayload;
import com.norlelin.paladin.coinafrique.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Full-screen dialog that lets the user pick or type the year of a vehicle model.
 */
public class AutoYearStepFragment extends DialogFragment implements
        AutoYearListAdapter.VehicleYearClickListener,
        AutoYearStepContract.View{

    public final static String TAG = LogUtils.makeLogTag(AutoYearStepFragment.class.getSimpleName().toUpperCase());


    public static final String SPECIALIZED_AD = "specialized_ad";

    public static final String CATEGORY_ID = "category_id";

    ProgressBar progressBar;
    RecyclerView yearList;

    EditText yearInput;


    /**
     * Full list of loaded years as strings, or null until the first load. The adapter may show a
     * filtered subset, but filtering and click lookup both use this list.
     */
    List<String> years;

    AutoYearListAdapter adapter;


    VehiclePayload payload;

    private int vehicleType;

    private AutoYearStepContract.Interactions interactions;

    private VehiclePayload.VehicleStepInteraction stepInteraction;

    /**
     * Set by filterYears when the typed text matches no loaded year. typedYear then holds that
     * text, and onYearClicked uses it instead of looking up the tapped year.
     */
    private boolean customYear = false;
    private String typedYear;


    public AutoYearStepFragment() {
        // Required empty public constructor
    }


    /**
     * Rebuilds the payload from the arguments. getInt returns 0 when no year was stored, as with
     * newInstance. Must run before initViews, which reads the maker and model.
     */
    private void readArguments(){
        payload = new VehiclePayload();
        payload.modelMakeId = getArguments().getString("maker");
        payload.modelName = getArguments().getString("model");
        payload.modelYear = getArguments().getInt("year");
    }

    /**
     * Keeps the years whose text starts with the query, ignoring case. With years 2019, 2018 and
     * 2010, the query "201" keeps all three and "2018" keeps one. "2015" matches none, so the list
     * holds only "2015" and is marked as a custom year. An empty query returns the full list, and
     * null is returned before any years have loaded.
     */
    private List<String> filterYears(String query){
        if (years == null) return null;
        if (!(TextUtils.isEmpty(query))) {
            List<String> filtredYears = new ArrayList<>();
            for (String year : years) {
                if (year.toLowerCase().startsWith(query.toLowerCase())) {
                    filtredYears.add(year);
                }
            }
            if (filtredYears.isEmpty()){//there is no match for the typed year, just return this year
                typedYear = query;
                filtredYears.add(query);
                customYear = true;
            } else {
                customYear = false;
                typedYear = null;
            }
            return filtredYears;

        }else{
            customYear = false;
            typedYear = null;
        }
        return years;
    }

    /**
     * Bundle.getBoolean returns false when the key is absent, so only fragments built by
     * newInstanceInEditMode are in edit mode.
     */
    private  boolean isEditMode(){
        return getArguments().getBoolean("edit_mode");
    }


    private void setupList() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        yearList.setLayoutManager(layoutManager);

        // The adapter starts with the current years, normally null, so it shows nothing until data
        // loads.
        adapter = new AutoYearListAdapter(years, getActivity(), this);


        yearList.setAdapter(adapter);
        yearList.setNestedScrollingEnabled(false);

        // Loading starts here, so progressBar and payload must already be set.
        loadData();

    }

    private void setupSearch(){
        yearInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is added before setupList creates the adapter, hence the null check.
                if (adapter != null)
                    adapter.setDatat(filterYears(s.toString()));
            }
        });
    }



    private void initViews(View view){
        progressBar = view.findViewById(R.id.progress_bar);
        yearInput = view.findViewById(R.id.year);
        setupSearch();
        // Upper-cases the maker id and joins it to the model name; maker "bmw" and model "X5" give
        // "BMW X5".
        String makerModelTitleText = payload.modelMakeId.toUpperCase()+" "+payload.modelName;

        yearList = view.findViewById(R.id.year_list);
        setupList();


        TextView title = view.findViewById(R.id.title);
        title.setText(makerModelTitleText);

        View backBtn = view.findViewById(R.id.back);
        View validBtn = view.findViewById(R.id.valid_dialog);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });

        validBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validating without picking a year clears the year, then follows the same
                // hand-off as onYearClicked.
                payload.modelYear = null;
                stepInteraction.onCarModelSelected(payload);
                BusProvider.getInstance().post(new EventRepository.DismissEvent());
                BusProvider.getInstance().post(new EditBasicStepsEvent(payload));
                dismiss();
            }
        });

    }

    private void loadData() {
        // Creates a new presenter on each call and picks the repository query by the vehicleType
        // read in onCreate.
        interactions = new AutoYearStepPresenter(InjectionV2.INSTANCE.provideVehicleRepository(), this);

        // 100: car, 102: motorbike, 101: lorry
        if (vehicleType == 100) {
            interactions.getCarYearsForModel(payload.modelMakeId, payload.modelName);
        } else if(vehicleType == 102){
            interactions.getMotorbikeYearsForModel(payload.modelMakeId, payload.modelName);
        } else if(vehicleType == 101){
            interactions.getCamionYearsForModel(payload.modelMakeId, payload.modelName);
        }
        else{
            // For any other type nothing is requested, so the spinner is hidden here instead of by
            // the presenter.
            progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the maker, model, category id and vehicle type. No year or edit flag is stored, so
     * the year reads back as 0 and edit mode stays off.
     */
    public static AutoYearStepFragment newInstance(VehiclePayload payload, String categoryId, int vehicleType) {
        AutoYearStepFragment fragment = new AutoYearStepFragment();
        Bundle args = new Bundle();
        args.putString("maker", payload.modelMakeId);
        args.putString("model", payload.modelName);
        args.putString(AutoYearStepFragment.CATEGORY_ID, categoryId);
        args.putInt(SPECIALIZED_AD, vehicleType);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Copies the whole payload when one is given, but readArguments reads back only the maker,
     * model and year. The edit flag makes onModelYearsLoaded prefill the search box and filter by
     * the stored year.
     */
    public static AutoYearStepFragment newInstanceInEditMode(VehiclePayload payload, String categoryId, int vehicleType) {
        AutoYearStepFragment fragment = new AutoYearStepFragment();
        Bundle args = new Bundle();
        if (payload != null){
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
        args.putString(AutoYearStepFragment.CATEGORY_ID, categoryId);
        args.putInt(SPECIALIZED_AD, vehicleType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment takes priority over the activity as the receiver of the chosen
        // payload. Attaching to neither fails at once.
        if (getParentFragment() != null && getParentFragment() instanceof  VehiclePayload.VehicleStepInteraction){
            stepInteraction =(VehiclePayload.VehicleStepInteraction) getParentFragment();
        } else if (getActivity() instanceof VehiclePayload.VehicleStepInteraction){
            stepInteraction = (VehiclePayload.VehicleStepInteraction) getActivity();
        }
        else{
            throw new RuntimeException("Caller must implement CarModelStepInteraction");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalyticsTracker.getInstance().logPageViewEvent("publication_auto_anne_liste");

        // Read before the view exists so that loadData can branch on it. A missing value reads as
        // 0, which requests nothing.
        vehicleType = getArguments().getInt(SPECIALIZED_AD);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // requestFeature must be called before the dialog's content is set, so it happens here
        // rather than later.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationRight;

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_car_year, container, false);
    }

    @Override
    public void onModelYearFailed(int errorCode) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.generic_error_msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onModelYearsLoaded(List<ModelYear> models) {

        // Replaces the full list on each load and drops years of 0. Models with years 2019, 0 and
        // 2015 show as "2019" and "2015".
        years = new ArrayList<>();
        for (ModelYear model : models) {
            int year = model.modelYear;
            if (year != 0)
                years.add(String.valueOf(year));
        }
        progressBar.setVisibility(View.GONE);

        adapter.setDatat(years);

        // In edit mode the stored year is written into the search box and the list is filtered to
        // it. A year absent from the results therefore becomes a custom year.
        if (isEditMode()) {
            yearInput.setText(String.valueOf(payload.modelYear));
            if (adapter != null)
                adapter.setDatat(filterYears(String.valueOf(payload.modelYear)));

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Stretches the dialog window to fill the screen on a white background each time the
        // fragment starts.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        // The bus registration lasts only from onStart to onStop, and the two calls must stay
        // paired.
        BusProvider.getInstance().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // readArguments must come before initViews, since initViews reads the payload and starts
        // loading.
        readArguments();
        initViews(view);

    }
    @Override
    public void onYearClicked(String year) {
        // A custom year is parsed from typedYear, whichever row was tapped. Otherwise the tapped
        // text is looked up in the full list and parsed.
        if (customYear && !TextUtils.isEmpty(typedYear)) {
            payload.modelYear = Integer.parseInt(typedYear);
        } else {
            Iterator<String> iterator = years.iterator();
            while (iterator.hasNext()) {
                String yearString = iterator.next();
                if (yearString.equals(year)) {
                    payload.modelYear = Integer.parseInt(yearString);
                    break;
                }

            }
        }

        // The parent is told first, then both bus events are posted, and only then is the dialog
        // dismissed.
        stepInteraction.onCarModelSelected(payload);
        BusProvider.getInstance().post(new EventRepository.DismissEvent());
        BusProvider.getInstance().post(new EditBasicStepsEvent(payload));
        dismiss();
    }

    @Override
    public void setLoading(boolean loading) {
        // Driven by the presenter, which turns it on before each request and off after each result
        // or failure.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Bus event that carries the payload after a year is chosen or validated. As an inner class,
     * each instance holds a reference to the fragment.
     */
    public class EditBasicStepsEvent{
        public VehiclePayload payload;

        public EditBasicStepsEvent(VehiclePayload payload) {
            this.payload = payload;
        }

        public VehiclePayload getPayload() {
            return payload;
        }

        public void setPayload(VehiclePayload payload) {
            this.payload = payload;
        }
    }
}
