/*
 * Turns a Uri into a path string, mostly by asking a content provider for one column, with the
 * query chosen by the Uri's kind. getPath uses document handling on API 19 and up and a plain
 * query below that. Document handling branches on the Uri authority for storage and downloads
 * documents, and otherwise on the scheme. Every query ends in getDataColumn, which reads the first
 * row and gives null on no row or any error.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

/**
 * This class contains some method of getting path from the Uri.
 */
public final class UriPathResolver {
    public static final UriPathResolver INSTANCE = new UriPathResolver();

    private UriPathResolver() {
    }

    @SuppressLint({"NewApi"})
    private final String getDocumentPath(Context context, Uri uri) {
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if (this.isExternalStorageDocument(uri)) {
                Intrinsics.checkExpressionValueIsNotNull(documentId, CipherUtil.encrypt(""));
                String delimiter = CipherUtil.encrypt("");
                // The document id is split on a delimiter, and the part at index 1 later becomes
                // the only selection argument for the images query.
                List<String> list = (new StringSplitter(delimiter)).split(documentId, 0);
                Collection collection = null;
                // drop trailing empty parts
                if (!list.isEmpty()) {
                    // Walking back from the end, previous() lands on the last non-empty part and
                    // nextIndex() then equals its index, so take keeps it and all parts before it;
                    // for four parts whose last two are empty, index 1 is found and two parts
                    // remain. If every part is empty, collection stays null and becomes an empty
                    // list.
                    ListIterator<String> listIterator = list.listIterator(list.size());

                    while (listIterator.hasPrevious()) {
                        if (listIterator.previous().length() != 0) {
                            collection = ListUtils.take(list, listIterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                if (collection == null) {
                    collection = ListUtils.emptyList();
                }

                Object[] parts = collection.toArray(new String[0]);
                if (parts == null) {
                    throw new ViewNotFoundException(CipherUtil.encrypt(""));
                } else {
                    String type = ((String[]) parts)[1];
                    String selection = CipherUtil.encrypt("");
                    String[] selectionArgs = new String[]{type};
                    Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    Intrinsics.checkExpressionValueIsNotNull(contentUri, CipherUtil.encrypt(""));
                    path = this.getDataColumn(context, contentUri, selection, selectionArgs);
                }
            } else if (this.isDownloadsDocument(uri)) {
                // A document id that does not parse as a long returns null before any query; a
                // numeric id is appended to a fixed base Uri as its last path segment.
                Uri baseUri = Uri.parse(CipherUtil.encrypt(""));
                Long id;
                try {
                    id = Long.valueOf(documentId);
                } catch (NumberFormatException e) {
                    return null;
                }
                Intrinsics.checkExpressionValueIsNotNull(id, CipherUtil.encrypt(""));
                Uri contentUri = ContentUris.withAppendedId(baseUri, id);
                Intrinsics.checkExpressionValueIsNotNull(contentUri, CipherUtil.encrypt(""));
                path = this.getDataColumn(context, contentUri, null, null);
            }
        } else {
            String contentScheme = CipherUtil.encrypt("");
            String scheme = uri.getScheme();
            if (scheme == null) {
                Intrinsics.throwNpe();
            }

            // One scheme is matched ignoring case and sent to a provider query; a second, matched
            // exactly, returns the Uri's own path; any other scheme leaves null.
            if (KotlinStrings.equals(contentScheme, scheme, true)) {
                path = this.getDataColumn(context, uri, null, null);
            } else if (Intrinsics.areEqual(CipherUtil.encrypt(""), uri.getScheme())) {
                path = uri.getPath();
            }
        }
        return path;
    }

    private final String getPathPreApi19(Context context, Uri uri) {
        return this.getDataColumn(context, uri, null, null);
    }

    @Nullable
    public final String getPath(@NotNull Context context, @NotNull Uri uri) {
        Intrinsics.checkParameterIsNotNull(context, CipherUtil.encrypt(""));
        Intrinsics.checkParameterIsNotNull(uri, CipherUtil.encrypt(""));
        // Below API 19 every Uri goes straight to a provider query with no selection.
        return Build.VERSION.SDK_INT >= 19 ? this.getDocumentPath(context, uri) : this.getPathPreApi19(context, uri);
    }

    /**
     * Queries a one-column projection and returns that column from the first row; a null cursor,
     * an empty result, a missing column or any thrown exception gives null, and the finally block
     * closes the cursor on every path, including the early return.
     */
    private final String getDataColumn(Context context, Uri uri, String sql, String[] selectionArgs) {
        String[] projection = new String[]{CipherUtil.encrypt("")};
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, sql, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            }
        } catch (Exception e) {
            // query failed, no path can be read
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private final boolean isDownloadsDocument(Uri uri) {
        return Intrinsics.areEqual(CipherUtil.encrypt(""), uri.getAuthority());
    }

    private final boolean isExternalStorageDocument(Uri uri) {
        return Intrinsics.areEqual(CipherUtil.encrypt(""), uri.getAuthority());
    }
}
