/*
 * Lets the user pick a sub-category of the auto vertical and returns the choice as a result.
 * onCreate builds the presenter with a repository taken from Koin, attaches an empty adapter of
 * type 1, and then asks for default category 1. When the presenter answers, the sub-category list
 * is kept and passed to the adapter. A tap builds an intent aimed at PostAdActivity, sets it as
 * the result under RS_CODE, and finishes the screen.
 */
package com.norlelin.paladin.coinafrique.postad;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelin.paladin.coinafrique.BaseActivity;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt;
import com.norlelin.paladin.coinafrique.shared.categorypicker.CategoryClickListener;

import java.util.ArrayList;
import java.util.List;

import static com.norlelin.paladin.coinafrique.utils.LogUtils.LOGD;
import static com.norlelin.paladin.coinafrique.utils.LogUtils.makeLogTag;
import static org.koin.java.KoinJavaComponent.get;

public class ChooseAutoChildCategoryActivity extends BaseActivity implements CategoryClickListener,
ChooseCategoryContract.View{
    public static final String AUTO_NAME = "Véhicules";
    private static final String TAG = makeLogTag(ChooseAutoChildCategoryActivity.class);
    ChildCategoryAdapter adapter;
    private ChooseCategoryContract.UserActionList presenter;
    /**
     * The same list the adapter displays, so a tapped row position indexes straight into it.
     */
    private List<? extends CategoryAccessor> subCategories;
    private CategoryAccessor category;

    RecyclerView categoryList;

    private void setupRecyclerView()
    {
        categoryList = findViewById(R.id.child_category_list);
        // Starts with no data. Type 1 selects the auto fallback icon.
        adapter = new ChildCategoryAdapter(this, null, this, 1);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        categoryList.setLayoutManager(layoutManager);
        categoryList.setAdapter(adapter);

        // Called only after the adapter is attached, because the answer goes to adapter.setData.
        presenter.getDefaultCategory(1);
    }

    @Override
    public void onCategoryClicked(int position, CategoryAccessor category) {
        // Example: a specialized ad code of 101 returns category_type "auto" plus
        // extra_specialized_ad. A code such as 0 takes the default branch and returns "classic"
        // with only the child id.
        switch (category.getSpecializedAd())
        {
            case 100:
            case 101:
            case 102:
                if (subCategories.get(position) != null) {
                    Intent returnIntent = new Intent(this, PostAdActivity.class);
                    returnIntent.putExtra("category_type", "auto");
                    returnIntent.putExtra("child_category_id", subCategories.get(position).getId());
                    LOGD(TAG, "onCategoryClicked: specialized ad = " + subCategories.get(position).getSpecializedAd());
                    returnIntent.putExtra("extra_specialized_ad", subCategories.get(position).getSpecializedAd());
                    // With RS_CODE as the result code, ChoosePostAdCategoryActivity starts the
                    // returned intent whatever request code it used.
                    setResult(ChoosePostAdCategoryActivity.RS_CODE, returnIntent);
                    finish();
                } else {
                    Toast.makeText(this, getString(R.string.toast_error_child_category_unavailable, 100), Toast.LENGTH_SHORT).show();
                }
                break;

                default:
                    if (subCategories.get(position) != null) {
                        Intent returnIntent = new Intent(this, PostAdActivity.class);
                        returnIntent.putExtra("category_type", "classic");
                        returnIntent.putExtra("child_category_id", subCategories.get(position).getId());
                        setResult(ChoosePostAdCategoryActivity.RS_CODE, returnIntent);
                        finish();
                    } else {
                        Toast.makeText(this, getString(R.string.toast_error_child_category_unavailable, 100), Toast.LENGTH_SHORT).show();
                    }
                    break;
        }
    }

    @Override
    protected BroadcastReceiver getNotificationReceiver() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setupRecyclerView, which calls the presenter.
        presenter = new ChooseCategoryPresenter(get(CategoriesRepositoryInt.class), this);
        setContentView(R.layout.postad_choose_auto_category_activity);
        setupRecyclerView();
    }

    @Override
    public void onCategoryInfoAvailable(CategoryAccessor category) {
        // A null category is ignored, so the list stays empty.
        if (category != null)
        {
            this.category = category;
            subCategories = category.getSubCategories();

            adapter.setData((ArrayList<? extends CategoryAccessor>) subCategories);
        }
    }
}
