/*
 * Gives a ContentProvider base whose query, insert, update, delete and getType are final and all
 * throw. Subclasses therefore serve none of these calls and supply only the members left open,
 * such as onCreate.
 */
package app.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

internal abstract class StubContentProvider : ContentProvider() {
    final override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // Throws a plain Exception with the message "unimplemented", as do the other four
        // overrides.
        throw Exception("unimplemented")
    }

    final override fun getType(uri: Uri): String? {
        throw Exception("unimplemented")
    }

    final override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw Exception("unimplemented")
    }

    final override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        throw Exception("unimplemented")
    }

    final override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw Exception("unimplemented")
    }
}
