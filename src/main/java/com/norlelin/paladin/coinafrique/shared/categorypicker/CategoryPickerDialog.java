/*
 * Lets the user choose one category by name from a list in an AlertDialog. onCreate makes the
 * presenter and an empty single-choice adapter, then starts a load. onCreateDialog loads again,
 * with the first flag true, if nothing has arrived yet. onCategoriesLoaded swaps the names into
 * the adapter in place. Tapping a row records the matching category, and the validate button
 * reports it to the CategoryPickerInteraction found in onAttach. The presenter is registered only
 * between onResume and onPause.
 */
package com.norlelin.paladin.coinafrique.shared.categorypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt;
import com.norlelin.paladin.coinafrique.utils.AdaptersProvider;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.TextFormaterUtils;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class CategoryPickerDialog extends DialogFragment implements CategoryPickerContractV2.View {

    public static final String ARG_TITLE = "title";
    private static final String TAG  = LogUtils.makeLogTag(CategoryPickerDialog.class);
    public static final String TAG_CATEGORY_PICKER = "category_picker";
    private List<? extends CategoryAccessor> categories;
    /**
     * Names in the same order as categories, as the adapter shows them.
     */
    private ArrayList<String> categoryNames;
    private CategoryAccessor selectedCategory;


    private CategoryPickerPresenter presenter;
    private boolean classic;

    private CategoryPickerInteraction interaction;
    private AdaptersProvider.SingleChoiceListAdapter choiceAdapter;


    /**
     * A null list gives an empty name list, so the adapter always receives a list.
     */
    private ArrayList<String> toNameList(List<? extends CategoryAccessor> categories){
        ArrayList<String> result = new ArrayList<>();
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                result.add(categories.get(i).getName());
            }
        }
        return result;
    }



    public static CategoryPickerDialog newInstance(String title, boolean classic){
        CategoryPickerDialog categoryPickerDialog = new CategoryPickerDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putBoolean("classic", classic);
        categoryPickerDialog.setArguments(args);
        return categoryPickerDialog;
    }

    /**
     * Without the classic argument, onCreate reads the default value false.
     */
    public static CategoryPickerDialog newInstance(String title){
        CategoryPickerDialog categoryPickerDialog = new CategoryPickerDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        categoryPickerDialog.setArguments(args);
        return categoryPickerDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment that implements the interaction wins over the activity. If neither
        // implements it, attaching throws.
        if (getParentFragment() != null && getParentFragment() instanceof CategoryPickerInteraction) {
            interaction = (CategoryPickerInteraction) getParentFragment();
        }
        else if (getActivity() instanceof CategoryPickerInteraction){
            interaction = (CategoryPickerInteraction) getActivity();
        }
        else {
            throw new RuntimeException("Caller must implement CategoryPickerInteraction");
        }
    }

    @Override public void onCategoriesLoaded(List<? extends CategoryAccessor> categories) {
        this.categories = categories;
        // The names are rebuilt before the swap, so the click handler's lookup matches the rows
        // shown.
        categoryNames = this.toNameList(categories);
        choiceAdapter.swap(categoryNames);
        LogUtils.LOGD(TAG, "onCategoriesLoaded: category list updated");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new CategoryPickerPresenter(KoinJavaComponent.get(CategoriesRepositoryInt.class), this);

        if (getArguments() != null) {
            classic = getArguments().getBoolean("classic", false);
        }
        categories = new ArrayList<>();
        categoryNames = this.toNameList(categories);
        // The adapter is made here with an empty list, so onCreateDialog can attach it before any
        // data arrives.
        choiceAdapter = new AdaptersProvider.SingleChoiceListAdapter(getContext(), categoryNames);
        presenter.loadCategories(false, classic);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = null;
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
        }
        // If the first load has not delivered yet, another load is requested with the first flag
        // set to true.
        if (categories.size() <= 0) {
            presenter.loadCategories(true, classic);
        }
        // A missing or empty title argument falls back to the default title string.
        if (TextUtils.isEmpty(title)) {
            title = getContext().getString(R.string.category_picker_default_title);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        // The font comes from the application context and is applied to both the title and the
        // button text.
        Typeface font = ResourcesCompat.getFont(CoinAfriqueApplication.instance.getContext(), R.font.montserrat_regular);
        builder.setTitle(TextFormaterUtils.typeface(font, title));
        // The checked index of -1 leaves no row selected at first.
        builder.setSingleChoiceItems(choiceAdapter, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The row is matched back to a category by name. If two categories share a name,
                // the later one wins.
                String selectedName = categoryNames.get(which);
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i) != null && selectedName.equals(categories.get(i).getName())) {
                        selectedCategory = categories.get(i);
                    }
                }
            }
        });

        builder.setPositiveButton(TextFormaterUtils.typeface(font, getString(R.string.dialog_positive_button_validate)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If no row was tapped, the value passed is still null.
                interaction.onCategorySelected(selectedCategory);
                dialog.dismiss();
            }
        });


        return builder.create();

    }

    @Override public void onError() {

    }

    public interface CategoryPickerInteraction {
        void onCategorySelected(CategoryAccessor category);
    }



    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerView in onResume, so presenter results only reach a resumed dialog.
        presenter.unregisterView();
    }


    @Override public void onResume() {
        super.onResume();
        presenter.registerView(this);
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onStop() {
        super.onStop();
    }
}
