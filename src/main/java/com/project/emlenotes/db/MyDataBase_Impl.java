package com.project.emlenotes.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDataBase_Impl extends MyDataBase {
  private volatile CoursesDao _coursesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed here must match @Database(version = 8). A mismatch triggers migration or
    // the destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table here must match its entity exactly, or onValidateSchema rejects the database
        // on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LibraryCourses` (`name` TEXT, `id` TEXT NOT NULL, `image` TEXT, `chapters` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChapterInfo` (`chapterId` TEXT NOT NULL, `status` TEXT, `name` TEXT, `image` TEXT, `price` TEXT, `doctorName` TEXT, `doctorImage` TEXT, `isPurchased` TEXT, `downloadable` TEXT, `security_headphone` TEXT, `security_ai` TEXT, `security_face` TEXT, `topics` TEXT, PRIMARY KEY(`chapterId`))");
        // The AUTOINCREMENT key means every HomeResponse insert gets a new id unless the model
        // carries one. Old rows stay until deleteAllHomeData runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT, `user` TEXT, `billboard` TEXT, `freeLessons` TEXT, `library` TEXT, `continueWatching` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExploreCourses` (`name` TEXT, `id` TEXT NOT NULL, `image` TEXT, `chapters` TEXT, PRIMARY KEY(`id`))");
        // seek is NOT NULL, so the entity field must be a primitive or always set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LessonResponse` (`id` TEXT NOT NULL, `name` TEXT, `about` TEXT, `link` TEXT, `seek` INTEGER NOT NULL, `security_headphone` TEXT, `security_ai` TEXT, `security_face` TEXT, `qualities` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PDFResponse` (`id` TEXT NOT NULL, `filePath` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash. On open it is compared with the expected value to
        // detect a schema that changed without a version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e57fa785f786192e58fa4d1bcef95bb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called by the destructive fallback. All six tables go, so every cached lesson, PDF path
        // and progress value is lost.
        _db.execSQL("DROP TABLE IF EXISTS `LibraryCourses`");
        _db.execSQL("DROP TABLE IF EXISTS `ChapterInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `ExploreCourses`");
        _db.execSQL("DROP TABLE IF EXISTS `LessonResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `PDFResponse`");
        // Callbacks are told only after the tables are dropped, so they see an empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be assigned before the invalidation tracker starts, because the
        // tracker reads through it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrating. No FTS tables are declared here, so this
        // finds nothing to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected layout of each table and compares it with what is on disk. The first
      // mismatch fails the open with an Expected/Found message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLibraryCourses = new HashMap<String, TableInfo.Column>(4);
        _columnsLibraryCourses.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // In TableInfo.Column the third argument is NOT NULL and the fourth is the 1-based
        // primary-key position; 0 means the column is not part of the key.
        _columnsLibraryCourses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLibraryCourses.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLibraryCourses.put("chapters", new TableInfo.Column("chapters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLibraryCourses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLibraryCourses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLibraryCourses = new TableInfo("LibraryCourses", _columnsLibraryCourses, _foreignKeysLibraryCourses, _indicesLibraryCourses);
        final TableInfo _existingLibraryCourses = TableInfo.read(_db, "LibraryCourses");
        if (! _infoLibraryCourses.equals(_existingLibraryCourses)) {
          return new RoomOpenHelper.ValidationResult(false, "LibraryCourses(com.project.emlenotes.data.library.Courses).\n"
                  + " Expected:\n" + _infoLibraryCourses + "\n"
                  + " Found:\n" + _existingLibraryCourses);
        }
        final HashMap<String, TableInfo.Column> _columnsChapterInfo = new HashMap<String, TableInfo.Column>(13);
        _columnsChapterInfo.put("chapterId", new TableInfo.Column("chapterId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterInfo.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterInfo.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterInfo.put("doctorName", new TableInfo.Column("doctorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterInfo.put("doctorImage", new TableInfo.Column("doctorImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterInfo.put("isPurchased", new TableInfo.Column("isPurchased", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterInfo.put("downloadable", new TableInfo.Column("downloadable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterInfo.put("security_headphone", new TableInfo.Column("security_headphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterInfo.put("security_ai", new TableInfo.Column("security_ai", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterInfo.put("security_face", new TableInfo.Column("security_face", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterInfo.put("topics", new TableInfo.Column("topics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapterInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterInfo = new TableInfo("ChapterInfo", _columnsChapterInfo, _foreignKeysChapterInfo, _indicesChapterInfo);
        final TableInfo _existingChapterInfo = TableInfo.read(_db, "ChapterInfo");
        if (! _infoChapterInfo.equals(_existingChapterInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ChapterInfo(com.project.emlenotes.data.library.ChapterInfo).\n"
                  + " Expected:\n" + _infoChapterInfo + "\n"
                  + " Found:\n" + _existingChapterInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsHomeResponse = new HashMap<String, TableInfo.Column>(7);
        _columnsHomeResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeResponse.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeResponse.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeResponse.put("billboard", new TableInfo.Column("billboard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeResponse.put("freeLessons", new TableInfo.Column("freeLessons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeResponse.put("library", new TableInfo.Column("library", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeResponse.put("continueWatching", new TableInfo.Column("continueWatching", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeResponse = new TableInfo("HomeResponse", _columnsHomeResponse, _foreignKeysHomeResponse, _indicesHomeResponse);
        final TableInfo _existingHomeResponse = TableInfo.read(_db, "HomeResponse");
        if (! _infoHomeResponse.equals(_existingHomeResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeResponse(com.project.emlenotes.data.home.HomeResponse).\n"
                  + " Expected:\n" + _infoHomeResponse + "\n"
                  + " Found:\n" + _existingHomeResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsExploreCourses = new HashMap<String, TableInfo.Column>(4);
        _columnsExploreCourses.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreCourses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreCourses.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreCourses.put("chapters", new TableInfo.Column("chapters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExploreCourses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExploreCourses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExploreCourses = new TableInfo("ExploreCourses", _columnsExploreCourses, _foreignKeysExploreCourses, _indicesExploreCourses);
        final TableInfo _existingExploreCourses = TableInfo.read(_db, "ExploreCourses");
        if (! _infoExploreCourses.equals(_existingExploreCourses)) {
          return new RoomOpenHelper.ValidationResult(false, "ExploreCourses(com.project.emlenotes.data.explore.ExploreCourses).\n"
                  + " Expected:\n" + _infoExploreCourses + "\n"
                  + " Found:\n" + _existingExploreCourses);
        }
        final HashMap<String, TableInfo.Column> _columnsLessonResponse = new HashMap<String, TableInfo.Column>(9);
        _columnsLessonResponse.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonResponse.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonResponse.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonResponse.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // seek is marked NOT NULL but not part of the key, matching the CREATE statement above.
        _columnsLessonResponse.put("seek", new TableInfo.Column("seek", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonResponse.put("security_headphone", new TableInfo.Column("security_headphone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonResponse.put("security_ai", new TableInfo.Column("security_ai", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonResponse.put("security_face", new TableInfo.Column("security_face", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonResponse.put("qualities", new TableInfo.Column("qualities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonResponse = new TableInfo("LessonResponse", _columnsLessonResponse, _foreignKeysLessonResponse, _indicesLessonResponse);
        final TableInfo _existingLessonResponse = TableInfo.read(_db, "LessonResponse");
        if (! _infoLessonResponse.equals(_existingLessonResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "LessonResponse(com.project.emlenotes.data.LessonResponse).\n"
                  + " Expected:\n" + _infoLessonResponse + "\n"
                  + " Found:\n" + _existingLessonResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsPDFResponse = new HashMap<String, TableInfo.Column>(2);
        _columnsPDFResponse.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPDFResponse.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPDFResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPDFResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPDFResponse = new TableInfo("PDFResponse", _columnsPDFResponse, _foreignKeysPDFResponse, _indicesPDFResponse);
        final TableInfo _existingPDFResponse = TableInfo.read(_db, "PDFResponse");
        if (! _infoPDFResponse.equals(_existingPDFResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "PDFResponse(com.project.emlenotes.db.PDFResponse).\n"
                  + " Expected:\n" + _infoPDFResponse + "\n"
                  + " Found:\n" + _existingPDFResponse);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e57fa785f786192e58fa4d1bcef95bb", "ed22087faa543fe40975344002bf9655");
    // Only the name and callback are configured. Encryption comes from the factory chosen in
    // MyDataBase.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one set through openHelperFactory. That is how the SQLCipher passphrase
    // reaches the opened file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must list every table, or LiveData and Flowable queries on an omitted table
    // never refresh after writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LibraryCourses","ChapterInfo","HomeResponse","ExploreCourses","LessonResponse","PDFResponse");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, even though the builder allows main-thread queries
    // elsewhere.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LibraryCourses`");
      _db.execSQL("DELETE FROM `ChapterInfo`");
      _db.execSQL("DELETE FROM `HomeResponse`");
      _db.execSQL("DELETE FROM `ExploreCourses`");
      _db.execSQL("DELETE FROM `LessonResponse`");
      _db.execSQL("DELETE FROM `PDFResponse`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run even if a delete threw, after the transaction has ended.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CoursesDao.class, CoursesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public CoursesDao coursesDao() {
    // The DAO is created lazily once. The volatile field and the second check under the lock
    // prevent two instances.
    if (_coursesDao != null) {
      return _coursesDao;
    } else {
      synchronized(this) {
        if(_coursesDao == null) {
          _coursesDao = new CoursesDao_Impl(this);
        }
        return _coursesDao;
      }
    }
  }
}
