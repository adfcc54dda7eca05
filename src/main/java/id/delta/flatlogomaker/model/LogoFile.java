/*
 * Holder that pairs a File with a display name; both fields are null until their setters run.
 */
package id.delta.flatlogomaker.model;

import java.io.File;

public class LogoFile {
    private File file;
    private String name;
    public String getName() {
        return name;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setName(String name) {
        this.name = name;
    }

    public File getFile() {
        return file;
    }
}
