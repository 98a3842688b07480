package com.project.emlenotes.ui.lessonpage;

import com.project.emlenotes.db.MyDataBase;
import com.project.emlenotes.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Generated Dagger factory that builds a repository from the two providers.
 */
public final class LessonRepo_Factory implements Factory<LessonRepo> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<MyDataBase> dataBaseProvider;

  public LessonRepo_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<MyDataBase> dataBaseProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public LessonRepo get() {
    // Each get() builds a new repository.
    return newInstance(apiInterfaceProvider.get(), dataBaseProvider.get());
  }

  public static LessonRepo_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<MyDataBase> dataBaseProvider) {
    return new LessonRepo_Factory(apiInterfaceProvider, dataBaseProvider);
  }

  public static LessonRepo newInstance(ApiInterface apiInterface, MyDataBase dataBase) {
    return new LessonRepo(apiInterface, dataBase);
  }
}
