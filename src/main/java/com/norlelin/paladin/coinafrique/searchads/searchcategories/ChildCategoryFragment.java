/*
 * Shows the subcategories of one category, given by an id argument, in a three-column grid dialog
 * and reports the chosen one together with its parent to the host. setupViews builds the grid and
 * init has a SearchContractPresenter load that category. It comes back through onCategoryLoaded
 * with ALL prepended to its subcategories. A click notifies the host, posts a
 * ChildCategorySelectedEvent on the bus so a started CategoryExpandableFragment closes itself, and
 * then dismisses this dialog.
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
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.norlelin.paladin.coinafrique.EventRepository;
import com.norlelin.paladin.coinafrique.ExtensionsKt;
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider;
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt;
import com.norlelin.paladin.coinafrique.searchads.customviews.GridSpacingItemDecoration;
import com.norlelin.paladin.coinafrique.searchads.filters.FullScreenDialogFragment;
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryClickListener;
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryListAdapter;
import com.norlelin.paladin.coinafrique.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class ChildCategoryFragment extends FullScreenDialogFragment implements CategoryClickListener, SearchCategoryContract.View {

    /**
     * Log tag: the fully qualified class name in upper case.
     */
    public static final String TAG = ChildCategoryFragment.class.getName().toUpperCase();
    /**
     * Argument keys set by newInstance; setupViews and init read them through getArguments(), so
     * the dialog must be created through that factory.
     */
    public static final String CATEGORY_ID = "category_id";
    public static final String SPECIALIZED_AD = "specialized_ad";
    public static final String IS_POSTING_FORM = "is_posting_form";

    RecyclerView categoryRecyclerView;
    ImageButton closeButton;
    private CategoryListAdapter categoryAdapter;
    private SearchInterfaceInteraction interactionListener;
    /**
     * The category whose subcategories are shown; null until onCategoryLoaded delivers it, and
     * passed back to the host with every selection.
     */
    private CategoryAccessor parentCategory;
    private List<? extends CategoryAccessor> subCategories;
    private SearchContractPresenter categoryPresenter;

    private void setupViews(View view) {
        closeButton = view.findViewById(com.norlelin.paladin.coinafrique.R.id.close_action);
        TextView title = view.findViewById(R.id.title);
        // Fixed French title; unlike CategoryExpandableFragment, this picker takes no title
        // argument.
        title.setText("Choisissez une sous-catégorie");

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(): the dialog closes as a cancellation, so cancel
                // listeners run before it is dismissed.
                getDialog().cancel();
            }
        });

        categoryRecyclerView = view.findViewById(com.norlelin.paladin.coinafrique.R.id.list_category);
        // No initial data, parentOnly false so nothing is filtered, and the posting-form flag
        // forwarded from the arguments.
        categoryAdapter = new CategoryListAdapter(getActivity(),
                null,
                this,
                false,
                getArguments().getBoolean(IS_POSTING_FORM));
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);

        categoryRecyclerView.setLayoutManager(manager);
        categoryRecyclerView.setAdapter(categoryAdapter);

        // 7 dp spacing in pixels; the decoration's span count of 3 matches the grid's three
        // columns.
        int i = (int) ExtensionsKt.dpToPx(7.0f, requireContext().getResources().getDisplayMetrics());
        categoryRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, i, false));


        // Loading starts only after the adapter exists, since onCategoryLoaded writes straight
        // into it.
        init();
    }

    private void init() {
        CategoriesRepositoryInt categoriesRepository = KoinJavaComponent.get(CategoriesRepositoryInt.class);
        categoryPresenter = new SearchContractPresenter(this, categoriesRepository);
        subCategories = new ArrayList<>();
        // The id stored under CATEGORY_ID goes to the presenter, which looks up that single
        // category in the repository.
        categoryPresenter.loadSubCategories(getArguments().getString(CATEGORY_ID));
    }


    /**
     * Stores the parent category id and whether the picker is used from the posting form.
     */
    public static ChildCategoryFragment newInstance(String category, boolean isPostingFragment) {
        ChildCategoryFragment fragment = new ChildCategoryFragment();
        Bundle args = new Bundle();
        args.putString(CATEGORY_ID, category);
        args.putBoolean(IS_POSTING_FORM, isPostingFragment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same host lookup as the top-level picker: parent fragment first, then activity,
        // otherwise attaching fails.
        if (getParentFragment() != null && getParentFragment() instanceof SearchInterfaceInteraction) {
            interactionListener = (SearchInterfaceInteraction) getParentFragment();
        } else if (getActivity() instanceof SearchInterfaceInteraction) {
            interactionListener = (SearchInterfaceInteraction) getActivity();
        } else {
            throw new RuntimeException("Caller must implement SearchInterfaceInteraction");
        }
    }

    @Override
    public void onCategoryClicked(int position, CategoryAccessor category) {
        // Order matters: the host receives the child and its parent first, then the bus event
        // closes the parent picker if it is registered, and only then does this dialog close. The
        // clicked item may be the Category.ALL entry the presenter prepends, and it is reported
        // like any other subcategory.
        LogUtils.LOGD(TAG, "Child CategoryName: " + category.getName());
        interactionListener.onChildCategorySelected(category, parentCategory);
        BusProvider.getInstance().post(new EventRepository.ChildCategorySelectedEvent());
        dismiss();
    }

    @Override
    public void onCategoryLoaded(CategoryAccessor category) {
        // A null category is ignored, leaving the grid empty; otherwise the subcategory list and
        // its parent are both kept for later clicks.
        if (category != null) {
            subCategories = category.getSubCategories();
            this.parentCategory = category;
            categoryAdapter.setData(subCategories);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public void onPause() {
        // The presenter's view is cleared before the fragment pauses; a result delivered while
        // paused is dropped by SearchContractPresenter because its view is null.
        categoryPresenter.unregisterView();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches this view to the presenter, restoring the reference cleared in onPause.
        categoryPresenter.registerView(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog() can be null when not shown as a dialog; otherwise the window fills the
        // screen with a white background.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        // Bus registration spans onStart to onStop.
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
