// Stand-in for SQLCipher's SupportFactory: the database is stored UNENCRYPTED, because SQLCipher's native library can't load on the JVM; opening is handed to the framework's SQLite helper.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Room's open-helper factory. The passphrase is accepted but not applied: the helpers it makes
 * are the framework's own, which open a plain SQLite file.
 */
public class SupportFactory implements SupportSQLiteOpenHelper.Factory {

    private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    /**
     * The array is never zeroed, unlike SQLCipher's factory.
     */
    public SupportFactory(byte[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
