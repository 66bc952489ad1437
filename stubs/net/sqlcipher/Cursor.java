// Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher): its native library
// can't load on this JVM. The stand-in runs over plain android.database.sqlite: NO ENCRYPTION, the
// password is taken and ignored, the file is a plain SQLite database.
package net.sqlcipher;

/** The cursor type SQLCipher's rawQuery returns. */
public interface Cursor extends android.database.Cursor {
}
