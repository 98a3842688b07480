package com.project.emlenotes.ui.attachments;

import com.project.emlenotes.db.MyDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an AttachmentRepo from the provided database.
 */
public final class AttachmentRepo_Factory implements Factory<AttachmentRepo> {
  private final Provider<MyDataBase> dataBaseProvider;

  public AttachmentRepo_Factory(Provider<MyDataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public AttachmentRepo get() {
    return newInstance(dataBaseProvider.get());
  }

  public static AttachmentRepo_Factory create(Provider<MyDataBase> dataBaseProvider) {
    return new AttachmentRepo_Factory(dataBaseProvider);
  }

  public static AttachmentRepo newInstance(MyDataBase dataBase) {
    return new AttachmentRepo(dataBase);
  }
}
