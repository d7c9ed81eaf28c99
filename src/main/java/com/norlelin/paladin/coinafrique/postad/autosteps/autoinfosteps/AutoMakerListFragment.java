/*
 * Shows a full-screen dialog where the user picks a vehicle maker from a list, narrows it by
 * typing, and hands the chosen maker to the host's step flow. onCreate reads the ad type from the
 * arguments. View creation wires the filter field and the list, and setupList ends by asking an
 * AutoInfoStepsPresenter for makers of that type, which answers through setLoading,
 * onVehicleInfoLoaded or onCarMakerFailed. Typing runs an asynchronous search over the loaded list
 * and swaps the adapter's rows, while a row tap goes through onVehiculeSelected to
 * proceedWithMaker, which builds a VehiclePayload and calls the listener found in onAttach. An
 * event-bus registration held between onStart and onStop lets a DismissEvent close the dialog.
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

import androidx.annotation.Nullable;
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
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.UIUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Serves both as the presenter's view and as the adapter's click listener, so loaded data and row
 * taps both call back into this one instance.
 */
public class AutoMakerListFragment extends DialogFragment implements AutoInfoStepsContract.View,
        AutoInfolListAdapter.VehicleClickListener {

    public final static String TAG = LogUtils.makeLogTag(AutoMakerListFragment.class.getSimpleName().toUpperCase());
    /**
     * Set in onAttach from the parent fragment when it implements the interface, otherwise from
     * the activity; proceedWithMaker calls it without a null check.
     */
    private VehiclePayload.VehicleStepInteraction stepListener;
    private EditText makerFilterInput;
    private ProgressBar progressBar;
    private RecyclerView makerList;
    /**
     * Starts empty in onCreate so the adapter built in setupList has a list before data arrives;
     * onVehicleInfoLoaded replaces it with the loaded makers plus any label rows, and the filter
     * searches this list.
     */
    private List<? extends VehicleModelAccessor> vehicleMakers;
    private AutoInfolListAdapter adapter;
    /**
     * Read from the specialized_ad argument; loadData maps 100 to cars, 102 to motorbikes and 101
     * to lorries, and any other value, including 0 when the key is absent, loads nothing.
     */
    private int specializedAdType;
    private boolean hasSelectedMaker = false;
    private VehicleModel selectedModel;
    /**
     * Null until edit mode fills it from the arguments or a tap matches a maker; proceedWithMaker
     * only reports a step while it is non-null.
     */
    private VehiclePayload payload;

    /**
     * Called only in edit mode; the maker, model and year keys go into a fresh payload, and a
     * missing year reads as 0.
     */
    private void initPayloadFromArguments(){
        payload = new VehiclePayload();
        Bundle bundle = getArguments();
        if (bundle != null) {
            payload.modelMakeId = bundle.getString("maker");
            payload.modelName = bundle.getString("model");
            payload.modelYear = bundle.getInt("year");
        }
    }

    /**
     * Looks up the tapped id in the loaded list, ignoring case, and replaces the payload with one
     * holding only that maker id, so the model and year read in edit mode are dropped. With no
     * match the old payload stays: null outside edit mode, so no step is shown, or the argument
     * payload in edit mode.
     */
    private void proceedWithMaker(String maker) {
        if (hasSelectedMaker && selectedModel != null) {
            payload = new VehiclePayload();
            payload.modelMakeId = selectedModel.getMakeId();
        }
        else {
            for (int i = 0; i < vehicleMakers.size(); i++) {
                if (maker.equalsIgnoreCase(vehicleMakers.get(i).getMakeId())) {
                    payload = new VehiclePayload();
                    payload.modelMakeId = vehicleMakers.get(i).getMakeId();
                    break;
                }
            }
        }

        // category_id comes from the arguments, so without them no step is reported at all.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both branches pass step code 100 and the category id; only the listener method
            // differs by mode.
            if (!isEditMode()) {
                if (payload != null) {
                    stepListener.showSteps(100, bundle.getString("category_id"), payload);
                }
            } else {
                if (payload != null)
                    stepListener.showStepsInEditMode(100, bundle.getString("category_id"), payload);
            }
        }
    }

    /**
     * Missing arguments or a missing edit_mode key both mean normal mode; newInstance never sets
     * the key.
     */
    private boolean isEditMode() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getBoolean("edit_mode");
        }
        return false;
    }

    private void onCloseClicked(View view) {
        // cancel rather than dismiss, so a cancel listener on the dialog also fires before it
        // closes.
        getDialog().cancel();
    }

    /**
     * A non-empty query is searched asynchronously over vehicleMakers under the filter_param_maker
     * key; an empty or null query restores the full list at once.
     */
    private void filterMakers(@Nullable String query) {
        if (!TextUtils.isEmpty(query)) {
            SearchHelper.Companion.getInstance().performAsync((List) vehicleMakers, query, new SearchHelper.SearchVehicleResultCallback() {
                @Override
                public void onError(@NotNull String errorText) {
                    // The toast uses a fixed text resource; errorText is not shown.
                    Toast.makeText(getActivity(), R.string.no_maker_found, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(@NotNull ArrayList<VehicleModel> filteredList) {
                    // Results that arrive before setupList has created the adapter, or after the
                    // filter field was cleared, are dropped.
                    if (adapter != null && !TextUtils.isEmpty(makerFilterInput.getText())) {
                        // Only a non-empty result resets the selection fields; an empty result is
                        // still handed to the adapter.
                        if (!filteredList.isEmpty()){
                            hasSelectedMaker = false;
                            selectedModel = null;
                        }
                        adapter.displayFilteredList(filteredList);
                    }
                }
            }, "filter_param_maker");
        } else {
            // Clearing the field forgets any selection before the full list is shown again.
            hasSelectedMaker = false;
            selectedModel = null;
            if (adapter != null)
                adapter.displayFilteredList(vehicleMakers);
        }
    }

    private void setupList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        makerList.setLayoutManager(linearLayoutManager);
        makerList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // No paging: the whole list comes from loadData()
            }
        });
        // The adapter is built over the empty starting list in MAKER mode with 101 passed as
        // given; loadData runs last, so the adapter exists before any result reaches
        // onVehicleInfoLoaded.
        adapter = new AutoInfolListAdapter(vehicleMakers, getActivity(), this, 101, AutoInfolListAdapter.MAKER);
        adapter.setShowIcon(true);
        makerList.setAdapter(adapter);
        loadData();
    }

    private void setupFilterWatcher() {
        makerFilterInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterMakers(s.toString());
            }
        });
    }

    private void loadData() {
        // A new presenter is made on each call with the vehicle repository and this fragment as
        // its view, so results come back through the contract methods below.
        AutoInfoStepsContract.Interactions interactions = new AutoInfoStepsPresenter(InjectionV2.INSTANCE.provideVehicleRepository(), this);
        if (specializedAdType == 100) {
            interactions.getCarMakers();
        } else if (specializedAdType == 102) {
            interactions.getMotorbikeMakers();
        } else if (specializedAdType == 101) {
            interactions.getLorryMakers();
        } else {
            // An unknown ad type requests nothing, so the spinner is hidden here because no result
            // will arrive to hide it.
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The views are looked up first because the watcher and setupList both use them, and setupList
     * starts loading.
     */
    private void bindViews(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        TextView title = view.findViewById(R.id.title);
        title.setText("Marque du véhicule");
        view.findViewById(R.id.btn_close).setOnClickListener(v -> AutoMakerListFragment.this.onCloseClicked(v));
        makerFilterInput = view.findViewById(R.id.query_filter);
        makerList = view.findViewById(R.id.maker_list);
        setupFilterWatcher();
        setupList();
    }

    public AutoMakerListFragment() {
    }

    /**
     * Stores only the category and the ad type, so fragments made here run in normal mode and
     * start with no payload.
     */
    public static AutoMakerListFragment newInstance(String categoryId, int specializedAdType) {
        AutoMakerListFragment fragment = new AutoMakerListFragment();
        Bundle args = new Bundle();
        args.putString("category_id", categoryId);
        args.putInt("specialized_ad", specializedAdType);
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
    public void onAttach(@NotNull Context context) {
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
            Toast.makeText(getActivity(), CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.toast_error_edit_maker_manually), Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalyticsTracker.getInstance().logPageViewEvent("publication_auto_marque_liste");
        Bundle bundle = getArguments();
        if (bundle != null) {
            specializedAdType = bundle.getInt("specialized_ad");
        }
        UIUtils.showKeyboard(getActivity());
        // Must be non-null before setupList builds the adapter over it.
        vehicleMakers = new ArrayList<>();
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature has to run before the dialog's content is set, which DialogFragment
            // does after onCreateDialog returns.
            window.getAttributes().windowAnimations = R.style.DialogAnimationRight;
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_car_maker, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        //Get the window of the dialog fragment
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window exists only by onStart, so it is stretched here to make the dialog a
                // full-screen white page.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            }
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
        progressBar.setVisibility(View.GONE);
        // A raw copy lets the label rows sit in the same list as the makers without changing the
        // presenter's list.
        ArrayList list = new ArrayList<>(infos);

        // With more than ten makers, label rows are added: for 25 makers, "Les plus populaires"
        // goes to index 0, the first ten makers move to 1 to 10, "Autres" lands at 11 and the
        // other fifteen follow at 12 to 26, with 11 passed as the icon index. Ten or fewer makers
        // get no labels.
        if (list.size() > 10) {
            list.add(0, new LabelVehicle("Les plus populaires"));
            list.add(11, new LabelVehicle("Autres"));
            adapter.setShowIconMaxIndex(11);
        }
        // The labelled list becomes the search source as well as the adapter data.
        vehicleMakers = list;
        adapter.setData(list);

        // In edit mode the stored maker id is typed into the filter, so the list opens narrowed to
        // it.
        if (isEditMode()) {
            makerFilterInput.setText(payload.modelMakeId);
            filterMakers(payload.modelMakeId);
        }
    }

    @Override
    public void onVehiculeSelected(String carMaker, int type) {
        // Only MAKER taps lead on; other row types are ignored.
        if (type == AutoInfolListAdapter.MAKER) {
            proceedWithMaker(carMaker);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The edit-mode payload has to exist before bindViews starts loading, because
        // onVehicleInfoLoaded reads payload.modelMakeId.
        if (isEditMode()) {
            initPayloadFromArguments();
        }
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
