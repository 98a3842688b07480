package com.project.emlenotes.ui.explore;

import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.network.ApiInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory building ExploreRepo from the network and database providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExploreRepo_Factory implements Factory<ExploreRepo> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<MyDataBase> dataBaseProvider;

  public ExploreRepo_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<MyDataBase> dataBaseProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public ExploreRepo get() {
    // Each get() makes a new repository, since no scope is declared.
    return newInstance(apiInterfaceProvider.get(), dataBaseProvider.get());
  }

  public static ExploreRepo_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<MyDataBase> dataBaseProvider) {
    return new ExploreRepo_Factory(apiInterfaceProvider, dataBaseProvider);
  }

  // Static path used by other generated code to build the repository without a factory.
  public static ExploreRepo newInstance(ApiInterface apiInterface, MyDataBase dataBase) {
    return new ExploreRepo(apiInterface, dataBase);
  }
}
