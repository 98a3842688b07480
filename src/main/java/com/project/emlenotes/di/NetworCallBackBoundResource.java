package com.project.emlenotes.di;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Room-backed resource refreshed by a Retrofit Call. The cached rows are emitted as loading while
 * the call runs; the response is saved on an io thread and the database is then emitted as
 * success. A failed call emits the cached rows as error, with the Throwable as the message.
 * Must be created on the main thread.
 */
public abstract class NetworCallBackBoundResource<ResultType, RequestType> {

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    /**
     * Nothing loads until the result is observed, because MediatorLiveData only listens to its
     * sources while it has an active observer.
     */
    @MainThread
    public NetworCallBackBoundResource() {
        result.setValue(Resource.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();
        // The first database emission starts the network call.
        result.addSource(dbSource, data -> {
            // Removed before fetchFromNetwork re-adds the same dbSource with another observer.
            // addSource throws IllegalArgumentException for a source already added with a
            // different observer.
            result.removeSource(dbSource);
            fetchFromNetwork(dbSource);
        });
    }

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        result.addSource(dbSource, newData -> result.setValue(Resource.loading(newData)));
        // Retrofit may call back on its own thread, so every step below hops to io or to the
        // main thread explicitly.
        createCall().enqueue(new Callback<RequestType>() {
            @Override
            public void onResponse(Call<RequestType> call, Response<RequestType> response) {
                if (!response.isSuccessful()) {
                    onFetchFailed(dbSource, new HttpException(response));
                    return;
                }
                // body is null for a successful 204 or 205 response, and saveCallResult then
                // receives null.
                RequestType body = response.body();
                Completable.fromAction(() -> saveCallResult(body))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            // Dropped first so that later emissions of the old query cannot
                            // replace success with loading.
                            result.removeSource(dbSource);
                            // A new query, so the rows just written are read back.
                            result.addSource(loadFromDb(), newData -> result.setValue(Resource.success(newData)));
                        }, e -> showError(dbSource, e));
            }

            @Override
            public void onFailure(Call<RequestType> call, Throwable t) {
                onFetchFailed(dbSource, t);
            }
        });
    }

    private void onFetchFailed(LiveData<ResultType> dbSource, Throwable t) {
        // removeSource, addSource and setValue must run on the main thread, so the error handling
        // is posted there.
        AndroidSchedulers.mainThread().scheduleDirect(() -> showError(dbSource, t));
    }

    @MainThread
    private void showError(LiveData<ResultType> dbSource, Throwable t) {
        Log.i("ChapterInfoResponse", " onFetchFailed : " + t);
        // Removed and re-added for the same reason as in the constructor. The error then carries
        // the latest cached rows on every database change.
        result.removeSource(dbSource);
        result.addSource(dbSource, newData -> result.setValue(Resource.error(t, newData)));
    }

    public LiveData<Resource<ResultType>> getAsLiveData() {
        return result;
    }

    // Called on an io thread to save the API response into the database.
    @WorkerThread
    protected abstract void saveCallResult(RequestType item);

    // Called to get the cached data from the database.
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    // Called to create the API call.
    @MainThread
    protected abstract Call<RequestType> createCall();
}
