package unnamed;

import java.io.File;

public final class FileEntry {
    public DocumentUtils listener;
    public File file;
    public boolean hidden;
    public boolean initialized;

    public FileEntry(File file) {
        this.file = file;
        this.initialized = false;
        this.hidden = PathUtils.startsWith(file.getName(), "", false);
    }

    public FileEntry() {
    }
}
