/*
 * Draws a check box only on leaf nodes whose file is not a directory, such as the pair nodes from
 * createRoot2, and registers each such path as checkable. Other rows show just the wrapped
 * renderer's output.
 */
package filetree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Select only on leaf nodes - IE, individual files, not directories
 */

public class CheckTreeCellRenderer2 extends JPanel implements CheckTreeCellRenderer {

	private MemoryTreeSelectionModel selectionModel;
	private TreeCellRenderer delegate;
	private TristateCheckBox checkBox = new TristateCheckBox();

	public CheckTreeCellRenderer2(TreeCellRenderer delegate, MemoryTreeSelectionModel selectionModel) {
		this.delegate = delegate;
		this.selectionModel = selectionModel;
		setLayout(new BorderLayout());
		setOpaque(false);
		checkBox.setOpaque(false);
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		
		
		Component renderer = delegate.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		// The same panel is reused for every row, so the previous row's components are cleared
		// first.
		this.removeAll();
		
		if(leaf){
			FileTreeNode ft = (FileTreeNode) value;
			File file = ft.getFile();
			// The path is built from the node's own ancestors, so it equals the path
			// CheckTreeManager gets from a click on that row.
			TreePath path = new TreePath(ft.getPath());
			if(path != null){
				if(selectionModel.isPathSelected(path))
					checkBox.setState(Boolean.TRUE);
				else
					checkBox.setState(Boolean.FALSE);
			}
			
			// An empty folder is also a leaf but is a directory, so it gets no box.
			if(!file.isDirectory()){
				this.add(checkBox, BorderLayout.WEST);
				if(!selectionModel.isMemPath(path))
					selectionModel.addMemPath(path);
			}
			
		}
		this.add(renderer, BorderLayout.CENTER);
		return this;
	}

	public MemoryTreeSelectionModel getSelectionModel() {
		return selectionModel;
	}

}
