/*
 * Shows the categories as a full-screen three-column grid and either returns the tapped category
 * or opens a further picker for its subcategories. Arguments are read in onCreate, the views and
 * adapter are built in onViewCreated, and only then is the presenter created and asked to load.
 * The presenter answers through onCategoriesLoaded, which filters the list and hands it to the
 * adapter. The same list stays in the fragment, because click positions index into it. A leaf
 * category is reported to the CategoryPickerInteraction found in onAttach, and then the dialog
 * closes.
 */
package com.norlelin.paladin.coinafrique.shared.categorypicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.ExtensionsKt;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider;
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Category;
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt;
import com.norlelin.paladin.coinafrique.searchads.customviews.GridSpacingItemDecoration;
import com.norlelin.paladin.coinafrique.searchads.filters.FullScreenDialogFragment;
import com.norlelin.paladin.coinafrique.searchads.searchcategories.SearchInterfaceInteraction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class CategoryExpandableFragment extends FullScreenDialogFragment
    implements CategoryClickListener, CategoryPickerContractV2.View {

  public static final String ARG_TITLE = "title";
  public static final String TAG_CATEGORY_PICKER = "category_picker";
  /**
   * When true, this flag goes to the adapter as its flag for dropping Category.ALL.
   */
  public static final String ARG_IS_POSTING = "is_posting";
  public static final String CLASSICS_ONLY = "classics_only";

  ImageButton closeButton;
  RecyclerView recyclerView;

  /**
   * Holds the list the adapter shows, so an adapter position picks the same entry here.
   */
  private List<Category> categories;

  private CategoryPickerPresenter presenter;
  /**
   * Set in onAttach from the parent fragment or else the activity, and told of the final choice.
   */
  private CategoryPickerDialogV2.CategoryPickerInteraction interaction;

  CategoryListAdapter adapter;
  private CategoryAccessor selectedCategory;
  private boolean classicsOnly;
  private boolean isPosting;

  private void setupViews(View v) {
    closeButton = v.findViewById(R.id.close_btn);
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });
    recyclerView = v.findViewById(R.id.list_category);

    // The adapter starts with no data and gets filled by onCategoriesLoaded. Its last flag is
    // isPosting, so a posting flow hides Category.ALL.
    adapter = new CategoryListAdapter(getActivity(), null, this, getArguments().getBoolean(
        CLASSICS_ONLY), isPosting);
    // The decoration repeats the column count of 3, with a 7dp gap converted to pixels for the
    // screen density.
    GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(adapter);
    int spacingPx =
        (int) ExtensionsKt.dpToPx(7, requireContext().getResources().getDisplayMetrics());
    recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacingPx, false));

    // init must run after the adapter exists, because the loaded list is pushed straight into it.
    init();
  }

  private void init() {
    // The presenter gets the repository from Koin and this fragment as its view. The load is then
    // requested with the flags true and false.
    presenter = new CategoryPickerPresenter(KoinJavaComponent.get(CategoriesRepositoryInt.class), this);
    categories = new ArrayList<>();
    presenter.loadCategories(true, false);
  }

  public static CategoryExpandableFragment newInstance(String title, boolean classicsOnly,
      boolean isPosting) {
    CategoryExpandableFragment fragment = new CategoryExpandableFragment();
    Bundle args = new Bundle();
    args.putString(ARG_TITLE, title);
    args.putBoolean(CLASSICS_ONLY, classicsOnly);
    args.putBoolean(ARG_IS_POSTING, isPosting);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // A parent fragment that implements the interaction wins over the activity. If neither
    // implements it, attaching fails at once.
    if (getParentFragment() != null
        && getParentFragment() instanceof CategoryPickerDialogV2.CategoryPickerInteraction) {
      interaction = (CategoryPickerDialogV2.CategoryPickerInteraction) getParentFragment();
    } else if (getActivity() instanceof CategoryPickerDialogV2.CategoryPickerInteraction) {
      interaction = (CategoryPickerDialogV2.CategoryPickerInteraction) getActivity();
    } else {
      throw new RuntimeException("Caller must implement CategoryPickerInteraction");
    }
  }

  @Override public void onCategoriesLoaded(List<? extends CategoryAccessor> categories) {
    // The cast keeps the very same list object, so removals made through the iterator below also
    // change this.categories. Every element must be a Category.
    this.categories = (List<Category>) categories;

    // In classics-only mode, entries with specializedAd 1 or 2 and the Category.ALL entry are
    // removed. For example, [ALL, A(0), B(1)] becomes [A].
    if (classicsOnly) {
      Iterator<? extends CategoryAccessor> iterator = categories.iterator();
      while (iterator.hasNext()) {
        Category category = (Category) iterator.next();
        if (category.getSpecializedAd() == 1
            || category.getSpecializedAd() == 2
            || category == Category.ALL) {
          iterator.remove();
        }
      }
    }

    adapter.setData(this.categories);
  }

  @Override
  public void onCategoryClicked(int position, CategoryAccessor accessor) {
    // A category with a null or empty subcategory list is picked directly. Any other category
    // makes the host, which must also be a SearchInterfaceInteraction, show a picker with 2 and
    // this category's id.
    if (this.categories.get(position).getSubCategories() == null || this.categories.get(position)
        .getSubCategories()
        .isEmpty()) {
      onGroupClicked(position);
    } else {
      ((SearchInterfaceInteraction) interaction).showPickCategoryDialog(2,
          this.categories.get(position).getId(), null);
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Read before the view exists, because setupViews passes isPosting to the adapter and
    // onCategoriesLoaded filters with classicsOnly.
    classicsOnly = getArguments().getBoolean(CLASSICS_ONLY);
    isPosting = getArguments().getBoolean(ARG_IS_POSTING);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_category_expandable, container, false);
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onError() {
    // A load error can arrive after state is saved, and dismissAllowingStateLoss does not throw in
    // that case.
    dismissAllowingStateLoss();
    Toast.makeText(getContext(), R.string.no_network_msg, Toast.LENGTH_SHORT).show();
  }

  public void onGroupClicked(int groupPosition) {
    // The choice is kept and reported before the dialog closes.
    selectedCategory = categories.get(groupPosition);
    interaction.onCategorySelected(selectedCategory);
    dismiss();
  }

  @Override public void onPause() {
    super.onPause();
    // Paired with registerView in onResume, so results only reach a resumed fragment.
    presenter.unregisterView();
  }

  @Override public void onResume() {
    super.onResume();
    presenter.registerView(this);
  }

  @Override public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // The dialog window is stretched to the whole screen with a white background.
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
    // Bus registration lasts from onStart to onStop.
    BusProvider.getInstance().register(this);
  }

  @Override public void onStop() {
    super.onStop();
    BusProvider.getInstance().unregister(this);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews(view);
  }
}
