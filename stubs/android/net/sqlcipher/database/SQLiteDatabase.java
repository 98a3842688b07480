// Stand-in for SQLCipher's SQLiteDatabase, whose native library can't load on the JVM: only the passphrase helper that the app calls.
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

public class SQLiteDatabase {

    private SQLiteDatabase() {
    }

    /**
     * The passphrase as UTF-8 bytes.
     */
    public static byte[] getBytes(char[] data) {
        ByteBuffer encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        byte[] bytes = new byte[encoded.remaining()];
        encoded.get(bytes);
        return bytes;
    }
}
