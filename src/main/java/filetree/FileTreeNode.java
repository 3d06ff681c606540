package filetree;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node over a File, shown by the file's name, or by its path for a filesystem root.
 */
public class FileTreeNode extends DefaultMutableTreeNode {

	public FileTreeNode(File file) {
		super(file);
	}

	public File getFile() {
		return (File) getUserObject();
	}

	public String toString() {
		String name = getFile().getName();
		return name.length() > 0 ? name : getFile().getPath();
	}

}
