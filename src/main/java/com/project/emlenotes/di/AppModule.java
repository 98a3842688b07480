/*
 * Installed in SingletonComponent, so both bindings can be injected anywhere in the app.
 */
package com.project.emlenotes.di;

import android.content.Context;

import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.network.ApiInterface;
import com.project.emlenotes.network.ApiUtils;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

/**
 * Supplies the API service and the Room database to the injected repositories.
 */
@Module
@InstallIn(SingletonComponent.class)
public class AppModule {

    /**
     * Unscoped, so each injection point calls this again; whether the same service comes back is
     * up to ApiUtils.getAPIService.
     */
    @Provides
    public static ApiInterface provideApiInterface() {
        return ApiUtils.getAPIService();
    }

    /**
     * Hilt supplies the application context here, never an activity's.
     */
    @Provides
    public static MyDataBase provideDataBase(@ApplicationContext Context context) {
        return MyDataBase.getDatabase(context);
    }
}
