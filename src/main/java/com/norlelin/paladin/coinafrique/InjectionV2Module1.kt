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
 * Implements the plain function type of a module body, so it can be passed wherever a `Module.()
 * -> Unit` block is expected. Kotlin treats the receiver and parameter forms as interchangeable.
 */
internal object InjectionV2Module1 : (Module) -> Unit {
    /**
     * Registers every definition below into the given module. Running it twice on one Module
     * declares each type twice, which Koin rejects unless overriding is allowed.
     */
    override fun invoke(p: Module) {
        p.apply {
            // Each definition body is a separate compiled lambda object of this module.
            single<IAccountUtils>(definition = `InjectionV2$module$1$1`.INSTANCE)
            // `single` keeps one instance per Koin context and builds it on the first request, not
            // here. So declaration order does not decide dependency order, and a missing
            // dependency only fails when something first asks for this type.
            single<INetworkUtils>(definition = `InjectionV2$module$1$2`.INSTANCE)
            single<AppExecutors>(definition = `InjectionV2$module$1$3`.INSTANCE)
            single<CoroutineContextProvider>(definition = `InjectionV2$module$1$4`.INSTANCE)
            single<Clock>(definition = `InjectionV2$module$1$5`.INSTANCE)
            single<I18nManager>(definition = `InjectionV2$module$1$6`.INSTANCE)
            single<ConnectivityInterceptor>(definition = `InjectionV2$module$1$7`.INSTANCE)
            // The two API service bindings share a type and differ only by qualifier. A consumer
            // must ask with `named("withBroadcast")` or `named("withoutBroadcast")`. A request
            // with no qualifier finds no match because neither binding is unqualified.
            single<CoinAfriqueAPIServiceV2>(named("withBroadcast"), definition = `InjectionV2$module$1$8`.INSTANCE)
            // The qualifier string must match the one used at injection exactly. Renaming it here
            // without updating consumers breaks resolution at runtime, not at compile time.
            single<CoinAfriqueAPIServiceV2>(named("withoutBroadcast"), definition = `InjectionV2$module$1$9`.INSTANCE)
            single<BoostAPIServices>(definition = `InjectionV2$module$1$10`.INSTANCE)
            single<InfobipAPIService>(definition = `InjectionV2$module$1$11`.INSTANCE)
            single<PackPhotoAPIServices>(definition = `InjectionV2$module$1$12`.INSTANCE)
            single<PhotoPackService>(definition = `InjectionV2$module$1$13`.INSTANCE)
            single<ExternalService>(definition = `InjectionV2$module$1$14`.INSTANCE)
            single<DebounceApiService>(definition = `InjectionV2$module$1$15`.INSTANCE)
            single<AutocheckApiService>(definition = `InjectionV2$module$1$16`.INSTANCE)
            single<PollingManager>(definition = `InjectionV2$module$1$17`.INSTANCE)
            single<PollBuilder>(definition = `InjectionV2$module$1$18`.INSTANCE)
            single<StatusSubscriptionChecker>(definition = `InjectionV2$module$1$19`.INSTANCE)
            // As a `single`, every consumer of this type shares one database instance for the life
            // of the Koin context.
            single<CoinAfriqueDB>(definition = `InjectionV2$module$1$20`.INSTANCE)
            single<UserDAO>(definition = `InjectionV2$module$1$21`.INSTANCE)
            single<NotificationDAO>(definition = `InjectionV2$module$1$22`.INSTANCE)
            single<CountryDAO>(definition = `InjectionV2$module$1$23`.INSTANCE)
            single<CategoryDAO>(definition = `InjectionV2$module$1$24`.INSTANCE)
            single<SearchHistoryDAO>(definition = `InjectionV2$module$1$25`.INSTANCE)
            single<AlertDAO>(definition = `InjectionV2$module$1$26`.INSTANCE)
            single<AdsDAO>(definition = `InjectionV2$module$1$27`.INSTANCE)
            single<ImmoDAO>(definition = `InjectionV2$module$1$28`.INSTANCE)
            single<LimitedCategoryDAO>(definition = `InjectionV2$module$1$29`.INSTANCE)
            // One Gson instance is shared by everything that injects it. Any configuration it
            // carries applies to all of them.
            single<Gson>(definition = `InjectionV2$module$1$30`.INSTANCE)
            single<EventService>(definition = `InjectionV2$module$1$31`.INSTANCE)
            // `factory` builds a new instance on every request. Unlike the singles above, these
            // transaction objects share no state between the classes that inject them.
            factory<SubscriptionTransactionsInt>(definition = `InjectionV2$module$1$32`.INSTANCE)
            factory<NotificationTransactionsInt>(definition = `InjectionV2$module$1$33`.INSTANCE)
            factory<CountryTransactionsInt>(definition = `InjectionV2$module$1$34`.INSTANCE)
            factory<CategoryTransactionsInt>(definition = `InjectionV2$module$1$35`.INSTANCE)
            factory<UserTransactionsInt>(definition = `InjectionV2$module$1$36`.INSTANCE)
            factory<AdTransactionsInt>(definition = `InjectionV2$module$1$37`.INSTANCE)
            // A fresh presenter per injection, so two screens never hold the same presenter or its
            // state.
            factory<ProfileListContract.Presenter>(definition = `InjectionV2$module$1$38`.INSTANCE)
            // Repositories from here on are singles, so any in-memory state they keep is seen
            // app-wide by every screen that injects them.
            single<SingleAdRemoteDataSource>(definition = `InjectionV2$module$1$39`.INSTANCE)
            single<SubscriptionRepositoryInt>(definition = `InjectionV2$module$1$40`.INSTANCE)
            single<NotificationsRepositoryInt>(definition = `InjectionV2$module$1$41`.INSTANCE)
            single<CountriesRepositoryInt>(definition = `InjectionV2$module$1$42`.INSTANCE)
            single<CategoriesRepositoryInt>(definition = `InjectionV2$module$1$43`.INSTANCE)
            single<UsersRepositoryInt>(definition = `InjectionV2$module$1$44`.INSTANCE)
            single<AdsRepositoryInt>(definition = `InjectionV2$module$1$45`.INSTANCE)
            single<SearchRepoInt>(definition = `InjectionV2$module$1$46`.INSTANCE)
            single<SearchAlertRepositoryContract>(definition = `InjectionV2$module$1$47`.INSTANCE)
            single<GoogleAdsLoader>(definition = `InjectionV2$module$1$48`.INSTANCE)
            single<BoostableAdsRepositoryInt>(definition = `InjectionV2$module$1$49`.INSTANCE)
            single<BoostTransactionRepositoryInt>(definition = `InjectionV2$module$1$50`.INSTANCE)
            single<CreditCatalogRepositoryInt>(definition = `InjectionV2$module$1$51`.INSTANCE)
            single<ProOfferCatalogRepositoryInt>(definition = `InjectionV2$module$1$52`.INSTANCE)
            single<LinkPaymentInt>(definition = `InjectionV2$module$1$53`.INSTANCE)
            single<FirebaseAnalyticsTracker>(definition = `InjectionV2$module$1$54`.INSTANCE)
            single<LocalityRepoInt>(definition = `InjectionV2$module$1$55`.INSTANCE)
            // Being a single, whatever this holds lives as long as the Koin context and is shared
            // by every consumer.
            single<CachedLocalityRepo>(definition = `InjectionV2$module$1$56`.INSTANCE)
            single<VehicleRepositoryV2>(definition = `InjectionV2$module$1$57`.INSTANCE)
            single<BookmarkRepository>(definition = `InjectionV2$module$1$58`.INSTANCE)
            single<PaidSubscriptionRepositoryInt>(definition = `InjectionV2$module$1$59`.INSTANCE)
            // A factory, so each caller gets its own instance. Per-call state here is never shared
            // across screens.
            factory<AuthenticationService>(definition = `InjectionV2$module$1$60`.INSTANCE)
            factory<UpdateUserProfilePresenter>(definition = `InjectionV2$module$1$61`.INSTANCE)
            factory<CompleteProfilePresenter>(definition = `InjectionV2$module$1$62`.INSTANCE)
            // The contract interfaces below are bound as factories. Each screen that injects one
            // gets an independent instance.
            factory<LocalityPickerContract.Interactions>(definition = `InjectionV2$module$1$63`.INSTANCE)
            factory<ImmoStepsContract.Interactions>(definition = `InjectionV2$module$1$64`.INSTANCE)
            factory<SearchResultContract.SearchResultPresenter>(definition = `InjectionV2$module$1$65`.INSTANCE)
            factory<FavoritesContract.Presenter>(definition = `InjectionV2$module$1$66`.INSTANCE)
            factory<CollectionDetailsContract.UserInteractionList>(definition = `InjectionV2$module$1$67`.INSTANCE)
            factory<AdDetailsContract.UserActionList>(definition = `InjectionV2$module$1$68`.INSTANCE)
            single<InfoBipRepositoryInt>(definition = `InjectionV2$module$1$69`.INSTANCE)
            // The only unqualified `CoroutineDispatcher` binding in this module. Every plain
            // `get<CoroutineDispatcher>()` resolves to it, and adding a second unqualified
            // dispatcher binding would clash with it.
            single<CoroutineDispatcher>(definition = `InjectionV2$module$1$70`.INSTANCE)
            single<PackPhotoRepository>(definition = `InjectionV2$module$1$71`.INSTANCE)
            single<AdRepository>(definition = `InjectionV2$module$1$72`.INSTANCE)
            single<LimitedCategoryRepoInt>(definition = `InjectionV2$module$1$73`.INSTANCE)
            // `viewModel` ties each instance to the requesting ViewModelStoreOwner. The same owner
            // gets the same instance back across configuration changes, and a different owner gets
            // a new one.
            viewModel<PaidSubscriptionCatalogViewModel>(definition = `InjectionV2$module$1$74`.INSTANCE)
            viewModel<BoostableAdsViewModel>(definition = `InjectionV2$module$1$75`.INSTANCE)
            viewModel<ProfileViewModel>(definition = `InjectionV2$module$1$76`.INSTANCE)
            viewModel<BoostedAdsViewModel>(definition = `InjectionV2$module$1$77`.INSTANCE)
            viewModel<BoostTransactionsListViewModel>(definition = `InjectionV2$module$1$78`.INSTANCE)
            viewModel<BoostTransactionDetailsViewModel>(definition = `InjectionV2$module$1$79`.INSTANCE)
            viewModel<BoostOffersViewModel>(definition = `InjectionV2$module$1$80`.INSTANCE)
            viewModel<BoostOfferSummaryViewModel>(definition = `InjectionV2$module$1$81`.INSTANCE)
            viewModel<CreditPackListViewModel>(definition = `InjectionV2$module$1$82`.INSTANCE)
            viewModel<LinkCreditPackListViewModel>(definition = `InjectionV2$module$1$83`.INSTANCE)
            viewModel<ProOfferPackListViewModel>(definition = `InjectionV2$module$1$84`.INSTANCE)
            viewModel<LinkPaymentViewModel>(definition = `InjectionV2$module$1$85`.INSTANCE)
            viewModel<LinkProOfferPackListViewModel>(definition = `InjectionV2$module$1$86`.INSTANCE)
            viewModel<CreditPackListActivityViewModel>(definition = `InjectionV2$module$1$87`.INSTANCE)
            viewModel<CreditSummaryViewModel>(definition = `InjectionV2$module$1$88`.INSTANCE)
            // Nested classes are bound by their nested type. Injection must name the type the same
            // way, as `BoostOffersActivity.BuyCreditOnBuyingBoostViewModel`.
            viewModel<BoostOffersActivity.BuyCreditOnBuyingBoostViewModel>(definition = `InjectionV2$module$1$89`.INSTANCE)
            viewModel<InfobipAuthActivity.InfobipInteractionViewModel>(definition = `InjectionV2$module$1$90`.INSTANCE)
            viewModel<PSPPaymentActivity.PSPViewModel>(definition = `InjectionV2$module$1$91`.INSTANCE)
            viewModel<InfobipCheckPhoneViewModel>(definition = `InjectionV2$module$1$92`.INSTANCE)
            viewModel<InfobipSigninViewModel>(definition = `InjectionV2$module$1$93`.INSTANCE)
            viewModel<InfobipCodeValidationViewModel>(definition = `InjectionV2$module$1$94`.INSTANCE)
            viewModel<InfoBipResetPasswordByMailViewModel>(definition = `InjectionV2$module$1$95`.INSTANCE)
            viewModel<InfobipSetPasswordViewModel>(definition = `InjectionV2$module$1$96`.INSTANCE)
            viewModel<InfoBipPasswordResetMethodsViewModel>(definition = `InjectionV2$module$1$97`.INSTANCE)
            viewModel<UpdateContactViewModel>(definition = `InjectionV2$module$1$98`.INSTANCE)
            viewModel<PackPhotoCatalogueViewModel>(definition = `InjectionV2$module$1$99`.INSTANCE)
            viewModel<PackPhotoCreateCartViewModel>(definition = `InjectionV2$module$1$100`.INSTANCE)
            // `viewModel<T>` requires `T` to extend ViewModel, so this interactor is held in the
            // owner's ViewModelStore like the view models around it, not created fresh per
            // injection.
            viewModel<BuyPackPhotoInteractor>(definition = `InjectionV2$module$1$101`.INSTANCE)
            // Registered through `viewModel`, so this presenter must extend ViewModel. It survives
            // configuration changes of its owner, unlike the factory-bound presenters above.
            viewModel<PostAdPresenter>(definition = `InjectionV2$module$1$102`.INSTANCE)
            viewModel<AdDetailsViewModel>(definition = `InjectionV2$module$1$103`.INSTANCE)
            viewModel<ProfileInfoViewModel>(definition = `InjectionV2$module$1$104`.INSTANCE)
            viewModel<PaidSubscriptionLevelViewModel>(definition = `InjectionV2$module$1$105`.INSTANCE)
            viewModel<ProInfoFormViewModel>(definition = `InjectionV2$module$1$106`.INSTANCE)
            viewModel<AdsViewModel>(definition = `InjectionV2$module$1$107`.INSTANCE)
            viewModel<AdsFragmentViewModel>(definition = `InjectionV2$module$1$108`.INSTANCE)
            viewModel<AutoCheckViewModel>(definition = `InjectionV2$module$1$109`.INSTANCE)
        }
    }
}
