package com.project.emlenotes.ui.home;

import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for HomeRepo; each get() pulls fresh values from both providers and builds a new
 * HomeRepo.
 */
public final class HomeRepo_Factory implements Factory<HomeRepo> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<MyDataBase> dataBaseProvider;

  public HomeRepo_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<MyDataBase> dataBaseProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public HomeRepo get() {
    return newInstance(apiInterfaceProvider.get(), dataBaseProvider.get());
  }

  public static HomeRepo_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<MyDataBase> dataBaseProvider) {
    return new HomeRepo_Factory(apiInterfaceProvider, dataBaseProvider);
  }

  /**
   * Lets callers build a HomeRepo directly from already resolved dependencies, without providers.
   */
  public static HomeRepo newInstance(ApiInterface apiInterface, MyDataBase dataBase) {
    return new HomeRepo(apiInterface, dataBase);
  }
}
