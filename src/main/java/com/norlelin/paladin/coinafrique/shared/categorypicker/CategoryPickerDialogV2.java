/*
 * Shows a single-choice list of category names in an alert dialog and hands the chosen category to
 * the host fragment or activity. onAttach finds the host, preferring the parent fragment over the
 * activity, and throws if neither implements CategoryPickerInteraction. onCreate builds the
 * presenter with a Koin-supplied repository, creates an empty adapter and starts a load. Each
 * onCategoriesLoaded call swaps the new names into that same adapter, so the open dialog refreshes
 * in place. The presenter's view is set in onResume and cleared in onPause, and
 * CategoryPickerPresenter drops repository results that arrive while no view is registered.
 */
package com.norlelin.paladin.coinafrique.shared.categorypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt;
import com.norlelin.paladin.coinafrique.utils.AdaptersProvider.SingleChoiceListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import static com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD;
import static com.norlelin.paladin.coinafrique.utils.LogUtils.makeLogTag;
import static com.norlelin.paladin.coinafrique.utils.TextFormaterUtils.typeface;

public class CategoryPickerDialogV2 extends DialogFragment
		implements CategoryPickerContractV2.View {
	public static final String ARG_TITLE = "title";
	public static final String TAG_CATEGORY_PICKER = "category_picker";
	private static final String logTag = makeLogTag(CategoryPickerDialogV2.class);
	/**
	 * An empty or null title falls back to the default title in onCreateDialog. The classic flag
	 * is read back in onCreate and passed to every loadCategories call.
	 */
	public static CategoryPickerDialogV2 newInstance(String title, boolean classic) {
		Bundle bundle = new Bundle();
		CategoryPickerDialogV2 dialog = new CategoryPickerDialogV2();
		bundle.putString(ARG_TITLE, title);
		bundle.putBoolean("classic", classic);
		dialog.setArguments(bundle);
		return dialog;
	}
	/**
	 * Created in onCreate with this fragment as its view, so a result can be delivered before
	 * onResume registers the view again.
	 */
	private CategoryPickerContractV2.UserActionList presenter;
	private CategoryPickerInteraction interaction;
	/**
	 * Kept in step with categoryNames: index i of categoryNames is the name of categories.get(i).
	 * The click handler relies on that when it maps a row back to an object.
	 */
	private List<? extends CategoryAccessor> categories;
	private ArrayList<String> categoryNames;
	private SingleChoiceListAdapter listAdapter;
	/**
	 * Stays null until a row is clicked, and the validate button passes it on unchanged, so the
	 * host can receive null.
	 */
	private CategoryAccessor selectedCategory;
	private boolean classic;
	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		if(getParentFragment() != null && (getParentFragment() instanceof CategoryPickerInteraction))
			interaction = (CategoryPickerInteraction) getParentFragment();
		else if(getActivity() instanceof CategoryPickerInteraction)
			interaction = (CategoryPickerInteraction) getActivity();
		else throw new RuntimeException("Caller must implement CategoryPickerInteraction");
	}
	/**
	 * A null list yields an empty name list rather than an exception.
	 */
	private ArrayList<String> extractNames(List<? extends CategoryAccessor> categories) {
		ArrayList<String> names = new ArrayList<>();
		if (categories != null)
			for (int i = 0 ; i < categories.size() ; i++)
				names.add(categories.get(i).getName());
		return names;
	}
	@Override
	public void onCategoriesLoaded(List<? extends CategoryAccessor> categories) {
		this.categories = categories;
		categoryNames=extractNames(categories);
		// The AlertDialog is built on this adapter instance, so swapping its contents updates the
		// visible list without rebuilding the dialog.
		listAdapter.swap(categoryNames);
		LOGD(logTag, "onCategoriesLoaded: category list updated");
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new CategoryPickerPresenter(
				KoinJavaComponent.<CategoriesRepositoryInt>get(CategoriesRepositoryInt.class)
				, this);
		if(getArguments() != null) classic = getArguments()
				.getBoolean("classic", false);
		// Starting with an empty list means onCreateDialog's size check requests a second, forced
		// load if the first one has not returned yet.
		categories= new ArrayList<>();
		categoryNames = extractNames(categories);
		listAdapter = new SingleChoiceListAdapter(
				getContext(), categoryNames);
		// CategoryPickerPresenter passes neither flag to the repository; both loads call
		// getCategories the same way.
		presenter.loadCategories(false, classic);
	}
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String title = null;
		if (getArguments() != null)
			title = getArguments().getString(ARG_TITLE);
		// An asynchronous load started in onCreate may not have answered yet, which leaves the
		// list empty, so another load is requested with forceUpdate true.
		if (categories.size() <=0) presenter.loadCategories(true, classic);
		if (TextUtils.isEmpty(title))title = getContext()
				.getString(R.string.category_picker_default_title);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
		Typeface typeface = ResourcesCompat.getFont(CoinAfriqueApplication.instance.getContext(), R.font.montserrat_regular);
		alertDialogBuilder.setTitle(typeface(typeface, title))
				.setSingleChoiceItems(listAdapter, -1, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// The clicked name is matched against every category, and the last match
						// wins. For names [All, Cars, Cars], clicking index 1 selects
						// categories.get(2).
						String name = categoryNames.get(i);
						for (int index=0; index<categories.size(); index++){
							if (categories.get(index)!=null &&
									name.equals(categories.get(index).getName()))
								selectedCategory = categories.get(index);
						}
					}
				})
				.setPositiveButton(typeface(typeface, getString(R.string.dialog_positive_button_validate)),
						new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				interaction.onCategorySelected(selectedCategory);
				dialogInterface.dismiss();
			}
		});
		return alertDialogBuilder.create();
	}
	@Override
	public void onError() {
		// dismissAllowingStateLoss lets the dialog close even after the host's state has been
		// saved. The toast uses the no-network message for any non-success status.
		dismissAllowingStateLoss();
		Toast.makeText(getContext(), R.string.no_network_msg, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onPause() {
		// Clearing the view before super.onPause stops results that arrive while paused from
		// touching the dialog.
		presenter.unregisterView();
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		presenter.registerView(this);
	}

	public interface CategoryPickerInteraction {
		void onCategorySelected(CategoryAccessor category);
	}

}
