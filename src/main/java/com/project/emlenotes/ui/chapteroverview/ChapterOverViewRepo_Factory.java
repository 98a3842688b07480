package com.project.emlenotes.ui.chapteroverview;

import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; it passes both providers' values straight to the injecting constructor.
 */
@SuppressWarnings("unchecked")
public final class ChapterOverViewRepo_Factory implements Factory<ChapterOverViewRepo> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<MyDataBase> myDataBaseProvider;

  public ChapterOverViewRepo_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<MyDataBase> myDataBaseProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.myDataBaseProvider = myDataBaseProvider;
  }

  @Override
  public ChapterOverViewRepo get() {
    return newInstance(apiInterfaceProvider.get(), myDataBaseProvider.get());
  }

  public static ChapterOverViewRepo_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<MyDataBase> myDataBaseProvider) {
    return new ChapterOverViewRepo_Factory(apiInterfaceProvider, myDataBaseProvider);
  }

  /**
   * The ApiInterface argument is accepted, but the constructor takes its service from ApiUtils
   * instead.
   */
  public static ChapterOverViewRepo newInstance(ApiInterface apiInterface, MyDataBase myDataBase) {
    return new ChapterOverViewRepo(apiInterface, myDataBase);
  }
}
