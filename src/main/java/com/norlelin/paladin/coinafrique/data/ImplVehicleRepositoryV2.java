/*
 * Fetches vehicle makers, models, versions and model years for cars, motorbikes and lorries from
 * the remote API service. Each result is reported through a LoadMakersCallback or LoadYearCallback
 * together with a RepositoryStatus. A single lazily created instance holds one prepared Retrofit
 * call per endpoint. Maker-list requests reuse their prepared call by cloning it, while maker- or
 * model-specific requests build a new call from their arguments each time. Only maker-list
 * responses are kept: they are handed to CacheMemory at once and written through the DAO on the
 * disk executor, and getLocalVehicleModels reads those rows back and answers on the main thread.
 */
package com.norlelin.paladin.coinafrique.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.data.dao.VehicleDAO;
import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.entity.ModelYear;
import com.norlelin.paladin.coinafrique.data.entity.VehicleModel;
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors;
import com.norlelin.paladin.coinafrique.data.room_repository.VehicleRepositoryV2;
import com.norlelin.paladin.coinafrique.service.CoinAfriqueAPIServiceV2;
import com.norlelin.paladin.coinafrique.utils.INetworkUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;
import com.norlelin.paladin.coinafrique.utils.NetworkUtilsCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements VehicleRepositoryV2 as a process-wide singleton reached only through getInstance. The
 * private constructor takes a Context for the connectivity checker, the executors used for
 * background DAO work, and the DAO that stores maker lists.
 */
public class ImplVehicleRepositoryV2 implements VehicleRepositoryV2 {

    private static final String TAG = LogUtils.makeLogTag(ImplVehicleRepositoryV2.class);

    // Prevent direct instantiation.
    private ImplVehicleRepositoryV2(Context context, @NonNull AppExecutors appExecutors, @NonNull VehicleDAO vehicleDAO) {
        this.mVehicleDAO = vehicleDAO;
        this.mAppExecutors = appExecutors;

        // Each network method asks this checker first, so a missing connection is reported to the
        // callback synchronously, on the calling thread, without building or sending any request.
        this.networkUtils = new NetworkUtilsCallback(context);
        this.vehicleTransactionCallback = new VehicleTransactionCallback();

        // The calls built here with empty arguments are only starting values. The four maker-list
        // calls take no arguments and are later cloned for every request, so the prepared instance
        // itself is never executed and stays cloneable. Every maker- or model-specific call is
        // replaced by a freshly built one before anything is enqueued.
        getCarMakersApiCall = mService.getCarMakersV2();
        getTopCarMakersApiCall = mService.getTopCarMakersV2();
        getCarModelsByMakerApiCall = mService.getCarModelByMakerV2("");
        getCarYearsForModelApiCall = mService.getYearsForModelV2("", "");
        getVersionsForModelApiCall = mService.getVersionsForModelV2("", "");

        getMotorbikeMakersApiCall = mService.getMotorbikeMakersV2();
        getMotorbikeModelByMakerApiCall = mService.getMotorbikeModelByMakerV2("");
        getMotorbikeYearsForModelApiCall = mService.getMotorbikeYearsForModelV2("", "");

        getLorryMakersApiCall = mService.getLorryMakers();
        getLorryModelByMakerApiCall = mService.getLorryModelByMaker("");
        getLorryYearsForModelApiCall = mService.getLorryYearsForModel("", "");
        getLorryVersionsForModelApiCall = mService.getLorryVersionsForModel("", "");
    }

    @Override
    public void getMakers(CategoryAccessor categoryAccessor, LoadMakersCallback callback) {
    }

    /**
     * A callback gets one of three outcomes. It gets NETWORK_NOT_AVAILABLE straight away when the
     * connectivity check fails, and SERVER_RESPONSE_ERROR when the server answers with a status
     * outside 200–299. It gets NETWORK_ERROR when the request itself fails, for example on a
     * timeout. Every request method below follows the same pattern.
     */
    @Override
    public void getCarMakers(LoadMakersCallback callback) {
        if (networkUtils.checkConnectivity()) {
            // A Retrofit Call can be executed only once, so cloning the prepared call lets
            // repeated getCarMakers invocations each send a new request from the same template.
            getCarMakersApiCall.clone().enqueue(new Callback<List<VehicleModel>>() {
                @Override
                public void onResponse(Call<List<VehicleModel>> call, Response<List<VehicleModel>> response) {
                    if (response.isSuccessful()) {
                        // Records that a maker list has loaded since getInstance created the
                        // singleton and set this flag to true.
                        isNewInstance = false;
                        List<VehicleModel> makers = response.body();
                        // The list is handed to storage before the callback runs, so CacheMemory
                        // already has it when the caller is told. The DAO write is only queued on
                        // the disk executor and may finish after the callback.
                        vehicleTransactionCallback.deleteAndInsertVehicleModels(makers);
                        callback.onVehicleInfoLoaded(makers, RepositoryStatus.SUCCESS);
                    } else {
                        callback.onLoadVehicleInfoFailure(RepositoryStatus.SERVER_RESPONSE_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<List<VehicleModel>> call, Throwable t) {
                    callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_ERROR);
                }
            });
        } else {
            callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_NOT_AVAILABLE);
        }
    }

    @Override
    public void getCarModelsByMaker(LoadMakersCallback callback, String maker) {
        if (networkUtils.checkConnectivity()) {
            // A new call is built from the maker argument and stored in the field, overwriting the
            // previous request's call. Unlike maker lists, model lists go straight to the callback
            // and are never stored.
            getCarModelsByMakerApiCall = mService.getCarModelByMakerV2(maker);
            getCarModelsByMakerApiCall.enqueue(new Callback<List<VehicleModel>>() {
                @Override
                public void onResponse(Call<List<VehicleModel>> call, Response<List<VehicleModel>> response) {
                    if (response.isSuccessful()) {
                        callback.onVehicleInfoLoaded(response.body(), RepositoryStatus.SUCCESS);
                    } else {
                        callback.onLoadVehicleInfoFailure(RepositoryStatus.SERVER_RESPONSE_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<List<VehicleModel>> call, Throwable t) {
                    callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_ERROR);
                }
            });
        } else {
            callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_NOT_AVAILABLE);
        }
    }

    @Override
    public void getCarModelVersion(LoadMakersCallback callback, String maker, String model) {
        if (networkUtils.checkConnectivity()) {
            // Versions depend on both maker and model, so the call is rebuilt from the two
            // arguments on each request; the result is passed on without being cached or written.
            getVersionsForModelApiCall = mService.getVersionsForModelV2(maker, model);
            getVersionsForModelApiCall.enqueue(new Callback<List<VehicleModel>>() {
                @Override
                public void onResponse(Call<List<VehicleModel>> call, Response<List<VehicleModel>> response) {
                    if (response.isSuccessful()) {
                        callback.onVehicleInfoLoaded(response.body(), RepositoryStatus.SUCCESS);
                    } else {
                        callback.onLoadVehicleInfoFailure(RepositoryStatus.SERVER_RESPONSE_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<List<VehicleModel>> call, Throwable t) {
                    callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_ERROR);
                }
            });
        } else {
            callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_NOT_AVAILABLE);
        }
    }

    @Override
    public void getCarYearsForModel(LoadYearCallback callback, String maker, String model) {
        if (networkUtils.checkConnectivity()) {
            getCarYearsForModelApiCall = mService.getYearsForModelV2(maker, model);
            getCarYearsForModelApiCall.enqueue(new Callback<List<ModelYear>>() {
                @Override
                public void onResponse(Call<List<ModelYear>> call, Response<List<ModelYear>> response) {
                    if (response.isSuccessful()) {
                        // Year lists use LoadYearCallback, whose success and failure methods
                        // receive the same RepositoryStatus values as the maker callbacks.
                        callback.onYearlLoaded(response.body(), RepositoryStatus.SUCCESS);
                    } else {
                        callback.onLoadYearFailed(RepositoryStatus.SERVER_RESPONSE_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelYear>> call, Throwable t) {
                    callback.onLoadYearFailed(RepositoryStatus.NETWORK_ERROR);
                }
            });
        } else {
            callback.onLoadYearFailed(RepositoryStatus.NETWORK_NOT_AVAILABLE);
        }
    }

    /**
     * Does no network work: it returns the rows the DAO holds, which this class writes only from
     * maker-list responses. The rows are read on the disk executor and delivered on the main
     * thread.
     */
    public void getLocalVehicleModels(LoadMakersCallback callback) {
        vehicleTransactionCallback.readAllVehicleModels(callback);
    }

    @Override
    public void getLorryMakers(LoadMakersCallback callback) {
        if (networkUtils.checkConnectivity()) {
            // Follows the same path as getCarMakers. The lorry maker list is cloned from the
            // prepared call and, on success, goes through the same cache-then-delete-and-insert
            // write used for car and motorbike makers.
            getLorryMakersApiCall.clone().enqueue(new Callback<List<VehicleModel>>() {
                @Override
                public void onResponse(Call<List<VehicleModel>> call, Response<List<VehicleModel>> response) {
                    if (response.isSuccessful()) {
                        isNewInstance = false;
                        List<VehicleModel> makers = response.body();
                        vehicleTransactionCallback.deleteAndInsertVehicleModels(makers);
                        callback.onVehicleInfoLoaded(makers, RepositoryStatus.SUCCESS);
                    } else {
                        callback.onLoadVehicleInfoFailure(RepositoryStatus.SERVER_RESPONSE_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<List<VehicleModel>> call, Throwable t) {
                    callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_ERROR);
                }
            });
        } else {
            callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_NOT_AVAILABLE);
        }
    }

    @Override
    public void getLorryModelVersion(LoadMakersCallback callback, String maker, String model) {
        if (networkUtils.checkConnectivity()) {
            // Lorry versions are rebuilt from maker and model each time, like car versions, and
            // are passed to the callback without being stored.
            getLorryVersionsForModelApiCall = mService.getLorryVersionsForModel(maker, model);
            getLorryVersionsForModelApiCall.enqueue(new Callback<List<VehicleModel>>() {
                @Override
                public void onResponse(Call<List<VehicleModel>> call, Response<List<VehicleModel>> response) {
                    if (response.isSuccessful()) {
                        callback.onVehicleInfoLoaded(response.body(), RepositoryStatus.SUCCESS);
                    } else {
                        callback.onLoadVehicleInfoFailure(RepositoryStatus.SERVER_RESPONSE_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<List<VehicleModel>> call, Throwable t) {
                    callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_ERROR);
                }
            });
        } else {
            callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_NOT_AVAILABLE);
        }
    }

    @Override
    public void getLorryModelsByMaker(LoadMakersCallback callback, String maker) {
        if (networkUtils.checkConnectivity()) {
            getLorryModelByMakerApiCall = mService.getLorryModelByMaker(maker);
            getLorryModelByMakerApiCall.enqueue(new Callback<List<VehicleModel>>() {
                @Override
                public void onResponse(Call<List<VehicleModel>> call, Response<List<VehicleModel>> response) {
                    if (response.isSuccessful()) {
                        callback.onVehicleInfoLoaded(response.body(), RepositoryStatus.SUCCESS);
                    } else {
                        callback.onLoadVehicleInfoFailure(RepositoryStatus.SERVER_RESPONSE_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<List<VehicleModel>> call, Throwable t) {
                    callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_ERROR);
                }
            });
        } else {
            callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_NOT_AVAILABLE);
        }
    }

    @Override
    public void getLorryYearsForModel(LoadYearCallback callback, String maker, String model) {
        if (networkUtils.checkConnectivity()) {
            getLorryYearsForModelApiCall = mService.getLorryYearsForModel(maker, model);
            getLorryYearsForModelApiCall.enqueue(new Callback<List<ModelYear>>() {
                @Override
                public void onResponse(Call<List<ModelYear>> call, Response<List<ModelYear>> response) {
                    if (response.isSuccessful()) {
                        callback.onYearlLoaded(response.body(), RepositoryStatus.SUCCESS);
                    } else {
                        callback.onLoadYearFailed(RepositoryStatus.SERVER_RESPONSE_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelYear>> call, Throwable t) {
                    callback.onLoadYearFailed(RepositoryStatus.NETWORK_ERROR);
                }
            });
        } else {
            callback.onLoadYearFailed(RepositoryStatus.NETWORK_NOT_AVAILABLE);
        }
    }

    @Override
    public void getMotorbikeMakers(LoadMakersCallback callback) {
        if (networkUtils.checkConnectivity()) {
            // Motorbike makers also pass through deleteAndInsertVehicleModels. The stored rows
            // therefore come from whichever maker list of any category last answered successfully.
            getMotorbikeMakersApiCall.clone().enqueue(new Callback<List<VehicleModel>>() {
                @Override
                public void onResponse(Call<List<VehicleModel>> call, Response<List<VehicleModel>> response) {
                    if (response.isSuccessful()) {
                        isNewInstance = false;
                        List<VehicleModel> makers = response.body();
                        vehicleTransactionCallback.deleteAndInsertVehicleModels(makers);
                        callback.onVehicleInfoLoaded(makers, RepositoryStatus.SUCCESS);
                    } else {
                        callback.onLoadVehicleInfoFailure(RepositoryStatus.SERVER_RESPONSE_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<List<VehicleModel>> call, Throwable t) {
                    callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_ERROR);
                }
            });
        } else {
            callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_NOT_AVAILABLE);
        }
    }

    @Override
    public void getMotorbikeModelsByMaker(LoadMakersCallback callback, String maker) {
        if (networkUtils.checkConnectivity()) {
            getMotorbikeModelByMakerApiCall = mService.getMotorbikeModelByMakerV2(maker);
            getMotorbikeModelByMakerApiCall.enqueue(new Callback<List<VehicleModel>>() {
                @Override
                public void onResponse(Call<List<VehicleModel>> call, Response<List<VehicleModel>> response) {
                    if (response.isSuccessful()) {
                        callback.onVehicleInfoLoaded(response.body(), RepositoryStatus.SUCCESS);
                    } else {
                        callback.onLoadVehicleInfoFailure(RepositoryStatus.SERVER_RESPONSE_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<List<VehicleModel>> call, Throwable t) {
                    callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_ERROR);
                }
            });
        } else {
            callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_NOT_AVAILABLE);
        }
    }

    @Override
    public void getMotorbikeYearsForModel(LoadYearCallback callback, String maker, String model) {
        if (networkUtils.checkConnectivity()) {
            getMotorbikeYearsForModelApiCall = mService.getMotorbikeYearsForModelV2(maker, model);
            getMotorbikeYearsForModelApiCall.enqueue(new Callback<List<ModelYear>>() {
                @Override
                public void onResponse(Call<List<ModelYear>> call, Response<List<ModelYear>> response) {
                    if (response.isSuccessful()) {
                        callback.onYearlLoaded(response.body(), RepositoryStatus.SUCCESS);
                    } else {
                        callback.onLoadYearFailed(RepositoryStatus.SERVER_RESPONSE_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelYear>> call, Throwable t) {
                    callback.onLoadYearFailed(RepositoryStatus.NETWORK_ERROR);
                }
            });
        } else {
            callback.onLoadYearFailed(RepositoryStatus.NETWORK_NOT_AVAILABLE);
        }
    }

    @Override
    public void getTopCarMakers(LoadMakersCallback callback) {
        if (networkUtils.checkConnectivity()) {
            // Top car makers reuse the cloned-template approach and, on success, clear
            // isNewInstance and go through the same storage path as the other maker lists.
            getTopCarMakersApiCall.clone().enqueue(new Callback<List<VehicleModel>>() {
                @Override
                public void onResponse(Call<List<VehicleModel>> call, Response<List<VehicleModel>> response) {
                    if (response.isSuccessful()) {
                        isNewInstance = false;
                        List<VehicleModel> makers = response.body();
                        for(VehicleModel vehicleModel : makers){
                            vehicleModel.setMakerName(vehicleModel.getMakerName());
                        }
                        vehicleTransactionCallback.deleteAndInsertVehicleModels(makers);
                        callback.onVehicleInfoLoaded(makers, RepositoryStatus.SUCCESS);
                    } else {
                        callback.onLoadVehicleInfoFailure(RepositoryStatus.SERVER_RESPONSE_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<List<VehicleModel>> call, Throwable t) {
                    callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_ERROR);
                }
            });
        } else {
            callback.onLoadVehicleInfoFailure(RepositoryStatus.NETWORK_NOT_AVAILABLE);
        }
    }

    /**
     * Static, so it belongs to the class. It is true from the moment getInstance creates the
     * singleton until the first successful car, top car, motorbike or lorry maker response sets it
     * to false.
     */
    private static boolean isNewInstance;

    /**
     * Creates the singleton, with a new AppExecutors, only on the first call. The context and DAO
     * given on later calls are ignored, so the first caller decides which DAO stores maker lists.
     */
    public static ImplVehicleRepositoryV2 getInstance(@NonNull Context context, VehicleDAO vehicleDAO) {
        if (INSTANCE == null) {
            INSTANCE = new ImplVehicleRepositoryV2(context, new AppExecutors(), vehicleDAO);
            isNewInstance = true;
        }
        return INSTANCE;
    }

    /**
     * Inner (non-static) class, so its runnables can reach the outer instance's executors and its
     * DAO transaction methods.
     */
    private class VehicleTransactionCallback implements IVehicleTransaction {

        @Override
        public void deleteAndInsertVehicleModels(List<VehicleModel> vehicleModelList) {

            final List<VehicleModel> vehicleModelListFinal = vehicleModelList;

            // CacheMemory receives the list synchronously on the calling thread, before the DAO
            // write is even queued.
            CacheMemory.loadVehicles(vehicleModelListFinal);

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    writeTransaction(vehicleModelListFinal);
                }
            };

            // The DAO write runs on the disk executor, so this method returns without waiting for
            // the rows to be stored.
            mAppExecutors.diskIO().execute(runnable);

        }

        @Override
        public void readAllVehicleModels(LoadMakersCallback callback) {

            final LoadMakersCallback vehicleModelsListCallback = callback;

            Runnable runnable = () -> {

                // Runs on the disk executor. The result is then posted to the main-thread
                // executor, so the callback never runs on the I/O thread.
                List<VehicleModel> vehicleModels = readAllModelsTransaction();

                mAppExecutors.mainThread().execute(() -> {

                    // Only a null result from the DAO counts as a failure; an empty list is still
                    // delivered as loaded.
                    if (vehicleModels != null) {
                        vehicleModelsListCallback.onVehicleInfoLoaded(vehicleModels, 0);
                    } else {
                        vehicleModelsListCallback.onLoadVehicleInfoFailure(200);
                    }

                });

            };

            mAppExecutors.diskIO().execute(runnable);
        }

    }

    /**
     * Set once by getInstance and returned to every later caller.
     */
    private static ImplVehicleRepositoryV2 INSTANCE;

    private VehicleDAO mVehicleDAO;

    private AppExecutors mAppExecutors;

    private INetworkUtils networkUtils;

    private VehicleTransactionCallback vehicleTransactionCallback;

    /**
     * Each field holds the latest call for its endpoint. Maker-list fields keep their constructor
     * value and are only cloned; the others are overwritten on each request.
     */
    private Call<List<VehicleModel>> getCarMakersApiCall;
    private Call<List<VehicleModel>> getTopCarMakersApiCall;
    private Call<List<VehicleModel>> getCarModelsByMakerApiCall;
    private Call<List<ModelYear>> getCarYearsForModelApiCall;
    private Call<List<VehicleModel>> getVersionsForModelApiCall;

    private Call<List<VehicleModel>> getMotorbikeMakersApiCall;
    private Call<List<VehicleModel>> getMotorbikeModelByMakerApiCall;
    private Call<List<ModelYear>> getMotorbikeYearsForModelApiCall;

    private Call<List<VehicleModel>> getLorryMakersApiCall;
    private Call<List<VehicleModel>> getLorryModelByMakerApiCall;
    private Call<List<ModelYear>> getLorryYearsForModelApiCall;
    private Call<List<VehicleModel>> getLorryVersionsForModelApiCall;

    /**
     * Field initializers run before the constructor body, so this service from the application
     * object is already set when the constructor builds the calls with it.
     */
    private CoinAfriqueAPIServiceV2 mService = CoinAfriqueApplication.instance.getApiService();

    /**
     * Separates the storage path from the request methods: the write is fire-and-forget, while the
     * read answers through a LoadMakersCallback.
     */
    public interface IVehicleTransaction {

        void deleteAndInsertVehicleModels(List<VehicleModel> vehicleModelList);

        void readAllVehicleModels(LoadMakersCallback callback);

    }

    @WorkerThread
    private List<VehicleModel> readAllModelsTransaction() {

        return mVehicleDAO.getAllVehicleModels();

    }

    @WorkerThread
    private List<VehicleModel> readTransaction(String vehicleModelId) {

        return mVehicleDAO.getVehicleModels(vehicleModelId);

    }

    /**
     * Called only from the runnable that deleteAndInsertVehicleModels queues on the disk executor.
     * The DAO delete is issued first, then the insert of the given list.
     */
    @WorkerThread
    private void writeTransaction(List<VehicleModel> vehicleModelList) {
        mVehicleDAO.deleteAllVehicleModels();
        mVehicleDAO.insertAll(vehicleModelList);
    }
}
