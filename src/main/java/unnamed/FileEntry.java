/*
 * Pairs a File or DocumentFile with hidden and initialized flags; the File constructor sets hidden
 * from the file name and leaves the entry uninitialized.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

public final class FileEntry {
    public DocumentFile listener;
    public File file;
    public boolean hidden;
    public boolean initialized;

    public FileEntry(File file) {
        this.file = file;
        this.initialized = false;
        this.hidden = kotlin.text.StringsKt.startsWith(file.getName(), "", false);
    }

    public FileEntry() {
    }
}
