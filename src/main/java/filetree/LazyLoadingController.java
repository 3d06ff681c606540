package filetree;

import java.io.File;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;

// on expansion, loads the next level of files and folders that match the relevant file filter
public class LazyLoadingController implements TreeWillExpandListener{
	private DefaultTreeModel model;
	String slash;
	public LazyLoadingController( DefaultTreeModel model){

		this.model=model;
		slash = System.getProperty("file.separator");

	}


	public void treeWillCollapse(TreeExpansionEvent event) {
	}

	/**
	 * Runs before the node opens and loads the entries of each child directory, staying one level
	 * ahead so children show expanders. Non-directory children are skipped.
	 */
	public void treeWillExpand(TreeExpansionEvent event) {
		FileTreeNode node = ((FileTreeNode)event.getPath().getLastPathComponent());

		// now add the new files

		RelevantFileFilter rf = new RelevantFileFilter();

		// find out how many things are in here:
		int count = node.getChildCount();

		for (int i = 0; i < count; i++) {
			FileTreeNode child_node = (FileTreeNode) node.getChildAt(i);
			if (child_node.getChildCount() > 0)
				continue;
			File child_dir = child_node.getFile();	

			if (child_dir.isDirectory()){
				File[] g = child_dir.listFiles(rf);
				if (g != null){
					for (int j=0; j<g.length; j++){
						FileTreeNode m = new FileTreeNode(g[j]);

						// Added straight to the node, not through the model; the pending expansion
						// picks them up.
						child_node.add(m);
					}
				}
			}
		}

	}
}
