/*
 * Runs a full-screen dialog that walks the user through real-estate ad details, one transition
 * Scene per step, and returns the filled ImmoPayload with the chosen locality to a host
 * implementing ImmoStepsInteraction. The factory arguments pick search, single-step or multi-step
 * mode, the start scene and a specialized-ad code, and goToNextStep routes that code to one of
 * three transition chains. Each scene's enter action looks up its freshly inflated views and
 * records currentScene, and most exit actions copy typed text into the payload. Localities come
 * from a Koin-provided ImmoStepsContract.Interactions, which calls back into the View methods
 * here.
 */
package com.norlelin.paladin.coinafrique.postad.immosteps;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider;
import com.norlelin.paladin.coinafrique.data.data_accessors.LocalityAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Locality;
import com.norlelin.paladin.coinafrique.data.proxymodels.ProxyChildLocality;
import com.norlelin.paladin.coinafrique.data.proxymodels.ProxyLocality;
import com.norlelin.paladin.coinafrique.shared.localitypicker.LocalityClickListener;
import com.norlelin.paladin.coinafrique.shared.localitypicker.LocalityListAdapter;
import com.norlelin.paladin.coinafrique.shared.localitypicker.LocalityWrapper;
import com.norlelin.paladin.coinafrique.utils.AdaptersProvider;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.UIUtils;
import com.norlelin.paladin.coinafrique.widget.NonScrollExpandableListView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.java.KoinJavaComponent;

public class ImmoStepsFragment extends DialogFragment implements ImmoStepsContract.View, LocalityClickListener
{
    private static final String logTag = LogUtils.makeLogTag(ImmoStepsFragment.class);

    /**
     * Argument flags read once in onCreate; they all stay false when the fragment has no
     * arguments.
     */
    private boolean searchMode;
    private boolean singleStep;
    private boolean userLocation;

    private ExpandableListView localityList;
    private EditText showerField, allRoomField, surfaceField;
    private ImmoStepsInteraction listener;
    /**
     * Created anew in each onCreate and filled step by step; nothing in it is written to the saved
     * state.
     */
    private @NonNull ImmoPayload payload;
    /**
     * Set by each scene's enter action, or from startScene in onCreate, and read by the transition
     * handlers to pick the next scene; holds MySCENE values.
     */
    private int currentScene;

    private int startScene;
    /**
     * Ad code from the arguments: 200, 201 and 204 follow the generic chain, 202 the surface chain
     * and 203 the offer chain; 202 also switches the surface unit list.
     */
    private int specializedAd;

    /**
     * Null until a locality is chosen, either loaded from the repository through onLocalityLoaded
     * or built from a clicked child.
     */
    private LocalityAccessor selectedLocality;

    /**
     * Scenes are built only outside search mode, so these stay null in search mode.
     */
    private Scene localityScene;
    private Scene showerScene;
    private Scene allRoomScene;
    private Scene surfaceScene;
    private Scene offerTypeScene;

    private ViewGroup sceneRoot;

    /**
     * Found in bindLocalityList; updateProgress relies on it being set, so presenter requests must
     * come after that binding.
     */
    private ProgressBar progressBar;
    private LocalityListAdapter localityAdapter;
    private Spinner surfaceUnitSpinner;
    private ArrayAdapter<CharSequence> surfaceUnitAdapter;
    private ListView offerTypeList;
    private AdaptersProvider.SingleChoiceListAdapter offerTypeAdapter;


    /**
     * Resolved by loadData; onLocalityClicked uses it, which works because locality clicks can
     * only happen after bindLocalityList has called loadData.
     */
    private ImmoStepsContract.Interactions interactions;

    /**
     * Advances the step for the Done, Next and Search keyboard actions and returns true, so the
     * keyboard does not apply its own handling; other actions return false and keep the default
     * behaviour.
     */
    private TextView.OnEditorActionListener editorActionListener = (v, actionId, event) ->
    {
        if ((actionId == EditorInfo.IME_ACTION_DONE)
                || (actionId == EditorInfo.IME_ACTION_NEXT)
                || (actionId == EditorInfo.IME_ACTION_SEARCH))
        {
            goToNextStep();
            return true;
        } else {
            return false;
        }
    };

    /**
     * Implemented by the parent fragment or the activity, as checked in onAttach; the locality
     * passed to it may be null when none was chosen.
     */
    public interface ImmoStepsInteraction
    {
        void onFinished(ImmoPayload payload, LocalityAccessor locality);
    }

    //====================================================================================================
    // Interactions part
    //====================================================================================================

    private void onRetryNetwork(View v)
    {
        // Retrying resolves the presenter again and requests the whole locality list again.
        loadData();
    }

    private void onRetryLoad(View v)
    {
        loadData();
    }

    //====================================================================================================
    // Generic steps interactions part
    //====================================================================================================

    // AllRoom callbacks
    //----------------------------------------------------------------------------------------------------

    private void onAllRoomEntered()
    {
        currentScene = MySCENE.SCENE_ROOMS;
        // Looked up on every entry because entering a layout-based Scene inflates its layout again
        // into sceneRoot, so views from an earlier visit are gone.
        allRoomField = sceneRoot.findViewById(R.id.total_pieces);
        allRoomField.setOnEditorActionListener(editorActionListener);
        // Only this step opens the soft keyboard explicitly; the shower and surface steps just
        // request focus.
        UIUtils.showKeyboard(allRoomField.getContext());
        allRoomField.requestFocus();
    }

    private void onAllRoomExited()
    {
        // Runs when the scene is left. An empty field leaves all_room unchanged (0 by default),
        // and text that is not a whole number makes Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(allRoomField.getText()))
            payload.all_room = Integer.parseInt(allRoomField.getText().toString());
    }


    // Locality callbacks
    //----------------------------------------------------------------------------------------------------

    private void onLocalityEntered()
    {
        currentScene = MySCENE.SCENE_LOCALITY;
        // sceneRoot now holds the freshly inflated locality layout, so the list, header and
        // progress bar are looked up inside it.
        bindLocalityList(sceneRoot);
    }

    // Ofer type callbacks
    //----------------------------------------------------------------------------------------------------

    private void onOfferTypeSelected(String[] data, AdapterView<?> parent, View view, int position, long id)
    {
        // Stores the label text itself, for example the second entry of immo_type_offer when
        // position is 1, and moves on at once, so this step needs no Next action.
        payload.type_good = data[position];
        goToNextStep();
    }

    private void onOfferTypeEntered()
    {
        currentScene = MySCENE.SCENE_OFFER;
        offerTypeList = sceneRoot.findViewById(R.id.list_offer_type);
        offerTypeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The resource array is copied into a list for the single-choice adapter, while the click
        // handler keeps the original array to map a position back to its label.
        String[] offerData = getContext().getResources().getStringArray(R.array.immo_type_offer);
        ArrayList<String> listData = new ArrayList<>();
        for(String offer: offerData){listData.add(offer);}
        offerTypeAdapter = new AdaptersProvider.SingleChoiceListAdapter(getContext(), listData);
        offerTypeList.setAdapter(offerTypeAdapter);
        offerTypeList.setOnItemClickListener((parent, view, position, id) ->
                onOfferTypeSelected(offerData, parent, view, position, id));
    }


    // Shower callbacks
    //----------------------------------------------------------------------------------------------------

    private void onShowerEntered()
    {
        currentScene = MySCENE.SCENE_SHOWER;
        showerField = sceneRoot.findViewById(R.id.shower);
        showerField.setOnEditorActionListener(editorActionListener);
        showerField.requestFocus();
    }

    private void onShowerExited()
    {
        // Same rule as all_room: empty text keeps the previous value, and non-numeric text throws.
        if (!TextUtils.isEmpty(showerField.getText()))
            payload.shower = Integer.parseInt(showerField.getText().toString());
    }

    // Surface callbacks
    //----------------------------------------------------------------------------------------------------

    private void onSurfaceEntered()
    {
        currentScene = MySCENE.SCENE_SURFACE;
        surfaceField = sceneRoot.findViewById(R.id.surface);
        surfaceField.setOnEditorActionListener(editorActionListener);
        surfaceUnitSpinner = sceneRoot.findViewById(R.id.surface_unit);
        // Ad code 202 uses its own unit array; every other code uses the general one.
        if (specializedAd == 202){
            surfaceUnitAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.immo_surface_unit_terrain, android.R.layout.simple_spinner_item);
        }else {
            surfaceUnitAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.immo_surface_unit, android.R.layout.simple_spinner_item);
        }
        surfaceUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        surfaceUnitSpinner.setAdapter(surfaceUnitAdapter);
        // A Spinner also reports its initial selection once it is laid out, so surface_unit
        // normally receives the first unit even if the user never opens the list.
        surfaceUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = (String)surfaceUnitSpinner.getItemAtPosition(position);
                payload.surface_unit = (String)surfaceUnitSpinner.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        surfaceField.requestFocus();
    }

    private void onSurfaceExited()
    {
        // Float.valueOf accepts decimal text, so "85.5" gives 85.5f; other text throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(surfaceField.getText()))
            payload.surface = Float.valueOf(surfaceField.getText().toString());
    }

    //====================================================================================================
    // Locality selection callbacks
    //====================================================================================================

    private boolean onLocalityGroupClicked(ExpandableListView parent, View v, int groupPosition, long id)
    {
        ProxyLocality locality = (ProxyLocality) localityAdapter.getGroup(groupPosition);

        // A group without children is a final choice and is resolved through the repository;
        // returning true stops the list from trying to expand it.
        if (locality.childs.size() == 0)
        {
            onLocalityClicked(locality.id);
            return true;
        }
        else
        {
            // Locality has childs, display dropdown (default behaviour)
            return false;
        }
    }

    private boolean onLocalityChildSelected(ExpandableListView parent, View v, int groupPosition, int childPosition, long l)
    {
        // The child is turned into a Locality directly in onChildLocalityClicked, without a
        // repository request; returning true marks the click as handled.
        ProxyChildLocality locality = (ProxyChildLocality) localityAdapter.getChild(groupPosition, childPosition);
        LogUtils.LOGD(logTag, "setOnChildClickListener: locality name = " + locality.nom);

        onChildLocalityClicked(locality, groupPosition);
        return true;
    }

    //====================================================================================================
    // Menu actions
    //====================================================================================================

    private void onCloseClicked(View v)
    {
        // Cancelling closes the dialog without calling onFinished, so the host receives no
        // payload.
        getDialog().cancel();
    }

    private boolean onMenuItemSelected(MenuItem item)
    {
        // Same path as the keyboard actions; this toolbar menu is inflated only outside search
        // mode.
        if (item.getItemId() == R.id.action_next)
        {
            goToNextStep();
            return true;
        }

        return false;
    }

    //====================================================================================================
    // Steps scenes
    //====================================================================================================

    private void bindAllRoomScene()
    {
        // Actions must be registered before TransitionManager.go, so that the enter action runs on
        // entry and the exit action runs when the next scene replaces this one.
        allRoomScene.setEnterAction(() -> onAllRoomEntered());
        allRoomScene.setExitAction(() -> onAllRoomExited());
    }

    private void bindLocalityScene()
    {
        localityScene.setEnterAction(() -> onLocalityEntered());
        // Nothing to save on exit: locality_id is written when a locality is clicked.
        localityScene.setExitAction(() -> {});
    }

    private void bindOfferTypeScene()
    {
        // No exit action is needed: type_good is stored in the click handler before the transition
        // starts.
        offerTypeScene.setEnterAction(() -> onOfferTypeEntered());
    }

    private void bindShowerScene()
    {
        showerScene.setEnterAction(() -> onShowerEntered());
        showerScene.setExitAction(() -> onShowerExited());
    }

    private void bindSurfaceScene()
    {
        surfaceScene.setEnterAction(() -> onSurfaceEntered());
        surfaceScene.setExitAction(() -> onSurfaceExited());
    }

    //====================================================================================================
    // Context sensitive data requests
    //====================================================================================================

    private void bindLocalityList(View view)
    {
        // view is the fragment's root when the dialog opens on the locality step, and sceneRoot
        // when the locality scene is entered from another step.
        NestedScrollView scrollView = view.findViewById(R.id.scrollView);
        progressBar = view.findViewById(2131363301);

        TextView headerText = view.findViewById(R.id.header_text);

        if (userLocation)
            headerText.setText(CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.title_ou_etes_vous));

        // Forbid nested scroll
        scrollView.setNestedScrollingEnabled(false);

        // The outer NestedScrollView does the scrolling with nested scrolling turned off, and the
        // list is cast to the non-scrolling subclass, so the layout has to provide that widget.
        localityList = (NonScrollExpandableListView) view.findViewById(R.id.locality_list);
        localityList.setOnGroupClickListener((parent, v, groupPosition, id) -> onLocalityGroupClicked(parent, v, groupPosition, id));

        localityList.setOnChildClickListener((expandableListView, childView, groupPosition, childPos, l)
                -> onLocalityChildSelected(expandableListView, childView, groupPosition, childPos, l));

        // Loading starts as soon as the list is bound; results arrive in onLocalitiesLoaded or
        // onLoadLocalityFailed.
        loadData();
    }


    private void setupToolbar(View view)
    {
        Toolbar toolbar;
        toolbar = view.findViewById(com.github.dhaval2404.imagepicker.R.id.toolbar);

        // The list icon, tinted white, serves as the close button.
        Drawable icon = getResources().getDrawable(R.drawable.ic_action_list);
        DrawableCompat.setTint(icon, getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(icon);

        toolbar.setNavigationOnClickListener((v) -> onCloseClicked(v));

        // Search mode has no steps, so it gets no Next menu.
        if (!isSearchMode())
        {
            toolbar.inflateMenu(R.menu.select_fragment_menu);
            toolbar.setOnMenuItemClickListener((item -> onMenuItemSelected(item)) );
        }

        // userLocation switches the title to the place-of-residence wording instead of the
        // property details.
        toolbar.setTitle(userLocation? "Votre lieu de r\u00e9sidence" : "Details sur le bien");
    }

    //====================================================================================================
    // DATA
    //====================================================================================================

    private void loadData()
    {
        // The presenter is resolved through Koin with this fragment as its parameter, so it can
        // report back to the View methods here; the lookup runs again on every load.
        interactions = KoinJavaComponent.get(ImmoStepsContract.Interactions.class, null, () -> buildKoinParameters());
        interactions.getLocalities();
    }

    //====================================================================================================
    // Instantiation and initialization contract
    //====================================================================================================

    public static ImmoStepsFragment newInstance(final ImmoPayload payload, String category_id, int specialized_ad)
    {
        ImmoStepsFragment fragment = new ImmoStepsFragment();
        Bundle args = new Bundle();

        // payload may be null here, and only then is type_good left out. No start_scene is set, so
        // startScene reads 0, which is SCENE_LOCALITY, and the dialog opens on the locality list.
        if (payload != null)
            args.putString(ImmoPayload.Consts.TYPE_GOOD, payload.type_good);
        args.putString("category_id", category_id);
        args.putInt("specialized_ad", specialized_ad);

        fragment.setArguments(args);

        return fragment;
    }

    public static ImmoStepsFragment newInstanceInEditMode(final ImmoPayload payload, String category_id, int specialized_ad)
    {
        ImmoStepsFragment fragment = new ImmoStepsFragment();
        Bundle args = new Bundle();
        // Unlike newInstance, payload must be non-null here, since type_good is read without a
        // check.
        args.putString(ImmoPayload.Consts.TYPE_GOOD, payload.type_good);
        args.putBoolean("edit_mode", true);
        args.putString("category_id", category_id);
        args.putInt("specialized_ad", specialized_ad);

        fragment.setArguments(args);

        return fragment;
    }

    public static ImmoStepsFragment newInstanceSimple()
    {
        ImmoStepsFragment fragment = new ImmoStepsFragment();
        Bundle args = new Bundle();
        // Search mode skips scene creation and the Next menu, so only the toolbar and base layout
        // remain.
        args.putBoolean("search_mode", true);
        fragment.setArguments(args);

        return fragment;
    }

    public static ImmoStepsFragment newSingleStepInstance(int startScene, boolean userLocation)
    {
        ImmoStepsFragment fragment = new ImmoStepsFragment();
        Bundle args = new Bundle();
        // single_step makes the first goToNextStep call hand the current payload to the host and
        // dismiss, without following any chain.
        args.putInt("start_scene", startScene);
        args.putBoolean("single_step", true);
        args.putBoolean("user_location", userLocation);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Switch on specific {@code Ad} is activated and show relevant scene
     *
     * @param specialized_ad
     * Current {@code Ad}
     *
     * @param start_scene
     * Scene to start from
     *
     * */
    public static ImmoStepsFragment newStepInstance(int specialized_ad, int start_scene)
    {
        ImmoStepsFragment fragment = new ImmoStepsFragment();
        Bundle args = new Bundle();
        args.putBoolean("search_mode", false);
        args.putInt("specialized_ad", specialized_ad);
        // start_scene should be a MySCENE value; an unknown value creates the scenes but enters
        // none.
        args.putInt("start_scene", start_scene);
        fragment.setArguments(args);

        return fragment;
    }

    //====================================================================================================
    // Internals
    //====================================================================================================

    private void goToNextStep()
    {
        if (!singleStep)
        {
            LogUtils.LOGD(logTag, "goToNextStep: Specialized ad = " + specializedAd);

            // Codes outside 200 to 204, including 0 when no code was passed, match no branch, and
            // the call does nothing.
            if (specializedAd == 200)
            {
                handleGenericStepsTransition();
            } else if (specializedAd == 201)
            {
                handleGenericStepsTransition();
            }
            else if (specializedAd == 202)
            {
                handleSurfaceStepsTransition();
            }
            else if (specializedAd == 203)
            {
                handleOfferStepsTransition();
            }
            else if (specializedAd == 204)
            {
                handleGenericStepsTransition();
            }
        } else
        {
            // selectedLocality is null here unless a locality was chosen.
            listener.onFinished(payload, selectedLocality);
            dismiss();
        }
    }

    private void handleGenericStepsTransition()
    {
        LogUtils.LOGD(logTag, "handleGenericStepsTransition: Current scene = " + currentScene);
        // Chain: offer, locality, rooms, shower, surface, then finish. Each branch only binds and
        // enters the next scene, and the new scene's enter action updates currentScene. Any other
        // currentScene value leaves the dialog where it is.
        if (currentScene == MySCENE.SCENE_OFFER)
        {
            LogUtils.LOGD(logTag, "handleGenericStepsTransition: Transition to locality scene");
            bindLocalityScene();
            TransitionManager.go(localityScene);
            return;
        }

        if (currentScene == MySCENE.SCENE_LOCALITY)
        {
            bindAllRoomScene();
            TransitionManager.go(allRoomScene);
            return;
        }

        if (currentScene == MySCENE.SCENE_ROOMS)
        {
            bindShowerScene();
            TransitionManager.go(showerScene);
            return;
        }

        if (currentScene == MySCENE.SCENE_SHOWER)
        {
            bindSurfaceScene();
            TransitionManager.go(surfaceScene);
            return;
        }

        if (currentScene == MySCENE.SCENE_SURFACE)
        {
            // Finishing does not leave the surface scene, so its exit action never runs and the
            // field is read here instead; for example, the text "120" stores 120.0f before
            // onFinished.
            if (!TextUtils.isEmpty(surfaceField.getText().toString()))
                payload.surface = Float.valueOf(surfaceField.getText().toString());

            listener.onFinished(payload, selectedLocality);
            dismiss();

            return;
        }
    }

    private void handleOfferStepsTransition()
    {
        // Short chain: offer, then locality, then finish, so only type_good and the locality are
        // collected.
        if (currentScene == MySCENE.SCENE_OFFER)
        {
            bindLocalityScene();
            TransitionManager.go(localityScene);
            return;
        }

        if (currentScene == MySCENE.SCENE_LOCALITY)
        {
            listener.onFinished(payload, selectedLocality);
            dismiss();
        }
    }

    private void handleSurfaceStepsTransition()
    {
        // Chain: locality, then surface, then finish.
        if (currentScene == MySCENE.SCENE_LOCALITY)
        {
            bindSurfaceScene();
            TransitionManager.go(surfaceScene);
            return;
        }

        if (currentScene == MySCENE.SCENE_SURFACE)
        {
            // Read directly for the same reason as in the generic chain: finishing leaves the
            // surface scene active, so onSurfaceExited does not run.
            if (!TextUtils.isEmpty(surfaceField.getText().toString()))
                payload.surface = Float.valueOf(surfaceField.getText().toString());

            listener.onFinished(payload, selectedLocality);
            dismiss();
        }
    }

    private boolean isSearchMode()
    {
        return searchMode;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
    }

    private DefinitionParameters buildKoinParameters()
    {
        // Supplies this fragment as the Koin definition parameter.
        return DefinitionParametersKt.parametersOf(this);
    }

    //====================================================================================================
    // Overrided callbacks methods
    //====================================================================================================

    @Override
    public void onAttach(Context context)
    {
        // A parent fragment takes precedence over the activity as listener; a host implementing
        // neither makes attaching fail with a RuntimeException.
        super.onAttach(context);

        // Interactions
        if (getParentFragment() != null && getParentFragment() instanceof ImmoStepsInteraction)
        {
            listener = (ImmoStepsInteraction) getParentFragment();
        }
        else if (getActivity() instanceof ImmoStepsInteraction)
        {
            listener = (ImmoStepsInteraction) getActivity();
        }
        else
        {
            throw new RuntimeException("Caller must implement ImmoStepsInteraction");
        }
    }

    //====================================================================================================
    // LocalityClickListener callbacks
    //====================================================================================================

    @Override
    public void onChildLocalityClicked(ProxyChildLocality locality, int position)
    {
        // Both the id and a Locality built from the child proxy are stored, so no repository
        // lookup is needed before advancing.
        payload.locality_id = locality.id;
        selectedLocality = new Locality(locality);

        LogUtils.LOGD(logTag, "onChildLocalityClicked: " + selectedLocality.getName());

        goToNextStep();
    }

    //====================================================================================================
    // Fragment lifecycle overrided contract
    //====================================================================================================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // Missing keys read as false or 0; for example, newSingleStepInstance leaves
            // specializedAd at 0.
            searchMode = bundle.getBoolean("search_mode");
            specializedAd = bundle.getInt("specialized_ad");
            startScene = bundle.getInt("start_scene");
            singleStep = bundle.getBoolean("single_step");
            userLocation = bundle.getBoolean("user_location");
        }

        payload = new ImmoPayload();
        // Until a scene's enter action runs, currentScene mirrors the start scene. For the
        // locality start no scene is entered, so it stays at SCENE_LOCALITY.
        currentScene = startScene;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null)
        {
            // requestFeature must run before content is set on the window, which is why it happens
            // here in onCreateDialog.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.getAttributes().windowAnimations = R.style.DialogAnimationRight;
        }

        return dialog;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Takes effect because onViewCreated calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.select_fragment_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View parentView = inflater.inflate(R.layout.fragment_immo_locality, container, false);

        setupToolbar(parentView);

        // Don't create any scenes in search mode
        if (!isSearchMode())
        {
            sceneRoot = parentView.findViewById(R.id.scene_root);
            // Each layout-based Scene inflates its layout into sceneRoot when entered, replacing
            // whatever was there.
            localityScene = Scene.getSceneForLayout(sceneRoot, R.layout.form_localicality_scene, getActivity());
            showerScene = Scene.getSceneForLayout(sceneRoot, R.layout.form_shower_scene, getActivity());
            allRoomScene = Scene.getSceneForLayout(sceneRoot, R.layout.form_all_room_scene, getActivity());
            surfaceScene = Scene.getSceneForLayout(sceneRoot, R.layout.form_surface_scene, getActivity());
            offerTypeScene = Scene.getSceneForLayout(sceneRoot, R.layout.form_type_offer_scene, getActivity());

            switch (startScene)
            {
                // The locality start binds the list inside the fragment's own layout instead of
                // entering localityScene, so currentScene keeps its value from onCreate.
                case MySCENE.SCENE_LOCALITY:
                {
                    bindLocalityList(parentView);
                }
                break;
                case MySCENE.SCENE_ROOMS:
                {

                    bindAllRoomScene();
                    TransitionManager.go(allRoomScene);
                }
                break;
                case MySCENE.SCENE_SHOWER:
                {
                    bindShowerScene();
                    TransitionManager.go(showerScene);
                }
                break;
                // A floor start builds the scenes but enters none, leaving sceneRoot as inflated.
                case MySCENE.SCENE_FLOOR:
                {

                }
                break;
                case MySCENE.SCENE_SURFACE:
                {
                    bindSurfaceScene();
                    TransitionManager.go(surfaceScene);
                }
                break;
                case MySCENE.SCENE_OFFER:
                    bindOfferTypeScene();
                    TransitionManager.go(offerTypeScene);
                    break;
                default:
                    break;
            }
        }

        return parentView;
    }

    //====================================================================================================
    // LocalityView callbacks implementations
    //====================================================================================================

    @Override
    public void onLoadLocalityFailed(int result)
    {
        // Code 100 gets an indefinite snackbar on sceneRoot with a network hint. Codes 200 and 300
        // share a long generic error on localityList, and any other code shows nothing. Both retry
        // actions call loadData.
        switch (result)
        {
            case 100:
                Snackbar.make(sceneRoot, CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.snackbar_check_network), Snackbar.LENGTH_INDEFINITE)
                        .setAction(CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.snackbar_action_retry), (v) -> onRetryNetwork(v))
                        .show();
                break;
            case 200:
            case 300:
                Snackbar.make(localityList, CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.snackbar_error_occured), Snackbar.LENGTH_LONG)
                        .setAction(CoinAfriqueApplication.instance.getContext().getResources().getString(R.string.snackbar_action_retry), (v) -> onRetryLoad(v))
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Get list of localities and attach to {@code LocalityListAdapter}
     */
    @Override
    public void onLocalitiesLoaded(List<? extends LocalityAccessor> data)
    {
        // The unchecked cast needs the repository to deliver Locality entities, which
        // LocalityWrapper turns into ProxyLocality groups for the expandable list.
        List<ProxyLocality> localityProxies = LocalityWrapper.getLocalityProxies((List<Locality>) data);
        // The adapter receives this fragment as its LocalityClickListener, so clicks it reports
        // come back to onLocalityClicked and onChildLocalityClicked.
        localityAdapter = new LocalityListAdapter(getActivity(), localityProxies, this, this.localityList);
        this.localityList.setAdapter(localityAdapter);
    }

    @Override
    public void onLocalityClicked(int locality_id)
    {
        // The id is stored at once; the full locality arrives later in onLocalityLoaded, which
        // then advances the step.
        payload.locality_id = locality_id;
        interactions.getLocality(locality_id);
    }

    @Override
    public void onLocalityLoaded(LocalityAccessor locality)
    {
        // Advancing waits for this callback, so a group click moves on only after the repository
        // answers.
        selectedLocality = locality;
        goToNextStep();
    }

    //====================================================================================================
    // Menu items lifecycle callbacks
    //====================================================================================================

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Advances without consuming the event: the superclass result is still returned.
        if (item.getItemId() == R.id.action_next)
            goToNextStep();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onStart()
    {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null)
        {
            // Stretching the window to match its parent makes the dialog full-screen, and the
            // white background replaces the default dialog frame.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        // Registration is paired with unregister in onStop, so the fragment is on the bus only
        // while it is started.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void updateProgress(boolean show)
    {
        progressBar.setVisibility(show? View.VISIBLE: View.GONE);
    }

    /**
     * Scene codes held in startScene and currentScene; 0 is also what startScene reads when no
     * start_scene argument is given.
     */
    public interface MySCENE
    {
        int SCENE_LOCALITY = 0;
        int SCENE_ROOM = 1;
        int SCENE_SHOWER = 2;
        int SCENE_ROOMS = 3;
        int SCENE_FLOOR = 4;
        int SCENE_SURFACE = 5;
        int SCENE_OFFER = 6;
    }

}
