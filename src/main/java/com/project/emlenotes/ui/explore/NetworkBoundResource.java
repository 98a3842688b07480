package com.project.emlenotes.ui.explore;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.di.Resource;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Emits the database result first as loading, then either the network result saved and reread or
 * the database only.
 */
public abstract class NetworkBoundResource<RequestType, ResultType> {

    private Flowable<Resource<ResultType>> result;
    private MyDataBase appDatabase;

    protected NetworkBoundResource(MyDataBase appDatabase) {
        this.appDatabase = appDatabase;

        // fetch from the network and save, or only read the database, depending on shouldFetch()
        Flowable networkAction = shouldFetch()
                ? createCall().doOnNext(this::saveCallResult).flatMap(o -> loadFromDb().toObservable().map(Resource::success))
                .doOnError(this::onFetchFailed).onErrorResumeNext(e -> {
                    Log.i("ChapterInfoResponse", " onErrorResumeNext : " + e.getMessage());
                    // A failed fetch still emits the database content, wrapped as an error with
                    // the Throwable.
                    return
                            loadFromDb().toObservable().map(o -> Resource.error(e, o));
                })
                .toFlowable(BackpressureStrategy.LATEST)
                : loadFromDb().subscribeOn(Schedulers.io()).map(Resource::success);
        // concat waits for the first part to finish; take(1) ends the endless database Flowable
        // after one emission.
        result = Flowable.concat(
                        // first get local data
                        initLoadDb().map(Resource::loading).take(1),
                        // then the network or database result
                        networkAction)
                .subscribeOn(Schedulers.io());
    }

    public Observable<Resource<ResultType>> asObservable() {
        return result.toObservable();
    }

    // Called to save the result of the API response into the database.
    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);

    // Called to decide whether the data should be fetched from the network.
    @MainThread
    protected abstract boolean shouldFetch();

    // Called to get the cached data from the database.
    @NonNull
    @MainThread
    protected abstract Flowable<ResultType> loadFromDb();

    // Called to handle errors when fetching data from the network.
    protected void onFetchFailed(Throwable t) {

        Log.i("ChapterInfoResponse", " onFetchFailed : " + t.getMessage());
    }

    /**
     * Overridable source for the first loading emission; by default the same database query.
     */
    protected Flowable<ResultType> initLoadDb() {
        return loadFromDb();
    }

    // Called to create the API call.
    @NonNull
    @MainThread
    protected abstract Observable<RequestType> createCall();
}
