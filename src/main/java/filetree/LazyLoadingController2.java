/*
 * Extends the pair-node tree one level ahead when a node is about to expand. For each child that
 * has no children yet, it adds one node per .pst with a same-named .raw, then one node per
 * subdirectory. This way the child shows an expander before it is opened.
 */
package filetree;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;

import org.apache.commons.io.filefilter.WildcardFileFilter;

public class LazyLoadingController2 implements TreeWillExpandListener{
	private DefaultTreeModel model;
	String slash;
	public LazyLoadingController2( DefaultTreeModel model){

		this.model=model;
		slash = System.getProperty("file.separator");

	}


	public void treeWillCollapse(TreeExpansionEvent event) {
	}

	public void treeWillExpand(TreeExpansionEvent event) {
		FileTreeNode node = ((FileTreeNode)event.getPath().getLastPathComponent());

		// now add the new files

		// find out how many things are in here:
		int count = node.getChildCount();
		for (int i = 0; i < count; i++) {
			FileTreeNode child_node = (FileTreeNode) node.getChildAt(i);
			// Children already filled, by createRoot2 or an earlier expansion, are skipped so
			// nodes are not added twice. A child with nothing to add is scanned again on the next
			// expansion.
			if (child_node.getChildCount() > 0)
				continue;
			File child_dir = child_node.getFile();
			String[] pst = child_node.getFile().list(new WildcardFileFilter("*.pst"));
			String[] raw = child_node.getFile().list(new WildcardFileFilter("*.raw"));
			// list returns null for paths that are not directories, such as pair nodes, which
			// leaves them childless.
			if (raw != null && pst != null){
				List<String> pList = Arrays.asList(pst);
				List<String> rList = Arrays.asList(raw);
				for (String pst_file : pList) {
					if (rList.contains(pst_file.replace(".pst", ".raw"))) {
						File pstFile = new File(child_node.getFile(), pst_file.replace(".pst", ""));
						FileTreeNode pstNode = new FileTreeNode(pstFile);
						child_node.add(pstNode);
					}
				}
			}

			File[] ff = child_dir.listFiles(new DirectoryFileFilter());
			if (ff != null){
				for (File curFile : ff) {
					child_node.add(new FileTreeNode(curFile));
				}
				
				
			}
		}

	}
}
