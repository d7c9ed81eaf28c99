/*
 * Shows a paged list of saved searches inside the favorites screen, acting as the view for a
 * presenter that Koin builds with this fragment as its parameter. onCreate gets the presenter,
 * onCreateView binds the views, and onViewCreated wires the adapter, swipe refresh and scroll
 * listener, then asks for the first page. The presenter answers through showSearches,
 * showMoreSearchAlerts, onAllPageLoaded and the loading, dialog and error callbacks. Two flags,
 * loadingMore and allPagesLoaded, gate paging from scrolling so that only one page request runs at
 * a time and none is made after the last page.
 */
package com.norlelin.paladin.coinafrique.favorites;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertItem;
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.java.KoinJavaComponent;

public class FavoriteSearchesFragment extends Fragment implements FavoritesContract.SearchView, SearchItemInteraction {

    private FavoritesContract.Presenter presenter;

    private SearchAlertAdvancedAdapter adapter;
    private RecyclerView searchesList;
    private View loadingIndicator;
    private TextView emptyResultsText;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressDialog progressDialog;
    /**
     * Latest list received from the presenter; its size is the offset sent when asking for the
     * next page.
     */
    private List<SearchAlertItem> searchAlerts;
    /**
     * True while a page request is in flight. The scroll listener and refreshCurrentTab set it;
     * showSearches, showMoreSearchAlerts and stopLoadMoreAnimationWithError clear it.
     */
    private boolean loadingMore = false;
    /**
     * Set once the presenter reports no more pages. Reset by a refresh.
     */
    private boolean allPagesLoaded = false;

    public static FavoriteSearchesFragment newInstance() {
        return new FavoriteSearchesFragment();
    }

    @Override
    public void initializeView() {

    }

    @Override
    public void showSearches(@NotNull List<SearchAlertItem> items) {
        // Replaces the whole shown list, stops the swipe spinner, and shows the empty text instead
        // of the list when items is empty.
        searchAlerts = items;
        swipeRefreshLayout.setRefreshing(false);
        adapter.setData(items);

        searchesList.setVisibility(View.VISIBLE);
        emptyResultsText.setText("Aucune recherche sauvegardée");
        if (items.isEmpty()) {
            searchesList.setVisibility(View.GONE);
            emptyResultsText.setVisibility(View.VISIBLE);
        } else {
            searchesList.setVisibility(View.VISIBLE);
            emptyResultsText.setVisibility(View.GONE);
        }
        loadingMore = false;
    }

    @Override
    public void showLoading(boolean loading) {
        // Swaps the loading indicator and the list, so only one of them is visible.
        if (loading) {
            loadingIndicator.setVisibility(View.VISIBLE);
            searchesList.setVisibility(View.GONE);
        } else {
            loadingIndicator.setVisibility(View.GONE);
            searchesList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startNetworkOperation(@NotNull String message) {

    }

    @Override
    public void endNetworkOperation() {

    }

    @Override
    public void showErrorMessage(@NotNull String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Casts the parent fragment to FavoritesFragment, so this fragment must be hosted as a child
     * of one.
     */
    @Override
    public void launchSearchAlertResult(Filter filter) {
        ((FavoritesFragment) getParentFragment()).launchSearchResult(filter);
    }

    @Override
    public void showMoreSearchAlerts(@NotNull ArrayList<SearchAlertItem> items) {
        // Replaces rather than appends: the adapter shows exactly items, and their count becomes
        // the next page offset.
        searchAlerts = items;
        adapter.setData(items);
        loadingMore = false;
    }


    private void onRefreshRequested() {
        reloadSearches();
    }

    private void loadMoreSearches() {
        // The offset is the number already loaded; with 20 items shown, the next request starts at
        // 20.
        presenter.onClickLoadMoreSearches(searchAlerts.size());
    }

    private void reloadSearches() {
        // Cleared so that scroll paging works again after a pull-to-refresh.
        allPagesLoaded = false;
        presenter.onClickSearches();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_favorites_search, container, false);

        loadingIndicator = view.findViewById(R.id.loading_indicator);
        searchesList = view.findViewById(R.id.listSearches);
        emptyResultsText = view.findViewById(R.id.empty_results);
        swipeRefreshLayout = view.findViewById(R.id.search_swiperefresh);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here because it takes this fragment as its click listener; it must exist before
        // the scroll listener reads adapter.getData().
        adapter = new SearchAlertAdvancedAdapter(this);
        searchesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchesList.addItemDecoration(
                new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        searchesList.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
        presenter.onClickSearches();

        searchesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Load the next page once the last item is fully visible
                if (!loadingMore && !allPagesLoaded && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == adapter.getData().size() - 1) {
                    // Set before the request so that further scroll events during the same request
                    // don't fire it again. With 10 items, paging fires when position 9 is fully
                    // visible.
                    loadingMore = true;
                    loadMoreSearches();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // koinParameters passes this fragment to the presenter definition. This must run before
        // onViewCreated, which calls the presenter.
        presenter = KoinJavaComponent.get(FavoritesContract.Presenter.class, null, this::koinParameters);
    }

    @Override
    public void onSearchItemClick(SearchAlertItem item) {
        presenter.onClickSearchItem(item);
    }

    @Override
    public void onNotificationClick(SearchAlertItem item) {

    }

    @Override
    public void removeAlertItemFromList(int position) {

    }

    @Override
    public void showProgressDialog(String message) {
        // The dialog is created once, with the first message; later calls only show it again and
        // keep that first message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        // hide rather than dismiss, so the same dialog instance is reused by showProgressDialog.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.hide();
    }

    @Override
    public void refreshCurrentTab() {
        // Paging restarts from the first page; loadingMore blocks scroll paging while the presenter refreshes.
        allPagesLoaded = false;
        loadingMore = true;
        // Guards against a call before onCreate has set the presenter.
        if(presenter != null) {
            presenter.onRefresh();
        }
    }

    @Override
    public void onAllPageLoaded() {
        // Clears loadingMore silently, then blocks further paging until reloadSearches or
        // refreshCurrentTab resets the flag.
        stopLoadMoreAnimationWithError(null);
        allPagesLoaded = true;
    }

    @Override
    public void stopLoadMoreAnimationWithError(String message) {
        // Acts only when a page request was marked in flight; a null message clears the flag
        // without a toast.
        if (loadingMore) {
            loadingMore = false;
            if (message != null)
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeleteSearchClick(SearchAlertItem alertItem) {
        // Only the alert's id goes to the presenter.
        presenter.onClickDeleteSearch(alertItem.getId());
    }



    /**
     * Wraps this fragment as the single parameter for the Koin definition.
     */
    private DefinitionParameters koinParameters() {
        return DefinitionParametersKt.parametersOf(this);
    }

}
