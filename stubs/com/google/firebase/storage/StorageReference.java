// Stand-in for firebase-storage (com.google.firebase.storage.StorageReference); not the real library.
// There is no storage backend behind it: getDownloadUrl() hands back a failed Task<Uri>.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class StorageReference {
    StorageReference() {
    }

    public Task<Uri> getDownloadUrl() {
        return Tasks.forException(
                new IllegalStateException("firebase-storage stand-in: no storage backend, no download URL"));
    }
}
