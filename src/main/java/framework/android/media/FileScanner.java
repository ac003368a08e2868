package framework.android.media;

import java.io.File;

/**
 * Interface that allows to figure out existing files
 */
public interface FileScanner {

    /**
     * This method will return file from given path in case,
     * file exists in the storage
     *
     * If an empty string is passed then null should be returned
     *
     * @param path path to desired file in instance of string
     *
     * @return instance of File
     */
    File scanFor(final String path);

    /**
     * Return media file to write into
     */
    File file(final String name);

    /**
     * Validates and remove media file
     */
    boolean scanAndRemove(final String filename);
    
    /**
     * Removes all media files placed in given folder
     */
    boolean removeAll(String mediaDir);
    
    /**
     * Removes given file from the filesystem
     * param filename must be a name of the one file
     */
    boolean remove(String filename);
}
