/*
 * Lets the user pick a sub-category of the real estate vertical and returns it as a result. Setup
 * mirrors the auto chooser but uses type 2 for both the adapter and the default-category request.
 * Every tap returns category_type "immo" with the child id and specialized ad code under RS_CODE,
 * then finishes. The toolbar home button acts as back.
 */
package com.norlelin.paladin.coinafrique.postad;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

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

public class ChooseImmoChildCategoryActivity extends BaseActivity implements CategoryClickListener,
ChooseCategoryContract.View{
    public static final String IMMO_NAME = "Immobilier";
    /**
     * Holds the same key string that the auto chooser writes as a literal.
     */
    public static final String CHILD_CATEGORY_ID = "child_category_id";
    private static final String TAG = makeLogTag(ChooseImmoChildCategoryActivity.class);
    private ChooseCategoryContract.UserActionList presenter;
    private List<? extends CategoryAccessor> subCategories;

    ChildCategoryAdapter adapter;

    RecyclerView categoryList;

    private void setupRecyclerView()
    {
        categoryList = findViewById(R.id.child_category_list);
        // Type 2 selects the home fallback icon.
        adapter = new ChildCategoryAdapter(this, null, this, 2);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        categoryList.setLayoutManager(layoutManager);
        categoryList.setAdapter(adapter);

        // Sent after the adapter is attached, since the answer is delivered to adapter.setData.
        presenter.getDefaultCategory(2);
    }

    @Override
    protected BroadcastReceiver getNotificationReceiver() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setupRecyclerView, which uses it.
        presenter = new ChooseCategoryPresenter(get(CategoriesRepositoryInt.class), this);
        setContentView(R.layout.postad_choose_immo_category_activity);
        setupRecyclerView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // Home triggers back navigation and then still falls through to the superclass
            // handler.
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCategoryClicked(int position, CategoryAccessor category) {
        // Unlike the auto chooser, this does not branch on the specialized ad code.
        // extra_specialized_ad is always sent.
        Intent returnIntent = new Intent(this, PostAdActivity.class);
        returnIntent.putExtra("category_type", "immo");
        LOGD(TAG, "onCategoryClicked: Category id = " + subCategories.get(position).getId());
        returnIntent.putExtra(CHILD_CATEGORY_ID, subCategories.get(position).getId());
        returnIntent.putExtra("extra_specialized_ad", subCategories.get(position).getSpecializedAd());
        setResult(ChoosePostAdCategoryActivity.RS_CODE, returnIntent);
        finish();
    }

    @Override
    public void onCategoryInfoAvailable(CategoryAccessor category) {
        // A null category leaves the list as it is.
        if (category != null)
        {
            subCategories = category.getSubCategories();

            adapter.setData((ArrayList<? extends CategoryAccessor>) subCategories);
        }
    }
}
