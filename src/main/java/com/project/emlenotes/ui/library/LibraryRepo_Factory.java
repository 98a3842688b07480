package com.project.emlenotes.ui.library;

import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.network.ApiInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory that builds LibraryRepo from its two providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LibraryRepo_Factory implements Factory<LibraryRepo> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<MyDataBase> myDataBaseProvider;

  public LibraryRepo_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<MyDataBase> myDataBaseProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.myDataBaseProvider = myDataBaseProvider;
  }

  @Override
  public LibraryRepo get() {
    // Asks both providers on every get, so each call builds a new LibraryRepo unless a scope
    // elsewhere caches it.
    return newInstance(apiInterfaceProvider.get(), myDataBaseProvider.get());
  }

  public static LibraryRepo_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<MyDataBase> myDataBaseProvider) {
    return new LibraryRepo_Factory(apiInterfaceProvider, myDataBaseProvider);
  }

  // Passes arguments straight to the @Inject constructor.
  public static LibraryRepo newInstance(ApiInterface apiInterface, MyDataBase myDataBase) {
    return new LibraryRepo(apiInterface, myDataBase);
  }
}
