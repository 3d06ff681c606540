/*
 * Accepts a File only when it is a directory whose name does not start with a dot.
 */
package filetree;

import java.io.File;
import java.io.FileFilter;

/**
 * Non-hidden directories only.
 */
public class DirectoryFileFilter implements FileFilter {

	public boolean accept(File file) {
		return file.isDirectory() && !file.getName().startsWith(".");
	}

}
