/*
 * Accepts directories whose name does not start with a dot, and any entry whose lower-cased name
 * ends in .pst, .raw or .xml, so Data.RAW passes.
 */
package filetree;

import java.io.File;
import java.io.FileFilter;

public class RelevantFileFilter implements FileFilter{
	private final String[] relevantExtensions = { ".pst", ".raw", ".xml" };
    
    public boolean accept(File file) {
        if (file.isDirectory() && !file.getName().startsWith(".")) 
        	return true;
  
        for (String ext : relevantExtensions) {
            if (file.getName().toLowerCase().endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
    
    public String getDescription() {
        return "All non-hidden directories, .pst and .raw files";
    }

}
