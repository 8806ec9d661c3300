/*
 * Handles results from the system pickers. Kind 0 receives images and any other kind receives a
 * video. An image result switches the shared controller to fitMode 1, decodes either the single
 * returned URI or each ClipData item with ImageDecoder, appends the bitmaps or replaces the old
 * ones, and refreshes. A video result switches to fitMode 2, clears the bitmaps, resolves the
 * video's file path through the content resolver, and then either starts a DispatchTask on a new
 * thread or calls the controller's onFailure. Any Throwable from either path is rethrown unchanged
 * through sneakyThrow.
 */
package app.editor;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.datepicker.MergedClickListener;

import app.binding.EditorBinding;
import app.decode.HeaderDecodedListener;
import app.ui.DispatchTask;
import frame.PreviewFrame;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PickResultCallback implements ActivityResultCallback {
    /**
     * 0 handles image results, and every other value handles video results.
     */
    public final int kind;
    public final EditorFragment fragment;

    public PickResultCallback(EditorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object value) {
        try {
            EditorFragment editorFragment = this.fragment;
            switch (this.kind) {
                case 0: {
                    ActivityResult result = (ActivityResult) value;
                    Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                    // Checked before the result code, so an uninitialised viewModel throws even
                    // when the pick was cancelled.
                    if (editorFragment.viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // A cancelled pick changes nothing.
                    if (result.resultCode == Activity.RESULT_OK) {
                        PreviewFrame controller = editorFragment.getController();
                        boolean replace = editorFragment.replaceSelection;
                        // Mode 1 is what lets the export button in ActionClickListener export
                        // directly.
                        controller.fitMode = 1;
                        EditorBinding binding = controller.host;
                        binding.imageLayer.setVisibility(View.VISIBLE);
                        binding.seekBar.setVisibility(View.INVISIBLE);
                        controller.visible.setValue(Boolean.TRUE);
                        ArrayList bitmaps = controller.bitmaps;
                        // Replacing clears the list and resets selectedIndex. Otherwise new images are
                        // appended to the existing ones.
                        if (replace) {
                            bitmaps.clear();
                            controller.selectedIndex = 0;
                        }
                        Intent data = result.data;
                        // A single pick arrives as getData(). A multi-select usually comes with no
                        // data URI and its items in getClipData(), which the else branch reads.
                        Uri uri = data != null ? data.getData() : null;
                        Context context = controller.context;
                        if (uri != null) {
                            Uri pickedUri = data.getData();
                            Intrinsics.checkNotNullParameter(context, "context");
                            Bitmap bitmap = null;
                            if (pickedUri != null) {
                                ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), pickedUri);
                                Intrinsics.checkNotNullExpressionValue(source, "createSource(context.contentResolver, uri)");
                                // Decoding runs on the calling thread. An unreadable URI throws
                                // IOException, which ends the whole callback through sneakyThrow,
                                // so refresh is skipped even if the list was already cleared.
                                bitmap = ImageDecoder.decodeBitmap(source, new HeaderDecodedListener());
                            }
                            if (bitmap != null) {
                                bitmaps.add(bitmap);
                            }
                        } else {
                            if (data == null) {
                                // Returning here, or on the null ClipData below, skips refresh(),
                                // while fitMode, the visibility changes and any clear have already
                                // happened.
                                return;
                            }
                            ClipData clipData = data.getClipData();
                            if (clipData == null) {
                                return;
                            }
                            int itemCount = clipData.getItemCount();
                            // Items are decoded in order, and each one is appended before the next
                            // is read. For example, with three items where the second fails to
                            // decode, the first stays in the list and the third is never read.
                            for (int i = 0; i < itemCount; i++) {
                                ClipData currentClip = data.getClipData();
                                ClipData.Item item;
                                Uri itemUri;
                                if (currentClip != null && (item = currentClip.getItemAt(i)) != null) {
                                    itemUri = item.getUri();
                                } else {
                                    itemUri = null;
                                }
                                Intrinsics.checkNotNullParameter(context, "context");
                                Bitmap bitmap;
                                // An item without a URI is skipped quietly rather than ending the
                                // loop.
                                if (itemUri == null) {
                                    bitmap = null;
                                } else {
                                    ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), itemUri);
                                    Intrinsics.checkNotNullExpressionValue(source, "createSource(context.contentResolver, uri)");
                                    bitmap = ImageDecoder.decodeBitmap(source, new HeaderDecodedListener());
                                }
                                if (bitmap != null) {
                                    bitmaps.add(bitmap);
                                }
                            }
                        }
                        // Runs once, after all the picked images have been added.
                        controller.refresh();
                    }
                    return;
                }
                default: {
                    ActivityResult result = (ActivityResult) value;
                    Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                    if (result.resultCode == Activity.RESULT_OK) {
                        PreviewFrame controller = editorFragment.getController();
                        // Mode 2 swaps the image layer for the seek bar. Unlike the image path,
                        // the bitmap list is always cleared here.
                        controller.fitMode = 2;
                        EditorBinding binding = controller.host;
                        binding.imageLayer.setVisibility(View.INVISIBLE);
                        binding.seekBar.setVisibility(View.VISIBLE);
                        controller.bitmaps.clear();
                        controller.selectedIndex = 0;
                        Intent data = result.data;
                        if (data != null) {
                            Uri uri = data.getData();
                            if (uri != null) {
                                Context context = controller.context;
                                Intrinsics.checkNotNullParameter(context, "context");
                                String path = null;
                                Cursor cursor = null;
                                try {
                                    // A null projection returns every column. The result of
                                    // moveToFirst is not checked, so an empty cursor makes
                                    // getString throw, and the catch below leaves path null.
                                    cursor = context.getContentResolver().query(uri, null, null, null, null);
                                    Intrinsics.checkNotNull(cursor);
                                    cursor.moveToFirst();
                                    // getColumnIndex returns -1 when the provider has no "_data"
                                    // column, which sends the lookup to the document-id route.
                                    int columnIndex = cursor.getColumnIndex("_data");
                                    String found;
                                    if (columnIndex < 0) {
                                        // No direct file path column: look the video up by its document id
                                        String id = cursor.getString(cursor.getColumnIndex("document_id"));
                                        Intrinsics.checkNotNullExpressionValue(id, "id");
                                        // Keeps only the part after the first colon. For example,
                                        // "video:42" has the colon at index 5, so substring(6)
                                        // gives "42". An id with no colon is used whole.
                                        int index = id.indexOf(":");
                                        if (index >= 0) {
                                            id = id.substring(index + 1);
                                            Intrinsics.checkNotNullExpressionValue(id, "this as java.lang.String).substring(startIndex)");
                                        }
                                        // The first cursor is closed before the variable is
                                        // reused, because the finally block can only close
                                        // whichever cursor the variable holds last.
                                        cursor.close();
                                        cursor = context.getContentResolver()
                                                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_id= ? ",
                                                new String[]{id}, null);
                                        // Searches the external video collection by _id and reads
                                        // that row's "_data" column as the path.
                                        Intrinsics.checkNotNull(cursor);
                                        cursor.moveToFirst();
                                        found = cursor.getString(cursor.getColumnIndex("_data"));
                                    } else {
                                        found = cursor.getString(columnIndex);
                                    }
                                    cursor.close();
                                    path = found;
                                } catch (Exception e) {
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                                // Any exception during the lookup leaves path null, so no
                                // processing thread starts and the failure is reported.
                                if (path != null) {
                                    binding.loadingIndicator.setVisibility(View.VISIBLE);
                                    View cancelToggle = binding.cancelToggle;
                                    cancelToggle.setVisibility(View.VISIBLE);
                                    // The cancel toggle becomes visible and gets a listener bound
                                    // to the controller, so the running job can be acted on while
                                    // it works.
                                    cancelToggle.setOnClickListener(new MergedClickListener(4, controller));
                                    // Cleared again when ResultRunnable runs.
                                    controller.settings.exporting = true;
                                    // The lookup above stays on the calling thread. Only the work
                                    // on the resolved path runs on the new thread, with the
                                    // controller, the value 3 and the path.
                                    new Thread(new DispatchTask(controller, 3, path)).start();
                                } else {
                                    // Also reached when the query fails or gives no path. A data
                                    // intent or URI that is null skips both this and the thread.
                                    controller.onFailure.invoke();
                                }
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as IOException from decodeBitmap, pass through unchanged
            // because onActivityResult cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The declared
        // RuntimeException is never returned, and it exists only so callers can write "throw
        // sneakyThrow(...)" as the end of a branch.
        throw (T) thrown;
    }
}
