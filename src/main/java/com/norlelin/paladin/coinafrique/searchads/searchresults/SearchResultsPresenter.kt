/*
 * Runs the search results screen, turning a Filter plus a search source into a repository query
 * and pushing the results to a nullable view. performSearch is the single entry point. It
 * normalises currentFilter, sends the hint, subcategories, removable tags and brand bar to the
 * view, then subscribes to a PublishSubject-backed observable that the repository callback feeds.
 * Every user action (clearing a tag, sorting, picking a subcategory or brand, typing a keyword,
 * going back) changes the shared currentFilter and searchSource and then reruns the search through
 * reload. Favorite toggling is separate and is guarded by a pending flag.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

import android.annotation.SuppressLint
import android.location.Location
import android.text.TextUtils
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.ads.AdsContract
import com.norlelin.paladin.coinafrique.ads.AdsContract.SearchSource
import com.norlelin.paladin.coinafrique.ads.ExternalAdFiller
import com.norlelin.paladin.coinafrique.ads.GoogleAdsLoader
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.data.RepositoryError
import com.norlelin.paladin.coinafrique.data.RepositoryStatus
import com.norlelin.paladin.coinafrique.data.apimodel.SearchAlertRule
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor
import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.data.entity.Category
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.BookmarkRepository
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.VehicleRepositoryV2
import com.norlelin.paladin.coinafrique.searchads.SearchFiltersPayload
import com.norlelin.paladin.coinafrique.searchads.filters.list.RangeFilter
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.CarBrand
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Filter
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.PostedAt
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.Seller
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.StateProduct
import com.norlelin.paladin.coinafrique.searchads.filters.list.models.getFormattedLabel
import com.norlelin.paladin.coinafrique.searchads.search.Search
import com.norlelin.paladin.coinafrique.searchads.search.SearchRepoInt
import com.norlelin.paladin.coinafrique.searchads.search.SearchType
import com.norlelin.paladin.coinafrique.shared.BasePresenter
import com.norlelin.paladin.coinafrique.shared.Tag
import com.norlelin.paladin.coinafrique.shared.TagList
import com.norlelin.paladin.coinafrique.shared.TagListener
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Goes into the payload's days when results are sorted by distance and no posting-date window is
 * set. It is paired with PostedAt.THIRTY_DAYS on the filter, so the matching tag also appears.
 */
private const val DEFAULT_FILTERED_DAYS = "30"

class SearchResultsPresenter(private val accountUtils: IAccountUtils, private val searchRepoInt: SearchRepoInt,
                             private val mAdsRepository: AdsRepositoryInt,
                             private val vehicleRepository: VehicleRepositoryV2,
                             private val categoryRepo: CategoriesRepositoryInt,
                             private var view: SearchResultContract.View?,
                             private val googleAdsLoader: GoogleAdsLoader,
                             private val mBookmarkRepository: BookmarkRepository) : BasePresenter(),
        SearchResultContract.SearchResultPresenter {

    /**
     * Used only by the first search in onCreate. loadMore passes 0, and reload leaves offset and
     * limit at their declared defaults.
     */
    private val defaultLimit = 100
    /**
     * Top-level categories, appended asynchronously by onCategoriesLoaded. Until they arrive,
     * isSubCategory is true for every category and findParentCategory returns null.
     */
    private val categories = ArrayList<Category>()
    private val adFiller = ExternalAdFiller()
    /**
     * Source of the last search. reload and loadMore reuse it, and onSearchResponse checks it to
     * decide whether to load top ads.
     */
    private var searchSource = SearchSource.SEARCH
    /**
     * Assigned in onCreate. Reading filter or triggering any search before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentFilter: Filter

    /**
     * True while a bookmark add or remove is in flight. It makes clickFavorite ignore further taps
     * until the repository callback clears it.
     */
    private var favoriteOperationPending: Boolean = false
    /**
     * When true, performSearch no longer forces the 30-day window for distance sorting. sortBy
     * sets it to false when switching to distance and to true for other sorts. Tag clearing sets
     * it to true while distance-sorted with a posting date set.
     */
    var isDistanceSortingUsed = false
    /**
     * Supplied by callers of performSearch. When it is false, choosing a non-distance sort empties
     * postedAt.
     */
    var isPostedAtSelected = false

    /**
     * Categories are requested before the first search. The search can finish before they load,
     * which is why the category-dependent back navigation reads the list lazily.
     */
    override fun onCreate(source: AdsContract.SearchSource, filter: Filter) {
        super.onCreate()
        this.currentFilter = filter
        categoryRepo.getCategories { categories, repoStatus -> onCategoriesLoaded(categories, repoStatus) }
        // First page: offset 0 with the default limit of 100.
        this.performSearch(source, filter, 0, defaultLimit, isPostedAtSelected)
        view?.showSaveSearchButton(false)
        view?.setDistanceTagVisible(false)
    }

    /**
     * Later callbacks still run, but each one reaches the view through a null-safe call, so
     * nothing is shown after this.
     */
    override fun onStop() {
        this.view = null
    }

    @SuppressLint("CheckResult")
    override fun performSearch(
        source: AdsContract.SearchSource, filter: Filter, offset: Int, limit: Int, isPostedAtSelected: Boolean
    ) {
        currentFilter = filter
        searchSource = source
        // 100 is the distance that distanceLabel shows as "Partout". It is turned into UNDEFINED,
        // so no distance tag or distance constraint remains.
        if (currentFilter.distance == 100) currentFilter.distance = Filter.UNDEFINED
        this.isPostedAtSelected = isPostedAtSelected

        // The payload is built before the default days are applied, so the 30-day value is written
        // into this same payload object afterwards.
        val filterPayload = currentFilter.toPayload()
        view?.setFilterPayload(filterPayload)

        ///Set postedAt filter to the last 30 days for search by distance
        if ((currentFilter.sortBy == SortParameter.DISTANCE) && (filterPayload.days==null) && (!isDistanceSortingUsed)) {
            filterPayload.days = DEFAULT_FILTERED_DAYS
            currentFilter.postedAt = listOf(PostedAt.THIRTY_DAYS)
        }

        view?.showLoading(true)
        val tags = ArrayList<Tag>()

        // A missing sort falls back to RELEVANT when there is a keyword and to DATE otherwise. An
        // explicit sort is kept. The result is written back so later reloads reuse it.
        val sortBy = if (currentFilter.keyword.isNullOrEmpty() == false)
            currentFilter.sortBy ?: SortParameter.RELEVANT
        else
            currentFilter.sortBy ?: SortParameter.DATE
        currentFilter.sortBy = sortBy

        view?.setSearch(currentFilter.keyword)
        view?.setSortByParameter(sortBy)

        currentFilter.category?.let {
            view?.setHint("Chercher dans ${it.name}")

            val subCategories = it.subCategories
            // Subcategories are offered for real categories (id not "-1") whose list is null or
            // non-empty. The "-1" category and categories with an empty list get an empty list.
            if ((it.id.equals("-1") == false) && (subCategories == null || subCategories.isNotEmpty())) {
                view?.setSubcategories(it.subCategories)
            } else {
                view?.setSubcategories(emptyList())
            }

            // Only a leaf category (null or empty subcategories) becomes a removable tag.
            if (subCategories == null || subCategories.isEmpty()) {
                tags.add(Tag(it.name, object : TagListener {
                    override fun onClearAll() {
                        view?.finish()
                    }

                    // Clearing the category tag rebuilds the filter, keeping only the location,
                    // date, keyword and distance fields copied below. Category, sort, price and
                    // vehicle criteria are dropped, and the next search derives the sort again.
                    override fun onClickClear() {
                        val currentLocation = currentFilter.location
                        val currentPostedAt = currentFilter.postedAt
                        val currentAddress = currentFilter.address
                        val currentCountry = currentFilter.country
                        val currentCountryCode = currentFilter.country_code
                        val currentDistance = currentFilter.distance
                        val currentIsSortByDistance = currentFilter.isSortByDistance
                        val currentNeighborhood = currentFilter.neighborhood
                        val currentCity = currentFilter.city
                        val currentKeyword = currentFilter.keyword

                        currentFilter = Filter()
                        currentFilter.location = currentLocation
                        currentFilter.postedAt = currentPostedAt
                        currentFilter.address = currentAddress
                        currentFilter.country = currentCountry
                        currentFilter.country_code = currentCountryCode
                        currentFilter.distance = currentDistance
                        currentFilter.isSortByDistance = currentIsSortByDistance
                        currentFilter.neighborhood = currentNeighborhood
                        currentFilter.city = currentCity
                        currentFilter.keyword = currentKeyword
                        searchSource = SearchSource.SEARCH
                        reload()
                    }
                }))
            } else {
                view?.setTags(null)
            }
        } ?: run {
            view?.setSubcategories(emptyList())
        }

        // Tags are built after the 30-day default is applied, so the forced window shows up as a
        // tag the user can clear.
        this.addActiveFilterTags(tags, filterPayload)
        view?.setTags(TagList(tags))

        // The brand list is requested only for the case shouldShowBrands accepts. It always asks
        // loadVehicleBrands for 100, which is the car-maker list. Otherwise the brand bar is
        // emptied and a single dummy item keeps the type uniform.
        val brandsObservable: Observable<out Any> =
            if (shouldShowBrands(currentFilter) == true) {
                loadVehicleBrands(100).doOnNext { onBrandsLoaded(it) }
            } else {
                this.view?.setBrands(emptyList())
                Observable.just(Any())
            }

        // The brand result is used only through the doOnNext side effect, and brand errors are
        // swallowed, so they never affect the ads search.
        brandsObservable.compose(applyBinding()).subscribe(::ignoreResult, ::ignoreError)

        // The financeable category always searches with SEARCH, whatever source the caller passed.
        val searchSrc =
            if (currentFilter.category?.id == Category.FINANCEABLE_ID) SearchSource.SEARCH else source

        val searchObservable: Observable<SearchResponse> =
            searchAdsObservable(searchSrc, currentFilter, offset, limit)
        // The offset is captured so that onSearchResponse hands it to the view together with the
        // page it belongs to.
        searchObservable.compose(applyBinding()).subscribe({ onSearchResponse(offset, it) }, ::onSearchError)
    }

    //region get top ads
    private fun loadTopAds(countryCode: String?, category: Category?) {
        // A null category sends an empty id. The financeable category never requests top ads.
        val categoryId = category?.id ?: ""
        if(categoryId.equals(Category.FINANCEABLE_ID).not()) {
            mAdsRepository.getTopAds(countryCode, categoryId, object : AdsRepositoryInt.TopAdsResultsCallback {
                override fun onTopAdsLoaded(ads: List<AdAccessor>?, repoStatus: Int) {
                    ads?.let {
                        // Each AdAccessor is cast to Ad, so any other implementation would throw
                        // ClassCastException. A null list leaves the current top ads unchanged.
                        view?.refreshTopAds(it.map { ad -> ad as Ad })
                    }
                }

                override fun onTopAdsFailed(repoStatus: Int) {
                    // On failure the top-ads area is emptied rather than left with stale ads.
                    view?.refreshTopAds(emptyList())
                }
            })
        }
    }
    //endregion

    override fun loadMore(offset: Int) {
        // Keeps the current source and filter and passes a limit of 0 rather than defaultLimit.
        this.performSearch(searchSource, currentFilter, offset, 0, isPostedAtSelected)
    }

    /**
     * Subcategory browsing switches the source to CATEGORY, which later allows top ads to load for
     * it.
     */
    override fun pickSubcategory(category: Category) {
        this.searchSource = SearchSource.CATEGORY
        applyCategoryFilter(category)
    }

    override fun onClickBack(hasClickedOnSubcategory: Boolean) {
        val currentCategory: Category? = currentFilter.category
        // Goes up one level only when the current category is absent from the loaded top-level
        // list and the user actually tapped a subcategory. In every other case the screen closes.
        if(currentCategory != null && isSubCategory(currentCategory) && hasClickedOnSubcategory) {
            val parentCategory = findParentCategory(currentCategory)
            // The filter is rebuilt with only the parent category, so keyword, location and other
            // criteria are lost. The parent is null when no loaded category lists this one.
            currentFilter = Filter()
            currentFilter.category = parentCategory
            searchSource = SearchSource.CATEGORY
            view?.clearClickOnSubCategory()
            reload()
        } else {
            view?.finish()
        }
    }

    override fun reload() {
        this.performSearch(searchSource, currentFilter, isPostedAtSelected = isPostedAtSelected)
    }

    override fun setBrand(brand: CarBrand) {
        // Once a maker is set, shouldShowBrands is false, so the next search empties the brand
        // bar.
        currentFilter.vehicleMaker = brand.makeId
        searchSource = SearchSource.SEARCH
        this.reload()
    }

    //region search
    @SuppressLint("CheckResult")
    override fun saveSearch(keyword: String) {
        // Reads the current saved searches first, because toggleSavedSearch decides between adding
        // and removing based on them.
        searchRepoInt.getSavedSearches().compose(applyBinding()).subscribe({
            toggleSavedSearch(keyword, it)
        }, { onSaveSearchError(it) })
    }

    override fun search(keyword: String) {
        currentFilter.keyword = keyword
        // A new keyword always sorts by relevance, replacing any earlier sort.
        currentFilter.sortBy = SortParameter.RELEVANT
        searchSource = SearchSource.SEARCH
        this.reload()
    }
    //endregion

    //region private methods
    private fun onSearchError(throwable: Throwable) {
        view?.showLoading(false)
        // Only RepositoryError gets a message: a network error gets a specific one and every other
        // code gets the generic loading error. Other throwables only hide the spinner.
        if (throwable is RepositoryError) {
            if (throwable.code == RepositoryStatus.NETWORK_ERROR) {
                view?.showNoNetworkError()
            } else {
                view?.showLoadingAdError()
            }
        }
    }

    private fun onSaveSearchError(e: Throwable) {
        e.printStackTrace()
        view?.showErrorSave()
    }

    @SuppressLint("MissingPermission", "CheckResult")
    override fun onClickDistance() {
    }

    override fun sortBy(parameter: SortParameter, location: Location?) {
        currentFilter.sortBy = parameter
        FirebaseAnalyticsTracker.getInstance(). logSearchSort(parameter.id)
        // A null location keeps the previously stored location.
        location?.let {
            currentFilter.location = it
        }

        // Switching to distance lets performSearch apply the 30-day default again. Any other sort
        // clears an automatic date window unless the user picked one, and stops the default from
        // being forced.
        if (parameter == SortParameter.DISTANCE) {
            isDistanceSortingUsed = false
        } else {
            if (isPostedAtSelected == false)
                currentFilter.postedAt = listOf()
            isDistanceSortingUsed = true
        }

        this.reload()
    }

    /**
     * Each addTag call pairs a condition, a label and a lambda that resets that criterion. -1
     * marks an unset numeric bound. Labels take their formatted values from the payload rather
     * than from the raw filter.
     */
    private fun addActiveFilterTags(tags: ArrayList<Tag>, filterPayload: SearchFiltersPayload) {
        RangeFilter.getRangeForPrice(currentFilter.priceMax.toDouble())

        val hasKeyword = currentFilter.keyword.isNullOrBlank() == false
        addTag(hasKeyword, currentFilter.keyword, tags, { currentFilter.keyword = null })

        addTag(currentFilter.isUrgent, "Urgent", tags, { currentFilter.isUrgent = false })

        addTag(currentFilter.isProVendorAds, "Annonces Vendeurs Pro", tags, { currentFilter.isProVendorAds = false })
        addTag(currentFilter.topAnnoncesOnly, "Top annonces", tags, { currentFilter.topAnnoncesOnly = false })

        addTag(currentFilter.kmMin != -1L, "Km > ${filterPayload.mileage_min}", tags, {
            currentFilter.kmMin = -1
        })

        addTag(currentFilter.kmMax != -1L, "Km < ${filterPayload.mileage_max}", tags, {
            currentFilter.kmMax = -1
        })

        addTag(currentFilter.yearMin != -1L, "Année > ${filterPayload.model_year_min}", tags, {
            currentFilter.yearMin = -1
        })

        addTag(currentFilter.yearMax != -1L, "Année < ${filterPayload.model_year_max}", tags, {
            currentFilter.yearMax = -1
        })

        addTag(currentFilter.nbBathrooms != -1, "${filterPayload.number_bathrooms} salles de bain", tags, {
            currentFilter.nbBathrooms = -1
        })
        addTag(currentFilter.nbRooms != -1, "${filterPayload.number_rooms} pièces", tags, {
            currentFilter.nbRooms = -1
        })

        addTag(currentFilter.seller != Seller.PRO_AND_PARTICULAR, "Vendeur: ${filterPayload.seller}", tags, {
            currentFilter.seller = Seller.PRO_AND_PARTICULAR
        })

        addTag(currentFilter.isDelivery, "Livraison Disponible", tags, {
            currentFilter.isDelivery = false
        })

        // The label comes from the payload's state_product ("1" gives NEW, anything else gives
        // USED). The tag only appears when isNew is true.
        val productState = if (filterPayload.state_product == "1") StateProduct.NEW else StateProduct.USED
        addTag(currentFilter.isNew, productState.label, tags, {
            currentFilter.isNew = false
        })

        val hasDistance = currentFilter.distance != -1
        addTag(hasDistance, distanceLabel(currentFilter.distance), tags, { currentFilter.distance = -1 })

        val hasCity = currentFilter.city != null
        addTag(hasCity, currentFilter.city?.name, tags, { currentFilter.city = null })

        val hasAddress = currentFilter.address != null
        addTag(hasAddress, currentFilter.address, tags, { currentFilter.address = null })

        // The country tag appears only when neither city nor neighborhood is set. Clearing it
        // restores the account's country code instead of leaving none.
        val hasCountry = currentFilter.country != null &&
                currentFilter.city == null &&
                currentFilter.neighborhood == null
        addTag(hasCountry, currentFilter.country, tags, {
            currentFilter.country = null
            currentFilter.country_code = accountUtils.countryCodeName
        })

        val hasNeighborhood = currentFilter.neighborhood != null
        addTag(hasNeighborhood, currentFilter.neighborhood?.name, tags, { currentFilter.neighborhood = null })

        val hasVehicleMaker = currentFilter.vehicleMaker != null
        addTag(hasVehicleMaker, currentFilter.vehicleMaker, tags, {
            currentFilter.vehicleMaker = null
        })

        val hasCarModel = currentFilter.carModel != null
        addTag(hasCarModel, currentFilter.carModel?.name, tags, { currentFilter.carModel = null })

        // A fuel tag appears only when exactly one fuel is selected. Two or more selections
        // produce no tag. Transmission below follows the same rule.
        val hasCarburant = currentFilter.carburant?.size == 1
        addTag(hasCarburant, currentFilter.carburant?.firstOrNull()?.label ?: "", tags, {
            currentFilter.carburant = null
        })

        val hasOfferType = currentFilter.offerType != null
        addTag(hasOfferType, currentFilter.offerType?.getFormattedLabel(), tags, {
            currentFilter.offerType = null
        })

        val hasTransmission = currentFilter.transmission?.size == 1
        addTag(hasTransmission, currentFilter.transmission?.firstOrNull()?.label ?: "", tags, {
            currentFilter.transmission = null
        })

        // One tag per posted-at entry. Clearing any of them empties the whole list.
        currentFilter.postedAt.forEach { postedAt ->
            val description = when (postedAt) {
                PostedAt.ONE_DAY -> "Moins de 1 jour"
                PostedAt.SEVEN_DAYS, PostedAt.THIRTY_DAYS -> "Moins de ${postedAt.label}"
            }
            addTag(postedAt.label.isNotEmpty(), description, tags, { currentFilter.postedAt = ArrayList() })
        }

        // priceMax counts when it is above -1, so 0 counts; priceMin counts only when above 0.
        // Example: priceMin 0 and priceMax 5000 give "Prix: Moins de 5000". priceMin 100 and
        // priceMax 5000 give "Prix: entre 100 et 5000". "%.0f" rounds away decimals.
        val definedRange = currentFilter.priceMin > 0f || currentFilter.priceMax > -1f
        var description = ""
        if (currentFilter.priceMax != -1f && currentFilter.priceMin > 0f) {
            description = "Prix: entre ${"%.0f".format(filterPayload.prix_min?.toFloat())} et ${"%.0f".format(filterPayload.prix_max?.toFloat())}"
        } else if (currentFilter.priceMin > 0f) {
            description = "Prix: Plus de ${"%.0f".format(filterPayload.prix_min?.toFloat())}"
        } else if (currentFilter.priceMax != -1f) {
            description = "Prix: Moins de ${"%.0f".format(filterPayload.prix_max?.toFloat())}"
        }
        addTag(definedRange, description, tags, {
            currentFilter.priceMin = -1f
            currentFilter.priceMax = -1f
        })
    }

    /**
     * Nothing is added when the tag is hidden or its label is null.
     */
    private fun addTag(show: Boolean, description: String?, tags: ArrayList<Tag>, clearFilter: () -> Unit) {
        if (show && description != null) {
            tags.add(Tag(description, object : TagListener {
                override fun onClickClear() {
                    // Clearing a tag while distance-sorted with a date window marks distance
                    // sorting as used. The reload then does not force the 30-day window back on.
                    if (currentFilter.sortBy == SortParameter.DISTANCE) {
                        if (currentFilter.postedAt.isNullOrEmpty() == false) isDistanceSortingUsed = true
                    }

                    // The criterion is reset before reload so that the next performSearch rebuilds
                    // payload and tags without it.
                    clearFilter()
                    reload()
                }

                // The usual clear-all closes the screen. The exception is distance sorting with a
                // date window: that case clears this criterion and reloads instead.
                override fun onClearAll() {
                    if (currentFilter.sortBy == SortParameter.DISTANCE) {
                        if (currentFilter.postedAt.isNullOrEmpty() == false) {
                            isDistanceSortingUsed = true
                            clearFilter()
                            reload()
                            return
                        }
                    }

                    view?.finish()
                }
            }))
        }
    }

    /**
     * Example: 2 gives "Proche", 10 gives "Ma ville", and 5 falls through to "< 5 km".
     */
    private fun distanceLabel(distance: Int): String {
        return when(distance) {
            2 -> "Proche"
            10 -> "Ma ville"
            100 -> "Partout"
            else -> "< $distance km"
        }
    }

    private fun onSearchResponse(offset: Int, searchResponse: SearchResponse) {
        // The ads are copied into a new ArrayList before being handed to the view.
        val data = ArrayList<AdAccessor>(searchResponse.ads)
        view?.showAdsList(data, searchResponse.repoStatus, offset)
        view?.showLoading(false)
        view?.setDistanceTagVisible(currentFilter.sortBy == SortParameter.DISTANCE)

        // The saved-search state is refreshed only for signed-in users and only when the page has
        // ads. Errors are ignored, so the button keeps its last state.
        if (searchResponse.ads.isNotEmpty() && accountUtils.isAuthenticated()) {
            searchRepoInt.getSavedSearches()
                    .compose(applyBinding())
                    .subscribe({ savedSearches -> updateSaveButton(savedSearches) }, ::ignoreError)
        }

        // Top ads load only when browsing a real category with no vehicle maker and a source other
        // than SEARCH, TOP or PRO.
        if (currentFilter.vehicleMaker == null
                && currentFilter.category != null && currentFilter.category?.id?.equals("-1") == false
                && searchSource != SearchSource.SEARCH
                && searchSource != SearchSource.TOP
                && searchSource != SearchSource.PRO
        ) {
            loadTopAds(currentFilter.country_code, currentFilter.category)
        }
    }

    private fun onBrandsLoaded(items: List<CarBrand>) {
        // An empty brand list keeps whatever brands the view already shows.
        if (items.isNotEmpty()) {
            view?.setBrands(items)
        }
    }

    /**
     * True only for a real category (id not "-1") with no maker chosen and specializedAd 100.
     */
    private fun shouldShowBrands(filter: Filter) =
            filter.category != null &&
                    filter.vehicleMaker == null &&
                    filter.category?.id?.equals("-1") == false &&
                    filter.category?.specializedAd == 100

    /**
     * Results are appended only on SUCCESS. Any other status leaves the list untouched, so
     * subcategory navigation stays unavailable.
     */
    private fun onCategoriesLoaded(categories: List<CategoryAccessor>?, repoStatus: Int) {
        if (repoStatus == RepositoryStatus.SUCCESS)
            categories?.let { allCategories -> this@SearchResultsPresenter.categories.addAll(allCategories.map { it as Category }) }
    }

    override val filter: Filter
        get() {
            return currentFilter
        }

    private fun ignoreResult(any: Any?) {}

    private fun ignoreError(throwable: Throwable) {}

    /**
     * Keeps the current searchSource and sort and replaces only the keyword and category.
     */
    override fun search(keyword: String?, category: Category) {
        currentFilter.keyword = keyword
        currentFilter.category = category
        this.reload()
    }

    private fun applyCategoryFilter(category: Category) {
        // The ALL category, matched by id or by name, removes the category constraint altogether.
        if (category.id == Category.ALL.id || category.name == Category.ALL.name) {
            currentFilter.category = null
        } else {
            currentFilter.category = category
            // Financeable also sets isFinanceable on the filter.
            if (category.id == Category.FINANCEABLE_ID) {
                currentFilter.category = category
                currentFilter.isFinanceable = true
            }
        }
        this.performSearch(searchSource, currentFilter, isPostedAtSelected = isPostedAtSelected)
    }

    private fun toggleSavedSearch(keyword: String, savedSearches: List<Search>) {
        // Matches on exact text. If the keyword is already saved it is removed, otherwise it is
        // added as SAVED. The button updates right away without waiting for the repository, whose
        // errors are only printed.
        val savedSearch = savedSearches.find { it.text == keyword }
        if (savedSearch != null) {
            searchRepoInt.removeSavedSearch(Search(keyword)).subscribe({}, { e -> e.printStackTrace() })
            this@SearchResultsPresenter.view?.showSaveSearchButton(true)
        } else {
            searchRepoInt.addSearch(Search(keyword), SearchType.SAVED).subscribe({}, { e -> e.printStackTrace() })
            this@SearchResultsPresenter.view?.showSaveSearchButton(false)
            this@SearchResultsPresenter.view?.showConfirmationSearchSaved()
        }
    }

    private fun updateSaveButton(savedSearches: List<Search>) {
        // The button shows only for a non-empty keyword that is not already among the saved
        // searches.
        val shouldShowSaveButton = currentFilter.keyword != null && !TextUtils.isEmpty(currentFilter.keyword) &&
                !savedSearches.any { it.text == currentFilter.keyword }
        view?.showSaveSearchButton(shouldShowSaveButton)
    }

    fun updateSearchAlert(searchAlertRule: SearchAlertRule?) {
        // A null or ineligible rule hides the alert entry. An eligible rule also stores its label
        // on the filter.
        if (searchAlertRule != null && searchAlertRule.eligible) {
            view?.toggleSearchAlertVisibility(true)
            currentFilter.alertLabel = searchAlertRule.label
        } else {
            view?.toggleSearchAlertVisibility(false)
        }
    }

    override fun clickFavorite(ad: Ad, favorite: Boolean) {
        // A second tap while an operation is pending is dropped without feedback.
        if (favoriteOperationPending) return
        favoriteOperationPending = true

        if (accountUtils.isAuthenticated()) {
            val callback = object : BookmarkRepository.BookmarkOperationCallback {
                override fun onBookmarkOperationEnded(state: Boolean, repoStatus: Int) {
                    favoriteOperationPending = false
                    ad.setIsFavorite(state.toString())
                    view?.endNetworkOperation()
                    view?.refreshAd(ad)
                }
            }
            // The ad is marked before the request. The callback then overwrites it with the state
            // the repository reports and refreshes the ad.
            ad.setIsFavorite(favorite.toString())
            if (favorite) {
                view?.startNetworkOperation(CoinAfriqueApplication.instance.context.getString(R.string.progress_insert_ad_to_favorite))
                mBookmarkRepository.addAdToBookmarks(ad, callback)
            } else {
                view?.startNetworkOperation(CoinAfriqueApplication.instance.context.getString(R.string.progress_remove_ad_from_favorite))
                mBookmarkRepository.removeAdFromBookmarks(ad, callback)
            }
        } else {
            // No bookmark operation is started, so release the guard
            favoriteOperationPending = false
            this@SearchResultsPresenter.view?.showAuthentication()
        }
    }

    /**
     * Any category not found among the loaded top-level categories counts as a subcategory.
     */
    private fun isSubCategory(item: Category) = categories.none { it.id == item.id }

    /**
     * Returns the first top-level category whose subcategories contain an item with the same id,
     * or null.
     */
    private fun findParentCategory(category: Category) = categories.firstOrNull { categoryContainItem(it, category) }

    private fun categoryContainItem(category: Category, item: Category) =
            category.subCategories?.any { it.id == item.id } ?: false

    //region get vehicule brand
    private fun loadVehicleBrands(specializedAd: Int): Observable<List<CarBrand>> {
        val publishSubject = PublishSubject.create<List<CarBrand>>()
        val brandsCallback = VehicleBrandsCallback(publishSubject)

        // 100 gives car makers, 101 lorry makers and 102 motorbike makers. Any other value starts
        // no request, so the observable never emits.
        when (specializedAd) {
            100 -> vehicleRepository.getTopCarMakers(brandsCallback)
            101 -> vehicleRepository.getLorryMakers(brandsCallback)
            102 -> vehicleRepository.getMotorbikeMakers(brandsCallback)
        }

        // hide() exposes only the Observable side, so subscribers cannot push values. A
        // PublishSubject delivers only what is emitted after subscription.
        return publishSubject.hide()
    }
    //endregion

    /**
     * Returns a list of ads that matched the search term
     */
    private fun searchAdsObservable(source: SearchSource, filter: Filter, offset: Int, limit: Int): Observable<SearchResponse> {
        val publishSubject = PublishSubject.create<SearchResponse>()
        mAdsRepository.searchAds(source, filter.toPayload(), offset, limit, 0, AdsSearchCallback(publishSubject, this))
        return publishSubject.hide()
    }
    //endregion
}
