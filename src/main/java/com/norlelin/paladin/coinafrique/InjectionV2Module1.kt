/*
 * Registers the app's dependency graph with Koin: when invoked on a Module, it declares how to
 * build each network service, the database, the DAOs, the repositories, presenters and view
 * models. Each binding has one of three lifetimes. A single gives one shared instance per
 * container, a factory gives a new instance on every lookup, and a viewModel gives an Android view
 * model kept per ViewModelStoreOwner. Registering a definition does not run it, so any dependency
 * is looked up only when an instance is first built. A binding may therefore rely on a type
 * declared further down, and the order of these lines does not affect resolution. The two
 * CoinAfriqueAPIServiceV2 bindings are told apart only by their named qualifiers.
 */
package com.norlelin.paladin.coinafrique

import com.criteo.events.EventService
import com.norlelin.paladin.coinafrique.addetail.AdDetailsContract
import com.norlelin.paladin.coinafrique.addetail.AdDetailsViewModel
import com.norlelin.paladin.coinafrique.addetail.autocheck.AutoCheckViewModel
import com.norlelin.paladin.coinafrique.ads.AdsFragmentViewModel
import com.norlelin.paladin.coinafrique.ads.GoogleAdsLoader
import com.norlelin.paladin.coinafrique.ads.adsactivity.AdsViewModel
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker
import com.norlelin.paladin.coinafrique.authentication.AuthenticationService
import com.norlelin.paladin.coinafrique.boost.repo.BoostTransactionRepositoryInt
import com.norlelin.paladin.coinafrique.boost.repo.BoostableAdsRepositoryInt
import com.norlelin.paladin.coinafrique.boost.repo.CreditCatalogRepositoryInt
import com.norlelin.paladin.coinafrique.boost.repo.LinkPaymentInt
import com.norlelin.paladin.coinafrique.boost.repo.ProOfferCatalogRepositoryInt
import com.norlelin.paladin.coinafrique.boost.ui.viewmodel.BoostTransactionDetailsViewModel
import com.norlelin.paladin.coinafrique.boost.ui.viewmodel.BoostTransactionsListViewModel
import com.norlelin.paladin.coinafrique.boost.ui.viewmodel.BoostableAdsViewModel
import com.norlelin.paladin.coinafrique.boost.ui.viewmodel.BoostedAdsViewModel
import com.norlelin.paladin.coinafrique.boostoffers.BoostOfferSummaryViewModel
import com.norlelin.paladin.coinafrique.boostoffers.BoostOffersActivity
import com.norlelin.paladin.coinafrique.boostoffers.BoostOffersViewModel
import com.norlelin.paladin.coinafrique.catalogcredit.CreditPackListActivityViewModel
import com.norlelin.paladin.coinafrique.catalogcredit.CreditSummaryViewModel
import com.norlelin.paladin.coinafrique.catalogcredit.ui.creditpack.CreditPackListViewModel
import com.norlelin.paladin.coinafrique.catalogcredit.ui.linkcreditpack.LinkCreditPackListViewModel
import com.norlelin.paladin.coinafrique.collectiondetails.CollectionDetailsContract
import com.norlelin.paladin.coinafrique.data.AdRepository
import com.norlelin.paladin.coinafrique.data.AdTransactionsInt
import com.norlelin.paladin.coinafrique.data.CategoryTransactionsInt
import com.norlelin.paladin.coinafrique.data.CoinAfriqueDB
import com.norlelin.paladin.coinafrique.data.CountryTransactionsInt
import com.norlelin.paladin.coinafrique.data.LimitedCategoryRepoInt
import com.norlelin.paladin.coinafrique.data.NotificationTransactionsInt
import com.norlelin.paladin.coinafrique.data.SingleAdRemoteDataSource
import com.norlelin.paladin.coinafrique.data.SubscriptionTransactionsInt
import com.norlelin.paladin.coinafrique.data.UserTransactionsInt
import com.norlelin.paladin.coinafrique.data.coroutines.CoroutineContextProvider
import com.norlelin.paladin.coinafrique.data.dao.AdsDAO
import com.norlelin.paladin.coinafrique.data.dao.AlertDAO
import com.norlelin.paladin.coinafrique.data.dao.CategoryDAO
import com.norlelin.paladin.coinafrique.data.dao.CountryDAO
import com.norlelin.paladin.coinafrique.data.dao.ImmoDAO
import com.norlelin.paladin.coinafrique.data.dao.LimitedCategoryDAO
import com.norlelin.paladin.coinafrique.data.dao.NotificationDAO
import com.norlelin.paladin.coinafrique.data.dao.SearchHistoryDAO
import com.norlelin.paladin.coinafrique.data.dao.UserDAO
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors
import com.norlelin.paladin.coinafrique.data.interceptors.ConnectivityInterceptor
import com.norlelin.paladin.coinafrique.data.paidsubscription.PaidSubscriptionRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.BookmarkRepository
import com.norlelin.paladin.coinafrique.data.room_repository.CategoriesRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.CountriesRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.LocalityRepoInt
import com.norlelin.paladin.coinafrique.data.room_repository.NotificationsRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.SubscriptionRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt
import com.norlelin.paladin.coinafrique.data.room_repository.VehicleRepositoryV2
import com.norlelin.paladin.coinafrique.data.searchalert.SearchAlertRepositoryContract
import com.norlelin.paladin.coinafrique.favorites.FavoritesContract
import com.norlelin.paladin.coinafrique.infobip.model.InfoBipRepositoryInt
import com.norlelin.paladin.coinafrique.infobip.view.activity.InfobipAuthActivity
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfoBipPasswordResetMethodsViewModel
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfoBipResetPasswordByMailViewModel
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfobipCheckPhoneViewModel
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfobipCodeValidationViewModel
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfobipSetPasswordViewModel
import com.norlelin.paladin.coinafrique.infobip.viewmodel.InfobipSigninViewModel
import com.norlelin.paladin.coinafrique.linkpayment.LinkPaymentViewModel
import com.norlelin.paladin.coinafrique.paid_subscription.service.PollBuilder
import com.norlelin.paladin.coinafrique.paid_subscription.service.PollingManager
import com.norlelin.paladin.coinafrique.paid_subscription.service.StatusSubscriptionChecker
import com.norlelin.paladin.coinafrique.paid_subscription.ui.levels.viewmodel.PaidSubscriptionLevelViewModel
import com.norlelin.paladin.coinafrique.paid_subscription.ui.verticals.viewmodel.PaidSubscriptionCatalogViewModel
import com.norlelin.paladin.coinafrique.photopack.model.PackPhotoAPIServices
import com.norlelin.paladin.coinafrique.photopack.model.PackPhotoRepository
import com.norlelin.paladin.coinafrique.photopack.viewmodel.BuyPackPhotoInteractor
import com.norlelin.paladin.coinafrique.photopack.viewmodel.PackPhotoCatalogueViewModel
import com.norlelin.paladin.coinafrique.photopack.viewmodel.PackPhotoCreateCartViewModel
import com.norlelin.paladin.coinafrique.postad.PostAdPresenter
import com.norlelin.paladin.coinafrique.postad.immosteps.ImmoStepsContract
import com.norlelin.paladin.coinafrique.profile.ProfileInfoViewModel
import com.norlelin.paladin.coinafrique.profile.ProfileListContract
import com.norlelin.paladin.coinafrique.profile.ProfileViewModel
import com.norlelin.paladin.coinafrique.profile.UpdateContactViewModel
import com.norlelin.paladin.coinafrique.profile.updateprofile.UpdateUserProfilePresenter
import com.norlelin.paladin.coinafrique.profile.updateprofile.accountkit.CompleteProfilePresenter
import com.norlelin.paladin.coinafrique.proinfoform.ProInfoFormViewModel
import com.norlelin.paladin.coinafrique.prosubscription.ui.linkpro.LinkProOfferPackListViewModel
import com.norlelin.paladin.coinafrique.prosubscription.ui.pro.ProOfferPackListViewModel
import com.norlelin.paladin.coinafrique.psp.PSPPaymentActivity
import com.norlelin.paladin.coinafrique.searchads.filters.CachedLocalityRepo
import com.norlelin.paladin.coinafrique.searchads.search.SearchRepoInt
import com.norlelin.paladin.coinafrique.searchads.searchresults.SearchResultContract
import com.norlelin.paladin.coinafrique.service.AutocheckApiService
import com.norlelin.paladin.coinafrique.service.BoostAPIServices
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2
import com.norlelin.paladin.coinafrique.service.DebounceApiService
import com.norlelin.paladin.coinafrique.service.ExternalService
import com.norlelin.paladin.coinafrique.service.InfobipAPIService
import com.norlelin.paladin.coinafrique.service.PhotoPackService
import com.norlelin.paladin.coinafrique.shared.localitypicker.LocalityPickerContract
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import com.norlelin.paladin.coinafrique.utils.INetworkUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * The object implements the function type (Module) -> Unit. Kotlin treats that type as
 * interchangeable with Module.() -> Unit, so the object can be used as a module declaration block.
 * It holds no state of its own.
 */
internal object InjectionV2Module1 : (Module) -> Unit {
    /**
     * invoke only records definitions on p and builds nothing itself. A failure while creating a
     * service, the database or a view model therefore shows up at the first lookup of that type,
     * not when the module is loaded.
     */
    override fun invoke(p: Module) {
        // apply makes p the receiver, so each single, factory and viewModel call below adds its
        // definition to p. The value that apply returns is discarded.
        p.apply {
            // Each definition body is a separate compiled lambda object of this module.
            single<IAccountUtils>(definition = AccountUtilsFactory.instance)
            // A definition passed as a .instance value or as a bare object must already have the
            // shape Scope.(DefinitionParameters) -> T that Koin expects. That is why it is handed
            // over directly, without a wrapping lambda.
            single<INetworkUtils>(definition = NetworkUtilsDefinition.instance)
            // In this form a lambda wraps the provider. Here this is the Koin Scope, which the
            // provider can use to get other dependencies, and params holds whatever the caller
            // passed with parametersOf. Both go to the provider, and its result becomes the one
            // shared AppExecutors.
            single<AppExecutors>(definition = { params -> AppExecutorsProvider.appExecutorsProvider(this, params) })
            single<CoroutineContextProvider>(definition = CoroutineContextProviderDefinition.instance)
            single<Clock>(definition = ClockDefinition.instance)
            single<I18nManager>(definition = I18nManagerDefinition.instance)
            // ConnectivityInterceptor is a single, so every client built from the container that
            // asks for it gets the same interceptor object.
            single<ConnectivityInterceptor>(definition = ConnectivityInterceptorDefinition)
            // Both API service bindings have the same type, so a lookup must pass
            // named("withBroadcast") or named("withoutBroadcast") to reach one of them. A plain
            // get<CoinAfriqueAPIServiceV2>() with no qualifier finds neither.
            single<CoinAfriqueAPIServiceV2>(named("withBroadcast"), definition = CoinAfriqueAPIServiceV2Definition)
            single<CoinAfriqueAPIServiceV2>(named("withoutBroadcast"), definition = CoinAfriqueAPIServiceV2WithoutBroadcastDefinition.instance)
            // Each remote service interface below is a single, so one client object per interface
            // is shared by every repository and view model that injects it.
            single<BoostAPIServices>(definition = BoostServicesFactory.instance)
            single<InfobipAPIService>(definition = InfobipServiceDefinition.instance)
            single<PackPhotoAPIServices>(definition = PackPhotoServiceDefinition.instance)
            single<PhotoPackService>(definition = PhotoPackServiceDefinition.instance)
            single<ExternalService>(definition = ExternalServiceDefinition.instance)
            single<DebounceApiService>(definition = DebounceServiceDefinition.instance)
            single<AutocheckApiService>(definition = AutocheckServiceDefinition.instance)
            // PollingManager, PollBuilder and StatusSubscriptionChecker are singles. Any state
            // they hold is therefore shared by every class that injects them and lasts as long as
            // the container.
            single<PollingManager>(definition = PollingManagerDefinition.instance)
            single<PollBuilder>(definition = PollBuilderDefinition.instance)
            single<StatusSubscriptionChecker>(definition = StatusSubscriptionCheckerDefinition.instance)
            // The database is a single, so the container holds one CoinAfriqueDB object. The DAO
            // bindings that follow are singles as well, so every consumer of a given DAO gets the
            // same DAO object.
            single<CoinAfriqueDB>(definition = CoinAfriqueDBDefinition.instance)
            single<UserDAO>(definition = UserDaoDefinition.instance)
            single<NotificationDAO>(definition = NotificationDaoDefinition.instance)
            single<CountryDAO>(definition = CountryDaoDefinition.instance)
            single<CategoryDAO>(definition = CategoryDaoDefinition.instance)
            single<SearchHistoryDAO>(definition = SearchHistoryDaoDefinition.instance)
            // These DAO bindings call a provider with the Scope and the call-site parameters
            // instead of using a prebuilt definition. Their lifetime is still single, so the
            // provider runs only for the first lookup.
            single<AlertDAO>(definition = { params -> AlertDAOProvider.alertDAOProvider(this, params) })
            single<AdsDAO>(definition = { params -> AdsDAOProvider.adsDAOProvider(this, params) })
            single<ImmoDAO>(definition = { params -> ImmoDAOProvider.immoDAOProvider(this, params) })
            single<LimitedCategoryDAO>(definition = { params -> LimitedCategoryDAOProvider.limitedCategoryDAOProvider(this, params) })
            // One Gson object serves the whole container, so whatever setup its provider applies
            // holds for every class that serializes through it.
            single<Gson>(definition = { params -> GsonProvider.gsonProvider(this, params) })
            single<EventService>(definition = { params -> EventServiceProvider.eventServiceProvider(this, params) })
            // These are factories: the provider runs again on every lookup, so each class that
            // injects a transactions type gets its own object and nothing is shared through these
            // bindings.
            factory<SubscriptionTransactionsInt>(definition = { params -> SubscriptionTransactionsProvider.subscriptionTransactionsProvider(this, params) })
            factory<NotificationTransactionsInt>(definition = { params -> NotificationTransactionsProvider.notificationTransactionsProvider(this, params) })
            factory<CountryTransactionsInt>(definition = { params -> CountryTransactionsProvider.countryTransactionsProvider(this, params) })
            factory<CategoryTransactionsInt>(definition = { params -> CategoryTransactionsProvider.categoryTransactionsProvider(this, params) })
            factory<UserTransactionsInt>(definition = { params -> UserTransactionsProvider.userTransactionsProvider(this, params) })
            factory<AdTransactionsInt>(definition = { params -> AdTransactionsProvider.adTransactionsProvider(this, params) })
            // The profile list presenter is a factory, so each screen that injects it gets a fresh
            // presenter and presenter state cannot carry over between screens.
            factory<ProfileListContract.Presenter>(definition = { params -> ProfileListPresenterProvider.profileListPresenterProvider(this, params) })
            // From here the repositories are singles. If one of them depends on a transactions
            // factory above, it receives a transactions object once, when the repository is first
            // built, and keeps that object from then on.
            single<SingleAdRemoteDataSource>(definition = SingleAdRemoteDataSourceDefinition.instance)
            single<SubscriptionRepositoryInt>(definition = SubscriptionRepositoryDefinition.instance)
            single<NotificationsRepositoryInt>(definition = NotificationsRepositoryDefinition.instance)
            single<CountriesRepositoryInt>(definition = CountriesRepositoryDefinition.instance)
            single<CategoriesRepositoryInt>(definition = CategoriesRepositoryDefinition.instance)
            single<UsersRepositoryInt>(definition = UsersRepositoryDefinition.instance)
            single<AdsRepositoryInt>(definition = AdsRepositoryDefinition.instance)
            // Classes that inject the interface type, such as SearchRepoInt, receive whatever this
            // definition builds. Switching the implementation therefore only means changing the
            // definition here.
            single<SearchRepoInt>(definition = SearchRepoDefinition.instance)
            single<SearchAlertRepositoryContract>(definition = SearchAlertRepositoryDefinition.instance)
            single<GoogleAdsLoader>(definition = GoogleAdsLoaderDefinition.instance)
            single<BoostableAdsRepositoryInt>(definition = BoostableAdsRepositoryDefinition.instance)
            single<BoostTransactionRepositoryInt>(definition = BoostTransactionRepositoryDefinition.instance)
            single<CreditCatalogRepositoryInt>(definition = CreditCatalogRepositoryDefinition.instance)
            single<ProOfferCatalogRepositoryInt>(definition = ProOfferCatalogRepositoryDefinition.instance)
            single<LinkPaymentInt>(definition = LinkPaymentDefinition.instance)
            single<FirebaseAnalyticsTracker>(definition = FirebaseAnalyticsTrackerDefinition.instance)
            single<LocalityRepoInt>(definition = LocalityRepositoryDefinition.instance)
            // LocalityRepoInt and CachedLocalityRepo are separate bindings, each with its own
            // single instance. Whatever CachedLocalityRepo holds lives as long as the container.
            single<CachedLocalityRepo>(definition = CachedLocalityRepoDefinition.instance)
            single<VehicleRepositoryV2>(definition = VehicleRepositoryDefinition.instance)
            single<BookmarkRepository>(definition = BookmarkRepositoryDefinition.instance)
            single<PaidSubscriptionRepositoryInt>(definition = PaidSubscriptionRepositoryDefinition.instance)
            // AuthenticationService and the presenters below are factories. Each injection point
            // receives a new object, with nothing shared between them.
            factory<AuthenticationService>(definition = AuthenticationServiceFactory.instance)
            factory<UpdateUserProfilePresenter>(definition = UpdateUserProfilePresenterFactory.instance)
            factory<CompleteProfilePresenter>(definition = CompleteProfilePresenterFactory.instance)
            // Presenters are bound to their contract interfaces. A view that asks for
            // LocalityPickerContract.Interactions, or for any of the other contract types, gets
            // the object the factory builds, without naming the implementing class.
            factory<LocalityPickerContract.Interactions>(definition = LocalityPickerPresenterFactory.instance)
            factory<ImmoStepsContract.Interactions>(definition = ImmoStepsPresenterFactory.instance)
            factory<SearchResultContract.SearchResultPresenter>(definition = SearchResultsPresenterFactory.instance)
            factory<FavoritesContract.Presenter>(definition = FavoritesPresenterFactory.instance)
            factory<CollectionDetailsContract.UserInteractionList>(definition = CollectionDetailsPresenterFactory.instance)
            factory<AdDetailsContract.UserActionList>(definition = AdDetailsPresenterFactory.instance)
            // The definitions from here on are passed as bare object names with no .instance.
            // These objects are themselves the definition functions Koin calls.
            single<InfoBipRepositoryInt>(definition = InfoBipRepositoryDefinition)
            // The CoroutineDispatcher binding has no qualifier, so every unqualified
            // get<CoroutineDispatcher>() returns this one dispatcher. Registering a second
            // dispatcher would need its own qualifier to keep the two apart.
            single<CoroutineDispatcher>(definition = IoDispatcherDefinition)
            single<PackPhotoRepository>(definition = PackPhotoRepositoryDefinition)
            single<AdRepository>(definition = AdRepositoryDefinition)
            // LimitedCategoryRepoInt is a single, like the repositories above. Any class that
            // injects it shares one repository object with every other consumer.
            single<LimitedCategoryRepoInt>(definition = LimitedCategoryRepositoryDefinition)
            // viewModel definitions are resolved through Android's ViewModelProvider. One instance
            // is kept per ViewModelStoreOwner and survives configuration changes, while a
            // different activity or fragment gets its own. Every type registered this way must
            // extend ViewModel.
            viewModel<PaidSubscriptionCatalogViewModel>(definition = PaidSubscriptionCatalogViewModelDefinition)
            viewModel<BoostableAdsViewModel>(definition = BoostableAdsViewModelDefinition)
            viewModel<ProfileViewModel>(definition = ProfileViewModelDefinition)
            viewModel<BoostedAdsViewModel>(definition = BoostedAdsViewModelDefinition)
            viewModel<BoostTransactionsListViewModel>(definition = BoostTransactionsListViewModelDefinition)
            viewModel<BoostTransactionDetailsViewModel>(definition = BoostTransactionDetailsViewModelDefinition)
            // The .instance definitions here build view models just like the bare objects above.
            // How a definition is passed changes nothing about the lifetime, which comes from the
            // viewModel call.
            viewModel<BoostOffersViewModel>(definition = BoostOffersViewModelDefinition.instance)
            viewModel<BoostOfferSummaryViewModel>(definition = BoostOfferSummaryViewModelDefinition.instance)
            viewModel<CreditPackListViewModel>(definition = CreditPackListViewModelDefinition.instance)
            viewModel<LinkCreditPackListViewModel>(definition = LinkCreditPackListViewModelDefinition.instance)
            viewModel<ProOfferPackListViewModel>(definition = ProOfferPackListViewModelDefinition.instance)
            viewModel<LinkPaymentViewModel>(definition = LinkPaymentViewModelDefinition.instance)
            viewModel<LinkProOfferPackListViewModel>(definition = LinkProOfferPackListViewModelDefinition.instance)
            viewModel<CreditPackListActivityViewModel>(definition = CreditPackListActivityViewModelDefinition.instance)
            viewModel<CreditSummaryViewModel>(definition = CreditSummaryViewModelDefinition.instance)
            // View models declared as nested classes of an activity are registered by their full
            // nested type. Lookups must use that same nested type to match.
            viewModel<BoostOffersActivity.BuyCreditOnBuyingBoostViewModel>(definition = BuyCreditOnBuyingBoostViewModelDefinition.instance)
            viewModel<InfobipAuthActivity.InfobipInteractionViewModel>(definition = InfobipInteractionViewModelDefinition.instance)
            viewModel<PSPPaymentActivity.PSPViewModel>(definition = PSPViewModelDefinition.instance)
            // Each step of the Infobip sign-in and password flow has its own view model binding.
            // Two screens owned by different ViewModelStoreOwners do not share one of these
            // objects unless they resolve it from the same owner.
            viewModel<InfobipCheckPhoneViewModel>(definition = InfobipCheckPhoneViewModelDefinition.instance)
            viewModel<InfobipSigninViewModel>(definition = InfobipSigninViewModelDefinition.instance)
            viewModel<InfobipCodeValidationViewModel>(definition = InfobipCodeValidationViewModelDefinition.instance)
            viewModel<InfoBipResetPasswordByMailViewModel>(definition = InfoBipResetPasswordByMailViewModelDefinition.instance)
            viewModel<InfobipSetPasswordViewModel>(definition = InfobipSetPasswordViewModelDefinition.instance)
            viewModel<InfoBipPasswordResetMethodsViewModel>(definition = InfoBipPasswordResetMethodsViewModelDefinition.instance)
            viewModel<UpdateContactViewModel>(definition = UpdateContactViewModelDefinition.instance)
            viewModel<PackPhotoCatalogueViewModel>(definition = PackPhotoCatalogueViewModelDefinition.instance)
            // Definitions whose names end in Factory still produce view models here. The name has
            // no effect on lifetime, which the viewModel call sets.
            viewModel<PackPhotoCreateCartViewModel>(definition = PackPhotoCreateCartViewModelFactory.instance)
            viewModel<BuyPackPhotoInteractor>(definition = BuyPackPhotoInteractorFactory.instance)
            // PostAdPresenter and BuyPackPhotoInteractor (on the line above) are registered with
            // viewModel, so both must be ViewModel subclasses and are kept per owner like the
            // other view models.
            viewModel<PostAdPresenter>(definition = PostAdPresenterFactory.instance)
            viewModel<AdDetailsViewModel>(definition = AdDetailsViewModelFactory.instance)
            viewModel<ProfileInfoViewModel>(definition = ProfileInfoViewModelFactory.instance)
            viewModel<PaidSubscriptionLevelViewModel>(definition = PaidSubscriptionLevelViewModelFactory.instance)
            viewModel<ProInfoFormViewModel>(definition = ProInfoFormViewModelFactory.instance)
            viewModel<AdsViewModel>(definition = AdsViewModelFactory.instance)
            viewModel<AdsFragmentViewModel>(definition = AdsFragmentViewModelFactory.instance)
            // New view models go inside this block. Declaring a type that already has a binding
            // with the same qualifier would redefine that binding, and Koin rejects this unless
            // overriding is allowed.
            viewModel<AutoCheckViewModel>(definition = AutoCheckViewModelFactory.instance)
        }
    }
}
