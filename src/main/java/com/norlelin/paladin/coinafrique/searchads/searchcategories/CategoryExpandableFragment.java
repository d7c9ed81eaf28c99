/*
 * Shows a full-window picker dialog of top-level categories in a three-column grid and reports the
 * user's choice to a host that implements SearchInterfaceInteraction. Once the view exists,
 * setupViews builds the grid and init asks a CategoryPickerPresenter for the categories. They come
 * back through onCategoriesLoaded into both the categories field and the adapter. A click on ALL,
 * or on a category without subcategories, selects it and closes the dialog. A click on one with
 * subcategories asks the host to open the next picker, and this dialog stays open until a
 * ChildCategorySelectedEvent arrives on the bus.
 */
package com.norlelin.paladin.coinafrique.searchads.searchcategories;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.norlelin.paladin.coinafrique.EventRepository;
import com.norlelin.paladin.coinafrique.ExtensionsKt;
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider;
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Category;
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt;
import com.norlelin.paladin.coinafrique.searchads.customviews.GridSpacingItemDecoration;
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryClickListener;
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryListAdapter;
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryPickerContract;
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryPickerContractV2;
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryPickerPresenter;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class CategoryExpandableFragment extends DialogFragment implements CategoryPickerContract.View, CategoryClickListener, CategoryPickerContractV2.View {

    /**
     * Argument keys written by newInstance and read through getArguments() in setupViews and
     * onCategoriesLoaded; getArguments() is null for an instance built without newInstance, so
     * that factory must be used.
     */
    public static final String PARENT_ONLY = "parent_only";
    public static final String TAG_CATEGORY_PICKER = "category_picker";
    public static final String ARG_TITLE = "title";

    RecyclerView categoryRecyclerView;
    CategoryListAdapter categoryAdapter;
    ImageButton closeButton;
    /**
     * The list handed to the adapter in onCategoriesLoaded; onCategoryClicked and onGroupClicked
     * index into it with the clicked position, so it must stay in step with the adapter's data.
     */
    private List<? extends CategoryAccessor> categories;
    /**
     * Set in onAttach to the parent fragment or, failing that, the activity.
     */
    private SearchInterfaceInteraction interactionListener;
    private CategoryPickerPresenter categoryPresenter;
    private CategoryAccessor selectedCategory;

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void setupViews(View view) {
        TextView title = view.findViewById(R.id.title);
        // Falls back to the French default text when no title was passed or the stored title is
        // null.
        title.setText(getArguments().getString(ARG_TITLE, "Choisissez une catégorie"));

        closeButton = view.findViewById(com.norlelin.paladin.coinafrique.R.id.close_action);
        closeButton.setOnClickListener(v -> onCloseClicked(v));

        categoryRecyclerView = view.findViewById(com.norlelin.paladin.coinafrique.R.id.list_category);
        // The adapter starts with no data and gets its list later in onCategoriesLoaded; the
        // PARENT_ONLY flag is passed to it here as well as used for filtering there.
        categoryAdapter = new CategoryListAdapter(getActivity(),
                null, this, getArguments().getBoolean(PARENT_ONLY), false);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);

        categoryRecyclerView.setLayoutManager(manager);
        categoryRecyclerView.setAdapter(categoryAdapter);

        // Spacing of 7 dp converted to pixels for the current screen; the decoration's span count
        // of 3 has to match the GridLayoutManager's three columns.
        int i = (int) ExtensionsKt.dpToPx(7.0f, requireContext().getResources().getDisplayMetrics());
        categoryRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, i, false));

        // init runs last so the adapter already exists when the presenter delivers categories into
        // it.
        init();
    }

    private void init() {
        CategoriesRepositoryInt categoriesRepository = KoinJavaComponent.get(CategoriesRepositoryInt.class);
        categoryPresenter = new CategoryPickerPresenter(categoriesRepository, this);
        // Empty list until the presenter delivers, so the field is not null before loading
        // finishes.
        categories = new ArrayList<>();
        categoryPresenter.loadCategories(true, false);
    }


    /**
     * Factory that stores the title and the PARENT_ONLY flag in the arguments; a dialog made with
     * the plain constructor has no arguments and fails in setupViews.
     */
    public static CategoryExpandableFragment newInstance(String title, boolean parentOnly) {
        CategoryExpandableFragment fragment = new CategoryExpandableFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putBoolean(PARENT_ONLY, parentOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment wins over the activity when both implement the interface; when
        // neither does, attaching fails with a RuntimeException.
        if (getParentFragment() != null && getParentFragment() instanceof SearchInterfaceInteraction) {
            interactionListener = (SearchInterfaceInteraction) getParentFragment();
        } else if (getActivity() instanceof SearchInterfaceInteraction) {
            interactionListener = (SearchInterfaceInteraction) getActivity();
        } else {
            throw new RuntimeException("Caller must implement CategoryPickerInteraction");
        }
    }

    @Override
    public void onCategoriesLoaded(List<? extends CategoryAccessor> categories) {
        this.categories = categories;
        // With PARENT_ONLY set, each category that has subcategories is removed in place from the
        // delivered list. For example, [A with children, B without]: at i = 0 A is removed, i
        // drops to -1 and the loop increment brings it back to 0, where B is checked and kept.
        // getSubCategories() is expected to be non-null for every category.
        for (int i = 0; i < this.categories.size(); i++) {
            if (getArguments().getBoolean(PARENT_ONLY)
                    && !this.categories.get(i).getSubCategories().isEmpty()) {
                this.categories.remove(this.categories.get(i));
                // stay on this index, the next item has shifted into it
                i--;
            }

        }
        categoryAdapter.setData(this.categories);
    }

    @Override
    public void onCategoryClicked(int position, CategoryAccessor category) {
        // ALL is matched by reference against the shared Category.ALL instance and goes straight
        // to the host. Otherwise the position indexes the filtered categories list: a leaf is
        // selected via onGroupClicked, while a category with subcategories asks the host for
        // picker dialog 2 with its id and no type selections, leaving this dialog open.
        if (category == Category.ALL) {
            interactionListener.onCategorySelected(Category.ALL);
            dismiss();
        } else if (categories.get(position).getSubCategories().isEmpty()) {
            onGroupClicked(position);
        } else {
            interactionListener.showPickCategoryDialog(2
                    , categories.get(position).getId(), null);
        }
    }

    /**
     * Posted by ChildCategoryFragment after a subcategory is chosen, and delivered only between
     * onStart and onStop while this fragment is registered; the state-loss variant lets the
     * dismissal go through even after state has been saved.
     */
    @Subscribe
    public void onChildCategorySelectedEvent(EventRepository.ChildCategorySelectedEvent event) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // hide the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Gives the dialog window the enter and exit animations of the DialogAnimationRight style.
        dialog.getWindow().getAttributes().windowAnimations = com.norlelin.paladin.coinafrique.R.style.DialogAnimationRight;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(com.norlelin.paladin.coinafrique.R.layout.fragment_category_expandable, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError() {
        // A load failure closes the picker and shows the no-network message; dismissing with state
        // loss avoids the exception a normal dismiss throws after state is saved.
        dismissAllowingStateLoss();
        Toast.makeText(getContext(), com.norlelin.paladin.coinafrique.R.string.no_network_msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Selects the category at the given index of the filtered list, hands it to the host and
     * closes the dialog.
     */
    public void onGroupClicked(int groupPosition) {
        selectedCategory = categories.get(groupPosition);
        interactionListener.onCategorySelected(selectedCategory);
        dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerView in onResume, so the presenter holds this view only between
        // resume and pause.
        categoryPresenter.unregisterView();
    }

    @Override
    public void onResume() {
        super.onResume();
        categoryPresenter.registerView(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog; otherwise the window is
        // stretched to the full screen with a white background.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        // Registered in onStart and unregistered in onStop, so bus events are received only while
        // started.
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
        setupViews(view);
    }

}
