/*
 * Extends the standard tree selection model with a set of paths that may be toggled as check
 * boxes; membership relies on TreePath equality and does not change the selection itself.
 */
package filetree;

import java.util.HashSet;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

public class MemoryTreeSelectionModel extends DefaultTreeSelectionModel {

	private HashSet eligablePaths = new HashSet();

	public MemoryTreeSelectionModel(){
		super();
	}

	public void addMemPath(TreePath path){
		eligablePaths.add(path);
	}

	public void removeMemPath(TreePath path){
		eligablePaths.remove(path);
	}

	public boolean isMemPath(TreePath path){
		return eligablePaths.contains(path);
	}

}
